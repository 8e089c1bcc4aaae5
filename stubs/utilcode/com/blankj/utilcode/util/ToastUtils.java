/*
 * Stand-in for AndroidUtilCode (com.blankj; the served 1.30.7 is built on androidx and can't run
 * beside the support library): short toasts with the application context, which it takes from
 * android.app.ActivityThread.currentApplication() since the app calls no init. Shown on the main
 * thread; a new toast replaces the one still showing.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        final CharSequence message = text == null ? "null" : text;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Context context = application();
                if (context == null) {
                    return;
                }
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    private static Context application() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
