/*
 * Binds the name and money TextViews of a PartyFeeDetailViewHolder to their views in an item
 * layout when the holder calls ButterKnife.bind, and nulls both fields on unbind.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PartyFeeDetailAdapter$PartyFeeDetailViewHolder_ViewBinding implements Unbinder {
    private PartyFeeDetailAdapter.PartyFeeDetailViewHolder target;

    @UiThread
    public PartyFeeDetailAdapter$PartyFeeDetailViewHolder_ViewBinding(PartyFeeDetailAdapter.PartyFeeDetailViewHolder target, View source) {
        // Set to null by unbind, which is how a repeated call is detected.
        this.target = target;

        // Throws if source has no view with the id or the view is not a TextView.
        target.mName = Utils.findRequiredViewAsType(source, R.id.party_fee_name, "field 'mName'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.party_fee_money, "field 'mMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyFeeDetailAdapter.PartyFeeDetailViewHolder target = this.target;
        // Calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mMoney = null;
    }
}
