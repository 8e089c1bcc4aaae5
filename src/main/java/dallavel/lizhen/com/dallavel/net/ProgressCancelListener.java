/*
 * Callback fired when the user cancels a progress dialog.
 */
package dallavel.lizhen.com.dallavel.net;

/**
 * @description :这是ProgressSubscriber的回调接口
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
