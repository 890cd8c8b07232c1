/*
 * Binds the six @BindView fields of AnnouncementDetailActivity, including its WebView, and
 * releases them again. The constructor finds each view by id under the given root, which is the
 * window's decor view by default, and checks its type before assigning it. A missing id or a wrong
 * type fails at construction. unbind sets every field back to null.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class AnnouncementDetailActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailActivity target;

  @UiThread
  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'mTextTitle'", TextView.class);
    target.mTextTag = Utils.findRequiredViewAsType(source, R.id.news_detail_tag, "field 'mTextTag'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.news_detail_date, "field 'mTextDate'", TextView.class);
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.news_detail_org, "field 'mOrgName'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_detail_content, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time throws IllegalStateException rather
    // than clearing the fields again.
    this.target = null;

    target.mToolbar = null;
    target.mTextTitle = null;
    target.mTextTag = null;
    target.mTextDate = null;
    target.mOrgName = null;
    target.mWebView = null;
  }
}
