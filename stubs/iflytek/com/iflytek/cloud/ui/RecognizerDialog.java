/*
 * Plain stand-in for the iFlytek speech SDK (a service not available here): the dictation
 * dialog. No speech engine runs here, so showing it reports at once to its listener that speech
 * recognition is not available.
 */
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * No dialog appears and onResult is never called.
     */
    public void show() {
        if (listener != null) {
            listener.onError(new SpeechError("语音识别不可用"));
        }
    }
}
