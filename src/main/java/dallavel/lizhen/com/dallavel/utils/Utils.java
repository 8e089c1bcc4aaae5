/*
 * Gathers static helpers that read the logged-in user from the stored login reply, falling back to
 * the separately saved token and id. They also show toasts, format dates, amounts and byte sizes,
 * and open the keyboard, the dialer and the success page. Other helpers switch the location upload
 * service, always writing the upload flag before the service is started or stopped. The VIN and
 * resident ID checks test the format first and then the check character. sortData tags and orders
 * side-bar items so that getTags can list their distinct letters in order.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.github.promeg.pinyinhelper.Pinyin;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.service.LocationService;
import dallavel.lizhen.com.dallavel.ui.activity.HintSuccessActivity;

/**
 * App-wide helpers: the logged-in user, toasts, dates, numbers, input method, dialing, the
 * location upload service, ID and VIN checks and the sorted side-bar lists.
 */
public class Utils {

    /** File and key under which the whole login reply (LoginBean) is stored as JSON. */
    private static final String LOGIN_FILE = "userlogin";
    private static final String LOGIN_KEY = "userlogin";
    /** Copies of the token and user id, kept in SpUtils.SP_FILE_NAME by saveUserInfo. */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    /** Whether the location service should upload positions; in the "autoStart" file. */
    private static final String KEY_UPLOAD_FLAG = "uploadFlag";

    /**
     * Created lazily by mainHandler and then shared by every off-thread toast.
     */
    private static Handler sMainHandler;

    private Utils() {
        // Throws, so no instance can exist even through reflection; every member is static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // ------------------------------------------------------------------ user

    /**
     * The stored login reply, or null when nobody has logged in (or the stored text is unreadable).
     */
    public static LoginBean getLoginUser() {
        // The empty default sends a missing entry down the same null path as an empty one.
        String json = SpUtils.getString(LOGIN_FILE, LOGIN_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        LoginBean bean = GsonUtil.parseJsonToBean(json, LoginBean.class);
        // A reply without a body counts as no login at all, so callers only need to check for
        // null.
        if (bean == null || bean.getBody() == null) {
            return null;
        }
        return bean;
    }

    private static LoginBean.BodyBean getUser() {
        LoginBean bean = getLoginUser();
        // Unwraps the body; null when getLoginUser found nothing.
        return bean == null ? null : bean.getBody();
    }

    /**
     * Keeps the token and user id of a fresh login, so requests carry the token even before the
     * whole reply is stored under "userlogin".
     */
    public static void saveUserInfo(LoginBean.BodyBean user) {
        // A null token is stored as "", so the saved copy is always a string.
        SpUtils.putString(KEY_TOKEN, user.getToken() == null ? "" : user.getToken());
        SpUtils.putLong(KEY_USER_ID, user.getUserId());
    }

    /** The logged-in user's id, or 0 when nobody is logged in. */
    public static int getUserId() {
        // The stored reply wins; the separately saved id is the fallback, and it gives 0 when
        // neither exists.
        LoginBean.BodyBean user = getUser();
        if (user != null) {
            return user.getUserId();
        }
        return (int) SpUtils.getLong(KEY_USER_ID, 0);
    }

    /** The user id as text, as the form fields take it. */
    public static String getLoginUserId() {
        return String.valueOf(getUserId());
    }

    /** The logged-in user's name, or "" when nobody is logged in. */
    public static String getUserName() {
        LoginBean.BodyBean user = getUser();
        return user == null || user.getName() == null ? "" : user.getName();
    }

    /** The login token, or "" when nobody is logged in. */
    public static String getToken() {
        LoginBean.BodyBean user = getUser();
        // An empty token in the reply also falls back to the copy written by saveUserInfo.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            return user.getToken();
        }
        return SpUtils.getString(KEY_TOKEN, "");
    }

    // ------------------------------------------------------------------ ui

    /**
     * Shows a short toast. Safe from any thread: off the main thread the toast is posted to the
     * main looper, so the calling (for example a request) thread never blocks.
     */
    public static void showToast(final String msg) {
        // Empty or null messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts need a looper thread, so comparing loopers tells whether the caller already runs
        // on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Synchronized so that two background threads calling showToast at once cannot create two
     * handlers.
     */
    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MyApplication.getContext(), colorRes);
    }

    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInputMethod(View view) {
        // The view is made focusable and given focus first, because the input method only opens
        // for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Calls the number straight away (the caller holds CALL_PHONE).
     */
    public static void phoneDial(Fragment fragment, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("电话号码为空");
            return;
        }
        // Blanks around the number are trimmed; ACTION_CALL places the call without a confirmation
        // screen.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile.trim()));
        fragment.startActivity(intent);
    }

    /**
     * Opens the punch success page; type is the punch kind (clock-in or clock-out).
     */
    public static void startHintSuccess(Context context, int type) {
        Intent intent = new Intent(context, HintSuccessActivity.class);
        // The punch kind travels under the "type" extra.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ app and device

    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks only for the basic package data, which is enough for versionCode.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a package that was not found.
            return 0;
        }
    }

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    // ------------------------------------------------------------------ location upload service

    /**
     * Records whether the location service should keep uploading positions. The service reads
     * the flag (file "autoStart", key "uploadFlag").
     */
    public static void updateUploadFlag(boolean upload) {
        SpUtils.putBoolean(KEY_UPLOAD_FLAG, upload);
    }

    /** Starts the location service from the given context. */
    public static void startServ(Context context) {
        context.startService(new Intent(context, LocationService.class));
    }

    /** Turns automatic upload on and starts the location service. */
    public static void startAutoService() {
        // The flag is written before the start, so the service already sees upload switched on
        // when it reads it.
        updateUploadFlag(true);
        startServ(MyApplication.getApp());
    }

    /** Turns automatic upload off and stops the location service. */
    public static void closeAutoUpload() {
        // Uses the application object, so it can be called without an activity.
        closeAutoUpload(MyApplication.getApp());
    }

    public static void closeAutoUpload(Context context) {
        // Likewise, the flag is cleared before the stop.
        updateUploadFlag(false);
        context.stopService(new Intent(context, LocationService.class));
    }

    // ------------------------------------------------------------------ dates

    /** Formats epoch milliseconds with the pattern, e.g. ("yyyy-MM-dd", t). */
    public static String getFormatTime(String pattern, long time) {
        // A new formatter per call, so no SimpleDateFormat instance is shared between threads;
        // Locale.CHINA fixes names and digits whatever the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Parses a date string with the pattern; text that does not parse gives the current time so
     * callers always get a date.
     */
    public static Date getDateByFormatStr(String str, String pattern) {
        // Null or empty text skips parsing and also yields the current time.
        if (!TextUtils.isEmpty(str)) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
            } catch (ParseException e) {
                // The failure is only logged, and control falls through to the current time.
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /** Date and time of an epoch value, "yyyy-MM-dd HH:mm:ss". */
    public static String getDateAndTimeStr(Long time) {
        return getFormatTime("yyyy-MM-dd HH:mm:ss", time);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDateStr() {
        return getFormatTime("yyyy-MM-dd", System.currentTimeMillis());
    }

    // ------------------------------------------------------------------ numbers

    /**
     * Formats an amount held as text with two decimals ("1234.5" gives "1234.50"); text that is
     * not a number is returned unchanged, empty text gives "0.00".
     */
    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // BigDecimal parses the text exactly, and trimming lets " 12 " pass as "12.00"; "-3"
            // gives "-3.00".
            return new DecimalFormat("0.00").format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            // For example, "abc" comes back as "abc".
            return amount;
        }
    }

    /**
     * A number for display, at most two decimals and no trailing zeros: 25.0 gives "25", 12.345
     * gives "12.35".
     */
    public static String checkDouble(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * A number with its unit; from ten thousand on it is shown in 万: (1500, "元") gives "1500元",
     * (123456, "元") gives "12.35万元".
     */
    public static String checkDouble(double value, String unit) {
        // The test uses the magnitude, so -15000 with "元" gives "-1.5万元".
        if (Math.abs(value) >= 10000) {
            return checkDouble(value / 10000) + "万" + unit;
        }
        return checkDouble(value) + unit;
    }

    /**
     * Like checkDouble(value, unit), but the unit goes into unitView and only the number is
     * returned: (123456, view, "元") returns "12.35" and sets the view to "万元".
     */
    public static String checkDouble(double value, TextView unitView, String unit) {
        String shownUnit = unit;
        double shown = value;
        if (Math.abs(value) >= 10000) {
            shown = value / 10000;
            shownUnit = "万" + unit;
        }
        // The unit is set on every call, so a reused view drops a "万" left over from a larger
        // earlier value.
        unitView.setText(shownUnit);
        return checkDouble(shown);
    }

    /** A byte count for display: 512 gives "512B", 1536 gives "1.50KB", and so on to GB. */
    public static String getFileSize(long size) {
        // Zero and negative sizes both show "0B".
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit starts exactly at its power of 1024: 1024 gives "1.00KB", and 1048576 gives
        // "1.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        // Everything from one GB up stays in GB, so 2048 GB shows as "2048.00GB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    // ------------------------------------------------------------------ checks

    private static final Pattern VIN_PATTERN = Pattern.compile("^[A-HJ-NPR-Z0-9]{17}$");
    /**
     * One weight per position; the ninth is 0, so the check character never adds to its own sum.
     */
    private static final int[] VIN_WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    /**
     * A vehicle identification number: 17 characters of digits and capital letters other than
     * I, O and Q (lower case is accepted), whose 9th character is the check digit (0-9 or X) of
     * the weighted sum of the others modulo 11.
     */
    public static boolean checkVIN(String vin) {
        // Upper-casing before the pattern is why lower-case input passes.
        String v = vin.trim().toUpperCase(Locale.US);
        if (!VIN_PATTERN.matcher(v).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += vinValue(v.charAt(i)) * VIN_WEIGHTS[i];
        }
        int rest = sum % 11;
        // A remainder of 10 must appear as X and any other as its digit; for example, 7 requires
        // '7' at index 8.
        char check = rest == 10 ? 'X' : (char) ('0' + rest);
        return v.charAt(8) == check;
    }

    private static int vinValue(char c) {
        // Digits count their own value, and letters go through the table below; the pattern keeps
        // I, O and Q out, so they never reach it.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        switch (c) {
            case 'A': case 'J': return 1;
            case 'B': case 'K': case 'S': return 2;
            case 'C': case 'L': case 'T': return 3;
            case 'D': case 'M': case 'U': return 4;
            case 'E': case 'N': case 'V': return 5;
            case 'F': case 'W': return 6;
            case 'G': case 'P': case 'X': return 7;
            case 'H': case 'Y': return 8;
            case 'R': case 'Z': return 9;
            default: return 0;
        }
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11: remainder 0 needs '1', 2 needs 'X', and 10 needs '2'.
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * An 18-character resident ID number: 17 digits plus a check character (digit or X), a real
     * birth date (yyyyMMdd at positions 7-14, not in the future, not before 1900) and the right
     * check character for the weighted sum of the first 17 digits.
     */
    public static boolean is18ByteIdCardComplex(String idCard) {
        String id = idCard.trim().toUpperCase(Locale.US);
        // The pattern bars a leading 0 and guarantees that the first 17 characters are digits,
        // which the sum below relies on.
        if (!id.matches("^[1-9]\\d{16}[0-9X]$")) {
            return false;
        }
        // Characters 7 to 14 hold the birth date as yyyyMMdd.
        String birth = id.substring(6, 14);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible values such as month 13 or day 32 instead of
        // rolling them into the next month.
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(birth);
            // A birth date of today passes, because its midnight is not after now.
            if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Works on characters: '7' minus '0' is 7.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return id.charAt(17) == ID_CHECK[sum % 11];
    }

    // ------------------------------------------------------------------ side-bar lists

    /**
     * Sets each item's index tag (the capital first letter of its name's pinyin, "#" for names
     * that do not start with a letter or a Chinese character) and sorts the list by tag, "#" last,
     * then by the pinyin of the whole name.
     */
    public static void sortData(List<SidebarTagBean> list) {
        // Keyed by identity, so items with equal names or equal equals() keep separate entries,
        // and each name is converted once rather than at every comparison.
        final Map<SidebarTagBean, String> pinyin = new IdentityHashMap<>();
        for (SidebarTagBean bean : list) {
            String py = toPinyin(bean.getName());
            pinyin.put(bean, py);
            // A name whose pinyin starts with Z gets "Z"; an empty name or one starting with a
            // digit gets "#".
            bean.setIndexTag(indexTagOf(py));
        }
        // Collections.sort is stable, so items with the same tag and the same pinyin keep their
        // input order.
        Collections.sort(list, new Comparator<SidebarTagBean>() {
            @Override
            public int compare(SidebarTagBean o1, SidebarTagBean o2) {
                String t1 = o1.getIndexTag();
                String t2 = o2.getIndexTag();
                if (!t1.equals(t2)) {
                    // "#" goes after every letter even though '#' comes before 'A' in character
                    // order.
                    if ("#".equals(t1)) {
                        return 1;
                    }
                    if ("#".equals(t2)) {
                        return -1;
                    }
                    return t1.compareTo(t2);
                }
                // Equal tags fall back to the full pinyin, compared by character code.
                return pinyin.get(o1).compareTo(pinyin.get(o2));
            }
        });
    }

    /**
     * The distinct index tags of a sorted list, in list order, e.g. "ABDX#".
     */
    public static String getTags(List<SidebarTagBean> list) {
        // Each tag is one character, so indexOf on the builder tells whether it has already been
        // added.
        StringBuilder tags = new StringBuilder();
        for (SidebarTagBean bean : list) {
            String tag = bean.getIndexTag();
            // Empty tags are skipped, and on a list sorted by sortData the result follows the
            // side-bar order.
            if (!TextUtils.isEmpty(tag) && tags.indexOf(tag) < 0) {
                tags.append(tag);
            }
        }
        return tags.toString();
    }

    private static String toPinyin(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // The empty separator joins the syllables into one word before upper-casing, so
        // comparisons run over the letters alone.
        return Pinyin.toPinyin(name.trim(), "").toUpperCase(Locale.US);
    }

    private static String indexTagOf(String pinyin) {
        if (!TextUtils.isEmpty(pinyin)) {
            char first = pinyin.charAt(0);
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }
}
