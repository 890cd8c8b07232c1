/*
 * Shows one unpaged list of news articles for a single category code, always loading the first
 * page of ten items. initView builds the RecyclerView with a NewsListAdapter and a pull-to-refresh
 * listener, then calls getNews. Each refresh and each login event reloads that same first page.
 * Three local broadcast receivers pass praise, collect and hit events to the adapter, so items
 * update without a reload. Pending requests are handed to model.cancel in onDestroy.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.base.BaseFragment;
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

public class NewsAggregationPageFragment extends BaseFragment implements PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback,NewsHitReceiver.NewsHitCallback{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.news_aggregation_page_news)
    RecyclerView recyclerView;

    /**
     * Bundle key for the category code. getNews sends this code as the "code" filter of every
     * request.
     */
    private static final String ARG_PARAM1 = "news_code";
    private static final String ARG_PARAM2 = "param2";
      /**
       * Kept as a String because PageRequest takes string page values. Together with the fixed
       * page number "1", each load asks for only the first ten-item page.
       */
      private static final String PAGE_SIZE = "10";
    private String mNewsCode;
    private String mParam2;

    private NewsModel model;
    private NewsListAdapter mAdapter;

    //广播接收
    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;


    public static NewsAggregationPageFragment newInstance(String param1, String param2) {
        NewsAggregationPageFragment fragment = new NewsAggregationPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate because registerBroadcast passes these fields to
        // localBroadcastManager, so they must exist before it runs.
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        super.onCreate(savedInstanceState);
        // Without arguments, mNewsCode stays null and is sent as a null "code" value, which
        // HashMap accepts.
        if (getArguments() != null) {
            mNewsCode = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        model = new NewsModel();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);

        // getDimension returns a float pixel size; casting it to int truncates it, giving the
        // divider inset.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));

        recyclerView.setLayoutManager(manager);
        mAdapter = new NewsListAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);


        // Pull-to-refresh runs the same first-page load as the initial call. The lambda parameter
        // shadows the field but is the same layout.
        refreshLayout.setOnRefreshListener(refreshLayout -> getNews());

        getNews();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // These action strings must match the ones the senders broadcast. Each receiver registered
        // here is removed in unRegisterBroadcast, so the two methods must stay paired.
        IntentFilter praise = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, praise);
        IntentFilter collect = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, collect);
        IntentFilter hit = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver,hit);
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
        // A login does not update the adapter in place; it triggers a full first-page reload.
        getNews();
    }

    @Override
    public void onPraiseReceived() {
        // The broadcast callbacks only touch the adapter, so they rely on initView having already
        // created mAdapter.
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

    private void getNews(){
        HashMap<String, String> map = new HashMap<>();
        map.put("code", mNewsCode);
        PageRequest request = new PageRequest();
        request.setPageNum("1");
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(map);
        model.getNews(request, new FragmentResultDisposer<NewsDataEntity>(){

            @Override
            public void onSuccess(NewsDataEntity data) {
                // A null or empty list is ignored, so a refresh that returns nothing keeps the
                // articles already shown. Only a non-empty result switches the adapter to
                // aggregation mode and gives it the code.
                List<CmsArticle> list =   data.getArticleList().getList();
                if(list != null && list.size() > 0){
                    mAdapter.setAggregationPage();
                    mAdapter.setNewData(list);
                    mAdapter.setNewsCode(mNewsCode);
                }

            }

            @Override
            public void onComplete() {
                // The refresh indicator is stopped here rather than in onSuccess, so it is cleared
                // even when the list was left unchanged.
                super.onComplete();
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
     * The layout returned here must contain the refreshLayout and news_aggregation_page_news ids,
     * because the view binding requires both.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news_aggregation_page;
    }
}
