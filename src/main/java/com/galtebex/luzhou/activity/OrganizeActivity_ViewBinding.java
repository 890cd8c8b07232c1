/*
 * Binds the views of an OrganizeActivity layout to the activity's fields and wires four clickable
 * views to its methods. Both constructors end in the two-argument one, which looks each view up
 * under the source view with ButterKnife's Utils, stores it on the target and keeps each clickable
 * view in a view field. unbind later uses those fields to detach the listeners. Both constructors
 * and unbind are marked for the UI thread, and unbind works once per binding.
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

public class OrganizeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what marks the bindings as cleared.
   */
  private OrganizeActivity target;

  /**
   * This and the three following view fields keep the clickable views so unbind can remove their
   * listeners after the target fields are nulled.
   */
  private View view2131296302;

  private View view2131296294;

  private View view2131296296;

  private View view2131296838;

  @UiThread
  public OrganizeActivity_ViewBinding(OrganizeActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeActivity_ViewBinding(final OrganizeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.activities_type_layout, "field 'mLayoutType' and method 'selectType'");
    target.mLayoutType = Utils.castView(view, R.id.activities_type_layout, "field 'mLayoutType'", LinearLayout.class);
    view2131296302 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so selectType
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.activities_type, "field 'mTextType'", TextView.class);
    target.mTypeArrow = Utils.findRequiredViewAsType(source, R.id.activities_type_arrow, "field 'mTypeArrow'", ImageView.class);
    target.mCover = Utils.findRequiredView(source, R.id.activities_transparent_cover, "field 'mCover'");
    view = Utils.findRequiredView(source, R.id.activities_my_participation, "field 'mTabMyParticipation' and method 'selectMyParticipation'");
    target.mTabMyParticipation = Utils.castView(view, R.id.activities_my_participation, "field 'mTabMyParticipation'", MyCheckedTextView.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMyParticipation();
      }
    });
    view = Utils.findRequiredView(source, R.id.activities_my_publish, "field 'mTabMyPublish' and method 'selectMyPublish'");
    target.mTabMyPublish = Utils.castView(view, R.id.activities_my_publish, "field 'mTabMyPublish'", MyCheckedTextView.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMyPublish();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.activities_search_title, "field 'mSearchTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_btn_activity_search, "field 'mBtnSearch' and method 'search'");
    target.mBtnSearch = Utils.castView(view, R.id.item_btn_activity_search, "field 'mBtnSearch'", ImageView.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the target usable for the field clearing below after the shared
    // reference is dropped.
    this.target = null;

    target.mToolbar = null;
    target.mLayoutType = null;
    target.mTextType = null;
    target.mTypeArrow = null;
    target.mCover = null;
    target.mTabMyParticipation = null;
    target.mTabMyPublish = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mSearchTitle = null;
    target.mBtnSearch = null;

    // Removing each listener lets the views stop referencing the anonymous listeners, which hold
    // the activity.
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
