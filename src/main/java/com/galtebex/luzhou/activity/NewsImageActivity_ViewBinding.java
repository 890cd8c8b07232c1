/*
 * Assigns NewsImageActivity's ViewPager field from the window's decor view, or from a given root
 * view, and fails when the view_pager id is absent; unbind clears the field once and throws on a
 * second call.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class NewsImageActivity_ViewBinding implements Unbinder {
  private NewsImageActivity target;

  @UiThread
  public NewsImageActivity_ViewBinding(NewsImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsImageActivity_ViewBinding(NewsImageActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mPager = null;
  }
}
