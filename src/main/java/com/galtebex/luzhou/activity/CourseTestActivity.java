/*
 * Runs a timed exam: it loads a paper by the id in the intent, lists its questions, counts down
 * the paper's duration and submits the chosen answers. The submit button asks for confirmation
 * first, while the timer's end submits without asking. commit turns the adapter's selections into
 * one answer string and sends it through CourseModel. On success it opens CourseTestResultActivity
 * with the result and the elapsed time, and the activity finishes once the request completes.
 * timeLeft holds elapsed milliseconds and is shared by the timer and commit.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CourseQuestionAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.course.exam.ExamPaper;
import com.galtebex.luzhou.entity.course.exam.ExamPaperDetailResult;
import com.galtebex.luzhou.entity.course.exam.ExamQuestionArr;
import com.galtebex.luzhou.entity.course.exam.ExamResult;
import com.galtebex.luzhou.entity.course.exam.ExamResultDetail;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.util.TimeUtil;

import java.util.List;

public class CourseTestActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.course_test_btn_commit)
    Button mBtnCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.course_test_title)
    TextView mTitle;
    @BindView(R.id.course_test_time_count_down)
    TextView mCountDown;

    /**
     * Intent key for the paper id, passed as a long.
     */
    public static final String KEY_COURSE_PAPER = "key_course_paper";

    private CourseModel model;

    /**
     * -1 means no paper id was passed; in that case no detail request is made.
     */
    private long paperId = -1L;

    private ExamPaper paperDetail;

    private CourseQuestionAdapter mAdapter;

    private CountDownTimer countDownTimer;

    /**
     * Despite the name, this holds the milliseconds elapsed since the timer started, which the
     * result screen shows as time used.
     */
    private long timeLeft;

    @Override
    public void initView() {
        initToolBar();

        model = new CourseModel();

        paperId = getIntent().getLongExtra(KEY_COURSE_PAPER, -1);
        initCourseDetail();
        initQuestionList();

        // The click listener is set up before the data arrives; commit does nothing while the
        // adapter holds no questions.
        initBtnCommit();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_course_test;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initBtnCommit() {
        mBtnCommit.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle("提示");
            builder.setMessage("您确定要提交答案吗？");
            // A null listener lets cancel simply close the dialog.
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                commit();
            });
            builder.show();
        });
    }

    private void commit() {
        List<ExamQuestionArr> selectedQuestionList = mAdapter.getData();

        // With no questions, nothing happens: the timer keeps running and no request is sent.
        if (selectedQuestionList != null && selectedQuestionList.size() > 0) {
            // Stopped first so that onFinish cannot call commit a second time while this
            // submission is in flight.
            cancelTimer();

            showProgress();
            // answers joined by ",", "X" marks an unanswered question
            StringBuilder answers = new StringBuilder();
            for (int i = 0; i < selectedQuestionList.size(); i++) {
                ExamQuestionArr question = selectedQuestionList.get(i);
                List<String> selectedAnswer = question.getSelectedAnswer();
                if (selectedAnswer != null && selectedAnswer.size() > 0) {
                    for (int j = 0; j < selectedAnswer.size(); j++) {
                        answers.append(selectedAnswer.get(j));
                    }
                    answers.append(",");
                } else {
                    answers.append("X").append(",");
                }
            }
            // Drops the trailing comma. Example: selections [A], [B, C] and none give "A,BC,X,"
            // and then "A,BC,X". Several picks for one question are joined without separators.
            String anwser = answers.toString().substring(0, answers.length() - 1);
            model.paperExamResult(user.getId(), paperId, anwser, new ActivityResultDisposer<ExamResult>() {
                @Override
                public void onSuccess(ExamResult examResult) {
                    ExamResultDetail entity = examResult.getMap();

                    Intent intent = new Intent(mCtx, CourseTestResultActivity.class);
                    intent.putExtra(CourseTestResultActivity.KEY_QUIZ_RESULT, entity);
                    // Passes the elapsed milliseconds at the last tick, not the remaining time.
                    intent.putExtra(CourseTestResultActivity.KEY_QUIZ_TIME_LEFT, timeLeft);
                    startActivity(intent);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The test screen closes after the base completion handling, whether or not
                    // the submission succeeded.
                    finish();
                    dismiss();
                }
            });
        }
    }

    private void initCourseDetail() {
        if (paperId >= 0) {
            model.getPaperDetail(paperId, new ActivityResultDisposer<ExamPaperDetailResult>() {
                @Override
                public void onSuccess(ExamPaperDetailResult entity) {
                    paperDetail = entity.getExamPaper();

                    if (paperDetail != null) {
                        timeLeft = 0L;
                        mTitle.setText(paperDetail.getName());

                        // Converts minutes to milliseconds: a 30-minute paper gives 1,800,000 ms.
                        long total = paperDetail.getDuration() * 60 * 1000;

                        // Ticks once every second.
                        countDownTimer = new CountDownTimer(total, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Example: with 1,800,000 total and 1,200,000 left, timeLeft is
                                // 600,000 ms, so ten minutes have been used.
                                timeLeft = total - millisUntilFinished;

                                // The remaining millis are cast to int and then divided, so the
                                // label gets whole seconds left.
                                mCountDown.setText("计时：" + TimeUtil.secToTime(((int) millisUntilFinished / 1000)));

                            }

                            @Override
                            public void onFinish() {
                                mCountDown.setText("时间到");
                                // When time is up, the current answers are submitted without the
                                // confirmation dialog.
                                commit();
                            }
                        };
                        countDownTimer.start();

                        // Questions are shown only once the paper has loaded and the timer has
                        // started.
                        setNewData();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so it cannot tick or submit after the screen is gone.
        cancelTimer();
        super.onDestroy();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initQuestionList() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new CourseQuestionAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void setNewData() {
        List<ExamQuestionArr> questionArrs = paperDetail.getQuestionArrs();
        if (questionArrs != null) {
            mAdapter.setNewData(questionArrs);
        }
    }
}
