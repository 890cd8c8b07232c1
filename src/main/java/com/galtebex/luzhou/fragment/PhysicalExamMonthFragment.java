/*
 * Shows one month's branch report as a set of text fields and lets the user pick another month to
 * reload it. initView sets the month label to the current month, creates the model and requests
 * that month's report. Choosing a date in the picker relabels the month and sends a new request.
 * Each request records its key in mSearchTime, and the callback drops any reply whose key no
 * longer matches, so only the latest request fills the fields. initDetail copies the stored report
 * into the fifteen value fields, or blanks them when there is no report.
 */
package com.galtebex.luzhou.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.branch.DeptReport;
import com.galtebex.luzhou.entity.branch.MonthReportResult;
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;

//支部体检--逐月报表
public class PhysicalExamMonthFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.physical_exam_month)
    TextView mMonth;
    @BindView(R.id.physical_exam_month_party_fee)
    TextView mPartyFee;
    @BindView(R.id.physical_exam_month_payable)
    TextView mMonthPayable;
    @BindView(R.id.physical_exam_month_unpaid)
    TextView mUnpaid;
    @BindView(R.id.physical_exam_month_unpaid_count)
    TextView mUnpaidCount;
    @BindView(R.id.physical_exam_month_meeting_count)
    TextView mMeetingCount;
    @BindView(R.id.physical_exam_month_meeting_committee)
    TextView mMeetingCommittee;
    @BindView(R.id.physical_exam_month_meeting_party_member)
    TextView mMeetingPartyMember;
    @BindView(R.id.physical_exam_month_meeting_group)
    TextView mMeetingGroup;
    @BindView(R.id.physical_exam_month_meeting_course)
    TextView mMeetingCourse;
    @BindView(R.id.physical_exam_month_org_count)
    TextView mOrgCount;
    @BindView(R.id.physical_exam_month_window_count)
    TextView mWindowCount;
    @BindView(R.id.physical_exam_month_window_org_life)
    TextView mOrgLife;
    @BindView(R.id.physical_exam_month_three_meeting)
    TextView mThreeMeeting;
    @BindView(R.id.physical_exam_month_party_day)
    TextView mPartyDay;
    @BindView(R.id.physical_exam_month_farmer_school)
    TextView mFarmerSchool;

    @BindView(R.id.physical_exam_month_layout)
    LinearLayout mMonthLayout;


    private String mParam1;
    private String mParam2;

    /**
     * Source of month reports; one instance serves every request from this fragment.
     */
    private BranchConstructionModel model;
    /**
     * Report from the latest matching reply; null until the first such reply arrives.
     */
    private DeptReport deptReport;
    private TimePickerView pvTime;
    /**
     * Key of the most recent request, compared against each reply so stale replies can be
     * discarded.
     */
    private String mSearchTime;

    public PhysicalExamMonthFragment() {
        // Required empty public constructor
    }

    public static PhysicalExamMonthFragment newInstance(String param1, String param2) {
        PhysicalExamMonthFragment fragment = new PhysicalExamMonthFragment();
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
        initMonth();
        // The model must exist before initData, which calls it immediately.
        model = new BranchConstructionModel();
        // sdf4 formats the key passed to the model, while sdf8 in initMonth formats the visible
        // label, so the same date appears in two forms.
        initData(ActivityUtil.sdf4.format(new Date()));
    }

    private void initData(String searchTime) {
        mSearchTime = searchTime;
        model.getDeptMonthDeptReport(searchTime, new FragmentResultDisposer<MonthReportResult>() {
            @Override
            public void onSuccess(MonthReportResult monthReportResult) {
                // Example: if the user picks one month and then another before the first reply
                // returns, mSearchTime holds the second key. The first reply then arrives with a
                // different searchTime and is ignored rather than overwriting the newer data.
                if (!searchTime.equals(mSearchTime)) {
                    return;
                }
                deptReport = monthReportResult.getDeptReport();
                initDetail();
            }
        });
    }

    private void initDetail() {
        // A null report clears every value field so figures from a previous month are not left on
        // screen; the month label is not touched here.
        if (deptReport != null) {
            mPartyFee.setText(deptReport.getTotalPay());
            mMonthPayable.setText(deptReport.getPayable());
            mUnpaid.setText(deptReport.getUnpaid());
            mUnpaidCount.setText(deptReport.getUnpaidCount());
            mMeetingCount.setText(deptReport.getMeetingCount());
            mMeetingCommittee.setText(deptReport.getMeetingCommitteeCount());
            mMeetingPartyMember.setText(deptReport.getMeetingPartyCount());
            mMeetingGroup.setText(deptReport.getPartyGroupCount());
            mMeetingCourse.setText(deptReport.getMeetingLectureCount());
            mOrgCount.setText(deptReport.getActivityCount());
            mWindowCount.setText(deptReport.getWorkDisplayCount());
            mOrgLife.setText(deptReport.getWorkDisplay1());
            mThreeMeeting.setText(deptReport.getWorkDisplay2());
            mPartyDay.setText(deptReport.getWorkDisplay3());
            mFarmerSchool.setText(deptReport.getWorkDisplay4());
        } else {
            mPartyFee.setText("");
            mMonthPayable.setText("");
            mUnpaid.setText("");
            mUnpaidCount.setText("");
            mMeetingCount.setText("");
            mMeetingCommittee.setText("");
            mMeetingPartyMember.setText("");
            mMeetingGroup.setText("");
            mMeetingCourse.setText("");
            mOrgCount.setText("");
            mWindowCount.setText("");
            mOrgLife.setText("");
            mThreeMeeting.setText("");
            mPartyDay.setText("");
            mFarmerSchool.setText("");
        }
    }

    private void initMonth() {
        // Tapping anywhere in the month row opens the picker and passes mMonth, so the chosen
        // month is written back into that label.
        mMonthLayout.setOnClickListener(v -> showDatePicker(mMonth));
        mMonth.setText(ActivityUtil.sdf8.format(new Date()));
    }

    /**
     * 初始化时间选择器
     */
    public void showDatePicker(TextView timeText) {
        // Each call builds a fresh picker, so one still on screen is closed first to avoid
        // stacking two dialogs.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        // Only the first two type flags are true, so the picker offers year and month columns
        // only, and confirming a choice triggers a new request through initData.
        pvTime = new TimePickerBuilder(mCtx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label and the request key come from the same chosen date, formatted
                // separately with sdf8 and sdf4.
                String time = ActivityUtil.sdf8.format(date);
                timeText.setText(time);
                initData(ActivityUtil.sdf4.format(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 年月日时分秒 的显示与否
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(true)// 是否循环滚动
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // Shown as soon as it is built; tapping outside closes it because outside-cancel is
        // enabled.
        pvTime.show();
    }

    @Override
    public int setContentView() {
        // Layout resource for this fragment; it must contain every id the binding requires.
        return R.layout.fragment_physical_exam_month;
    }
}
