/*
 * Binds the toolbar and web view of PartyFeeRuleActivity by id and releases them again. The
 * one-argument constructor uses the window's decor view as the root for the lookups. unbind clears
 * the target and both fields, and throws if called a second time.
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

public class PartyFeeRuleActivity_ViewBinding implements Unbinder {
  private PartyFeeRuleActivity target;

  @UiThread
  public PartyFeeRuleActivity_ViewBinding(PartyFeeRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyFeeRuleActivity_ViewBinding(PartyFeeRuleActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.party_fee_rule, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFeeRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
  }
}
