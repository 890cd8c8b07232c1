/*
 * Shows a paged news list for one category code, with pull-to-refresh and load-more. initListView
 * sets up the RecyclerView and NewsListAdapter and starts the first load. getNews builds a
 * ten-item page request, then either replaces or appends the adapter data. pageNum and
 * isHasNextPage are shared by the listener, getNews and its callback, and carry the paging state
 * between calls. Praise, collect and hit broadcasts update the adapter in place, while a login
 * event reloads from page one.
 */
package com.galtebex.luzhou.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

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
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.receiver.CollectBroadcastReceiver;
import com.galtebex.luzhou.receiver.NewsHitReceiver;
import com.galtebex.luzhou.receiver.PraiseBroadcastReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * Use the {@link NewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewsFragment extends BaseFragment implements PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback, NewsHitReceiver.NewsHitCallback {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Bundle key for the category code. The code is passed to the adapter and sent as the "code"
     * filter of each request.
     */
    private static final String NEWS_CODE = "news_code";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Number of items asked for per page, sent as a string.
     */
    private static final String PAGE_SIZE = "10";
    private String mNewsCode;
    private String mParam2;

    //分页
    private int pageNum = 1;
    /**
     * pageNum is the next page to request and starts at 1. isHasNextPage is overwritten by each
     * response, and a refresh resets both values.
     */
    private boolean isHasNextPage = true;

    private NewsModel model;
    private NewsListAdapter mAdapter;

    //广播接收
    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance(String param1, String param2) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_CODE, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate because registerBroadcast passes these fields to
        // localBroadcastManager, so they must exist first.
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNewsCode = getArguments().getString(NEWS_CODE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        model = new NewsModel();
    }

    @Override
    public void initView() {
        initListView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Here pending requests are cancelled on detach, not in onDestroy.
        model.cancel();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter praise = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, praise);
        IntentFilter collect = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, collect);
        IntentFilter hit = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver, hit);
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        // A login reloads from page one, replacing the whole list.
        getNews(true);
    }

    @Override
    public void onPraiseReceived() {
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(int code) {
        mAdapter.updateCollect(code);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);

        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));

        recyclerView.setLayoutManager(manager);
        mAdapter = new NewsListAdapter(mCtx);
        // setTitle is called only for a non-empty param2. Tabs created by NewsDynamicFragment pass
        // "", so their adapter gets no title.
        mAdapter.setNewsCode(mNewsCode);
        if (!TextUtils.isEmpty(mParam2)) mAdapter.setTitle(mParam2);
        recyclerView.setAdapter(mAdapter);


        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Once the last page has loaded, load-more only stops the indicator.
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

        getNews(true);
    }

    private void getNews(boolean isRefresh) {
        // A load-more past the last page just stops the indicator and returns. A refresh always
        // proceeds and first resets the paging state.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("code", mNewsCode);
        PageRequest request = new PageRequest();
        // Example: the first load sends page 1, and a response with hasNextPage true moves pageNum
        // to 2. If the next response reports no further page, pageNum stays 2 and load-more stops
        // until a refresh.
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(map);

        model.getNews(request, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity data) {
                ArticleList articleList = data.getArticleList();
                List<CmsArticle> list = articleList.getList();
                // pageNum advances only when the server reports another page, so it always names
                // the page to fetch next.
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage) pageNum++;
                // isRefresh is captured from the call that started this request: a refresh
                // replaces the list and a load-more appends to it.
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                // Both indicators are closed in onComplete, not in onSuccess.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each state is checked separately, so a refresh and a load-more indicator can both be stopped
     * in one call.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }


    /**
     * The layout returned here must contain the refreshLayout and recyclerView ids that the view
     * binding requires.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news;
    }
}
