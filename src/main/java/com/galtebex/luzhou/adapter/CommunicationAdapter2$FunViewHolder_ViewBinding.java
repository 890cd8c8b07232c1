/*
 * Binds the image and label views of a communication row to CommunicationAdapter2's FunViewHolder,
 * and clears them on unbind(). Calling unbind() again throws, because the target reference is
 * already null.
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

public class CommunicationAdapter2$FunViewHolder_ViewBinding implements Unbinder {
  private CommunicationAdapter2.FunViewHolder target;

  @UiThread
  public CommunicationAdapter2$FunViewHolder_ViewBinding(CommunicationAdapter2.FunViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if item_communication_image or
    // item_communication_text is missing from the row or has the wrong view type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_communication_image, "field 'mImg'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_communication_text, "field 'mTextName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationAdapter2.FunViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTextName = null;
  }
}
