/*
 * Shows one of three report pages in an embedded AgentWeb view placed inside mLayout. Which page
 * it shows depends on the "param1" intent extra. The page is loaded the first time the activity
 * starts, with caching turned off. The back key first steps back through the web history before it
 * closes the activity.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elvishew.xlog.XLog;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;

import butterknife.BindView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class AchievementActivity extends BaseHaveToolActivity {

    @BindView(R.id.container)
    LinearLayout mLayout;
    private AgentWeb mAgentWeb;

    @Override
    protected int layoutRes() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void initViews(Bundle view) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible again. The null check builds the
        // web view only once, so it is not rebuilt and the page is not reloaded.
        if (mAgentWeb == null) {
            loadUrl();
        }
    }

    private void loadUrl() {
        String targetUrl = getUrl();
        XLog.i("url: " + API.H5);

        // Clearing the disk cache here and setting LOAD_NO_CACHE below makes each load fetch the
        // page fresh from the network.
        AgentWebConfig.clearDiskCache(getApplicationContext());

        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 ListView ， 那么第二个参数请传入 AbsListView.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings<?> webSettings = super.toSetting(webView);
                        webSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return webSettings;
                    }

                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                    }
                })
                .createAgentWeb()
                .ready()
                .go(targetUrl);
    }

    @Override
    public void onBackPressedSupport() {
        // back() returns false when the web view has no earlier page. Only then is the normal back
        // handling run, which closes the activity.
        if (!mAgentWeb.back()) {//返回WebView内部的页面，如果WebView没有上个页面则关闭
            super.onBackPressedSupport();
        }
    }

    /**
     * The route is chosen from "param1". A value of "1" gives results, "2" gives dealerPerIndex,
     * and any other value gives dealerMonthlyData. For example, "2" yields API.H5 +
     * "#/dealerPerIndex?userId=<id>&token=<token>". If the extra is missing, equals is called on
     * null and throws.
     */
    private String getUrl() {
        String reportType = getIntent().getStringExtra("param1");
        if (reportType.equals("1")) {
            return API.H5 + "#/results?userId=" + Utils.getUserId() + "&token=" + Utils.getToken();
        } else if (reportType.equals("2")) {
            return API.H5 + "#/dealerPerIndex?userId=" + Utils.getUserId() + "&token=" + Utils.getToken();
        } else {
            return API.H5 + "#/dealerMonthlyData?userId=" + Utils.getUserId() + "&token=" + Utils.getToken();
        }
    }

    @Override
    protected void handleLogic(Bundle view) {

    }

}
