/*
 * Fills the eight view fields of a TaskAdapter.TaskViewHolder from one inflated task row, and
 * clears them again on unbind. The constructor resolves each field by id with ButterKnife's
 * required-view lookup, which also checks the view's type. A layout that lacks an id, or holds a
 * different widget type, therefore fails while the holder is being built. Unbind drops the holder
 * reference before nulling the fields, so a second call is rejected.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class TaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.TaskViewHolder target;

  @UiThread
  public TaskAdapter$TaskViewHolder_ViewBinding(TaskAdapter.TaskViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_task_title, "field 'title'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_task_status, "field 'mStatus'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_task_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_task_time, "field 'mTime'", TextView.class);
    // The progress bar and its text are separate views; TaskAdapter fills both from the same
    // progress string.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.item_task_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.item_task_progress_text, "field 'mProgressText'", TextView.class);
    target.mLayoutAuditStatus = Utils.findRequiredViewAsType(source, R.id.item_task_audit_layout, "field 'mLayoutAuditStatus'", FrameLayout.class);
    target.mAuditImage = Utils.findRequiredViewAsType(source, R.id.item_task_audit_status_image, "field 'mAuditImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.TaskViewHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a later call finds nothing
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mStatus = null;
    target.mType = null;
    target.mTime = null;
    target.mProgressBar = null;
    target.mProgressText = null;
    target.mLayoutAuditStatus = null;
    target.mAuditImage = null;
  }
}
