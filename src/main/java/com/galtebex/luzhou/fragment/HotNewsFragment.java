/*
 * Shows a paged, pull-to-refresh list of news articles in a RecyclerView and reloads it when the
 * network state changes. initView sets up the list and makes the first request. Pull-down and
 * load-more gestures on the SmartRefreshLayout call getNews with refresh true or false. getNews
 * sends a PageRequest through NewsModel, and its callback updates the shared pageNum and
 * isHasNextPage fields, replaces or appends adapter data, and closes whichever loading indicator
 * is active. A NetworkConnectionChangedReceiver, created in initReceiver and registered for
 * connectivity and Wi-Fi actions, calls back into onNetworkChanged to reload from page one.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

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

public class HotNewsFragment extends BaseFragment implements NetworkConnectionChangedReceiver.NetworkChangedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sent as a string in every PageRequest, so each page asks for ten articles.
     */
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String mParam1;
    private String mParam2;
    private AnnouncementModel model;
    private NewsListAdapter mAdapter;
    private BannerModel bannerModel;
    private NewsModel newsModel;
    private NetworkConnectionChangedReceiver networkReceiver;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and advanced only after a
     * successful response that reports another page.
     */
    private int pageNum = 1;
    /**
     * Cleared when the server reports no further page, which stops load-more early; set back to
     * true on every refresh.
     */
    private boolean isHasNextPage = true;

    public HotNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HotNewsFragment.
     */
    public static HotNewsFragment newInstance(String param1, String param2) {
        HotNewsFragment fragment = new HotNewsFragment();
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
        Log.e("onCreate: ", "1");
        bannerModel = new BannerModel();
        newsModel = new NewsModel();
    }

    @Override
    public void initView() {
        model = new AnnouncementModel();
        initFlipper();
        initListView();
        Log.e("onCreate: ", "2");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Listens for general connectivity changes plus Wi-Fi state and Wi-Fi network changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Uses the receiver built in initReceiver, so that method must already have run.
        mCtx.registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Must pair with registerBroadcast, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        mCtx.unregisterReceiver(networkReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        networkReceiver = new NetworkConnectionChangedReceiver(this);
    }

    @Override
    public void onNetworkChanged() {
        // Any connectivity change reloads from the first page and replaces the current list.
        initFlipper();
        getNews(true);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_type_news;
    }

    private void initFlipper() {

    }

    /**
     * Needs the bound recyclerView and refreshLayout, and ends by loading page one so the list
     * fills without user action.
     */
    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(
                mRes.getDrawable(
                        R.drawable.recycler_view_item_divider
                ), (int)mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last page was already reached, no request is made, but the load-more
                // animation is still finished so the footer does not keep spinning.
                if (isHasNextPage) {
                    getNews(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNews(true);
            }
        });
        getNews(true);
    }


    /**
     * Loads one page. With isRefresh true it restarts at page 1 and replaces the list; with false
     * it appends the next page. The guard repeats the load-more check so no caller can request
     * past the last page.
     */
    private void getNews(boolean isRefresh) {
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        HashMap<String, String> whereMap = new HashMap<>();
        // Fixed filter sent with every request under the key code.
        whereMap.put("code", "010101");

        // Captured before the asynchronous call so the callback advances from the page actually
        // requested, even if pageNum changes meanwhile. For example, requesting page 2 that
        // reports a next page sets pageNum to 3.
        final int requestedPage = pageNum;
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(requestedPage));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);

        newsModel.getNews(request, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity newsDataEntity) {
                ArticleList articleList = newsDataEntity.getArticleList();
                List<CmsArticle> result = articleList.getList();
                isHasNextPage = articleList.isHasNextPage();
                // When no next page exists, pageNum keeps its value, and later load-more attempts
                // are stopped by isHasNextPage instead.
                if (isHasNextPage) {
                    pageNum = requestedPage + 1;
                }
                if (isRefresh) {
                    mAdapter.setNewData(result);
                } else {
                    mAdapter.addItems(result);
                }
            }

            @Override
            public void onComplete() {

                // Stops the refresh or load-more indicator once the request finishes.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Checks both indicators separately because either a pull-down refresh or a load-more may be
     * in progress. Only the active one is finished.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

}
