/*
 * Shows one questionnaire passed in as a Parcelable extra, loads its questions from the server,
 * and submits the chosen answers. initView reads the extra before initInfo. It creates the adapter
 * in initQuestionList before getDetail, whose callback fills that adapter. A successful load
 * replaces entity and redraws the header, the commit button and the question list. A
 * pull-to-refresh also broadcasts the new paper so the list screen can update that item.
 * Submitting joins the answers into one string, posts it, requests integration points, returns
 * RESULT_OK and finishes.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.QuestionnaireItemAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.questionaire.PartyQuestionPaper;
import com.galtebex.luzhou.entity.questionaire.Question;
import com.galtebex.luzhou.entity.questionaire.QuestionnaireDetailResult;
import com.galtebex.luzhou.model.IntegrationModel;
import com.galtebex.luzhou.model.QuestionnaireModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.Date;
import java.util.List;

public class QuestionnaireDetailActivity extends BaseActivity {

    /**
     * One key serves the incoming extra, the illustration screen's extra and the broadcast
     * payload.
     */
    public static final String KEY_QUESTIONNAIRE = "key_questionnaire";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.vote_detail_title)
    TextView mTitle;
    @BindView(R.id.vote_detail_publish_org)
    TextView mPublishOrg;
    @BindView(R.id.vote_detail_start_time)
    TextView mStartTime;
    @BindView(R.id.vote_detail_end_time)
    TextView mEndTime;
    @BindView(R.id.vote_detail_illustration)
    TextView mIllustration;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.questionnaire_btn_commit)
    Button mBtnCommit;

    private QuestionnaireModel model;
    private IntegrationModel integrationModel;

    private PartyQuestionPaper entity;

    private QuestionnaireItemAdapter mAdapter;

    @Override
    public void initView() {
        initToolBar();
        model = new QuestionnaireModel();
        integrationModel=new IntegrationModel();
        // May be null; initInfo and getDetail then do nothing, and the commit button stays
        // visible.
        entity = getIntent().getParcelableExtra(KEY_QUESTIONNAIRE);
        initInfo();
        initRefresh();
        initQuestionList();
        initBtnCommit();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    //初始化信息
    private void initInfo() {
        if (entity != null) {
            mTitle.setText(entity.getName());
            mPublishOrg.setText(entity.getDeptName());

            // Start and end are read as epoch milliseconds and formatted with the shared
            // ActivityUtil.sdf.
            mStartTime.setText(ActivityUtil.sdf.format(new Date(entity.getStartTime())));
            mEndTime.setText(ActivityUtil.sdf.format(new Date(entity.getEndTime())));
            // Re-set on every successful load, so the illustration screen receives the latest
            // paper.
            mIllustration.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx, QuestionnaireIllustrationActivity.class);
                intent.putExtra(KEY_QUESTIONNAIRE, entity);
                mCtx.startActivity(intent);
            });
        }
    }

    //获取详情
    private void getDetail(boolean isRefresh) {
        // Without a paper there is no id to request, so no refresh callback runs either.
        if (entity == null) {
            return;
        }
        model.getQuestionPaperDetail(entity.getId(), new ActivityResultDisposer<QuestionnaireDetailResult>() {
            @Override
            public void onSuccess(QuestionnaireDetailResult result) {
                // The server copy replaces the passed-in paper; a null copy keeps the current
                // paper and stops here.
                PartyQuestionPaper paper = result.getPartyQuestionPaper();
                if (paper == null) {
                    return;
                }
                entity = paper;
                // The first load passes false, so it updates only this screen; pull-to-refresh
                // also tells the list screen.
                if (isRefresh) {
                    Intent intent = new Intent("intent.local.QUESTIONNAIRE");
                    intent.putExtra(KEY_QUESTIONNAIRE, entity);
                    localBroadcastManager.sendBroadcast(intent);
                }
                initInfo();
                initBtnCommit();
                setNewData();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeRefresh();
            }
        });
    }

    private void setNewData() {
        // A null question list leaves the adapter's current data unchanged.
        List<Question> infos = entity.getQuestions();
        if (infos != null) {
            mAdapter.setNewData(infos);
        }
    }

    //初始化题目列表
    private void initQuestionList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new QuestionnaireItemAdapter(this);
        recyclerView.setAdapter(mAdapter);
        getDetail(false);
    }

    private void initBtnCommit() {
        if (entity != null) {
            // Only ever hides the button when isComplete is nonzero; a later reload never shows it
            // again. The click listener is replaced on each call.
            if (entity.getIsComplete() != 0) {
                mBtnCommit.setVisibility(View.GONE);
            }
        }
        mBtnCommit.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle("提示");
            builder.setMessage("您确定要提交问卷吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialogInterface, i) -> {
                commit();
            });
            builder.show();
        });
    }

    //提交问卷
    private void commit() {
        List<Question> questions = mAdapter.getData();
        // An empty question list does nothing and shows no message.
        if (questions != null && questions.size() > 0) {
            showProgress();
            boolean isSubmit = false;
            StringBuilder builder = new StringBuilder();
            // Builds one comma-separated entry per question, joining a question's selected options
            // with no separator and writing X when nothing is selected. Example: [A,C], none, [B]
            // gives "AC,X,B,".
            for (int i = 0; i < questions.size(); i++) {
                List<String> selectedAnswer = questions.get(i).getSelectedAnswer();
                if (selectedAnswer != null && selectedAnswer.size() > 0) {
                    isSubmit = true;
                    for (int a = 0; a < selectedAnswer.size(); a++) {
                        builder.append(selectedAnswer.get(a));
                    }
                    builder.append(",");
                } else {
                    builder.append("X").append(",");
                }
            }
            // Removes the trailing comma, so the example becomes "AC,X,B"; the non-empty list
            // guarantees at least one comma.
            String result = builder.toString().substring(0, builder.length() - 1);

            // Refuses to submit if no question has any answer, and closes the progress dialog that
            // was already shown.
            if (!isSubmit) {
                ToastUtil.textToast(this, "你一个题都没有做");
                dismiss();
                return;
            }

            model.voteQuestionPaper(entity.getId(), result, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    // Requests 5 integration points tagged "wenjuan". Its result is only logged,
                    // and the screen closes without waiting for it.
                    integrationModel.addPartyIntegrate(5, "wenjuan", new CommonResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity entity) {
                            LogWrapper.d("======");
                        }
                    });
                    ToastUtil.textToast(mCtx, "提交成功");
                    // A caller that started this screen with QuestionnaireActivity.REQUEST_CODE
                    // reloads its list on this result.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismiss();
                }
            });
        }
    }

    //初始化刷新
    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                    R.color.color_text_send,
                    R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // Refreshes only when a token is stored; otherwise it just stops the spinner.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getDetail(true);
                } else {
                    closeRefresh();
                }
            });
        }
    }

    /**
     * 关闭刷新
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_questionnaire_detail;
    }
}
