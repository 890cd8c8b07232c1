/*
 * Stand-in for SmartRefreshLayout 1.x in this project: the real library is not served by any
 * registry here. Called when the layout is pulled down far enough.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Receives pull-to-refresh requests.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
