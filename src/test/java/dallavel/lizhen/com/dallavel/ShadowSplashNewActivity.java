/*
 * A Robolectric shadow for the splash activity that replaces its static initialiser, so the class
 * can load on the test host.
 */
package dallavel.lizhen.com.dallavel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import dallavel.lizhen.com.dallavel.ui.activity.SplashNewActivity;

/**
 * The host (Robolectric) can't load the launcher's native library "native-lib", which isn't in the
 * repository and whose only method, stringFromJNI, nothing calls: the class initialises without it.
 */
@Implements(SplashNewActivity.class)
public class ShadowSplashNewActivity extends ShadowActivity {

    /**
     * An empty __staticInitializer__ implementation makes Robolectric skip the shadowed class's
     * static block entirely.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
