/*
 * Stand-in for SmartRefreshLayout 1.x in this project: the real library is not served by any
 * registry here. This interface is the type the listener callbacks receive; the app calls nothing
 * on it, so it declares nothing (SmartRefreshLayout implements it).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that can be pulled to refresh and pushed to load more.
 */
public interface RefreshLayout {
}
