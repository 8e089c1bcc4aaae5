/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): what a SmartRefreshLayout
 * needs from its header and footer: the view it shows, the theme colours, and the state changes
 * (pulled, started, finished) the view reflects in its text.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshComponent {

    View getView();

    /**
     * colors[0] is the background colour, colors[1] (if given) the text/accent colour.
     */
    void setPrimaryColors(int... colors);

    /**
     * The user is pulling; released tells whether letting go now would start the action.
     */
    void onPulling(boolean released);

    void onStarted(RefreshLayout layout);

    /**
     * The library's onFinish instead returns the milliseconds to wait before closing.
     */
    void onFinished(RefreshLayout layout, boolean success);
}
