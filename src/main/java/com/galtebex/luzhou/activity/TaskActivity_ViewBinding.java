package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds TaskActivity's views and routes the filter, reset and confirm clicks to its methods.
 */
public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  private View taskFilterView;

  private View taskFilterResetView;

  private View taskFilterConfirmView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.task_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mLayoutFilter = Utils.findRequiredViewAsType(source, R.id.task_filter_layout, "field 'mLayoutFilter'", LinearLayout.class);
    target.mFilterType = Utils.findRequiredViewAsType(source, R.id.task_filter_type, "field 'mFilterType'", TagFlowLayout.class);
    target.mFilterStatus = Utils.findRequiredViewAsType(source, R.id.task_filter_status, "field 'mFilterStatus'", TagFlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.task_filter, "method 'openFilter'");
    taskFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_filter_reset, "method 'resetFilter'");
    taskFilterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_filter_confirm, "method 'confirmFilter'");
    taskFilterConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.drawerLayout = null;
    target.mLayoutFilter = null;
    target.mFilterType = null;
    target.mFilterStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    taskFilterView.setOnClickListener(null);
    taskFilterView = null;
    taskFilterResetView.setOnClickListener(null);
    taskFilterResetView = null;
    taskFilterConfirmView.setOnClickListener(null);
    taskFilterConfirmView = null;
  }
}
