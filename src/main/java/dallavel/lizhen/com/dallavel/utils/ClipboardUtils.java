/*
 * Wraps the system ClipboardManager, reached through the application context so any caller can
 * copy without an activity.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * The system clipboard.
 */
public class ClipboardUtils {

    private ClipboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Puts the text on the clipboard. */
    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; pasting apps read the text itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
