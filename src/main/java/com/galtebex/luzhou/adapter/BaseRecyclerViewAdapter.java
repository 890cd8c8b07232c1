package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the simple list adapters: it keeps the items, inflates the row layout named by
 * setViewId() and hands each item to onBindView.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> mData = new ArrayList<>();
    protected LayoutInflater mLayoutInflater;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The row layout.
     */
    public abstract int setViewId();

    public abstract VH createViewHolder(View view);

    public abstract void onBindView(VH holder, T data);

    /**
     * Subclasses that need the position override this one; by default it binds without it.
     */
    protected void onBindView(VH holder, T data, int position) {
        onBindView(holder, data);
    }

    /**
     * Does nothing here; adapters whose rows can be tapped keep the listener.
     */
    public void setListener(OnRecyclerViewItemClickListener<T> listener) {
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(mLayoutInflater.inflate(setViewId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindView(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the items; a null list empties the adapter.
     */
    public void setNewData(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items of a further page; a null list changes nothing.
     */
    public void addNewItems(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }
}
