/*
 * The branch task list screen loads tasks ten at a time into a TaskAdapter. A pull at the top
 * restarts from page one, and a push at the end appends the next page while the server reports
 * one. The end drawer holds two tag groups whose options come from the server's filter dictionary,
 * and every page request sends the picked positions as comma-joined codes. A TaskRefreshReceiver,
 * hooked into the base activity's broadcast registration, hands refreshed tasks back so the
 * adapter can swap the row. pageNum and isHasNextPage are shared between each request and its
 * callback.
 */
package com.galtebex.luzhou.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CategoryTaskAdapter;
import com.galtebex.luzhou.adapter.TaskAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.course.DictionaryType;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.task.BranchTask;
import com.galtebex.luzhou.entity.task.BranchTaskDictionary;
import com.galtebex.luzhou.entity.task.BranchTaskResult;
import com.galtebex.luzhou.model.TaskModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.receiver.TaskRefreshReceiver;
import com.galtebex.luzhou.view.ItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 责任清单: the branch tasks, paged, filtered by task type and status in an end drawer. A task
 * refreshed on its detail screen replaces the row it was opened from.
 */
public class TaskActivity extends BaseActivity implements TaskRefreshReceiver.TaskRefreshListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.task_filter_layout)
    LinearLayout mLayoutFilter;
    @BindView(R.id.task_filter_type)
    TagFlowLayout mFilterType;
    @BindView(R.id.task_filter_status)
    TagFlowLayout mFilterStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private static final String PAGE_SIZE = "10";
    /**
     * The page the next request will ask for. It advances only after a response says another page
     * exists, so a load-more that gets no success asks for the same page again.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    private TaskModel model;
    private TaskAdapter mAdapter;
    private TaskRefreshReceiver refreshReceiver;

    /**
     * Both lists start empty, so joinCodes yields nothing and no filter is sent if the dictionary
     * never arrives.
     */
    private List<DictionaryType> types = new ArrayList<>();
    private List<DictionaryType> statuses = new ArrayList<>();
    private CategoryTaskAdapter typeAdapter;
    private CategoryTaskAdapter statusAdapter;
    /**
     * Positions picked in the drawer; each refresh sends them.
     */
    private Set<Integer> selectedType = new HashSet<>();
    /**
     * The tag layouts' listeners replace this whole set on each change; it is never changed in
     * place.
     */
    private Set<Integer> selectedStatus = new HashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, which registers it.
        refreshReceiver = new TaskRefreshReceiver(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new TaskModel();
        initFilter();
        initList();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Paired with the unregister call below, so the receiver lives only while the base
        // activity keeps its broadcasts registered.
        localBroadcastManager.registerReceiver(refreshReceiver, new IntentFilter(CustomIntent.ACTION_TASK_REFRESHED));
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroy() {
        // The model's requests are cancelled before the base teardown runs.
        model.cancel();
        super.onDestroy();
    }

    @Override
    public void onTaskRefresh(BranchTask branchTask) {
        if (branchTask != null) {
            // A null task is ignored; the adapter itself picks which row is replaced.
            mAdapter.replaceCurrentTask(branchTask);
        }
    }

    @OnClick(R.id.task_filter)
    public void openFilter() {
        if (drawerLayout.isDrawerOpen(mLayoutFilter)) {
            drawerLayout.closeDrawer(mLayoutFilter);
        } else {
            drawerLayout.openDrawer(mLayoutFilter);
        }
    }

    @OnClick(R.id.task_filter_reset)
    public void resetFilter() {
        // Fresh empty sets are handed to the adapters so the tags show as unpicked. The adapters
        // stay null until the dictionary loads, and the list is not reloaded until the drawer's
        // confirm button is pressed.
        selectedType = new HashSet<>();
        selectedStatus = new HashSet<>();
        if (typeAdapter != null) typeAdapter.setSelectedList(selectedType);
        if (statusAdapter != null) statusAdapter.setSelectedList(selectedStatus);
    }

    @OnClick(R.id.task_filter_confirm)
    public void confirmFilter() {
        // Closes the end drawer, then reloads from page one with the current picks.
        drawerLayout.closeDrawer(GravityCompat.END);
        getTaskList(true);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initFilter() {
        // Because getListParams reads these fields when each request is built, a change here takes
        // effect on the next request of either kind, even without confirm.
        mFilterType.setOnSelectListener(set -> selectedType = set);
        mFilterStatus.setOnSelectListener(set -> selectedStatus = set);
        model.getFilterCondition(new ActivityResultDisposer<BranchTaskDictionary>() {
            @Override
            public void onSuccess(BranchTaskDictionary dictionary) {
                if (dictionary == null) return;
                // A list the server leaves out keeps its earlier value instead of becoming null.
                if (dictionary.getTaskTypeList() != null) types = dictionary.getTaskTypeList();
                if (dictionary.getStatusList() != null) statuses = dictionary.getStatusList();
                // The selected positions index into these same lists, which is why the adapters
                // are built from types and statuses.
                typeAdapter = new CategoryTaskAdapter(mCtx, types);
                mFilterType.setAdapter(typeAdapter);
                statusAdapter = new CategoryTaskAdapter(mCtx, statuses);
                mFilterStatus.setAdapter(statusAdapter);
            }
        });
    }

    private void initList() {
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false));
        mAdapter = new TaskAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no next page, the footer spinner is only stopped.
                if (isHasNextPage) {
                    getTaskList(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTaskList(true);
            }
        });

        getTaskList(true);
    }

    /**
     * A refresh asks for page 1 and replaces the rows; otherwise the next page is appended.
     */
    private void getTaskList(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(getListParams());
        model.getTaskList(request, new ActivityResultDisposer<BranchTaskResult>() {
            @Override
            public void onSuccess(BranchTaskResult result) {
                // For example, if page 1 answers hasNextPage true, pageNum becomes 2. If the last
                // page answers false, pageNum stays and later load-mores only close the spinner.
                isHasNextPage = result.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A null list counts as empty, so a refresh with no rows clears the adapter.
                List<BranchTask> list = result.getList() == null ? new ArrayList<>() : result.getList();
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The spinner is closed here rather than in onSuccess, so it does not depend on a
                // successful result.
                closeRefreshLayout();
            }
        });
    }

    /**
     * The picked codes of each group, comma separated; a group with no pick is left out.
     */
    private HashMap<String, String> getListParams() {
        HashMap<String, String> map = new HashMap<>();
        // For example, with three types and positions {0, 2} picked, taskType becomes the first
        // and third details joined as "a,c".
        String typeCodes = joinCodes(types, selectedType);
        if (!TextUtils.isEmpty(typeCodes)) map.put("taskType", typeCodes);
        String statusCodes = joinCodes(statuses, selectedStatus);
        if (!TextUtils.isEmpty(statusCodes)) map.put("status", statusCodes);
        return map;
    }

    private String joinCodes(List<DictionaryType> dictionary, Set<Integer> positions) {
        List<String> codes = new ArrayList<>();
        // Walking the dictionary's indexes drops any position beyond its size and keeps the list's
        // order, not the order of picking.
        for (int i = 0; i < dictionary.size(); i++) {
            if (positions.contains(i)) codes.add(dictionary.get(i).getDetail());
        }
        return TextUtils.join(",", codes);
    }

    private void closeRefreshLayout() {
        // Each animation is finished only if it is running, so either kind of load can call this.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
