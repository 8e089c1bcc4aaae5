/*
 * Two-method result interface: onSuccess receives the parsed value, and onFail receives the error.
 */
package dallavel.lizhen.com.dallavel.net.callback;

/**
 * Result callback handed to {@link NewSubscriber}: one of the two methods is called per request.
 */
public interface CustomerCallback<T> {

    void onSuccess(T t);

    void onFail(Throwable e);
}
