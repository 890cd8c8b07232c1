/*
 * Connects BranchInfoActivity's toolbar, image, text and placeholder fields to their views through
 * ButterKnife and clears them again on unbind. There are no click bindings, so unbind only nulls
 * the fields.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class BranchInfoActivity_ViewBinding implements Unbinder {
  private BranchInfoActivity target;

  /**
   * Searches the whole window through its decor view.
   */
  @UiThread
  public BranchInfoActivity_ViewBinding(BranchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is required, so a missing id or a wrong view type makes the lookup fail here rather
   * than at first use.
   */
  @UiThread
  public BranchInfoActivity_ViewBinding(BranchInfoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextBranchImage = Utils.findRequiredViewAsType(source, R.id.branch_info_image_view, "field 'mTextBranchImage'", ImageView.class);
    target.mTextBranchInfo = Utils.findRequiredViewAsType(source, R.id.branch_info_text, "field 'mTextBranchInfo'", TextView.class);
    target.mTextBranchPlaceHolder = Utils.findRequiredViewAsType(source, R.id.branch_info_place_holder, "field 'mTextBranchPlaceHolder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchInfoActivity target = this.target;
    // Unbinding twice throws, because target is already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextBranchImage = null;
    target.mTextBranchInfo = null;
    target.mTextBranchPlaceHolder = null;
  }
}
