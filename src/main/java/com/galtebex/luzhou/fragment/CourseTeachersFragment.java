/*
 * Shows a paged, searchable list of teachers. initView creates the model and list, then loads page
 * one using the search text and any selected codes as filters. Pull-to-refresh, the search button
 * and changeType all restart from page one, while load-more fetches the next page with the filters
 * saved by the last restart. pageNum, isHasNextPage and lastWhereMap are the paging state that
 * getTeacherList reads and each successful response updates. A local broadcast delivers an updated
 * teacher, which replaces the matching row in the adapter.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.TeachersAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.course.PartyProfessionalInformation;
import com.galtebex.luzhou.entity.course.TeacherResultList;
import com.galtebex.luzhou.entity.course.TeachersList;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.receiver.TeacherDetailRefreshReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

public class CourseTeachersFragment extends BaseFragment implements TeacherDetailRefreshReceiver.OnTeacherRefreshedListener {
    @BindView(R.id.video_btn_filtrate)
    TextView                      mTextFiltrate;
    @BindView(R.id.video_search_title)
    EditText                      mSearchTitle;
    @BindView(R.id.item_btn_video_search)
    ImageView                     mBtnSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout            refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView                  recyclerView;

    private CourseModel              model;
    private TeachersAdapter          mAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static CourseTeachersFragment newInstance(String param1, String param2) {
        CourseTeachersFragment fragment = new CourseTeachersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public CourseTeachersFragment() {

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
    public void initView() {
        model = new CourseModel();
        // Until setOperation supplies a DrawerOperation, the filter button does nothing. When one
        // is set, it gets a fixed first argument and true when no code filter is set.
        mTextFiltrate.setOnClickListener(v -> {
            if (null != drawerOperation) {
                drawerOperation.operateDrawer(2, TextUtils.isEmpty(codeTeacher));
            }
        });


        initListView();
    }

    /**
     * Search reads the box fresh through getParams and restarts at page one, so typing alone never
     * changes the list.
     */
    @OnClick(R.id.item_btn_video_search)
    public void search() {
        getTeacherList(true, getParams());
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter("intent.local.TEACHER_REFRESHED");
        // Registration uses mReceiver, so initReceiver must already have created it.
        localBroadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    private TeacherDetailRefreshReceiver mReceiver;
    @Override
    protected void initReceiver() {
        super.initReceiver();
        mReceiver = new TeacherDetailRefreshReceiver(this);
    }

    /**
     * Called through TeacherDetailRefreshReceiver when a refreshed teacher arrives; the update
     * goes to the adapter in place, without reloading any page.
     */
    @Override
    public void onTeacherRefreshed(PartyProfessionalInformation information) {
        mAdapter.replaceCurrentTeacher(information);
    }

    /**
     * Holds the filters of the query that started the current list. Load-more reuses them, so
     * later pages match the first even if the search text was edited since.
     */
    private HashMap<String, String> lastWhereMap;

    /**
     * Together with pageNum this holds the next page to request. After page 1 reports more pages,
     * pageNum becomes 2; after the last page pageNum stays put and this turns false.
     */
    private boolean isHasNextPage = true;
    private int pageNum = 1;
    public DrawerOperation drawerOperation;

    public void setOperation(DrawerOperation operation) {
        this.drawerOperation = operation;
    }

    /**
     * Applies a code filter and reloads from page one. A non-empty code is stored without its
     * first character, so "x12" becomes "12". An empty code clears the filter and the button look,
     * and the request then carries codes as an empty string instead of leaving it out.
     */
    public void changeType(String code) {
        HashMap<String, String> map = getParams();
        if (TextUtils.isEmpty(code)) {
            reset();
        } else {
            mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            codeTeacher = code.substring(1);
        }
        map.put("codes", codeTeacher);
        getTeacherList(true, map);
    }

    /**
     * Only clears the filter state and the button look; it does not reload, so callers wanting a
     * new list must request one.
     */
    public void reset() {
        mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        codeTeacher = "";
    }

    private String codeTeacher = "";
    private static final String PAGE_SIZE = "10";
    @Override
    public int setContentView() {
        return R.layout.fragment_course_teachers;
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new TeachersAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page only when the last response said one exists and
                // a query has already run; otherwise it just stops the loading indicator.
                if (isHasNextPage) {
                    if (lastWhereMap != null)
                        getTeacherList(false, lastWhereMap);
                } else {
                    CourseTeachersFragment.this.closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTeacherList(true, CourseTeachersFragment.this.getParams());
            }
        });

        getTeacherList(true, getParams());
    }

    private void getTeacherList(boolean isNew, HashMap<String, String> whereMap) {
        // A load-more after the last page returns at once, only closing the indicators.
        if (!isHasNextPage && !isNew) {
            closeRefreshLayout();
            return;
        }

        // A new query resets paging before the request is built, so page 1 is requested.
        if (isNew) {
            pageNum = 1;
            isHasNextPage = true;
        }

        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);

        // Only new queries replace the saved filters, because load-more passes lastWhereMap back
        // in and must keep the same ones across pages.
        if (isNew) {
            lastWhereMap = whereMap;
        }

        // cancel on the shared model comes before the new request is issued, so it can only act on
        // requests already under way.
        model.cancel();
        model.getInformationList(request, new FragmentResultDisposer<TeacherResultList>() {
            @Override
            public void onSuccess(TeacherResultList resultList) {
                TeachersList teachersList = resultList.getArticleList();
                List<PartyProfessionalInformation> list = teachersList.getList();

                // pageNum advances only when more pages exist, so it always points at the page
                // load-more will ask for.
                isHasNextPage = teachersList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }

                // A new query replaces the rows, while a later page is appended to them.
                if (isNew)
                    mAdapter.setNewData(list);
                else {
                    mAdapter.addItems(list);
                }
            }

            // When the request ends, whichever refresh or load-more indicator is showing is
            // stopped.
            @Override
            public void onComplete() {
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    /**
     * Each state is checked first, so only the indicator that is active gets finished.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
    }


    /**
     * Builds a fresh map on each call. name comes from the trimmed search text and codes from
     * codeTeacher, each added only when non-empty, so with no input the map is empty.
     */
    private HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        String title = mSearchTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            map.put("name", title);
        }
        if (!TextUtils.isEmpty(codeTeacher)) {
            map.put("codes", codeTeacher);
        }
        return map;
    }

}
