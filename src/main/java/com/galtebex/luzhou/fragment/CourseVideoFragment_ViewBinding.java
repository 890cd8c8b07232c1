/*
 * Binds CourseVideoFragment's views from an inflated layout through Butter Knife and wires the
 * search button to the fragment's search method, and unbind later reverses this. The constructor
 * fills five view fields and throws if a required id is missing from the layout, while unbind
 * nulls those fields and detaches the click listener.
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

public class CourseVideoFragment_ViewBinding implements Unbinder {
  private CourseVideoFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on the search
   * button.
   */
  private View searchView;

  @UiThread
  public CourseVideoFragment_ViewBinding(final CourseVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mTextFiltrate = Utils.findRequiredViewAsType(source, R.id.video_btn_filtrate, "field 'mTextFiltrate'", TextView.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.video_search_title, "field 'mSearchTitle'", EditText.class);
    // The search button is looked up once as a plain View, so the same instance both fills
    // mBtnSearch and receives the click listener.
    view = Utils.findRequiredView(source, R.id.item_btn_video_search, "field 'mBtnSearch' and method 'search'");
    target.mBtnSearch = Utils.castView(view, R.id.item_btn_video_search, "field 'mBtnSearch'", ImageView.class);
    searchView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoFragment target = this.target;
    // The target is read and cleared before the views are released, so a second unbind call throws
    // instead of running again on a fragment whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFiltrate = null;
    target.mSearchTitle = null;
    target.mBtnSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
