/*
 * Looks up thirteen views of CircleDetailActivity by resource id and stores each one in a field of
 * the activity. unbind clears those fields again. The one-argument constructor searches the
 * activity's whole window, so the layout must already be set. The two-argument constructor
 * searches any root view it is given. The lookups run in order, and unbind may run only once per
 * binding.
 */
package com.galtebex.luzhou.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.circle.widgets.ExpandTextView;
import com.galtebex.luzhou.circle.widgets.PraiseListView;
import com.galtebex.luzhou.R;

/**
 * Binds the moment, its likes and comments, the popup button and the toolbar of CircleDetailActivity.
 */
public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, and that null is how a second unbind
   * is detected.
   */
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Searches from the decor view, so every view in the activity's content can be found. Call
    // this after the content view is set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted field name goes into that message.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.snsBtn, "field 'snsBtn'", ImageView.class);
    // Resource ids and field names differ here: lin_dig fills digLine, tool_bar fills mToolbar and
    // circle_detail_body fills bodyLayout.
    target.digLine = Utils.findRequiredViewAsType(source, R.id.lin_dig, "field 'digLine'", View.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.circle_detail_body, "field 'bodyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second call throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity no longer holds views from its layout.
    target.headIv = null;
    target.deleteBtn = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.viewStub = null;
    target.praiseListView = null;
    target.digCommentBody = null;
    target.recyclerView = null;
    target.snsBtn = null;
    target.digLine = null;
    target.mToolbar = null;
    target.bodyLayout = null;
  }
}
