package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds OrgRelationshipActivity's toolbar, refresh layout, transfer list and empty placeholder.
 */
public class OrgRelationshipActivity_ViewBinding implements Unbinder {
  private OrgRelationshipActivity target;

  @UiThread
  public OrgRelationshipActivity_ViewBinding(OrgRelationshipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgRelationshipActivity_ViewBinding(OrgRelationshipActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.org_relationship_empty, "field 'mTextEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgRelationshipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mTextEmpty = null;
  }
}
