/*
 * Stand-in for SmartRefreshLayout 1.x in this project: the real library is not served by any
 * registry here. This interface is what the listener callbacks receive; it ends the two states.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that can be pulled to refresh and pushed to load more.
 */
public interface RefreshLayout {

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
