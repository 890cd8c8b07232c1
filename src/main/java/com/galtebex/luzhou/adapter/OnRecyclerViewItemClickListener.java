/*
 * Callback for a clicked RecyclerView item, receiving a value of type T.
 */
package com.galtebex.luzhou.adapter;

/**
 * 单击事件
 */
public interface OnRecyclerViewItemClickListener<T> {
    void onRecyclerViewItemClicked(T channel);
}
