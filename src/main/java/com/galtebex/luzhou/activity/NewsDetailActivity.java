/*
 * Shows one news article: header fields, an HTML body in a WebView, praise, collect and share
 * actions, and, for second type 2, a paged comment list with a popup for posting. The article
 * comes either as a parcelable extra or is fetched by id, and every screen update that needs it
 * then runs through initAll. Praise, collect, hit and comment changes are announced through local
 * broadcasts so other screens can update their own counts. A tap on an image in the page calls
 * back through a JavaScript bridge to open an image viewer, and the time since the last onResume
 * is reported as reading time in onDestroy.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CommentsAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.comment.CommentDataEntity;
import com.galtebex.luzhou.entity.comment.CommentEntity;
import com.galtebex.luzhou.entity.comment.CommentList;
import com.galtebex.luzhou.entity.comment.CommentResult;
import com.galtebex.luzhou.entity.news.ArticleDetailEntity;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.model.StaticsModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.CommentPopupWindow;
import com.galtebex.luzhou.view.ItemDivider;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the comments adapter's callback so that comments added or removed in the list update
 * the count shown in the comment title.
 */
public class NewsDetailActivity extends BaseActivity implements CommentsAdapter.OnCommentsChangedListener {

    //跳转携带参数键
    public static final String KEY_NEWS = "key_news_id";
    /**
     * Int extra choosing the layout variant: 2 adds the comment section and counts, 1 only swaps
     * the tag text for the label name, and any other value (default 0) keeps the category name.
     */
    public static final String KEY_NEWS_SECOND_TYPE = "key_news_second_type";
    /**
     * Boolean extra on the comment broadcast: true for an added comment, false for a removed one.
     */
    public static final String KEY_IS_ADD_COMMENT = "key_is_add_comment";
    /**
     * Int extra on the ACTION_COLLECT broadcast: 1 after collecting, 0 after cancelling.
     */
    public static final String KEY_IS_COLLECT = "key_is_collect";
    /**
     * Optional toolbar title; when empty, the default title set in initToolBar stays.
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * Long extra read only when no parcelable article was passed; a missing extra reads as -1, and
     * values of 0 or below never trigger a fetch.
     */
    public static final String KEY_ARTICLE_ID = "key_article_id";

    /**
     * Local broadcast actions sent after a praise or collect succeeds on the server.
     */
    public static final String ACTION_PRAISE = "intent.local.action.PRAISE";
    public static final String ACTION_COLLECT = "intent.local.action.COLLECT";

    /**
     * Comments per page, kept as a string because PageRequest takes its paging values as strings.
     */
    private static final String PAGE_SIZE = "10";
    /** The portal the article page is loaded against; its images and shared links resolve there. */
    private static final String PAGE_BASE_URL = "http://news-portal.example:8080/jcxf/";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.news_detail_title)
    TextView mTextTitle;
    @BindView(R.id.news_detail_tag)
    TextView mTextTag;
    @BindView(R.id.news_detail_date)
    TextView mTextDate;
    @BindView(R.id.news_detail_news_origin)
    TextView mTextOrigin;
    @BindView(R.id.news_detail_check_count)
    TextView mCheckCount;
    @BindView(R.id.news_detail_comment_count)
    TextView mCommentCount;
    @BindView(R.id.news_detail_collect_count)
    TextView mCollectCount;
    @BindView(R.id.news_detail_praise_count)
    TextView mTextPraiseCount;
    @BindView(R.id.news_detail_praise_img)
    ImageView mImagePraise;
    @BindView(R.id.news_detail_praise_layout)
    LinearLayout mLayoutPraise;
    @BindView(R.id.news_detail_collect_layout)
    LinearLayout mLayoutCollect;
    @BindView(R.id.news_detail_collect_img)
    ImageView mImageCollect;
    @BindView(R.id.news_detail_comment_layout)
    LinearLayout mLayoutComment;
    @BindView(R.id.news_detail_share_layout)
    LinearLayout mLayoutShare;
    @BindView(R.id.news_detail_content)
    WebView mWebView;
    @BindView(R.id.item_comment_separator)
    View mCommentSeparator;
    @BindView(R.id.news_detail_comment_title)
    TextView mCommentTitle;
    @BindView(R.id.news_detail_list_comment)
    RecyclerView mListComments;
    @BindView(R.id.news_detail_nested_scroll)
    NestedScrollView nestedScrollView;

    @BindView(R.id.news_detail_branch_work)
    LinearLayout mLayoutBranchWork;

    /**
     * Views of the share sheet, looked up again each time share() inflates a new sheet.
     */
    TextView mShareCancel;
    LinearLayout mShareQQ;
    LinearLayout mShareWeChat;
    LinearLayout mShareWePengyouQuan;

    /**
     * The article on display; stays null until it arrives by extra or fetch, and most methods
     * below read it without a null check, so they must run only after it is set.
     */
    CmsArticle article;
    CommentsAdapter mCommentsAdapter;

    /**
     * Next comment page to request; starts at 1 and only advances when the server reports another
     * page.
     */
    private int pageNum = 1;
    /**
     * Whether another comment page exists; gates scroll-triggered loading and is reset to true on
     * refresh.
     */
    private boolean isHasNextPage = true;

    /**
     * Comment total shown in the title; set from the server on refresh and then moved by the
     * deltas passed to onCommentsChanged.
     */
    private int totalCount = 0;

    private NewsModel newsModel;
    private StaticsModel staticsModel;

    /**
     * Holds the onResume timestamp in milliseconds until onDestroy turns it into an elapsed time;
     * 0 means no resume has happened yet.
     */
    private long duration = 0;

    private int newsType;

    @Override
    public int setContentViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView() {
        // Models are created before anything else because the fetch below and every later action
        // goes through them.
        newsModel = new NewsModel();
        staticsModel = new StaticsModel();

        // The WebView is configured here, before initAll can load content, so JavaScript and the
        // Web bridge are already in place when the page runs.
        initToolBar();
        initWebView();
        initBottomBar();

        Intent intent = getIntent();

        if (intent != null) {
            article = intent.getParcelableExtra(KEY_NEWS);

            String title = intent.getStringExtra(KEY_TITLE);

            newsType = intent.getIntExtra(KEY_NEWS_SECOND_TYPE, 0);

            if (!TextUtils.isEmpty(title)) {
                mToolbar.setTitle(title);
            }

            // With a parcelable article the screen fills at once; otherwise it stays blank until
            // the fetch succeeds, and stays blank if the fetch returns no article.
            if (article != null) {
                initAll();
            } else {
                long articleId = intent.getLongExtra(KEY_ARTICLE_ID, -1);

                if (articleId > 0) {
                    newsModel.getNewsDetail(articleId, new ActivityResultDisposer<ArticleDetailEntity>() {
                        @Override
                        public void onSuccess(ArticleDetailEntity articleDetailEntity) {
                            CmsArticle a = articleDetailEntity.getArticle();
                            if (a != null) {
                                article = a;
                                initAll();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one, so it is paired with resumeTimers in onResume.
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.resumeTimers();
        mWebView.onResume();

        // Restarted on each resume, so the reported time covers only the last resume up to
        // destroy.
        duration = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onDestroy() {

        // Reading time is sent only when the article has loaded; a screen destroyed before the
        // fetch succeeds reports nothing.
        if (duration > 0 && article != null) {
            // Elapsed milliseconds; for example a resume at 1,000,000 and a destroy at 1,095,400
            // give 95,400 ms, sent below as "95" seconds because integer division drops the rest.
            duration = Calendar.getInstance().getTimeInMillis() - duration;
            HashMap<String, String> params = new HashMap<>();
            params.put("articleId", String.valueOf(article.getId()));
            params.put("categoryId", String.valueOf(article.getCategoryId()));
            // Party and department ids are added only for a logged-in user; otherwise the
            // statistic is sent without them.
            if (user != null) {
                params.put("partyId", String.valueOf(user.getId()));
                params.put("deptId", String.valueOf(user.getDeptId()));
            }
            params.put("durationTime", String.valueOf(duration / 1000));
            params.put("articleType", "article");
            staticsModel.addStatic(params, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity emptyEntity) {
                    LogWrapper.d("ffff", "====");
                }
            });
        }
        // The WebView is destroyed and the field nulled after the statistic is queued, and the
        // base class is called last.
        mWebView.destroy();
        mWebView = null;
        newsModel.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment popup and only leaves the screen when no popup is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        super.onBackPressed();
    }

    private void initAll() {
        mTextTitle.setText(article.getTitle());
        mTextTag.setText(article.getCategoryName());
        // createDate is taken as epoch milliseconds and formatted with the shared date format in
        // ActivityUtil.
        mTextDate.setText(ActivityUtil.sdf.format(new Date(article.getCreateDate())));
        mCheckCount.setText(String.valueOf(article.getHits()));
        mTextOrigin.setText(article.getSource());

        // The source line may be cut off in its view, so tapping it shows the full source text in
        // a dialog.
        mTextOrigin.setOnClickListener(view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(NewsDetailActivity.this);
            dialog.setMessage(article.getSource());
            dialog.setNegativeButton("取消", null);
            dialog.show();
        });

        // Order matters only in that every step reads the now non-null article; hit() reports the
        // view once per initAll call.
        refreshInfo();

        initPraise();

        initCollect();

        initContent();

        hit();

        // Type 2 reveals the hidden comment section, shows comment and collect counts, and wires
        // paging to the scroll position.
        if (newsType == 2) {
            mTextTag.setText(article.getLabelName());
            mLayoutBranchWork.setVisibility(View.VISIBLE);
            mCommentCount.setText(String.valueOf(article.getComment()));
            mCollectCount.setText(String.valueOf(article.getCollect()));

            mCommentSeparator.setVisibility(View.VISIBLE);
            mCommentTitle.setVisibility(View.VISIBLE);
            mLayoutComment.setVisibility(View.VISIBLE);

            mLayoutComment.setOnClickListener(view -> showCommentPopupWindow());
            initCommentListView();

            // Paging is driven by the outer NestedScrollView, since the RecyclerView has nested
            // scrolling turned off and does not scroll on its own.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                    // i1 作为Y轴 获取滚动条所处位置，判断是否在底部
                    if (i1 == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                        // 获取评论数据
                        if (isHasNextPage) {
                            getComments(false);
                        }
                    }
                }
            });
        } else if (newsType == 1) {
            mTextTag.setText(article.getLabelName());
        }
    }

    /**
     * Switches icons only to their "already" state for non-zero flags; zero flags leave the icons
     * as they are.
     */
    private void refreshInfo() {
        mTextPraiseCount.setText(String.valueOf(article.getFavour()));
        if (article.getIsFavour() != 0) {
            mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
        }

        if (article.getIsCollect() != 0) {
            mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
        }
    }

    private void initPraise() {
        // The praise listener is attached only when the article is not yet praised at this point,
        // so an article that arrives already praised has no tap action.
        if (article.getIsFavour() == 0) {
            mLayoutPraise.setOnClickListener(view -> {
                if (!loginChecker.check()) {
                    return;
                }

                // Checked again on each tap, so once a praise succeeds and sets the flag, further
                // taps send nothing.
                if (article.getIsFavour() == 0) {
                    newsModel.praise(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity emptyEntity) {
                            mImagePraise.setImageResource(R.drawable.ic_news_praise_already);
                            // The new count is parsed from the displayed text, which refreshInfo
                            // always sets from an integer, and raised by one without another
                            // server round trip.
                            int count = Integer.parseInt(mTextPraiseCount.getText().toString()) + 1;
                            mTextPraiseCount.setText(String.valueOf(count));
                            article.setIsFavour(1);
                            localBroadcastManager.sendBroadcast(new Intent(ACTION_PRAISE));
                        }
                    });
                }
            });
        }
    }

    private void initCollect() {
        // Collect toggles: a tap collects when the flag is 0 and cancels otherwise, and the flag
        // and icon change only after the server call succeeds.
        mLayoutCollect.setOnClickListener(view -> {
            if (!loginChecker.check()) {
                return;
            }

            if (article.getIsCollect() == 0) {
                newsModel.collect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        mImageCollect.setImageResource(R.drawable.ic_news_collect_already);
                        article.setIsCollect(1);
                        Intent intent = new Intent(ACTION_COLLECT);
                        intent.putExtra(KEY_IS_COLLECT, 1);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });
            } else {
                newsModel.cancelCollect(article.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        mImageCollect.setImageResource(R.mipmap.news_collect);
                        article.setIsCollect(0);
                        Intent intent = new Intent(ACTION_COLLECT);
                        intent.putExtra(KEY_IS_COLLECT, 0);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });
            }


        });
    }

    private void initContent() {
        // The body is either HTML, or a string starting with "http" that is treated as an MP4
        // address and wrapped in a video player; a null body becomes an empty page.
        String content = article.getArticleContent();

        // The page script's showImage forwards the tapped image's src to Web.loadImage, the bridge
        // registered in initWebView.
        String source = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "    <meta name=\"viewport\"\n" +
                "          content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\"/>\n" +
                "    <title>模版</title>\n" +
                "    <script type=\"text/javascript\">\n" +
                "                function showImage(src){" +
                "            if(src != null){" +
                "                Web.loadImage(src);" +
                "            }" +
                "        }\n" +
                "    </script>\n" +
                "</head>" +
                "<body>" +
                (!TextUtils.isEmpty(content) && content.startsWith("http") ?
                        "<video width=\"98%\" height=\"auto\" controls=\"controls\">\n" +
                                "  <source src=\"" + content + "\" type=\"video/mp4\" />\n" +
                                "</video>" : (content == null ? "" : content)).replace("<img", "<img onclick=\"showImage(this.src)\" " +
                        "style=\"display:block;max-width:98%; height:auto\"").replace("font-size: 24px", "font-size: 18px") +
                "</body>" +
                "</html>";
        // Loading with PAGE_BASE_URL makes relative image paths in the article resolve against
        // that base, matching what resolveImageUrl does for the viewer.
        mWebView.loadDataWithBaseURL(PAGE_BASE_URL, source, "text/html", "UTF-8", null);
    }

    @Override
    public void onLoginReceived() {
        //重新获取新闻详情信息，更新收藏点赞信息
        newsModel.getNewsDetail(article.getId(), new ActivityResultDisposer<ArticleDetailEntity>() {
            @Override
            public void onSuccess(ArticleDetailEntity articleDetailEntity) {
                CmsArticle a = articleDetailEntity.getArticle();
                if (a != null) {
                    article = a;
                    refreshInfo();
                }
            }
        });
    }

    @Override
    public void onCommentsChanged(int isAdd) {
        // isAdd is a signed delta; for example a total of 12 and a deletion of -1 show "评论(11)".
        totalCount = totalCount + isAdd;
        mCommentTitle.setText("评论" + "(" + totalCount + ")");
        Intent intent = new Intent("intent.local.NEWS_COMMENT");

        // Zero or positive deltas are reported as additions and only negative ones as removals.
        if (isAdd < 0) {
            intent.putExtra(KEY_IS_ADD_COMMENT, false);
        } else {
            intent.putExtra(KEY_IS_ADD_COMMENT, true);
        }

        localBroadcastManager.sendBroadcast(intent);
    }

    @OnClick(R.id.news_detail_share_layout)
    public void share() {
        // Sharing before the article has loaded does nothing.
        if (article == null) {
            return;
        }

        // The shared link is the article's web page under the base URL; for article id 42 it ends
        // in app/cms/article/detail/html/42.
        String shareUrl = PAGE_BASE_URL + "app/cms/article/detail/html/" + article.getId();

        final BottomSheetDialog dialog = new BottomSheetDialog(NewsDetailActivity.this);
        View view = getLayoutInflater().inflate(R.layout.share_news, null, false);

        mShareQQ = (LinearLayout) view.findViewById(R.id.share_qq);
        mShareQQ.setOnClickListener(view1 -> {
            //QQ
            Platform.ShareParams p = new Platform.ShareParams();

            p.setTitle(article.getTitle());
            p.setTitleUrl(shareUrl); // 标题的超链接
            p.setText(article.getSummary());
            p.setSiteUrl(shareUrl);
            p.setUrl(shareUrl);
            // QQ gets a remote image URL; an article without one falls back to a default avatar
            // under the base URL.
            String image = article.getImage();
            if (TextUtils.isEmpty(image)) {
                image = PAGE_BASE_URL + "static/img/avatar.png";
            }
            p.setImageUrl(image);//直接分享网络图片

            Platform pl = ShareSDK.getPlatform(QQ.NAME);
            pl.share(p);
            // Liveness is recorded right after share() is invoked, without waiting for any share
            // result here.
            addPartyLiveness();
        });

        mShareWeChat = (LinearLayout) view.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(view12 -> {

            Platform.ShareParams p = new Platform.ShareParams();
            // WeChat shares use the launcher icon decoded as a bitmap instead of the article
            // image.
            Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            p.setShareType(Platform.SHARE_WEBPAGE);
            p.setUrl(shareUrl);
            p.setImageData(enableLogo);
            p.setText(article.getSummary());
            p.setTitle(article.getTitle());
            Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
            weixin.share(p);
            addPartyLiveness();
        });

        mShareWePengyouQuan = (LinearLayout) view.findViewById(R.id.share_peng_you_quan);
        mShareWePengyouQuan.setOnClickListener(view13 -> {
            Platform.ShareParams p = new Platform.ShareParams();
            p.setShareType(Platform.SHARE_WEBPAGE);
            p.setTitle(article.getTitle());
            Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            p.setImageData(enableLogo);
            p.setUrl(shareUrl);
            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            wechatMoments.share(p);

            addPartyLiveness();
        });

        mShareCancel = (TextView) view.findViewById(R.id.share_cancel);
        mShareCancel.setOnClickListener(view14 -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    private void addPartyLiveness() {
        // Only recorded when a login token is stored.
        if (!TextUtils.isEmpty(preferences.getToken())) {
            newsModel.addPartyLiveness(new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity emptyEntity) {
                    LogWrapper.d("=dddd");
                }
            });
        }
    }

    /**
     * 设置WebView相关参数
     */
    private void initWebView() {

        WebSettings webSettings = mWebView.getSettings();

        // SINGLE_COLUMN together with wide viewport and overview mode fits article content to the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists from API 21 onward, so it is set only there; it lets the
            // page load some http resources when the page itself is https.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptEnabled(true);
        // The name "Web" must match the object used by showImage in the page built by initContent.
        mWebView.addJavascriptInterface(this, "Web");
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 内容适配屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
    }

    /**
     * The page's showImage: a tap on one of the article's images opens them all at the tapped one.
     */
    @JavascriptInterface
    public void loadImage(String src) {
        // The image list is rebuilt from the raw article HTML on each tap, so it always matches
        // the content that was loaded.
        ArrayList<String> photos = new ArrayList<>();
        // Matches only double-quoted src attributes preceded by whitespace inside an img tag;
        // images written with single quotes are not collected.
        Matcher img = Pattern.compile("<img[^>]*\\ssrc=\"([^\"]+)\"").matcher(article.getArticleContent());
        while (img.find()) {
            // Paths are made absolute so they can match the absolute src that the WebView passes
            // in.
            photos.add(resolveImageUrl(img.group(1)));
        }
        startActivity(new Intent(mCtx, NewsImageActivity.class)
                .putStringArrayListExtra(NewsImageActivity.KEY_PHOTOS, photos)
                .putExtra(NewsImageActivity.KEY_PHOTO_INDEX, Math.max(0, photos.indexOf(src))));
    }

    /**
     * Resolves an image path against the same base URL the page is loaded with.
     */
    private static String resolveImageUrl(String path) {
        try {
            // Standard URL resolution: a relative path such as upload/a.jpg is appended after the
            // base's last directory, a path starting with / replaces the whole base path, and an
            // absolute URL is kept as is; input that cannot be resolved is returned unchanged.
            return new URL(new URL(PAGE_BASE_URL), path).toString();
        } catch (MalformedURLException e) {
            return path;
        }
    }

    private void initToolBar() {
        // Default title, replaced in initView when KEY_TITLE is given; it is set before
        // setSupportActionBar so the action bar starts with it.
        mToolbar.setTitle("新闻详情");

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    private void hit() {
        // On success, broadcasts NEWS_HIT so other screens can update their view counts.
        newsModel.hit(article.getId(), new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity emptyEntity) {
                Intent intent = new Intent("intent.local.action.NEWS_HIT");
                localBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    private void initBottomBar() {
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the manager
        // exists.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void initCommentListView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListComments.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mListComments.setLayoutManager(manager);
        mCommentsAdapter = new CommentsAdapter(this);
        mCommentsAdapter.setOnCommentsChanged(this);
        mListComments.setAdapter(mCommentsAdapter);
        // Nested scrolling is turned off so the list scrolls as part of the NestedScrollView,
        // which makes the outer scroll listener the only paging trigger.
        mListComments.setNestedScrollingEnabled(false);
        mListComments.setHasFixedSize(true);

        // The first page is loaded as a refresh, which also sets the total from the server.
        getComments(true);
    }

    private void getComments(final boolean isRefresh) {
        // Scroll events can arrive repeatedly at the bottom; without another page they are
        // ignored, while a refresh always runs.
        if (!isHasNextPage && !isRefresh) {
            return;
        }


        // A refresh restarts from page 1 and assumes more pages until the server says otherwise.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        PageRequest request = new PageRequest();
        Map<String, String> whereMap = new HashMap<>();
        whereMap.put("articleId", String.valueOf(article.getId()));
        request.setPageSize(PAGE_SIZE);
        request.setPageNum(String.valueOf(pageNum));
        request.setWhereMap(whereMap);

        newsModel.getComments(request, new ActivityResultDisposer<CommentDataEntity>() {
            @Override
            public void onSuccess(CommentDataEntity commentDataEntity) {
                CommentList commentList = commentDataEntity.getArticleList();
                List<CommentEntity> datas = commentList.getList();

                isHasNextPage = commentList.isHasNextPage();

                // The page number moves forward only when there is a next page, so after the last
                // page a refresh is needed to request anything again; for example page 1 with more
                // pages sets it to 2.
                if (isHasNextPage) {
                    pageNum++;
                }

                // A refresh replaces the list and takes the total from the server, while later
                // pages are appended and leave the total as it is.
                if (isRefresh) {
                    totalCount = commentList.getTotal();
                    mCommentTitle.setText("评论" + "(" + totalCount + ")");
                    mCommentsAdapter.setNewData(datas);
                } else {
                    mCommentsAdapter.addNewData(datas);
                }

                if (!isHasNextPage) {
                    mCommentsAdapter.setEnd();
                }
            }
        });

    }

    /**
     * Non-null only while a comment popup exists; dismissPopup and the toggle branch reset it to
     * null.
     */
    private CommentPopupWindow popupWindow;

    // 展示发表评论界面
    private void showCommentPopupWindow() {
        // Calling this while the popup shows closes it, so the comment button works as a toggle.
        View view = View.inflate(this, R.layout.comment_dialog_layout, null);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            popupWindow = new CommentPopupWindow(this);
            // 设置PopupView的宽度
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置PopupView的高度
            popupWindow.setHeight((int) mRes.getDimension(R.dimen.news_detail_pop_window));
            // 设置PopupView的背景
            popupWindow.setBackgroundDrawable(
                    mRes.getDrawable(R.drawable.shape_pop_comment_background));
            // 设置是否可以获取焦点
            popupWindow.setFocusable(true);
            // 键盘弹出时调整布局大小
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 设置PopupView的内容
            popupWindow.setContentView(view);
            // 设置是否限制在屏幕范围内
            popupWindow.setClippingEnabled(true);
            // 设置点击外部可关闭
            popupWindow.setOutsideTouchable(true);

            final EditText text = (EditText) view.findViewById(R.id.comment_dialog_edit_text);
            // 设置获取键盘焦点
            text.setFocusable(true);
            text.setFocusableInTouchMode(true);
            // The edit text is handed to the popup through setViewToken.
            popupWindow.setViewToken(text);

            text.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back is handled on key-up inside the edit text, so it closes the popup
                    // without also leaving the screen.
                    if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                        dismissPopup();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            ((TextView) view.findViewById(R.id.comment_dialog_cancel)).setOnClickListener(v -> {
                hideSoftKeyBoard(text);
                dismissPopup();
            });

            ((TextView) view.findViewById(R.id.comment_dialog_send)).setOnClickListener(v -> {
                // Input is trimmed first, so whitespace-only text counts as empty, and the
                // 100-character limit applies to the trimmed text.
                String comment = text.getText().toString().trim();

                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.textToast(this, "请输入内容");
                    return;
                }

                if (comment.length() > 100) {
                    ToastUtil.textToast(this, "字数超过限制");
                    return;
                }

                CommentEntity param = new CommentEntity();
                param.setArticleId(article.getId());
                try {
                    // The comment is URL-encoded as UTF-8 before being sent.
                    param.setContent(URLEncoder.encode(comment, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                newsModel.addComment(param, new ActivityResultDisposer<CommentResult>() {
                    @Override
                    public void onSuccess(CommentResult o) {
                        // The posted comment from the server is added to the list, and the popup
                        // closes only on success, so a failed post keeps the text in place.
                        mCommentsAdapter.addMyComment(o.getCmsComment());
                        dismissPopup();
                    }
                });
            });

            // Anchored to the bottom of the root view; with focus and adjust-resize set above, the
            // popup sits above the keyboard.
            popupWindow.showAtLocation(findViewById(R.id.root_view),
                    Gravity.BOTTOM, 0, 0);
            text.requestFocus();

            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // toggleSoftInput brings up the keyboard for the edit text that has just requested
                // focus.
                inputMethodManager.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Nulls the field after dismissing, so the next showCommentPopupWindow builds a fresh popup
     * instead of closing it.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
