/*
 * Shows a paged, searchable, filterable list of farmer schools. getParams builds the filter from
 * the trimmed search text and the current category code. A refresh comes from the first load, a
 * pull, a search or a filter change. It resets to page 1, replaces the adapter data and stores
 * that filter in lastWhereMap. Load-more reuses lastWhereMap with the next page and appends the
 * results. pageNum and isHasNextPage are updated in the success callback. A local
 * "intent.local.SCHOOL_REFRESHED" broadcast reaches the receiver, which swaps the changed school
 * into the adapter.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.FarmerSchoolAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.course.FarmerSchoolList;
import com.galtebex.luzhou.entity.course.FarmerSchoolResult;
import com.galtebex.luzhou.entity.course.PartySchool;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.receiver.FarmerSchoolRefreshReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * 课程农民讲习所界面
 */
public class CourseSchoolFragment extends BaseFragment implements FarmerSchoolRefreshReceiver.FarmerSchoolRefreshedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept as a string because PageRequest takes its paging values as strings.
     */
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.item_btn_video_search) ImageView mBtnSearch;
    @BindView(R.id.video_search_title) EditText mSearchTitle;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout; // 下拉刷新控件
    @BindView(R.id.video_btn_filtrate) TextView mTextFiltrate; // 筛选控件
    @BindView(R.id.recyclerView) RecyclerView recyclerView; // 农民讲习所列表控件
    private FarmerSchoolAdapter mAdapter; // 农民讲习所列表适配器

    private FarmerSchoolRefreshReceiver mReceiver; // 讲习所刷新的广播接收器

    private String mParam1;
    private String mParam2;

    // 页面请求的页数和数量参数
    private int pageNum = 1;
    /**
     * Once the server reports no next page, load-more only closes its indicator until the next
     * refresh sets this back to true.
     */
    private boolean isHasNextPage = true; // 是否有下一页

    /**
     * Empty means no category filter, the "all" state; changeType sets it and reset clears it.
     */
    private String codeFarmerSchool = ""; // 筛选条件 code

    // 抽屉操作接口
    public DrawerOperation drawerOperation;

    /**
     * Filter of the last refresh; load-more uses it so later pages keep the same conditions even
     * if the search text has changed since.
     */
    private HashMap<String, String> lastWhereMap;

    private CourseModel model;

    public CourseSchoolFragment() {
        // Required empty public constructor
    }

    public static CourseSchoolFragment newInstance(String param1, String param2) {
        CourseSchoolFragment fragment = new CourseSchoolFragment();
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
    public int setContentView() {
        return R.layout.fragment_course_school;
    }

    @Override
    public void initView() {
        model = new CourseModel();
        mTextFiltrate.setOnClickListener(v -> {
            if (drawerOperation != null)
                // 操作筛选抽屉
                drawerOperation.operateDrawer(3, TextUtils.isEmpty(codeFarmerSchool));
        });
        initListView(); 
    }

    @OnClick(R.id.item_btn_video_search)
    public void search() {
        // A search keeps the current category code and restarts from page 1.
        getSchoolList(true, getParams());
    }

    @Override
    public void onFarmerSchoolRefreshed(PartySchool school) {
        mAdapter.replaceCurrentSchool(school);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter("intent.local.SCHOOL_REFRESHED");
        // mReceiver must already be created by initReceiver, or there is no receiver to register.
        localBroadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // The receiver calls back onFarmerSchoolRefreshed on this fragment.
        mReceiver = new FarmerSchoolRefreshReceiver(this);
    }

    /**
     * 设置抽屉操作接口
     * @param drawerOperation 抽屉操作接口
     */
    public void setOperation(DrawerOperation drawerOperation) {
        this.drawerOperation = drawerOperation;
    }

    /**
     * 筛选条件“全部”状态初始化
     */
    public void reset() {
        // Only clears the icon and the code and does not reload; changeType reloads after calling
        // it.
        mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        codeFarmerSchool = "";
    }

    /**
     * 改变筛选条件
     * @param typeName 筛选条件，首字符之后为 code
     */
    public void changeType(String typeName) {
        // getParams still holds the old code, so each branch below either removes it or overwrites
        // it.
        HashMap<String,String> whereMap = getParams();
        if (TextUtils.isEmpty(typeName)) {
            reset();
            whereMap.remove("code");
        } else {
            mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            // The first character is dropped: "X12" gives code "12". A one-character name gives
            // "", which is still put as an empty "code" value here.
            codeFarmerSchool = typeName.substring(1);
            whereMap.put("code", codeFarmerSchool);
        }
        getSchoolList(true, whereMap);
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(manager);
        mAdapter = new FarmerSchoolAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isHasNextPage) {
                    // Null only until the first refresh request has been built.
                    if (lastWhereMap != null) {
                        getSchoolList(false, lastWhereMap);
                    }
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSchoolList(true, getParams());
            }
        });
        // First load, run after the listener is set.
        getSchoolList(true, getParams());
    }

    /**
     * 获取农民讲习所数据
     * @param isRefresh 是否刷新
     * @param whereMap 上传参数
     */
    private void getSchoolList(final boolean isRefresh, HashMap<String, String> whereMap) {
        // A load-more with no next page is stopped here as well as in onLoadmore, and only its
        // indicator is closed.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }

        // A refresh resets paging before the request is built, so it always asks for page 1.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum)); // 设置上传参数
        request.setPageSize(PAGE_SIZE); // 设置上传参数
        request.setWhereMap(whereMap); // 设置上传参数

        // 刷新时记录下当前请求的参数
        if (isRefresh)
            lastWhereMap = whereMap;

        model.cancel();
        model.getFarmerSchoolList(request, new FragmentResultDisposer<FarmerSchoolResult>() {
            @Override
            public void onSuccess(FarmerSchoolResult data) {
                FarmerSchoolList schoolList = data.getPageInfo();
                List<PartySchool> schools = schoolList.getList();
                // pageNum moves on only when more pages exist. Loading page 1 with hasNextPage
                // true sets it to 2, and load-more asks for 2. If that reply reports false,
                // pageNum stays 2 and later load-mores stop at the guard.
                isHasNextPage = schoolList.isHasNextPage();
                if (isHasNextPage)
                    pageNum++;
                // isRefresh is captured from the call, so the same callback either replaces the
                // data or appends to it.
                if (isRefresh) {
                    mAdapter.setNewData(schools);
                } else {
                    mAdapter.addItems(schools);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout() {
        // Both checks are needed because this one method closes the pull indicator and the
        // load-more indicator.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取农民讲习所上传的参数
     * @return 查询参数
     */
    private HashMap<String, String> getParams() {
        // A new map on every call, so later edits in changeType do not touch the map already
        // stored in lastWhereMap.
        HashMap<String, String> whereMap = new HashMap<>();
        String title = mSearchTitle.getText().toString().trim();
        // Text made only of spaces trims to empty and adds no "name" filter.
        if (!TextUtils.isEmpty(title))
            whereMap.put("name", title);
        if (!TextUtils.isEmpty(codeFarmerSchool))
            whereMap.put("code", codeFarmerSchool);
        return whereMap;
    }
}
