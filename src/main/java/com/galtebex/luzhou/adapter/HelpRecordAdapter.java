/*
 * Binds help records into rows that show title, name, creation time and up to three thumbnails,
 * and reports row taps to a listener. It gives BaseRecyclerViewAdapter the row layout through
 * setViewId and a holder through createViewHolder, and it fills each row in onBindView. The
 * inflater and context used here come from that base class.
 */
package com.galtebex.luzhou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.helprecord.HelpRecord;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;
import java.util.List;

public class HelpRecordAdapter extends BaseRecyclerViewAdapter<HelpRecord, HelpRecordAdapter.HelpRecordViewHolder> {
    /**
     * Taken from the constructor's context and used to read thumbnail sizes and spacing on every
     * bind.
     */
    private Resources mRes;
    private OnRecyclerViewItemClickListener<HelpRecord> listener;

    public HelpRecordAdapter(Context context) {
        super(context);
        mRes = context.getResources();
    }

    @Override
    public HelpRecordViewHolder createViewHolder(View view) {
        return new HelpRecordViewHolder(view);
    }

    @Override
    public void onBindView(HelpRecordViewHolder holder, HelpRecord data) {
        holder.mTitle.setText(data.getTitle());
        holder.mName.setText(data.getName());
        // createDate is treated as milliseconds since the epoch and formatted with
        // ActivityUtil.sdf3.
        holder.mTime.setText(ActivityUtil.sdf3.format(new Date(data.getCreateDate())));

        List<String> imgs = data.getImgs();
        if (imgs != null && imgs.size() > 0) {
            holder.mPictures.setVisibility(View.VISIBLE);
            // Rows are recycled, so the previous record's thumbnails are removed before new ones
            // are added.
            holder.mPictures.removeAllViews();
            for (int j = 0; j < imgs.size() && j < 3; ++j) {
                String url = imgs.get(j);
                // When there are exactly three images, each gets width 0 and weight 1 so the three
                // split the row equally. Any other count uses the fixed image_width. For example,
                // two images give two fixed-width views, and five images give three fixed-width
                // views with no weight.
                int width = imgs.size() != 3 ? (int) mRes.getDimension(R.dimen.image_width) : 0;

                //可以设置固定的宽度，可以设置weight
                ImageView imageView = (ImageView) mLayoutInflater.inflate(R.layout.item_pioneer_image, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                        (int) mRes.getDimension(R.dimen.image_height));
                if (imgs.size() == 3) {
                    layoutParams.weight = 1.0f;
                }
                // Only thumbnails after the first get a left margin, so the spacing falls between
                // images and not before the first one.
                if (j > 0) {
                    layoutParams.leftMargin = (int) mRes.getDimension(R.dimen.vertical_spacing);
                } else {
                    layoutParams.leftMargin = 0;
                }
                holder.mPictures.addView(imageView, layoutParams);
                // Images load only when the context is an Activity that is not finishing or
                // destroyed, since Glide rejects a destroyed Activity. With any other context the
                // image views are added but stay empty.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        GlideApp.with(context)
                                .load(url)
                                .override(110, 70)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .centerCrop()
                                .into(imageView);
                    }
                }
            }
        } else {
            holder.mPictures.setVisibility(View.GONE);
            // Clearing the container here as well means a recycled row keeps none of a former
            // record's thumbnails.
            holder.mPictures.removeAllViews();
        }

        // listener is read at click time, so a listener set after binding still receives taps.
        // With no listener, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecyclerViewItemClicked(data);
            }
        });
    }

    public OnRecyclerViewItemClickListener<HelpRecord> getListener() {
        return listener;
    }

    @Override
    public void setListener(OnRecyclerViewItemClickListener<HelpRecord> listener) {
        this.listener = listener;
    }

    @Override
    public int setViewId() {
        return R.layout.item_help_record;
    }

    static class HelpRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_help_title)
        TextView mTitle;
        @BindView(R.id.item_help_name)
        TextView mName;
        @BindView(R.id.item_help_pictures)
        LinearLayout mPictures;
        @BindView(R.id.item_help_time)
        TextView mTime;

        public HelpRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
