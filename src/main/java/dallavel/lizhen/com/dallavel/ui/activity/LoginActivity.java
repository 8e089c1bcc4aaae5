/*
 * The login screen: a throttled button click reads the account and password fields. When both are
 * filled in, it sends them to RetrofitUtil's login call through a ProgressSubscriber, along with
 * the device id and a fixed device type. A response code of "0" with a body stores the user info
 * and the serialized response, opens MainActivity and finishes this screen. Code "2" opens
 * ResetPwdActivity with the account. The server message is toasted for every response.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.utils.DeviceUtils;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class LoginActivity extends BaseHaveToolActivity {


    @BindView(R.id.bt_splash_login)
    Button mBtSplashLogin;
    @BindView(R.id.et_login_name)
    EditText mEtName;
    @BindView(R.id.et_login_pwd)
    EditText mEtPwd;

    @Override
    protected int layoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // throttleFirst lets only the first click in each two-second window through, so rapid
        // repeated taps trigger a single login request instead of several.
        RxView.clicks(mBtSplashLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(i -> login());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * 登陆
     */
    private void login() {

        String account = ViewUtil.getText(mEtName, "");
        String pwd = ViewUtil.getText(mEtPwd, "");
        // With an empty account or password, a warning toast is shown and no request is made.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {

            ToastUtil.showToast(getString(R.string.warn_login_msg));

        } else {

            // Its length and value are logged just below.
            String id1 = DeviceUtils.getUniqueDeviceId();
            XLog.i("id1: " + id1.length() + "-" + id1);
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("loginName", account);
            map.put("password", pwd);
            map.put("model", id1);
            map.put("deviceType", "1");

            // The subscription is passed to addSubscription, and this activity is given to
            // ProgressSubscriber as its second argument.
            addSubscription(RetrofitUtil.getInstance().login(new ProgressSubscriber<>(new SubscriberOnNextListener<LoginBean>() {

                @Override
                public void onNext(LoginBean t) {

                    // Both checks must hold: a "0" code with a null body skips navigation, and
                    // only the message toast below runs.
                    if ("0".equals(t.getCode()) && t.getBody() != null) {
                        t.getBody().setAccount(account);
                        Utils.saveUserInfo(t.getBody());
                        // The whole response, not just its body, is serialized to JSON and stored
                        // through SpUtils.
                        SpUtils.putString("userlogin", "userlogin", JsonUtils.toJson(t));
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();
                    } else if ("2".equals(t.getCode())) {
                        // 重置密码
                        Intent intent = new Intent(LoginActivity.this, ResetPwdActivity.class);
                        intent.putExtra("account", account);
                        // Unlike the success branch, this screen stays open, so leaving
                        // ResetPwdActivity returns to the login form.
                        startActivity(intent);
                    }
                    // This runs for every response code, including success after finish() and
                    // codes other than "0" and "2", which otherwise get no handling.
                    Utils.showToast(t.getMsg());
                }

                @Override
                public void onError(Throwable e) {

                }
            }, this), map));

        }
    }

}
