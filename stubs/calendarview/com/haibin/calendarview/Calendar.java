/*
 * Stand-in for the CalendarView library by haibin (not served by any registry here): one day of
 * the calendar (month counted from 1). It works out the matching Chinese lunar date (through
 * the platform's android.icu ChineseCalendar), the Gregorian and traditional festivals of the
 * day and the solar term that falls on it.
 */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

public class Calendar {

    private static final String[] SOLAR_TERMS = {
            "\u5c0f\u5bd2", "\u5927\u5bd2", "\u7acb\u6625", "\u96e8\u6c34", "\u60ca\u86f0",
            "\u6625\u5206", "\u6e05\u660e", "\u8c37\u96e8", "\u7acb\u590f", "\u5c0f\u6ee1",
            "\u8292\u79cd", "\u590f\u81f3", "\u5c0f\u6691", "\u5927\u6691", "\u7acb\u79cb",
            "\u5904\u6691", "\u767d\u9732", "\u79cb\u5206", "\u5bd2\u9732", "\u971c\u964d",
            "\u7acb\u51ac", "\u5c0f\u96ea", "\u5927\u96ea", "\u51ac\u81f3"};
    /** Day constants of the usual 21st-century solar term formula, in the order above. */
    private static final double[] SOLAR_TERM_C = {
            5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};

    private static final String[][] GREGORIAN_FESTIVALS = {
            {"0101", "\u5143\u65e6"}, {"0214", "\u60c5\u4eba\u8282"},
            {"0308", "\u5987\u5973\u8282"}, {"0312", "\u690d\u6811\u8282"},
            {"0401", "\u611a\u4eba\u8282"}, {"0501", "\u52b3\u52a8\u8282"},
            {"0504", "\u9752\u5e74\u8282"}, {"0601", "\u513f\u7ae5\u8282"},
            {"0701", "\u5efa\u515a\u8282"}, {"0801", "\u5efa\u519b\u8282"},
            {"0910", "\u6559\u5e08\u8282"}, {"1001", "\u56fd\u5e86\u8282"},
            {"1224", "\u5e73\u5b89\u591c"}, {"1225", "\u5723\u8bde\u8282"}};

    private static final String[][] TRADITION_FESTIVALS = {
            {"0101", "\u6625\u8282"}, {"0115", "\u5143\u5bb5\u8282"},
            {"0202", "\u9f99\u62ac\u5934"}, {"0505", "\u7aef\u5348\u8282"},
            {"0707", "\u4e03\u5915"}, {"0715", "\u4e2d\u5143\u8282"},
            {"0815", "\u4e2d\u79cb\u8282"}, {"0909", "\u91cd\u9633\u8282"},
            {"1208", "\u814a\u516b\u8282"}, {"1223", "\u5c0f\u5e74"}};

    private final int mYear;
    private final int mMonth;
    private final int mDay;
    private final boolean mIsLunar;
    private int mLeapMonth;
    private Calendar mLunar;

    Calendar(int year, int month, int day) {
        this(year, month, day, false, 0);
    }

    private Calendar(int year, int month, int day, boolean isLunar, int leapMonth) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mIsLunar = isLunar;
        mLeapMonth = leapMonth;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    /** The same day in the Chinese lunar calendar (a lunar date answers with itself). */
    public Calendar getLunarCalendar() {
        if (mIsLunar) {
            return this;
        }
        if (mLunar == null) {
            mLunar = toLunar(mYear, mMonth, mDay);
            mLeapMonth = mLunar.mLeapMonth;
        }
        return mLunar;
    }

    /** The lunar month number when this day lies in a leap lunar month, else 0. */
    public int getLeapMonth() {
        getLunarCalendar();
        return mLeapMonth;
    }

    public String getGregorianFestival() {
        if (mIsLunar) {
            return "";
        }
        return lookup(GREGORIAN_FESTIVALS, mMonth, mDay);
    }

    public String getTraditionFestival() {
        if (mIsLunar) {
            return "";
        }
        Calendar lunar = getLunarCalendar();
        if (lunar.mLeapMonth != 0) {
            return "";
        }
        if (lunar.mMonth == 12) {
            // New Year's Eve is the last day of the twelfth month, the day before the new year.
            java.util.Calendar next = java.util.Calendar.getInstance();
            next.clear();
            next.set(mYear, mMonth - 1, mDay);
            next.add(java.util.Calendar.DAY_OF_MONTH, 1);
            Calendar nextLunar = toLunar(next.get(java.util.Calendar.YEAR),
                    next.get(java.util.Calendar.MONTH) + 1, next.get(java.util.Calendar.DAY_OF_MONTH));
            if (nextLunar.mMonth == 1 && nextLunar.mDay == 1 && nextLunar.mLeapMonth == 0) {
                return "\u9664\u5915";
            }
        }
        return lookup(TRADITION_FESTIVALS, lunar.mMonth, lunar.mDay);
    }

    /** The solar term on this day, for 2000 to 2099 (the formula may miss by a day). */
    public String getSolarTerm() {
        if (mIsLunar || mYear < 2000 || mYear > 2099) {
            return "";
        }
        int y = mYear % 100;
        for (int k = (mMonth - 1) * 2; k <= (mMonth - 1) * 2 + 1; k++) {
            int leapBase = k < 4 ? y - 1 : y;
            int day = (int) Math.floor(y * 0.2422 + SOLAR_TERM_C[k]) - Math.floorDiv(leapBase, 4);
            if (day == mDay) {
                return SOLAR_TERMS[k];
            }
        }
        return "";
    }

    private static String lookup(String[][] table, int month, int day) {
        String key = String.format(java.util.Locale.US, "%02d%02d", month, day);
        for (String[] entry : table) {
            if (entry[0].equals(key)) {
                return entry[1];
            }
        }
        return "";
    }

    private static Calendar toLunar(int year, int month, int day) {
        java.util.Calendar gregorian = java.util.Calendar.getInstance();
        gregorian.clear();
        gregorian.set(year, month - 1, day, 12, 0, 0);
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(gregorian.getTimeInMillis());
        int lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        // The lunar year starts a few weeks after the Gregorian one.
        int lunarYear = lunarMonth > month ? year - 1 : year;
        return new Calendar(lunarYear, lunarMonth, lunarDay, true, leap ? lunarMonth : 0);
    }

    boolean isSameDay(Calendar other) {
        return other != null && other.mYear == mYear && other.mMonth == mMonth
                && other.mDay == mDay;
    }
}
