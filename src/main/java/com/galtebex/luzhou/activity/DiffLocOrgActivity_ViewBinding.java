/*
 * Butter Knife binding that fills the activity's three @BindView fields from a view tree and
 * clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if the
 * id is missing or the view has the wrong type, and uses the field description in its error
 * message.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class DiffLocOrgActivity_ViewBinding implements Unbinder {
  private DiffLocOrgActivity target;

  @UiThread
  public DiffLocOrgActivity_ViewBinding(DiffLocOrgActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiffLocOrgActivity_ViewBinding(DiffLocOrgActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiffLocOrgActivity target = this.target;
    // unbind can run only once; a second call throws. Nulling target and the fields drops the
    // references to the views and to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
