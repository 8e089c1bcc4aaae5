/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): no map engine or
 * tiles are loaded; initialize only keeps the application context, which BMapManager hands out.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    /**
     * The SDK also verifies the app key here; this stub does no check.
     */
    public static void initialize(Context context) {
        BMapManager.setContext(context);
    }
}
