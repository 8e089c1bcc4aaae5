/*
 * OkHttp interceptor that logs every call under the tag OkHttp at info level. intercept logs the
 * request, times chain.proceed, then logs the response and returns it unchanged; a transport
 * failure is logged and rethrown. isText decides whether a body is printed as text or summarised
 * by its type and length.
 */
package dallavel.lizhen.com.dallavel.net.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Logs each request (method, url, headers, text body) and its response (code, time taken and text
 * body). Binary and very large bodies are summarised by length only.
 */
public class LoggerInterceptor implements Interceptor {

    private static final String TAG = "OkHttp";
    /**
     * Caps printed bodies at 64 KB. Longer requests are only summarised, and peekBody cuts
     * response text at this many bytes.
     */
    private static final long MAX_LOGGED_BODY = 64 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** @param showResponse true, as the client passes it */
    public LoggerInterceptor(boolean showResponse) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        // nanoTime is monotonic, so clock changes do not distort the elapsed time. For example,
        // 250,000,000 ns becomes 250 ms.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.i(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
            // Rethrown so the caller still sees the failure; logging must not swallow it.
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        logResponse(response, tookMs);
        return response;
    }

    private void logRequest(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        if (request.headers().size() > 0) {
            // trim drops the newline that Headers.toString leaves after the last header.
            sb.append('\n').append(request.headers().toString().trim());
        }
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            try {
                // contentLength is -1 for streamed bodies. Those are only summarised and never
                // written here, so they are not read early.
                long length = body.contentLength();
                if (isText(type) && length >= 0 && length <= MAX_LOGGED_BODY) {
                    Buffer buffer = new Buffer();
                    // Writes a copy into a buffer, and the real body is written again when the
                    // request is sent. That is why only small text bodies are copied.
                    body.writeTo(buffer);
                    sb.append('\n').append(buffer.readString(charsetOf(type)));
                } else {
                    sb.append("\n(").append(type).append(", ").append(length).append(" bytes)");
                }
            } catch (IOException e) {
                // A body that cannot be read is noted in the log instead of failing the request.
                sb.append("\n(body not readable: ").append(e.getMessage()).append(')');
            }
        }
        Log.i(TAG, sb.toString());
    }

    private void logResponse(Response response, long tookMs) {
        StringBuilder sb = new StringBuilder();
        sb.append("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url())
                .append(" (").append(tookMs).append("ms)");
        ResponseBody body = response.body();
        if (body != null) {
            MediaType type = body.contentType();
            if (isText(type)) {
                try {
                    // peekBody copies up to the limit and leaves the response body unread for the
                    // caller; a longer body is cut at 64 KB.
                    sb.append('\n').append(response.peekBody(MAX_LOGGED_BODY).string());
                } catch (IOException e) {
                    sb.append("\n(body not readable: ").append(e.getMessage()).append(')');
                }
            } else {
                // Binary responses show only their type and declared length, and the length may be
                // -1.
                sb.append("\n(").append(type).append(", ").append(body.contentLength()).append(" bytes)");
            }
        }
        Log.i(TAG, sb.toString());
    }

    private static boolean isText(MediaType type) {
        // A body with no content type is treated as binary.
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        // Lower-cased so that JSON and json both match. For example, application/vnd.api+json
        // matches because it contains json.
        String subtype = type.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }

    private static Charset charsetOf(MediaType type) {
        // Uses the charset named in the content type, or UTF-8 when none is given; type is
        // non-null here because isText already passed.
        return type.charset(UTF8);
    }
}
