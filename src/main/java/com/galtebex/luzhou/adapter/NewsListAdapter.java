/*
 * Renders a list of CmsArticle news items in a RecyclerView and opens the detail or full-list
 * screen when a row is clicked. getItemViewType maps each article to a row type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it
 * according to the second-level type and news code. The article opened through viewDetail is kept
 * as currentArticle; the update methods change its counters and flags, and each rebind copies
 * flagged changes onto the list entry with the same id. Configuration setters should run before
 * setNewData, which is where the load-more placeholder row is appended.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.NewsDetailActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.CommonViewHolder;
import com.galtebex.luzhou.util.UrlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_NO_PICTURE = 1;
    private static final int TYPE_ONE_PICTURE = 2;
    private static final int TYPE_THREE_PICTURE = 3;
    private static final int TYPE_LOAD_MORE = 4;

    /**
     * Second-level column values given to setNewsSecondType; binding branches on them and
     * viewDetail forwards the value to the detail screen.
     */
    public static final int NEWS_SECOND_TYPE_NORMAL_NEWS = 0;
    public static final int NEWS_SECOND_TYPE_OPEN_PARTY = 1;
    public static final int NEWS_SECOND_TYPE_BRANCH_WORK = 2;
    public static final int NEWS_SECOND_TYPE_CURRENT_NEWS = 3;

    /**
     * Rows in display order; on an aggregation page the last element is the placeholder appended
     * by setNewData.
     */
    private List<CmsArticle> mData = new ArrayList<>();

    private static final String IMAGE_SEPARATOR = ",";

    private Context mCtx;
    private Resources mRes;
    /**
     * When true, setNewData appends a placeholder row that shows as the load-more button.
     */
    private boolean isAggregationPage = false;

    /**
     * Article last opened through viewDetail; the update methods mutate it and onBindViewHolder
     * reconciles it with the list entry that has the same id.
     */
    private CmsArticle currentArticle;
    /**
     * Code sent to NewsActivity by the load-more row and compared with "15" to decide section
     * headings; while empty the load-more click does nothing.
     */
    private String newsCode = "";
    private String title = "";

    //状态
    private int newsType = NEWS_SECOND_TYPE_NORMAL_NEWS;

    public NewsListAdapter(Context context) {
        mCtx = context;
        mRes = mCtx.getResources();
    }

    /**
     * Inflates the layout for the view type; an unknown type falls back to the no-picture layout
     * so a holder is always returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_NO_PICTURE:
                view = inflater.inflate(R.layout.item_news_with_no_picture, parent, false);
                viewHolder = new NewsItemNoPictureHolder(view);
                break;
            case TYPE_ONE_PICTURE:
                view = inflater.inflate(R.layout.item_news_with_one_picture, parent, false);
                viewHolder = new NewsItemOnePicturesHolder(view);
                break;
            case TYPE_THREE_PICTURE:
                view = inflater.inflate(R.layout.item_news_with_three_picture, parent, false);
                viewHolder = new NewsItemThreePicturesHolder(view);
                break;
            case TYPE_LOAD_MORE:
                view = inflater.inflate(R.layout.news_aggregation_load_more, parent, false);
                viewHolder = new NewsAggregationLoadMore(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_news_with_no_picture, parent, false);
                viewHolder = new NewsItemNoPictureHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Binds one row: first reconciles pending detail-screen changes onto this entry, then fills
     * fields according to the holder class and the current newsType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CmsArticle article = mData.get(position);

        // Only the entry matching the opened article's id is touched, and only fields whose
        // changed flag is set are copied, so other counters keep the freshly loaded values.
        if (currentArticle != null && currentArticle.getId() == article.getId()) {
            if (currentArticle.isCollectStatusChanged()) {
                article.setIsCollect(currentArticle.getIsCollect());
            }
            if (currentArticle.isFavourStatusChanged()) {
                article.setFavour(currentArticle.getFavour());
                article.setIsFavour(currentArticle.getIsFavour());
            }
            if (currentArticle.isHitChanged()) {
                article.setHits(currentArticle.getHits());
            }
            // Pointing currentArticle at the list's own object means later update calls change
            // this row directly, even after setNewData replaced the objects with new ones carrying
            // the same id.
            currentArticle = article;
        }

        String content = article.getArticleContent();
        if (!TextUtils.isEmpty(content)) {
            UrlUtil.regMatch(content);
        }

        // The holder's class, not the position, decides which fields are filled.
        if (holder instanceof NewsItemNoPictureHolder) {
            NewsItemNoPictureHolder noPictureHolder = (NewsItemNoPictureHolder) holder;
            noPictureHolder.mTextTitle.setText(article.getTitle());
            noPictureHolder.mTextCreateTime.setText(ActivityUtil.sdf.format(new Date(article.getCreateDate())));
            // Branch-work rows show the source instead of the summary, reveal the comment and
            // collect counters, and mark hot articles with an icon and a highlight title colour.
            if (newsType == NEWS_SECOND_TYPE_BRANCH_WORK) {
                noPictureHolder.mTextContent.setText(article.getSource());
                noPictureHolder.mTextTag.setText(article.getLabelName());
                Log.e("onBindViewHolder: ", article.getLabelName());
                noPictureHolder.mLayoutBranchWork.setVisibility(View.VISIBLE);
                noPictureHolder.mTextCommentCount.setText(countString(article.getComment()));
                noPictureHolder.mTextCollectCount.setText(countString(article.getCollect()));
                // Both branches set icon visibility and title colour explicitly because a recycled
                // holder may still carry a previous hot row's state.
                if (article.getIsHot() > 0) {
                    noPictureHolder.mImageHot.setVisibility(View.VISIBLE);
                    noPictureHolder.mTextTitle.setTextColor(Color.parseColor("#d81e06"));
                } else {
                    noPictureHolder.mImageHot.setVisibility(View.GONE);
                    noPictureHolder.mTextTitle.setTextColor(mRes.getColor(android.R.color.black));
                }
            } else if (newsType == NEWS_SECOND_TYPE_OPEN_PARTY) {
                noPictureHolder.mTextTag.setText(article.getLabelName());
                noPictureHolder.mTextContent.setText(article.getSummary());
            } else {
                // Columns other than branch work and open party use the category name as the
                // badge.
                noPictureHolder.mTextTag.setText(article.getCategoryName());
                noPictureHolder.mTextContent.setText(article.getSummary());
            }
            noPictureHolder.mTextCheckCount.setText(countString(article.getHits()));
            noPictureHolder.itemView.setOnClickListener(v -> {
                viewDetail(article);
            });
        } else if (holder instanceof NewsItemOnePicturesHolder) {
            NewsItemOnePicturesHolder onePictureHolder = (NewsItemOnePicturesHolder) holder;
            onePictureHolder.mTextTitle.setText(article.getTitle());

            onePictureHolder.mTextCreateTime.setText(ActivityUtil.sdf.format(new Date(article.getCreateDate())));
            if (newsType == NEWS_SECOND_TYPE_BRANCH_WORK) {
                onePictureHolder.mTextContent.setText(article.getSource());
                onePictureHolder.mTextTag.setText(article.getLabelName());
                onePictureHolder.mLayoutBranchWork.setVisibility(View.VISIBLE);
                onePictureHolder.mTextCommentCount.setText(countString(article.getComment()));
                onePictureHolder.mTextCollectCount.setText(countString(article.getCollect()));
                if (article.getIsHot() > 0) {
                    onePictureHolder.mImageHot.setVisibility(View.VISIBLE);
                    onePictureHolder.mTextTitle.setTextColor(Color.parseColor("#d81e06"));
                } else {
                    onePictureHolder.mImageHot.setVisibility(View.GONE);
                    onePictureHolder.mTextTitle.setTextColor(mRes.getColor(android.R.color.black));
                }
            } else if (newsType == NEWS_SECOND_TYPE_OPEN_PARTY) {
                onePictureHolder.mTextTag.setText(article.getLabelName());
                onePictureHolder.mTextContent.setText(article.getSummary());
            } else {
                onePictureHolder.mTextContent.setText(article.getSummary());
                onePictureHolder.mTextTag.setText(article.getCategoryName());
            }

            // For code "15" every tenth position from 0 to 40 gets a fixed heading above the row;
            // for example position 20 shows the third heading, while position 25 or 50 hides it.
            if ("15".equals(newsCode)) {
                if (position == 0) {
                    onePictureHolder.mTopTitle.setVisibility(View.VISIBLE);
                    onePictureHolder.mTopTitleText.setText("不忘初心，牢记使命");
                } else if (position == 10) {
                    onePictureHolder.mTopTitle.setVisibility(View.VISIBLE);
                    onePictureHolder.mTopTitleText.setText("深入学习党的十九大精神");
                } else if (position == 20) {
                    onePictureHolder.mTopTitle.setVisibility(View.VISIBLE);
                    onePictureHolder.mTopTitleText.setText("“两学一做”学习教育");
                } else if (position == 30) {
                    onePictureHolder.mTopTitle.setVisibility(View.VISIBLE);
                    onePictureHolder.mTopTitleText.setText("学习贯彻省第十一次党代会精神");
                } else if (position == 40) {
                    onePictureHolder.mTopTitle.setVisibility(View.VISIBLE);
                    onePictureHolder.mTopTitleText.setText("党的光辉照我心");
                } else onePictureHolder.mTopTitle.setVisibility(View.GONE);
            } else onePictureHolder.mTopTitle.setVisibility(View.GONE);

            onePictureHolder.mTextCheckCount.setText(countString(article.getHits()));
            // Only the first comma-separated URL is shown; with no image a background colour
            // resource is loaded so the recycled view does not keep an earlier picture.
            if (!TextUtils.isEmpty(article.getImage())) {
                String[] imgUrls = article.getImage().split(IMAGE_SEPARATOR);
                GlideApp.with(mCtx)
                        .load(imgUrls[0])
                        .centerCrop()
                        .into(onePictureHolder.mImage);
            } else {
                GlideApp.with(mCtx)
                        .load(R.color.color_background)
                        .into(onePictureHolder.mImage);
            }

            onePictureHolder.itemView.setOnClickListener(v -> {
                viewDetail(article);
            });
        } else if (holder instanceof NewsItemThreePicturesHolder) {
            NewsItemThreePicturesHolder threePicturesHolder = (NewsItemThreePicturesHolder) holder;
            threePicturesHolder.mTextTitle.setText(article.getTitle());

            threePicturesHolder.mTextCreateTime.setText(ActivityUtil.sdf.format(new Date(article.getCreateDate())));
            // Expects getImage() to hold at least three comma-separated URLs; a failed load shows
            // the placeholder mipmap instead.
            String[] imgUrls = article.getImage().split(IMAGE_SEPARATOR);
            GlideApp.with(mCtx).load(imgUrls[0]).error(R.mipmap.none_picture).into(threePicturesHolder.mImgOne);
            GlideApp.with(mCtx).load(imgUrls[1]).error(R.mipmap.none_picture).into(threePicturesHolder.mImgTwo);
            GlideApp.with(mCtx).load(imgUrls[2]).error(R.mipmap.none_picture).into(threePicturesHolder.mImgThree);

            threePicturesHolder.itemView.setOnClickListener(view -> {
                viewDetail(article);
            });
        } else if (holder instanceof NewsAggregationLoadMore) {
            ((NewsAggregationLoadMore) holder).itemView.setOnClickListener(view -> {
                // Opens NewsActivity with the code under "news_type" only when a code has been
                // set.
                if (!TextUtils.isEmpty(newsCode)) {
                    Intent intent = new Intent(mCtx, NewsActivity.class);
                    intent.putExtra("news_type", newsCode);
                    mCtx.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * The aggregation placeholder maps to the load-more row and every other article to the
     * one-picture row.
     */
    @Override
    public int getItemViewType(int position) {
        CmsArticle article = mData.get(position);
        if (article.isAggregation()) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_ONE_PICTURE;
        }
    }

    /**
     * 分页添加数据
     *
     * @param items 分页数据
     */
    public void addItems(List<CmsArticle> items) {
        // Null or empty pages are ignored, avoiding a needless full refresh; appended pages never
        // receive a load-more placeholder.
        if (items != null && items.size() >= 1) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    public void setNewData(List<CmsArticle> list) {
        // Replaces all rows; the list must be non-null because addAll is called on it directly.
        mData.clear();
        mData.addAll(list);
        // The placeholder is a blank CmsArticle whose aggregation flag makes getItemViewType
        // choose the load-more row; setAggregationPage has to run before this call to take effect.
        if (isAggregationPage) {
            CmsArticle article = new CmsArticle();
            article.setAggregation(true);
            mData.add(article);
        }
        notifyDataSetChanged();
    }

    /**
     * One-way switch that takes effect at the next setNewData call.
     */
    public void setAggregationPage() {
        isAggregationPage = true;
    }

    /**
     * 设置新闻类别Code
     */
    public void setNewsCode(String newsCode) {
        this.newsCode = newsCode;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * 设置二级栏目
     */
    public void setNewsSecondType(int type) {
        newsType = type;
    }

    /**
     * Marks the opened article as favoured and adds one to its count; the flag lets the next bind
     * copy both values to the list entry, and calling it twice counts twice.
     */
    public void updatePraise() {
        if (currentArticle != null) {
            currentArticle.setIsFavour(1);
            currentArticle.setFavour(currentArticle.getFavour() + 1);
            currentArticle.setFavourStatusChanged(true);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前文章收藏状态
     */
    public void updateCollect(int status) {
        if (currentArticle != null) {
            currentArticle.setIsCollect(status);
            currentArticle.setCollectStatusChanged(true);
            // Status 0 means un-collected and decrements the count, any other status increments
            // it; for example a count of 5 becomes 4 or 6.
            if (status == 0) {
                currentArticle.setCollect(currentArticle.getCollect() - 1);
            } else {
                currentArticle.setCollect(currentArticle.getCollect() + 1);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Adds one view to the opened article; the hit flag lets onBindViewHolder copy the count onto
     * a reloaded entry.
     */
    public void updateHit() {
        if (currentArticle != null) {
            currentArticle.setHits(currentArticle.getHits() + 1);
            currentArticle.setHitChanged(true);
            notifyDataSetChanged();
        }
    }

    /**
     * No changed flag is set here, so the new comment count reaches the row only through the
     * shared object, not through the id reconciliation in onBindViewHolder.
     */
    public void updateCommentCount(boolean isIncrease) {
        if (currentArticle != null) {
            if (isIncrease) {
                //添加评论
                currentArticle.setComment(currentArticle.getComment() + 1);
            } else {
                //删除评论
                currentArticle.setComment(currentArticle.getComment() - 1);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Drops the opened article from the rows using List.remove, which removes the first element
     * equal to it; currentArticle itself stays set.
     */
    public void removeCurrent() {
        if (currentArticle != null) {
            mData.remove(currentArticle);
            notifyDataSetChanged();
        }
    }

    /**
     * 进入咨询详情
     */
    private void viewDetail(CmsArticle article) {
        // Passes the article object itself under key_news_id, so CmsArticle must be storable as an
        // Intent extra.
        Intent intent = new Intent(mCtx, NewsDetailActivity.class);
        intent.putExtra("key_news_id", article);
        intent.putExtra("key_title", title);
        intent.putExtra("key_news_second_type", newsType);
        // Remembered before starting the activity so the update methods called afterwards know
        // which article to change.
        currentArticle = article;
        mCtx.startActivity(intent);
    }

    /**
     * Formats counters: values above 10000 are divided by 10000 and shown with one decimal plus
     * the 万 suffix, so 25000 gives "2.5万"; 10000 and below print as plain integers.
     */
    private static String countString(int count) {
        String result = "";
        if (count > 10000) {
            result = new DecimalFormat("#.0").format(count / 10000D) + "万";
        } else {
            result = String.valueOf(count);
        }
        return result;
    }

    /**
     * Holders look up views by id in their constructors; an id missing from the layout leaves that
     * field null.
     */
    private static class NewsItemThreePicturesHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        TextView mTextCreateTime;
        ImageView mImgOne;
        ImageView mImgTwo;
        ImageView mImgThree;

        NewsItemThreePicturesHolder(View itemView) {
            super(itemView);
            mTextTitle = (TextView) itemView.findViewById(R.id.item_news_title);
            mTextCreateTime = (TextView) itemView.findViewById(R.id.item_news_create_time);
            mImgOne = (ImageView) itemView.findViewById(R.id.item_news_img1);
            mImgTwo = (ImageView) itemView.findViewById(R.id.item_news_img2);
            mImgThree = (ImageView) itemView.findViewById(R.id.item_news_img3);
        }
    }

    private static class NewsItemOnePicturesHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        TextView mTextCreateTime;
        ImageView mImage;
        TextView mTextCheckCount;
        TextView mTextContent;
        TextView mTextTag;
        TextView mTextCommentCount;
        TextView mTextCollectCount;
        LinearLayout mLayoutBranchWork;
        ImageView mImageHot;
        
        View mTopTitle;
        TextView mTopTitleText;

        NewsItemOnePicturesHolder(View itemView) {
            super(itemView);
            mTextTitle = (TextView) itemView.findViewById(R.id.item_news_title);
            mTextCreateTime = (TextView) itemView.findViewById(R.id.item_news_create_time);
            mImage = (ImageView) itemView.findViewById(R.id.item_news_img);
            mTextCheckCount = (TextView) itemView.findViewById(R.id.item_news_check_count);
            mTextContent = (TextView) itemView.findViewById(R.id.item_news_content);
            mTextTag = (TextView) itemView.findViewById(R.id.item_news_badge);
            mTextCommentCount = (TextView) itemView.findViewById(R.id.item_news_comment_count);
            mTextCollectCount = (TextView) itemView.findViewById(R.id.item_news_collect_count);
            mLayoutBranchWork = (LinearLayout) itemView.findViewById(R.id.item_news_branch_work);
            mImageHot = (ImageView) itemView.findViewById(R.id.item_hot);
            
            mTopTitle = itemView.findViewById(R.id.news_top_title);
            mTopTitleText = (TextView) itemView.findViewById(R.id.item_news_top_title);
        }
    }

    private static class NewsItemNoPictureHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        TextView mTextCreateTime;
        TextView mTextCheckCount;
        TextView mTextContent;
        TextView mTextTag;
        TextView mTextCommentCount;
        TextView mTextCollectCount;
        LinearLayout mLayoutBranchWork;
        ImageView mImageHot;


        NewsItemNoPictureHolder(View itemView) {
            super(itemView);
            mTextTitle = (TextView) itemView.findViewById(R.id.item_news_title);
            mTextCreateTime = (TextView) itemView.findViewById(R.id.item_news_create_time);
            mTextCheckCount = (TextView) itemView.findViewById(R.id.item_news_check_count);
            mTextContent = (TextView) itemView.findViewById(R.id.item_news_content);
            mTextTag = (TextView) itemView.findViewById(R.id.item_news_badge);
            mTextCommentCount = (TextView) itemView.findViewById(R.id.item_news_comment_count);
            mTextCollectCount = (TextView) itemView.findViewById(R.id.item_news_collect_count);
            mLayoutBranchWork = (LinearLayout) itemView.findViewById(R.id.item_news_branch_work);
            mImageHot = (ImageView) itemView.findViewById(R.id.item_hot);
        }
    }


    static class NewsAggregationLoadMore extends CommonViewHolder {

        @BindView(R.id.news_aggregation_btn_load_more)
        TextView mBtnLoadMore;

        NewsAggregationLoadMore(View view) {
            super(view);
        }
    }
}
