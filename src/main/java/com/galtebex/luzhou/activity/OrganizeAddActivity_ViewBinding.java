/*
 * Wires OrganizeAddActivity to its layout: the constructor looks up each required view under a
 * root view, stores it straight into the activity's fields and hooks the commit button to the
 * activity's commit method, and unbind undoes all of this. Between the two calls the binding
 * object holds the activity and the commit button. Unbind must therefore run after the constructor
 * and at most once, and the activity's fields can be used only in between.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.view.ActivityAddCheckEditText;
import com.galtebex.luzhou.view.ActivityAddCheckLayout;

/**
 * Binds the views and the commit click of OrganizeAddActivity, and releases them again in unbind.
 */
public class OrganizeAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind tells a second
   * call from the first.
   */
  private OrganizeAddActivity target;

  /**
   * The commit button is kept as a plain View so that unbind can still detach its listener after
   * the activity's fields are cleared.
   */
  private View viewCommit;

  @UiThread
  public OrganizeAddActivity_ViewBinding(OrganizeAddActivity target) {
    // Uses the window's decor view as the root, so every lookup below searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeAddActivity_ViewBinding(final OrganizeAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.checkTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_check_title, "field 'checkTitle'", ActivityAddCheckLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_check_title_text, "field 'mTextTitle'", ActivityAddCheckEditText.class);
    target.checkStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time, "field 'checkStartTime'", ActivityAddCheckLayout.class);
    target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time_text, "field 'mTextStartTime'", TextView.class);
    target.mImageStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time_image, "field 'mImageStartTime'", ImageView.class);
    target.checkEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time, "field 'checkEndTime'", ActivityAddCheckLayout.class);
    target.mTextEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time_text, "field 'mTextEndTime'", TextView.class);
    target.mImageEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time_image, "field 'mImageEndTime'", ImageView.class);
    target.checkDeadline = Utils.findRequiredViewAsType(source, R.id.activity_add_check_deadline_time, "field 'checkDeadline'", ActivityAddCheckLayout.class);
    target.mTextDeadline = Utils.findRequiredViewAsType(source, R.id.activity_add_check_deadline_time_text, "field 'mTextDeadline'", TextView.class);
    target.mImageDeadline = Utils.findRequiredViewAsType(source, R.id.activity_add_check_deadline_time_image, "field 'mImageDeadline'", ImageView.class);
    target.checkOutCount = Utils.findRequiredViewAsType(source, R.id.activity_add_check_out_count, "field 'checkOutCount'", ActivityAddCheckLayout.class);
    target.mTextOutCount = Utils.findRequiredViewAsType(source, R.id.activity_add_check_out_count_text, "field 'mTextOutCount'", ActivityAddCheckEditText.class);
    target.checkAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_check_address, "field 'checkAddress'", ActivityAddCheckLayout.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_check_address_text, "field 'mTextAddress'", ActivityAddCheckEditText.class);
    target.mTextIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_add_introduction, "field 'mTextIntroduction'", ActivityAddCheckEditText.class);
    // The view is found once and used for both the field and the click listener, so the
    // description names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_add_btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.activity_add_btn_commit, "field 'mBtnCommit'", Button.class);
    viewCommit = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures the final target parameter, so the listener keeps the
        // activity reachable until unbind removes it.
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeAddActivity target = this.target;
    // A second unbind finds target null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the activity, and the activity must not use them
    // after this.
    target.mToolbar = null;
    target.checkTitle = null;
    target.mTextTitle = null;
    target.checkStartTime = null;
    target.mTextStartTime = null;
    target.mImageStartTime = null;
    target.checkEndTime = null;
    target.mTextEndTime = null;
    target.mImageEndTime = null;
    target.checkDeadline = null;
    target.mTextDeadline = null;
    target.mImageDeadline = null;
    target.checkOutCount = null;
    target.mTextOutCount = null;
    target.checkAddress = null;
    target.mTextAddress = null;
    target.mTextIntroduction = null;
    target.mBtnCommit = null;

    // Detaching the listener drops its hold on the activity; viewCommit is set only in the
    // constructor, so it is non-null here on the first unbind.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
