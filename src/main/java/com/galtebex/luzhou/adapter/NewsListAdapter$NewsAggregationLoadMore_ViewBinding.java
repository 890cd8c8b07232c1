/*
 * Attaches and detaches the load-more button view of a NewsListAdapter.NewsAggregationLoadMore
 * holder.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class NewsListAdapter$NewsAggregationLoadMore_ViewBinding implements Unbinder {
  private NewsListAdapter.NewsAggregationLoadMore target;

  @UiThread
  public NewsListAdapter$NewsAggregationLoadMore_ViewBinding(NewsListAdapter.NewsAggregationLoadMore target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the layout lacks this id, so the field is non-null
    // after construction.
    target.mBtnLoadMore = Utils.findRequiredViewAsType(source, R.id.news_aggregation_btn_load_more, "field 'mBtnLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.NewsAggregationLoadMore target = this.target;
    // Unbinding is allowed once; the target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLoadMore = null;
  }
}
