/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): the footer a
 * SmartRefreshLayout shows below its content while loading more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
