/*
 * Stand-in for the okhttputils library (com.zhy, not served by any registry here): the base of
 * the request callbacks. parseNetworkResponse turns the response into T on the network thread;
 * onResponse, onError and inProgress are called on the main thread.
 */
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    private static volatile Handler sMainHandler;

    /** Reads the response into the result; runs on the network thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress from 0 to 1 of total bytes; on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs the task on the main thread (now if already on it). */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        if (sMainHandler == null) {
            synchronized (Callback.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        sMainHandler.post(task);
    }
}
