/*
 * Opens the speech SDK's recognition dialog for one edit text and writes what it hears into that
 * field. Results are inserted where the cursor stands, errors go to ToastUtil, and the dialog is
 * shown right after its listener is set.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * Voice input (dictation) for the remark fields, on the iFlytek speech SDK that MyApplication
 * sets up (SpeechUtility.createUtility).
 */
public class VoiceUtils {

    private VoiceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Opens the dictation dialog; the recognised text is inserted at the cursor of editText, and a
     * failure is shown as a toast.
     */
    public static void initVoice(Context context, final EditText editText) {
        RecognizerDialog dialog = new RecognizerDialog(context);
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                // getSelectionStart is -1 when the field has no cursor, so the text then goes to
                // the start. Every callback, the last included, inserts the piece that
                // StringUtils.getResult returns.
                editText.getText().insert(Math.max(editText.getSelectionStart(), 0), StringUtils.getResult(result));
            }

            @Override
            public void onError(SpeechError error) {
                ToastUtil.show(error.getPlainDescription(true));
            }
        });
        // The listener is set before show, so no callback can arrive without it.
        dialog.show();
    }
}
