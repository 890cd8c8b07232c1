/*
 * Looks up the pager and tab strip of TabFragmentContainerNoTitlebar by id in its inflated view
 * and writes them into its fields, then clears those fields on unbind.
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

public class TabFragmentContainerNoTitlebar_ViewBinding implements Unbinder {
  private TabFragmentContainerNoTitlebar target;

  @UiThread
  public TabFragmentContainerNoTitlebar_ViewBinding(TabFragmentContainerNoTitlebar target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the layout or names a view of another type, so the layout
    // must keep both.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragmentContainerNoTitlebar target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
