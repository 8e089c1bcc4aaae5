/*
 * Static mapper from any request failure to a MyNetException with a fixed user message. HTTP
 * errors keep their status code, and every other failure gets one of the constants below.
 */
package dallavel.lizhen.com.dallavel.net.exception;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns transport and parsing failures into one error shape, {@link MyNetException}, whose
 * message can be shown to the user as it is.
 */
public final class CustomerException {

    /** The reply could not be read as the expected JSON. */
    public static final int PARSE_ERROR = 1001;
    /** No connection to the server. */
    public static final int NETWORK_ERROR = 1002;
    /** The server did not answer in time. */
    public static final int TIMEOUT_ERROR = 1003;
    /** The secure connection failed. */
    public static final int SSL_ERROR = 1004;
    /** Anything else. */
    public static final int UNKNOWN = 1000;

    /**
     * Holds constants and one static method, so it cannot be instantiated.
     */
    private CustomerException() {
    }

    public static MyNetException handleException(Throwable e) {
        MyNetException ex;
        // The order of the checks matters. SocketTimeoutException is a subclass of
        // InterruptedIOException, so it is tested first, and the later InterruptedIOException
        // branch only catches other interruptions; both give the same timeout message.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // For example, a 404 reply gives code 404, and its message ends in (404).
            ex = new MyNetException(code, "网络错误(" + code + ")");
        } else if (e instanceof JsonParseException) {
            ex = new MyNetException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            ex = new MyNetException(TIMEOUT_ERROR, "网络请求超时, 请检查网络");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new MyNetException(NETWORK_ERROR, "网络连接错误, 请检查网络");
        } else if (e instanceof SSLException) {
            ex = new MyNetException(SSL_ERROR, "证书验证失败");
        } else if (e instanceof InterruptedIOException) {
            ex = new MyNetException(TIMEOUT_ERROR, "网络请求超时, 请检查网络");
        } else {
            // Falls back to the exception's own message, or to a fixed text when that message is
            // null or empty.
            String msg = e.getMessage();
            ex = new MyNetException(UNKNOWN, msg == null || msg.isEmpty() ? "未知错误" : msg);
        }
        // Keeps the original throwable as the cause so logs still show the real stack. initCause
        // may be called only once per exception, which holds here because ex was just created.
        ex.initCause(e);
        return ex;
    }
}
