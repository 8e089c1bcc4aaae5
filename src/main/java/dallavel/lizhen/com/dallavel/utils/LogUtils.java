/*
 * Writes info-level messages to logcat through two static shortcuts, one with a fixed tag and one
 * with the caller's tag; nothing is filtered out.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.util.Log;

/**
 * The app's own log lines (info level), under the tag "LogUtils" unless one is given.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
