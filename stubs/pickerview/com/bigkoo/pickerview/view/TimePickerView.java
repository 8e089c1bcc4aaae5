/*
 * Stand-in for the Android-PickerView library (not served by any registry here): a dialog with
 * one wheel for each of year, month, day, hour, minute and second that the type flags ask for.
 * The wheels start at the set date and keep to the range (the months, days, ... offered follow
 * the higher wheels). Each move is reported to the change listener; submit (or returnData())
 * hands the chosen Date to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Unlike the library's TimePickerView, this stub has no setDate and no lunar-calendar mode, and it
 * ignores the options' cyclic flag. The wheels are built once, from the type flags, range, start
 * date and labels in the options, and each wheel lists the plain numbers of its range.
 */
public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int FIELD_COUNT = 6;
    private static final String[] DEFAULT_LABELS = {"\u5e74", "\u6708", "\u65e5", "\u65f6",
            "\u5206", "\u79d2"};

    /** Current value per field; the month counts from 1. */
    private final int[] mValues = new int[FIELD_COUNT];
    private final int[] mStart = new int[FIELD_COUNT];
    private final int[] mEnd = new int[FIELD_COUNT];
    private final int[] mMin = new int[FIELD_COUNT];
    private final WheelView[] mWheels = new WheelView[FIELD_COUNT];
    private final boolean[] mShown = new boolean[FIELD_COUNT];

    public TimePickerView(PickerOptions options) {
        super(options);
        boolean[] type = options.type;
        for (int i = 0; i < FIELD_COUNT; i++) {
            mShown[i] = type != null && i < type.length && type[i];
        }
        Calendar start = options.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = options.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (start.after(end)) {
            Calendar swap = start;
            start = end;
            end = swap;
        }
        read(start, mStart);
        read(end, mEnd);
        read(options.date != null ? options.date : Calendar.getInstance(), mValues);
        initViews();
        sync(0);
    }

    private static void read(Calendar calendar, int[] into) {
        into[0] = calendar.get(Calendar.YEAR);
        into[1] = calendar.get(Calendar.MONTH) + 1;
        into[2] = calendar.get(Calendar.DAY_OF_MONTH);
        into[3] = calendar.get(Calendar.HOUR_OF_DAY);
        into[4] = calendar.get(Calendar.MINUTE);
        into[5] = calendar.get(Calendar.SECOND);
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = mPickerOptions.labels != null ? mPickerOptions.labels : DEFAULT_LABELS;
        for (int i = 0; i < FIELD_COUNT; i++) {
            if (!mShown[i]) {
                continue;
            }
            final int field = i;
            WheelView wheel = newWheel();
            wheel.setLabel(i < labels.length ? labels[i] : null);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mValues[field] = mMin[field] + index;
                    sync(field + 1);
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                    }
                }
            });
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private int naturalMin(int field) {
        if (field == YEAR) {
            return mStart[YEAR];
        }
        return field == MONTH || field == DAY ? 1 : 0;
    }

    private int naturalMax(int field) {
        switch (field) {
            case YEAR:
                return mEnd[YEAR];
            case MONTH:
                return 12;
            case DAY:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mValues[YEAR], mValues[MONTH] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** True when every field above this one sits on the given bound. */
    private boolean onBound(int field, int[] bound) {
        for (int j = 0; j < field; j++) {
            if (mValues[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    /** Recomputes the range of each field from the given one down, keeping values inside. */
    private void sync(int fromField) {
        for (int i = fromField; i < FIELD_COUNT; i++) {
            int min = naturalMin(i);
            int max = naturalMax(i);
            if (mShown[i] || i == YEAR) {
                if (onBound(i, mStart)) {
                    min = Math.max(min, mStart[i]);
                }
                if (onBound(i, mEnd)) {
                    max = Math.min(max, mEnd[i]);
                }
            }
            if (max < min) {
                max = min;
            }
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            mMin[i] = min;
            WheelView wheel = mWheels[i];
            if (wheel != null) {
                wheel.setAdapter(new RangeAdapter(min, max));
                wheel.setCurrentItem(mValues[i] - min);
            }
        }
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), getClickView());
        }
    }

    /** The whole numbers from min to max, shown as they are. */
    private static class RangeAdapter implements WheelAdapter<Integer> {
        private final int mMinValue;
        private final int mMaxValue;

        RangeAdapter(int min, int max) {
            mMinValue = min;
            mMaxValue = max;
        }

        @Override
        public int getItemsCount() {
            return mMaxValue - mMinValue + 1;
        }

        @Override
        public Integer getItem(int index) {
            return mMinValue + index;
        }
    }
}
