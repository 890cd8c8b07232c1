/*
 * Fills the pager, toolbar and tab strip fields of TabFragmentContainer from its inflated view by
 * id, and nulls them again on unbind so the fragment holds no views after its view is gone.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class TabFragmentContainer_ViewBinding implements Unbinder {
  private TabFragmentContainer target;

  @UiThread
  public TabFragmentContainer_ViewBinding(TabFragmentContainer target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view found there has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab_viewPager, "field 'viewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragmentContainer target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mToolbar = null;
    target.tabLayout = null;
  }
}
