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

    private static volatile SPUtils sInstance;

    private final SharedPreferences sp;

    private SPUtils() {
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
     * With isCommit the value is written to disk before returning; otherwise it is applied in
     * memory at once and written in the background.
     */
    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
