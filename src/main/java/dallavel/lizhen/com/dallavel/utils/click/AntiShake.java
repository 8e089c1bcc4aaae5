/*
 * Keeps one shared record of the last accepted target and time, and check compares each tap
 * against it. Only accepted taps update the record, so repeated taps cannot keep extending the
 * one-second window.
 */
package dallavel.lizhen.com.dallavel.utils.click;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap on the same target (usually a view id) within one second of the
 * last accepted one counts as repeated.
 */
public class AntiShake {

    private static final long INTERVAL_MS = 1000;

    /**
     * Shared by all targets: tapping A, then B, then A again within a second accepts all three.
     */
    private static Object sLastTarget;
    private static long sLastTime;

    private AntiShake() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * True when this tap repeats the last one and should be ignored; false when it should be
     * handled (and it becomes the last one).
     */
    public static synchronized boolean check(Object target) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. Taps on one view at 0, 600 and 1100 ms: the
        // first is handled, the second dropped, and the third handled, because 1100 minus 0 is not
        // below 1000.
        if (target.equals(sLastTarget) && now - sLastTime < INTERVAL_MS) {
            return true;
        }
        sLastTarget = target;
        sLastTime = now;
        return false;
    }
}
