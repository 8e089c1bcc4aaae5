/*
 * Shows a date picker dialog whose third spinner, held in the variable named dayPicker, is hidden,
 * so only the remaining columns can be picked. Each constructor reaches that spinner by walking
 * fixed child indexes of the DatePicker's view tree. Each date change sets the dialog title to the
 * selected year followed by a suffix character.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import dallavel.lizhen.com.dallavel.utils.Utils;

public class YearPickerDialog extends DatePickerDialog {

    public YearPickerDialog(Context context,
                            OnDateSetListener dateSetListener,
                            int year,
                            int monthOfYear,
                            int dayOfMonth) {

        super(context, dateSetListener, year, monthOfYear, dayOfMonth);

        // Assumes the picker's first child holds a container whose first child holds the spinners,
        // with the one to hide at index 2; a different layout would fail on the cast or hide
        // another view.
        ViewGroup mSpinners = (ViewGroup) ( (ViewGroup) getDatePicker().getChildAt(0) ).getChildAt(0);
        View dayPicker = mSpinners.getChildAt(2);
        dayPicker.setVisibility(View.GONE);
    }

    public YearPickerDialog(Context context,
                            int themeResId,
                            OnDateSetListener listener,
                            int year,
                            int monthOfYear,
                            int dayOfMonth) {

        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
        // Older platform versions nest the spinners one level shallower, so the walk depth depends
        // on the SDK level.
        final int SDK_INT = Utils.getSDKVersionNumber();
        ViewGroup mSpinners;
        if (SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            mSpinners = (ViewGroup) getDatePicker().getChildAt(0);
            View dayPicker = mSpinners.getChildAt(2);
            dayPicker.setVisibility(View.GONE);
        }else if (SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            mSpinners = (ViewGroup) ( (ViewGroup) getDatePicker().getChildAt(0) ).getChildAt(0);
            View dayPicker = mSpinners.getChildAt(2);
            dayPicker.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {

        super.onDateChanged(datePicker, year, month, day);

        // Runs on every change, so the title follows the year rather than the full date.
        setTitle(year + "年");
    }
}
