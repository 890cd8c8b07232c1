/*
 * Connects WhistleRegisterActivity's @BindView fields and its selectType click handler to views in
 * its layout, and undoes that in unbind. The constructor fills each field through a required
 * lookup that fails if the view is missing or has the wrong type. unbind clears every field and
 * removes the click listener, and after that call this binding can't be used again.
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

public class WhistleRegisterActivity_ViewBinding implements Unbinder {
  private WhistleRegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener from the type layout.
   */
  private View activitiesTypeLayoutView;

  @UiThread
  public WhistleRegisterActivity_ViewBinding(WhistleRegisterActivity target) {
    // Looks views up in the activity window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhistleRegisterActivity_ViewBinding(final WhistleRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // The type layout both fills mLayoutType and carries the selectType click, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.activities_type_layout, "field 'mLayoutType' and method 'selectType'");
    target.mLayoutType = Utils.castView(view, R.id.activities_type_layout, "field 'mLayoutType'", LinearLayout.class);
    activitiesTypeLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap doesn't open two
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.activities_type, "field 'mTextType'", TextView.class);
    target.mTypeArrow = Utils.findRequiredViewAsType(source, R.id.activities_type_arrow, "field 'mTypeArrow'", ImageView.class);
    // No cast is needed here because mCover is a plain View.
    target.mCover = Utils.findRequiredView(source, R.id.activities_transparent_cover, "field 'mCover'");
    target.mTabMyParticipation = Utils.findRequiredViewAsType(source, R.id.activities_my_participation, "field 'mTabMyParticipation'", MyCheckedTextView.class);
    target.mTabMyPublish = Utils.findRequiredViewAsType(source, R.id.activities_my_publish, "field 'mTabMyPublish'", MyCheckedTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.activities_search_title, "field 'mSearchTitle'", EditText.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.item_btn_activity_search, "field 'mBtnSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleRegisterActivity target = this.target;
    // A second call to unbind fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener drops its reference to the activity.
    activitiesTypeLayoutView.setOnClickListener(null);
    activitiesTypeLayoutView = null;
  }
}
