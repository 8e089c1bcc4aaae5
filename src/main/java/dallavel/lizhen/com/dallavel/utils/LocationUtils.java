/*
 * Reports whether the GPS provider is enabled, using the LocationManager obtained from
 * MyApplication's context.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.location.LocationManager;

import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Location settings.
 */
public class LocationUtils {

    private LocationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Whether GPS positioning is switched on. */
    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) MyApplication.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // This reflects only the system setting and says nothing about whether a fix is available.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
