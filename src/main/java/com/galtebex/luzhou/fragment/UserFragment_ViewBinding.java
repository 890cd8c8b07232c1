/*
 * Connects UserFragment to its inflated view: it fills the fragment's view fields by id and
 * attaches click handlers that call the fragment's methods. The avatar image is both a field and a
 * click target, while four more views are used only as click targets and are not stored in the
 * fragment. Each clicked view is kept in a field here so unbind can remove its listener, after
 * which all bindings are released and this instance cannot be unbound again.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Views that carry click listeners, held only so unbind can detach them.
   */
  private View view2131297564;

  private View view2131297584;

  private View view2131297585;

  private View view2131296492;

  private View view2131296493;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View so the same instance can be cast for the mImageAvatar field and
    // also given the pickAvatar listener; the message names both uses for the error thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'mImageAvatar' and method 'pickAvatar'");
    target.mImageAvatar = Utils.castView(view, R.id.user_avatar, "field 'mImageAvatar'", ImageView.class);
    view2131297564 = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // handled the first, so a fast double tap calls pickAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickAvatar();
      }
    });
    target.mTextUsername = Utils.findRequiredViewAsType(source, R.id.user_username, "field 'mTextUsername'", TextView.class);
    target.mTextBranchName = Utils.findRequiredViewAsType(source, R.id.user_branch_name, "field 'mTextBranchName'", TextView.class);
    target.mTextMessageCount = Utils.findRequiredViewAsType(source, R.id.user_my_message, "field 'mTextMessageCount'", TextView.class);
    target.mTextScore = Utils.findRequiredViewAsType(source, R.id.user_my_score, "field 'mTextScore'", TextView.class);
    target.mTextRank = Utils.findRequiredViewAsType(source, R.id.user_my_ranking, "field 'mTextRank'", TextView.class);
    target.mTextLiveness = Utils.findRequiredViewAsType(source, R.id.user_my_liveness, "field 'mTextLiveness'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_function_list_view, "field 'recyclerView'", RecyclerView.class);
    target.mUserBackground = Utils.findRequiredViewAsType(source, R.id.user_background, "field 'mUserBackground'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.user_message_count, "field 'mMsgCount'", TextView.class);
    target.mFlowStatus = Utils.findRequiredViewAsType(source, R.id.user_flow_status, "field 'mFlowStatus'", TextView.class);
    target.mBtnStatus = Utils.findRequiredViewAsType(source, R.id.state_button, "field 'mBtnStatus'", TextView.class);
    target.mBtnMessage = Utils.findRequiredViewAsType(source, R.id.view_my_message, "field 'mBtnMessage'", FrameLayout.class);
    // Found only to hang the viewMyMessage handler on; nothing on the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.user_layout_my_message, "method 'viewMyMessage'");
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_layout_my_rank, "method 'viewMyRank'");
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMyRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_change_skin, "method 'changeSkin'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSkin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_sign, "method 'userSign'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userSign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageAvatar = null;
    target.mTextUsername = null;
    target.mTextBranchName = null;
    target.mTextMessageCount = null;
    target.mTextScore = null;
    target.mTextRank = null;
    target.mTextLiveness = null;
    target.recyclerView = null;
    target.mUserBackground = null;
    target.refreshLayout = null;
    target.mMsgCount = null;
    target.mFlowStatus = null;
    target.mBtnStatus = null;
    target.mBtnMessage = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it after unbinding.
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
