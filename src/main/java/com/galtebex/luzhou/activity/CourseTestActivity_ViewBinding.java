/*
 * Binds the exam screen's toolbar, submit button, question list, title and countdown label, and
 * nulls them on unbind. The single-argument constructor uses the activity's decor view as the
 * search root. Every id is required, so a missing view fails at bind time with the field named in
 * the message.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CourseTestActivity_ViewBinding implements Unbinder {
    private CourseTestActivity target;

    @UiThread
    public CourseTestActivity_ViewBinding(CourseTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseTestActivity_ViewBinding(CourseTestActivity target, View source) {
        // Saved so that unbind can clear the same activity's fields.
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.course_test_btn_commit, "field 'mBtnCommit'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_test_title, "field 'mTitle'", TextView.class);
        target.mCountDown = Utils.findRequiredViewAsType(source, R.id.course_test_time_count_down, "field 'mCountDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseTestActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBtnCommit = null;
        target.recyclerView = null;
        target.mTitle = null;
        target.mCountDown = null;
    }
}
