/*
 * Reusable Transformer, applied with compose, that moves subscription work onto the io scheduler
 * and delivery onto the Android main thread. The class has no instances.
 */
package dallavel.lizhen.com.dallavel.net.schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switching shared by the requests: work on the io scheduler, results on the main thread.
 */
public final class SchedulersProvider {

    private SchedulersProvider() {
    }

    public static <T> Observable.Transformer<T, T> applyScheduler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn sets where the source runs, wherever it sits in the chain. observeOn
                // only moves what comes after it, so subscriber callbacks run on the main thread.
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
