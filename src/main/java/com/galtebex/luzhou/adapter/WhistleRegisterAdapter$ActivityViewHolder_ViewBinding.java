/*
 * Connects each view field of a WhistleRegisterAdapter.ActivityViewHolder to its view in the row
 * layout, and clears those fields again on unbind. The constructor looks up every required id in
 * the given source view and casts it to the field's type. If an id is missing or has the wrong
 * type, it throws an exception that names the field. unbind works only once: it drops the target
 * reference first and then nulls every field, so a second call throws IllegalStateException.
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

public class WhistleRegisterAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private WhistleRegisterAdapter.ActivityViewHolder target;

  @UiThread
  public WhistleRegisterAdapter$ActivityViewHolder_ViewBinding(WhistleRegisterAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the inflated layout must contain every id below, including
    // item_whistle_group_btn, or construction fails at the first missing one.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'mImage'", ImageView.class);
    target.mImageParticipation = Utils.findRequiredViewAsType(source, R.id.item_activity_participation_flag, "field 'mImageParticipation'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title, "field 'mTitle'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_activity_start_time, "field 'mStartTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_activity_status, "field 'mStatus'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_activity_count, "field 'mCount'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_activity_address, "field 'mAddress'", TextView.class);
    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.item_activity_deadline, "field 'mDeadline'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_activity_btn, "field 'mBtn'", Button.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.item_activity_swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.item_activity_edit, "field 'mEdit'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.item_activity_content_layout, "field 'mLayoutContent'", LinearLayout.class);
    target.mGroupBtn = Utils.findRequiredViewAsType(source, R.id.item_whistle_group_btn, "field 'mGroupBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleRegisterAdapter.ActivityViewHolder target = this.target;
    // Stops a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later unbind call hits the guard above instead of
    // nulling fields on the holder again.
    this.target = null;

    target.mImage = null;
    target.mImageParticipation = null;
    target.mTitle = null;
    target.mStartTime = null;
    target.mStatus = null;
    target.mCount = null;
    target.mAddress = null;
    target.mDeadline = null;
    target.mBtn = null;
    target.mSwipeLayout = null;
    target.mEdit = null;
    target.mLayoutContent = null;
    target.mGroupBtn = null;
  }
}
