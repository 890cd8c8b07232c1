/*
 * Binds the password screen's toolbar and its old, new and repeat password fields to the activity,
 * and unbind sets them back to null. The one-argument form searches from the window's decor view,
 * so the layout must already be inflated. Any unbind after the first throws IllegalStateException,
 * because the target reference is cleared first.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        // Each field is matched to its own id, so a missing view or wrong type fails here rather
        // than later inside modify.
        target.mTextOldPwd = Utils.findRequiredViewAsType(source, R.id.user_change_pwd_old_pwd, "field 'mTextOldPwd'", TextView.class);
        target.mTextNewPwd = Utils.findRequiredViewAsType(source, R.id.user_change_pwd_new_pwd, "field 'mTextNewPwd'", TextView.class);
        target.mTextNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.user_change_pwd_new_pwd_again, "field 'mTextNewPwdAgain'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTextOldPwd = null;
        target.mTextNewPwd = null;
        target.mTextNewPwdAgain = null;
    }
}
