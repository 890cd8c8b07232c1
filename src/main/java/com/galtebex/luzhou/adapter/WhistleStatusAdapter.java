/*
 * RecyclerView adapter for a fixed list of three activity status entries, which the constructor
 * builds through getData. Binding compares each entry's code with the value given to the
 * constructor and colors the match. A tap on a row reports that entry's code to the listener, if
 * one is set. Rows and their data never change after construction, so getItemCount is always
 * three.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.ActivityStatusEntity;

import java.util.ArrayList;

public class WhistleStatusAdapter extends RecyclerView.Adapter<WhistleStatusAdapter.StatusViewHolder>{

    /**
     * Holds a status code, not a list position, because onBindViewHolder compares it with
     * getCode(). The default of -1 matches none of the codes 0, 2 and 3.
     */
    private int mSelectedPos = -1;

    private Context mCtx;

    private WhistleStatusAdapter.OnItemClickListener listener;

    private ArrayList<ActivityStatusEntity> mData = new ArrayList<>();


    public WhistleStatusAdapter(Context mCtx, int mSelectedPos) {
        this.mCtx = mCtx;
        this.mSelectedPos = mSelectedPos;

        getData();
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_status, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
        ActivityStatusEntity statusEntity = mData.get(position);
        // A match sets the entity's selected flag, and the color step below then acts on it. For
        // example, constructing with 2 highlights the second entry, whose code is 2.
        if (statusEntity.getCode() == mSelectedPos)
            statusEntity.setSelected(true);
        holder.mStatusText.setText(statusEntity.getName());
        // Only selected entries get their text color set here; the others keep the color from the
        // item layout.
        if (statusEntity.isSelected())
            holder.mStatusText.setTextColor(mCtx.getResources().getColor(R.color.colorPrimary));

        // The click handler is attached only if a listener was already set when the row was bound.
        // Rows bound before setOnItemClickListener was called get no handler until they are bound
        // again.
        if (listener != null)
            holder.itemView.setOnClickListener(view -> listener.onStatusItemClicked(statusEntity.getCode()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_activity_status_text) TextView mStatusText;

        public StatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the entry's status code (0, 2 or 3), not its adapter position.
         */
        void onStatusItemClicked(int statusCode);
    }


    /**
     * 获取Item数据
     */
    private void getData() {
        // Builds the entries in display order with codes 0, 2 and 3, all unselected. Each entry is
        // a new object, so marking one selected in onBindViewHolder never affects another.
        ActivityStatusEntity statusEntity = new ActivityStatusEntity();
        statusEntity.setName("全部");
        statusEntity.setCode(0);
        statusEntity.setSelected(false);

        mData.add(statusEntity);

        statusEntity = new ActivityStatusEntity();
        statusEntity.setName("进行中");
        statusEntity.setCode(2);
        statusEntity.setSelected(false);

        mData.add(statusEntity);

        statusEntity = new ActivityStatusEntity();
        statusEntity.setName("已结束");
        statusEntity.setCode(3);
        statusEntity.setSelected(false);

        mData.add(statusEntity);
    }
}
