package com.galtebex.luzhou.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.galtebex.luzhou.adapter.FarmerAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.galtebex.luzhou.entity.farmer.FarmerRecordList;
import com.galtebex.luzhou.entity.farmer.FarmerRecordResult;
import com.galtebex.luzhou.entity.farmer.PermissionFarmer;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.FarmerModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 农民夜校: the branch's night-school training records, paged. A row opens its detail, its swipe
 * menu the edit screen; "新增" (shown when the server allows saving) opens an empty form. The list
 * reloads whenever a record is saved (CustomIntent.ACTION_FARMER_CHANGED).
 */
public class FarmerActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FarmerAdapter mAdapter;
    private FarmerModel model;

    /**
     * 当前第几页: the next page to fetch.
     */
    private int pageNum = 1;
    private static final String PAGE_SIZE = "10";
    private boolean isHasNextPage = true;

    /**
     * Set from hasSavePermission; the add item is shown only then.
     */
    private boolean canAdd = false;

    /**
     * Reloads the list after the add/edit screen saved a record.
     */
    private BroadcastReceiver mChangedReceiver;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new FarmerModel();
        initListView();
        checkSavePermission();
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        mChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (CustomIntent.ACTION_FARMER_CHANGED.equals(intent.getAction())) {
                    getRecordList(true);
                }
            }
        };
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        localBroadcastManager.registerReceiver(mChangedReceiver, new IntentFilter(CustomIntent.ACTION_FARMER_CHANGED));
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mChangedReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_whistle_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem add = menu.findItem(R.id.action_add);
        if (add != null) {
            add.setVisible(canAdd);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            ActivityUtil.launchActivity(this, FarmerTrainingRecordAddActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only a member the server allows to save records (data 1) gets the add item.
     */
    private void checkSavePermission() {
        model.hasSavePermission(new ActivityResultDisposer<PermissionFarmer>() {
            @Override
            public void onSuccess(PermissionFarmer permissionFarmer) {
                canAdd = permissionFarmer != null && permissionFarmer.getData() == 1;
                invalidateOptionsMenu();
            }
        });
    }

    private void initListView() {
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FarmerAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getRecordList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecordList(true);
            }
        });

        getRecordList(true);
    }

    /**
     * Loads one page: a refresh starts again at page 1 and replaces the rows, otherwise the next
     * page is appended. Load-more does nothing once the server has said there is no next page.
     */
    private void getRecordList(final boolean isRefresh) {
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
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setWhereMap(getListParams());

        model.cancel();
        model.getTrainingRecordList(pageRequest, new ActivityResultDisposer<FarmerRecordResult>() {
            @Override
            public void onSuccess(FarmerRecordResult result) {
                FarmerRecordList recordList = result.getRecordList();
                if (recordList == null) {
                    return;
                }
                List<FarmerEveningschoolTrainingRecords> list = recordList.getList();
                // setNewData takes no null, so a page without a list empties the rows.
                if (list == null) {
                    list = new ArrayList<>();
                }
                isHasNextPage = recordList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum += 1;
                }
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    /**
     * The records of the user's own branch.
     */
    private HashMap<String, String> getListParams() {
        HashMap<String, String> params = new HashMap<>();
        if (user != null) {
            params.put("deptId", String.valueOf(user.getDeptId()));
        }
        return params;
    }

    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
