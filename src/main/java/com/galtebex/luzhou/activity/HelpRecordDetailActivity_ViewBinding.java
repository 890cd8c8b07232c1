/*
 * Looks up six of HelpRecordDetailActivity's views by id, casts each to its declared class and
 * stores them in the matching fields. The binding holds the target until unbind, which nulls the
 * same six fields and can run only once.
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

/**
 * Fills HelpRecordDetailActivity's bound view fields from a root view, and unbind clears them
 * again.
 */
public class HelpRecordDetailActivity_ViewBinding implements Unbinder {
    private HelpRecordDetailActivity target;

    @UiThread
    public HelpRecordDetailActivity_ViewBinding(HelpRecordDetailActivity target) {
        // The decor view serves as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpRecordDetailActivity_ViewBinding(HelpRecordDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.help_detail_title, "field 'mTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.help_detail_name, "field 'mName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.help_detail_time, "field 'mTime'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.help_detail_content, "field 'mContent'", TextView.class);
        // The photo grid must be a RecyclerView, because the activity gives it a layout manager
        // and adapter.
        target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.help_detail_photo_list, "field 'mPhotoList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpRecordDetailActivity target = this.target;
        // Unbinding twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no views, so code running after unbind must
        // not use them.
        target.mToolbar = null;
        target.mTitle = null;
        target.mName = null;
        target.mTime = null;
        target.mContent = null;
        target.mPhotoList = null;
    }
}
