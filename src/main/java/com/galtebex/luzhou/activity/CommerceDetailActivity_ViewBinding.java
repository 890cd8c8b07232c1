/*
 * Binds CommerceDetailActivity's toolbar and five text views by id and releases them on unbind.
 * When only the activity is given, lookups run against its window's decor view. Every view is
 * required, so a layout that lacks one of these ids fails at binding time rather than later, when
 * the field is used.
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

public class CommerceDetailActivity_ViewBinding implements Unbinder {
    private CommerceDetailActivity target;

    @UiThread
    public CommerceDetailActivity_ViewBinding(CommerceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommerceDetailActivity_ViewBinding(CommerceDetailActivity target, View source) {
        // target is kept so that unbind can null the same fields.
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.commerce_title, "field 'mTitle'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.commerce_address, "field 'mAddress'", TextView.class);
        target.mContact = Utils.findRequiredViewAsType(source, R.id.commerce_contact, "field 'mContact'", TextView.class);
        target.mTelephone = Utils.findRequiredViewAsType(source, R.id.commerce_telephone, "field 'mTelephone'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.commerce_content, "field 'mContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommerceDetailActivity target = this.target;
        // Guards against a repeated unbind: the first call clears target, and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitle = null;
        target.mAddress = null;
        target.mContact = null;
        target.mTelephone = null;
        target.mContent = null;
    }
}
