/*
 * Shows a paged list of articles for the column code received in the "code" extra, and picks the
 * toolbar title from that code. getNews builds a request filtered by the code. Its callback either
 * replaces the adapter data on a refresh or appends to it on a load-more. pageNum and
 * isHasNextPage are shared by the refresh listeners and the callback, and pageNum advances only
 * when a reply reports a further page. initView reads the code before initToolBar, because that
 * method switches on it.
 */
package com.galtebex.luzhou.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.google.gson.Gson;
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
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * 按栏目编码展示的文章列表页面（家乡风采、外出务工政策、在外商会党组织、返乡创业）
 */
public class HomeMemberActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String mParam2;
    /**
     * Column code taken from the launching intent and sent as the "code" filter with every page
     * request.
     */
    private String code;
    private NewsListAdapter mAdapter;
    private NewsModel model;
    /**
     * 当前第几页
     */
    private int pageNum = 1;
    /**
     * 分页加载每次请求条目数
     */
    private static final String PAGE_SIZE = "10";

    /**
     * Set from each reply. While it is false, a load-more only closes the indicator.
     */
    private boolean isHasNextPage = true;
    @Override
    public int setContentViewId() {
        return R.layout.activity_home_member;
    }
    @Override
    public void initView() {
        // The launching intent must supply this extra, because a switch on a null String throws
        // NullPointerException in initToolBar.
        code = getIntent().getStringExtra("code");
        model = new NewsModel();
        initToolBar();
        initListView();
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        if (!TextUtils.isEmpty(mParam2)) {
            mAdapter.setTitle(mParam2);
        }
        recyclerView.setAdapter(mAdapter);
        // Pulling down reloads page 1. Pulling up fetches the next page only while the last reply
        // reported more pages.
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

        getNews(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initToolBar() {
        // Each of the four known codes sets a fixed title. Any other code leaves the toolbar title
        // as it was.
        switch (code) {
            case "011301":
                mToolbar.setTitle("家乡风采");
                break;
            case "011302":
                mToolbar.setTitle("外出务工政策");
                break;
            case "011303":
                mToolbar.setTitle("在外商会党组织");
                break;
            case "011304":
                mToolbar.setTitle("返乡创业");
                break;
        }
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Paging works like this: a refresh resets to page 1. If its reply reports more pages, pageNum
     * becomes 2, and the next load-more requests page 2. A reply reporting no further page leaves
     * pageNum where it is, and the guard then blocks further load-mores.
     */
    private void getNews(final boolean isRefresh) {
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        // Built again on every call, so every page carries the same code filter.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        PageRequest mPageRequest = new PageRequest();
        mPageRequest.setPageNum(String.valueOf(pageNum));
        mPageRequest.setPageSize(PAGE_SIZE);
        mPageRequest.setWhereMap(params);

        model.getNews(mPageRequest, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity newsDataEntity) {
                Log.e("onSuccess: ", new Gson().toJson(newsDataEntity));
                ArticleList pageInfo = newsDataEntity.getArticleList();
                List<CmsArticle> List = pageInfo.getList();
                isHasNextPage = pageInfo.isHasNextPage();
                if (isHasNextPage) {
                    // Advances only when another page exists, so pageNum always holds the next
                    // page to request.
                    pageNum += 1;
                }
                if (isRefresh) {
                    mAdapter.setNewData(List);
                } else {
                    // A load-more appends, which keeps the earlier pages in the list.
                    mAdapter.addItems(List);
                }
            }

            @Override
            public void onComplete() {
                // Finishes whichever indicator, refresh or load-more, is still showing.
                closeRefreshLayout();
            }
        });
    }
}
