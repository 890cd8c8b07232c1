/*
 * Lets the user view or submit an appraisal of another member in a review. initView reads a
 * PartyReviewSelf from the intent. initInfo asks the model for the evaluation keyed by reviewId
 * and the member's accountId. The response fills the personal details and picks either a read-only
 * view of an existing appraisal or an editable form with a rank radio group and a commit button.
 * Committing checks the text and rank, asks for confirmation, posts to the model, then reruns
 * initInfo and sends a local broadcast. checkedRankId carries the selected radio id from the group
 * listener to the commit handler.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.democratic.AppraiseOtherDetailResult;
import com.galtebex.luzhou.entity.democratic.PartyReviewEvaluate;
import com.galtebex.luzhou.entity.democratic.PartyReviewSelf;
import com.galtebex.luzhou.fragment.AppraiseFragment;
import com.galtebex.luzhou.model.DemocraticAppraisalModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;

public class AppraiseOthersActivity extends BaseActivity {

    /**
     * Callers store the PartyReviewSelf identifying the review and the member being appraised
     * under this extra key.
     */
    public static final String KEY_APPRAISE_OTHERS = "key_appraise_others";

    private DemocraticAppraisalModel model;

    //先获取
    private PartyReviewSelf reviewSelf;

    /**
     * Filled from each initInfo response and then used to choose between the read-only view and
     * the form.
     */
    private PartyReviewEvaluate reviewEvaluate;

    private int[] radioIds = new int[]{
            R.id.democratic_info_rank_0,
            R.id.democratic_info_rank_1,
            R.id.democratic_info_rank_2,
            R.id.democratic_info_rank_3
    };

    //默认为0
    private int checkedRankId = R.id.democratic_info_rank_0;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.democratic_info_name)
    TextView mName;

    @BindView(R.id.democratic_info_position)
    TextView mPosition;

    @BindView(R.id.democratic_info_gender)
    TextView mGender;

    @BindView(R.id.democratic_info_join_time)
    TextView mJoinTime;

    @BindView(R.id.democratic_info_nation)
    TextView mNation;

    @BindView(R.id.democratic_info_education)
    TextView mEducation;

    @BindView(R.id.democratic_info_praise_content)
    EditText mPraiseContent;

    @BindView(R.id.democratic_info_praise_content_cover)
    TextView mContentCover;

    //评级下面的单选框
    @BindView(R.id.democratic_info_rank)
    RadioGroup mRank;

    @BindView(R.id.democratic_info_rank_0)
    RadioButton mRank0;

    @BindView(R.id.democratic_info_rank_1)
    RadioButton mRank1;

    @BindView(R.id.democratic_info_rank_2)
    RadioButton mRank2;

    @BindView(R.id.democratic_info_rank_3)
    RadioButton mRank3;

    //评级下面的覆盖textView
    @BindView(R.id.democratic_info_rank_cover)
    TextView mRankCover;

    @BindView(R.id.btn_democratic_commit)
    Button mBtnCommit;


    @Override
    public int setContentViewId() {
        return R.layout.activity_appraise_others;
    }

    @Override
    public void initView() {
        Intent intent =getIntent();
        // Without this extra, initInfo sends no request and the commit button only shows a retry
        // toast.
        reviewSelf = intent.getParcelableExtra(KEY_APPRAISE_OTHERS);
        model = new DemocraticAppraisalModel();
        initToolBar();
        initInfo();
        initBtnCommit();
    }

    /**
     * Each call sends a new request and rebuilds both sections from the response. A response
     * without an evaluation leaves the page unchanged.
     */
    final void initInfo() {
        if (reviewSelf != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("reviewId", String.valueOf(reviewSelf.getReviewId()));
            map.put("respondentsId",  String.valueOf(reviewSelf.getAccountId()));
            model.getReviewEvaluate(map, new ActivityResultDisposer<AppraiseOtherDetailResult>() {
                @Override
                public void onSuccess(AppraiseOtherDetailResult result) {
                    reviewEvaluate = result.getPartyReviewEvaluate();
                    if (reviewEvaluate != null) {
                        initSelfInfo(reviewEvaluate);
                        initSelfOper(reviewEvaluate);
                    }
                }
            });
        }
    }

    //设置个人详情
    private void initSelfInfo(PartyReviewEvaluate evaluate) {
        // TextUtils.isEmpty treats null and "" the same, so a missing field also shows the
        // placeholder text.
        mName.setText("姓名：" + (TextUtils.isEmpty(evaluate.getRealName()) ? "未知" : evaluate.getRealName()));
        mPosition.setText("职务：" + (TextUtils.isEmpty(evaluate.getPositionName())? "未知" : evaluate.getPositionName()));
        mGender.setText("性别：" + (TextUtils.isEmpty(evaluate.getSexName()) ? "未知" : evaluate.getSexName()));
        // A party time of 0 or less counts as not set. Positive values are epoch milliseconds
        // formatted with sdf.
        if (evaluate.getPartyTime() > 0) {
            mJoinTime.setText("入党时间：" + ActivityUtil.sdf.format(new Date(evaluate.getPartyTime())));
        } else {
            mJoinTime.setText("入党时间：未知");
        }
        mNation.setText("民族：" + (TextUtils.isEmpty(evaluate.getNationalName()) ? "未知" : evaluate.getNationalName()));
        mEducation.setText("文化程度：" + (TextUtils.isEmpty(evaluate.getEducationName()) ? "未知" : evaluate.getEducationName()));
    }

    //设置评优操作
    private void initSelfOper(PartyReviewEvaluate evaluate) {
        if (evaluate != null) {
            String content = evaluate.getEvaluateContent();
            int rankOrder = evaluate.getOrderOfEvaluation();
            // An appraisal counts as submitted only when both the rank is positive and the content
            // is non-empty. For example, rank 2 with empty content still shows the editable form.
            if (rankOrder > 0 && !TextUtils.isEmpty(content)) {
                //如果已经添加了评论，就把覆盖层显示
                //覆盖层内容
                mPraiseContent.setText("");
                // Read-only mode hides the input, the radio group and the commit button. Cover
                // views show the saved content and the rank name instead, so the same appraisal
                // cannot be submitted again from here.
                mPraiseContent.setVisibility(View.GONE);
                mContentCover.setText(content);
                mContentCover.setVisibility(View.VISIBLE);
                //评级覆盖层
                mRankCover.setVisibility(View.VISIBLE);
                mRankCover.setText(AppraiseFragment.getRankName(rankOrder));
                //评级选择层
                mRank.setVisibility(View.GONE);
                //按钮
                mBtnCommit.setVisibility(View.GONE);
            } else {
                //选择、输入
                mPraiseContent.setVisibility(View.VISIBLE);
                mPraiseContent.setText("");
                //覆盖
                mContentCover.setVisibility(View.GONE);
                mRankCover.setVisibility(View.GONE);
                mRank.setVisibility(View.VISIBLE);
                // rank_0 is checked before the listener is attached on the first call, so
                // checkedRankId keeps its default, which is also rank_0. On a later call, the
                // listener from an earlier call is still attached and records this check.
                mRank0.setChecked(true);
                mRank.setOnCheckedChangeListener((group, checkedId) -> this.checkedRankId = checkedId);
                mBtnCommit.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initBtnCommit() {
        mBtnCommit.setOnClickListener(v -> {
            if (reviewSelf != null) {
                // getRankOrder turns the selected radio id into a rank value. The content is
                // checked first. Then any option that maps to 0 is rejected, so only non-zero
                // ranks are submitted.
                int rank = AppraiseFragment.getRankOrder(checkedRankId);
                // The content and rank are captured when the button is clicked. The dialog's
                // confirm lambda sends these values even if the input changes while the dialog is
                // open.
                String praiseContent = mPraiseContent.getText().toString();
                if (TextUtils.isEmpty(praiseContent)) {
                    ToastUtil.textToast(mCtx, "请输入评价内容");
                    return;
                }
                if (rank == 0 ) {
                    ToastUtil.textToast(mCtx, "请选择评价等级");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("提示");
                builder.setMessage("确定要提交评价吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The request repeats the lookup keys and adds the rank and the content.
                    // showProgress here is matched by dismiss in onComplete.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("reviewId", String.valueOf(reviewSelf.getReviewId()));
                    map.put("respondentsId",  String.valueOf(reviewSelf.getAccountId()));
                    map.put("orderOfEvaluation", String.valueOf(rank));
                    map.put("evaluateContent", praiseContent);
                    showProgress();
                    model.addReviewEvaluate(map, new ActivityResultDisposer<EmptyEntity>() {
                        // After a successful post, initInfo fetches the evaluation again, so the
                        // page switches to the read-only view once the server returns the saved
                        // rank and content. A local broadcast is sent as well.
                        @Override
                        public void onSuccess(EmptyEntity emptyEntity) {
                            //重新获取数据
                            initInfo();
                            //通知其他页面刷新
                            Intent intent = new Intent("intent.localACTION_APPRAISE_OTHER");
                            localBroadcastManager.sendBroadcast(intent);
                        }

                        @Override
                        public void onComplete() {
                            // onComplete closes the progress indicator opened before the request.
                            super.onComplete();
                            dismiss();
                        }
                    });
                });
                if (isActivityAlive()) {
                    builder.show();
                }
            } else {
                ToastUtil.textToast(mCtx, "未查询到数据，请退出后重试");
            }
        });
    }

    /** 初始化工具栏 **/
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
