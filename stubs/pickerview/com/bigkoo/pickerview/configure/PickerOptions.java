/*
 * Stand-in for the Android-PickerView library (not served by any registry here): the settings
 * a picker builder collects and the picker view reads when it builds its dialog.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels;
    public boolean centerLabel = true;

    public int layoutRes;
    public CustomListener customListener;

    public String textContentTitle = "";
    public String textContentCancel = "\u53d6\u6d88";
    public String textContentConfirm = "\u786e\u5b9a";
    public int textSizeContent = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColor = 0xFFFFFFFF;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog;
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
