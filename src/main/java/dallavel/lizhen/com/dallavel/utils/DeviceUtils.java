/*
 * getUniqueDeviceId tries three sources in order: the system Android id, then an id saved in
 * SpUtils, then a new random one that is saved for next time.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Identifying this device to the server at login.
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "uniqueDeviceId";
    /** Android ids that some broken builds report for every device. */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private DeviceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A stable id for this install: the Android id when the system has a usable one, else a
     * random UUID made once and kept in the preferences.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId() {
        String androidId = Settings.Secure.getString(MyApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A usable Android id always wins, even when a saved random id exists from an earlier
        // call.
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        String saved = SpUtils.getString(KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        // With the dashes removed, 32 hex characters remain.
        String id = UUID.randomUUID().toString().replace("-", "");
        // Stored before returning, so later calls without a usable Android id get the same value.
        SpUtils.putString(KEY_DEVICE_ID, id);
        return id;
    }
}
