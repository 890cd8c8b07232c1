/*
 * Binds the seventeen views a PhysicalExamMonthFragment uses: the month label, the clickable month
 * row and fifteen value fields. Each is found by id in the inflated root and cast to its declared
 * type. unbind nulls the same seventeen fields so the fragment stops holding the view tree, and it
 * may be called only once.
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

public class PhysicalExamMonthFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value afterwards marks the
   * binding as cleared.
   */
  private PhysicalExamMonthFragment target;

  /**
   * Must run on the UI thread with source as the inflated fragment layout. A missing id or wrong
   * view type throws at once and names the field in the message, so a layout mismatch surfaces at
   * bind time.
   */
  @UiThread
  public PhysicalExamMonthFragment_ViewBinding(PhysicalExamMonthFragment target, View source) {
    this.target = target;

    target.mMonth = Utils.findRequiredViewAsType(source, R.id.physical_exam_month, "field 'mMonth'", TextView.class);
    // The row is bound as a LinearLayout, and the fragment only sets a click listener on it.
    target.mMonthLayout = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_layout, "field 'mMonthLayout'", LinearLayout.class);
    target.mPartyFee = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_party_fee, "field 'mPartyFee'", TextView.class);
    target.mMonthPayable = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_payable, "field 'mMonthPayable'", TextView.class);
    target.mUnpaid = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_unpaid, "field 'mUnpaid'", TextView.class);
    target.mUnpaidCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_unpaid_count, "field 'mUnpaidCount'", TextView.class);
    target.mMeetingCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_count, "field 'mMeetingCount'", TextView.class);
    target.mMeetingCommittee = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_committee, "field 'mMeetingCommittee'", TextView.class);
    target.mMeetingPartyMember = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_party_member, "field 'mMeetingPartyMember'", TextView.class);
    target.mMeetingGroup = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_group, "field 'mMeetingGroup'", TextView.class);
    target.mMeetingCourse = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_meeting_course, "field 'mMeetingCourse'", TextView.class);
    target.mOrgCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_org_count, "field 'mOrgCount'", TextView.class);
    target.mWindowCount = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_window_count, "field 'mWindowCount'", TextView.class);
    target.mOrgLife = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_window_org_life, "field 'mOrgLife'", TextView.class);
    target.mThreeMeeting = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_three_meeting, "field 'mThreeMeeting'", TextView.class);
    target.mPartyDay = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_party_day, "field 'mPartyDay'", TextView.class);
    target.mFarmerSchool = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_farmer_school, "field 'mFarmerSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of silently repeating.
    PhysicalExamMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other.
    target.mMonth = null;
    target.mMonthLayout = null;
    target.mPartyFee = null;
    target.mMonthPayable = null;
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
