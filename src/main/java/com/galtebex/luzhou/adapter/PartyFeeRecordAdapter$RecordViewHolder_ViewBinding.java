/*
 * Wires the six TextViews of a party fee record row into a RecordViewHolder and later releases
 * them. The constructor looks up each view by id in the row's root view and stores it directly
 * into the holder's package-private fields. unbind clears those same fields, and it may run only
 * once per binding.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PartyFeeRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private PartyFeeRecordAdapter.RecordViewHolder target;

  @UiThread
  public PartyFeeRecordAdapter$RecordViewHolder_ViewBinding(
      PartyFeeRecordAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view found is not a
    // TextView, and the quoted field name appears only in that error message.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.item_party_fee_record_order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderDate = Utils.findRequiredViewAsType(source, R.id.item_party_fee_record_order_date, "field 'mOrderDate'", TextView.class);
    target.mFee = Utils.findRequiredViewAsType(source, R.id.item_party_fee_record_fee, "field 'mFee'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.item_party_fee_record_pay_type, "field 'mPayType'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.item_party_fee_record_detail, "field 'mDetail'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_party_fee_record_pay_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFeeRecordAdapter.RecordViewHolder target = this.target;
    // A second unbind fails here because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNum = null;
    target.mOrderDate = null;
    target.mFee = null;
    target.mPayType = null;
    target.mDetail = null;
    target.mStatus = null;
  }
}
