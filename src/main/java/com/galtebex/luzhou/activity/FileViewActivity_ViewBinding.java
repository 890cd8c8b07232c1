/*
 * Binds the file-viewing screen's WebView and toolbar into its activity's fields and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the layout
 * must be set first. A missing id or wrong view type fails at bind time.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class FileViewActivity_ViewBinding implements Unbinder {
  private FileViewActivity target;

  @UiThread
  public FileViewActivity_ViewBinding(FileViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileViewActivity_ViewBinding(FileViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.file_content, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
  }
}
