/*
 * Looks up the photo and title views of an ActivityFieldAdapter row under the source view and
 * casts them into the holder's two fields. Unbind nulls those fields and can run only once.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class ActivityFieldAdapter$ActivityFieldPhotoViewHolder_ViewBinding implements Unbinder {
  private ActivityFieldAdapter.ActivityFieldPhotoViewHolder target;

  @UiThread
  public ActivityFieldAdapter$ActivityFieldPhotoViewHolder_ViewBinding(
      ActivityFieldAdapter.ActivityFieldPhotoViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView; the quoted field name is used
    // in that message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_branch_activity_field_photo, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_branch_activity_field_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFieldAdapter.ActivityFieldPhotoViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
  }
}
