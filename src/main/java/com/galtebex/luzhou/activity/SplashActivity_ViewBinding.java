/*
 * Finds the splash background image and badge text in a root view and stores them in
 * SplashActivity's fields. unbind clears those fields and can run only once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not of the expected type. The quoted field name is
    // used in that error.
    target.mSplash = Utils.findRequiredViewAsType(source, R.id.splash_background, "field 'mSplash'", ImageView.class);
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.splash_badge, "field 'mBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplash = null;
    target.mBadge = null;
  }
}
