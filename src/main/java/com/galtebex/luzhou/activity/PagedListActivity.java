package com.galtebex.luzhou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.request.PageRequest;

/**
 * A screen of one list (tool_bar, refreshLayout, recyclerView), ten records a page: a pull at the
 * top reloads from page one, a push at the end asks for the next page while there is one.
 */
public abstract class PagedListActivity extends BaseActivity {
    private static final String PAGE_SIZE = "10";

    private SmartRefreshLayout refreshLayout;
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createAdapter());
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                getList(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                getList(true);
            }
        });
        getList(true);
    }

    protected abstract RecyclerView.Adapter<?> createAdapter();

    /** Asks for the page; the answer goes to {@link #showPage}, and {@link #stopLoading} ends the wait. */
    protected abstract void load(PageRequest request, boolean isRefresh);

    protected void getList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        } else if (!isHasNextPage) {
            stopLoading();
            return;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        load(request, isRefresh);
    }

    /** The page has come: the next one is asked for only while the server says there is one. */
    protected void showPage(boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        if (isHasNextPage) pageNum++;
    }

    protected void stopLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
