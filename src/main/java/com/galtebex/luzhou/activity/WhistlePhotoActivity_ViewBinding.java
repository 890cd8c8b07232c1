/*
 * Binds the photo gallery's ViewPager into WhistlePhotoActivity on construction and clears it on
 * unbind.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class WhistlePhotoActivity_ViewBinding implements Unbinder {
  private WhistlePhotoActivity target;

  @UiThread
  public WhistlePhotoActivity_ViewBinding(WhistlePhotoActivity target) {
    // The decor view is searched, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhistlePhotoActivity_ViewBinding(WhistlePhotoActivity target, View source) {
    this.target = target;

    // Throws if view_pager is absent or not a ViewPager.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistlePhotoActivity target = this.target;
    // Unbinding twice fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
