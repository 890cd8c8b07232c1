/*
 * Stores the RecyclerView from DiffLocOrgListFragment's layout in its one bound field, and
 * releases it on unbind.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds the list of the chambers' party organisations.
 */
public class DiffLocOrgListFragment_ViewBinding implements Unbinder {
  private DiffLocOrgListFragment target;

  @UiThread
  public DiffLocOrgListFragment_ViewBinding(DiffLocOrgListFragment target, View source) {
    this.target = target;

    // Throws at bind time if R.id.recyclerView is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiffLocOrgListFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
