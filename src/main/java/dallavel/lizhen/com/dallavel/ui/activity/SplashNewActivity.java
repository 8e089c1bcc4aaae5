/*
 * Splash screen that waits one second, asks the server for the newest version, then either offers
 * an upgrade or moves on. The reply from checkUpdate goes to compareVersion. A newer server
 * version code stores the download URL in apkUrl and shows a dialog. Its update button leads
 * through the storage permission check to downloadApk, which reads apkUrl. Errors and up-to-date
 * apps open MainActivity when a stored user has an account and LoginActivity otherwise, and the
 * splash finishes.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.VersionBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.utils.AppUtils;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashNewActivity extends BaseActivity {

    /**
     * Empty until compareVersion finds a newer version; downloadApk refuses to start while it is
     * still empty.
     */
    private String apkUrl = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // The check starts one second after setup, on the calling thread's looper, so the splash
        // stays visible at least that long.
        new Handler().postDelayed(this::checkUpdate, 1000);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_splash_new;
    }

    private void checkUpdate() {
        // A failed request shows the error text and continues to the next screen, as if no update
        // were needed.
        addSubscription(RetrofitUtil.getInstance().checkUpdate(new OnnextSubscriber<>(new SubscriberOnNextListener<VersionBean>() {
            @Override
            public void onNext(VersionBean versionBean) {
                compareVersion(versionBean);
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.show(ex.getMessage());
                goNext();
            }
        })));
    }

    private void compareVersion(VersionBean versionBean) {
        XLog.i(versionBean);
        if (versionBean.isSuccess()) {
            // The code arrives as a string, and a non-numeric value makes Long.valueOf throw.
            // Example: server 12 against installed 11 offers the upgrade, while 11 or lower moves
            // on.
            long newVersionCode = Long.valueOf(versionBean.getBody().getVersionCode());
            boolean newVersion = newVersionCode > (long) Utils.getVersionCode(this);

            if (newVersion) {
                apkUrl = versionBean.getBody().getUrl();
                showTipDialog(this, versionBean);
            } else {
                if (isLogin()) {
                    start(MainActivity.class);
                } else {
                    start(LoginActivity.class);
                }
                finish();
            }
        } else {
            ToastUtil.show("请求失败, " + versionBean.getMsg());
            goNext();
        }
    }

    private void showTipDialog(Context context, VersionBean bean) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        View view = View.inflate(context, R.layout.dialog_upgrade, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvTitle.setText(getTitle(bean));
        tvContent.setText(getDescription(bean));
        view.findViewById(R.id.btn_update).setOnClickListener(v -> {
            dialog.dismiss();
            // The prompt is dismissed first so the download progress dialog is the only one shown.
            checkPermission();
        });
        // Closing ends the splash without opening Main or Login. Because the dialog is not
        // cancelable, back cannot dismiss it, so these two buttons are the only way out.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    private String getTitle(VersionBean bean) {
        return getString(R.string.upgrade_info) + "(" + bean.getBody().getVersionName() + ")";
    }

    /**
     * Empty text falls back to upgrade_tip; for example "fix\\nspeed" from the server becomes two
     * lines.
     */
    private String getDescription(VersionBean bean) {
        String desc = bean.getBody().getDescribe();
        if (TextUtils.isEmpty(desc)) {
            return getString(R.string.upgrade_tip);
        } else {
            // 将字符串的换行符替换为具体的换行控制符
            return desc.replace("\\n", "\n");
        }
    }

    private boolean isLogin() {
        LoginBean user = Utils.getLoginUser();
        // Counts as logged in only when a stored user has a non-empty account; a null user counts
        // as logged out.
        return user != null && !TextUtils.isEmpty(user.getBody().getAccount());
    }

    private void goNext() {
        if (isLogin()) {
            start(MainActivity.class);
        } else {
            start(LoginActivity.class);
        }
        finish();
    }

    /**
     * EasyPermissions calls this again once the request with code 101 is granted, so this code and
     * the one passed to requestPermissions must match for the download to start without a second
     * tap.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        boolean hasStoragePermission = EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            downloadApk();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.perm_storage), 101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void downloadApk() {
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtil.show(R.string.file_url_empty);
            return;
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.show();
        // The APK goes into the public Downloads directory under a name from FileUtil.getFileName
        // ending in .apk, which is why write permission is checked first.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        OkHttpUtils
                .get()//
                .url(apkUrl)//
                .build()//
                .execute(new FileCallBack(dir, FileUtil.getFileName(".apk"))//
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction from 0 to 1, scaled to the dialog's max of 100;
                        // 0.37 shows 37.
                        dialog.setProgress((int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The file is handed to AppUtils.installApp while the progress dialog
                        // stays up and the splash stays open.
                        AppUtils.installApp(response);
                    }
                });
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native String stringFromJNI();

    static {
        // Runs once when the class is first initialized; a missing library makes that fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
}
