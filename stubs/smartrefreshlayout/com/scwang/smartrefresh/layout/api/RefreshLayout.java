/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): the refresh layout as its
 * listeners and the default header/footer creators see it (SmartRefreshLayout implements it).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
