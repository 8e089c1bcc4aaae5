/*
 * Checks whether a service is running by comparing its class name with each entry in the system's
 * list of running services.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.app.ActivityManager;
import android.content.Context;


import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Service state.
 */
public class ServiceUtils {

    private ServiceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Whether a service of this class is running in this app. */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager am = (ActivityManager) MyApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String name = serviceClass.getName();
        // From Android 8 on, this list holds only the calling app's own services. Only the class
        // name is compared, not the package.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (name.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
