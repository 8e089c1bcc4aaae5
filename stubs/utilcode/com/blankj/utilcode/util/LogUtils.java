/*
 * Stand-in for AndroidUtilCode (com.blankj; the served 1.30.7 is built on androidx and can't run
 * beside the support library): logging through android.util.Log. The tag is the calling class's
 * simple name; the contents are joined with spaces, null written as "null".
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        // Writes one plain line; AndroidUtilCode's LogUtils also adds a bordered header with
        // thread and call site.
        Log.d(tag(), join(contents));
    }

    public static void e(Object... contents) {
        Log.e(tag(), join(contents));
    }

    private static String join(Object[] contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                out.append(' ');
            }
            out.append(String.valueOf(contents[i]));
        }
        return out.toString();
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }
}
