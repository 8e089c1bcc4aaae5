/*
 * Builds intents that hand control to system screens, always from the application context, which
 * is why each adds FLAG_ACTIVITY_NEW_TASK: starting an activity from a non-activity context needs
 * it.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Handing over to the system: installing a downloaded update, the app's settings page.
 */
public class AppUtils {

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Opens the system installer for the downloaded apk. */
    public static void installApp(File apk) {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The apk goes through FileProviderUtil, so from Android 7 on the installer gets a content
        // uri and needs the read grant added below to open it.
        intent.setDataAndType(FileProviderUtil.getUriForFile(context, apk),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Opens the system page of this app (permissions, notifications). */
    public static void launchAppDetailsSettings() {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: uri picks which app's details page opens.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
