/*
 * Connects seven annotated views of the venue screen to fields of BranchActivityFieldActivity and
 * releases them on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after the layout is set. Every lookup is required and type-checked. unbind clears the
 * target first and throws if it is called twice.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class BranchActivityFieldActivity_ViewBinding implements Unbinder {
  private BranchActivityFieldActivity target;

  @UiThread
  public BranchActivityFieldActivity_ViewBinding(BranchActivityFieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchActivityFieldActivity_ViewBinding(BranchActivityFieldActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextFieldArea = Utils.findRequiredViewAsType(source, R.id.branch_field_area, "field 'mTextFieldArea'", TextView.class);
    target.mTextFieldCreateTime = Utils.findRequiredViewAsType(source, R.id.branch_field_create_time, "field 'mTextFieldCreateTime'", TextView.class);
    // The description names the Java field rather than the id, so an error from a missing photo
    // list points at recyclerView even though the id reads differently.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.branch_field_branch_photo, "field 'recyclerView'", RecyclerView.class);
    target.mIntroductionText = Utils.findRequiredViewAsType(source, R.id.branch_info_field_introduction_text, "field 'mIntroductionText'", TextView.class);
    // Both cover views are bound so the activity can hide them once the matching content arrives.
    target.mTextIntroductionCover = Utils.findRequiredViewAsType(source, R.id.branch_info_field_introduction_cover, "field 'mTextIntroductionCover'", TextView.class);
    target.mTextPhotoCover = Utils.findRequiredViewAsType(source, R.id.branch_field_branch_photo_cover, "field 'mTextPhotoCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchActivityFieldActivity target = this.target;
    // A cleared target shows that unbind already ran, and a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view hierarchy through them after
    // unbinding.
    target.mToolbar = null;
    target.mTextFieldArea = null;
    target.mTextFieldCreateTime = null;
    target.recyclerView = null;
    target.mIntroductionText = null;
    target.mTextIntroductionCover = null;
    target.mTextPhotoCover = null;
  }
}
