/*
 * Lists five fixed activity-status filters and highlights the one at the position given to the
 * constructor. getData fills mData once in the constructor; onBindViewHolder sets the name, marks
 * and colours the selected entry, and reports taps by position to OnItemClickListener.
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

public class ActivityStatusAdapter extends RecyclerView.Adapter<ActivityStatusAdapter.StatusViewHolder>{
    private Context mCtx;
    private ArrayList<ActivityStatusEntity> mData =new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * -1 means no entry is highlighted; any value outside 0 to 4 also highlights nothing.
     */
    private int mSelectedPos=-1;

    public ActivityStatusAdapter(Context ctx,int selectedPos) {
        mCtx = ctx;
        mSelectedPos = selectedPos;
        getData();
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_status,parent,false);

        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StatusViewHolder holder, final int position) {
        ActivityStatusEntity entity = mData.get(position);

        // The selected flag is set on the entity itself, so it stays on that entity for later
        // binds.
        if (position == mSelectedPos){
            entity.setSelected(true);
        }
        holder.mStatusText.setText(entity.getName());
        if (entity.isSelected()){
            holder.mStatusText.setTextColor(mCtx.getResources().getColor(R.color.colorPrimary));
        }
        // The listener must be set before items are bound; holders bound earlier get no click
        // handler.
        if (listener!=null){
            holder.itemView.setOnClickListener(v -> listener.onStatusItemClicked(position));
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * The order fixes the position passed to onStatusItemClicked: 0 all, 1 not started, 2 in
     * progress, 3 ended, 4 cancelled.
     */
    private void getData(){
        ActivityStatusEntity entity = new ActivityStatusEntity();
        entity.setName("全部");
        entity.setSelected(false);
        mData.add(entity);
        entity = new ActivityStatusEntity();
        entity.setName("未开始");
        entity.setSelected(false);
        mData.add(entity);
        entity = new ActivityStatusEntity();
        entity.setName("进行中");
        entity.setSelected(false);
        mData.add(entity);
        entity = new ActivityStatusEntity();
        entity.setName("已结束");
        entity.setSelected(false);
        mData.add(entity);
        entity = new ActivityStatusEntity();
        entity.setName("已取消");
        entity.setSelected(false);
        mData.add(entity);
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_activity_status_text)
        TextView mStatusText;

        public StatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void onStatusItemClicked(int position);
    }
}
