/*
 * Looks up the five views of an appraisal row by id, stores them in the holder's fields, and
 * clears them again on unbind so the holder no longer references the row's views. The constructor
 * must run before the holder's fields are read, and unbind may run only once.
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

public class AppraiseOthersAdapter$AppraiseOthersViewHolder_ViewBinding implements Unbinder {
  private AppraiseOthersAdapter.AppraiseOthersViewHolder target;

  @UiThread
  public AppraiseOthersAdapter$AppraiseOthersViewHolder_ViewBinding(
      AppraiseOthersAdapter.AppraiseOthersViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row or the view there has another
    // type; the quoted field name labels that failure.
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'mUsername'", TextView.class);
    target.mPartyTime = Utils.findRequiredViewAsType(source, R.id.item_user_party_time, "field 'mPartyTime'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.item_user_position, "field 'mPosition'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'mStatus'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'mPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseOthersAdapter.AppraiseOthersViewHolder target = this.target;
    // A second unbind ends here with an exception, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mPartyTime = null;
    target.mPosition = null;
    target.mStatus = null;
    target.mPhoto = null;
  }
}
