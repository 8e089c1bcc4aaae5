/*
 * Launcher tests: the splash screen waits, asks the server for the latest version, and then shows
 * an upgrade dialog or moves on. With no update, a stored login leads to the main screen and no
 * stored login leads to the login screen. Each test runs the splash past its delay and reads the
 * next started activity from the application's shadow. The upgrade test raises the server's
 * version, checks that the downloaded APK's bytes match the server's, and restores the version
 * afterwards.
 */
package dallavel.lizhen.com.dallavel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.LoginActivity;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.SplashNewActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: update check, then the upgrade dialog, the login screen or the main screen. */
public class StartTest extends AppTest {

    /**
     * The MIME type the install intent must carry for Android to treat the file as an APK.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /** Starts the splash screen and runs it past its one-second delay and the update check. */
    private static ActivityController<SplashNewActivity> startSplash() {
        ActivityController<SplashNewActivity> c = Robolectric.buildActivity(SplashNewActivity.class).setup();
        // Two seconds of main-looper time cover the splash's one-second delay with room to spare.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return c;
    }

    private static Intent nextActivity(Application app) {
        // A one-element array lets the lambda store the intent it polls.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen.
        waitUntil("next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void newerVersionShowsUpgradeDialogAndUpdateDownloadsAndInstalls() throws Exception {
        Store.Version seed = server.store().version();
        // Five above the seeded version code makes the server's version newer than the app's.
        server.setLatestVersion(seed.versionCode + 5, "2.3.0");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Writing the APK to the public downloads directory needs storage permission, so it is
            // granted up front.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            startSplash();
            waitUntil("upgrade dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本(2.3.0)", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("1. 修复已知问题\n2. 优化考勤打卡体验",
                    ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

            tap(dialog.findViewById(R.id.btn_update));

            Intent install = nextActivity(app);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals(APK_TYPE, install.getType());
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The install intent's data names the file; its last path segment is looked up in the
            // downloads directory.
            File apk = new File(downloads, install.getData().getLastPathSegment());
            assertTrue(apk.getName().endsWith(".apk"));
            // The file must match the server's APK byte for byte, which shows the download was
            // complete.
            assertArrayEquals(server.store().apk(), Files.readAllBytes(apk.toPath()));
            assertTrue(server.requests().contains("GET download/footmark-2.3.0.apk"));
        } finally {
            // Restoring the seeded version keeps later launcher tests on the no-update path.
            server.setLatestVersion(seed.versionCode, seed.versionName);
        }
    }

    @Test
    public void noUpdateAndNoUserOpensLogin() {
        ActivityController<SplashNewActivity> c = startSplash();
        Intent next = nextActivity(RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the next screen.
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void noUpdateAndStoredUserOpensMain() throws Exception {
        // A stored login is what sends the splash to the main screen instead of the login screen.
        storeLogin("A1005", "123456");
        ActivityController<SplashNewActivity> c = startSplash();
        Intent next = nextActivity(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen opens on the home tab, whose banner shows the server's pictures.
        waitUntil("home banner", () -> main.findViewById(R.id.ivPost) != null);
        assertTrue(main.findViewById(R.id.main_home_tab_title).isSelected());
        assertFalse(main.isFinishing());
    }
}
