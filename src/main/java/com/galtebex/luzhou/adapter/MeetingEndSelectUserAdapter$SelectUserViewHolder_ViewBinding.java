/*
 * Fills the six view fields of a member-picker row holder from the row's view, and clears them
 * again in unbind(), which may be called only once.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class MeetingEndSelectUserAdapter$SelectUserViewHolder_ViewBinding implements Unbinder {
  private MeetingEndSelectUserAdapter.SelectUserViewHolder target;

  @UiThread
  public MeetingEndSelectUserAdapter$SelectUserViewHolder_ViewBinding(
      MeetingEndSelectUserAdapter.SelectUserViewHolder target, View source) {
    // target stays set until unbind(), and its null state is what marks the binding as released.
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the id or the view has
    // another type. This runs from the holder's constructor, so a layout mismatch fails when a row
    // is first created.
    target.mSelectUser = Utils.findRequiredViewAsType(source, R.id.item_select_user, "field 'mSelectUser'", CheckBox.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.item_select_user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_select_user_name, "field 'mTextName'", TextView.class);
    target.mTextPosition = Utils.findRequiredViewAsType(source, R.id.item_select_user_position, "field 'mTextPosition'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_select_user_telephone, "field 'mTelephone'", TextView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.item_select_user_dept_name, "field 'mDeptName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingEndSelectUserAdapter.SelectUserViewHolder target = this.target;
    // Throws on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectUser = null;
    target.mUserAvatar = null;
    target.mTextName = null;
    target.mTextPosition = null;
    target.mTelephone = null;
    target.mDeptName = null;
  }
}
