/*
 * Butter Knife binding for FlowFragment: the constructor fills functionList from the layout's
 * recyclerView id and throws if that view is missing, and unbind sets it back to null, throwing if
 * called a second time.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class FlowFragment_ViewBinding implements Unbinder {
  private FlowFragment target;

  @UiThread
  public FlowFragment_ViewBinding(FlowFragment target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
  }
}
