/*
 * Stand-in for the okhttputils library (com.zhy, not served by any registry here): a built
 * request. execute(Callback) runs it asynchronously on okhttp3; the callback parses the body on
 * the network thread and is told the result or the error on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request mRequest;
    private final int mId;

    public RequestCall(Request request, int id) {
        mRequest = request;
        mId = id;
    }

    /**
     * Unlike okhttputils, the callback gets no onBefore before the call and no onAfter after the
     * result, and a response fails only by its status code, with no hook on the callback to judge
     * it.
     */
    public void execute(final Callback callback) {
        final int id = mId;
        OkHttpUtils.getOkHttpClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(callback, call, new IOException("Canceled!"), id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(callback, call,
                                new IOException("request failed , response's code is : " + response.code()), id);
                        return;
                    }
                    Object result = callback == null ? null : callback.parseNetworkResponse(response, id);
                    deliverResult(callback, result, id);
                } catch (Exception e) {
                    deliverError(callback, call, e, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliverResult(final Callback callback, final Object result, final int id) {
        if (callback == null) {
            return;
        }
        Callback.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
            }
        });
    }

    private static void deliverError(final Callback callback, final Call call, final Exception e, final int id) {
        if (callback == null) {
            return;
        }
        Callback.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
