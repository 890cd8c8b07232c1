/*
 * The constructor copies views from a row onto a MessageViewHolder's fields, and unbind nulls
 * those fields again, once only.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds the three text views of a message row.
 */
public class MyMessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MyMessageAdapter.MessageViewHolder target;

  @UiThread
  public MyMessageAdapter$MessageViewHolder_ViewBinding(MyMessageAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not a TextView, so item_my_message
    // must contain all three.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_message_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_message_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter.MessageViewHolder target = this.target;
    // A second unbind throws, because the first call clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTime = null;
  }
}
