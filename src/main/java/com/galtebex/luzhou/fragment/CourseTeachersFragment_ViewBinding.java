/*
 * Connects CourseTeachersFragment's view fields to the inflated layout and routes search-button
 * clicks to search(). The constructor looks up each required view by id and assigns it to the
 * fragment. unbind clears those fields and the click listener, and it may run only once.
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

public class CourseTeachersFragment_ViewBinding implements Unbinder {
  private CourseTeachersFragment target;

  private View view2131296842;

  @UiThread
  public CourseTeachersFragment_ViewBinding(final CourseTeachersFragment target, View source) {
    this.target = target;

    View view;
    target.mTextFiltrate = Utils.findRequiredViewAsType(source, R.id.video_btn_filtrate, "field 'mTextFiltrate'", TextView.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.video_search_title, "field 'mSearchTitle'", EditText.class);
    // The search button is looked up once, then stored in mBtnSearch and also kept in a field
    // here, so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.item_btn_video_search, "field 'mBtnSearch' and method 'search'");
    target.mBtnSearch = Utils.castView(view, R.id.item_btn_video_search, "field 'mBtnSearch'", ImageView.class);
    view2131296842 = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has already handled,
    // so rapid taps do not start several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeachersFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFiltrate = null;
    target.mSearchTitle = null;
    target.mBtnSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131296842.setOnClickListener(null);
    view2131296842 = null;
  }
}
