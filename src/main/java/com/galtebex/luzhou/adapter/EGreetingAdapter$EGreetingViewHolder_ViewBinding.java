/*
 * Assigns the image and time views of an e-greeting row to the holder's fields and clears them on
 * unbind. unbind can run only once, because target is nulled and a repeated call throws
 * IllegalStateException.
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

public class EGreetingAdapter$EGreetingViewHolder_ViewBinding implements Unbinder {
  private EGreetingAdapter.EGreetingViewHolder target;

  @UiThread
  public EGreetingAdapter$EGreetingViewHolder_ViewBinding(
      EGreetingAdapter.EGreetingViewHolder target, View source) {
    this.target = target;

    // Both lookups fail with an exception naming the field if the id is missing from source or the
    // view has the wrong type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_egreeting_image, "field 'mImage'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_egreeting_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EGreetingAdapter.EGreetingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTime = null;
  }
}
