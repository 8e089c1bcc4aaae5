/*
 * Plain stand-in for the iFlytek speech SDK (a service not available here): the error a
 * recognition reports, with its description.
 */
package com.iflytek.cloud;

public class SpeechError {

    private final String description;

    public SpeechError(String description) {
        this.description = description;
    }

    public String getPlainDescription(boolean withCode) {
        // withCode is ignored; the SDK adds the error code.
        return description;
    }
}
