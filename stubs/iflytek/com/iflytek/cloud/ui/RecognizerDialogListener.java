/*
 * Plain stand-in for the iFlytek speech SDK (a service not available here): receives what the
 * recognition dialog hears, or why it could not listen.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
