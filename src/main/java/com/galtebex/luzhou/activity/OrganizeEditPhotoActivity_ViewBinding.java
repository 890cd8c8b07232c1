/*
 * Connects OrganizeEditPhotoActivity to its layout. The constructor finds the toolbar, image, name
 * field and commit button under a root view, puts them into the activity's fields and routes
 * commit-button clicks to commit. Unbind clears those fields and the listener, and may run only
 * once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds the views and the commit click of OrganizeEditPhotoActivity; unbind releases them.
 */
public class OrganizeEditPhotoActivity_ViewBinding implements Unbinder {
    private OrganizeEditPhotoActivity target;

    /**
     * Kept apart from target.mBtnCommit so the listener can still be removed after the activity's
     * fields are nulled.
     */
    private View viewBtnCommit;

    @UiThread
    public OrganizeEditPhotoActivity_ViewBinding(OrganizeEditPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizeEditPhotoActivity_ViewBinding(final OrganizeEditPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.meeting_edit_photo_image, "field 'mImage'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.meeting_edit_photo_name, "field 'mName'", EditText.class);
        // A missing id throws here, and the message names both the field and the commit method.
        view = Utils.findRequiredView(source, R.id.meeting_edit_photo_commit, "field 'mBtnCommit' and method 'commit'");
        target.mBtnCommit = Utils.castView(view, R.id.meeting_edit_photo_commit, "field 'mBtnCommit'", Button.class);
        viewBtnCommit = view;
        // Debounced, so a rapid double tap reaches commit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizeEditPhotoActivity target = this.target;
        // Calling unbind twice fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mImage = null;
        target.mName = null;
        target.mBtnCommit = null;

        // Removes the listener, which had captured the activity.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
