/*
 * Fills PhysicalExamYearFragment's seventeen view fields from its inflated layout and sets them
 * back to null in unbind. The fields are non-null only between the constructor and unbind, so the
 * fragment's setText and click wiring must run in that window. Unbind may run only once, because
 * the target it clears is what a second call checks.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds the views of the yearly report (体检报告) page.
 */
public class PhysicalExamYearFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is what makes a second unbind throw.
   */
  private PhysicalExamYearFragment target;

  @UiThread
  public PhysicalExamYearFragment_ViewBinding(PhysicalExamYearFragment target, View source) {
    this.target = target;

    // Each id here must match the @BindView id on the same field of the fragment; a missing id or
    // a wrong view type throws at bind time.
    target.mYear = Utils.findRequiredViewAsType(source, R.id.physical_exam_year, "field 'mYear'", TextView.class);
    // mYearLayout is the row whose click opens the year picker; mYear is the label the picker
    // rewrites.
    target.mYearLayout = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_layout, "field 'mYearLayout'", LinearLayout.class);
    target.mPartyFee = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_party_fee, "field 'mPartyFee'", TextView.class);
    target.mYearPayable = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_payable, "field 'mYearPayable'", TextView.class);
    target.mUnpaid = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_unpaid, "field 'mUnpaid'", TextView.class);
    target.mUnpaidCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_unpaid_count, "field 'mUnpaidCount'", TextView.class);
    target.mMeetingCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_meeting_count, "field 'mMeetingCount'", TextView.class);
    target.mMeetingCommittee = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_meeting_committee, "field 'mMeetingCommittee'", TextView.class);
    target.mMeetingPartyMember = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_meeting_party_member, "field 'mMeetingPartyMember'", TextView.class);
    target.mMeetingGroup = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_meeting_group, "field 'mMeetingGroup'", TextView.class);
    target.mMeetingCourse = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_meeting_course, "field 'mMeetingCourse'", TextView.class);
    target.mOrgCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_org_count, "field 'mOrgCount'", TextView.class);
    target.mWindowCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_window_count, "field 'mWindowCount'", TextView.class);
    // mOrgLife is bound from physical_exam_year_window_org_life, the first of the four work
    // display parts, followed by mThreeMeeting, mPartyDay and mFarmerSchool.
    target.mOrgLife = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_window_org_life, "field 'mOrgLife'", TextView.class);
    target.mThreeMeeting = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_three_meeting, "field 'mThreeMeeting'", TextView.class);
    target.mPartyDay = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_party_day, "field 'mPartyDay'", TextView.class);
    target.mFarmerSchool = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_farmer_school, "field 'mFarmerSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalExamYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails fast instead of nulling them
    // again.
    this.target = null;

    // After this every view field is null, so code that touches them must run only while the view
    // is bound.
    target.mYear = null;
    target.mYearLayout = null;
    target.mPartyFee = null;
    target.mYearPayable = null;
    target.mUnpaid = null;
    target.mUnpaidCount = null;
    target.mMeetingCount = null;
    target.mMeetingCommittee = null;
    target.mMeetingPartyMember = null;
    target.mMeetingGroup = null;
    target.mMeetingCourse = null;
    target.mOrgCount = null;
    target.mWindowCount = null;
    target.mOrgLife = null;
    target.mThreeMeeting = null;
    target.mPartyDay = null;
    target.mFarmerSchool = null;
  }
}
