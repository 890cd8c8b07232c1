/*
 * Binds the status TextView of a StatusViewHolder from its item view and clears the field again on
 * unbind.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ActivityStatusAdapter$StatusViewHolder_ViewBinding implements Unbinder {
    private ActivityStatusAdapter.StatusViewHolder target;

    @UiThread
    public ActivityStatusAdapter$StatusViewHolder_ViewBinding(ActivityStatusAdapter.StatusViewHolder target, View source) {
        this.target = target;

        // Throws if item_activity_status_text is missing from the item layout or is not a
        // TextView.
        target.mStatusText = Utils.findRequiredViewAsType(source, R.id.item_activity_status_text, "field 'mStatusText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityStatusAdapter.StatusViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusText = null;
    }
}
