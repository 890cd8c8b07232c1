/*
 * Connects MeetingEndActivity to its layout with ButterKnife. The constructor looks up each
 * required view by resource id, casts it and stores it in the activity's package-visible fields.
 * It also wires eight selector TextViews so that a tap calls the matching select method on the
 * activity. Because those click listeners reference the activity, unbind must be called once when
 * the views are no longer used; it clears every field and detaches the listeners. A second unbind
 * throws, and an absent or wrongly typed view makes the constructor fail before the activity can
 * use any field.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Holds the bound activity plus the eight clickable views, which it needs again only to remove
 * their listeners on unbind.
 */
public class MeetingEndActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind sets it to null and uses that as the
     * already-cleared marker.
     */
    private MeetingEndActivity target;

    /**
     * Kept apart from the activity fields because unbind nulls the activity's copies first and
     * still needs these views to call setOnClickListener(null).
     */
    private View absenceSelectView;
    private View sickLeaveSelectView;
    private View commLeaveSelectView;
    private View affairsSelectView;
    private View lateSelectView;
    private View presenterSelectView;
    private View recordSelectView;
    private View flowSelectView;

    @UiThread
    public MeetingEndActivity_ViewBinding(MeetingEndActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // hierarchy, toolbar included; call this only after setContentView, or the required
        // lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingEndActivity_ViewBinding(final MeetingEndActivity target, View source) {
        this.target = target;

        // Scratch variable reused for the eight selectors, each of which needs both a cast field
        // and a listener.
        View view;
        target.mLayoutTeacher = Utils.findRequiredViewAsType(source, R.id.meeting_end_teacher_layout, "field 'mLayoutTeacher'", LinearLayout.class);
        target.mLayoutFlow = Utils.findRequiredViewAsType(source, R.id.meeting_end_flow_layout, "field 'mLayoutFlow'", LinearLayout.class);
        target.mTextTeacher = Utils.findRequiredViewAsType(source, R.id.meeting_end_teacher_select, "field 'mTextTeacher'", EditText.class);
        target.mTagPresenter = Utils.findRequiredViewAsType(source, R.id.meeting_end_presenter_tag, "field 'mTagPresenter'", TextView.class);
        target.mTagRecorder = Utils.findRequiredViewAsType(source, R.id.meeting_end_recorder_tag, "field 'mTagRecorder'", TextView.class);
        target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.meeting_end_flow_tag, "field 'mTagFlow'", TextView.class);
        target.mTagSign = Utils.findRequiredViewAsType(source, R.id.meeting_end_sign_tag, "field 'mTagSign'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mAbsenceCount = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_count, "field 'mAbsenceCount'", TextView.class);
        // Selector pattern, repeated for the seven selectors below: find the view once, cast it
        // into the activity field, keep the raw view for unbind, then attach a click handler.
        view = Utils.findRequiredView(source, R.id.activity_end_absence_select, "field 'mAbsenceSelect' and method 'selectAbsence'");
        target.mAbsenceSelect = Utils.castView(view, R.id.activity_end_absence_select, "field 'mAbsenceSelect'", TextView.class);
        absenceSelectView = view;
        // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it
        // with a posted runnable, so a fast double tap reaches selectAbsence only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target here is the final constructor parameter, which shadows the field, so the
                // handler still reaches the activity after unbind nulls the field; unbind removes
                // the listener so the view stops holding the activity.
                target.selectAbsence();
            }
        });
        target.mAbsenceMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_members, "field 'mAbsenceMembers'", TextView.class);
        target.mLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_count, "field 'mLeaveCount'", TextView.class);
        target.mSickLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_count, "field 'mSickLeaveCount'", TextView.class);
        // Sick-leave selector, same pattern; a tap calls selectSickLeave.
        view = Utils.findRequiredView(source, R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect' and method 'selectSickLeave'");
        target.mSickLeaveSelect = Utils.castView(view, R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect'", TextView.class);
        sickLeaveSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectSickLeave();
            }
        });
        target.mSickLeaveMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_members, "field 'mSickLeaveMembers'", TextView.class);
        target.mCommLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_count, "field 'mCommLeaveCount'", TextView.class);
        // Common-leave views use the layout's commonality ids while the handler is
        // selectCommonLeave; the quoted descriptions are what tie the id to the field and method
        // in error messages.
        view = Utils.findRequiredView(source, R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect' and method 'selectCommonLeave'");
        target.mCommLeaveSelect = Utils.castView(view, R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect'", TextView.class);
        commLeaveSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectCommonLeave();
            }
        });
        target.mCommMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_members, "field 'mCommMembers'", TextView.class);
        target.mAffairsCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_affairs_count, "field 'mAffairsCount'", TextView.class);
        // Affairs selector; the tap goes to selectAffairLeave.
        view = Utils.findRequiredView(source, R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect' and method 'selectAffairLeave'");
        target.mAffairsSelect = Utils.castView(view, R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect'", TextView.class);
        affairsSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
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
            public void doClick(View view) {
                target.selectLate();
            }
        });
        target.mLateMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_late_members, "field 'mLateMembers'", TextView.class);
        target.mPresenterCount = Utils.findRequiredViewAsType(source, R.id.activity_end_presenter_count, "field 'mPresenterCount'", TextView.class);
        // Presenter selector; like the others it only forwards the tap, and the activity's
        // selectPresenter decides what happens.
        view = Utils.findRequiredView(source, R.id.activity_end_presenter_select, "field 'mPresenterSelect' and method 'selectPresenter'");
        target.mPresenterSelect = Utils.castView(view, R.id.activity_end_presenter_select, "field 'mPresenterSelect'", TextView.class);
        presenterSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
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
            public void doClick(View view) {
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
            public void doClick(View view) {
                target.selectFlow();
            }
        });
        target.mFlowMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_flow_members, "field 'mFlowMembers'", TextView.class);
        // The photo list uses the generic recyclerView id; findViewById returns the first match,
        // so the layout must contain only one view with this id.
        target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPhotosList'", RecyclerView.class);
        target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
        target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel, "field 'mBtnCancel'", Button.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_end_confirm, "field 'mBtnConfirm'", Button.class);
        target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.activity_end_operate_layout, "field 'mLayoutOperate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingEndActivity target = this.target;
        // The first call nulled target, so repeating unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the guard still trips on a later call even if a step
        // below throws.
        this.target = null;

        // Nulling every view field lets the activity instance be kept without retaining its old
        // view tree; code that reads these fields after unbind gets null.
        target.mLayoutTeacher = null;
        target.mLayoutFlow = null;
        target.mTextTeacher = null;
        target.mTagPresenter = null;
        target.mTagRecorder = null;
        target.mTagFlow = null;
        target.mTagSign = null;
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

        // Each anonymous listener captures the activity, so removing them keeps a view that is
        // still referenced elsewhere from keeping the activity reachable.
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
