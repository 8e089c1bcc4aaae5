/*
 * Stand-in for the FloatWindow library (com.yhao, not served by any registry here): told by
 * FloatWindow.Builder.build() whether the app may draw over other apps.
 */
package com.yhao.floatwindow;

public interface PermissionListener {
    /** The overlay permission is granted and the window was added. */
    void onSuccess();

    /** The overlay permission is missing; nothing was shown. */
    void onFail();
}
