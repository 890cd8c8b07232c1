/*
 * Wires the views of the test-result layout into CourseTestResultActivity's fields and sends
 * clicks on the share control to its shareResult method. The constructor looks up each view by id
 * under a root view, which defaults to the activity window's decor view. It keeps the one
 * clickable view so unbind can later detach its listener. unbind works only once, because it
 * clears the target reference before anything else.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CourseTestResultActivity_ViewBinding implements Unbinder {
  private CourseTestResultActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor installs.
   */
  private View shareResultView;

  @UiThread
  public CourseTestResultActivity_ViewBinding(CourseTestResultActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTestResultActivity_ViewBinding(final CourseTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every one of these ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextResultTime = Utils.findRequiredViewAsType(source, R.id.exam_result_time, "field 'mTextResultTime'", TextView.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mQuizGrades = Utils.findRequiredViewAsType(source, R.id.quiz_result_grades, "field 'mQuizGrades'", TextView.class);
    target.mTextQuizName = Utils.findRequiredViewAsType(source, R.id.quiz_name, "field 'mTextQuizName'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.quiz_total_count, "field 'mTextCount'", TextView.class);
    target.mCorrectCount = Utils.findRequiredViewAsType(source, R.id.quiz_result_correct_count, "field 'mCorrectCount'", TextView.class);
    target.mErrorCount = Utils.findRequiredViewAsType(source, R.id.quiz_result_error_count, "field 'mErrorCount'", TextView.class);
    target.mUncompleteCount = Utils.findRequiredViewAsType(source, R.id.quiz_result_uncomplete_count, "field 'mUncompleteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_result_share, "method 'shareResult'");
    shareResultView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a quick double
    // tap calls shareResult only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any second unbind call throw at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTextResultTime = null;
    target.mImageAvatar = null;
    target.mQuizGrades = null;
    target.mTextQuizName = null;
    target.mTextCount = null;
    target.mCorrectCount = null;
    target.mErrorCount = null;
    target.mUncompleteCount = null;

    // Detaching the listener drops its reference to the activity held through target.
    shareResultView.setOnClickListener(null);
    shareResultView = null;
  }
}
