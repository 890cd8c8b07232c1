/*
 * Connects NewsAggregationFragment's layout to its fields. The scan button, search bar, banner,
 * function list, view pager, magic indicator and app bar are each found by id and type-checked,
 * and the lookup throws if any is missing. The scan button also gets a click listener that calls
 * the fragment's scan method. unbind reverses all of this, nulling every field and detaching the
 * listener.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galtebex.luzhou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsAggregationFragment_ViewBinding implements Unbinder {
  private NewsAggregationFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View scanButtonView;

  @UiThread
  public NewsAggregationFragment_ViewBinding(final NewsAggregationFragment target, View source) {
    this.target = target;

    // Looked up first as a plain View because that one view serves both the mBtnScan field and the
    // click handler.
    View scanButtonView = Utils.findRequiredView(source, R.id.news_aggregation_btn_scan, "field 'mBtnScan' and method 'scan'");
    target.mBtnScan = Utils.castView(scanButtonView, R.id.news_aggregation_btn_scan, "field 'mBtnScan'", LinearLayout.class);
    this.scanButtonView = scanButtonView;
    // DebouncingOnClickListener guards against rapid repeated taps calling scan more than once.
    scanButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.news_aggregation_search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.news_aggregation_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mFunctionList = Utils.findRequiredViewAsType(source, R.id.news_aggregation_functions_list, "field 'mFunctionList'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.news_aggregation_view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.news_app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAggregationFragment target = this.target;
    // A second unbind throws instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnScan = null;
    target.mSearchBar = null;
    target.mBanner = null;
    target.mFunctionList = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.appBarLayout = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
