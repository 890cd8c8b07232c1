/*
 * Stand-in for SmartRefreshLayout 1.x in this project: the real library is not served by any
 * registry here. Adds the load-more callback, called when the content is pushed up past its end.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Receives pull-to-refresh and load-more requests.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshLayout);
}
