/*
 * Shows the signed-in member's own appraisal for the review carried in the host activity's intent,
 * and either lets them submit it once or displays what was saved. initView reads the PartyReview
 * and creates the model, then initInfo fetches the member's PartyReviewSelf by review id.
 * initSelfInfo fills the profile labels and initSelfOper picks the editable or the read-only
 * layout. The commit button checks the text and the chosen rank, asks for confirmation, posts
 * selfContent, id and orderOfEvaluation, and on success calls initInfo again, so the saved values
 * come back in read-only form. State is shared through entity, reviewSelf and checkedRankId.
 */
package com.galtebex.luzhou.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.democratic.AppraiseSelfResult;
import com.galtebex.luzhou.entity.democratic.PartyReview;
import com.galtebex.luzhou.entity.democratic.PartyReviewSelf;
import com.galtebex.luzhou.model.DemocraticAppraisalModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AppraiseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AppraiseFragment extends BaseFragment {
    /**
     * Intent extra key for the PartyReview parcelable; AppraiseOthersListFragment reads the same
     * key from its host intent.
     */
    public static final String KEY_APPRAISE = "key_appraise";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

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
    @BindView(R.id.democratic_info_rank_0)
    RadioButton mRank0;
    @BindView(R.id.democratic_info_rank_1)
    RadioButton mRank1;
    @BindView(R.id.democratic_info_rank_2)
    RadioButton mRank2;
    @BindView(R.id.democratic_info_rank_3)
    RadioButton mRank3;
    @BindView(R.id.democratic_info_rank)
    RadioGroup mRank;
    @BindView(R.id.democratic_info_rank_cover)
    TextView mRankCover;
    @BindView(R.id.btn_democratic_commit)
    Button mBtnCommit;
    private String mParam1;
    private String mParam2;

    private PartyReview entity;
    private DemocraticAppraisalModel model;
    private PartyReviewSelf reviewSelf;

    /**
     * The four rank button ids, in the same order as mRank0 to mRank3 and the ranks 1 to 4 from
     * getRankOrder.
     */
    private int[] radioIds = {
            R.id.democratic_info_rank_0,
            R.id.democratic_info_rank_1,
            R.id.democratic_info_rank_2,
            R.id.democratic_info_rank_3};

    /**
     * Starts on the first button, which matches mRank0.setChecked(true) in initSelfOper, so an
     * untouched group still submits rank 1.
     */
    private int checkedRankId = R.id.democratic_info_rank_0;

    public AppraiseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AppraiseFragment.
     */
    public static AppraiseFragment newInstance(String param1, String param2) {
        AppraiseFragment fragment = new AppraiseFragment();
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
    public void initView() {
        // When the extra is absent, entity stays null, initInfo sends no request, reviewSelf stays
        // null and the commit button only shows the retry toast.
        entity = mCtx.getIntent().getParcelableExtra(KEY_APPRAISE);
        model = new DemocraticAppraisalModel();
        initInfo();
        initBtnCommit();
    }

    /**
     * Called from initView and again after a successful submit; each call overwrites reviewSelf
     * with whatever the server returns.
     */
    final void initInfo() {
        if (entity != null) {
            HashMap<String, String> body = new HashMap<>();
            body.put("reviewId", String.valueOf(entity.getId()));
            model.getReviewSelf(body, new FragmentResultDisposer<AppraiseSelfResult>() {
                @Override
                public void onSuccess(AppraiseSelfResult data) {
                    // A null result also replaces any earlier reviewSelf, which leaves the views
                    // as they were and makes later commits show the retry toast.
                    reviewSelf = data.getPartyReviewSelf();
                    if (reviewSelf != null) {
                        initSelfInfo(reviewSelf);
                        initSelfOper(reviewSelf);
                    }
                }
            });
        }
    }

    /**
     * Null or empty text fields fall back to the unknown placeholder. The join time is treated as
     * epoch milliseconds, and zero or negative values also show as unknown.
     */
    private void initSelfInfo(PartyReviewSelf reviewSelf) {
        mName.setText("姓名：" + (TextUtils.isEmpty(reviewSelf.getRealName()) ? "未知" : reviewSelf.getRealName()));
        mPosition.setText("职务：" + (TextUtils.isEmpty(reviewSelf.getPositionName()) ? "未知" : reviewSelf.getPositionName()));
        mGender.setText("性别：" + (TextUtils.isEmpty(reviewSelf.getSexName()) ? "未知" : reviewSelf.getSexName()));
        if (reviewSelf.getPartyTime() > 0) {
            mJoinTime.setText("入党时间：" + ActivityUtil.sdf.format(new Date(reviewSelf.getPartyTime())));
        } else {
            mJoinTime.setText("入党时间：未知");
        }
        mNation.setText("民族：" + (TextUtils.isEmpty(reviewSelf.getNationalName()) ? "未知" : reviewSelf.getNationalName()));
        mEducation.setText("文化程度：" + (TextUtils.isEmpty(reviewSelf.getEducationName()) ? "未知" : reviewSelf.getEducationName()));
    }

    private void initSelfOper(PartyReviewSelf reviewSelf) {
        if (entity != null && reviewSelf != null) {
            String content = reviewSelf.getSelfContent();
            int rank = reviewSelf.getOrderOfEvaluation();
            // Editable unless both a positive rank and non-empty content are stored; for example,
            // rank 0 with saved text, or rank 2 with empty text, still shows the form.
            if (rank <= 0 || TextUtils.isEmpty(content)) {
                mPraiseContent.setVisibility(View.VISIBLE);
                mPraiseContent.setText("");
                mContentCover.setVisibility(View.GONE);
                mRankCover.setVisibility(View.GONE);
                mRank.setVisibility(View.VISIBLE);
                // Resets the group to the first rank, the same default as checkedRankId's initial
                // value.
                mRank0.setChecked(true);
                // Keeps checkedRankId in step with the group, so the click handler reads the
                // latest choice.
                mRank.setOnCheckedChangeListener((group, checkedId) -> checkedRankId = checkedId);
                mBtnCommit.setVisibility(View.VISIBLE);
            } else {
                mPraiseContent.setText("");
                mPraiseContent.setVisibility(View.GONE);
                mContentCover.setText(content);
                mContentCover.setVisibility(View.VISIBLE);
                mRankCover.setVisibility(View.VISIBLE);
                // Ranks outside 1 to 4 display as empty text.
                mRankCover.setText(getRankName(rank));
                mRank.setVisibility(View.GONE);
                mBtnCommit.setVisibility(View.GONE);
            }
        }
    }

    private void initBtnCommit() {
        // Content and rank are read at click time and captured by the dialog callback, so text
        // typed while the dialog is open is not sent.
        mBtnCommit.setOnClickListener((v) -> {
            if (reviewSelf != null) {
                int rank = getRankOrder(checkedRankId);
                String content = mPraiseContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.textToast(mCtx, "请输入评价内容");
                    return;
                }
                // Zero only arises when checkedRankId is none of the four rank ids, for example
                // the -1 RadioGroup reports when its selection is cleared.
                if (rank == 0) {
                    ToastUtil.textToast(mCtx, "请选择评价等级");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("提示");
                builder.setMessage("确定要提交评价吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    HashMap<String, String> body = new HashMap<>();
                    body.put("selfContent", content);
                    body.put("id", String.valueOf(reviewSelf.getId()));
                    body.put("orderOfEvaluation", String.valueOf(rank));
                    // The progress indicator opened here is closed in onComplete.
                    showProgress();
                    model.addReviewSelf(body, new FragmentResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity data) {
                            // Reloading makes initSelfOper see the stored rank and content and
                            // switch to the read-only layout.
                            initInfo();
                        }

                        @Override
                        public void onComplete() {
                            // The base handling runs first, then the progress indicator is
                            // dismissed.
                            super.onComplete();
                            dismiss();
                        }
                    });
                });
                // The dialog is only shown while the fragment is still attached.
                if (!isDetached()) {
                    builder.show();
                }
            } else {
                ToastUtil.textToast(mCtx, "未查询到数据，请退出后重试");
            }
        });
    }

    /**
     * Scans every entry of radioIds and reports true when id equals any of them; it does not stop
     * at the first match.
     */
    private boolean isSelected(int id) {
        boolean isSelected = false;
        for (int i = 0; i < radioIds.length; i++) {
            if (id == radioIds[i]) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    /**
     * Maps an order of evaluation from 1 to 4 to its display label; any other value, including 0,
     * gives an empty string.
     */
    public static String getRankName(int rank) {
        switch (rank) {
            case 1:
                return "优秀";
            case 2:
                return "合格";
            case 3:
                return "警示";
            case 4:
                return "不合格";
            default:
                return "";
        }
    }

    /**
     * Converts a rank button id to its order: rank_0 gives 1 and rank_3 gives 4. Any other id
     * gives 0, which the commit handler rejects.
     */
    public static int getRankOrder(int id) {
        int rank = 0;
        switch (id) {
            case R.id.democratic_info_rank_0:
                rank = 1;
                break;
            case R.id.democratic_info_rank_1:
                rank = 2;
                break;
            case R.id.democratic_info_rank_2:
                rank = 3;
                break;
            case R.id.democratic_info_rank_3:
                rank = 4;
                break;
        }
        return rank;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_appraise;
    }
}
