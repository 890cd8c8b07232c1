/*
 * Looks up seven of HelpRecordActivity's views by id, casts each to its declared class and stores
 * them in the matching fields. The binding holds the target until unbind, which nulls the same
 * seven fields and can run only once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Fills HelpRecordActivity's bound view fields from a root view, and unbind clears them again.
 */
public class HelpRecordActivity_ViewBinding implements Unbinder {
    private HelpRecordActivity target;

    @UiThread
    public HelpRecordActivity_ViewBinding(HelpRecordActivity target) {
        // The decor view is used as root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpRecordActivity_ViewBinding(HelpRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field's name if the id is absent or the view is of another
        // class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.help_record_title, "field 'mTitle'", EditText.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.help_record_name, "field 'mName'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.help_record_content, "field 'mContent'", EditText.class);
        target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.help_record_photo_list, "field 'mPhotoList'", RecyclerView.class);
        // The add-photo control is bound as a TextView, so its layout view must be a TextView or a
        // subclass.
        target.mBtnAddPhoto = Utils.findRequiredViewAsType(source, R.id.help_record_add_photo, "field 'mBtnAddPhoto'", TextView.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.help_record_commit, "field 'mBtnCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpRecordActivity target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views, so the activity must not touch them after unbind.
        target.mToolbar = null;
        target.mTitle = null;
        target.mName = null;
        target.mContent = null;
        target.mPhotoList = null;
        target.mBtnAddPhoto = null;
        target.mBtnCommit = null;
    }
}
