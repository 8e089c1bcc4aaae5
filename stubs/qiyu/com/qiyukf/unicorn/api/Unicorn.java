/*
 * Plain stand-in for the QiYu customer-service SDK (a service not available here): there is no
 * customer-service backend or chat screen, so init only notes that it was called, and
 * openServiceActivity shows nothing.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {

    private static boolean sInit;

    private Unicorn() {
    }

    /** Notes that init was called. Returns true, as a successful init would. */
    public static boolean init(Context context, String appKey) {
        sInit = true;
        return true;
    }

    /** No screen is started because no service exists here. */
    public static void openServiceActivity(Context context, String title, String source) {
    }

    public static boolean isInit() {
        return sInit;
    }
}
