/*
 * Attaches a MeetingViewHolder to its row view. The constructor looks up each of the row's ten
 * child views by id, including the image, texts, button, swipe layout and content layout, and
 * assigns each to the matching holder field. unbind nulls the same ten fields and drops the holder
 * reference. Because of that, a second unbind call throws instead of running twice.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.galtebex.luzhou.R;

public class MeetingAdapter$MeetingViewHolder_ViewBinding implements Unbinder {

    private MeetingAdapter.MeetingViewHolder target;

    @UiThread
    public MeetingAdapter$MeetingViewHolder_ViewBinding(MeetingAdapter.MeetingViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the row view for the id and casts the result to the field's type;
        // the quoted field name is used only in the error reported when a required view cannot be
        // found.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.item_meeting_image, "field 'mImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_meeting_title, "field 'mTitle'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_meeting_status, "field 'mStatus'", TextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_meeting_start_time, "field 'mStartTime'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_meeting_address, "field 'mAddress'", TextView.class);
        target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_meeting_btn, "field 'mBtn'", Button.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.item_activity_swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.item_meeting_edit, "field 'mEdit'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.item_meeting_content_layout, "field 'mLayoutContent'", LinearLayout.class);
        target.mLeaveType = Utils.findRequiredViewAsType(source, R.id.item_meeting_leave_type, "field 'mLeaveType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingAdapter.MeetingViewHolder target = this.target;
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the holder reference first means a repeated call stops at the null check rather
        // than nulling the fields again.
        this.target = null;

        // Every field assigned in the constructor is reset here, so the holder no longer keeps
        // references to views of a released row.
        target.mImage = null;
        target.mTitle = null;
        target.mStatus = null;
        target.mStartTime = null;
        target.mAddress = null;
        target.mBtn = null;
        target.mSwipeLayout = null;
        target.mEdit = null;
        target.mLayoutContent = null;
        target.mLeaveType = null;
    }
}
