/*
 * Looks up UserInfoActivity's five views by id and stores them in its fields; unbind clears them
 * again. No click listeners are set, so unbind has nothing else to remove.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds UserInfoActivity's toolbar, header and the container of its profile rows.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // This constructor searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'mTextName'", TextView.class);
    target.mTextDept = Utils.findRequiredViewAsType(source, R.id.user_info_dept, "field 'mTextDept'", TextView.class);
    target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.user_info_list, "field 'mLayoutList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A cleared binding has a null target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that runs later must check them.
    target.mToolbar = null;
    target.mImageAvatar = null;
    target.mTextName = null;
    target.mTextDept = null;
    target.mLayoutList = null;
  }
}
