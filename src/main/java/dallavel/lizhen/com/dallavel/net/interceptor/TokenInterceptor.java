/*
 * Adds the stored login token to each outgoing OkHttp request as a header. The token is read fresh
 * on every call, so a login or logout takes effect on the next request.
 */
package dallavel.lizhen.com.dallavel.net.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token with every request as the "token" header (the same name the
 * H5 pages take it under). Requests made before login go out unchanged.
 */
public class TokenInterceptor implements Interceptor {

    public static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String token = Utils.getToken();
        // TextUtils.isEmpty is true for null as well as an empty string, so both mean nobody is
        // logged in and the request passes untouched.
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(original);
        }
        // header() replaces any "token" header the request already had instead of adding a second
        // one.
        Request request = original.newBuilder()
                .header(HEADER_TOKEN, token)
                .build();
        return chain.proceed(request);
    }
}
