package dallavel.lizhen.com.dallavel.net;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(Throwable e);
}
