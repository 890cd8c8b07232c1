/*
 * Plays the videos of one course category and lists them in a pull-to-refresh, load-more list.
 * initView reads the category from the launching intent and loads page 1. The first non-empty page
 * auto-plays its first video, and tapping a list row plays that one instead. Each play sets the
 * current article, which the praise, collect and share controls read, and reports a view hit. When
 * the activity is destroyed, the time since the last onResume is sent as a viewing statistic.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CourseVideoDetailAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.entity.news.ArticleList;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.model.StaticsModel;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.NetUtil;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.video.VideoActivity;
import com.galtebex.luzhou.video.VideoPlayer;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CourseVideoDetailActivity extends VideoActivity implements CourseVideoDetailAdapter.OnVideoItemClickListener{

    /**
     * Intent extra key for the CmsCategory whose videos are listed.
     */
    public static final String KEY_VIDEO_LIST_ITEM = "key_video_list_item";

    /**
     * Held as a string because PageRequest's page-size setter takes a string.
     */
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.course_video_progress)
    RelativeLayout mLayoutProgress;
    @BindView(R.id.course_video_detail)
    LinearLayout mLayoutDetail;
    @BindView(R.id.course_video_detail_title)
    TextView mTitle;
    @BindView(R.id.course_video_detail_origin)
    TextView mOrigin;
    @BindView(R.id.course_video_detail_type)
    TextView mType;
    //底部分享栏
    @BindView(R.id.news_detail_praise_count)
    TextView mTextPraiseCount;
    @BindView(R.id.news_detail_praise_img)
    ImageView mImagePraise;
    @BindView(R.id.news_detail_collect_img)
    ImageView mImageCollect;
    @BindView(R.id.news_detail_praise_layout)
    LinearLayout mLayoutPraise;
    @BindView(R.id.news_detail_collect_layout)
    LinearLayout mLayoutCollect;
    @BindView(R.id.news_detail_share_layout)
    LinearLayout mLayoutShare;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CourseModel model;
    private NewsModel newsModel;
    private CourseVideoDetailAdapter mAdapter;

    private CmsCategory entity;
    /**
     * Article now playing. It is null until the first startPlay and is read by the bottom bar and
     * the share handlers.
     */
    CmsArticle article;
    /**
     * Next page to request, starting at 1.
     */
    private int pageNum =1;
    private boolean isHasNextPage = true;
    /**
     * Cleared after the first auto-play so later pages never restart playback on their own.
     */
    private boolean isFirstPlay = true;

    private LinearLayout mShareQQ;
    private LinearLayout mShareWeChat;
    private LinearLayout mShareWePengyouQuan;
    private TextView mShareCancel;

    private StaticsModel staticsModel;
    /**
     * Holds the wall-clock time of the last onResume until onDestroy turns it into elapsed
     * milliseconds. 0 means the activity was never resumed.
     */
    private long duration = 0;
    @Override
    public void initView() {
        Intent intent = getIntent();
        // mPlayer is inherited from VideoActivity and must be assigned before any startPlay call.
        mPlayer = findViewById(R.id.video_player);
        model = new CourseModel();
        newsModel = new NewsModel();
        staticsModel = new StaticsModel();
        // If the intent lacks this extra, entity is null, getVideoDetailList sends no request and
        // nothing plays.
        entity = intent.getParcelableExtra(KEY_VIDEO_LIST_ITEM);
        initToolBar();
        initList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_course_video_detail;
    }

    // 列表Item索引
    @Override
    public void onVideoItemClicked(int index, CmsArticle article) {
        // The index is passed on so the adapter can mark the tapped row.
        startPlay(index, article);
    }

    @Override
    public void onDestroy() {

        // No statistic is sent without a resume timestamp or without a category.
        if (duration > 0 && entity != null){
            Calendar instance = Calendar.getInstance();
            // Measures only the time since the last resume. Example: resumed at 1,000,000 ms and
            // destroyed at 1,075,500 ms gives 75,500 ms.
            duration = instance.getTimeInMillis() - duration;
            HashMap<String, String> map = new HashMap<>();
            map.put("articleId", String.valueOf(entity.getId()));
            map.put("categoryId", entity.getCategoryType());
            // The user ids are added only for a user who is logged in.
            if (user != null){
                map.put("partyId", String.valueOf(user.getId()));
                map.put("deptId", String.valueOf(user.getDeptId()));
            }

            // Integer division truncates to whole seconds, so 75,500 ms is sent as "75".
            map.put("durationTime", String.valueOf(duration / 1000));
            map.put("articleType", "video");
            staticsModel.addStatic(map, new ActivityResultDisposer<EmptyEntity>(){

                @Override
                public void onSuccess(EmptyEntity entity) {
                    LogWrapper.d("ffff", "====");
                }
            });
        }
        super.onDestroy();
        model.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Calendar instance = Calendar.getInstance();
        // Each resume restarts the timer, so time spent paused is not counted.
        duration = instance.getTimeInMillis();
    }

    private void startPlay(int index, CmsArticle article) {
        this.article = article;
        // The article must be set before initBottomBar, which reads it.
        initBottomBar();

        // Stops any video already playing before the new one is set up.
        JZVideoPlayer.releaseAllVideos();
        mPlayer.setCallback(callback);
        // This is a static field, so the setting applies to every VideoPlayer, not only this one.
        VideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The article content is used as the video source and its title as the player title.
        mPlayer.setUp(article.getArticleContent(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, article.getTitle());
        GlideApp.with(this).load(article.getImage()).error(R.mipmap.none_picture).into(mPlayer.thumbImageView);
        // On a mobile connection the video is set up but not started, and a toast tells the user
        // so.
        if(NetUtil.isMobile(this)){
            ToastUtil.textToast(this, "当前将使用移动网络进行播放");
        }else {
            mPlayer.startVideo();
        }

        mTitle.setText(article.getTitle());
        mOrigin.setText("来源："+article.getSource());
        mType.setText("类型："+article.getCategoryName());

        mAdapter.setIndexClicked(index);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow closes the activity.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick(R.id.news_detail_share_layout)
    public void share(){
        // One share link, built from the current article's id, is used by all three share targets.
        String s = "http://news.example:8080/jcxf/app/cms/article/detail/html/"+article.getId();
        BottomSheetDialog mDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.share_news, null, false);
        // QQ 分享
        mShareQQ = view.findViewById(R.id.share_qq);
        mShareQQ.setOnClickListener(v -> {
            Platform.ShareParams shareParams= new Platform.ShareParams();
            shareParams.setTitle(article.getTitle());
            shareParams.setTitleUrl(s);
            shareParams.setText(article.getSummary());
            shareParams.setSiteUrl(s);
            shareParams.setUrl(s);
            String image = article.getImage();
            // A null or empty article image falls back to a fixed default image URL.
            if (TextUtils.isEmpty(image)){
                shareParams.setImageUrl("http://news.example:8080/jcxf/static/img/avatar.png");
            }else {
                shareParams.setImageUrl(image);
            }
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.share(shareParams);
        });
        // 微信分享
        mShareWeChat = view.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(v -> {
            Platform.ShareParams shareParams= new Platform.ShareParams();
            // Both WeChat targets send the app launcher icon as image data rather than the article
            // image.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setUrl(s);
            shareParams.setImageData(bitmap);
            shareParams.setText(article.getSummary());
            shareParams.setTitle(article.getTitle());
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.share(shareParams);
        });
        // 微信朋友圈分享
        mShareWePengyouQuan = view.findViewById(R.id.share_peng_you_quan);
        // The Moments share sends the title, icon and link but no summary text.
        mShareWePengyouQuan.setOnClickListener(v -> {

            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(article.getTitle());
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            sp.setImageData(bitmap);
            sp.setUrl(s);

            Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
            wechat.share(sp);
        });
        //取消
        mShareCancel = view.findViewById(R.id.share_cancel);
        // Only cancel dismisses the sheet. The share handlers leave it open.
        mShareCancel.setOnClickListener(v -> mDialog.dismiss());
        //将布局设置给Dialog
        mDialog.setContentView(view);
        mDialog.show();
    }

    private void initPraise() {
        // Praise is one way. The listener is attached only while isFavour is 0, and the check
        // inside ignores taps after a praise has succeeded.
        if (article.getIsFavour() == 0) {
            mLayoutPraise.setOnClickListener(view -> {
                if (loginChecker.check()) {
                    if (article.getIsFavour() == 0) {
                        newsModel.praise(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity entity) {
                                mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
                                // Adds one to the count on screen instead of fetching it again, so
                                // "12" becomes "13". The text must hold an integer, which
                                // refreshInfo sets.
                                mTextPraiseCount.setText(String.valueOf(Integer.parseInt(mTextPraiseCount.getText().toString())+1));
                                article.setIsFavour(1);
                            }
                        });
                    }
                }
            });
        }
    }

    private void initCollect() {

        // Collect toggles. isCollect 0 sends collect and any other value sends cancelCollect. The
        // icon and flag change only after the call succeeds.
        mLayoutCollect.setOnClickListener(view -> {
            if (loginChecker.check()) {
                if (article.getIsCollect() == 0) {
                    newsModel.collect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity entity) {
                            mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
                            article.setIsCollect(1);
                        }
                    });
                } else {
                    newsModel.cancelCollect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity entity) {
                            mImageCollect.setImageResource(R.mipmap.news_collect);
                            article.setIsCollect(0);
                        }
                    });
                }
            }
        });
    }

    private void refreshInfo() {
        // The count and both icons come from the article, and any nonzero flag counts as set.
        mTextPraiseCount.setText(String.valueOf(article.getFavour()));

        if (article.getIsFavour() != 0) {
            mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
        } else {
            mImagePraise.setImageResource(R.drawable.ic_news_praise);
        }

        if (article.getIsCollect() != 0) {
            mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
        } else {
            mImageCollect.setImageResource(R.mipmap.news_collect);
        }
    }

    private void initBottomBar() {
        // refreshInfo runs first so the count text is a number before a praise tap parses it.
        refreshInfo();
        initCollect();
        initPraise();
        hit();
    }
    private void hit() {
        // Reports a view of the article. The result is ignored.
        newsModel.hit(article.getId(), new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {

            }
        });
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new CourseVideoDetailAdapter(mCtx);
        // Row taps come back to this activity through onVideoItemClicked.
        mAdapter.setItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page, load-more only stops its indicator.
                if (isHasNextPage) {
                    getVideoDetailList(false);
                }else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getVideoDetailList(true);
            }
        });
        // The first load takes the refresh path, so paging starts from page 1.
        getVideoDetailList(true);
    }

    private void getVideoDetailList(boolean isRefresh) {
        if (entity != null) {
            // A load-more after the last page ends at once, while a refresh always sends a
            // request.
            if (!isHasNextPage && !isRefresh){
                closeRefreshLayout();
                return;
            }

            // A refresh restarts from page 1 and turns paging back on.
            if (isRefresh){
                pageNum =1;
                isHasNextPage = true;
            }
            HashMap<String, String> map = new HashMap<>();
            // The request filters by the category code.
            map.put("code", entity.getCode());
            PageRequest request = new PageRequest();
            request.setPageNum(String.valueOf(pageNum));
            request.setPageSize(PAGE_SIZE);
            request.setWhereMap(map);
            newsModel.getNews(request, new ActivityResultDisposer<NewsDataEntity>() {
                @Override
                public void onSuccess(NewsDataEntity entity) {
                    // Here entity is the response, which hides the category field of the same
                    // name.
                    ArticleList articleList = entity.getArticleList();
                    List<CmsArticle> list = articleList.getList();
                    // A null or empty page changes nothing: the page number, the paging flag and
                    // the visible layouts all stay as they were.
                    if (list != null && list.size() > 0) {
                        mLayoutProgress.setVisibility(View.GONE);
                        mLayoutDetail.setVisibility(View.VISIBLE);
                        // pageNum moves forward only when another page exists. Example: page 1
                        // reports a next page, so pageNum becomes 2. If page 2 reports none,
                        // pageNum stays 2 and later load-mores stop at the isHasNextPage check.
                        isHasNextPage = articleList.isHasNextPage();
                        if (isHasNextPage){
                            pageNum++;
                        }
                        // A refresh replaces the list contents, and a load-more appends to them.
                        if (isRefresh){
                            mAdapter.setNewData(list);
                        }else {
                            mAdapter.addItems(list);
                        }

                        // Only the first non-empty page auto-plays its first item. Later refreshes
                        // leave the current video alone.
                        if (isFirstPlay){
                            startPlay(0, list.get(0));
                            isFirstPlay = false;
                        }
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Runs after success or failure alike, so the indicator never stays spinning.
                    closeRefreshLayout();
                }
            });
        }
    }

    private void closeRefreshLayout() {
        // Each indicator is finished only if it is active, so this does nothing when neither is
        // running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }
}
