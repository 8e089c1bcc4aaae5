package dallavel.lizhen.com.dallavel;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import dallavel.lizhen.com.dallavel.ui.activity.LoginActivity;
import dallavel.lizhen.com.dallavel.ui.activity.SplashNewActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SmokeTest extends AppTest {

    @Test
    public void splashOpensLogin() {
        ActivityController<SplashNewActivity> c = Robolectric.buildActivity(SplashNewActivity.class).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        final Intent[] next = new Intent[1];
        waitUntil("next screen", () -> (next[0] = shadowOf(c.get()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
