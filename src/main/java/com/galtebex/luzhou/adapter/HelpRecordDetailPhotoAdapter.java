/*
 * Shows the photo URLs of one help record as center-cropped images and passes taps on to a
 * listener. The listener receives the whole URL list and the tapped position. The adapter gives
 * BaseRecyclerViewAdapter the row layout and holder type, and it binds in the position-aware
 * onBindView override.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;

import java.util.List;

public class HelpRecordDetailPhotoAdapter extends BaseRecyclerViewAdapter<String, HelpRecordDetailPhotoAdapter.HelpDetailPhotoViewHolder> {
    private OnHelpPhotoClickListener listener;


    public HelpRecordDetailPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public int setViewId() {
        return R.layout.item_circle_photo;
    }

    @Override
    public HelpDetailPhotoViewHolder createViewHolder(View view) {
        return new HelpDetailPhotoViewHolder(view);
    }

    @Override
    public void onBindView(HelpDetailPhotoViewHolder holder, String url) {

    }

    @Override
    protected void onBindView(HelpDetailPhotoViewHolder holder, String s, int position) {
        // The base class's handling runs first. The photo load and click listener are then applied
        // on top of it.
        super.onBindView(holder, s, position);

        GlideApp.with(context)
                .load(s)
                .centerCrop()
                .into(holder.mPhoto);
        // position is captured at bind time and passed together with mData. The receiver thus gets
        // the full list and the index of the tapped entry within it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHelpPhotoClicked(mData, position);
            }
        });
    }

    public OnHelpPhotoClickListener getListener() {
        return listener;
    }

    public void setListener(OnHelpPhotoClickListener listener) {
        this.listener = listener;
    }

    static class HelpDetailPhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_publish_photo)
        ImageView mPhoto;

        public HelpDetailPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter's whole photo URL list and the index of the tapped photo within that
     * list.
     */
    public interface OnHelpPhotoClickListener {
        void onHelpPhotoClicked(List<String> imgs, int position);
    }
}
