/*
 * Stand-in for the okhttputils library (com.zhy, not served by any registry here): the entry
 * point of the request builders. Requests run on one shared okhttp3 client (served okhttp 3.14.9);
 * results reach the callback on the main thread.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpClient sClient;

    private OkHttpUtils() {
    }

    /** Starts a GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** The shared client every request runs on. */
    public static OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            synchronized (OkHttpUtils.class) {
                if (sClient == null) {
                    // Read and write time out after 60 s here; okhttputils' default client keeps
                    // okhttp's 10 s.
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sClient;
    }
}
