/*
 * Shows a fixed list of function entries, each with an image resource and a name, and reports taps
 * by position. The list is passed in at construction and kept as given. Each bind sets the label
 * and image and, if a listener is registered, a click action. getTitle lets the caller turn a
 * reported position back into the entry's name.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;

import java.util.List;

public class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.FunViewHolder> {
    /**
     * Kept by reference, not copied, and may be null; getItemCount treats null as zero rows.
     */
    private List<NewsAggregationFunEntity> mData;
    private LayoutInflater mInflater;
    private Context mCtx;
    private OnItemClickListener itemClickListener;

    public CommunicationAdapter(Context context, List<NewsAggregationFunEntity> funList) {
        mCtx = context;
        mData = funList;
        mInflater = LayoutInflater.from(mCtx);
    }

    @NonNull
    @Override
    public FunViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_communication, parent, false);
        return new FunViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FunViewHolder holder, final int position) {
        NewsAggregationFunEntity entity = mData.get(position);
        holder.mTextName.setText(entity.getName());
        // getImage() is used as a drawable resource id, so it must name an existing resource or
        // this call fails.
        holder.mImg.setImageResource(entity.getImage());
        if (itemClickListener != null) {
            // The listener is attached only if one was set before this bind, so
            // setItemClickListener should be called before rows are bound. The lambda reports the
            // position as it was at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onCommunicationItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Throws for a position outside the list or when the list is null; pair it with a position
     * taken from the click callback.
     */
    public String getTitle(int position) {
        return mData.get(position).getName();
    }

    class FunViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_communication_image)
        ImageView mImg;
        @BindView(R.id.item_communication_text)
        TextView mTextName;

        FunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onCommunicationItemClick(int position);
    }
}
