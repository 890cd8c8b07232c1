/*
 * Shows shortcut entries, each with a label, an image resource and an optional count badge.
 * Entries come from the list given to the constructor. Counts live in a separate map keyed by
 * entry name. updateCount and minusCount change a badge by name, then notifyItemOf redraws every
 * row with that name. A row click passes the entry's name to the registered listener.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page's shortcut row: a name and an image resource id per entry, with a badge count kept
 * by entry name. Clicks report the entry's name.
 */
public class NewsAggregationFunAdapter extends RecyclerView.Adapter<NewsAggregationFunAdapter.FunViewHolder> {

    private Context mCtx;
    private LayoutInflater mInflater;

    /**
     * Held as passed, not copied. It may be null, which getItemCount treats as empty and
     * notifyItemOf skips.
     */
    private List<NewsAggregationFunEntity> mData;

    /**
     * Badge count per entry name; a name without a positive count shows no badge.
     */
    private Map<String, Integer> counts = new HashMap<>();

    private OnItemClickListener itemClickListener;

    public NewsAggregationFunAdapter(Context context, List<NewsAggregationFunEntity> data) {
        mCtx = context;
        mData = data;
        mInflater = LayoutInflater.from(mCtx);
    }

    @NonNull
    @Override
    public FunViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_news_aggregation_function, parent, false);
        return new FunViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FunViewHolder holder, int position) {
        NewsAggregationFunEntity entity = mData.get(position);
        holder.mTextName.setText(entity.getName());
        holder.mImg.setImageResource(entity.getImage());

        // Looked up by name, so entries that share a name share one badge.
        Integer count = counts.get(entity.getName());
        if (count != null && count > 0) {
            // Counts above 99 are capped in the text: 150 shows "99+", while 42 shows "42".
            holder.mBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            holder.mBadge.setVisibility(View.VISIBLE);
        } else {
            holder.mBadge.setVisibility(View.GONE);
        }

        // The listener is read at click time, so one set after binding still receives the click.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onNewsFunctionItemClick(entity.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Sets the badge of the entry with this name to count.
     */
    public void updateCount(String name, int count) {
        // Any int is stored, and zero or a negative count hides the badge. A name that matches no
        // entry is kept, but no row is redrawn.
        counts.put(name, count);
        notifyItemOf(name);
    }

    /**
     * Lowers the badge of the entry with this name by one, never below zero.
     */
    public void minusCount(String name) {
        Integer count = counts.get(name);
        // An absent or zero count is left unchanged and nothing is redrawn. A count of 1 becomes 0
        // and its badge is hidden.
        if (count != null && count > 0) {
            counts.put(name, count - 1);
            notifyItemOf(name);
        }
    }

    private void notifyItemOf(String name) {
        if (mData == null) return;
        for (int i = 0; i < mData.size(); i++) {
            // Refreshes every entry with this name. name must not be null, or this equals call
            // throws.
            if (name.equals(mData.get(i).getName())) {
                notifyItemChanged(i);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class FunViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_news_aggregation_fun_img)
        ImageView mImg;
        @BindView(R.id.item_news_aggregation_fun_text)
        TextView mTextName;
        @BindView(R.id.item_news_aggregation_fun_badge)
        TextView mBadge;

        FunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onNewsFunctionItemClick(String name);
    }
}
