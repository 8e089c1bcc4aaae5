/*
 * Shows the page whose URL arrives in the "param1" extra, inside an AgentWeb view placed in
 * mLayout with caching turned off. Back steps through the page's history before leaving the
 * screen. The view fields are filled by WebActivity_ViewBinding.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.API;

public class WebActivity extends BaseHaveToolActivity {

    private AgentWeb mAgentWeb;

    LinearLayout mLayout;
    TextView tvTitle;

    private String url;

    @Override
    protected void getIntentData(Intent intent) {
        url = intent.getStringExtra("param1");

        XLog.i("url: " + API.H5);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // With no URL nothing is loaded and mAgentWeb stays null, which onBackPressedSupport
        // allows for.
        if (TextUtils.isEmpty(url)) return;

        // The disk cache is cleared before the view is built, and together with LOAD_NO_CACHE
        // below every visit fetches fresh content.
        AgentWebConfig.clearDiskCache(getApplicationContext());//清除缓存

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }

                    // super builds the default settings first; only the cache mode is then
                    // overridden.
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                        iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
                        return iAgentWebSettings;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onBackPressedSupport() {
        // mAgentWeb.back() returns false when there is no page history left, and only then does
        // back close the screen.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_web;
    }
}
