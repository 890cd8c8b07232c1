/*
 * Finds the WebView with id web_view in the inflated layout and assigns it to
 * LinkFragment.mWebView, throwing if the view is missing or has the wrong type. unbind clears that
 * field and the target reference, and a second call throws IllegalStateException.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.galtebex.luzhou.R;

public class LinkFragment_ViewBinding implements Unbinder {
  private LinkFragment target;

  @UiThread
  public LinkFragment_ViewBinding(LinkFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
