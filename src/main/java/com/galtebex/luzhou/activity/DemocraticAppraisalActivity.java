/*
 * Shows a paged list of review records from DemocraticAppraisalModel, with pull-to-refresh and
 * load-more handled by SmartRefreshLayout, and lets committee users start a new review from a
 * bottom sheet. initView must create the inflater and model before initListView, because
 * initListView issues the first request right away. Paging state lives in pageNum, isHasNextPage
 * and lastWhereMap. getFarmerList resets that state on refresh and stores the filter map; on
 * load-more it reuses the stored map and appends rows. Before each request it calls
 * model.cancel(), and each request's onComplete closes whichever refresh or load animation is
 * running.
 */
package com.galtebex.luzhou.activity;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.DemocraticAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.democratic.DemocraticList;
import com.galtebex.luzhou.entity.democratic.DemocraticResult;
import com.galtebex.luzhou.entity.democratic.PartyReview;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.DemocraticAppraisalModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DemocraticAppraisalActivity extends BaseActivity {
    /**
     * Kept as a string because PageRequest takes string values; every request asks for ten rows.
     */
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of the next page to request: starts at 1, goes back to 1 on refresh, and only goes up
     * after a response that reports another page.
     */
    private int pageNum = 1;
    /**
     * Becomes false once the server reports the last page; after that, load-more only closes the
     * footer animation.
     */
    private boolean isHasNextPage = true;

    private DemocraticAdapter mAdapter;
    private DemocraticAppraisalModel model;
    /**
     * Filter map from the latest refresh, passed back in on load-more so later pages follow the
     * same query; stays null until the first refresh call.
     */
    private HashMap<String, String> lastWhereMap;

    private LayoutInflater mInflater;

    @Override
    public int setContentViewId() {
        return R.layout.activity_democratic_appraisal;
    }

    @Override
    public void initView() {
        // startDemocratic needs mInflater, and initListView needs model for its first request, so
        // both are created before the views are set up.
        mInflater = LayoutInflater.from(this);
        model = new DemocraticAppraisalModel();
        initToolBar();
        initListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add action appears only for committee users; if user is null, no menu is added.
        if (null != user) {
            if (Authority.isCommittee(user))
                getMenuInflater().inflate(R.menu.menu_democratic_appraisal_add, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            startDemocratic();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a bottom sheet with the user's branch name and today's date; confirm sends the user's
     * dept id to addReview. On success the list reloads from page 1 so the new record shows.
     * onComplete closes both the sheet and the progress indicator.
     */
    private void startDemocratic() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // The null root with attachToRoot false works because the view is handed to
        // dialog.setContentView instead of a parent.
        View view = mInflater.inflate(R.layout.dialog_start_democratic, null, false);
        Button cancelButton = view.findViewById(R.id.dialog_button_cancel);
        Button confirmButton = view.findViewById(R.id.dialog_button_confirm);
        TextView branchNameView = view.findViewById(R.id.dialog_democratic_branch_name);
        TextView dateView = view.findViewById(R.id.dialog_democratic_date);
        // user is used without a null check; this is reached only through action_add, which
        // onCreateOptionsMenu adds only when user is non-null.
        branchNameView.setText("支部名称: " + user.getDeptName());
        dateView.setText("发起日期: " + ActivityUtil.sdf3.format(new Date()));
        dialog.setContentView(view);
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("deptId", String.valueOf(user.getDeptId()));
            model.addReview(map, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    LogWrapper.d("发起民主评议成功");
                    // A refresh with new empty params resets paging and replaces the adapter's
                    // data instead of appending to it.
                    getFarmerList(true, buildParams());
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dialog.dismiss();
                    dismiss();
                }
            });
        });
        // Shows the sheet only while isActivityAlive() holds, so no window opens over a finishing
        // screen.
        if (isActivityAlive())
            dialog.show();
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider)
                , (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DemocraticAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With more pages, loads the next one using the stored map, skipped while the map
                // is null; with none left, no request will finish, so the footer is closed here.
                if (isHasNextPage) {//累加
                    if (null != lastWhereMap) getFarmerList(false, lastWhereMap);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFarmerList(true, buildParams());
            }
        });
        // The first load is a refresh, which sets pageNum to 1 and stores lastWhereMap for later
        // load-more calls.
        getFarmerList(true, buildParams());
    }

    /**
     * Example: page 1 returns hasNextPage true, so pageNum becomes 2; load-more then requests page
     * 2. If page 2 reports no next page, pageNum stays 2, and any further load-more returns at the
     * first check without a request.
     */
    final void getFarmerList(boolean isRefresh, HashMap<String, String> lastWhereMap) {
        // Load-more after the last page makes no request; the animation it started is closed here.
        if ((!isHasNextPage) && (!isRefresh)) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {//刷新
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        pageRequest.setWhereMap(lastWhereMap);
        // Only a refresh replaces the stored filter; load-more passes that same stored map back
        // in.
        if (isRefresh) this.lastWhereMap = lastWhereMap;
        model.cancel();
        model.getReviewList(pageRequest, new BaseActivity.ActivityResultDisposer<DemocraticResult>() {
            @Override
            public void onSuccess(DemocraticResult result) {
                DemocraticList pageInfo = result.getPageInfo();
                List<PartyReview> list = pageInfo.getList();
                isHasNextPage = pageInfo.isHasNextPage();
                // pageNum goes up only when more pages exist, so it always names the next page not
                // yet fetched.
                if (isHasNextPage) pageNum++;
                if (isRefresh)
                    mAdapter.setNewData(list);
                else
                    mAdapter.addItems(list);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closed in onComplete, after super.onComplete().
                closeRefreshLayout();
            }
        });
    }

    /**
     * Ends the header refresh, the footer load, or both, whichever is active; when neither is
     * running it does nothing.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
    }

    /**
     * Returns a new empty map on every call, so refresh requests carry no filter conditions.
     */
    final HashMap<String, String> buildParams() {
        HashMap<String, String> whereMap = new HashMap<>();
        return whereMap;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

}
