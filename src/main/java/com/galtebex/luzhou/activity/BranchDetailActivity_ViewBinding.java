/*
 * Connects BranchDetailActivity's fields and click handlers to the views of its layout through
 * ButterKnife. The constructor looks up each required view by id, casts it into the matching
 * activity field, and attaches debouncing click listeners that call showBranchName, showBranchInfo
 * and showActivityField. The three clicked views are kept so that unbind can detach their
 * listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

public class BranchDetailActivity_ViewBinding implements Unbinder {
  private BranchDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View branchNameView;
  private View branchInfoView;
  private View activityFieldView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window.
   */
  @UiThread
  public BranchDetailActivity_ViewBinding(BranchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every binding is required, so a missing view or one of another type makes the lookup fail
   * here; the quoted strings name the field or method for that failure message.
   */
  @UiThread
  public BranchDetailActivity_ViewBinding(final BranchDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.detailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.branch_detail_swipe_refresh, "field 'detailRefreshLayout'", SwipeRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.branch_detail_image, "field 'mImage'", ImageView.class);
    View view;
    // The title view is both a bound field and a click target, so it is found once, cast into
    // mTitle, and then given its listener.
    view = Utils.findRequiredView(source, R.id.branch_detail_title, "field 'mTitle' and method 'showBranchName'");
    target.mTitle = Utils.castView(view, R.id.branch_detail_title, "field 'mTitle'", TextView.class);
    branchNameView = view;
    // A debouncing listener ignores a rapid repeat click, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBranchName();
      }
    });
    target.mPartyMemberCount = Utils.findRequiredViewAsType(source, R.id.branch_detail_count_party_member_count, "field 'mPartyMemberCount'", TextView.class);
    target.mThreeMeetingCount = Utils.findRequiredViewAsType(source, R.id.branch_detail_count_three_meeting_count, "field 'mThreeMeetingCount'", TextView.class);
    target.mOrgLifeCount = Utils.findRequiredViewAsType(source, R.id.branch_detail_count_org_life_count, "field 'mOrgLifeCount'", TextView.class);
    target.recyclerViewCommittee = Utils.findRequiredViewAsType(source, R.id.branch_con_committee_member_list, "field 'recyclerViewCommittee'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_branch_info, "method 'showBranchInfo'");
    branchInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBranchInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_branch_activity_field, "method 'showActivityField'");
    activityFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActivityField();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.detailRefreshLayout = null;
    target.mImage = null;
    target.mTitle = null;
    target.mPartyMemberCount = null;
    target.mThreeMeetingCount = null;
    target.mOrgLifeCount = null;
    target.recyclerViewCommittee = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the activity.
    branchNameView.setOnClickListener(null);
    branchNameView = null;
    branchInfoView.setOnClickListener(null);
    branchInfoView = null;
    activityFieldView.setOnClickListener(null);
    activityFieldView = null;
  }
}
