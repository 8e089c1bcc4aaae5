/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): holds the
 * application context that SDKInitializer.initialize was given; null until then.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private static Context sContext;

    private BMapManager() {
    }

    static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
