/*
 * Connects the four view fields of a help-record row holder, including the LinearLayout that hosts
 * the thumbnails, to the inflated row's views. unbind clears them again.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class HelpRecordAdapter$HelpRecordViewHolder_ViewBinding implements Unbinder {
  private HelpRecordAdapter.HelpRecordViewHolder target;

  @UiThread
  public HelpRecordAdapter$HelpRecordViewHolder_ViewBinding(
      HelpRecordAdapter.HelpRecordViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_help_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_help_name, "field 'mName'", TextView.class);
    // This view must be a LinearLayout, because the adapter adds thumbnails with
    // LinearLayout.LayoutParams. Any other view type here makes the lookup throw.
    target.mPictures = Utils.findRequiredViewAsType(source, R.id.item_help_pictures, "field 'mPictures'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_help_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpRecordAdapter.HelpRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails on the null check instead of
    // touching the holder again.
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mPictures = null;
    target.mTime = null;
  }
}
