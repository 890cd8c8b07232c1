/*
 * Binds a BranchTabFragmentContainer to its inflated layout: the constructor finds the view pager
 * and tab layout by id under the given root and writes them into the target's fields, and unbind
 * nulls those fields again.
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

public class BranchTabFragmentContainer_ViewBinding implements Unbinder {
  private BranchTabFragmentContainer target;

  @UiThread
  public BranchTabFragmentContainer_ViewBinding(BranchTabFragmentContainer target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchTabFragmentContainer target = this.target;
    // Unbind works once: the first call clears the target reference, so a second call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
