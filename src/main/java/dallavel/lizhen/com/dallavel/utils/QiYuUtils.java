/*
 * Routes the app's calls to the QiYu Unicorn SDK through static methods. init registers the SDK
 * with the key constant. startChat opens the SDK's service screen with a title and a source label.
 * setUserInfo has an empty body.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.Unicorn;

/**
 * The QiYu customer-service chat: set up once from MyApplication, opened from the floating chat
 * button. The app key is a placeholder to be replaced by the real one.
 */
public class QiYuUtils {

    private static final String QIYU_APP_KEY = "YOUR_QIYU_APPKEY";

    private QiYuUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        Unicorn.init(context, QIYU_APP_KEY);
    }

    /**
     * Opens the chat screen.
     *
     * @param title  title of the chat screen
     * @param source where the user came from, shown to the service staff
     */
    public static void startChat(Context context, String title, String source) {
        Unicorn.openServiceActivity(context, title, source);
    }

    /**
     * Called once the user is logged in, so that the service staff would see who is asking. The
     * QiYu stand-in has no user-info call, so nothing is handed over here.
     */
    public static void setUserInfo() {
    }
}
