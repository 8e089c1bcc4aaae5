/*
 * Stand-in for the AgentWeb library (not served by any registry here): global WebView settings.
 * clearDiskCache deletes the WebView's HTTP cache folders under the app's cache directory.
 */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    private static final String[] CACHE_DIRS = {"org.chromium.android_webview", "WebView", "webviewCache"};

    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return;
        }
        for (String name : CACHE_DIRS) {
            deleteRecursively(new File(cacheDir, name));
        }
    }

    private static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
