/*
 * Binds the four views of a rank item layout to a RankViewHolder's fields, then releases them. The
 * constructor looks up each view by id under the source view and casts it to the field's type.
 * unbind drops the holder, nulls every field, and may run only once.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.RankViewHolder target;

  @UiThread
  public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
    this.target = target;

    target.mRank = Utils.findRequiredViewAsType(source, R.id.item_rank_rank, "field 'mRank'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_rank_username, "field 'mUsername'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.item_rank_score, "field 'mScore'", TextView.class);
    target.mDeptname = Utils.findRequiredViewAsType(source, R.id.item_rank_dept_name, "field 'mDeptname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.RankViewHolder target = this.target;
    // Calling unbind again after the target was cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRank = null;
    target.mUsername = null;
    target.mScore = null;
    target.mDeptname = null;
  }
}
