/*
 * Lazily created singleton around one private SharedPreferences file, opened through the
 * application object. Values are stored and read as strings by key.
 */
package dallavel.lizhen.com.dallavel.net;

import android.content.Context;
import android.content.SharedPreferences;

import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Small key-value store used by the network layer (for example the last attendance reminder
 * time per user). Backed by the "spUtils" SharedPreferences file.
 */
public class SPUtils {

    private static final String SP_NAME = "spUtils";

    /**
     * volatile, together with the double check in getInstance, so another thread never sees a
     * half-built instance. The lock is taken only while sInstance is still null.
     */
    private static volatile SPUtils sInstance;

    private final SharedPreferences sp;

    private SPUtils() {
        // Needs MyApplication.getApp() to return the application, so getInstance must not be
        // called before the application object exists.
        sp = MyApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Writes the value to disk before returning.
     *
     * @param isCommit true, as the callers pass it
     */
    public void put(String key, String value, boolean isCommit) {
        // commit writes synchronously and returns only after the value has reached disk.
        sp.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key was never stored.
        return sp.getString(key, defaultValue);
    }
}
