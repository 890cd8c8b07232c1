/*
 * Binds JoinPartyStatueActivity's toolbar by id and clears it on unbind. The search root is the
 * window decor view unless another root is passed in.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class JoinPartyStatueActivity_ViewBinding implements Unbinder {
    private JoinPartyStatueActivity target;

    @UiThread
    public JoinPartyStatueActivity_ViewBinding(JoinPartyStatueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinPartyStatueActivity_ViewBinding(JoinPartyStatueActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinPartyStatueActivity target = this.target;
        // unbind works only once: target is set to null first, so a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
