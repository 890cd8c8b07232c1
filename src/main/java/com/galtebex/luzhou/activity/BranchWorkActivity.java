/*
 * Shows a paged, sortable list of branch-work articles with a filter drawer on the right. initView
 * sets up the toolbar, drawer, search entry, scope and sort toggles, filter buttons and list, and
 * setting up the list triggers the load of page 1. Every load goes through getNews with a request
 * that getParams_2 builds from the shared currentStatus, typeStr and scopeStr. Sort toggles,
 * pull-to-refresh, load-more and the confirm button therefore all reuse the same filter state.
 * Local broadcasts for praise, collect, hit and comment events are passed to the list adapter so
 * shown rows update in place.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CategoryTaskAdapter;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.branch.BranchWorkTypeResult;
import com.galtebex.luzhou.entity.course.DictionaryType;
import com.galtebex.luzhou.entity.news.ArticleList;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.receiver.CollectBroadcastReceiver;
import com.galtebex.luzhou.receiver.CommentReceiver;
import com.galtebex.luzhou.receiver.NewsHitReceiver;
import com.galtebex.luzhou.receiver.PraiseBroadcastReceiver;
import com.galtebex.luzhou.view.ItemDivider;
import com.galtebex.luzhou.view.ToggleCheckBox;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BranchWorkActivity extends BaseActivity implements PraiseBroadcastReceiver.PraiseBroadcastCallback
        , CollectBroadcastReceiver.CollectBroadcastCallback
        , NewsHitReceiver.NewsHitCallback
        , CommentReceiver.CommentReceivedListener {

    // 排序状态
    private static final int TIME_DOWN = 0;
    /**
     * getParams_2 maps each sort state to a key and a direction: TIME_* use create_date, HOT_* use
     * hot_point, *_DOWN sends direction 0 and *_UP sends 1.
     */
    private static final int TIME_UP = 1;
    private static final int HOT_DOWN = 2;
    private static final int HOT_UP = 3;

    /**
     * Sent as the page size with every request; getNews sets it together with the current page
     * number.
     */
    private static final String PAGE_SIZE = "10";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    /**
     * DrawerLayout
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * 右侧角 筛选界面
     */
    @BindView(R.id.drawer_layout_branch_work)
    LinearLayout mLayoutBranchWorkFilter;

    @BindView(R.id.branch_work_type_tag_group)
    TagFlowLayout mBranchWorkType;

    @BindView(R.id.branch_work_scope_tag_group)
    TagFlowLayout mBranchWorkScope;

    @BindView(R.id.branch_work_btn_reset)
    Button mBtnReset;

    @BindView(R.id.branch_work_btn_confirm)
    Button mBtnConfirm;

    /**
     * 搜索区域
     */
    @BindView(R.id.branch_work_search_layout)
    LinearLayout mLayoutSearch;

    @BindView(R.id.branch_work_btn_filtrate)
    TextView mBtnFiltrate;

    @BindView(R.id.branch_work_toggle_time)
    ToggleCheckBox mToggleTime;

    @BindView(R.id.branch_work_toggle_hot)
    ToggleCheckBox mToggleHot;

    /**
     * Holds only the local scope entry built in initScope; the confirm handler reads it by
     * selected tag position.
     */
    private List<DictionaryType> scopes;

    private BranchConstructionModel mBranchModel;

    /**
     * Next page to request; getNews resets it to 1 on refresh and advances it only when a response
     * reports another page.
     */
    private int pageNum = 1;

    /**
     * Set from each response; while false, load-more just closes its animation until a refresh
     * sets it back to true.
     */
    private boolean isHasNextPage = true;

    private NewsListAdapter mAdapter;

    /**
     * Last sort picked by a toggle; it starts at TIME_DOWN, so the first load sorts by create_date
     * with direction 0.
     */
    private int currentStatus = TIME_DOWN;

    private CollectBroadcastReceiver collectReceiver;
    private PraiseBroadcastReceiver praiseReceiver;
    private NewsHitReceiver hitReceiver;
    private CommentReceiver commentReceiver;

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_work;
    }

    @Override
    public void initView() {

        mBranchModel = new BranchConstructionModel();
        initToolBar();

        initDrawerLayout();  // 筛选界面

        initSearch();  // 搜索事件

        initScope();  // 范围

        initToggle();  // 时间和热度

        getCondition();

        initListView();
    }

    @Override
    protected void initReceiver() {
        // The receivers are created here so that registerBroadcast has instances to register and
        // unRegisterBroadcast removes those same instances.
        super.initReceiver();
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        commentReceiver = new CommentReceiver(this);
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // Each filter matches only intents sent with exactly this action string, so senders
        // elsewhere must use the same values.
        IntentFilter praiseFilter = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, praiseFilter);
        IntentFilter collectFilter = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, collectFilter);
        IntentFilter newsHitFilter = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver, newsHitFilter);
        IntentFilter commentFilter = new IntentFilter("intent.local.NEWS_COMMENT");
        localBroadcastManager.registerReceiver(commentReceiver, commentFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
        localBroadcastManager.unregisterReceiver(commentReceiver);
    }

    @Override
    public void onPraiseReceived() {
        // These callbacks use mAdapter, which initListView creates.
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(int position) {
        mAdapter.updateCollect(position);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    @Override
    public void onCommentReceived(boolean hasComment) {
        mAdapter.updateCommentCount(hasComment);
    }

    // 按钮事件 Drawer 筛选界面
    @OnClick(R.id.branch_work_btn_filtrate)
    public void disposeDrawer() {
        // Toggles the filter panel; the confirm handler also calls this to close it after applying
        // filters.
        if (drawerLayout.isDrawerOpen(mLayoutBranchWorkFilter)) {
            drawerLayout.closeDrawer(mLayoutBranchWorkFilter);
        } else {
            drawerLayout.openDrawer(mLayoutBranchWorkFilter);
        }
    }

    private void initScope() {
        // The scope list has one local entry with only a display name set; the type list, by
        // contrast, comes from the server in getCondition.
        scopes = new ArrayList<>();
        DictionaryType type = new DictionaryType();
        type.setDetailName("本支部");
        scopes.add(type);

        // Assigning scopeAdapter here lets resetAdapter and reset restore or clear the scope
        // selection.
        scopeAdapter = new CategoryTaskAdapter(mCtx, scopes);
        mBranchWorkScope.setAdapter(scopeAdapter);
    }

    /**
     * 时间 热度
     */
    private void initToggle() {
        // Each toggle direction stores a sort state and reloads from page 1 with the current
        // filters; the reset callbacks do nothing, so currentStatus keeps the last chosen sort.
        mToggleTime.setOnToggleListener(new ToggleCheckBox.OnToggleListener() {
            @Override
            public void onToggleUp() {
                currentStatus = TIME_UP;
                getNews(true, getParams_2());
            }

            @Override
            public void onToggleDown() {
                currentStatus = TIME_DOWN;
                getNews(true, getParams_2());
            }

            @Override
            public void onToggleReset() {

            }
        });

        mToggleHot.setOnToggleListener(new ToggleCheckBox.OnToggleListener() {
            @Override
            public void onToggleUp() {
                currentStatus = HOT_UP;
                getNews(true, getParams_2());
            }

            @Override
            public void onToggleDown() {
                currentStatus = HOT_DOWN;
                getNews(true, getParams_2());
            }

            @Override
            public void onToggleReset() {

            }
        });
    }

    /**
     * 搜索
     */
    private void initSearch() {
        // Opens SearchActivity with a boolean extra under "key_search_key".
        mLayoutSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("key_search_key", true);
            startActivity(intent);
        });
    }

    private void initListView() {
        //1 为recyclerview 设置布局管理器，通过构造方法
        LinearLayoutManager manager = new LinearLayoutManager(mCtx,
                LinearLayoutManager.VERTICAL, false);

        //为RecyclerView 添加item分隔线
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider)
                , (int) mRes.getDimension(R.dimen.item_divider_padding)));

        //设置布局管理器
        recyclerView.setLayoutManager(manager);

        //3 为Recyclerview 设置适配器
        mAdapter = new NewsListAdapter(mCtx);
        mAdapter.setTitle("支部之窗详情");

        // 设置 新闻的二级
        mAdapter.setNewsSecondType(2);

        recyclerView.setAdapter(mAdapter);

        // Load-more requests the next page only while one exists; pull-to-refresh always starts
        // again at page 1.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isHasNextPage) {
                    getNews(false, getParams_2());
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNews(true, getParams_2());
            }
        });

        // 获取支部之窗的数据
        getNews(true, getParams_2());
    }

    private CategoryTaskAdapter typeAdapter;
    private CategoryTaskAdapter scopeAdapter;
    private List<DictionaryType> types;
    /**
     * Pending tag picks, updated on each tap in the drawer; they take effect only when confirm
     * copies them.
     */
    private Set<Integer> selectedType;
    private Set<Integer> selectedScope;
    /**
     * Confirmed picks that typeStr and scopeStr were built from; the drawer is restored to these
     * when it closes.
     */
    private Set<Integer> trueSelectedType;
    private Set<Integer> trueSelectedScope;

    /**
     * Confirmed filter strings; an empty string means no filter, and getParams_2 then leaves out
     * the matching where entry.
     */
    private String typeStr = "";
    private String scopeStr = "";

    private void initDrawerLayout() {

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Closing the drawer, whether by confirm or otherwise, puts the tag groups back to
                // the confirmed selection.
                resetAdapter();
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    // 重置适配器
    private void resetAdapter() {
        // Picks not confirmed are discarded: each tag group is set back to its confirmed set, or
        // to an empty set if nothing was confirmed yet. The pending field is then made to refer to
        // that same set. An adapter that is still null, such as the type adapter before types
        // load, is skipped.
        if (typeAdapter != null) {
            if (trueSelectedType == null) {
                trueSelectedType = new HashSet<>();
            }
            typeAdapter.setSelectedList(trueSelectedType);
            selectedType = trueSelectedType;
        }

        if (scopeAdapter != null) {
            if (trueSelectedScope == null) {
                trueSelectedScope = new HashSet<>();
            }
            scopeAdapter.setSelectedList(trueSelectedScope);
            selectedScope = trueSelectedScope;
        }
    }

    private void getCondition() {
        // The tag listeners only record the pending selection; nothing reloads until confirm is
        // pressed.
        mBranchWorkType.setOnSelectListener(type -> selectedType = type);

        mBranchWorkScope.setOnSelectListener(scope -> selectedScope = scope);

        mBtnReset.setOnClickListener(view -> reset());

        mBtnConfirm.setOnClickListener(view -> {
            // Confirming promotes the pending picks to the confirmed ones; a group that was never
            // touched stays null and adds no text.
            trueSelectedType = selectedType;
            trueSelectedScope = selectedScope;

            StringBuilder builder = new StringBuilder();
            if (null != trueSelectedType) {
                // Each confirmed position is looked up in types and its detail is appended after a
                // comma, so picks whose details are A and B give ",A,B". The order follows the
                // set's iteration order.
                for (Integer position : trueSelectedType) {
                    DictionaryType type = types.get(position);
                    builder.append(",").append(type.getDetail());
                }
            }
            typeStr = builder.toString();

            builder = new StringBuilder();
            if (null != trueSelectedScope) {
                // 只取第一个选中的范围
                for (Integer position : trueSelectedScope) {
                    builder.append(scopes.get(position).getDetail());
                    break;
                }
            }
            // scopeStr only marks that a scope was chosen; getParams_2 sends the user's dept id
            // instead of this text.
            scopeStr = builder.toString();

            // Closing the drawer here fires onDrawerClosed, which re-applies the sets just
            // confirmed, so the shown selection stays.
            disposeDrawer();

            // The filter icon shows the selected image whenever either filter string is non-empty.
            if (TextUtils.isEmpty(typeStr) && TextUtils.isEmpty(scopeStr)) {
                mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
            } else {
                mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            }

            getNews(true, getParams_2());
        });

        // Types arrive asynchronously, and the type tag group gets an adapter only for a non-empty
        // list. Until then typeAdapter stays null and no type can be picked, which keeps the
        // types.get lookups in the confirm handler in range.
        mBranchModel.getWorkDisplayCate(new ActivityResultDisposer<BranchWorkTypeResult>() {
            @Override
            public void onSuccess(BranchWorkTypeResult result) {
                types = result.getDictionary();

                if (null != types && types.size() > 0) {
                    typeAdapter = new CategoryTaskAdapter(mCtx, types);
                    mBranchWorkType.setAdapter(typeAdapter);
                }
            }
        });
    }

    // 重置
    private void reset() {
        // Clears the pending and confirmed picks, both filter strings, the icon and the tag
        // selections, but does not reload; the next confirm or refresh loads with no filter.
        selectedType = new HashSet<>();
        selectedScope = new HashSet<>();

        trueSelectedType = selectedType;
        trueSelectedScope = selectedScope;

        typeStr = "";
        scopeStr = "";

        mBtnFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);

        if (null != typeAdapter) {
            typeAdapter.setSelectedList(trueSelectedType);
        }

        if (null != scopeAdapter) {
            scopeAdapter.setSelectedList(trueSelectedScope);
        }
    }

    // 获取支部之窗的数据
    private void getNews(final boolean isRefresh, PageRequest params) {
        // Load-more after the last page only stops the animation; a refresh always gets past this
        // check.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }

        // A refresh restarts at page 1 and assumes more pages until the response says otherwise.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        params.setPageNum(String.valueOf(pageNum));
        params.setPageSize(PAGE_SIZE);

        mBranchModel.getWorkDisplay(params, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity newsDataEntity) {
                ArticleList data = newsDataEntity.getArticleList();

                List<CmsArticle> articleList = data.getList();

                // For example, page 1 reporting a next page moves pageNum to 2, so load-more asks
                // for page 2. If the next page is not reported, pageNum stays and later load-mores
                // stop at the guard.
                isHasNextPage = data.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }

                // A refresh replaces the list contents; load-more appends to them.
                if (isRefresh) {
                    mAdapter.setNewData(articleList);
                } else {
                    mAdapter.addItems(articleList);
                }
            }

            @Override
            public void onComplete() {
                // The refresh and load animations are closed here rather than in onSuccess.
                closeRefreshLayout();
            }
        });
    }

    private PageRequest getParams_2() {
        int status = currentStatus;

        HashMap<String, String> whereMap = new HashMap<>();
        PageRequest pageRequest = new PageRequest();

        switch (status) {
            case TIME_DOWN:
                pageRequest.setSortKey("create_date");
                pageRequest.setSortDirection(0);
                break;

            case TIME_UP:
                pageRequest.setSortKey("create_date");
                pageRequest.setSortDirection(1);
                break;

            case HOT_DOWN:
                pageRequest.setSortKey("hot_point");
                pageRequest.setSortDirection(0);
                break;

            case HOT_UP:
                pageRequest.setSortKey("hot_point");
                pageRequest.setSortDirection(1);
                break;
        }

        // Sends the comma-joined type details as "codes", including the leading comma.
        if (!TextUtils.isEmpty(typeStr)) {
            whereMap.put("codes", typeStr);
        }

        // Any non-empty scope selection filters by the user's department id.
        if (!TextUtils.isEmpty(scopeStr)) {
            whereMap.put("deptId", String.valueOf(user.getDeptId()));
        }

        pageRequest.setWhereMap(whereMap);
        return pageRequest;
    }

    private void closeRefreshLayout() {
        // Finishes only the animation that is running, so one method serves both refresh and
        // load-more.
        if (refreshLayout.isRefreshing()) {//刷新动画是否正在进行中
            refreshLayout.finishRefresh();//关闭刷新动画
        }
        if (refreshLayout.isLoading()) {//加载动画是否正在进行中
            refreshLayout.finishLoadmore();//关闭加载动画
        }
    }

    // 设置  Toolbar
    private void initToolBar() {
        // The action bar is set first so that getSupportActionBar can enable the up arrow; tapping
        // navigation finishes the activity.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }


    /**
     * A public static lookup from codes 1 to 4 to label text, filled once when the class loads.
     */
    public static final SparseArray<String> labels = new SparseArray<>(4);

    static {
        labels.put(1, "其他");
        labels.put(2, "党课");
        labels.put(3, "主题党日");
        labels.put(4, "党员大会");
    }

}
