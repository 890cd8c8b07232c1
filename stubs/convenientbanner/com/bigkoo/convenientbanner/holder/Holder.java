/*
 * Stand-in for ConvenientBanner in this project: the real library is not served by any registry
 * here. One banner page: the constructor hands the inflated page view to initView, and updateUI
 * binds the page's data.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Holds the views of one banner page.
 *
 * @param <T> the page data type
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    /** Finds the child views of the page; called from the constructor. */
    protected abstract void initView(View itemView);

    /** Shows one data item on the page. */
    public abstract void updateUI(T data);
}
