/*
 * Binds StudyStaticsActivity's toolbar, two bar charts and two time labels from a root view into
 * its fields. Every lookup requires the view to exist with the expected type. unbind sets all five
 * fields back to null and clears its own reference to the activity. Calling it again throws, so it
 * is meant for one call after binding.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.galtebex.luzhou.R;

public class StudyStaticsActivity_ViewBinding implements Unbinder {
  private StudyStaticsActivity target;

  @UiThread
  public StudyStaticsActivity_ViewBinding(StudyStaticsActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyStaticsActivity_ViewBinding(StudyStaticsActivity target, View source) {
    this.target = target;

    // Each quoted field name appears in the error raised when a view is missing or of the wrong
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
    target.mReadingTime = Utils.findRequiredViewAsType(source, R.id.reading_time, "field 'mReadingTime'", TextView.class);
    target.mVideoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'mVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyStaticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.mToolbar = null;
    target.chart1 = null;
    target.chart2 = null;
    target.mReadingTime = null;
    target.mVideoTime = null;
  }
}
