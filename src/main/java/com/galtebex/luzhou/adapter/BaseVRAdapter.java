/*
 * Shows VR entries by name in the platform's one-line list row and hands a tapped entry to the
 * listener. It supplies the layout, holder and per-row binding to BaseRecyclerViewAdapter.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.entity.vr.BaseVR;

public class BaseVRAdapter extends BaseRecyclerViewAdapter<BaseVR, BaseVRAdapter.BaseVRViewHolder> {

    private OnRecyclerViewItemClickListener<BaseVR> listener;

    public BaseVRAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseVRViewHolder createViewHolder(View view) {
        return new BaseVRViewHolder(view);
    }

    @Override
    public void onBindView(BaseVRViewHolder holder, BaseVR item) {
        holder.mText.setText(item.getName());
        // The listener is read when the tap happens, not at bind time. A listener set after
        // binding still receives clicks, and while it is null taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecyclerViewItemClicked(item);
            }
        });
    }

    public OnRecyclerViewItemClickListener<BaseVR> getListener() {
        return listener;
    }

    @Override
    public void setListener(OnRecyclerViewItemClickListener<BaseVR> listener) {
        this.listener = listener;
    }

    @Override
    public int setViewId() {
        // This layout's only text view has id text1, which is the view the holder binds.
        return android.R.layout.simple_list_item_1;
    }

    static class BaseVRViewHolder extends RecyclerView.ViewHolder {

        @BindView(android.R.id.text1)
        TextView mText;

        public BaseVRViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
