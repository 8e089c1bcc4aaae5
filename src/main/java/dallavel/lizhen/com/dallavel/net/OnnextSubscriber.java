/*
 * RxJava subscriber that passes results and errors to a SubscriberOnNextListener and reports
 * failures with toasts, without showing any progress dialog. When built with a SwipeRefreshLayout,
 * it also takes that layout out of its refreshing state on a result, an error or completion. It
 * re-enables the layout if it had been disabled, and toasts a short status message whenever it
 * stops a refresh.
 */
package dallavel.lizhen.com.dallavel.net;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.utils.Utils;

import rx.Subscriber;

/**
 * @description :只控制请求是否出现异常，不控制弹出Dialog
 */
public class OnnextSubscriber<T> extends Subscriber<T> {
    /**
     * Optional; when null, results are dropped and errors only toast.
     */
    private SubscriberOnNextListener<T> mListener;
    /**
     * Null for the single-argument constructor, which turns off all refresh handling.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * @param listener 监听器
     */
    public OnnextSubscriber(SubscriberOnNextListener<T> listener) {
        mListener = listener;
    }

    public OnnextSubscriber(SubscriberOnNextListener<T> listener,
                            SwipeRefreshLayout swipeRefreshLayout) {
        mListener = listener;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onCompleted() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        // Re-enables the layout if it was disabled while the request ran; the refresh indicator is
        // checked separately below.
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            Utils.showToast("刷新完成");
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mListener != null) {
            mListener.onError(e);
        }
        // The listener runs before the toast, so it always sees the error; timeouts and refused
        // connections share one generic network message.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(MyApplication.getApp(), "网络错误，请检查您的网络", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(MyApplication.getApp(), "网络错误，请检查您的网络", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApplication.getApp(), "error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            Utils.showToast("刷新失败,请检查网络!");
        }
    }

    @Override
    public void onNext(T t) {
        // The refresh indicator is cleared here only when a listener exists, unlike onError and
        // onCompleted, which clear it regardless.
        if (null != mListener) {
            mListener.onNext(t);
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
                Utils.showToast("刷新成功");
            }
        }

    }

}
