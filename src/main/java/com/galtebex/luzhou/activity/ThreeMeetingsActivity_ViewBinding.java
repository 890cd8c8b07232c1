/*
 * Connects ThreeMeetingsActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and attaches click handlers that call the activity's search,
 * selectType and selectMyPublish methods. The three clickable views are also kept here so that
 * unbind() can detach their listeners after nulling the activity's fields. unbind() may run once
 * per binding; a second call throws.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.view.MyCheckedTextView;

/**
 * Binds the views and the three clicks (search, status filter, "my publish") of
 * ThreeMeetingsActivity.
 */
public class ThreeMeetingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * cleared.
   */
  private ThreeMeetingsActivity target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind() nulls those
   * first and still needs these to remove the listeners.
   */
  private View searchView;

  private View typeLayoutView;

  private View myPublishView;

  @UiThread
  public ThreeMeetingsActivity_ViewBinding(ThreeMeetingsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeMeetingsActivity_ViewBinding(final ThreeMeetingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout that drops one of these views fails at binding time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.three_meeting_search_title, "field 'mSearchTitle'", EditText.class);
    // Views with a click handler are found once as a plain View and then cast for the field, so
    // the listener goes on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.item_btn_three_meeting_search, "field 'mBtnSearch' and method 'search'");
    target.mBtnSearch = Utils.castView(view, R.id.item_btn_three_meeting_search, "field 'mBtnSearch'", ImageView.class);
    searchView = view;
    // The debouncing listener ignores a click delivered before the main thread has run the
    // re-enable posted after the previous one, so a quick double tap runs search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.three_meeting_type_layout, "field 'mLayoutType' and method 'selectType'");
    target.mLayoutType = Utils.castView(view, R.id.three_meeting_type_layout, "field 'mLayoutType'", LinearLayout.class);
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.three_meeting_type, "field 'mTextType'", TextView.class);
    target.mTypeArrow = Utils.findRequiredViewAsType(source, R.id.three_meeting_type_arrow, "field 'mTypeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.three_meeting_my_publish, "field 'mTabMyPublish' and method 'selectMyPublish'");
    target.mTabMyPublish = Utils.castView(view, R.id.three_meeting_my_publish, "field 'mTabMyPublish'", MyCheckedTextView.class);
    myPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMyPublish();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // mCover keeps the plain View type, so no cast or type check is applied.
    target.mCover = Utils.findRequiredView(source, R.id.three_meeting_transparent_cover, "field 'mCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeMeetingsActivity target = this.target;
    // A second call finds target null and throws, because the fields and listeners were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchTitle = null;
    target.mBtnSearch = null;
    target.mLayoutType = null;
    target.mTextType = null;
    target.mTypeArrow = null;
    target.mTabMyPublish = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mCover = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, from these
    // views.
    searchView.setOnClickListener(null);
    searchView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    myPublishView.setOnClickListener(null);
    myPublishView = null;
  }
}
