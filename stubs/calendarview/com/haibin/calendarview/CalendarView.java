/*
 * Stand-in for the CalendarView library by haibin (not served by any registry here): a month
 * grid of day cells (weeks from Sunday, six rows, days of the months around greyed) under a bar
 * with the month and arrows to the months before and after; a sideways swipe turns the month
 * too. Today is selected at first; tapping a day selects it and calls the select listener with
 * that day, and each change of month calls the month listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final int CELLS = 42;
    private static final String[] WEEK = {"\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db",
            "\u4e94", "\u516d"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFBBBBBB;
    private static final int COLOR_ACCENT = 0xFF24AD9D;

    private final TextView mTitle;
    private final TextView mPrev;
    private final TextView mNext;
    private final TextView[] mCells = new TextView[CELLS];
    private final Calendar[] mCellDays = new Calendar[CELLS];
    private final Calendar mToday;
    private final int mTouchSlop;

    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;
    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    private float mDownX;
    private float mDownY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mShownYear = mToday.getYear();
        mShownMonth = mToday.getMonth();

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mPrev = barText(context, "\u2039");
        mPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(-1);
            }
        });
        mTitle = barText(context, "");
        mNext = barText(context, "\u203a");
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(1);
            }
        });
        bar.addView(mPrev, new LayoutParams(dp(48), dp(40)));
        bar.addView(mTitle, new LayoutParams(0, dp(40), 1f));
        bar.addView(mNext, new LayoutParams(dp(48), dp(40)));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String name : WEEK) {
            TextView day = new TextView(context);
            day.setText(name);
            day.setGravity(Gravity.CENTER);
            day.setTextColor(0xFF999999);
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            week.addView(day, new LayoutParams(0, dp(28), 1f));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < CELLS / 7; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(mCellDays[index]);
                    }
                });
                mCells[index] = cell;
                line.addView(cell, new LayoutParams(0, dp(40), 1f));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /**
     * One day is selected at a time and only a tap changes it, not turning the month. This
     * stand-in always selects that way, so there is nothing to switch.
     */
    public void setSelectSingleMode() {
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    private static boolean inRange(int year) {
        return year >= MIN_YEAR && year <= MAX_YEAR;
    }

    private void onDayClick(Calendar day) {
        if (day == null) {
            return;
        }
        if (!inRange(day.getYear())) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        mSelected = day;
        if (day.getYear() != mShownYear || day.getMonth() != mShownMonth) {
            showMonth(day.getYear(), day.getMonth());
        } else {
            render();
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day, true);
        }
    }

    private void turnMonth(int delta) {
        int index = mShownYear * 12 + (mShownMonth - 1) + delta;
        int year = Math.floorDiv(index, 12);
        if (!inRange(year)) {
            return;
        }
        showMonth(year, Math.floorMod(index, 12) + 1);
    }

    private void showMonth(int year, int month) {
        mShownYear = year;
        mShownMonth = month;
        render();
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    private void render() {
        mTitle.setText(mShownYear + "\u5e74" + mShownMonth + "\u6708");
        int monthIndex = mShownYear * 12 + mShownMonth - 1;
        mPrev.setEnabled(monthIndex - 1 >= MIN_YEAR * 12);
        mNext.setEnabled(monthIndex + 1 <= MAX_YEAR * 12 + 11);

        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(mShownYear, mShownMonth - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH,
                -(day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < CELLS; i++) {
            Calendar cellDay = new Calendar(day.get(java.util.Calendar.YEAR),
                    day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
            mCellDays[i] = cellDay;
            TextView cell = mCells[i];
            // Cells show only the day number, unlike the library's default month view, which also
            // draws the lunar day or a festival under it.
            cell.setText(String.valueOf(cellDay.getDay()));
            boolean inMonth = cellDay.getMonth() == mShownMonth;
            boolean selected = cellDay.isSameDay(mSelected);
            boolean today = cellDay.isSameDay(mToday);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(COLOR_ACCENT);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(today ? COLOR_ACCENT : inMonth ? COLOR_TEXT : COLOR_OTHER_MONTH);
            }
            cell.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A sideways drag turns the month instead of tapping a day.
                return Math.abs(dx) > mTouchSlop * 2 && Math.abs(dx) > Math.abs(dy);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > getWidth() / 6f && Math.abs(dx) > mTouchSlop * 2) {
                    turnMonth(dx < 0 ? 1 : -1);
                }
                return true;
            default:
                return true;
        }
    }

    private TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(COLOR_TEXT);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
