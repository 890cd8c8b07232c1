/*
 * Shows a paged, pull-to-refresh list of articles for one column, fetched through
 * BranchConstructionModel with a fixed category code in the request filter. A refresh resets
 * paging to page 1 and replaces the adapter data, while a load-more asks for the current pageNum
 * and appends. pageNum and isHasNextPage are the shared paging state: pageNum advances only when
 * the response reports another page, and once no page remains, load-more gestures just close the
 * footer. Three local broadcasts for praise, collect and hit changes are passed on to the adapter
 * so the rows on screen stay current.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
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
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.receiver.CollectBroadcastReceiver;
import com.galtebex.luzhou.receiver.NewsHitReceiver;
import com.galtebex.luzhou.receiver.PraiseBroadcastReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

public class OpenPartyFragment extends BaseFragment implements PraiseBroadcastReceiver.PraiseBroadcastCallback, CollectBroadcastReceiver.CollectBroadcastCallback, NewsHitReceiver.NewsHitCallback{
    public static final String MODULE_NAME = "党务公开";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept as a string because PageRequest takes its page size as text; each request asks for 10
     * items.
     */
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsListAdapter mAdapter;
    /**
     * Page number the next request will ask for; starts at 1, is reset to 1 by every refresh and
     * is incremented only after a response reports a further page.
     */
    private int pageNum = 1;
    private String mParam1;
    private String mParam2;
    private BranchConstructionModel mBranchModel;
    /**
     * Copied from the last response; while false, load-more sends no request.
     */
    private boolean isHasNextPage = true;

    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    private NewsHitReceiver hitReceiver;

    public OpenPartyFragment() {
    }

    public static OpenPartyFragment newInstance(String param1, String param2) {
        OpenPartyFragment fragment = new OpenPartyFragment();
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
    }

    @Override
    public void initView() {
        mBranchModel = new BranchConstructionModel();
        initListView();
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // Each receiver gets this fragment as its callback; registerBroadcast below uses these
        // fields, so they must be set before registration.
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Each receiver listens to one local action string, so a sender must use exactly these
        // actions for the adapter to update.
        IntentFilter filter = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, filter);
        IntentFilter collectFilter = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, collectFilter);
        IntentFilter hitFilter = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver, hitFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Unregisters the same three instances that registerBroadcast added.
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
    }

    @Override
    public void onPraiseReceived() {
        // The adapter updates its own row state; this fragment only relays the event.
        mAdapter.updatePraise();
    }

    @Override
    public void onCollectReceived(int isCollect) {
        // isCollect is passed through unchanged for the adapter to interpret.
        mAdapter.updateCollect(isCollect);
    }

    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        // Divider drawable and padding come from resources; the padding dimension is truncated to
        // whole pixels.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        // The adapter's title is the module name followed by "详情".
        mAdapter.setTitle(MODULE_NAME + "详情");
        // 代表是哪个栏目的新闻，1：党务公开
        mAdapter.setNewsSecondType(1);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Same guard as at the top of getNews; in either place the load-more footer is
                // closed when no page remains.
                if (isHasNextPage)
                    getNews(false);
                else
                    closeRefreshLayout();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNews(true);
            }
        });
        // The first load runs as a refresh, so page 1 replaces whatever the adapter holds.
        getNews(true);
    }

    private void getNews(final boolean isRefresh) {
        // A load-more after the last page only closes the indicator and skips the request.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        // A refresh restarts paging, so a list whose pages ran out can be loaded again.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest data = new PageRequest();
        data.setPageNum(String.valueOf(pageNum));
        data.setPageSize(PAGE_SIZE);
        HashMap<String, String> map = new HashMap<>();
        //目录分类：06 为党务
        map.put("code", "06");
        data.setWhereMap(map);
        mBranchModel.getOpenParty(data, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity result) {
                ArticleList articleList = result.getArticleList();
                List<CmsArticle> list = articleList.getList();
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage)
                    pageNum++;
                // A refresh replaces the list and a load-more appends, so pages appear in the
                // adapter in the order their responses arrive.
                if (isRefresh)
                    mAdapter.setNewData(list);
                else
                    mAdapter.addItems(list);
            }

            @Override
            public void onComplete() {
                closeRefreshLayout();
            }
        });
    }

    /**
     * Finishes only the indicators that are running, so it can be called when neither refresh nor
     * load-more is active.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_open_party;
    }
}
