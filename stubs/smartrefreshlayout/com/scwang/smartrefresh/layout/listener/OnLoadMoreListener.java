/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): told when the layout starts
 * loading more (content pulled up past the footer at its end).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
