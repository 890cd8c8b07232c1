/*
 * Connects CourseTestFragment's list, start button and refresh layout to the inflated layout by
 * id. Binding throws if any of them is missing or has the wrong class. unbind clears those three
 * fields once, and a second call throws.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CourseTestFragment_ViewBinding implements Unbinder {
  private CourseTestFragment target;

  @UiThread
  public CourseTestFragment_ViewBinding(CourseTestFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, and the quoted field name appears in the error if binding
    // fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBtnStartTest = Utils.findRequiredViewAsType(source, R.id.course_test_btn_start_test, "field 'mBtnStartTest'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_paper_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mBtnStartTest = null;
    target.refreshLayout = null;
  }
}
