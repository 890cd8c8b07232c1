/*
 * Binds the status text view of a WhistleStatusAdapter.StatusViewHolder and clears it again. The
 * constructor looks up the required view by id in the inflated item and assigns it to the holder's
 * field. unbind nulls that field and may run only once per binding.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class WhistleStatusAdapter$StatusViewHolder_ViewBinding implements Unbinder {
  private WhistleStatusAdapter.StatusViewHolder target;

  @UiThread
  public WhistleStatusAdapter$StatusViewHolder_ViewBinding(
      WhistleStatusAdapter.StatusViewHolder target, View source) {
    this.target = target;

    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.item_activity_status_text, "field 'mStatusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleStatusAdapter.StatusViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusText = null;
  }
}
