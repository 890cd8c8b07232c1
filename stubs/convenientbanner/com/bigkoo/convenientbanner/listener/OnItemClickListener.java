/*
 * Stand-in for ConvenientBanner in this project: the real library is not served by any registry
 * here. Told which page was tapped.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * Receives taps on banner pages.
 */
public interface OnItemClickListener {

    /** @param position index of the tapped page in the data list */
    void onItemClick(int position);
}
