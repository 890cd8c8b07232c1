/*
 * Looks up the fragment's RecyclerView by id in the inflated root and stores it in functionList,
 * throwing an exception if the view is missing or is not a RecyclerView. unbind clears the field,
 * and a second unbind throws.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PartyServiceFragment_ViewBinding implements Unbinder {
  private PartyServiceFragment target;

  @UiThread
  public PartyServiceFragment_ViewBinding(PartyServiceFragment target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
  }
}
