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
    private final ProgressCancelListener mCancelListener;
    private final boolean mCancelable;
    private ProgressDialog mDialog;

    public ProgressHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        super(Looper.getMainLooper());
        mContext = context;
        mCancelListener = cancelListener;
        mCancelable = cancelable;
    }

    private void showDialog() {
        // A dialog needs a live activity window; with any other context there is nothing to show.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setMessage("正在下载...");
            mDialog.setMax(100);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(false);
            if (mCancelable && mCancelListener != null) {
                mDialog.setOnCancelListener(dialog -> mCancelListener.onCancelProgress());
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    private void updateDialog(Bundle data) {
        if (mDialog == null || data == null) {
            return;
        }
        float percent = data.getFloat(UPDATE_KEY, 0f);
        int progress = (int) (percent * 100);
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        mDialog.setProgress(progress);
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
            default:
                break;
        }
    }
}
