/*
 * Connects TeacherDetailActivity's annotated fields to the views of its layout. The constructor
 * looks up each of the thirteen views by id and type, and fails at once if one is missing or of
 * the wrong type. unbind clears them all so the activity no longer holds its views. No click
 * listeners are attached here, so unbind only has fields to clear.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the bindings as released.
   */
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when a lookup fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.teacher_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_detail_image, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.teacher_detail_name, "field 'mName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.teacher_detail_gender, "field 'mGender'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.teacher_detail_birthday, "field 'mBirthday'", TextView.class);
    target.mPolitical = Utils.findRequiredViewAsType(source, R.id.teacher_detail_political, "field 'mPolitical'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.teacher_detail_telephone, "field 'mTelephone'", TextView.class);
    target.mProfessional = Utils.findRequiredViewAsType(source, R.id.teacher_detail_professional, "field 'mProfessional'", TextView.class);
    target.mTeacherType = Utils.findRequiredViewAsType(source, R.id.teacher_detail_teacher_type, "field 'mTeacherType'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.teacher_detail_unit, "field 'mUnit'", TextView.class);
    target.mMainCourse = Utils.findRequiredViewAsType(source, R.id.teacher_detail_main_course, "field 'mMainCourse'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.teacher_detail_introduction, "field 'mIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the views be collected while the activity object still
    // exists.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mGender = null;
    target.mBirthday = null;
    target.mPolitical = null;
    target.mTelephone = null;
    target.mProfessional = null;
    target.mTeacherType = null;
    target.mUnit = null;
    target.mMainCourse = null;
    target.mIntroduction = null;
  }
}
