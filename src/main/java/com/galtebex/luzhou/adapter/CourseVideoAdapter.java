/*
 * Shows video course categories as rows with a cover image, title, total duration, play count and
 * episode count. Tapping a row opens CourseVideoDetailActivity and passes the whole item in.
 * setNewData replaces the list, while addItems appends more items and ignores null or empty input.
 * Both refresh the whole list.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galtebex.luzhou.activity.CourseVideoDetailActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseVideoAdapter extends RecyclerView.Adapter<CourseVideoAdapter.CourseVideoViewHolder> {
    private Context mCtx;
    private ArrayList<CmsCategory> mData = new ArrayList<>();

    public CourseVideoAdapter(Context ctx) {
        mCtx = ctx;
    }

    @NonNull
    @Override
    public CourseVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_video_course, parent, false);
        return new CourseVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseVideoViewHolder holder, int position) {
        CmsCategory data = mData.get(position);
        // 加载封面图
        String imageUrl = data.getImageUrl();
        // Only URLs starting with "http" are loaded, and any other value, including null or empty,
        // shows the placeholder image. A failed load also falls back to the placeholder.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            GlideApp.with(mCtx).load(imageUrl)
                    .centerCrop()
                    .error(R.mipmap.none_picture)
                    .into(holder.mImage);
        } else {
            GlideApp.with(mCtx).load(R.mipmap.none_picture).into(holder.mImage);
        }
        // 课程标题
        holder.mTitle.setText(data.getName());
        // Duration and hits arrive as strings. A parse failure is logged and leaves the remaining
        // texts in this block empty.
        holder.mDuration.setText("");
        // Both texts are reset before parsing so that a recycled row never keeps the previous
        // row's values when parsing fails.
        holder.mHits.setText("");
        try {
            // 时长
            double allDuration = Double.parseDouble(data.getAllDuration());
            // The duration string is parsed as a double and truncated before formatting. For
            // example, "125.7" becomes 125.
            holder.mDuration.setText(TimeUtil.secToTime((int) allDuration));
            // 播放次数
            int allHitsCount = Integer.parseInt(data.getAllHits());
            // Counts above 10000 are shown in units of 万 with one decimal place. For example,
            // 123456 becomes 12.3456 and is formatted as "12.3". A count of exactly 10000 takes
            // the else branch.
            if (allHitsCount > 10000) {
                double allHits = (double) allHitsCount;
                allHits = allHits / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                holder.mHits.setText(df.format(allHits) + "万次播放");
            } else {
                // Below the threshold the original string is shown rather than the parsed number.
                holder.mHits.setText(data.getAllHits() + "次播放");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置集数
        holder.mEpisodes.setText("共" + data.getEpisodes() + "集");
        // 监听点击
        holder.itemView.setOnClickListener((view) -> {
            // 跳转到视频课程详情页
            Intent intent = new Intent(mCtx, CourseVideoDetailActivity.class);
            // The whole item goes in as an extra under this key, which means CmsCategory must be a
            // type putExtra accepts.
            intent.putExtra("key_video_list_item", data);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Unlike addItems, this method does not check its argument, so a null list makes addAll throw.
     */
    public void setNewData(List<CmsCategory> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * An empty or null page causes no refresh at all.
     */
    public void addItems(List<CmsCategory> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    static class CourseVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_video_course_title)
        TextView mTitle;
        @BindView(R.id.item_video_course_image)
        ImageView mImage;
        @BindView(R.id.item_video_course_duration)
        TextView mDuration;
        @BindView(R.id.item_video_hits)
        TextView mHits;
        @BindView(R.id.item_video_course_episode)
        TextView mEpisodes;

        public CourseVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
