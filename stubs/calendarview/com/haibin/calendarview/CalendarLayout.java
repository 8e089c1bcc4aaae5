/*
 * Stand-in for the CalendarView library by haibin (not served by any registry here): the
 * container that holds a CalendarView above the screen's content, laid out top to bottom.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike the library's CalendarLayout, which lets the content below be dragged to fold the month
 * into a single week, this stub only stacks its children.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }
}
