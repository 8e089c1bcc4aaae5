/*
 * Loads a report web page into an AgentWeb view hosted in mFlMain. getBundle takes a URL from the
 * "url" argument. If none was given, initView builds the default report address from API.REPORTS,
 * with the user id and token as query parameters. Back presses first go back in the web history,
 * and reach the fragment's default handling only when there is no page to return to.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * 报表
 */
public class ReportFormFragment extends BaseFragment {
    public static final String ARGUMENTS_STR = "url";
    FrameLayout mFlMain;

    private AgentWeb mAgentWeb;
    private String mUrl = "";

    @Override
    protected void initView() {


        // TextUtils.isEmpty covers both null, which getString returns for an absent key, and an
        // empty string.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = API.REPORTS + "#/formreport?userid=" + getUserId() + "&token=" + Utils.getToken();
        }
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mFlMain, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimaryDark))// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(mUrl);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_report_form;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUrl = arguments.getString(ARGUMENTS_STR);
        }
    }

    @Override
    public boolean onBackPressed() {

        if (mAgentWeb.back()) {
            return true;
        } else
            return super.onBackPressed();
    }
}
