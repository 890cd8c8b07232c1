/*
 * Lists to-do items, each row showing the item's type as title, its start and end times, and a
 * description. setNewData swaps in a new list and redraws. The RecyclerView then creates rows from
 * item_backlog and binds them by position.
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
import com.galtebex.luzhou.entity.branch.Backlog;

import java.util.ArrayList;
import java.util.List;

public class BacklogAdapter extends RecyclerView.Adapter<BacklogAdapter.BacklogViewHolder> {
    
    private Context mCtx;
    private ArrayList<Backlog> mData = new ArrayList<>();

    public BacklogAdapter(Context ctx) {
        this.mCtx = ctx;
    }
    
    @NonNull
    @Override
    public BacklogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_backlog, parent, false);
        return new BacklogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BacklogViewHolder holder, int position) {
        // position indexes mData, and getItemCount reports mData's size, so the two must change
        // together, as they do in setNewData.
        Backlog backlog = mData.get(position);
        holder.mTitle.setText(backlog.getTodoListType());
        // Start and end times are shown exactly as the entity returns them; no formatting happens
        // here.
        holder.mStartTime.setText(backlog.getStartTime());
        holder.mEndTime.setText(backlog.getEndTime());
        holder.mContent.setText(backlog.getTodoListDesc());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<Backlog> data) {
        // Clearing and then adding keeps the same list object. The data is copied, so the caller
        // may reuse its list afterwards, and a null list throws.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    
    static class BacklogViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.item_backlog_title)
        TextView mTitle;
        
        @BindView(R.id.item_backlog_start_time)
        TextView mStartTime;
        
        @BindView(R.id.item_backlog_end_time)
        TextView mEndTime;

        @BindView(R.id.item_backlog_content)
        TextView mContent;
        
        public BacklogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
