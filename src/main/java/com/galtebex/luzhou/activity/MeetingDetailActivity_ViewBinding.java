/*
 * Looks up each of MeetingDetailActivity's thirteen view fields by resource id in a given root
 * view and assigns it, cast to its declared type. unbind later sets all of them back to null. The
 * one-argument constructor binds against the activity's window decor view, so the content must
 * already be inflated when it runs. The binding holds the activity until unbind, and unbind may
 * run only once. No click listeners are attached by this binding.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Fills MeetingDetailActivity's bound view fields from a root view; unbind clears them again.
 */
public class MeetingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here marks the binding as already released, which the check in
     * unbind relies on.
     */
    private MeetingDetailActivity target;

    @UiThread
    public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
        // The decor view contains every view of the activity's content, so all the ids below must
        // already exist when this delegating call runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another type. A layout lacking any of these ids therefore
        // fails right here, not later with a null field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTopic = Utils.findRequiredViewAsType(source, R.id.meeting_detail_topic, "field 'mTopic'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.meeting_detail_type, "field 'mType'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.meeting_detail_status, "field 'mStatus'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.meeting_detail_time, "field 'mTime'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.meeting_detail_address, "field 'mAddress'", TextView.class);
        target.mDept = Utils.findRequiredViewAsType(source, R.id.meeting_detail_dept, "field 'mDept'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.meeting_detail_content, "field 'mContent'", TextView.class);
        target.mFileTitle = Utils.findRequiredViewAsType(source, R.id.meeting_detail_file_title, "field 'mFileTitle'", TextView.class);
        // The file list is found under the generic recyclerView id, so the layout must contain a
        // RecyclerView with exactly that id.
        target.mFileList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mFileList'", RecyclerView.class);
        target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.meeting_detail_operate_layout, "field 'mLayoutOperate'", LinearLayout.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.meeting_detail_btn_cancel, "field 'mBtnCancel'", Button.class);
        target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.meeting_detail_btn_operate, "field 'mBtnOperate'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingDetailActivity target = this.target;
        // A second call throws here instead of running the nulling a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer keeps
        // the activity reachable.
        this.target = null;

        target.mToolbar = null;
        target.mTopic = null;
        target.mType = null;
        target.mStatus = null;
        target.mTime = null;
        target.mAddress = null;
        target.mDept = null;
        target.mContent = null;
        target.mFileTitle = null;
        target.mFileList = null;
        target.mLayoutOperate = null;
        target.mBtnCancel = null;
        target.mBtnOperate = null;
    }
}
