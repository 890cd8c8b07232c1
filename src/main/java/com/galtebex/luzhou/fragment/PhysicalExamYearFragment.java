/*
 * Shows one year's branch report. initView labels the year row with the current year, creates the
 * model and loads that year. Picking a year in the picker relabels the row and reloads. Each load
 * goes through BranchConstructionModel.getHealthRecordDetail, whose success callback stores the
 * DeptReport and then copies its fields into the text views, or blanks them when the report is
 * null. The model is created in initView and cancelled in onDestroy, so initData relies on
 * initView having run first.
 */
package com.galtebex.luzhou.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.branch.DeptReport;
import com.galtebex.luzhou.entity.branch.HealthResult;
import com.galtebex.luzhou.model.BranchConstructionModel;

import java.util.Calendar;
import java.util.Date;

/**
 * 支部体检--体检报告: the branch's figures for a whole year (dues, meetings, activities, work
 * display), the current year first and any other picked from a year picker. The yearly twin of
 * PhysicalExamMonthFragment.
 */
public class PhysicalExamYearFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings for onCreate to read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.physical_exam_year)
    TextView mYear;
    @BindView(R.id.physical_exam_year_party_fee)
    TextView mPartyFee;
    @BindView(R.id.physical_exam_year_payable)
    TextView mYearPayable;
    @BindView(R.id.physical_exam_year_unpaid)
    TextView mUnpaid;
    @BindView(R.id.physical_exam_year_unpaid_count)
    TextView mUnpaidCount;
    @BindView(R.id.physical_exam_year_meeting_count)
    TextView mMeetingCount;
    @BindView(R.id.physical_exam_year_meeting_committee)
    TextView mMeetingCommittee;
    @BindView(R.id.physical_exam_year_meeting_party_member)
    TextView mMeetingPartyMember;
    @BindView(R.id.physical_exam_year_meeting_group)
    TextView mMeetingGroup;
    @BindView(R.id.physical_exam_year_meeting_course)
    TextView mMeetingCourse;
    @BindView(R.id.physical_exam_year_org_count)
    TextView mOrgCount;
    @BindView(R.id.physical_exam_year_window_count)
    TextView mWindowCount;
    @BindView(R.id.physical_exam_year_window_org_life)
    TextView mOrgLife;
    @BindView(R.id.physical_exam_year_three_meeting)
    TextView mThreeMeeting;
    @BindView(R.id.physical_exam_year_party_day)
    TextView mPartyDay;
    @BindView(R.id.physical_exam_year_farmer_school)
    TextView mFarmerSchool;

    @BindView(R.id.physical_exam_year_layout)
    LinearLayout mYearLayout;

    private String mParam1;
    private String mParam2;

    /**
     * Created in initView and cancelled in onDestroy; one instance serves every year loaded.
     */
    private BranchConstructionModel model;
    /**
     * Report of the year last loaded; each successful load replaces it, possibly with null.
     */
    private DeptReport deptReport;
    /**
     * The picker last built, kept so a new showYearPicker call can dismiss one still open.
     */
    private TimePickerView pvTime;

    public PhysicalExamYearFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go in a Bundle so they survive the system recreating the fragment through the
     * empty constructor.
     */
    public static PhysicalExamYearFragment newInstance(String param1, String param2) {
        PhysicalExamYearFragment fragment = new PhysicalExamYearFragment();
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
        initYear();
        model = new BranchConstructionModel();
        // yearOf(new Date()) gives the same calendar year that initYear just put on the label, so
        // the figures and the label agree on first show.
        initData(yearOf(new Date()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView created the model.
        if (model != null) model.cancel();
    }

    private void initData(int year) {
        // Only onSuccess is overridden here, so nothing in this class changes the figures when a
        // load does not succeed, while the label may already show the newly picked year.
        model.getHealthRecordDetail(year, new FragmentResultDisposer<HealthResult>() {
            @Override
            public void onSuccess(HealthResult healthResult) {
                deptReport = healthResult.getDeptReport();
                initDetail();
            }
        });
    }

    private void initDetail() {
        // A year without a report clears the figures of the year shown before.
        if (deptReport != null) {
            // Fee figures come first: total paid, payable, unpaid amount and number unpaid. Then
            // come the meeting counts by kind, activities, and the work display total followed by
            // its four parts.
            mPartyFee.setText(deptReport.getTotalPay());
            mYearPayable.setText(deptReport.getPayable());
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
            mYearPayable.setText("");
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

    private void initYear() {
        // A tap anywhere on the year row opens the picker, which writes its result back into
        // mYear.
        mYearLayout.setOnClickListener(v -> showYearPicker(mYear));
        mYear.setText(yearOf(new Date()) + "年");
    }

    /**
     * Calendar year of a date in the device's default time zone, which Calendar.getInstance uses.
     */
    private static int yearOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 年份选择器
     */
    public void showYearPicker(TextView yearText) {
        // Dismiss a picker that is still open before building a new one, so repeated taps don't
        // stack dialogs.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        // On confirm, the picked date's year relabels the row with the year followed by 年 and
        // reloads that year's report through initData. setType below shows only the year wheel,
        // which wraps around because isCyclic is true.
        pvTime = new TimePickerBuilder(mCtx, (date, v) -> {
            int year = yearOf(date);
            yearText.setText(year + "年");
            initData(year);
        }).setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Override
    public int setContentView() {
        // The layout whose views PhysicalExamYearFragment_ViewBinding binds to the @BindView
        // fields above.
        return R.layout.fragment_physical_exam_year;
    }
}
