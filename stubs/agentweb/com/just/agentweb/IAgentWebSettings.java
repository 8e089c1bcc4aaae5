/*
 * Stand-in for the AgentWeb library (not served by any registry here): the settings hook that
 * AgentWeb hands its WebView to before loading; it gives back the WebView's WebSettings.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {

    /** Applies the settings to the WebView and returns the object that holds them. */
    IAgentWebSettings toSetting(WebView webView);

    /** The WebSettings of the WebView last passed to toSetting, or null before that. */
    T getWebSettings();
}
