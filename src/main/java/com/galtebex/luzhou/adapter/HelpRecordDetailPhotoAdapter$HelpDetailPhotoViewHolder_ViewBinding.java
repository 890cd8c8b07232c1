/*
 * Connects the single photo field of a help-record detail photo holder to its ImageView in the
 * inflated row, and clears it in unbind. A second unbind call throws.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class HelpRecordDetailPhotoAdapter$HelpDetailPhotoViewHolder_ViewBinding implements Unbinder {
  private HelpRecordDetailPhotoAdapter.HelpDetailPhotoViewHolder target;

  @UiThread
  public HelpRecordDetailPhotoAdapter$HelpDetailPhotoViewHolder_ViewBinding(
      HelpRecordDetailPhotoAdapter.HelpDetailPhotoViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or holds something other than an ImageView there.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_publish_photo, "field 'mPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpRecordDetailPhotoAdapter.HelpDetailPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
  }
}
