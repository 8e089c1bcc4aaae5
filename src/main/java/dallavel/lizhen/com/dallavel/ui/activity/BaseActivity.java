/*
 * Thin layer of shortcuts over BaseHaveToolActivity: the login id from Utils, starting a screen by
 * its class, and changing the window's alpha through its layout params.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.view.WindowManager;

import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Base of most of the app's screens: BaseHaveToolActivity's lifecycle, toolbar and request
 * handling, with the helpers these screens use.
 */
public abstract class BaseActivity extends BaseHaveToolActivity {

    /** The logged-in user's id, 0 when nobody is logged in. */
    protected int getLoginUserId() {
        return Utils.getUserId();
    }

    /** Opens another screen of the app. */
    protected void start(Class<?> activity) {
        // Started from this activity's context, so no new-task flag is needed.
        startActivity(new Intent(this, activity));
    }

    /**
     * Sets the alpha of this window, e.g. 0.8f to dim the screen behind a popup and 1f to bring
     * it back.
     */
    protected void initWindow(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // The changed params only take effect once they are set back on the window.
        getWindow().setAttributes(lp);
    }
}
