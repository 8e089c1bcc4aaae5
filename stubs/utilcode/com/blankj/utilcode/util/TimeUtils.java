/*
 * Stand-in for AndroidUtilCode (com.blankj; the served 1.30.7 is built on androidx and can't run
 * beside the support library): the current time as text.
 */
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss" in the default time zone. */
    public static String getNowString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
