/*
 * Binds the single text view with the platform id text1 to a VR list row's holder and releases it
 * on unbind; a second unbind throws.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseVRAdapter$BaseVRViewHolder_ViewBinding implements Unbinder {
  private BaseVRAdapter.BaseVRViewHolder target;

  @UiThread
  public BaseVRAdapter$BaseVRViewHolder_ViewBinding(BaseVRAdapter.BaseVRViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView under that id.
    target.mText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVRAdapter.BaseVRViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
