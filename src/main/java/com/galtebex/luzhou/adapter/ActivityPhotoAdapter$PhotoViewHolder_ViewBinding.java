/*
 * Binds the photo image and delete overlay of a PhotoViewHolder from its item view, and clears
 * both fields again on unbind.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ActivityPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
    private ActivityPhotoAdapter.PhotoViewHolder target;

    @UiThread
    public ActivityPhotoAdapter$PhotoViewHolder_ViewBinding(ActivityPhotoAdapter.PhotoViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id inside source and casts it to the given type,
        // throwing if it is absent, so the item layout must contain both ids.
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_activity_photo, "field 'mPhoto'", ImageView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_activity_photo_delete, "field 'mDelete'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityPhotoAdapter.PhotoViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoto = null;
        target.mDelete = null;
    }
}
