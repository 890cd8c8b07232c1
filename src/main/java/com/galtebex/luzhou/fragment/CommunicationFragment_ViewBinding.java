/*
 * Binds a CommunicationFragment to its layout: the constructor looks up the toolbar, recycler view
 * and cover text by id under the root view, and ButterKnife's required lookup throws if any id is
 * missing or holds another view type. Unbind nulls all three fields.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CommunicationFragment_ViewBinding implements Unbinder {
  private CommunicationFragment target;

  @UiThread
  public CommunicationFragment_ViewBinding(CommunicationFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.functionList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'functionList'", RecyclerView.class);
    target.mTextCover = Utils.findRequiredViewAsType(source, R.id.communication_cover, "field 'mTextCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationFragment target = this.target;
    // Clearing the target first makes unbind work once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.functionList = null;
    target.mTextCover = null;
  }
}
