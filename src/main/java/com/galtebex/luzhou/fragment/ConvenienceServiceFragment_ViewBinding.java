/*
 * Sets the fragment's functionList to the RecyclerView found by id in the given root, and clears
 * it in unbind. The lookup throws if the view is missing or has another type. unbind works once
 * per binding; a second call throws IllegalStateException.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ConvenienceServiceFragment_ViewBinding implements Unbinder {
  private ConvenienceServiceFragment target;

  @UiThread
  public ConvenienceServiceFragment_ViewBinding(ConvenienceServiceFragment target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
  }
}
