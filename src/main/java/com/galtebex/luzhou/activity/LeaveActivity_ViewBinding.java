/*
 * Binds LeaveActivity's toolbar, commit button and reason field by id, from the window decor view
 * or a given root, and clears all three on unbind.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class LeaveActivity_ViewBinding implements Unbinder {
    private LeaveActivity target;

    @UiThread
    public LeaveActivity_ViewBinding(LeaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveActivity_ViewBinding(LeaveActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.whistle_btn_commit, "field 'mBtnCommit'", Button.class);
        // The reason field is the view with id whistle_personal_introduction; changing that id in
        // the layout breaks this lookup.
        target.mLeaveReason = Utils.findRequiredViewAsType(source, R.id.whistle_personal_introduction, "field 'mLeaveReason'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveActivity target = this.target;
        // Only one unbind is allowed; a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBtnCommit = null;
        target.mLeaveReason = null;
    }
}
