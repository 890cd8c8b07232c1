/*
 * Binds the five views a PartyNewsFragment reads by looking each one up by id in the given root
 * view and storing it in the fragment's field, and clears those fields again on unbind. The
 * constructor must run on the UI thread once the layout exists, and unbind may be called only once
 * per binding.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galtebex.luzhou.R;

public class PartyNewsFragment_ViewBinding implements Unbinder {
  private PartyNewsFragment target;

  @UiThread
  public PartyNewsFragment_ViewBinding(PartyNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the layout must keep all five ids with these view classes.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.news_aggregation_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mNotificationMore = Utils.findRequiredViewAsType(source, R.id.party_news_notification_more, "field 'mNotificationMore'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mViewFlipper = null;
    target.mNotificationMore = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
