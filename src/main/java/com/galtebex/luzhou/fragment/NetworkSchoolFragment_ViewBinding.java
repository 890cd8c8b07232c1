/*
 * Looks up the TabLayout and ViewPager by id in the inflated view and assigns them to
 * NetworkSchoolFragment's tabLayout and viewPager, throwing if either view is missing or has the
 * wrong type. unbind nulls both fields and drops the target, so a repeated unbind fails with
 * IllegalStateException instead of touching a released fragment.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class NetworkSchoolFragment_ViewBinding implements Unbinder {
  private NetworkSchoolFragment target;

  @UiThread
  public NetworkSchoolFragment_ViewBinding(NetworkSchoolFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
