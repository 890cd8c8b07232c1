/*
 * Shows the user's exam-score ranking entry as a one-row list inside a SmartRefreshLayout. The
 * CreditModel is created first, and then initListView wires the refresh listener and starts the
 * first fetch. Each fetch asks getExamRankParty for the score. If a score comes back, it wraps
 * that single ExamScore in a list and replaces the adapter's data. Pull-to-refresh repeats the
 * fetch, load-more requests are ignored, and both animations are closed when a request completes.
 */
package com.galtebex.luzhou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.ScoreRankAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.credit.ExamScore;
import com.galtebex.luzhou.entity.credit.ScoreRankResult;
import com.galtebex.luzhou.model.CreditModel;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CreditModel creditModel;
    private ScoreRankAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_score_rank;
    }

    @Override
    public void initView() {
        // Must run before initListView, whose final getScoreList call uses this model.
        creditModel = new CreditModel();
        initToolBar();
        initListView();
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ScoreRankAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getScoreList();
            }

            // Left empty, so load-more requests fetch nothing; the rank data arrives in a single
            // response.
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }
        });
        getScoreList();
    }

    private void getScoreList(){
        creditModel.getExamRankParty(new ActivityResultDisposer<ScoreRankResult>() {
            @Override
            public void onSuccess(ScoreRankResult result) {
                ExamScore score = result.getExamScore();
                // When no score is returned, the row already shown is left in place.
                if(score != null ){
                    // The adapter takes a list, so the single score is wrapped in a list of one
                    // element.
                    List<ExamScore> scoreList = new ArrayList<>();
                    scoreList.add(score);
                    mAdapter.setNewData(scoreList);
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // Ends whichever animation started this request once it has finished.
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout(){
        // Checks each state separately so that only the animation currently running is finished.
        if(refreshLayout.isRefreshing())refreshLayout.finishRefresh();
        if(refreshLayout.isLoading()) refreshLayout.finishLoadmore();
    }

    private void initToolBar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
