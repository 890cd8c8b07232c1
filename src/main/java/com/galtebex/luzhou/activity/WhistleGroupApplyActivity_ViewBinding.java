/*
 * Binds the group sign-up screen's toolbar, five text fields and submit button into
 * WhistleGroupApplyActivity on construction, and nulls them on unbind so the activity stops
 * holding the views.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class WhistleGroupApplyActivity_ViewBinding implements Unbinder {
  private WhistleGroupApplyActivity target;

  @UiThread
  public WhistleGroupApplyActivity_ViewBinding(WhistleGroupApplyActivity target) {
    // Uses the window's decor view as the root to search, so the activity must have set its layout
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhistleGroupApplyActivity_ViewBinding(WhistleGroupApplyActivity target, View source) {
    this.target = target;

    // Every lookup throws when its id is missing from the root or the view is not the expected
    // class, with the quoted field name in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.whistle_group_name, "field 'mGroupName'", EditText.class);
    target.mGroupNum = Utils.findRequiredViewAsType(source, R.id.whistle_group_num, "field 'mGroupNum'", EditText.class);
    target.mTelName = Utils.findRequiredViewAsType(source, R.id.whistle_group_telephone_name, "field 'mTelName'", EditText.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.whistle_group_telephone, "field 'mTelephone'", EditText.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.whistle_group_introduction, "field 'mIntroduction'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.whistle_btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleGroupApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind trips the check above instead of
    // nulling twice.
    this.target = null;

    target.mToolbar = null;
    target.mGroupName = null;
    target.mGroupNum = null;
    target.mTelName = null;
    target.mTelephone = null;
    target.mIntroduction = null;
    target.mBtnCommit = null;
  }
}
