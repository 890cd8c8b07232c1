/*
 * Binds the nine views of a QuestionnaireDetailActivity to its fields: the toolbar, swipe-refresh
 * layout, five text views, question list and commit button. Views are looked up under the window's
 * decor view or a given root. Each lookup fails when a view is missing or has the wrong type, so
 * all nine must be present in the layout. unbind nulls the target and every field, and it throws
 * if called twice.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class QuestionnaireDetailActivity_ViewBinding implements Unbinder {
  private QuestionnaireDetailActivity target;

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // The id names a task-detail refresh view, but it must resolve to a SwipeRefreshLayout because
    // the activity sets its colours and listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.vote_detail_title, "field 'mTitle'", TextView.class);
    target.mPublishOrg = Utils.findRequiredViewAsType(source, R.id.vote_detail_publish_org, "field 'mPublishOrg'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.vote_detail_end_time, "field 'mEndTime'", TextView.class);
    target.mIllustration = Utils.findRequiredViewAsType(source, R.id.vote_detail_illustration, "field 'mIllustration'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The commit button must exist even for a completed paper, since the activity hides it rather
    // than leaving it out of the layout.
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.questionnaire_btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireDetailActivity target = this.target;
    // Clearing the target first makes any repeated call fail here, before it touches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding views after unbinding; any later use of
    // them would throw.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mTitle = null;
    target.mPublishOrg = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mIllustration = null;
    target.recyclerView = null;
    target.mBtnCommit = null;
  }
}
