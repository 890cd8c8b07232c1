/*
 * Connects TaskDetailActivity's annotated view fields to the views of its layout and later
 * releases them. Each field is looked up by resource id in a source view and must exist with the
 * expected type. unbind clears the target reference and every field, and may run only once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks this binding as already released.
   */
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the activity window's decor view as the search root, so views anywhere in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used only in that error message, so a layout change fails at binding time
    // rather than at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.task_detail_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.task_detail_type, "field 'mType'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.task_detail_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.task_detail_end_time, "field 'mEndTime'", TextView.class);
    target.mOverAudit = Utils.findRequiredViewAsType(source, R.id.task_detail_over_audit, "field 'mOverAudit'", TextView.class);
    target.mAuditStatus = Utils.findRequiredViewAsType(source, R.id.task_detail_audit_status, "field 'mAuditStatus'", TextView.class);
    target.mAttachment = Utils.findRequiredViewAsType(source, R.id.task_detail_attachment, "field 'mAttachment'", TextView.class);
    target.mRejectReason = Utils.findRequiredViewAsType(source, R.id.task_detail_reject_reason, "field 'mRejectReason'", TextView.class);
    target.mTaskStatus = Utils.findRequiredViewAsType(source, R.id.task_detail_task_status, "field 'mTaskStatus'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.task_detail_publish_time, "field 'mPublishTime'", TextView.class);
    target.mPublishOrg = Utils.findRequiredViewAsType(source, R.id.task_detail_publish_org, "field 'mPublishOrg'", TextView.class);
    target.mExecuteOrg = Utils.findRequiredViewAsType(source, R.id.task_detail_execute_org, "field 'mExecuteOrg'", TextView.class);
    target.mTaskContent = Utils.findRequiredViewAsType(source, R.id.task_detail_task_content, "field 'mTaskContent'", TextView.class);
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.task_detail_avatar_1, "field 'mAvatar1'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.task_detail_progress, "field 'mProgress'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.item_task_progress_text, "field 'mProgressText'", TextView.class);
    target.mUpdateUsername = Utils.findRequiredViewAsType(source, R.id.task_detail_name, "field 'mUpdateUsername'", TextView.class);
    target.mBtnCheckAll = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_check_all, "field 'mBtnCheckAll'", TextView.class);
    target.mAvatar2 = Utils.findRequiredViewAsType(source, R.id.task_detail_avatar_2, "field 'mAvatar2'", ImageView.class);
    target.mUpdateUsername2 = Utils.findRequiredViewAsType(source, R.id.task_detail_name_2, "field 'mUpdateUsername2'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.task_detail_update_time, "field 'mUpdateTime'", TextView.class);
    target.mProgressText2 = Utils.findRequiredViewAsType(source, R.id.item_task_progress_text_2, "field 'mProgressText2'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_commit_task, "field 'mBtnCommit'", Button.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_update_progress, "field 'mBtnUpdate'", Button.class);
    target.mLayoutExecuteProgress = Utils.findRequiredViewAsType(source, R.id.layout_execute_progress, "field 'mLayoutExecuteProgress'", RelativeLayout.class);
    target.mLayoutRecentProgress = Utils.findRequiredViewAsType(source, R.id.task_detail_layout_recent_progress, "field 'mLayoutRecentProgress'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mLayoutButton = Utils.findRequiredViewAsType(source, R.id.task_detail_btn_layout, "field 'mLayoutButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding itself no longer keeps the activity
    // alive.
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree. Code running after
    // unbind, such as a late network callback, would then find these fields empty.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mTitle = null;
    target.mType = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mOverAudit = null;
    target.mAuditStatus = null;
    target.mAttachment = null;
    target.mRejectReason = null;
    target.mTaskStatus = null;
    target.mPublishTime = null;
    target.mPublishOrg = null;
    target.mExecuteOrg = null;
    target.mTaskContent = null;
    target.mAvatar1 = null;
    target.mProgress = null;
    target.mProgressText = null;
    target.mUpdateUsername = null;
    target.mBtnCheckAll = null;
    target.mAvatar2 = null;
    target.mUpdateUsername2 = null;
    target.mUpdateTime = null;
    target.mProgressText2 = null;
    target.mBtnCommit = null;
    target.mBtnUpdate = null;
    target.mLayoutExecuteProgress = null;
    target.mLayoutRecentProgress = null;
    target.mBottomLayout = null;
    target.mLayoutButton = null;
  }
}
