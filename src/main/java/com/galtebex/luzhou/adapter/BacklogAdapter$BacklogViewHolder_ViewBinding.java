/*
 * Attaches the four text views of a to-do row to a holder by id, and detaches them on unbind so
 * the holder keeps no view references. Unbind can be called only once.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class BacklogAdapter$BacklogViewHolder_ViewBinding implements Unbinder {
  private BacklogAdapter.BacklogViewHolder target;

  @UiThread
  public BacklogAdapter$BacklogViewHolder_ViewBinding(BacklogAdapter.BacklogViewHolder target,
      View source) {
    this.target = target;

    // Construction stops with an exception naming the field if any id is missing from the row or
    // points to a view that is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_backlog_title, "field 'mTitle'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_backlog_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.item_backlog_end_time, "field 'mEndTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_backlog_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BacklogAdapter.BacklogViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mContent = null;
  }
}
