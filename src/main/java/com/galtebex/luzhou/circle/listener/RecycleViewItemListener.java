/*
 * Item click and long-click callbacks keyed by position; long-click returns a boolean.
 */
package com.galtebex.luzhou.circle.listener;

public interface RecycleViewItemListener {

    void onItemClick(int position);

    boolean onItemLongClick(int position);
}
