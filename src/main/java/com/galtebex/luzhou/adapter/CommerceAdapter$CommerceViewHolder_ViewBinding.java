/*
 * Finds the title TextView inside a commerce row, assigns it to the holder's mTitle field, and
 * nulls that field again on unbind(). unbind() throws if it is called a second time.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CommerceAdapter$CommerceViewHolder_ViewBinding implements Unbinder {
  private CommerceAdapter.CommerceViewHolder target;

  @UiThread
  public CommerceAdapter$CommerceViewHolder_ViewBinding(CommerceAdapter.CommerceViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if item_title is missing from the row or is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommerceAdapter.CommerceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
