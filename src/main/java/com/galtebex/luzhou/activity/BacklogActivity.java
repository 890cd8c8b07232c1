/*
 * Shows the user's pending items in a vertical list and announces how many there are. initView
 * sets up the toolbar, creates the model, and builds the list, which starts the first fetch; it
 * then hooks up pull-to-refresh. Each fetch goes through the model's getBacklog with a callback
 * that broadcasts the count locally, replaces the adapter data and, on completion, stops the
 * refresh spinner. The model and adapter must exist before getBacklogList runs, and the order in
 * initView ensures this.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.BacklogAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.branch.Backlog;
import com.galtebex.luzhou.entity.branch.BacklogResult;
import com.galtebex.luzhou.model.BranchConstructionModel;

import java.util.List;

public class BacklogActivity extends BaseActivity {

    /**
     * Extra key under which the count travels in the local broadcast; receivers must read it with
     * this same constant.
     */
    public static final String KEY_BACKLOG_COUNT = "key_backlog_count";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BacklogAdapter mAdapter;

    private BranchConstructionModel model;

    @Override
    public void initView() {
        initToolBar();
        // Created before initList because initList immediately fetches through it.
        model = new BranchConstructionModel();

        initList();

        initRefresh();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new BacklogAdapter(this);
        recyclerView.setAdapter(mAdapter);

        getBacklogList();
    }

    private void getBacklogList() {
        model.getBacklog(new ActivityResultDisposer<BacklogResult>() {
            @Override
            public void onSuccess(BacklogResult result) {
                if (result != null){
                    // 待办数量
                    int count = result.getCount();
                    // The count is broadcast before the list is checked, so listeners receive it
                    // even when the list is null and the screen stays unchanged.
                    Intent intent = new Intent("intent.local.BACKLOG_REFRESHED");
                    intent.putExtra(KEY_BACKLOG_COUNT, count);
                    localBroadcastManager.sendBroadcast(intent);

                    // 待办内容
                    List<Backlog> list = result.getList();
                    // A null list leaves the previously shown items in place rather than clearing
                    // them.
                    if (list != null){
                        mAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onComplete() {
                // The base completion handling runs first, then the spinner is stopped for this
                // request.
                super.onComplete();
                closeRefresh();
            }
        });
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                    R.color.color_text_send,
                    R.color.color_announcement_badge);
            // 下拉刷新
            refreshLayout.setOnRefreshListener(() -> {
                // Without a stored token no request is made, and the spinner is closed right away
                // so it does not keep spinning.
                if (!TextUtils.isEmpty(preferences.getToken())){
                    getBacklogList();
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        // Resets only while spinning; the first load is started from initList, not by a pull, so
        // the spinner need not be showing when onComplete arrives.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_backlog;
    }
}
