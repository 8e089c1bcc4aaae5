/*
 * Plain stand-in for the iFlytek speech SDK (a service not available here): a recognition result
 * would be the JSON text the recogniser hands over; no recogniser runs here, so none is ever made.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private RecognizerResult() {
    }

    public String getResultString() {
        return null;
    }
}
