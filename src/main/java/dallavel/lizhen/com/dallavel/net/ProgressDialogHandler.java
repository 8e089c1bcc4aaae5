/*
 * Handler that shows and dismisses a CustomDialog progress dialog in response to SHOW and DISMISS
 * messages. This way the dialog is touched only on the thread whose Looper the handler is bound
 * to. The dialog is built in the constructor from either a plain Context or a weakly held
 * activity. When it is cancelable, a user cancel is passed on to the ProgressCancelListener, and
 * dismissing discards the dialog instance.
 */
package dallavel.lizhen.com.dallavel.net;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.CustomDialog;

public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Context context;
    /**
     * Held weakly so a pending handler does not keep a finished activity alive; when set, it takes
     * priority over context.
     */
    private WeakReference<FragmentActivity> mActivity;
    private ProgressCancelListener mProgressCancelListener;
    private CustomDialog pd;
    private boolean cancelable;

    /**
     * Leaves context and activity unset and never calls initProgressDialog, so no dialog is
     * created.
     */
    public ProgressDialogHandler() {
        super();
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;

        initProgressDialog();
    }

    public ProgressDialogHandler(FragmentActivity activity, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.mActivity = new WeakReference<>(activity);
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;

        initProgressDialog();
    }

    /**
     * 初始化dialog
     */
    private void initProgressDialog() {
        // Builds the dialog only if none exists yet; with neither a context nor an activity, it
        // returns and pd stays null.
        if (pd == null) {

            if (context == null && mActivity == null) {
                return;
            }

            if (mActivity != null) {
                pd = new CustomDialog(mActivity.get(), R.style.CustomDialog);
            } else {
                pd = new CustomDialog(context, R.style.CustomDialog);
            }

            pd.setCancelable(cancelable);

            // A non-cancelable dialog gets no cancel listener, so mProgressCancelListener is never
            // called for it.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
        }
    }


    private void showProgressDialog() {
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    /**
     * Setting pd to null makes a repeated dismiss message a no-op.
     */
    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than SHOW_PROGRESS_DIALOG and DISMISS_PROGRESS_DIALOG are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                showProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
