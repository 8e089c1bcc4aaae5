/*
 * Stand-in for the FloatWindow library (com.yhao, not served by any registry here): what happens
 * to the floating view, told on the main thread.
 */
package com.yhao.floatwindow;

public interface ViewStateListener {
    /** The view was moved to window position (x, y). */
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    /** The view starts sliding to the screen edge after a drag. */
    void onMoveAnimStart();

    void onMoveAnimEnd();

    /** The app went to the background and the view was hidden. */
    void onBackToDesktop();
}
