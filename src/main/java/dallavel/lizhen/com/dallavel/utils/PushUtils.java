/*
 * Offers one static push-setup entry point on a class that can't be instantiated. The method body
 * is empty, so calling it has no effect and it can be called any number of times.
 */
package dallavel.lizhen.com.dallavel.utils;

/**
 * Push-message setup (the Xiaomi push registration). No push SDK is available here, so this is a
 * plain local no-op: it registers nothing and records nothing. Notices still reach the user
 * through the notice list and the attendance reminders (AttendanceService).
 */
public class PushUtils {

    private PushUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Called from MainActivity once the permissions are granted; does nothing (see above). */
    public static void initMiPush() {
    }
}
