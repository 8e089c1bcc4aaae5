/*
 * Stand-in for the Android-PickerView library (not served by any registry here): told the date
 * the wheels of a TimePickerView show each time the user moves one of them.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
