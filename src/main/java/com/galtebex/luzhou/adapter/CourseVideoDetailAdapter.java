/*
 * Shows video articles in a RecyclerView, one row per CmsArticle with cover, title, publish time,
 * duration, hit count and a marker for the video now playing. setNewData replaces the private
 * list, addItems appends to it, and each refreshes the whole list. The playing row is tracked in
 * indexClicked, which is set from outside through setIndexClicked. A tap on a row passes its
 * position and article to the listener given to setItemClickListener.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表 RecyclerView适配器
 */
public class CourseVideoDetailAdapter extends RecyclerView.Adapter<CourseVideoDetailAdapter.CourseVideoDetailViewHolder> {
    private Context mCtx;
    private List<CmsArticle> mData = new ArrayList<>();
    /**
     * -1 marks no row as playing, since adapter positions start at 0.
     */
    private int indexClicked = -1;
    private OnVideoItemClickListener itemClickListener;

    public CourseVideoDetailAdapter(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public CourseVideoDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_video_detail, parent, false);
        return new CourseVideoDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseVideoDetailViewHolder holder, int position) {
        CmsArticle data = mData.get(position);
        String imageUrl = data.getImage();
        // Only strings starting with "http" are loaded by Glide as network images, with the
        // placeholder shown on load error. Null, empty or other strings show the placeholder
        // directly.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            // 加载网络图片
            GlideApp.with(mCtx).load(imageUrl).centerCrop().error(R.mipmap.none_picture).into(holder.mImage);
        } else {
            // 加载本地图片
            GlideApp.with(mCtx).load(R.mipmap.none_picture).centerCrop().into(holder.mImage);
        }

        holder.mTitle.setText(data.getTitle());
        holder.mPublishTime.setText("发布时间：" + TimeUtil.getTimeFormatText2(data.getCreateDate()));
        // Duration and hits are set in separate tries. A null or non-numeric duration clears the
        // duration text and does not stop the hits text from being set.
        try {
            // 视频时长
            int duration = (int) Double.parseDouble(data.getDuration());
            // The duration string is parsed as a double and truncated to whole seconds, so "125.7"
            // becomes 125 before secToTime formats it.
            holder.mDuration.setText("时长：" + TimeUtil.secToTime(duration));
        } catch (Exception e) {
            e.printStackTrace();
            holder.mDuration.setText("");
        }
        try {
            // 播放次数
            if (data.getHits() <= 10000) {
                holder.mHits.setText("播放：" + data.getHits() + "次");
            } else {
                // Above 10000 hits the count is shown in units of 万 with one decimal: 25340 /
                // 10000 = 2.534, which "#.0" formats as 2.5. A count of exactly 10000 still takes
                // the branch above and is shown raw.
                double hits = data.getHits();
                hits = hits / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                holder.mHits.setText("播放：" + df.format(hits) + "万次");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holders are recycled, so the GONE branch is needed to hide a marker left over from a
        // previous binding to the playing position.
        if (indexClicked == position) {
            // 现在正在播放的视频
            holder.mPlaying.setVisibility(View.VISIBLE);
        } else {
            holder.mPlaying.setVisibility(View.GONE);
        }

        // The lambda captures position and data at bind time. Every change to mData or
        // indexClicked calls notifyDataSetChanged, so rows are rebound and the captured values are
        // renewed.
        holder.itemView.setOnClickListener(view -> {
            // With no listener set, taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onVideoItemClicked(position, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 给数据列表设置数据
     */
    public void setNewData(List<CmsArticle> data) {
        // data must not be null: the list is cleared first, and then addAll throws. addItems, by
        // contrast, ignores null or empty input.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     */
    public void addItems(List<CmsArticle> data) {
        // A null or empty page changes nothing and triggers no refresh.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置现在正在播放哪个视频 刷新整个列表
     */
    public void setIndexClicked(int indexClicked) {
        this.indexClicked = indexClicked;
        // The full refresh rebinds both the previously playing row and the new one, so both
        // markers update.
        notifyDataSetChanged();
    }

    /**
     * 设置 Item 被点击的监听器
     */
    public void setItemClickListener(OnVideoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Item点击接口
     */
    public interface OnVideoItemClickListener {
        void onVideoItemClicked(int position, CmsArticle article);
    }

    static class CourseVideoDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_video_course_detail_image) ImageView mImage;    // 封面图片
        @BindView(R.id.item_video_course_detail_title) TextView mTitle;     // 文章标题
        @BindView(R.id.item_video_course_detail_publish_time) TextView mPublishTime;    // 发布时间
        @BindView(R.id.item_video_course_detail_publish_duration) TextView mDuration;   // 视频时长
        @BindView(R.id.item_video_course_detail_publish_hits) TextView mHits;           // 播放次数
        @BindView(R.id.item_video_course_detail_playing) TextView mPlaying;          // 正在播放的view

        public CourseVideoDetailViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // CourseVideoDetailAdapter$CourseVideoDetailViewHolder_ViewBinding, which assigns the
            // package-private fields directly.
            ButterKnife.bind(this, view);
        }
    }
}
