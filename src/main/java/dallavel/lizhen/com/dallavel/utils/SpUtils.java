/*
 * Wraps Android SharedPreferences in three styles of access: cached per-file instances reached
 * through getInstance, static helpers that open a named preferences file on every call, and
 * fixed-file helpers for the default file, banner text, customer fields and leave types. Files are
 * opened through MyApplication's context unless a Context is passed in. String lists are stored as
 * a size entry plus one entry per index. Objects are stored as Base64 text of their Java
 * serialization. Leave types are stored as JSON with a save timestamp and read back only while
 * fresh.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.net.responsebean.HolidayBean;

public class SpUtils {

    public static final String SP_FILE_NAME = "lizhen";

    /**
     * Cache of wrapper instances keyed by preferences file name, so repeated getInstance calls
     * with the same name return one object.
     */
    private static final Map<String, SpUtils> SP_UTILS_MAP = new HashMap<>();

    public static SpUtils getInstance() {
        return getInstance("");
    }

    public static SpUtils getInstance(String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked lookup: the first map read runs without a lock, and the second read inside
     * the lock keeps two racing callers from each creating and storing an instance. The mode is
     * used only when the instance is first created; later calls with the same name return the
     * cached instance whatever mode they pass.
     */
    public static SpUtils getInstance(String spName, int mode) {
        // When StringUtils.isSpace reports the name as blank, the file name "spUtils" is used
        // instead, so blank names share one cached instance.
        if (StringUtils.isSpace(spName)) spName = "spUtils";
        SpUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = SP_UTILS_MAP.get(spName);
                if (spUtils == null) {
                    spUtils = new SpUtils(spName, mode);
                    SP_UTILS_MAP.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }


    /**
     * The preferences file opened when the instance was built; only the instance put methods use
     * it.
     */
    private SharedPreferences sp;

    private SpUtils(final String spName, final int mode) {
        sp = MyApplication.getApp().getSharedPreferences(spName, mode);
    }

    public void put(final String key,
                    final String value) {
        put(key, value, false);
    }

    /**
     * commit writes synchronously and returns whether the write succeeded, though that result is
     * dropped here. apply updates memory at once and writes to disk in the background.
     */
    public void put(final String key,
                    final String value,
                    final boolean isCommit) {
        if (isCommit) {
            sp.edit().putString(key, value).commit();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }


    /**
     * Both constants hold the same text, so the customer file name can also be used as a key
     * inside other files.
     */
    private static final String CUSTOMER_FILE_NAME = "customerInfo";
    public static final String CUSTOMER_INFO = "customerInfo";
    public static final String CUSTOMER_FOLLOW_NOTE = "customerFollowNote";
    //每日记录
    public static final String DAILY_PAPER_INFO = "dailyPaperInfo";
    //job或者生日
    public static final String JOB_BIRTH_INFO = "jobBirthInfo";

    /**
     * Both overloads write with apply, so nothing is returned and a failed disk write is not
     * reported.
     */
    public static void putBoolean(String fileName, String key, boolean value, Context context) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Unlike the other putBoolean overloads, this one always writes to the "autoStart" file and
     * uses commit, so it blocks until the write finishes and returns its success.
     */
    public static boolean putBoolean(String key, boolean value) {
        return MyApplication.getApp().getSharedPreferences("autoStart", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String fileName, String key, boolean defaultValue) {
        return MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String fileName, String key, boolean defaultValue, Context context) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putString(String fileName, String key, String value) {
        MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Stores the value in the default SP_FILE_NAME file with commit. Reads of the same key go
     * through getString(key, defaultValue).
     */
    public static boolean putString(String key, String value) {
        return MyApplication.getApp().getApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(String fileName, String key, String defaultValue) {
        return MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return MyApplication.getApp().getApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Long values live in SP_FILE_NAME and use commit, so the caller learns whether the write
     * succeeded.
     */
    public static boolean putLong(String key, long value) {
        return MyApplication.getApp().getApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return MyApplication.getApp().getApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putInt(String fileName, String key, int value, Context context) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(String fileName, String key, int defaultValue, Context context) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * Reads through the application context, so it can be called where no Context is available.
     */
    public static int getInt(String fileName, String key, int defaultValue) {
        return MyApplication.getApp().getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * Removes every key in the named file, not just the keys one helper wrote.
     */
    public static void clear(String fileName, Context context) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void clear(String fileName) {
        MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Stores a list as key + "_size" plus one entry per index. For key "tags" and ["a", "b"] it
     * writes tags_size=2, tags0="a" and tags1="b". The context argument is not used; the
     * application context opens the file.
     */
    public static void saveKeyWord(String fileName, Context context, String key, List<String> strings) {
        SharedPreferences preferences = MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = preferences.edit();
        // Saving a shorter list later only lowers the size. Higher-index entries stay in the file,
        // but getKeyWord never reads past the stored size.
        mEdit1.putInt(key + "_size", strings.size());

        for (int i = 0; i < strings.size(); i++) {
            mEdit1.putString(key + i, strings.get(i));
        }
        mEdit1.apply();
    }

    /**
     * Rebuilds the list from the size entry, so a key that was never saved gives size 0 and an
     * empty list, not null.
     */
    public static List<String> getKeyWord(String fileName, Context context, String key) {
        SharedPreferences preferences = MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        int size = preferences.getInt(key + "_size", 0);
        List<String> keyword = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // An index entry missing from the file is added as a null element, so the list keeps
            // the stored size.
            keyword.add(preferences.getString(key + i, null));
        }

        return keyword;
    }


    /**
     * Opens fileName directly and ignores this instance's sp field. The object must be
     * Serializable; if it is not, writeObject throws an IOException, the stack trace is printed
     * and nothing is stored.
     */
    public void setObject(String fileName, String key, Object object) {
        SharedPreferences preferences = MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {


            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // Base64 turns the serialized bytes into text so they fit in a string preference.
            // getObject decodes with the same DEFAULT flags.
            String string64 = new String(Base64
                    .encode(byteArrayOutputStream.toByteArray(),
                            Base64.DEFAULT));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, string64);
            // commit makes the write finish before this method returns.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the byte-array stream has no effect on its data, so the order of these two
            // closes does not matter.
            try {
                byteArrayOutputStream.close();
                if (objectOutputStream != null)
                    objectOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is absent or when decoding, reading or class lookup fails. tClass
     * is not used, and the cast to T is unchecked, so a stored object of another type is only
     * caught where the caller uses the result.
     */
    public <T> T getObject(String fileName, String key, Class<T> tClass) {
        SharedPreferences preferences = MyApplication.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (preferences.contains(key)) {
            String ObjectInfo = preferences.getString(key, null);
            // Base64.decode throws IllegalArgumentException on malformed text, and the catch
            // blocks below do not handle it.
            byte[] buffer = Base64.decode(ObjectInfo, Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                    buffer);
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(
                        byteArrayInputStream);
                T info = (T) objectInputStream.readObject();
                return info;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    byteArrayInputStream.close();
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Dedicated file holding one string under the key "banner_str".
     */
    private static final String BANNER_FILE_NAME = "banner_info";

    public static void setBannerStr(String str) {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(BANNER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("banner_str", str);
        editor.apply();
    }

    /**
     * Returns "" when no banner string has been saved.
     */
    public static String getBannerStr() {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(BANNER_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("banner_str", "");
    }


    /**
     * The customer setters and getters all share CUSTOMER_FILE_NAME under fixed keys: "type",
     * "name", "num", "numType" and "mobile". The int getters default to 0 and the string getters
     * default to "".
     */
    public static void saveCustomerType(int type) {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("type", type);
        editor.apply();
    }

    public static int getCustomerType() {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt("type", 0);
    }

    public static void saveCustomerName(String name) {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", name);
        editor.apply();
    }

    public static String getCustomerName() {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("name", "");
    }

    public static void saveCustomerNum(String num) {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("num", num);
        editor.apply();
    }

    public static String getCustomerNum() {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("num", "");
    }

    public static void saveCustomerNumType(int type) {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("numType", type);
        editor.apply();
    }

    public static int getCustomerNumType() {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt("numType", 0);
    }

    /**
     * Stored under the key "mobile", not "num", so it is kept apart from saveCustomerNum.
     */
    public static void saveCustomerPhone(String num) {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("mobile", num);
        editor.apply();
    }

    public static String getCustomerPhone() {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(CUSTOMER_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("mobile", "");
    }


    /**
     * Dedicated file for the cached leave-type list, its usable flag and its save time.
     */
    private static final String LEAVE_TYPE_FILE = "leaveType";

    /**
     * The three values go through one editor and one apply, so they are saved together. The list
     * is serialized to JSON through JsonUtils.
     */
    public static void saveLeaveType(boolean couldUse, List<HolidayBean> list) {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(LEAVE_TYPE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("couldUse", couldUse);
        editor.putString("list", JsonUtils.toJson(list));
        // The save time is the wall-clock time that getLeaveType measures freshness against.
        editor.putLong("time", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Returns null when no list is stored, when couldUse was saved as false, or when the cache is
     * too old.
     */
    public static List<HolidayBean> getLeaveType() {
        SharedPreferences sp = MyApplication.getApp().getSharedPreferences(LEAVE_TYPE_FILE, Context.MODE_PRIVATE);
        String result = sp.getString("list", "");
        if (!TextUtils.isEmpty(result)) {
            // The limit is 2 * 60 * 1000 = 120000 ms. A list saved at time t is returned when read
            // at t + 119999 and gives null at t + 120000. With no saved time, the default 0 makes
            // the difference far larger than the limit.
            if (sp.getBoolean("couldUse", false)) {
                // cached leave types are valid for two minutes
                if (System.currentTimeMillis() - sp.getLong("time", 0l) < 2 * 60 * 1000) {
                    // The anonymous TypeToken subclass keeps the generic List<HolidayBean> type,
                    // which a plain class literal would lose, so the JSON can be read back as
                    // HolidayBean elements.
                    Type type = new TypeToken<List<HolidayBean>>() {
                    }.getType();
                    return JsonUtils.fromJson(result, type);
                }
            }
        }
        return null;
    }
}
