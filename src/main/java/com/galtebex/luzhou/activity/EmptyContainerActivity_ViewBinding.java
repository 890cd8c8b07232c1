/*
 * Binds the container activity's toolbar view to its mToolbar field, and releases it on unbind.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class EmptyContainerActivity_ViewBinding implements Unbinder {
  private EmptyContainerActivity target;

  @UiThread
  public EmptyContainerActivity_ViewBinding(EmptyContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmptyContainerActivity_ViewBinding(EmptyContainerActivity target, View source) {
    this.target = target;

    // Throws if R.id.tool_bar is missing from the layout or is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyContainerActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
