/*
 * Adapts an RxJava 1 Subscriber to a CustomerCallback: each value goes to onSuccess, the error
 * goes to onFail, and completion is ignored.
 */
package dallavel.lizhen.com.dallavel.net.callback;

import rx.Subscriber;

/**
 * Subscriber that hands each value to {@link CustomerCallback#onSuccess} and an error to
 * {@link CustomerCallback#onFail}. It shows nothing itself; the callback decides what the user
 * sees.
 */
public class NewSubscriber<T> extends Subscriber<T> {

    private final CustomerCallback<T> mCallback;

    /**
     * A null callback would make the first event throw NullPointerException.
     */
    public NewSubscriber(CustomerCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        mCallback.onFail(e);
    }

    @Override
    public void onNext(T t) {
        mCallback.onSuccess(t);
    }
}
