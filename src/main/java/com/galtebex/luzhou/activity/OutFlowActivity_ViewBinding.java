/*
 * Binds three views of an OutFlowActivity's layout into its fields and clears them again.
 * Construction looks up the toolbar and two text views from the given root view, or from the
 * window's decor view by default, and unbind releases them.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class OutFlowActivity_ViewBinding implements Unbinder {
  private OutFlowActivity target;

  @UiThread
  public OutFlowActivity_ViewBinding(OutFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutFlowActivity_ViewBinding(OutFlowActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mFlowStatus = Utils.findRequiredViewAsType(source, R.id.user_flow_status, "field 'mFlowStatus'", TextView.class);
    target.mBtnStatus = Utils.findRequiredViewAsType(source, R.id.state_button, "field 'mBtnStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutFlowActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call reaches this check
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFlowStatus = null;
    target.mBtnStatus = null;
  }
}
