/*
 * Drives LoginActivity against the test server and checks toasts, the next activity started, the
 * stored login user and the server's request log. logIn fills both fields and clicks the button.
 * Replies arrive asynchronously, so results are read through waitUntil, and waitForNext keeps the
 * first non-null intent that was started. The password change test builds ResetPwdActivity from
 * that intent and then logs in again on the same screen, so it moves tapClock past the button's
 * 2-second guard first.
 */
package dallavel.lizhen.com.dallavel;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dallavel.lizhen.com.dallavel.ui.activity.LoginActivity;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ResetPwdActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in: empty field, wrong password, right password, and the account due a password
 * change (A1003, used by no other test since its password changes here).
 */
public class LoginTest extends AppTest {

    /** The clock of the login button's 2-second double-tap guard. */
    @Rule
    public final TapClock tapClock = new TapClock();

    private static LoginActivity loginScreen() {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // be filled.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.bt_splash_login).performClick();
    }

    private static long loginRequests() {
        // Login requests are matched by suffix whatever their method, and the whole run's log is
        // counted, so tests compare before and after rather than with zero.
        return server.requests().stream().filter(r -> r.endsWith(" user/userlogin")).count();
    }

    @Test
    public void emptyPasswordWarnsAndSendsNothing() {
        LoginActivity login = loginScreen();
        long before = loginRequests();

        logIn(login, "A1005", "");

        assertEquals(login.getString(R.string.warn_login_msg), ShadowToast.getTextOfLatestToast());
        // An empty password is refused on the device, so the count of login requests is the same
        // as before the click.
        assertEquals(before, loginRequests());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = loginScreen();

        logIn(login, "A1005", "000000");

        waitUntil("the server's answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A refused login leaves no stored user.
        assertNull(Utils.getLoginUser());
    }

    @Test
    public void rightPasswordStoresUserAndOpensMain() {
        LoginActivity login = loginScreen();

        logIn(login, "A1005", "123456");

        Intent next = waitForNext(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1005", Utils.getLoginUser().getBody().getAccount());
        assertEquals("陈静", Utils.getLoginUser().getBody().getName());
        // A successful login finishes the login screen as MainActivity opens.
        assertTrue(login.isFinishing());
    }

    @Test
    public void dueChangeResetsPasswordThenLogsInWithIt() {
        LoginActivity login = loginScreen();

        logIn(login, "A1003", "888888");

        Intent toReset = waitForNext(login);
        assertEquals(ResetPwdActivity.class.getName(), toReset.getComponent().getClassName());
        assertEquals("A1003", toReset.getStringExtra("account"));
        assertEquals("首次登录请修改密码", ShadowToast.getTextOfLatestToast());
        // For an account that must change its password, the login screen stays open so the user
        // can come back to it.
        assertFalse(login.isFinishing());

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, toReset).setup().get();
        EditText account = reset.findViewById(R.id.et_account);
        assertEquals("A1003", account.getText().toString());
        // The account comes from the intent and is locked, so only the passwords can be edited.
        assertFalse(account.isEnabled());
        ((EditText) reset.findViewById(R.id.et_old_pwd)).setText("888888");
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("a13579");
        ((EditText) reset.findViewById(R.id.et_confirm_pwd)).setText("a13579");
        reset.findViewById(R.id.bt_commit).performClick();

        // A successful change finishes the reset screen after the server replies.
        waitUntil("the password change", reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reset).getNextStartedActivity()); // it closes onto the login screen
        assertEquals("a13579", server.store().passwordOf("A1003"));
        // The store now holds the new password and has cleared the flag that forced the change.
        assertFalse(server.store().mustChangePassword("A1003"));

        // Back on the login screen, a while later, with the new password.
        tapClock.pass(2);
        // Without the tapClock.pass(2) just before, this second click would fall inside the guard
        // window of the first one and be ignored.
        logIn(login, "A1003", "a13579");

        Intent toMain = waitForNext(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("A1003", Utils.getLoginUser().getBody().getAccount());
    }

    private static Intent waitForNext(LoginActivity login) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in an
        // array cell on the very poll that found it.
        waitUntil("the next screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }
}
