/*
 * Lists activity documents by attachment name and opens a file viewer screen for the tapped one.
 * setNewData replaces the whole list. Each row's click passes that row's ActivityDocument to
 * FileViewActivity as an intent extra.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.FileViewActivity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;

import java.util.ArrayList;
import java.util.List;

public class FileDownloadListAdapter extends RecyclerView.Adapter<FileDownloadListAdapter.FileViewHolder> {
    private Context mCtx;
    /**
     * Belongs to the adapter. setNewData copies entries into it rather than keeping the caller's
     * list.
     */
    private ArrayList<ActivityDocument> mData = new ArrayList<>();

    public FileDownloadListAdapter(Context context) {
        mCtx = context;
    }


    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mCtx)
                .inflate(R.layout.item_meeting_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        final ActivityDocument document = mData.get(position);
        holder.mName.setText(document.getAttachmentName());

        // The listener is set again on every bind, so a recycled holder opens the document of its
        // current position.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, FileViewActivity.class);
            // Stored under "key_document", the extra carries the whole document object to the
            // viewer screen.
            intent.putExtra("key_document", document);

            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<ActivityDocument> data) {
        // A null list is ignored and the current rows stay. An empty list, by contrast, clears
        // them.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }


    static class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_meeting_file_name)
        TextView mName;
        @BindView(R.id.item_meeting_progress)
        ProgressBar mProgress;
        @BindView(R.id.item_btn_meeting_operate_file)
        Button mBtnOperate;

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class ViewFileListener implements View.OnClickListener {
        String path;

        ViewFileListener(String path) {
            this.path = path;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
