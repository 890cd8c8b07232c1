/*
 * Binds the title, badge, time and organisation TextViews of an AnnouncementViewHolder from its
 * item view, and clears all four fields on unbind.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class AnnouncementAdapter$AnnouncementViewHolder_ViewBinding implements Unbinder {
    private AnnouncementAdapter.AnnouncementViewHolder target;

    @UiThread
    public AnnouncementAdapter$AnnouncementViewHolder_ViewBinding(AnnouncementAdapter.AnnouncementViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the item layout or is not a TextView,
        // naming the field in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_announcement_title, "field 'mTitle'", TextView.class);
        target.mBadge = Utils.findRequiredViewAsType(source, R.id.item_announcement_badge, "field 'mBadge'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.item_announcement_time, "field 'mTime'", TextView.class);
        target.mOrganization = Utils.findRequiredViewAsType(source, R.id.item_announcement_org, "field 'mOrganization'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementAdapter.AnnouncementViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBadge = null;
        target.mTime = null;
        target.mOrganization = null;
    }
}
