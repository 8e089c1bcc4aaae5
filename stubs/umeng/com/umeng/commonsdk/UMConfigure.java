/*
 * Plain stand-in for the Umeng analytics SDK (a service not available here): nothing is sent
 * anywhere; init accepts its settings and drops them.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /**
     * Does nothing; Umeng's init starts its SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
    }
}
