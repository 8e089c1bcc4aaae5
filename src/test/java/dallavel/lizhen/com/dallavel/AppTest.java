/*
 * Gives every app test one shared backend and helpers that drive the UI the way a user does. Test
 * methods combine waitUntil, which pumps the paused main looper until a condition holds, with tap,
 * opened, follow and row to move from screen to screen. storeLogin places a logged-in user in the
 * app's storage without going through the login screen.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import dallavel.lizhen.com.dallavel.adapter.HomeAdapter;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend replacement runs once per JVM on a free loopback port, and
 * the app's server setting points at it before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    /**
     * Static and created once, so every test in the JVM works on one store; a test that changes it
     * must undo its changes, as AttendanceSteps does.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Later test classes find the server already set and keep the same server and the same
        // property values.
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("dallavel.server", server.baseUrl());
            System.setProperty("dallavel.h5", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /**
     * The tap guards start each test fresh. ButterKnife's is switched on again by a post on the tapped
     * view; a screen that an earlier test left before that post ran would keep every bound button deaf.
     * AntiShake remembers the last tap's time, and Robolectric's clock starts again each test.
     */
    @Before
    public void rearmClickGuards() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null stands in for the instance; setting it to true lets the
        // next bound click through.
        enabled.setBoolean(null, true);
        AntiShake.check(this);
    }

    /**
     * Runs the main looper until the condition holds, while replies arrive from the server; a
     * condition that fails on a view or value not there yet is asked again.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The fifteen-second limit is measured on the real clock, not Robolectric's, so it bounds
        // the real time spent waiting for server replies however far the looper's clock has moved.
        long end = System.nanoTime() + 15_000_000_000L;
        Throwable notYet = null;
        while (System.nanoTime() < end) {
            // In paused looper mode nothing posted to the main thread runs until idle is called,
            // so this is what delivers replies posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError | RuntimeException e) {
                // The last failure is kept so the timeout error can show why the condition was
                // still false; an Error other than AssertionError is not caught and ends the wait
                // at once.
                notYet = e;
            }
            // The 20 ms sleep between polls gives background work time to post its reply; an
            // interrupt is set again on the thread and the polling carries on.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what, notYet);
    }

    /**
     * Taps a view as a user would: fails unless it is shown and laid out with a non-zero size,
     * then clicks it and runs the main looper.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no view to tap", view);
        // A view without an id is named by its toString in the failure messages.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        // Runs what the click posted to the main thread before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen the app opens (once its calls have answered), created and shown as the system would
     * start it from its intent.
     */
    protected static <T extends Activity> T opened(Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " opened", () -> {
            // Intents are popped off the application's queue until one names the wanted class;
            // intents for other classes are removed along the way and are not seen by a later call
            // here.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the caller uses them.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The next screen the activity started, which must be of that type, built and shown. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Only the first intent started is taken; if the activity started another screen before
        // this one, the class check below fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no " + type.getSimpleName() + " started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Opens the main screen and taps one of its home tiles (home_page_title_arr order). */
    protected static void tapHomeTile(int position) {
        // A fresh MainActivity is built on each call, so the tiles belong to a new screen and not
        // to one the test already holds.
        RecyclerView tiles = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recycler);
        // Eight tiles are expected; any other count keeps the wait going until it times out.
        waitUntil("the home tiles", () -> tiles.getAdapter().getItemCount() == 8);
        tap(row(settled(tiles), position));
    }

    /**
     * The home tiles once the approvals badge has come (proc/waitProcess, asked on every start of the home tab):
     * its reply rebinds every tile, and a tile's view taken before it may stand for another tile after it.
     */
    protected static RecyclerView settled(RecyclerView tiles) {
        // Item 6 is taken as the approvals tile; its count stays null until the badge reply has
        // been bound.
        waitUntil("the approvals badge", () -> ((HomeAdapter) tiles.getAdapter()).getData().get(6).getCount() != null);
        return tiles;
    }

    /** The list's row at that position once the list has it (not its empty view), scrolled into view as a user would. */
    protected static View row(RecyclerView list, int position) {
        // A child alone could be the adapter's empty view, so for a BaseQuickAdapter the data must
        // also reach past the position; position 2, for example, needs at least 3 items.
        waitUntil("row " + position, () -> list.getChildCount() > 0 && (!(list.getAdapter() instanceof BaseQuickAdapter)
                || ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position));
        // Row views exist only for laid-out positions, so the list is scrolled first and then
        // waited on until the holder for that position appears.
        list.scrollToPosition(position);
        waitUntil("row " + position + " shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in at the server and keeps the reply the way LoginActivity does after a successful login. */
    protected static void storeLogin(String account, String password) {
        Request login = new Request.Builder().url(server.baseUrl() + "user/userlogin")
                .post(new FormBody.Builder().add("loginName", account).add("password", password).build())
                .build();
        try (Response r = new OkHttpClient().newCall(login).execute()) {
            LoginBean bean = JsonUtils.fromJson(r.body().string(), LoginBean.class);
            // Code "0" is the success this requires; any other reply fails the test here.
            assertEquals("0", bean.getCode());
            // The login name used is put into the body before saving, so the stored user carries
            // it.
            bean.getBody().setAccount(account);
            Utils.saveUserInfo(bean.getBody());
            // The whole reply, account included, is stored as JSON under the userlogin key in the
            // userlogin preferences.
            SpUtils.putString("userlogin", "userlogin", JsonUtils.toJson(bean));
        } catch (IOException e) {
            // A failure to reach the backend becomes a test failure, so callers need not handle a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
