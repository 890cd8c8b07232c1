/*
 * Butter Knife binding for SearchActivity. The constructor finds the toolbar, the key word box,
 * the search button, the refresh layout and the list by id, in the given root or in the window's
 * decor view, and writes them into the activity's fields. unbind sets the same five fields back to
 * null.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

/**
 * Binds the toolbar, the key word box, the search button and the result list of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mEditKeyWord = Utils.findRequiredViewAsType(source, R.id.search_key_word, "field 'mEditKeyWord'", EditText.class);
    // The search button is bound as a TextView, so the layout's view only has to be a TextView or
    // a subclass of it.
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mBtnSearch'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEditKeyWord = null;
    target.mBtnSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
