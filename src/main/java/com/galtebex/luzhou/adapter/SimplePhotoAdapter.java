/*
 * Shows task record pictures as a grid of square thumbnails and opens a full-screen viewer when
 * one is tapped. Each item view is itself the ImageView. Glide loads the picture's document path
 * at the task_record_picture_width size and uses an error image if loading fails. A tap starts
 * PhotoViewTaskActivity with the tapped index and a copy of the whole list, so the viewer can page
 * through every picture, starting at the one touched.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.PhotoViewTaskActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.task.TaskRecordPicture;

import java.util.ArrayList;
import java.util.List;

public class SimplePhotoAdapter extends RecyclerView.Adapter<SimplePhotoAdapter.SimplePhotoViewHolder> {
    private List<TaskRecordPicture> mData = new ArrayList<>();
    private Context mCtx;
    private Resources res;

    public SimplePhotoAdapter(Context context) {
        mCtx = context;
        res = mCtx.getResources();
    }

    @NonNull
    @Override
    public SimplePhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_task_records_image, parent, false);
        return new SimplePhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimplePhotoViewHolder holder, final int position) {
        final TaskRecordPicture picture = mData.get(position);
        // getDimension returns pixels as a float, and the cast truncates it. The same value is
        // used for width and height, which makes each thumbnail square.
        int size = (int) res.getDimension(R.dimen.task_record_picture_width);
        GlideApp.with(mCtx)
                .load(picture.getDocumentPath())
                .override(size, size)
                .error(R.mipmap.none_picture)
                .into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, PhotoViewTaskActivity.class);
            // The index is captured when the row is bound. The extra carries a new ArrayList built
            // from mData, which matches putExtra's Serializable overload.
            intent.putExtra("key_task_photos_index", position);
            intent.putExtra("key_task_photos", new ArrayList<>(mData));
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all pictures; the data list must be non-null, because it goes straight into addAll.
     */
    public void setNewData(List<TaskRecordPicture> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class SimplePhotoViewHolder extends RecyclerView.ViewHolder {

        public SimplePhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }
}
