/*
 * Shows a paged, refreshable list of questionnaires that it fetches from QuestionnaireModel ten at
 * a time. Opening the screen, pulling to refresh, and a RESULT_OK for REQUEST_CODE all reload from
 * page 1 and replace the adapter data. Load-more appends the next page while the server reports
 * another one. pageNum and isHasNextPage are shared by all these paths. A local broadcast on
 * "intent.local.QUESTIONNAIRE" replaces a single item in place without refetching.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.QuestionnaireAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.questionaire.PartyQuestionPaper;
import com.galtebex.luzhou.entity.questionaire.QuestionnaireList;
import com.galtebex.luzhou.entity.questionaire.QuestionnaireResult;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.QuestionnaireModel;
import com.galtebex.luzhou.receiver.QuestionnaireChangedReceiver;

import java.util.List;

public class QuestionnaireActivity extends BaseActivity implements QuestionnaireChangedReceiver.OnQuestionnaireChangedListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuestionnaireAdapter mAdapter;
    private QuestionnaireModel model;
    /**
     * Kept as a string because PageRequest takes the page size as text.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Holds the next page to request; it moves forward only after a response says another page
     * exists.
     */
    private int pageNum = 1;

    private boolean isHasNextPage = true;
    /**
     * onActivityResult reloads the list when a result with this request code comes back as
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 1111;

    private QuestionnaireChangedReceiver mReceiver;

    @Override
    public void initView() {
        initToolBar();
        model = new QuestionnaireModel();
        initListView();
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // The receiver is only created here; registerBroadcast registers it, so mReceiver must
        // exist before that method runs.
        mReceiver = new QuestionnaireChangedReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Same action string that QuestionnaireDetailActivity broadcasts after a pull-to-refresh
        // of one paper.
        IntentFilter filter = new IntentFilter("intent.local.QUESTIONNAIRE");
        localBroadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    @Override
    public void onQuestionnaireChanged(PartyQuestionPaper entity) {
        // Updates the single changed questionnaire in the adapter instead of reloading the page.
        mAdapter.replaceCurrentQuestionnaire(entity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            getQuestionnaireList(true);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    //初始化列表
    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new QuestionnaireAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no further page, no request is sent, but the load-more indicator still has
                // to be closed.
                if (isHasNextPage) {
                    getQuestionnaireList(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getQuestionnaireList(true);
            }
        });

        getQuestionnaireList(true);
    }

    //获取问卷列表
    private void getQuestionnaireList(boolean isRefresh) {
        // Only load-more stops at the last page; a refresh always goes ahead and resets the paging
        // state.
        if (!isHasNextPage) {
            if (!isRefresh) {
                closeRefreshLayout();
                return;
            }
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        model.cancel();
        model.getQuestionPaperList(request, new ActivityResultDisposer<QuestionnaireResult>() {
            @Override
            public void onSuccess(QuestionnaireResult result) {
                QuestionnaireList item = result.getPageInfo();
                List<PartyQuestionPaper> list = item.getList();
                // Example: page 1 says there is a next page, so pageNum becomes 2 and the next
                // load-more asks for page 2. If page 2 says there is none, pageNum stays 2 and
                // later load-mores only close the indicator.
                isHasNextPage = item.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // isRefresh is captured from the call, so a refresh replaces the list and a
                // load-more appends to it.
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after the request ends, so whichever indicator started this request is
                // closed.
                closeRefreshLayout();
            }
        });
    }

    /**
     * 关闭刷新
     */
    private void closeRefreshLayout() {
        // Checks both states because the same helper ends refresh and load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_questionnaire;
    }
}
