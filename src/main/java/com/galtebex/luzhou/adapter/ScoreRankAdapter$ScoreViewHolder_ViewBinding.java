/*
 * Connects a ScoreRankAdapter.ScoreViewHolder to the five TextViews of one score row. The
 * constructor looks each view up by id in the given source view and stores it in the holder's
 * field, and unbind clears those fields again. Lookups use ButterKnife's required-view helper, so
 * a missing id or a view of another type throws instead of leaving a null field.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ScoreRankAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreRankAdapter.ScoreViewHolder target;

  @UiThread
  public ScoreRankAdapter$ScoreViewHolder_ViewBinding(ScoreRankAdapter.ScoreViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name passed with each lookup is only used to describe the field in the
    // error raised when the view is missing.
    target.mSerial = Utils.findRequiredViewAsType(source, R.id.item_score_serial, "field 'mSerial'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_score_name, "field 'mName'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.item_score_score, "field 'mScore'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.item_score_level, "field 'mLevel'", TextView.class);
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.item_rank_credit, "field 'mCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankAdapter.ScoreViewHolder target = this.target;
    // Unbind works only once, because the first call clears target and a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerial = null;
    target.mName = null;
    target.mScore = null;
    target.mLevel = null;
    target.mCredit = null;
  }
}
