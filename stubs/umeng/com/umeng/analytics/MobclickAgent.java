/*
 * Plain stand-in for the Umeng analytics SDK (a service not available here): nothing is collected
 * or sent; the page mode and the screens resumed or paused are accepted and dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /**
     * Records nothing here; the Umeng SDK tracks sessions in these calls.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
