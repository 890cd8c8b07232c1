/*
 * Shows a paged, searchable list of video course categories, filtered by name and by category
 * codes. Searching, pull-to-refresh, changeType and a received login all restart at page one.
 * Load-more asks for the next page using the filters saved by the last restart. pageNum,
 * isHasNextPage and lastWhereMap carry that paging state between getCourseVideoList calls and
 * their responses. The model's requests are cancelled when the fragment detaches.
 */
package com.galtebex.luzhou.fragment;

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
import com.galtebex.luzhou.adapter.CourseVideoAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.entity.course.VideoCourseList;
import com.galtebex.luzhou.entity.course.VideoCourseResult;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

public class CourseVideoFragment extends BaseFragment {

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
    private CourseVideoAdapter       mAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static final String MODULE_NAME = "视频学习";

    public static CourseVideoFragment newInstance(String param1, String param2) {
        CourseVideoFragment fragment = new CourseVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public CourseVideoFragment() {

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
        return R.layout.fragment_course_video;
    }

    @Override
    public void initView() {
        model = new CourseModel();
        // Without a DrawerOperation from setOperation, the filter button does nothing. When one is
        // set, it gets a fixed first argument and true when no code is selected.
        mTextFiltrate.setOnClickListener(v -> {
            if (null != drawerOperation) {
                drawerOperation.operateDrawer(1, TextUtils.isEmpty(codesSelected));
            }
        });

        initListView();
    }

    /**
     * After a login the list reloads from page one with the current filters.
     */
    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        getCourseVideoList(true, getParams());
    }



    @OnClick(R.id.item_btn_video_search)
    public void search() {
        getCourseVideoList(true, getParams());
    }

    /**
     * Holds the filters of the query that started the current list. Load-more reuses them, so
     * later pages match the first even if the search text was edited since.
     */
    private HashMap<String, String > lastWhereMap;


    /**
     * Together these give the page to request next and whether one exists. After page 1 reports
     * more pages, pageNum is 2; after the last page it stays put and isHasNextPage turns false.
     */
    private int     pageNum = 1;
    private boolean isHasNextPage = true;

    public DrawerOperation drawerOperation;
    public void setOperation(DrawerOperation drawer) {
        this.drawerOperation = drawer;
    }
    /**
     * Unlike the teacher list, the code is stored whole. An empty code clears the selection and
     * the button look, and the request then carries codes as an empty string, overriding the
     * default that getParams had put in.
     */
    public void changeType(String code) {
        HashMap<String, String> map = getParams();
        if (TextUtils.isEmpty(code)) {
            reset();
        } else {
            mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_selected);
            codesSelected = code;
        }

        map.put("codes", codesSelected);
        getCourseVideoList(true, map);
    }

    /**
     * Clears the selection state only; it does not reload.
     */
    public void reset() {
        mTextFiltrate.setBackgroundResource(R.mipmap.course_filter_unselected);
        codesSelected = "";
    }

    private String codesSelected = "";
    private static final String PAGE_SIZE = "10";

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new CourseVideoAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A next page is requested only when one exists and a query has already run;
                // otherwise the loading indicator is closed.
                if (isHasNextPage) {
                    if (lastWhereMap != null)
                        getCourseVideoList(false, lastWhereMap);
                } else {
                    CourseVideoFragment.this.closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCourseVideoList(true, CourseVideoFragment.this.getParams());
            }
        });

        getCourseVideoList(true, getParams());
    }

    private void getCourseVideoList(boolean isNew, HashMap<String, String> whereMap) {
        // A load-more past the last page returns at once after closing the indicators.
        if (!isHasNextPage && !isNew) {
            closeRefreshLayout();
            return;
        }

        if (isNew) {
            pageNum = 1;
            isHasNextPage = true;
        }

        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);

        // Only new queries replace the saved filters, so load-more keeps the same ones across
        // pages.
        if (isNew) {
            lastWhereMap = whereMap;
        }

        // cancel on the shared model comes before the new request is issued, so it can only act on
        // requests already under way.
        model.cancel();
        model.getVideoCateByCodes(request, new FragmentResultDisposer<VideoCourseResult>() {
            @Override
            public void onSuccess(VideoCourseResult videoCourseResult) {
                VideoCourseList videoCourseList = videoCourseResult.getPageInfo();
                List<CmsCategory> list = videoCourseList.getList();

                isHasNextPage = videoCourseList.isHasNextPage();
                // pageNum advances only when more pages exist, so it stays at the page load-more
                // will request.
                if (isHasNextPage) {
                    pageNum++;
                }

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

    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
    }


    /**
     * Builds a new map on each call. name is added only for non-empty trimmed text, but codes
     * always appears, falling back to a fixed default when none is selected, so even an empty
     * search sends a code filter.
     */
    private HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        String title = mSearchTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            map.put("name", title);
        }
        if (!TextUtils.isEmpty(codesSelected)) {
            map.put("codes", codesSelected);
        } else {
            map.put("codes", "003");
        }
        return map;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Needs initView to have run first, since model is created there.
        model.cancel();
    }
}
