/*
 * Every showDialog overload ends in the three-argument one, which turns the start text into a
 * Calendar with toCalendar and installs a listener that formats the picked day back into the view.
 * Nothing is stored between calls; each call builds a new dialog.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date dialogs that write the chosen day into a text view as "yyyy-MM-dd". The dialog opens on
 * the given date, else on the date the view shows, else on today.
 */
public class DatePickerUtil {

    private static final String PATTERN = "yyyy-MM-dd";

    private DatePickerUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Opens on the date the view shows (today when it shows none). */
    public static void showDialog(TextView textView, Context context) {
        showDialog(context, textView.getText().toString(), textView);
    }

    /** Opens on the given date. */
    public static void showDialog(TextView textView, Context context, String date) {
        showDialog(context, date, textView);
    }

    /** Opens on the given date. */
    public static void showDialog(Context context, String date, final TextView textView) {
        Calendar calendar = toCalendar(date);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // clear() zeroes the time fields left over from getInstance, so the formatted
                // value depends only on the picked day; month is zero-based here, as in Calendar.
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                textView.setText(new SimpleDateFormat(PATTERN, Locale.CHINA).format(chosen.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private static Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(PATTERN, Locale.CHINA);
            // Non-lenient parsing rejects impossible values such as month 13 instead of rolling
            // them over, so such text opens on today.
            sdf.setLenient(false);
            String text = date.trim();
            try {
                // Only the first ten characters are parsed, so a value with a time part, as in
                // "yyyy-MM-dd HH:mm:ss", still opens on its day.
                calendar.setTime(sdf.parse(text.length() > 10 ? text.substring(0, 10) : text));
            } catch (ParseException ignored) {
                // not a date: open on today
            }
        }
        return calendar;
    }
}
