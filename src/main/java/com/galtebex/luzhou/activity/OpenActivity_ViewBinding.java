/*
 * Assigns OpenActivity's toolbar and recycler view fields from the window's decor view or from a
 * given root, and fails when either id is missing; unbind clears both fields.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class OpenActivity_ViewBinding implements Unbinder {
  private OpenActivity target;

  @UiThread
  public OpenActivity_ViewBinding(OpenActivity target) {
    // Searching the decor view finds views anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenActivity_ViewBinding(OpenActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenActivity target = this.target;
    // Throws on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.functionList = null;
  }
}
