/*
 * Binds the four @BindView fields of ActivityMoreUserActivity and releases them again. The
 * constructor finds each view by id under the given root, which is the window's decor view by
 * default, checks its type and assigns it to the target's field. unbind nulls those fields. Lookup
 * fails if an id is missing or the view has another type.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ActivityMoreUserActivity_ViewBinding implements Unbinder {
  private ActivityMoreUserActivity target;

  @UiThread
  public ActivityMoreUserActivity_ViewBinding(ActivityMoreUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMoreUserActivity_ViewBinding(ActivityMoreUserActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextUserCount = Utils.findRequiredViewAsType(source, R.id.activity_more_user_count, "field 'mTextUserCount'", TextView.class);
    target.mTextLeaveCount = Utils.findRequiredViewAsType(source, R.id.activity_more_user_leave_count, "field 'mTextLeaveCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMoreUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind fail the null check above
    // with IllegalStateException.
    this.target = null;

    target.mToolbar = null;
    target.mTextUserCount = null;
    target.mTextLeaveCount = null;
    target.recyclerView = null;
  }
}
