/*
 * Walks the app's launch path in one Robolectric run: the splash screen, then the login screen
 * built from the intent the splash started, then the main screen built from the intent the login
 * started. Each step waits through AppTest.waitUntil for the next started activity, so the screens
 * are linked only by their intents and never by shared fields. At every stage show prints the
 * window's visible texts and writes a PNG of it, one file per activity class, replaced on each
 * run.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.ui.activity.LoginActivity;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.SplashNewActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app as a user starts it, against the backend
 * replacement — the launcher, the login with a seeded account, the main screen — and prints what
 * each screen shows; screenshots go to target/screens. Not part of the test run (its name doesn't
 * end in Test): mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        show("启动页", splash);
        // the splash checks for an update after a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Throws after fifteen seconds of real waiting if the splash has started no other screen.
        Intent next = nextStarted(splash);

        // The account and password are read from the system properties account and password, with
        // A1001 and 123456 used when they are not set.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(System.getProperty("account", "A1001"));
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(System.getProperty("password", "123456"));
        show("登录", login);
        // The click goes straight through performClick, not AppTest.tap, so nothing checks that
        // the button is shown or laid out.
        login.findViewById(R.id.bt_splash_login).performClick();
        next = nextStarted(login);

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen counts as loaded once the backend has recorded a POST to msgs/count.
        // Each of the twenty rounds after it idles the main looper once and returns at once
        // because its condition is true, so replies posted meanwhile are delivered and there is no
        // sleep between rounds.
        waitUntil("the main screen's data", () -> server.requests().contains("POST msgs/count"));
        for (int i = 0; i < 20; i++) {
            waitUntil("idle", () -> true);
        }
        show("主页", main);
    }

    /**
     * The one-element array lets the lambda keep the intent it popped, because
     * getNextStartedActivity removes it from the queue and a second call would give the following
     * one or null.
     */
    private static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void show(String title, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("=== " + title + " (" + activity.getClass().getSimpleName() + ")");
        for (String t : texts) {
            System.out.println("    " + t);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // A window that has not been laid out has a width or height of 0, which createBitmap
        // rejects; the floor of 1 pixel gives a blank image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity class, so a second screenshot of the same class
        // replaces the first.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    (screenshot: " + png.getPath() + ")");
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all its children, so text inside a
        // hidden container is not printed even if the children are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their labels and typed text, the password
        // included, are listed too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        // The walk is depth-first in child order, so texts follow the view hierarchy rather than
        // their position on screen.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
