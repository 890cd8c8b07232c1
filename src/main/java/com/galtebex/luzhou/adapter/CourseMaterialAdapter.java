/*
 * Lists CmsArticle items by title and formatted creation date. Tapping a row opens
 * NewsDetailActivity with the article and this list's title. setNewData replaces the rows and
 * addItems appends a further page; each call refreshes the whole list. The title given at
 * construction is forwarded unchanged to every detail screen opened from here.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.NewsDetailActivity;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseMaterialAdapter extends RecyclerView.Adapter<CourseMaterialAdapter.CourseMaterialViewHolder> {

    private Context mCtx;
    private String title;
    /**
     * Created empty and never null, so getItemCount can return its size directly.
     */
    private List<CmsArticle> mData = new ArrayList<>();

    public CourseMaterialAdapter(Context context, String title) {
        mCtx = context;
        // Stored only so it can be passed on to the detail screen under "key_title".
        this.title = title;
    }

    @NonNull
    @Override
    public CourseMaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_course_material_line, parent, false);
        return new CourseMaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseMaterialViewHolder holder, int position) {
        CmsArticle article = mData.get(position);
        holder.mTitle.setText(article.getTitle());
        // The creation date is formatted by TimeUtil.getTimeFormatText2, the same formatter the
        // comment list uses.
        holder.mTime.setText(TimeUtil.getTimeFormatText2(article.getCreateDate()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, NewsDetailActivity.class);
            // The extra under "key_news_id" is the whole CmsArticle object, so the detail screen
            // must read an article from that key, not an id.
            intent.putExtra("key_news_id", article);
            intent.putExtra("key_title", title);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows with the given list; a null argument makes addAll throw.
     */
    public void setNewData(List<CmsArticle> articles) {
        mData.clear();
        mData.addAll(articles);
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored, so reaching the end of paging causes no refresh.
     */
    public void addItems(List<CmsArticle> articles) {
        if (articles != null && articles.size() > 0) {
            mData.addAll(articles);
            notifyDataSetChanged();
        }
    }

    static class CourseMaterialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_material_title)
        TextView mTitle;
        @BindView(R.id.item_material_time)
        TextView mTime;

        public CourseMaterialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
