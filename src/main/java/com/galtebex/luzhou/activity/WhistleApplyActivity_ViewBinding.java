/*
 * Binds the individual sign-up screen's toolbar, two contact fields, introduction field and submit
 * button into WhistleApplyActivity, and releases them on unbind.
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

public class WhistleApplyActivity_ViewBinding implements Unbinder {
  private WhistleApplyActivity target;

  @UiThread
  public WhistleApplyActivity_ViewBinding(WhistleApplyActivity target) {
    // Falls back to the window decor view as the search root, which requires the content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhistleApplyActivity_ViewBinding(WhistleApplyActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw, naming the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.whistle_personal_name, "field 'mName'", EditText.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.whistle_personal_telephone, "field 'mTelephone'", EditText.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.whistle_personal_introduction, "field 'mIntroduction'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.whistle_btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a repeated unbind hits the exception above; the view fields are
    // then nulled so the activity drops its references to them.
    this.target = null;

    target.mToolbar = null;
    target.mName = null;
    target.mTelephone = null;
    target.mIntroduction = null;
    target.mBtnCommit = null;
  }
}
