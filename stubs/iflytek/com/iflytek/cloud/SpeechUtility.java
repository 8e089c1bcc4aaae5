/*
 * Plain stand-in for the iFlytek speech SDK (a service not available here): no speech engine is
 * loaded; createUtility accepts the context and the parameter string (such as "appid=...") and
 * drops them.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
