/*
 * Stand-in for the Android-PickerView library (not served by any registry here): receives the
 * date chosen in a TimePickerView and the view the picker was shown for (null if none).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
