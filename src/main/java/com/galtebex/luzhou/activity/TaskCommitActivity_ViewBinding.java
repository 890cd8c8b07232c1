package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds TaskCommitActivity's views and routes the add-picture and commit clicks to its methods.
 */
public class TaskCommitActivity_ViewBinding implements Unbinder {
  private TaskCommitActivity target;

  private View taskCommitView;

  private View taskCommitAddPhotoView;

  @UiThread
  public TaskCommitActivity_ViewBinding(TaskCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCommitActivity_ViewBinding(final TaskCommitActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.task_commit_summary, "field 'mSummary'", EditText.class);
    target.mSummaryCount = Utils.findRequiredViewAsType(source, R.id.task_commit_summary_count, "field 'mSummaryCount'", TextView.class);
    target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.task_commit_photo_list, "field 'mPhotoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.task_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.task_commit, "field 'mBtnCommit'", Button.class);
    taskCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_commit_add_photo, "method 'addPhoto'");
    taskCommitAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSummary = null;
    target.mSummaryCount = null;
    target.mPhotoList = null;
    target.mBtnCommit = null;

    taskCommitView.setOnClickListener(null);
    taskCommitView = null;
    taskCommitAddPhotoView.setOnClickListener(null);
    taskCommitAddPhotoView = null;
  }
}
