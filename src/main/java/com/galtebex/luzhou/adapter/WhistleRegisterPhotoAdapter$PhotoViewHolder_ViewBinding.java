/*
 * Connects PhotoViewHolder's photo image and delete container to their views in the row layout,
 * and nulls them on unbind. The delete view must be a FrameLayout. unbind works only once; a
 * second call throws IllegalStateException.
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

public class WhistleRegisterPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private WhistleRegisterPhotoAdapter.PhotoViewHolder target;

  @UiThread
  public WhistleRegisterPhotoAdapter$PhotoViewHolder_ViewBinding(WhistleRegisterPhotoAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_activity_photo, "field 'mPhoto'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_activity_photo_delete, "field 'mDelete'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleRegisterPhotoAdapter.PhotoViewHolder target = this.target;
    // Stops a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mDelete = null;
  }
}
