/*
 * Stand-in for the AgentWeb library (not served by any registry here): the base settings class
 * the app subclasses. toSetting turns on what a web page of the app needs (JavaScript, DOM
 * storage, wide viewport, mixed content) on the platform WebSettings; bindAgentWebSupport is
 * called with the AgentWeb once it has been built.
 */
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    private WebSettings mWebSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        // Always LOAD_DEFAULT in this stub. The library chooses LOAD_CACHE_ELSE_NETWORK instead
        // when the network is not available.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebSettings = settings;
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }

    /** Called once the AgentWeb that uses these settings has been created. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    final void bind(AgentWeb agentWeb) {
        bindAgentWebSupport(agentWeb);
    }
}
