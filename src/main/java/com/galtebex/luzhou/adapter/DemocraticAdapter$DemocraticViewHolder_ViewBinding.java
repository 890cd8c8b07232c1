/*
 * Assigns the branch name, start time and status TextViews of an appraisal row to the holder's
 * fields, and nulls them again on unbind. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class DemocraticAdapter$DemocraticViewHolder_ViewBinding implements Unbinder {
  private DemocraticAdapter.DemocraticViewHolder target;

  @UiThread
  public DemocraticAdapter$DemocraticViewHolder_ViewBinding(
      DemocraticAdapter.DemocraticViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not a TextView.
    target.mBranchName = Utils.findRequiredViewAsType(source, R.id.item_democratic_branch_name, "field 'mBranchName'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_democratic_start_time, "field 'mStartTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_democratic_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemocraticAdapter.DemocraticViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBranchName = null;
    target.mStartTime = null;
    target.mStatus = null;
  }
}
