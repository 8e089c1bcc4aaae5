/*
 * Shows a web page about a dealer's premium inside an AgentWeb container placed in mContent. The
 * URL combines API.H5, the dealer id from the fragment arguments, the current baseRatio and the
 * user token. Subscribing to AmountEvent through the event bus lets another screen change
 * baseRatio, which rebuilds the page with the new amount.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.eventbusbean.AmountEvent;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerPriceRatioFragment extends BaseFragment {
    @BindView(R.id.content)
    FrameLayout mContent;
    /**
     * Read from the "id" argument in getBundle. While it is empty, getUrl returns "" and loadUrl
     * does nothing.
     */
    private String dealerId;
    /**
     * Premium amount sent to the page. It stays "0" until an AmountEvent replaces it.
     */
    private String baseRatio="0";

    public static DealerPriceRatioFragment newInstance(String dealerId) {
        Bundle args = new Bundle();
        args.putString("id", dealerId);
        DealerPriceRatioFragment fragment = new DealerPriceRatioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dealerId = arguments.getString("id");
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        loadUrl();
    }

    /**
     * Each call clears AgentWeb's disk cache and builds a fresh AgentWeb in mContent with
     * LOAD_NO_CACHE. This way the page always reflects the latest premiumAmount and token. A
     * reload after an event therefore creates a new web instance in the same parent.
     */
    private void loadUrl(){
        String url = getUrl();
        if(TextUtils.isEmpty(url)) return;
        AgentWebConfig.clearDiskCache(getContext());
        AgentWeb.with(this)
                .setAgentWebParent(mContent, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings settings = super.toSetting(webView);
                        settings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return settings;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it creates web views. It receives events only because
     * userEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAmountEvent(AmountEvent e){
        if(e!=null){
            baseRatio = e.getAmount();
            loadUrl();
        }
    }


    /**
     * Example: dealerId "12" with the default ratio gives API.H5 +
     * "#/dealerPremium?dealerId=12&premiumAmount=0&token=" followed by the token. The values are
     * concatenated without URL encoding.
     */
    private String getUrl(){
        if(TextUtils.isEmpty(dealerId)) return "";
        return API.H5 + "#/dealerPremium?dealerId="+dealerId +"&premiumAmount="+ baseRatio +"&token="+ Utils.getToken();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_price_ratio;
    }
}
