/*
 * Connects the two view fields of NewsAggregationPageFragment to views in its layout, and clears
 * them again. The constructor looks up refreshLayout and news_aggregation_page_news in source and
 * throws if either is missing or of the wrong type. unbind nulls both fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

public class NewsAggregationPageFragment_ViewBinding implements Unbinder {
  private NewsAggregationPageFragment target;

  @UiThread
  public NewsAggregationPageFragment_ViewBinding(NewsAggregationPageFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_aggregation_page_news, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAggregationPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
