/*
 * Stand-in for the Android-PickerView library (not served by any registry here): receives the
 * positions chosen in the (up to three) columns of an OptionsPickerView, and the view the
 * picker was shown for (null if none).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
