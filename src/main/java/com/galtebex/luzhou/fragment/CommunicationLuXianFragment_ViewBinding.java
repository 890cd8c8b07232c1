/*
 * Binds a CommunicationLuXianFragment to its layout: the constructor finds the toolbar and
 * recycler view by id under the root and stores them in the target, failing fast if either is
 * absent or of another type, and unbind clears both.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CommunicationLuXianFragment_ViewBinding implements Unbinder {
  private CommunicationLuXianFragment target;

  @UiThread
  public CommunicationLuXianFragment_ViewBinding(CommunicationLuXianFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationLuXianFragment target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.functionList = null;
  }
}
