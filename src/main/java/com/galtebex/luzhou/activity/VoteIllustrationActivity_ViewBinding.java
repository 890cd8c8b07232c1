/*
 * Wires a vote-illustration screen's toolbar and five text views into the activity's fields by
 * looking each one up under a view root, and clears them again on unbind. Construction does every
 * lookup; unbind may run only once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class VoteIllustrationActivity_ViewBinding implements Unbinder {
  private VoteIllustrationActivity target;

  @UiThread
  public VoteIllustrationActivity_ViewBinding(VoteIllustrationActivity target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteIllustrationActivity_ViewBinding(VoteIllustrationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the given class;
    // the quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.vote_detail_title, "field 'mTitle'", TextView.class);
    target.mPublishOrg = Utils.findRequiredViewAsType(source, R.id.vote_detail_publish_org, "field 'mPublishOrg'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_end_time, "field 'mEndTime'", TextView.class);
    target.mIllustration = Utils.findRequiredViewAsType(source, R.id.vote_illustration, "field 'mIllustration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteIllustrationActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mPublishOrg = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mIllustration = null;
  }
}
