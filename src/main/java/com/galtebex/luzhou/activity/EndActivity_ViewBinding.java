/*
 * Binds the view fields of EndActivity to views found under a root view by resource id, and routes
 * clicks on the eight select views to the activity's matching select methods. The two-argument
 * constructor does every lookup at once, so the activity's layout must already be set. Each lookup
 * is required, so a missing id or a view of another class throws instead of leaving a field null.
 * The eight clickable views are kept in this object only so that unbind can detach their
 * listeners. unbind then clears every bound field on the activity and may run only once per
 * binding.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class EndActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that bindings were
   * already cleared.
   */
  private EndActivity target;

  /**
   * Held only so unbind can remove the click listener; the seven select-view fields below follow
   * the same pattern.
   */
  private View absenceSelectView;

  private View sickLeaveSelectView;

  private View commLeaveSelectView;

  private View affairsSelectView;

  private View lateSelectView;

  private View presenterSelectView;

  private View recordSelectView;

  private View flowSelectView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the activity's
   * whole window.
   */
  @UiThread
  public EndActivity_ViewBinding(EndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndActivity_ViewBinding(final EndActivity target, View source) {
    this.target = target;

    // Reused for each select view, which needs its untyped view both to cast into the field and to
    // attach and remember a listener for unbind.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // Each category repeats one order: count text, then a select view with a click handler, then
    // members text. mLeaveCount alone has no select or members view.
    target.mAbsenceCount = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_count, "field 'mAbsenceCount'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id. findRequiredView and castView are split so the untyped view can be
    // stored as well as cast.
    view = Utils.findRequiredView(source, R.id.activity_end_absence_select, "field 'mAbsenceSelect' and method 'selectAbsence'");
    target.mAbsenceSelect = Utils.castView(view, R.id.activity_end_absence_select, "field 'mAbsenceSelect'", TextView.class);
    absenceSelectView = view;
    // Butter Knife's debouncing listener drops a click that arrives before clicks are re-enabled
    // on the main thread, so a fast double tap calls selectAbsence once. Every select view below
    // uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAbsence();
      }
    });
    target.mAbsenceMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_members, "field 'mAbsenceMembers'", TextView.class);
    target.mLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_count, "field 'mLeaveCount'", TextView.class);
    target.mSickLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_count, "field 'mSickLeaveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect' and method 'selectSickLeave'");
    target.mSickLeaveSelect = Utils.castView(view, R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect'", TextView.class);
    sickLeaveSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSickLeave();
      }
    });
    target.mSickLeaveMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_members, "field 'mSickLeaveMembers'", TextView.class);
    target.mCommLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_count, "field 'mCommLeaveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect' and method 'selectCommonLeave'");
    target.mCommLeaveSelect = Utils.castView(view, R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect'", TextView.class);
    commLeaveSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCommonLeave();
      }
    });
    target.mCommMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_members, "field 'mCommMembers'", TextView.class);
    target.mAffairsCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_affairs_count, "field 'mAffairsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect' and method 'selectAffairLeave'");
    target.mAffairsSelect = Utils.castView(view, R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect'", TextView.class);
    affairsSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAffairLeave();
      }
    });
    target.mAffairsMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_affairs_members, "field 'mAffairsMembers'", TextView.class);
    target.mLateCount = Utils.findRequiredViewAsType(source, R.id.activity_end_late_count, "field 'mLateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_end_late_select, "field 'mLateSelect' and method 'selectLate'");
    target.mLateSelect = Utils.castView(view, R.id.activity_end_late_select, "field 'mLateSelect'", TextView.class);
    lateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLate();
      }
    });
    target.mLateMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_late_members, "field 'mLateMembers'", TextView.class);
    target.mPresenterCount = Utils.findRequiredViewAsType(source, R.id.activity_end_presenter_count, "field 'mPresenterCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_end_presenter_select, "field 'mPresenterSelect' and method 'selectPresenter'");
    target.mPresenterSelect = Utils.castView(view, R.id.activity_end_presenter_select, "field 'mPresenterSelect'", TextView.class);
    presenterSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPresenter();
      }
    });
    target.mPresenterMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_presenter_members, "field 'mPresenterMembers'", TextView.class);
    target.mRecordCount = Utils.findRequiredViewAsType(source, R.id.activity_end_record_count, "field 'mRecordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_end_record_select, "field 'mRecordSelect' and method 'selectRecord'");
    target.mRecordSelect = Utils.castView(view, R.id.activity_end_record_select, "field 'mRecordSelect'", TextView.class);
    recordSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRecord();
      }
    });
    target.mRecordMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_record_members, "field 'mRecordMembers'", TextView.class);
    target.mFlowCount = Utils.findRequiredViewAsType(source, R.id.activity_end_flow_count, "field 'mFlowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_end_flow_select, "field 'mFlowSelect' and method 'selectFlow'");
    target.mFlowSelect = Utils.castView(view, R.id.activity_end_flow_select, "field 'mFlowSelect'", TextView.class);
    flowSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFlow();
      }
    });
    target.mFlowMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_flow_members, "field 'mFlowMembers'", TextView.class);
    // Bound to the generic recyclerView id rather than an activity_end id, so the layout must
    // provide a RecyclerView under that id.
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPhotosList'", RecyclerView.class);
    // This binding attaches no click listener to the photo edit views or the cancel and confirm
    // buttons.
    target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
    target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_end_confirm, "field 'mBtnConfirm'", Button.class);
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.activity_end_operate_layout, "field 'mLayoutOperate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local, checked and cleared before any field is touched. A second
    // unbind therefore throws IllegalStateException at once instead of running with a null target.
    EndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads a bound view field gets null, so view
    // access must stop once unbind has run.
    target.mToolbar = null;
    target.mAbsenceCount = null;
    target.mAbsenceSelect = null;
    target.mAbsenceMembers = null;
    target.mLeaveCount = null;
    target.mSickLeaveCount = null;
    target.mSickLeaveSelect = null;
    target.mSickLeaveMembers = null;
    target.mCommLeaveCount = null;
    target.mCommLeaveSelect = null;
    target.mCommMembers = null;
    target.mAffairsCount = null;
    target.mAffairsSelect = null;
    target.mAffairsMembers = null;
    target.mLateCount = null;
    target.mLateSelect = null;
    target.mLateMembers = null;
    target.mPresenterCount = null;
    target.mPresenterSelect = null;
    target.mPresenterMembers = null;
    target.mRecordCount = null;
    target.mRecordSelect = null;
    target.mRecordMembers = null;
    target.mFlowCount = null;
    target.mFlowSelect = null;
    target.mFlowMembers = null;
    target.mPhotosList = null;
    target.mBtnEditPhoto = null;
    target.mBtnCancelEditPhoto = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mLayoutOperate = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // no longer reference it. Each stored view is then nulled so this binding holds none either.
    absenceSelectView.setOnClickListener(null);
    absenceSelectView = null;
    sickLeaveSelectView.setOnClickListener(null);
    sickLeaveSelectView = null;
    commLeaveSelectView.setOnClickListener(null);
    commLeaveSelectView = null;
    affairsSelectView.setOnClickListener(null);
    affairsSelectView = null;
    lateSelectView.setOnClickListener(null);
    lateSelectView = null;
    presenterSelectView.setOnClickListener(null);
    presenterSelectView = null;
    recordSelectView.setOnClickListener(null);
    recordSelectView = null;
    flowSelectView.setOnClickListener(null);
    flowSelectView = null;
  }
}
