/*
 * Abstract RxJava 1 Subscriber that makes onCompleted a no-op and leaves onNext and onError to
 * subclasses.
 */
package dallavel.lizhen.com.dallavel.net.callback;

import rx.Subscriber;

/**
 * Subscriber whose users only implement onNext and onError; completion needs no handling.
 */
public abstract class CallbackSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }
}
