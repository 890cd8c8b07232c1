/*
 * Binds the five views of a score item layout to a ScoreViewHolder's fields, then releases them.
 * The constructor looks up each view by id under the source view and casts it to the field's type.
 * unbind nulls every field and the target, and fails if run twice.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.ScoreViewHolder target;

  @UiThread
  public ScoreAdapter$ScoreViewHolder_ViewBinding(ScoreAdapter.ScoreViewHolder target, View source) {
    this.target = target;

    target.mSerial = Utils.findRequiredViewAsType(source, R.id.item_score_serial, "field 'mSerial'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_score_name, "field 'mName'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.item_score_score, "field 'mScore'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.item_score_level, "field 'mLevel'", TextView.class);
    // The credit field uses an id named after rank items. The score item layout must contain it,
    // or construction throws.
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.item_rank_credit, "field 'mCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreAdapter.ScoreViewHolder target = this.target;
    // Once unbind has cleared target, a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerial = null;
    target.mName = null;
    target.mScore = null;
    target.mLevel = null;
    target.mCredit = null;
  }
}
