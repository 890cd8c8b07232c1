/*
 * Shows a list of SysDept entries as RecyclerView rows, each displaying the entry's name. Callers
 * replace the contents with setNewData or empty them with clear, and both redraw every row. A tap
 * on a row passes that row's SysDept to the listener given to setListener, if one is set. The
 * adapter keeps its own list, so it never holds the caller's list object.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.SysDept;

import java.util.ArrayList;
import java.util.List;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.MapSearchViewHolder> {
    private List<SysDept> mData = new ArrayList<>();
    private Context mCtx;

    private MapSearchOnClickListener listener;

    public MapSearchAdapter(Context ctx) {
        mCtx = ctx;
    }

    @NonNull
    @Override
    public MapSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_map_search, parent, false);
        return new MapSearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MapSearchViewHolder holder, int position) {
        SysDept item = mData.get(position);
        holder.mSearchTitle.setText(item.getName());

        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still receives clicks; with none set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (null != listener) listener.onItemClicked(item);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MapSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_map_search_title)
        TextView mSearchTitle;

        public MapSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setNewData(List<SysDept> dept) {
        // Copies the given items into the adapter's own list, so later edits to the caller's list
        // are not shown until the next setNewData; the argument must not be null, since addAll is
        // called on it directly.
        mData.clear();
        mData.addAll(dept);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public interface MapSearchOnClickListener {
        void onItemClicked(SysDept dept);
    }

    public void setListener(MapSearchOnClickListener listener) {
        this.listener = listener;
    }
}
