/*
 * Shows a news list for one fixed category, loaded page by page with pull to refresh and load
 * more. getNews builds a paged request through NewsModel and, on success, either replaces or
 * extends the adapter's items; pageNum and isHasNextPage carry the paging position between calls
 * and are reset by every refresh. A network receiver registered through the base fragment's
 * broadcast hooks reloads the first page whenever connectivity or Wi-Fi state changes. The refresh
 * and load-more indicators are closed in one place, whether or not a request was sent.
 */
package com.galtebex.luzhou.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.news.ArticleList;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.AnnouncementModel;
import com.galtebex.luzhou.model.BannerModel;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.receiver.NetworkConnectionChangedReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * 工作交流
 */
public class WorkNewsFragment extends BaseFragment implements NetworkConnectionChangedReceiver.NetworkChangedListener {

    /**
     * Argument keys written by newInstance and read back in onCreate; arguments survive the
     * fragment being recreated by the system.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Kept as a string because PageRequest is given its page values as strings.
     */
    private final static String PAGE_SIZE = "10";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BannerModel bannerModel;
    private AnnouncementModel model;
    private NewsListAdapter mAdapter;
    /**
     * Next page to request, starting at 1; moved forward only after a successful response that
     * reports another page.
     */
    private int pageNum = 1;
    /**
     * Whether the server reported a page after the last one loaded; load more stops when it is
     * false, and refresh sets it back to true.
     */
    private boolean isHasNextPage = true;
    private NewsModel newsModel;
    private NetworkConnectionChangedReceiver networkReceiver;


    public WorkNewsFragment() {

    }


    public static WorkNewsFragment newInstance(String param1, String param2) {
        WorkNewsFragment fragment = new WorkNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        bannerModel = new BannerModel();
        newsModel = new NewsModel();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_type_news;
    }


    @Override
    public void initView() {
        model = new AnnouncementModel();

        initFlipper();
        initListView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
    }

    /**
     * Listens for general connectivity, Wi-Fi on/off and Wi-Fi connection changes; networkReceiver
     * must already be set by initReceiver before this runs.
     */
    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mCtx.registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        mCtx.unregisterReceiver(networkReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        networkReceiver = new NetworkConnectionChangedReceiver(this);
    }

    /**
     * Any of those broadcasts reloads the first page, replacing what the list shows.
     */
    @Override
    public void onNetworkChanged() {
        initFlipper();
        getNews(true);
    }

    @SuppressLint("WrongConstant")
    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, OrientationHelper.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        // Load more with no further page only stops the spinner, so no request is sent.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isHasNextPage) {
                    getNews(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNews(true);
            }
        });
        // First load of page one, once the adapter and listener are in place.
        getNews(true);
    }


    /**
     * 获取新闻
     *
     * @param isRefresh 是否下拉刷新，true-下拉刷新，false-上拉加载更多
     */
    private void getNews(boolean isRefresh) {
        // A refresh always runs, while load more runs only while another page is known to exist; a
        // refresh rewinds to page one before the request is built.
        if (isHasNextPage || isRefresh) {
            if (isRefresh) {
                pageNum = 1;
                isHasNextPage = true;
            }
            HashMap<String, String> map = new HashMap<>();
            // Fixed category code passed as a filter in the request's where map.
            map.put("code", "010102");

            // The page number is captured so the next page is computed from the page this request
            // asked for, not from pageNum as it may stand when the response arrives. Example:
            // requesting page 2 with hasNextPage true leaves pageNum at 3; with false it stays at
            // 2, and later load-more calls only close the indicator.
            final int requestedPage = pageNum;
            PageRequest request = new PageRequest();
            request.setPageNum(String.valueOf(requestedPage));
            request.setPageSize(PAGE_SIZE);
            request.setWhereMap(map);
            newsModel.getNews(request, new FragmentResultDisposer<NewsDataEntity>() {

                @Override
                public void onSuccess(NewsDataEntity newsDataEntity) {
                    ArticleList articleList = newsDataEntity.getArticleList();
                    List<CmsArticle> list = articleList.getList();
                    isHasNextPage = articleList.isHasNextPage();
                    if (isHasNextPage) {
                        pageNum = requestedPage + 1;
                    }
                    // Refresh replaces the list with the new first page; load more appends the new
                    // page below the current items.
                    if (isRefresh) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addItems(list);
                    }
                }

                // Closes whichever indicator is showing once the request finishes.
                @Override
                public void onComplete() {
                    closeRefreshLayout();
                }
            });
        } else {
            closeRefreshLayout();
        }
    }


    /**
     * Checks each state separately, since a call may come from either the refresh or the load-more
     * gesture, and finishes only the one that is active.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private void initFlipper() {
    }
}
