package dallavel.lizhen.com.dallavel.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Small view helpers used by the forms: reading and filling text fields, and showing or hiding
 * views from a condition.
 * <p>
 * Text views are read and written directly. Any other view (a compound input row such as a
 * label with an input box) is read and written through the first EditText inside it, or the
 * last TextView when it holds no EditText.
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
        if (view == null || view.getText() == null) {
            return defaultValue;
        }
        String text = view.getText().toString().trim();
        return text.isEmpty() ? defaultValue : text;
    }

    /** Same as getText(TextView, String) for a compound input row. */
    public static String getText(View view, String defaultValue) {
        return getText(findTextView(view), defaultValue);
    }

    /** Shows text in the view; null shows an empty field. */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text == null ? "" : text);
        if (view instanceof EditText) {
            // Puts the cursor after the text so that typing continues it.
            ((EditText) view).setSelection(view.getText().length());
        }
    }

    /** Same as setText(TextView, CharSequence) for a compound input row. */
    public static void setText(View view, CharSequence text) {
        setText(findTextView(view), text);
    }

    /** VISIBLE when show is true, GONE (taking no room) otherwise. */
    public static void setGone(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** VISIBLE when show is true, INVISIBLE (keeping its room) otherwise. */
    public static void setVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The view itself when it is a TextView; inside a group, the first EditText, else the last
     * TextView (the value rather than the label); null when there is none.
     */
    private static TextView findTextView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        EditText editText = findFirstEditText(view);
        if (editText != null) {
            return editText;
        }
        return findLastTextView(view);
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findLastTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = findLastTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
