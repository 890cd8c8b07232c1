/*
 * Attaches the avatar, name, department and leave-type views of an ActivityMoreUserAdapter row to
 * the holder, finding each by id under the source view and casting it, and unbind clears all four.
 * Unbind nulls target first, so a second call throws.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.view.RoundImageView;

public class ActivityMoreUserAdapter$MoreUserViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null.
   */
  private ActivityMoreUserAdapter.MoreUserViewHolder target;

  @UiThread
  public ActivityMoreUserAdapter$MoreUserViewHolder_ViewBinding(
      ActivityMoreUserAdapter.MoreUserViewHolder target, View source) {
    this.target = target;

    // The avatar must be a RoundImageView; any other view type under this id makes the lookup
    // throw.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_activity_join_user_avatar, "field 'mAvatar'", RoundImageView.class);
    target.mTextUsername = Utils.findRequiredViewAsType(source, R.id.item_activity_more_user_name, "field 'mTextUsername'", TextView.class);
    target.mTextDeptName = Utils.findRequiredViewAsType(source, R.id.item_activity_more_user_dept_name, "field 'mTextDeptName'", TextView.class);
    target.mTextLeaveType = Utils.findRequiredViewAsType(source, R.id.item_activity_more_user_leave_type, "field 'mTextLeaveType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMoreUserAdapter.MoreUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mTextUsername = null;
    target.mTextDeptName = null;
    target.mTextLeaveType = null;
  }
}
