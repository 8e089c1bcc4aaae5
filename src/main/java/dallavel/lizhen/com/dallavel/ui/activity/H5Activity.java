/*
 * Hosts a verification web page in a WebView and reports back when it is left. handleLogic loads
 * the address that getIntentData read, using the WebView that initViews configured with its two
 * clients. A camera request from the page goes through grantOrAsk. If the app lacks the
 * permission, the request is parked in mPendingRequest until onRequestPermissionsResult answers
 * it. Every way out (back, the page closing itself) ends in closePage, whose mClosed flag makes
 * sure the event is posted and the screen finished once.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.eventbusbean.H5EventBusBean;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证 web page (the face check of the e-signature service). The intent carries the page's
 * address in "url", as the server's authUrl gives it, and the id of the authentication record in
 * "id". The page runs in a platform WebView that may use the camera; links to other apps (schemes
 * other than http/https) are handed to the system.
 * <p>
 * When the page is left (back with no page history left, the toolbar arrow, or the page closing
 * its window) an H5EventBusBean(true) is posted: the contract screens that opened it then ask the
 * server for the verification result of their flowId.
 */
public class H5Activity extends BaseHaveToolActivity {

    /**
     * Request code that ties the permission dialog's result back to the page's camera request;
     * results with any other code are ignored.
     */
    private static final int REQUEST_CAMERA = 3001;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;

    private String url;
    private String authId;
    /**
     * A camera request of the page (a PermissionRequest, Android 5.0 and later) waiting for the
     * user's permission answer.
     */
    private Object mPendingRequest;
    /**
     * Set by the first closePage so that a second trigger, such as the page closing itself and
     * then a back press, posts nothing more.
     */
    private boolean mClosed = false;

    @Override
    protected int layoutRes() {
        return R.layout.activity_h5;
    }

    @Override
    protected void getIntentData(Intent intent) {
        url = intent.getStringExtra("url");
        authId = intent.getStringExtra("id");
        XLog.i("h5 url: " + url + "  id: " + authId);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "实名认证");
        WebSettings settings = webView.getSettings();
        // The page needs scripts and DOM storage to run its checks.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and scales it down
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The face check records a video: it must start without a tap on the player.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // No cache: each visit fetches the page fresh from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load plain-http resources; the setting exists only from Android
            // 5.0, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning true stops the WebView from loading a non-web link itself once it has
                // been handed to another app.
                return openOutside(link);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides when loading reaches 100 and shows again while a later page loads.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title that is empty or is just an address starting with "http" leaves the
                // current title in place; a real page title replaces 实名认证.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    ViewUtil.setText(tvTitle, title);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                grantOrAsk(request);
            }

            @Override
            public void onCloseWindow(WebView window) {
                // A page that closes its own window leaves the screen the same way the back key
                // does.
                closePage();
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(url)) {
            // Nothing to verify with: the caller's flow goes on without a result query.
            ToastUtil.show("认证地址为空");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Web addresses stay in the page; any other scheme (a payment or e-signature app, tel:, ...)
     * goes to the app that handles it. True when the WebView should not load the link itself.
     */
    private boolean openOutside(String link) {
        String lower = link.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return false;
        }
        try {
            // The whole link goes to the system. If no app handles its scheme, the failure is only
            // logged, and true is still returned so the WebView never tries the link itself.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            XLog.i("no app for " + link);
        }
        return true;
    }

    /** Grants the page's camera use when the app may use the camera, otherwise asks the user. */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void grantOrAsk(PermissionRequest request) {
        // Only the verification page's own scheme and host may use the camera; a request from any
        // other origin, such as an embedded frame, is denied at once.
        if (!isOwnOrigin(request.getOrigin())) {
            request.deny();
            return;
        }
        // When the app already holds the camera permission, the page gets every resource it asked
        // for without a dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            request.grant(request.getResources());
        } else {
            // Kept until the dialog answers; a second request before then replaces the first one.
            mPendingRequest = request;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA);
        }
    }

    /** True when the origin has the scheme and host of the verification page's address. */
    private boolean isOwnOrigin(Uri origin) {
        // The host and scheme are compared without regard to case, while path and port are not
        // compared, so a page and an origin that differ only in letter case or path still match.
        Uri page = Uri.parse(url);
        return origin != null && page.getHost() != null && page.getScheme() != null
                && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getScheme().equalsIgnoreCase(origin.getScheme());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is dropped when it belongs to another request, when nothing is pending, or on
        // devices older than Android 5.0, where no PermissionRequest could have been stored.
        if (requestCode != REQUEST_CAMERA || mPendingRequest == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // An empty results array, which the system gives when the dialog is interrupted, counts as
        // a refusal.
        answerPending(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void answerPending(boolean granted) {
        PermissionRequest request = (PermissionRequest) mPendingRequest;
        // Cleared before answering, so the same request is never answered twice.
        mPendingRequest = null;
        if (granted) {
            request.grant(request.getResources());
        } else {
            request.deny();
            ToastUtil.show("请允许使用相机后再进行认证");
        }
    }

    /** Leaves the page and tells the contract screen to look up the verification result. */
    private void closePage() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        EventBus.getDefault().post(new H5EventBusBean(true));
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Back first walks the page's own history; only when none is left does the screen close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closePage();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and taken out of its parent before destroy, because destroy
        // expects the view to be out of the hierarchy already; all of this runs before
        // super.onDestroy.
        webView.stopLoading();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
