package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds OpenPartyActivity's toolbar.
 */
public class OpenPartyActivity_ViewBinding implements Unbinder {
  private OpenPartyActivity target;

  @UiThread
  public OpenPartyActivity_ViewBinding(OpenPartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPartyActivity_ViewBinding(OpenPartyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPartyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
