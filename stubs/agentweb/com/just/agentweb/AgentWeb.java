/*
 * Stand-in for the AgentWeb library (not served by any registry here): a platform WebView with
 * an optional thin progress bar on top, added to the parent the caller gives, set up through the
 * caller's settings, loading the caller's URL inside itself. back() goes back in its history.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#2483D9");
    private static final int INDICATOR_HEIGHT_DP = 3;

    private final WebView mWebView;
    private final ProgressBar mIndicator;

    private AgentWeb(WebView webView, ProgressBar indicator) {
        mWebView = webView;
        mIndicator = indicator;
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new NullPointerException("fragment is not attached to an activity");
        }
        return new AgentBuilder(activity);
    }

    /**
     * Goes one page back in the WebView's history. Returns false when there is no page to go
     * back to, so the caller can close its screen instead.
     */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private void load(String url) {
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mUseIndicator;
        private int mIndicatorColor = DEFAULT_INDICATOR_COLOR;
        private IAgentWebSettings<?> mSettings;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mUseIndicator = true;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            mUseIndicator = true;
            mIndicatorColor = color;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            mSettings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (mParent == null) {
                throw new NullPointerException("ViewGroup is null, call setAgentWebParent first");
            }
            Context context = mActivity;
            FrameLayout frame = new FrameLayout(context);
            WebView webView = new WebView(context);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ProgressBar indicator = null;
            if (mUseIndicator) {
                indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                indicator.setMax(100);
                indicator.setIndeterminate(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    indicator.setProgressTintList(ColorStateList.valueOf(mIndicatorColor));
                }
                int height = (int) (INDICATOR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height), Gravity.TOP);
                frame.addView(indicator, lp);
            }

            if (mLayoutParams != null) {
                mParent.addView(frame, mLayoutParams);
            } else {
                mParent.addView(frame);
            }

            IAgentWebSettings<?> settings = mSettings;
            if (settings == null) {
                settings = new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }
                };
            }
            return new PreAgentWeb(new AgentWeb(webView, indicator), settings);
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private final IAgentWebSettings<?> mSettings;
        private boolean mReady;

        PreAgentWeb(AgentWeb agentWeb, IAgentWebSettings<?> settings) {
            mAgentWeb = agentWeb;
            mSettings = settings;
        }

        /** Applies the settings and the clients to the WebView. */
        public PreAgentWeb ready() {
            if (mReady) {
                return this;
            }
            mReady = true;
            final WebView webView = mAgentWeb.mWebView;
            mSettings.toSetting(webView);
            if (mSettings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) mSettings).bind(mAgentWeb);
            }
            // A bare WebViewClient in this stub. The library installs its own client, which
            // handles links such as tel: and intent schemes by handing them to other apps.
            webView.setWebViewClient(new WebViewClient());
            final ProgressBar indicator = mAgentWeb.mIndicator;
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (indicator == null) {
                        return;
                    }
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
            return this;
        }

        /** Loads the URL and returns the AgentWeb. */
        public AgentWeb go(String url) {
            if (!mReady) {
                ready();
            }
            mAgentWeb.load(url);
            return mAgentWeb;
        }
    }
}
