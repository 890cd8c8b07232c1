/*
 * Shows each PartyMember as a name and a money amount, giving BaseRecyclerViewAdapter the item
 * layout through setViewId, a holder for an inflated item view through createViewHolder and the
 * per-item filling through onBindView.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.partyfee.PartyMember;

public class PartyFeeDetailAdapter extends BaseRecyclerViewAdapter<PartyMember, PartyFeeDetailAdapter.PartyFeeDetailViewHolder> {


    public PartyFeeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public PartyFeeDetailViewHolder createViewHolder(View view) {
        return new PartyFeeDetailViewHolder(view);
    }

    @Override
    public void onBindView(PartyFeeDetailViewHolder viewHolder, PartyMember data) {
        viewHolder.mName.setText(data.getName());
        // String.valueOf turns getMoney into text in the default form for its type, with no
        // currency sign or rounding.
        viewHolder.mMoney.setText(String.valueOf(data.getMoney()));
    }

    @Override
    public int setViewId() {
        return R.layout.item_party_fee_detail;
    }


    static class PartyFeeDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.party_fee_name)
        TextView mName;

        @BindView(R.id.party_fee_money)
        TextView mMoney;

        public PartyFeeDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both fields through the matching _ViewBinding class, which ButterKnife finds
            // by this holder's class name.
            ButterKnife.bind(this, itemView);
        }
    }
}
