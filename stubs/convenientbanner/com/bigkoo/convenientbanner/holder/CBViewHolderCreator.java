/*
 * Stand-in for ConvenientBanner in this project: the real library is not served by any registry
 * here. Tells the banner which layout each page inflates and wraps the inflated view in a Holder.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Creates the holders of the banner pages.
 */
public interface CBViewHolderCreator {

    /** Creates the holder for an inflated page view. */
    Holder createHolder(View itemView);

    /** Layout resource inflated for each page. */
    int getLayoutId();
}
