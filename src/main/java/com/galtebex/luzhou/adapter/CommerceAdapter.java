/*
 * Lists PartyRemoteDept items by name on top of BaseRecyclerViewAdapter. That base class is given
 * the row layout through setViewId, a holder factory through createViewHolder, and per-item
 * binding through onBindView. Tapping a row opens CommerceDetailActivity, which receives the whole
 * item.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.CommerceDetailActivity;
import com.galtebex.luzhou.entity.commerce.PartyRemoteDept;

public class CommerceAdapter extends BaseRecyclerViewAdapter<PartyRemoteDept, CommerceAdapter.CommerceViewHolder> {

    public CommerceAdapter(Context context) {
        super(context);
    }

    @Override
    public CommerceViewHolder createViewHolder(View itemView) {
        return new CommerceViewHolder(itemView);
    }

    @Override
    public void onBindView(CommerceViewHolder holder, PartyRemoteDept baseItem) {
        holder.mTitle.setText(baseItem.getName());
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommerceDetailActivity.class);
            // The whole item goes into the intent, so PartyRemoteDept must be Parcelable or
            // Serializable for this overload to compile; the detail screen reads it back under
            // "key_entity".
            intent.putExtra("key_entity", baseItem);
            context.startActivity(intent);
        });
    }

    @Override
    public int setViewId() {
        return R.layout.item_commerce;
    }

    static class CommerceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView mTitle;

        public CommerceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
