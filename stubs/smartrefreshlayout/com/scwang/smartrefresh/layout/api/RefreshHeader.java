/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): the header a
 * SmartRefreshLayout shows above its content while refreshing.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
