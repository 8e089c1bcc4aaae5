/*
 * Handler bound to the main looper, so messages sent from a download thread touch the dialog only
 * on the UI thread. The dialog is created lazily on the show message, reused while it is open, and
 * dropped on the dismiss message, so a later show builds a fresh one. Update messages that arrive
 * before a show or after a dismiss are ignored.
 */
package dallavel.lizhen.com.dallavel.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dallavel.lizhen.com.dallavel.net.ProgressCancelListener;

/**
 * Drives a horizontal progress dialog for a download from any thread. Messages: 3 shows the
 * dialog, 4 closes it, 5 updates it from the float fraction (0 to 1) stored under "update_key"
 * in the message's Bundle.
 */
public class ProgressHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 3;
    public static final int DISMISS_PROGRESS_DIALOG = 4;
    public static final int UPDATE_PROGRESS = 5;
    public static final String UPDATE_KEY = "update_key";

    private final Context mContext;
    private ProgressDialog mDialog;

    /**
     * The dialog cannot be cancelled: the callers pass no cancel listener (null) and cancelable
     * false.
     */
    public ProgressHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        // Uses the main looper whatever the calling thread is, so the handler may also be created
        // off the UI thread.
        super(Looper.getMainLooper());
        mContext = context;
    }

    private void showDialog() {
        // A dialog needs a live activity window; with any other context there is nothing to show.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        // Built once per show and dismiss cycle, with a max of 100 so setProgress takes a percent
        // directly.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setMessage("正在下载...");
            mDialog.setMax(100);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated show messages do nothing while the dialog is already on screen.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Cleared so the next show message builds a new dialog.
            mDialog = null;
        }
    }

    private void updateDialog(Bundle data) {
        if (mDialog == null) {
            return;
        }
        // Converts the fraction to a percent by truncation: 0.257f gives 25. A missing key reads
        // as 0f, so the bar shows 0.
        mDialog.setProgress((int) (data.getFloat(UPDATE_KEY, 0f) * 100));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                showDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissDialog();
                break;
            case UPDATE_PROGRESS:
                updateDialog(msg.getData());
                break;
            // Messages with any other what code are ignored.
            default:
                break;
        }
    }
}
