/*
 * Looks up the icon and label views of a FunViewHolder when ButterKnife.bind runs in the holder's
 * constructor, and nulls them in unbind. A missing id or a wrong view class throws with the field
 * name in the message. Unbinding twice throws, because target is cleared first.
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

public class UserFunctionAdapter$FunViewHolder_ViewBinding implements Unbinder {
  private UserFunctionAdapter.FunViewHolder target;

  @UiThread
  public UserFunctionAdapter$FunViewHolder_ViewBinding(UserFunctionAdapter.FunViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_user_img, "field 'mImg'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_user_text, "field 'mTextName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFunctionAdapter.FunViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTextName = null;
  }
}
