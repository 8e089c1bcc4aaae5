/*
 * Collects an account, the old password and the new password twice, checks them in a fixed order,
 * and posts them as a three-key map through RetrofitUtil.resetPwd. BaseActivity calls the steps in
 * order. getIntentData stores the account before initViews decides whether the account field can
 * be edited. handleLogic then connects the throttled commit button to resetPwd. Only a reply code
 * of "0" reaches onResetSuccess, which logs out or closes the page depending on whether a login
 * user is stored.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ResetPwdBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 修改密码: the account (extra "account"), the old password and the new one twice, sent to
 * user/updateUser. Opened by the login screen when the server asks for a new password (code "2")
 * and by the settings screen. On success the user has to log in again with the new password:
 * from the login screen this page just closes; from a logged-in session the session is ended and
 * the login screen opens.
 */
public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.bt_commit)
    Button mBtCommit;

    /**
     * Account passed in by the caller. It is null or empty when the intent has no "account" extra,
     * and then the field stays editable.
     */
    private String account;

    @Override
    protected int layoutRes() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void getIntentData(Intent intent) {
        account = intent.getStringExtra("account");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(mTvTitle, "修改密码");
        // A known account is shown but cannot be changed; without one the user types it.
        if (!TextUtils.isEmpty(account)) {
            ViewUtil.setText(mEtAccount, account);
            mEtAccount.setEnabled(false);
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // Only the first tap in any 2-second window sends a request.
        RxView.clicks(mBtCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(i -> resetPwd());
    }

    private void resetPwd() {
        // Each field is read with "" as the fallback, so the checks below need only
        // TextUtils.isEmpty and never see null.
        String name = ViewUtil.getText(mEtAccount, "");
        String oldPwd = ViewUtil.getText(mEtOldPwd, "");
        String newPwd = ViewUtil.getText(mEtNewPwd, "");
        String confirmPwd = ViewUtil.getText(mEtConfirmPwd, "");
        // The checks run top to bottom and stop at the first failure, so one tap shows at most one
        // toast. For example, new "abc" with confirm "abd" stops at the mismatch, before the
        // old-password comparison runs.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show("请再次输入新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show("两次输入的新密码不一致");
            return;
        }
        // This runs only after the two new entries agree, so it rejects a new password that equals
        // the old one.
        if (newPwd.equals(oldPwd)) {
            ToastUtil.show("新密码不能与原密码相同");
            return;
        }
        Utils.hideInputMethod(mBtCommit);

        // The old password goes under "password" and the new one under "newpassword". When an
        // account extra was given, the locked field still holds it, so that account is the one
        // sent.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("account", name);
        map.put("password", oldPwd);
        map.put("newpassword", newPwd);
        // ProgressSubscriber gets this activity as its context, and the request is registered with
        // the activity through addSubscription.
        addSubscription(RetrofitUtil.getInstance().resetPwd(new ProgressSubscriber<>(new SubscriberOnNextListener<ResetPwdBean>() {
            @Override
            public void onNext(ResetPwdBean bean) {
                // The server's message is shown whatever the code, as the login screen does.
                Utils.showToast(bean.getMsg());
                // Any other code leaves the page open with the entries kept, so the user can
                // correct them and tap again.
                if ("0".equals(bean.getCode())) {
                    onResetSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), map));
    }

    /**
     * The old password no longer works, so whoever is logged in is logged out; when nobody is
     * (the page came from the login screen), closing it goes back to that screen.
     */
    private void onResetSuccess() {
        if (Utils.getLoginUser() != null) {
            SetsActivity.logout(this);
        } else {
            finish();
        }
    }
}
