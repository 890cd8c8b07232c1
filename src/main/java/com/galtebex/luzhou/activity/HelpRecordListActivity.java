/*
 * Lists the user's department's help records page by page in a pull-to-refresh list, and opens an
 * add screen or a detail screen from it. getHelpRecordList is the single loader. A refresh resets
 * pageNum to 1, replaces the adapter data and remembers its filter in lastWhereMap. A load-more
 * appends the next page using that remembered filter. pageNum and isHasNextPage are shared by the
 * refresh listeners and the request callback, and the page counter only advances after a reply
 * that reports another page. Coming back from the add screen with RESULT_OK reloads the list from
 * the first page.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.HelpRecordAdapter;
import com.galtebex.luzhou.adapter.OnRecyclerViewItemClickListener;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.helprecord.HelpRecord;
import com.galtebex.luzhou.entity.helprecord.HelpRecordResult;
import com.galtebex.luzhou.entity.helprecord.HelpRecordResultList;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.HelpModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * 扶贫记录列表页
 */
public class HelpRecordListActivity extends BaseActivity implements OnRecyclerViewItemClickListener<HelpRecord> {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initListView, with this activity registered as its item click listener.
     */
    private HelpRecordAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 当前第几页
     */
    private int pageNum = 1;

    private static final String PAGE_SIZE = "10";

    /**
     * Overwritten by each server reply. While it is false a load-more is refused, and a refresh
     * sets it back to true before sending.
     */
    private boolean isHasNextPage = true;

    private HelpModel model;

    //上一次whereMap的搜索内容
    private HashMap<String, String> lastWhereMap;

    /**
     * Passed when launching HelpRecordActivity. onActivityResult reloads only when this code
     * returns together with RESULT_OK.
     */
    private final static int REQUEST_CODE = 666;

    @Override
    public int setContentViewId() {
        return R.layout.activity_help_record_list;
    }
    @Override
    public void initView() {
        // model has to exist before initListView, because that method sends the first request
        // straight away.
        initToolBar();
        model = new HelpModel();
        initListView();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_whistle_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Started for a result so that a saved record can trigger a reload of this list.
            ActivityUtil.launchActivity(this, HelpRecordActivity.class, REQUEST_CODE);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Rebuilds the default department filter and reloads from page 1, so the new record
            // shows up.
            getHelpRecordList(true, getListParams());
        }
    }

    @Override
    public void onRecyclerViewItemClicked(HelpRecord t) {
        Intent intent = new Intent(this, HelpRecordDetailActivity.class);
        // The record goes under the key "key_help_record", and the detail screen must read the
        // same key.
        intent.putExtra("key_help_record", t);
        startActivity(intent);
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HelpRecordAdapter(mCtx);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);


        // Pulling down reloads page 1 with a fresh default filter. Pulling up requests the next
        // page with the filter used by the last refresh.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isHasNextPage) {
                    // lastWhereMap stays null until a refresh has been sent, and in that case no
                    // request is made here.
                    if (lastWhereMap != null) {
                        getHelpRecordList(false, lastWhereMap);
                    }
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHelpRecordList(true, getListParams());
            }
        });

        getHelpRecordList(true, getListParams());
    }


    /**
     * Worked example: a refresh whose reply reports a next page leaves pageNum at 2, so the next
     * load-more asks for page 2 with the same filter. If that reply reports no next page, pageNum
     * stays at 2 and later load-mores stop at the guard below.
     */
    private void getHelpRecordList(final boolean isRefresh, HashMap<String, String> params) {
        // A load-more after the last page only closes the indicator and sends nothing.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest mPageRequest = new PageRequest();
        mPageRequest.setPageNum(String.valueOf(pageNum));
        mPageRequest.setPageSize(PAGE_SIZE);
        mPageRequest.setWhereMap(params);
        if (isRefresh) {
            // Only refreshes store the filter, so every appended page is fetched with the filter
            // the list started from.
            this.lastWhereMap = params;
        }

        // Cancels the model's earlier request before this one is sent.
        model.cancel();

        model.getHelpRecordList(mPageRequest, new ActivityResultDisposer<HelpRecordResult>() {
            @Override
            public void onSuccess(HelpRecordResult helpRecordResult) {
                HelpRecordResultList pageInfo = helpRecordResult.getPageInfo();
                List<HelpRecord> List = pageInfo.getList();
                // pageNum moves only when another page exists, so it always holds the number of
                // the next page to fetch.
                isHasNextPage = pageInfo.isHasNextPage();
                if (isHasNextPage) {
                    pageNum += 1;
                }
                if (isRefresh) {
                    mAdapter.setNewData(List);
                } else {
                    mAdapter.addNewItems(List);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever indicator, refresh or load-more, is showing once the request
                // completes.
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each state is checked on its own, so the method can be called from either listener without
     * finishing an indicator that is not running.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }


    private HashMap<String, String> getListParams() {
        HashMap<String, String> params = new HashMap<>();
        // The default filter holds only the department id of the inherited user, so every refresh
        // lists that department's records.
        params.put("dept_id", String.valueOf(user.getDeptId()));
        return params;
    }


    private void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar that was set just above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

}
