/*
 * Loads a paged list of news articles, filtered by one fixed code, into a pull-to-refresh list and
 * reloads from the first page whenever the network receiver reports a change. Two fields hold the
 * paging state that all loads share: pageNum is the next page to request and isHasNextPage says
 * whether the server reported more. A refresh resets both, a load-more asks for pageNum, and a
 * successful response moves pageNum forward only when the server says another page exists.
 * initReceiver creates the network receiver, and it has to run before registerBroadcast registers
 * that receiver with the context.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import java.util.Map;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link BasedNewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BasedNewsFragment extends BaseFragment implements NetworkConnectionChangedReceiver.NetworkChangedListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * It is kept as a string because PageRequest takes its page size as text, so every request
     * asks for 10 items.
     */
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String mParam1;
    private String mParam2;
    private BannerModel bannerModel;
    private NewsModel newsModel;
    private NewsListAdapter mAdapter;
    private AnnouncementModel model;
    /**
     * The page number starts at 1 and getNews sets it back to 1 on every refresh.
     */
    private int pageNum = 1;
    /**
     * The value comes from each successful response, and while it is false a load-more only closes
     * the indicator and sends no request.
     */
    private boolean isHasNextPage = true;                                                                                                                                                   // 是否还有下一页

    // 网络发生变化(如连接上网络、断开网络、wifi信号刷新等)
    private NetworkConnectionChangedReceiver networkReceiver;

    public BasedNewsFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the argument bundle, and onCreate reads them back from there under
     * the same keys.
     */
    public static BasedNewsFragment newInstance(String param1, String param2) {
        BasedNewsFragment fragment = new BasedNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the empty constructor and not through
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        bannerModel = new BannerModel();
        newsModel = new NewsModel();
    }

    @Override
    public void initView() {
        model = new AnnouncementModel();
        initFlipper();
        initListView();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_type_news;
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
     * The receiver is registered for three separate actions, so more than one of them can reach
     * the receiver for a single change of connectivity.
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
        // Android throws IllegalArgumentException when it unregisters a receiver that was never
        // registered, so this call relies on registerBroadcast having run first.
        mCtx.unregisterReceiver(networkReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        networkReceiver = new NetworkConnectionChangedReceiver(this);
    }

    /**
     * A network change always reloads from page one, and the list contents are replaced rather
     * than added to.
     */
    @Override
    public void onNetworkChanged() {
        initFlipper();
        getNews(true);
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last page has been reached, the load-more indicator still has to be
                // stopped, or it would keep spinning.
                if (isHasNextPage) {
                    // 还有下一页则加载下一页数据
                    getNews(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新恢复页码至第一页
                getNews(true);
            }
        });

        // 初始化加载一次进行刷新数据
        getNews(true);
    }

    private void initFlipper() {

    }

    /**
     * Example: a refresh sets pageNum to 1, and a response with hasNextPage true sets it to 2. The
     * next load-more then requests page 2. If that response says there are no more pages, pageNum
     * stays at 2 and later load-mores only close the indicator.
     */
    private void getNews(boolean isRefresh) {
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }

        if (isRefresh) {
            // 刷新则获取第一页
            pageNum = 1;
            isHasNextPage = true;
        }

        Map<String, String> whereMap = new HashMap<>();
        whereMap.put("code", "010103");
        // The page number is copied into a final local so the callback can work out the next page
        // from the page this request actually asked for, not from whatever pageNum holds when the
        // response arrives.
        final int requestedPage = pageNum;
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(requestedPage));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);

        newsModel.getNews(request, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity newsDataEntity) {
                // The response is expected to carry an article list, because it is dereferenced
                // here with no null check.
                ArticleList data = newsDataEntity.getArticleList();
                List<CmsArticle> allData = data.getList();

                isHasNextPage = data.isHasNextPage();
                if (isHasNextPage) {
                    pageNum = requestedPage + 1;
                }

                // A refresh replaces the adapter's rows with page one, and a load-more adds the
                // new page after the rows already shown.
                if (isRefresh) {
                    mAdapter.setNewData(allData);
                } else {
                    mAdapter.addItems(allData);
                }
            }

            @Override
            public void onComplete() {
                // The indicators are stopped in onComplete and not in onSuccess.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each indicator is checked on its own state, so only the refresh or load-more animation that
     * is actually running gets finished.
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
