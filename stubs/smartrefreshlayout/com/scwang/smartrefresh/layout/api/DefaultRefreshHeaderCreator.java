/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): makes the header of every
 * SmartRefreshLayout that is not given one of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
