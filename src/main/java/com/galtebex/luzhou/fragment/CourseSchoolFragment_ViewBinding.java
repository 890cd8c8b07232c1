/*
 * Binds five fields of CourseSchoolFragment to views found by id, and routes clicks on the search
 * button to search() through a debouncing listener. The button is kept in searchView so unbind can
 * remove that listener later. unbind nulls the fields and throws IllegalStateException if it has
 * already run.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

public class CourseSchoolFragment_ViewBinding implements Unbinder {
  private CourseSchoolFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View searchView;

  @UiThread
  public CourseSchoolFragment_ViewBinding(final CourseSchoolFragment target, View source) {
    this.target = target;

    View view;
    target.mTextFiltrate = Utils.findRequiredViewAsType(source, R.id.video_btn_filtrate, "field 'mTextFiltrate'", TextView.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.video_search_title, "field 'mSearchTitle'", EditText.class);
    // One lookup serves both the field and the click method, so the failure text names both.
    view = Utils.findRequiredView(source, R.id.item_btn_video_search, "field 'mBtnSearch' and method 'search'");
    // castView checks that the view found is an ImageView before it is assigned.
    target.mBtnSearch = Utils.castView(view, R.id.item_btn_video_search, "field 'mBtnSearch'", ImageView.class);
    searchView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFiltrate = null;
    target.mSearchTitle = null;
    target.mBtnSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops the button from holding on to the fragment after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
