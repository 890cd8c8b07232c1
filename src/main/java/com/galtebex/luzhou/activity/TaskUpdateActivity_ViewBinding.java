/*
 * Connects TaskUpdateActivity's annotated fields to the views of its layout and routes taps on the
 * update button to commit. The constructor looks up every view by id and type and fails at once if
 * one is missing or of the wrong type. unbind reverses this a single time, clearing the fields and
 * the click listener.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TaskUpdateActivity_ViewBinding implements Unbinder {
  private TaskUpdateActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View taskUpdateView;

  @UiThread
  public TaskUpdateActivity_ViewBinding(TaskUpdateActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskUpdateActivity_ViewBinding(final TaskUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mCurrentText = Utils.findRequiredViewAsType(source, R.id.task_update_current_progress, "field 'mCurrentText'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.task_update_progress, "field 'mProgress'", DiscreteSeekBar.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.task_update_edit_text, "field 'mDescription'", EditText.class);
    target.mDescriptionCount = Utils.findRequiredViewAsType(source, R.id.task_update_description_text_count, "field 'mDescriptionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_update, "field 'mBtnUpdate' and method 'commit'");
    target.mBtnUpdate = Utils.castView(view, R.id.task_update, "field 'mBtnUpdate'", Button.class);
    taskUpdateView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskUpdateActivity target = this.target;
    // A null target marks the bindings as already released, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCurrentText = null;
    target.mProgress = null;
    target.mDescription = null;
    target.mDescriptionCount = null;
    target.mBtnUpdate = null;

    taskUpdateView.setOnClickListener(null);
    taskUpdateView = null;
  }
}
