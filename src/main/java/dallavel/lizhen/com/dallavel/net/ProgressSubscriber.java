/*
 * RxJava subscriber that shows a cancelable progress dialog while a request runs and passes
 * results and errors to a SubscriberOnNextListener. The three dialog constructors post a SHOW
 * message to a ProgressDialogHandler as soon as the subscriber is created. Completion or an error
 * posts DISMISS, and cancelling the dialog unsubscribes, stopping further callbacks. The
 * SwipeRefreshLayout constructor shows no dialog; instead it clears the layout's refreshing state
 * and re-enables the layout.
 */
package dallavel.lizhen.com.dallavel.net;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import dallavel.lizhen.com.dallavel.utils.Utils;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener<T> mListener;
    /**
     * Null for the SwipeRefreshLayout constructor and after the first dismiss, which turns the
     * show and dismiss helpers into no-ops.
     */
    private ProgressDialogHandler mHandler;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Context context) {
        mListener = listener;
        // The handler is created on the calling thread and, through the implicit default Handler
        // constructor, bound to that thread's Looper, which then shows and dismisses the dialog.
        mHandler = new ProgressDialogHandler(context, this, true);
        showProgressDialog();
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, FragmentActivity mActivity) {
        mListener = listener;
        mHandler = new ProgressDialogHandler(mActivity, this, true);
        showProgressDialog();
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Fragment fragment) {
        mListener = listener;
        // The dialog is attached to the fragment's host activity.
        mHandler = new ProgressDialogHandler(fragment.getActivity(), this, true);
        showProgressDialog();
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> listener,
                              SwipeRefreshLayout swipeRefreshLayout) {
        mListener = listener;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    private void showProgressDialog() {
        if (mHandler != null) {
            mHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mHandler != null) {
            mHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler means a second dismiss, such as onCompleted after onError,
            // posts no further message.
            mHandler = null;
        }
    }


    @Override
    public void onCompleted() {
        dismissProgressDialog();
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Toasts and the refresh reset happen only when a listener is set; the dialog is dismissed
        // either way.
        dismissProgressDialog();
        if (mListener != null) {
            mListener.onError(e);
            if (e instanceof SocketTimeoutException) {
                Utils.showToast("网络请求超时,  请检查网络");
            } else if (e instanceof ConnectException) {
                Utils.showToast("网络连接错误,  请检查网络");
            } else {
                Utils.showToast(e.getMessage());
            }
            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isEnabled()) {
                mSwipeRefreshLayout.setEnabled(true);
            }
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
                Utils.showToast("刷新失败,请重新尝试");
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (mListener != null) {
            mListener.onNext(t);
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    @Override
    public void onCancelProgress() {
        // Called when the user cancels the dialog; unsubscribing stops the request from delivering
        // further events to this subscriber.
        if (!this.isUnsubscribed())
            this.unsubscribe();
    }
}
