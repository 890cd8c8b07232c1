/*
 * Lists exam papers and starts a test on the one the user picked. initView creates the model, sets
 * up the list and loads papers at once, wires swipe-to-refresh, then sets up the start button. The
 * start button reads the selected paper from the adapter and opens CourseTestActivity with that
 * paper's id. The initial load and a refresh both go through getPapers, whose completion stops the
 * spinner.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.CourseTestActivity;
import com.galtebex.luzhou.adapter.CourseTestPaperAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.course.exam.ExamPaper;
import com.galtebex.luzhou.entity.course.exam.PaperResult;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.List;

public class CourseTestFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView           recyclerView;

    @BindView(R.id.course_test_btn_start_test)
    Button                 mBtnStartTest;
    @BindView(R.id.course_paper_swipe_refresh)
    SwipeRefreshLayout     refreshLayout;

    private CourseModel    model;
    private CourseTestPaperAdapter mAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public static final String  MODULE_NAME = "在线测试";

    public static CourseTestFragment newInstance(String param1, String param2) {
        CourseTestFragment fragment = new CourseTestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public CourseTestFragment() {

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
        initList();
        initRefresh();

        initStartBtn();
    }

    private void initStartBtn() {
        // With no paper selected, the user gets a toast and nothing opens. Otherwise the paper id
        // is sent to CourseTestActivity under the key_course_paper extra.
        mBtnStartTest.setOnClickListener(v -> {
            ExamPaper paper = mAdapter.getCurrentPaper();
            if (paper == null) {
                ToastUtil.textToast(mCtx, "您还没选择试题");
                return;
            }

            Intent intent = new Intent(mCtx, CourseTestActivity.class);
            intent.putExtra("key_course_paper", paper.getId());
            startActivity(intent);
        });
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter also receives the RecyclerView, and it holds the selection that the start
        // button reads through getCurrentPaper.
        mAdapter = new CourseTestPaperAdapter(mCtx, recyclerView);
        recyclerView.setAdapter(mAdapter);

        getPapers();
    }

    private void getPapers() {
        model.getPaperList(new FragmentResultDisposer<PaperResult>() {
            @Override
            public void onSuccess(PaperResult result) {
                List<ExamPaper> list = result.getPaperList();
                // A null or empty list is ignored, so the papers already shown stay on screen
                // rather than being cleared.
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                }
            }

            // When the request ends the spinner stops, whether this was the initial load or a
            // pull-to-refresh.
            @Override
            public void onComplete() {
                super.onComplete();
                closeRefresh();
            }
        });
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send,
                    R.color.color_announcement_badge);

            refreshLayout.setOnRefreshListener(() -> {
                // A pull-to-refresh fetches only when the stored token is non-empty; with no token
                // it just stops the spinner. The initial load in initList makes no such check.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getPapers();
                } else {
                    closeRefresh();
                }
            });
        }
    }


    /**
     * The spinner is hidden only if it is showing, so this does nothing after an initial load that
     * started no refresh.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_course_test;
    }
}
