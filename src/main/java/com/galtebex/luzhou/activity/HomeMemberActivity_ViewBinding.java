/*
 * Looks up the toolbar, list and refresh layout of a HomeMemberActivity by id, assigns them to its
 * fields, and nulls those fields again on unbind.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

public class HomeMemberActivity_ViewBinding implements Unbinder {
  private HomeMemberActivity target;

  @UiThread
  public HomeMemberActivity_ViewBinding(HomeMemberActivity target) {
    // Searches the activity window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMemberActivity_ViewBinding(HomeMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType requires each id to be present with the given type. The quoted field
    // text names the field in the resulting error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMemberActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
