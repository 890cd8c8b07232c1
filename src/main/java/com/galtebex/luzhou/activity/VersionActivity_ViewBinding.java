/*
 * Finds VersionActivity's five views by id and assigns them to its fields. unbind nulls those
 * fields, which VersionActivity's late-reply check relies on.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds VersionActivity's toolbar, version texts and download button.
 */
public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // This constructor looks up the ids in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextCurrent = Utils.findRequiredViewAsType(source, R.id.version_current, "field 'mTextCurrent'", TextView.class);
    target.mTextLatest = Utils.findRequiredViewAsType(source, R.id.version_latest, "field 'mTextLatest'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.version_description, "field 'mTextDescription'", TextView.class);
    target.mBtnDownload = Utils.findRequiredViewAsType(source, R.id.version_download, "field 'mBtnDownload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTextLatest becomes null here, and VersionActivity tests it before using the views.
    target.mToolbar = null;
    target.mTextCurrent = null;
    target.mTextLatest = null;
    target.mTextDescription = null;
    target.mBtnDownload = null;
  }
}
