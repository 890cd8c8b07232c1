/*
 * Wires a FunViewHolder to its inflated row. The constructor stores the three views on the
 * holder's fields, and unbind nulls them again.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Looks up the image, name and badge views of a shortcut entry.
 */
public class NewsAggregationFunAdapter$FunViewHolder_ViewBinding implements Unbinder {
  private NewsAggregationFunAdapter.FunViewHolder target;

  @UiThread
  public NewsAggregationFunAdapter$FunViewHolder_ViewBinding(NewsAggregationFunAdapter.FunViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_news_aggregation_function lacks the id or the view has another
    // type, so all three views are required.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_news_aggregation_fun_img, "field 'mImg'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_news_aggregation_fun_text, "field 'mTextName'", TextView.class);
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.item_news_aggregation_fun_badge, "field 'mBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAggregationFunAdapter.FunViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTextName = null;
    target.mBadge = null;
  }
}
