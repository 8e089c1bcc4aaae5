/*
 * Result callback for the subscribers; onError defaults to doing nothing.
 */
package dallavel.lizhen.com.dallavel.net;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    default void onError(Throwable e) {
    }
}
