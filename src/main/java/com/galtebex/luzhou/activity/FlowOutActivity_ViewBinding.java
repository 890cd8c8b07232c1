/*
 * Connects FlowOutActivity's toolbar, its four picker rows, the TextViews that show each choice
 * and the detail-address EditText to views found under a root view. The constructor fills every
 * field before the activity uses them, and unbind nulls the same ten fields and drops the target,
 * so it can run only once per binding.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds FlowOutActivity's pickers, their chosen values and the address box. The address row and
 * the submit button call selectAddress(View) and commit(View) through the layout's android:onClick.
 */
public class FlowOutActivity_ViewBinding implements Unbinder {
  private FlowOutActivity target;

  @UiThread
  public FlowOutActivity_ViewBinding(FlowOutActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowOutActivity_ViewBinding(FlowOutActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or the view has another class;
    // the binding stops at the first failure.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // The four LinearLayouts are the rows for type, out type, status and address; the matching
    // TextViews below are bound in the same order.
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.flow_out_select_type, "field 'mLayoutType'", LinearLayout.class);
    target.mLayoutOutType = Utils.findRequiredViewAsType(source, R.id.flow_out_select_out_type, "field 'mLayoutOutType'", LinearLayout.class);
    target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.flow_out_select_out_status, "field 'mLayoutStatus'", LinearLayout.class);
    target.mLayoutSelectAddress = Utils.findRequiredViewAsType(source, R.id.flow_out_select_address, "field 'mLayoutSelectAddress'", LinearLayout.class);
    target.mSelectedType = Utils.findRequiredViewAsType(source, R.id.flow_out_selected_type, "field 'mSelectedType'", TextView.class);
    target.mSelectedOutType = Utils.findRequiredViewAsType(source, R.id.flow_out_selected_out_type, "field 'mSelectedOutType'", TextView.class);
    target.mSelectedStatus = Utils.findRequiredViewAsType(source, R.id.flow_out_selected_out_status, "field 'mSelectedStatus'", TextView.class);
    target.mTextSelectedAddress = Utils.findRequiredViewAsType(source, R.id.flow_out_selected_address, "field 'mTextSelectedAddress'", TextView.class);
    // The detail address is the only editable field; the other choices are shown in plain
    // TextViews.
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.flow_out_detail_address, "field 'mDetailAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowOutActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so none keeps a view once the binding is
    // released.
    target.mToolbar = null;
    target.mLayoutType = null;
    target.mLayoutOutType = null;
    target.mLayoutStatus = null;
    target.mLayoutSelectAddress = null;
    target.mSelectedType = null;
    target.mSelectedOutType = null;
    target.mSelectedStatus = null;
    target.mTextSelectedAddress = null;
    target.mDetailAddress = null;
  }
}
