/*
 * Connects a TaskRecordsAdapter.TaskRecordsViewHolder to the eight views of one task-record row:
 * time, avatar, user name, progress text, a nested photo RecyclerView, summary, divider and record
 * content. Each view is found by id in the given source view with ButterKnife's required lookup.
 * Every view except the divider is also type-checked, because the divider field is a plain View.
 * Unbind releases the holder, nulls every field, and refuses to run a second time.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class TaskRecordsAdapter$TaskRecordsViewHolder_ViewBinding implements Unbinder {
  private TaskRecordsAdapter.TaskRecordsViewHolder target;

  @UiThread
  public TaskRecordsAdapter$TaskRecordsViewHolder_ViewBinding(
      TaskRecordsAdapter.TaskRecordsViewHolder target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_task_records_time, "field 'mTime'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_task_records_avatar, "field 'mAvatar'", ImageView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_task_user_name, "field 'mUsername'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.item_task_progress, "field 'mProgress'", TextView.class);
    // This nested RecyclerView gets its own layout manager and SimplePhotoAdapter each time a
    // status-10 record is bound.
    target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.item_task_photo_list, "field 'mPhotoList'", RecyclerView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.item_task_summary, "field 'mSummary'", TextView.class);
    // findRequiredView has no type to check, which matches the holder's View-typed divider field.
    target.mDivider = Utils.findRequiredView(source, R.id.item_task_divider, "field 'mDivider'");
    target.mRecordsContent = Utils.findRequiredViewAsType(source, R.id.item_task_records_content, "field 'mRecordsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRecordsAdapter.TaskRecordsViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mAvatar = null;
    target.mUsername = null;
    target.mProgress = null;
    target.mPhotoList = null;
    target.mSummary = null;
    target.mDivider = null;
    target.mRecordsContent = null;
  }
}
