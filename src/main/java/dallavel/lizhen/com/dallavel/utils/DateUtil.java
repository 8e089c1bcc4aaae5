/*
 * Static helpers over SimpleDateFormat and Calendar with Locale.CHINA; every formatting goes
 * through the private format method, and the two progress methods share parseDay. Parsing never
 * passes a ParseException to callers: text that does not parse falls back to the current time, and
 * mills2date returns non-numeric text unchanged.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing. Dates are shown as "yyyy-MM-dd" unless a pattern is given.
 */
public class DateUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String MONTH_PATTERN = "yyyy-MM";

    private DateUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A new SimpleDateFormat per call, because SimpleDateFormat is not thread-safe and a shared
     * one would need locking.
     */
    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Today, "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return getCurrentDate(DATE_PATTERN);
    }

    /** Now, in the given pattern. */
    public static String getCurrentDate(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** This month, "yyyy-MM". */
    public static String getCurrentMonth() {
        return getCurrentDate(MONTH_PATTERN);
    }

    /** The hour of the day now, 0 to 23. */
    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The date that many days away from today, "yyyy-MM-dd": getOldDate(-2) is the day before
     * yesterday.
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        // add rolls into the neighbouring month or year as needed: -1 on the first day of a month
        // gives the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return format(calendar.getTimeInMillis(), DATE_PATTERN);
    }

    /** Epoch milliseconds as "yyyy-MM-dd". */
    public static String timeToDate(long millis) {
        return format(millis, DATE_PATTERN);
    }

    /** Epoch milliseconds in the given pattern. */
    public static String timeToDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** Epoch milliseconds with date and time; null gives "". */
    public static String transformDate(Long millis) {
        // The boxed parameter lets a null value show as empty rather than throw on unboxing.
        if (millis == null) {
            return "";
        }
        return format(millis, DATE_TIME_PATTERN);
    }

    /** Epoch milliseconds with date and time, "yyyy-MM-dd HH:mm:ss". */
    public static String millis2String(long millis) {
        return format(millis, DATE_TIME_PATTERN);
    }

    /**
     * Epoch milliseconds held as text, as "yyyy-MM-dd". Empty text gives "", and text that is not
     * a number (for example a date already formatted) is returned as it is.
     */
    public static String mills2date(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            // Trimmed first, so a number with spaces around it still converts; a value too large
            // for a long also lands in the catch and comes back unchanged.
            return format(Long.parseLong(millis.trim()), DATE_PATTERN);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** Epoch milliseconds in the given pattern. */
    public static String mills2date(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * Parses text with the pattern; text that does not parse gives the current time.
     */
    public static Date getDate(String date, String pattern) {
        if (!TextUtils.isEmpty(date)) {
            try {
                // The parser is lenient by default, so out-of-range fields roll over rather than
                // fail, and text with extra characters after a match still parses from its start.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /**
     * How far through its year the date is, in percent (0 to 100, counting the day itself): for
     * "2023-07-02" that is 183 of 365 days, 50.
     */
    public static int computeYearProgress(String date) {
        Calendar calendar = parseDay(date);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        // Integer division truncates: day 1 of 365 gives 0, and only the last day gives 100;
        // getActualMaximum makes a leap year count 366 days.
        return day * 100 / days;
    }

    /**
     * How far through its month the date is, in percent (0 to 100, counting the day itself): for
     * "2023-04-15" that is 15 of 30 days, 50.
     */
    public static int computeMonthProgress(String date) {
        Calendar calendar = parseDay(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Same truncation as the year version, against the month's real length, so day 14 of 28
        // gives 50 and day 14 of 31 gives 45.
        return day * 100 / days;
    }

    /** Reads "yyyy-MM-dd"; other text gives today. */
    private static Calendar parseDay(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The default lenient parser is used here, unlike the strict one in DatePickerUtil, so
            // a day past the month's end rolls into the next month.
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date));
        } catch (ParseException ignored) {
            // not a date: today
        }
        return calendar;
    }
}
