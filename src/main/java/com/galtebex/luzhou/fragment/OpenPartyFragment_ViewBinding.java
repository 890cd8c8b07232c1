/*
 * Ties OpenPartyFragment's recyclerView and refreshLayout fields to views found in its inflated
 * layout, and clears them again in unbind. The constructor fills both fields at once. Unbind may
 * run only once after it, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

/**
 * Binds the refresh layout and the article list of OpenPartyFragment from its inflated view.
 */
public class OpenPartyFragment_ViewBinding implements Unbinder {
  private OpenPartyFragment target;

  @UiThread
  public OpenPartyFragment_ViewBinding(OpenPartyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPartyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
