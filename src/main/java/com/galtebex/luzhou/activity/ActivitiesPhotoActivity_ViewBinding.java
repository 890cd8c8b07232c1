/*
 * Binds the pager field of ActivitiesPhotoActivity to the view with id view_pager, failing if that
 * view is absent, and clears the field on unbind.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ActivitiesPhotoActivity_ViewBinding implements Unbinder {
  private ActivitiesPhotoActivity target;

  @UiThread
  public ActivitiesPhotoActivity_ViewBinding(ActivitiesPhotoActivity target) {
    // Searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesPhotoActivity_ViewBinding(ActivitiesPhotoActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesPhotoActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
