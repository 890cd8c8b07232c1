/*
 * Butter Knife binding for ScoreRankActivity. The constructor finds the toolbar, the refresh
 * layout and the list by id, using the window's decor view when no root is given, and writes them
 * into the activity's fields. unbind sets those fields back to null.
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

/**
 * Binds the toolbar, refresh layout and list of the exam ranking.
 */
public class ScoreRankActivity_ViewBinding implements Unbinder {
  private ScoreRankActivity target;

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // Fails when the view is missing or is not a SmartRefreshLayout, and the message names the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
