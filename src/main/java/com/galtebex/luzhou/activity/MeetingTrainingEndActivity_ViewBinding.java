/*
 * Binds MeetingTrainingEndActivity's views from a root view. Each select row is looked up through
 * click, which gives it a debounced listener calling the matching activity method and remembers it
 * in clickViews; the view is then cast to TextView. All other fields are plain typed look-ups. A
 * layout missing any id stops binding at that id with an IllegalStateException.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MeetingTrainingEndActivity's views and its eight select clicks (the @BindView and
 * @OnClick members of the class); unbind() releases them and may run only once.
 */
public class MeetingTrainingEndActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind. A null here marks a released binding.
     */
    private MeetingTrainingEndActivity target;
    /**
     * Holds every view given a listener by click, in registration order. unbind walks this list to
     * detach them, so a click view wired any other way would keep its listener.
     */
    private final List<View> clickViews = new ArrayList<>();

    @UiThread
    public MeetingTrainingEndActivity_ViewBinding(MeetingTrainingEndActivity target) {
        // Binding to the decor view requires setContentView to have run already, or the first
        // required look-up throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingTrainingEndActivity_ViewBinding(final MeetingTrainingEndActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        // target::selectAbsence is bound to this activity instance when the binding is built.
        // click returns the raw view, which castView then checks against TextView.
        target.mAbsenceSelect = Utils.castView(click(source, R.id.activity_end_absence_select, "field 'mAbsenceSelect' and method 'selectAbsence'", target::selectAbsence),
                R.id.activity_end_absence_select, "field 'mAbsenceSelect'", TextView.class);
        // Only the select views react to clicks. The members and count views of each row are plain
        // typed look-ups.
        target.mAbsenceMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_members, "field 'mAbsenceMembers'", TextView.class);
        target.mAbsenceCount = Utils.findRequiredViewAsType(source, R.id.activity_end_absence_count, "field 'mAbsenceCount'", TextView.class);
        // mLeaveCount has no select view of its own. Each of the three leave rows below has one.
        target.mLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_count, "field 'mLeaveCount'", TextView.class);
        target.mSickLeaveSelect = Utils.castView(click(source, R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect' and method 'selectSickLeave'", target::selectSickLeave),
                R.id.activity_end_leave_sick_select, "field 'mSickLeaveSelect'", TextView.class);
        target.mSickLeaveMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_members, "field 'mSickLeaveMembers'", TextView.class);
        target.mSickLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_sick_count, "field 'mSickLeaveCount'", TextView.class);
        target.mCommLeaveSelect = Utils.castView(click(source, R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect' and method 'selectCommonLeave'", target::selectCommonLeave),
                R.id.activity_end_leave_commonality_select, "field 'mCommLeaveSelect'", TextView.class);
        target.mCommMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_members, "field 'mCommMembers'", TextView.class);
        target.mCommLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_commonality_count, "field 'mCommLeaveCount'", TextView.class);
        target.mAffairsSelect = Utils.castView(click(source, R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect' and method 'selectAffairLeave'", target::selectAffairLeave),
                R.id.activity_end_leave_affairs_select, "field 'mAffairsSelect'", TextView.class);
        target.mAffairsMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_affairs_members, "field 'mAffairsMembers'", TextView.class);
        target.mAffairsCount = Utils.findRequiredViewAsType(source, R.id.activity_end_leave_affairs_count, "field 'mAffairsCount'", TextView.class);
        target.mLateSelect = Utils.castView(click(source, R.id.activity_end_late_select, "field 'mLateSelect' and method 'selectLate'", target::selectLate),
                R.id.activity_end_late_select, "field 'mLateSelect'", TextView.class);
        target.mLateMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_late_members, "field 'mLateMembers'", TextView.class);
        target.mLateCount = Utils.findRequiredViewAsType(source, R.id.activity_end_late_count, "field 'mLateCount'", TextView.class);
        // The flow, presenter and record rows follow the same pattern of select, members and
        // count.
        target.mFlowSelect = Utils.castView(click(source, R.id.activity_end_flow_select, "field 'mFlowSelect' and method 'selectFlow'", target::selectFlow),
                R.id.activity_end_flow_select, "field 'mFlowSelect'", TextView.class);
        target.mFlowMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_flow_members, "field 'mFlowMembers'", TextView.class);
        target.mFlowCount = Utils.findRequiredViewAsType(source, R.id.activity_end_flow_count, "field 'mFlowCount'", TextView.class);
        target.mPresenterSelect = Utils.castView(click(source, R.id.activity_end_presenter_select, "field 'mPresenterSelect' and method 'selectPresenter'", target::selectPresenter),
                R.id.activity_end_presenter_select, "field 'mPresenterSelect'", TextView.class);
        target.mPresenterMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_presenter_members, "field 'mPresenterMembers'", TextView.class);
        target.mPresenterCount = Utils.findRequiredViewAsType(source, R.id.activity_end_presenter_count, "field 'mPresenterCount'", TextView.class);
        target.mRecordSelect = Utils.castView(click(source, R.id.activity_end_record_select, "field 'mRecordSelect' and method 'selectRecord'", target::selectRecord),
                R.id.activity_end_record_select, "field 'mRecordSelect'", TextView.class);
        target.mRecordMembers = Utils.findRequiredViewAsType(source, R.id.activity_end_record_members, "field 'mRecordMembers'", TextView.class);
        target.mRecordCount = Utils.findRequiredViewAsType(source, R.id.activity_end_record_count, "field 'mRecordCount'", TextView.class);
        // The operate buttons are bound without listeners, unlike the select rows.
        target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.activity_end_operate_layout, "field 'mLayoutOperate'", LinearLayout.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel, "field 'mBtnCancel'", Button.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_end_confirm, "field 'mBtnConfirm'", Button.class);
        target.mLayoutFlow = Utils.findRequiredViewAsType(source, R.id.meeting_end_flow_layout, "field 'mLayoutFlow'", LinearLayout.class);
        target.mLayoutTeacher = Utils.findRequiredViewAsType(source, R.id.meeting_end_teacher_layout, "field 'mLayoutTeacher'", LinearLayout.class);
        // mTextTeacher is an EditText, so the teacher is typed in rather than chosen through a
        // select click.
        target.mTextTeacher = Utils.findRequiredViewAsType(source, R.id.meeting_end_teacher_select, "field 'mTextTeacher'", EditText.class);
        target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.meeting_end_flow_tag, "field 'mTagFlow'", TextView.class);
        target.mTagPresenter = Utils.findRequiredViewAsType(source, R.id.meeting_end_presenter_tag, "field 'mTagPresenter'", TextView.class);
        target.mTagRecorder = Utils.findRequiredViewAsType(source, R.id.meeting_end_recorder_tag, "field 'mTagRecorder'", TextView.class);
        target.mTagSign = Utils.findRequiredViewAsType(source, R.id.meeting_end_sign_tag, "field 'mTagSign'", TextView.class);
        // The photo edit controls get no listener from this binding either.
        target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
        target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_end_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
        // The photo list uses the generic recyclerView id, so the layout must contain a
        // RecyclerView with exactly that id.
        target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPhotosList'", RecyclerView.class);
    }

    /**
     * Shared by all eight select rows. It finds the view by id, attaches the listener and records
     * the view for unbind, then returns the untyped view so the caller can cast it.
     */
    private View click(View source, int id, String description, Runnable method) {
        // The description names both the field and the method, so a missing id reports which
        // binding failed.
        View view = Utils.findRequiredView(source, id, description);
        // Debouncing drops a repeat click that arrives in the same frame, so a double tap does not
        // run the select method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                method.run();
            }
        });
        // Recorded only after the listener is set, so clickViews holds exactly the views that
        // unbind has to reset.
        clickViews.add(view);
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingTrainingEndActivity target = this.target;
        // unbind may run once. A second call throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer holds the activity while its
        // fields are cleared.
        this.target = null;

        // Nulling every field lets the activity drop its views even if it outlives them.
        target.mToolbar = null;
        target.mAbsenceSelect = null;
        target.mAbsenceMembers = null;
        target.mAbsenceCount = null;
        target.mLeaveCount = null;
        target.mSickLeaveSelect = null;
        target.mSickLeaveMembers = null;
        target.mSickLeaveCount = null;
        target.mCommLeaveSelect = null;
        target.mCommMembers = null;
        target.mCommLeaveCount = null;
        target.mAffairsSelect = null;
        target.mAffairsMembers = null;
        target.mAffairsCount = null;
        target.mLateSelect = null;
        target.mLateMembers = null;
        target.mLateCount = null;
        target.mFlowSelect = null;
        target.mFlowMembers = null;
        target.mFlowCount = null;
        target.mPresenterSelect = null;
        target.mPresenterMembers = null;
        target.mPresenterCount = null;
        target.mRecordSelect = null;
        target.mRecordMembers = null;
        target.mRecordCount = null;
        target.mLayoutOperate = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mLayoutFlow = null;
        target.mLayoutTeacher = null;
        target.mTextTeacher = null;
        target.mTagFlow = null;
        target.mTagPresenter = null;
        target.mTagRecorder = null;
        target.mTagSign = null;
        target.mBtnEditPhoto = null;
        target.mBtnCancelEditPhoto = null;
        target.mPhotosList = null;

        // The listeners capture target through the method references, so removing them releases
        // the activity from these views.
        for (View view : clickViews) view.setOnClickListener(null);
        // Emptying the list drops the binding's own references to the click views.
        clickViews.clear();
    }
}
