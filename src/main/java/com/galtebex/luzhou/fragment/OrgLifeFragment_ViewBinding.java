/*
 * Looks up the toolbar and the recycler view of OrgLifeFragment in a given root view and assigns
 * them to its fields, then clears those fields again on unbind. Binding fails at once if either id
 * is missing from the layout or holds a view of another type.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class OrgLifeFragment_ViewBinding implements Unbinder {
  private OrgLifeFragment target;

  @UiThread
  public OrgLifeFragment_ViewBinding(OrgLifeFragment target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the lookup fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'functionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgLifeFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.functionList = null;
  }
}
