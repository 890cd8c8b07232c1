/*
 * Attaches the name, fee and settings TextViews and the selection CheckBox of a FeeViewHolder to
 * their views in an item layout, then detaches them on unbind. ButterKnife.bind in the holder's
 * constructor creates this binding, and the holder's fields are usable only between the two.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public final class PartyFeeMemberAdapter$FeeViewHolder_ViewBinding implements Unbinder {
    private PartyFeeMemberAdapter.FeeViewHolder target;

    @UiThread
    public PartyFeeMemberAdapter$FeeViewHolder_ViewBinding(PartyFeeMemberAdapter.FeeViewHolder target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.item_fee_member_name, "field 'mName'", TextView.class);
        target.mFee = Utils.findRequiredViewAsType(source, R.id.item_fee_fee, "field 'mFee'", TextView.class);
        target.mBtnSet = Utils.findRequiredViewAsType(source, R.id.item_fee_member_setting, "field 'mBtnSet'", TextView.class);
        // The checkbox lookup also checks the view's type, so a layout holding a non-CheckBox view
        // under this id fails at bind time.
        target.mFeeCheck = Utils.findRequiredViewAsType(source, R.id.item_fee_check, "field 'mFeeCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PartyFeeMemberAdapter.FeeViewHolder target = this.target;
        // A repeated unbind throws rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mFee = null;
        target.mBtnSet = null;
        target.mFeeCheck = null;
    }
}
