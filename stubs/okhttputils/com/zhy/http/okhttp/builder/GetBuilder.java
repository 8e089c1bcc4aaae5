/*
 * Stand-in for the okhttputils library (com.zhy, not served by any registry here): holds the URL
 * of a GET request and builds the call that runs it.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {

    private String mUrl;

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public RequestCall build() {
        if (mUrl == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        return new RequestCall(new Request.Builder().url(mUrl).get().build(), 0);
    }
}
