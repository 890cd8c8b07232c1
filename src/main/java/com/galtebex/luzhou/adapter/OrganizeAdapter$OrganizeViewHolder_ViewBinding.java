/*
 * Binding that ButterKnife's bind call uses for OrganizeViewHolder. The constructor fills the
 * seven view fields of the holder from the inflated row. unbind gives them back as null, so the
 * holder no longer holds the row's views. The binding must be unbound at most once.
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
 * Finds each row view of item_organize by id and assigns it to the holder's fields. unbind clears
 * them again.
 */
public class OrganizeAdapter$OrganizeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private OrganizeAdapter.OrganizeViewHolder target;

  @UiThread
  public OrganizeAdapter$OrganizeViewHolder_ViewBinding(OrganizeAdapter.OrganizeViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException that names the quoted field when the id is
    // absent from source. findRequiredViewAsType also fails when the view is not a TextView. So a
    // layout that lacks or mistypes any of these ids fails here, at bind time.
    target.mLayoutContent = Utils.findRequiredView(source, R.id.item_organize_content_layout, "field 'mLayoutContent'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_organize_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_organize_status, "field 'mStatus'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_organize_start_time, "field 'mStartTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_organize_address, "field 'mAddress'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_organize_count, "field 'mCount'", TextView.class);
    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.item_organize_deadline, "field 'mDeadline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeAdapter.OrganizeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    target.mLayoutContent = null;
    target.mTitle = null;
    target.mStatus = null;
    target.mStartTime = null;
    target.mAddress = null;
    target.mCount = null;
    target.mDeadline = null;
  }
}
