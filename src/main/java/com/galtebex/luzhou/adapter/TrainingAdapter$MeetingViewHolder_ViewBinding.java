/*
 * Assigns the ten view fields of a MeetingViewHolder from an item_meeting row and nulls them again
 * in unbind. These include the swipe layout and the edit, leave-type, button and content views.
 * ButterKnife.bind in the holder's constructor creates this object, and target links that call to
 * unbind.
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

public class TrainingAdapter$MeetingViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind.
   */
  private TrainingAdapter.MeetingViewHolder target;

  @UiThread
  public TrainingAdapter$MeetingViewHolder_ViewBinding(TrainingAdapter.MeetingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the inflated row or the view
    // has another class. For example, mSwipeLayout must be a SwipeLayout, and mLayoutContent must
    // be a LinearLayout.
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
    TrainingAdapter.MeetingViewHolder target = this.target;
    // Target was cleared by the first call, so calling unbind twice throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
