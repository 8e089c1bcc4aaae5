/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): makes the footer of every
 * SmartRefreshLayout that is not given one of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
