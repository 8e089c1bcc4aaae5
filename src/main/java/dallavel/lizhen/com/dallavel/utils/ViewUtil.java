/*
 * Null-tolerant helpers that read and write text views and switch visibility. Every method returns
 * the default or does nothing when the view is null, so forms can call them on views that may be
 * absent.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Small view helpers used by the forms: reading and filling text views, and showing or hiding
 * views from a condition.
 */
public class ViewUtil {

    private ViewUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The view's text with the surrounding blanks removed, or defaultValue when the view is
     * missing or the text is empty.
     */
    public static String getText(TextView view, String defaultValue) {
        if (view == null) {
            return defaultValue;
        }
        // Text of blanks only counts as empty, so "  " also gives defaultValue.
        String text = view.getText().toString().trim();
        return text.isEmpty() ? defaultValue : text;
    }

    /** Shows text in the view; null shows an empty field. */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        // Only an EditText has a cursor to move; a plain TextView just takes the text.
        if (view instanceof EditText) {
            // Puts the cursor after the text so that typing continues it.
            ((EditText) view).setSelection(view.getText().length());
        }
    }

    /** VISIBLE when show is true, GONE (taking no room) otherwise. */
    public static void setVisibleOrGone(View view, boolean show) {
        if (view != null) {
            // GONE removes the view from layout, so the views around it close the gap.
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** VISIBLE when show is true, INVISIBLE (keeping its room) otherwise. */
    public static void setVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
