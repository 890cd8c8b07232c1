/*
 * Shows BranchPhoto items, each as a center-cropped image loaded with Glide plus its title.
 * setNewData replaces the rows and redraws them, and a click hands the photo and its position to
 * the registered listener.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.branch.BranchPhoto;

import java.util.ArrayList;

public class ActivityFieldAdapter extends RecyclerView.Adapter<ActivityFieldAdapter.ActivityFieldPhotoViewHolder> {

    private Context mCtx;
    private OnItemClickListener itemClickListener;
    private ArrayList<BranchPhoto> mData = new ArrayList<>();

    public ActivityFieldAdapter(Context ctx) {
        mCtx = ctx;
    }

    @NonNull
    @Override
    public ActivityFieldPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_field_photo, parent, false);
        return new ActivityFieldPhotoViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityFieldPhotoViewHolder holder, int position) {
        BranchPhoto data = mData.get(position);
        GlideApp.with(mCtx).load(data.getPhoto()).centerCrop().into(holder.mImage);
        holder.mTitle.setText(data.getTitle());
        // The click handler is attached at bind time only when a listener exists, so register it
        // before loading data; rows bound earlier have no handler until they are rebound.
        if (itemClickListener != null) {
            // data and position are captured at bind time; position is the row's index as of that
            // bind.
            holder.itemView.setOnClickListener(v -> itemClickListener.onFieldPhotoItemClick(data, position));
        }
    }

    @Override
    public int getItemCount() {
        // Always equal to mData.size(), since a size is never negative.
        return (mData.size() > 0) ? mData.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Copies the given photos into mData, so later edits to the caller's list don't show until
     * this is called again.
     */
    public void setNewData(ArrayList<BranchPhoto> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class ActivityFieldPhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_branch_activity_field_photo)
        ImageView mImage;
        @BindView(R.id.item_branch_activity_field_title)
        TextView mTitle;

        ActivityFieldPhotoViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }

    public interface OnItemClickListener {
        void onFieldPhotoItemClick(BranchPhoto data, int position);
    }
}
