/*
 * Settings screen: each row's click goes through onViewClicked to one handler. The cache label
 * shows the summed byte size of the internal and external cache folders, measured at start and
 * again after clearing. The update check asks the server for its latest version and compares its
 * numeric code with the installed one. Only when the server's code is larger does it offer a
 * dialog that downloads the APK into app storage under a progress bar and passes the file to
 * AppUtils.installApp. logout is static, so ResetPwdActivity can end the session the same way
 * after a password change.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.VersionBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.fragment.user.ResetUserFragment;
import dallavel.lizhen.com.dallavel.utils.AppUtils;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import okhttp3.Call;

/**
 * 设置 (opened from the settings icon of the "my" tab): change the own password, reset another
 * account's password, clear the cache, check for a new version and log out.
 */
public class SetsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int layoutRes() {
        return R.layout.activity_sets;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(mTvTitle, "设置");
        // An unreadable version name gives just "V", since getVersionName returns "".
        ViewUtil.setText(mTvVersion, "V" + getVersionName());
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // This runs in handleLogic, after initViews, so the cache-size text view is already bound.
        showCacheSize();
    }

    @OnClick({R.id.ll_modify_pwd, R.id.ll_reset_user, R.id.ll_clear_cache, R.id.ll_version, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_pwd:
                modifyPwd();
                break;
            case R.id.ll_reset_user:
                resetUser();
                break;
            case R.id.ll_clear_cache:
                clearCache();
                break;
            case R.id.ll_version:
                checkUpdate();
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ password

    /** The own password: the reset page gets the logged-in account, as the login screen does. */
    private void modifyPwd() {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        // The account is read from the stored login user, so the reset page opens with it filled
        // in and locked.
        intent.putExtra("account", Utils.getLoginUser().getBody().getAccount());
        startActivity(intent);
    }

    /** Another account's password, through the reset-user page shown in ShowActivity. */
    private void resetUser() {
        Intent intent = new Intent(this, ShowActivity.class);
        // ShowActivity reads the class from this extra and creates the fragment itself. No
        // arguments bundle is passed, so the fragment gets null arguments.
        intent.putExtra(ShowActivity.EXTRA_FRAGMENT, ResetUserFragment.class);
        startActivity(intent);
    }

    // ------------------------------------------------------------------ cache

    private void showCacheSize() {
        // Either folder may be null, for example with no external storage, and getDirSize counts
        // null as 0. For example, 1200 bytes internal plus no external folder gives 1200, which
        // Utils.getFileSize formats.
        long size = getDirSize(getCacheDir()) + getDirSize(getExternalCacheDir());
        ViewUtil.setText(mTvCacheSize, Utils.getFileSize(size));
    }

    /**
     * Empties the internal and external cache folders (Glide's disk cache lives there too) and
     * drops Glide's memory cache.
     */
    private void clearCache() {
        // The memory cache is dropped here on the main thread, as Glide requires for clearMemory.
        Glide.get(this).clearMemory();
        deleteContent(getCacheDir());
        deleteContent(getExternalCacheDir());
        // The folders are measured again after deleting, so the label shows what is left: normally
        // 0, or more if some file could not be removed.
        showCacheSize();
        ToastUtil.show("缓存已清除");
    }

    /**
     * Adds up file lengths recursively. A missing path counts as 0, and a folder whose listFiles
     * returns null adds nothing. For example, a folder holding a 10-byte file and a subfolder with
     * a 5-byte file gives 15.
     */
    private static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /** Deletes everything inside dir but keeps dir itself. */
    private static void deleteContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied first because File.delete cannot remove a non-empty directory. A
            // failed delete is ignored and the loop goes on.
            if (child.isDirectory()) {
                deleteContent(child);
            }
            child.delete();
        }
    }

    // ------------------------------------------------------------------ version

    private String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Returns "" instead of null, so the caller's "V" + name never reads "Vnull".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void checkUpdate() {
        addSubscription(RetrofitUtil.getInstance().checkUpdate(new ProgressSubscriber<>(new SubscriberOnNextListener<VersionBean>() {
            @Override
            public void onNext(VersionBean bean) {
                // A failed reply and a reply without a body both end here, with the server's
                // message.
                if (bean.isSuccess() && bean.getBody() != null) {
                    compareVersion(bean);
                } else {
                    ToastUtil.show("请求失败, " + bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this)));
    }

    /** A server version code above the installed one offers the download; otherwise a toast. */
    private void compareVersion(VersionBean bean) {
        long newCode;
        try {
            // A missing or non-numeric code is treated as 0, because Long.parseLong throws
            // NumberFormatException for both. The check below then reports "up to date" for any
            // installed code of 0 or more.
            newCode = Long.parseLong(bean.getBody().getVersionCode());
        } catch (NumberFormatException e) {
            newCode = 0;
        }
        // For example, a server code "12" against an installed 12 counts as up to date, while "13"
        // opens the dialog.
        if (newCode <= Utils.getVersionCode(this)) {
            ToastUtil.show("当前已是最新版本");
            return;
        }
        String desc = bean.getBody().getDescribe();
        // The server writes line breaks as the two characters "\n".
        desc = TextUtils.isEmpty(desc) ? "有新版本可以更新" : desc.replace("\\n", "\n");
        // Captured for the button lambda; it is checked for emptiness only when the button is
        // pressed.
        final String url = bean.getBody().getUrl();
        new AlertDialog.Builder(this)
                .setTitle("发现新版本(" + bean.getBody().getVersionName() + ")")
                .setMessage(desc)
                .setPositiveButton("立即更新", (dialog, which) -> downloadApk(url))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void downloadApk(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("下载地址为空");
            return;
        }
        // Uses the app's download folder on external storage, or the internal files folder when
        // getExternalFilesDir returns null.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        // The dialog cannot be cancelled, so it stays until one of the callbacks below dismisses
        // it on success or failure.
        dialog.setCancelable(false);
        dialog.show();
        // The file name comes from FileUtil.getFileName with the ".apk" suffix.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir.getAbsolutePath(), FileUtil.getFileName(".apk")) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction from 0 to 1. For example, 0.425 becomes 42 on the 0 to
                // 100 bar.
                dialog.setProgress((int) (100 * progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                ToastUtil.show("下载失败, " + e.getMessage());
            }

            @Override
            public void onResponse(File file, int id) {
                dialog.dismiss();
                AppUtils.installApp(file);
            }
        });
    }

    // ------------------------------------------------------------------ logout

    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定退出登录吗?")
                .setPositiveButton("确定", (dialog, which) -> logout(SetsActivity.this))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Ends the session: forgets the stored login reply, token and user id, stops the location
     * upload, and opens the login screen in a fresh task so nothing of the session stays below it.
     */
    public static void logout(Activity activity) {
        // The stored session values are cleared before the login screen starts, so it finds no
        // saved login.
        SpUtils.clear("userlogin");
        SpUtils.putString("token", "");
        SpUtils.putLong("userId", 0);
        Context app = activity.getApplicationContext();
        Utils.closeAutoUpload(app);
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, including
        // this one and the screens under it. finish still ends the passed activity in any case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
