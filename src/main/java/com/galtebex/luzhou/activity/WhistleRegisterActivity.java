/*
 * Shows a paged list of party activities for the current user, filtered by a status picked from a
 * drop-down popup. Every load goes through getActivityList, which builds a PageRequest from
 * pageNum, PAGE_SIZE and a filter map from getParams_2 and passes it to the model. Its callback
 * either replaces or appends adapter items, and its onComplete closes the refresh or load-more
 * indicator. A refresh resets paging and stores its filter in lastWhereMap, which later load-more
 * calls reuse. Pull-to-refresh, a new status choice and a RESULT_OK from any screen launched here
 * all trigger a refresh.
 */
package com.galtebex.luzhou.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.WhistleRegisterAdapter;
import com.galtebex.luzhou.adapter.WhistleStatusAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.whistle.PartyWhistle;
import com.galtebex.luzhou.entity.whistle.WhistleList;
import com.galtebex.luzhou.entity.whistle.WhistleListResult;
import com.galtebex.luzhou.model.WhistleRegisterModel;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.view.ItemDivider;
import com.galtebex.luzhou.view.MyCheckedTextView;

import java.util.HashMap;
import java.util.List;

/**
 * description：党员活动界面
 *
 */
public class WhistleRegisterActivity extends BaseActivity {
    /**
     * Request codes for screens started for a result; onActivityResult treats all five the same
     * way and reloads the list when the result is RESULT_OK.
     */
    public static final int REQUEST_PERSONAL_WHISTLE = 888;
    public static final int REQUEST_GROUP_WHISTLE = 999;
    public static final int REQUEST_LEAVE = 222;
    private static final int REQUEST_ADD_ACTIVITY = 555;
    public static final int REQUEST_MODIFY_ACTIVITY = 666;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.activities_type_layout)
    LinearLayout mLayoutType;

    @BindView(R.id.activities_type)
    TextView mTextType;

    @BindView(R.id.activities_type_arrow)
    ImageView mTypeArrow;

    @BindView(R.id.activities_transparent_cover)
    View mCover;
    @BindView(R.id.activities_my_participation)
    MyCheckedTextView mTabMyParticipation;
    @BindView(R.id.activities_my_publish)
    MyCheckedTextView mTabMyPublish;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.activities_search_title)
    EditText mSearchTitle;

    @BindView(R.id.item_btn_activity_search)
    ImageView mBtnSearch;


    /**
     * Maps each status label shown in mTextType to the status code sent to the server, and through
     * inverse() from code back to label; the BiMap keeps both directions unique. Code 0 ("全部")
     * means no status filter, as getParams_2 shows.
     */
    private static final BiMap<String, Integer> activityStatus = HashBiMap.create();

    /**
     * Kept as a string because PageRequest takes its paging values as strings.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * pageNum is the next page to request: a refresh resets it to 1, and it only advances when the
     * server reports a following page. isHasNextPage blocks load-more once the last page has
     * arrived.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    static {
        activityStatus.put("全部", 0);
        activityStatus.put("进行中", 2);
        activityStatus.put("已结束", 3);
    }

    private PopupWindow popupWindow;

    private WhistleRegisterAdapter mAdapter;
    /**
     * Filter of the latest refresh; it stays null until the first refresh, and a load-more before
     * that sends nothing.
     */
    private HashMap<String, String> lastWhereMap;

    private WhistleRegisterModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_whistle_register;
    }

    @Override
    public void initView() {
        initToolBar();
        // model must exist before initListView, because that method requests the first page right
        // away.
        model = new WhistleRegisterModel();
        initListView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only committee users get the add action in the toolbar.
        if (Authority.isCommittee(user)) {
            getMenuInflater().inflate(R.menu.menu_whistle_add, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startActivityForResult(new Intent(this, WhistleRegisterAddActivity.class), REQUEST_ADD_ACTIVITY);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of the five codes returning RESULT_OK reloads from page 1 with the current filter;
        // other result codes and request codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PERSONAL_WHISTLE) {
                // 参与党员个人活动
                getActivityList(true, getParams_2());
            }
            if (requestCode == REQUEST_GROUP_WHISTLE) {
                // 参与党员小组个人活动
                getActivityList(true, getParams_2());
            }
            if (requestCode == REQUEST_LEAVE) {// 请假
                getActivityList(true, getParams_2());
            }
            if (requestCode == REQUEST_ADD_ACTIVITY) {
                //发布了新活动
                getActivityList(true, getParams_2());
            }
            if (requestCode == REQUEST_MODIFY_ACTIVITY) {
                // 修改了活动
                getActivityList(true, getParams_2());
            }
        }
    }

    @OnClick(R.id.activities_type_layout)
    public void selectType() {
        View dialogView = View.inflate(this, R.layout.dialog_activities_type, null);
        RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The popup's adapter receives the code of the label now shown, e.g. 2 when mTextType
        // reads "进行中".
        WhistleStatusAdapter adapter = new WhistleStatusAdapter(this, activityStatus.get(mTextType.getText().toString()));
        // The clicked code is turned back into its label before getParams_2 reads mTextType, so
        // the refresh that follows already uses the new status.
        adapter.setOnItemClickListener(v -> {
            mTextType.setText(activityStatus.inverse().get(v));
            getActivityList(true, getParams_2());
            popupWindow.dismiss();
        });
        mRecyclerView.setAdapter(adapter);

        // A new popup is built on every click; focusable together with outside-touchable lets a
        // tap outside it dismiss it.
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int) mRes.getDimension(R.dimen.whistle_status_pop_window));
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setContentView(dialogView);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(mRes.getDrawable(R.drawable.shape_pop_background));
        popupWindow.showAsDropDown(mLayoutType);
        // mCover is shown and faded from alpha 0 to 0.2 over 700 ms to dim the list behind the
        // popup, and is hidden again when the popup is dismissed.
        popupWindow.setOnDismissListener(() -> mCover.setVisibility(View.GONE));
        mCover.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCover, "alpha", 0, 0.2f);
        animator.setDuration(700);
        animator.start();
    }


    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new WhistleRegisterAdapter(mCtx, user);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Loads the next page with the filter of the last refresh; once no page is left,
                // it only stops the load-more indicator.
                if (isHasNextPage) {
                    if (lastWhereMap != null) {
                        getActivityList(false, lastWhereMap);
                    }
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getActivityList(true, getParams_2());
            }
        });

        getActivityList(true, getParams_2());
    }

    private void getActivityList(final boolean isRefresh, HashMap<String, String> whereMap) {
        // A load-more after the last page only closes the indicators and sends no request.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        final PageRequest request = new PageRequest();
        // 设置分页
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        // 设置查询条件
        request.setWhereMap(whereMap);
        if (isRefresh) {
            // Only refreshes store their filter, so load-more keeps querying with the filter the
            // current list was built from.
            lastWhereMap = whereMap;
        }
        model.cancel();
        model.getWhistleList(request, new ActivityResultDisposer<WhistleListResult>() {
            @Override
            public void onSuccess(WhistleListResult resultData) {
                LogWrapper.d("=====");
                WhistleList pageInfo = resultData.getList();
                List<PartyWhistle> whistleList = pageInfo.getList();
                // Paging example: a refresh asks for page 1, and if the server reports a next
                // page, pageNum becomes 2, so the next load-more asks for page 2. If there is no
                // next page, pageNum stays and isHasNextPage stops further loads.
                isHasNextPage = pageInfo.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A refresh replaces the adapter data and a load-more appends to it.
                if (isRefresh) {
                    mAdapter.setNewData(whistleList);
                } else {
                    mAdapter.addItems(whistleList);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever indicator, refresh or load-more, started this request.
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout() {
        // Finishes only the indicator that is active, so it can be called after either kind of
        // load, or when neither is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }


    private HashMap<String, String> getParams_2() {
        HashMap<String, String> map = new HashMap<>();
        // partyId is always the current user's id. activitiesStatus is added only for a non-empty
        // label other than the code-0 label: "进行中" gives activitiesStatus=2, while "全部" adds
        // nothing.
        map.put("partyId", String.valueOf(user.getId()));
        String type = mTextType.getText().toString().trim();
        if (!TextUtils.isEmpty(type) && !activityStatus.inverse().get(0).equals(type)) {// 若为全部，则不添加该查询条件
            map.put("activitiesStatus", String.valueOf(activityStatus.get(type)));
        }

        return map;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // The toolbar's up arrow closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //    返回图标
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


}
