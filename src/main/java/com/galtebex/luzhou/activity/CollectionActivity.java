/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more. initView
 * builds the toolbar and the list, then getMessage(true) fetches page one through UserModel. Each
 * later load-more asks for the next page, while pageNum and isHasNextPage track how far paging has
 * got. A successful response either replaces or extends the adapter's items, and onComplete stops
 * whichever refresh or load-more indicator is spinning. While the receiver is registered, a local
 * COLLECT broadcast removes the adapter's current item, so the list follows changes made
 * elsewhere.
 */
package com.galtebex.luzhou.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.news.ArticleList;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.receiver.CollectBroadcastReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.List;

public class CollectionActivity extends BaseActivity
        implements CollectBroadcastReceiver.CollectBroadcastCallback {

    /**
     * 每页数量
     */
    private static final String PAGE_SIZE = "10";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private NewsListAdapter mAdapter;

    private UserModel userModel;

    /**
     * 1-based number of the next page to request. It is reset to 1 on refresh and advanced only
     * after a response reports that another page follows.
     */
    private int pageNum = 1;

    /**
     * The last hasNextPage value from the server. While it is false, load-more closes its
     * indicator without sending a request.
     */
    private boolean isHasNextPage = true;

    private CollectBroadcastReceiver collectReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so the receiver is already set for any base-class call made
        // during that call, such as registerBroadcast.
        collectReceiver = new CollectBroadcastReceiver(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        userModel = new UserModel();

        initToolBar();

        initList();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();

        IntentFilter intentFilter = new IntentFilter("intent.local.action.COLLECT");
        // Listens only for the "intent.local.action.COLLECT" action on the local broadcast
        // manager; unRegisterBroadcast removes this same receiver instance.
        localBroadcastManager.registerReceiver(collectReceiver, intentFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();

        localBroadcastManager.unregisterReceiver(collectReceiver);
    }

    /**
     * Called for each COLLECT broadcast; it drops the adapter's current item in place rather than
     * reloading the page.
     */
    @Override
    public void onCollectReceived(int articleId) {
        // remove
        mAdapter.removeCurrent();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    public void onDestroy() {
        // Cancels through the model before the base teardown runs.
        userModel.cancel();
        super.onDestroy();
    }

    private void initList() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);

        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);

        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Checked here as well as in getMessage; either way, the load-more spinner is
                // closed when no page is left.
                if (isHasNextPage) {
                    getMessage(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessage(true);
            }
        });

        // The first load runs as a refresh, so page 1 is requested and replaces the adapter's
        // data.
        getMessage(true);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void getMessage(final boolean isRefresh) {
        // A refresh is always allowed; only load-more stops once the last page has been reached.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }

        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }


        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        // Every request asks for 10 items, and the size is passed as a string because PageRequest
        // takes strings.
        pageRequest.setPageSize(PAGE_SIZE);
        userModel.getCollection(pageRequest, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity newsDataEntity) {
                ArticleList articleList = newsDataEntity.getArticleList();
                List<CmsArticle> newsList = articleList.getList();

                // Trace: a refresh asks for page "1". If the response says more pages exist,
                // pageNum becomes 2 and the next load-more asks for "2". If not, pageNum stays
                // where it is and later load-mores send no request.
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }

                if (isRefresh) {
                    mAdapter.setNewData(newsList);
                } else {
                    mAdapter.addItems(newsList);
                }
            }

            @Override
            public void onComplete() {
                // Runs after the request ends and closes the indicator opened by whichever gesture
                // started it.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each state is checked separately because a refresh and a load-more have different finish
     * calls; with neither active, nothing happens.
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
