/*
 * Runs a self-rescheduling Runnable on a main-thread Handler: each run may start one attendance
 * request, then posts itself again after the current interval. onStartCommand sets the interval
 * and restarts the chain, and onDestroy removes it. Because of this, at most one run is pending at
 * any time.
 */
package dallavel.lizhen.com.dallavel.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * The attendance spot-check watch. MainActivity starts it, when the server's config enables it,
 * with the heartbeat interval as the long extra "param1" (milliseconds). Every heartbeat it asks the
 * server for the user's next spot check (NetWorkManager.startAttendanceTask); when the server has
 * a new one, that task posts the "考勤抽查提醒" notification (NotificationUtils), which opens the
 * face check. The first check runs at once. The watch ends when the service is destroyed.
 */
public class AttendanceService extends Service {

    public static final String EXTRA_HEART_BEAT = "param1";
    /** Used when the extra is missing or not positive. */
    private static final long DEFAULT_HEART_BEAT_MILLIS = 60 * 1000;

    /**
     * Bound to the main looper, so every run of mCheckTask happens on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mIntervalMillis = DEFAULT_HEART_BEAT_MILLIS;

    private final Runnable mCheckTask = new Runnable() {
        @Override
        public void run() {
            // Nobody logged in (e.g. after logout): nothing to ask for this time.
            if (Utils.getUserId() != 0) {
                NetWorkManager.getInstance().startAttendanceTask();
            }
            // Rescheduled even when nobody is logged in, so the checks resume by themselves after
            // the next login.
            mHandler.postDelayed(this, mIntervalMillis);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Example: a sticky restart passes a null intent, so heartBeat is 0 and the default of
        // 60,000 ms is used. An extra of 30000 gives a check every 30 s.
        long heartBeat = intent == null ? 0 : intent.getLongExtra(EXTRA_HEART_BEAT, 0);
        if (heartBeat <= 0) {
            heartBeat = DEFAULT_HEART_BEAT_MILLIS;
        }
        mIntervalMillis = heartBeat;
        // A new start (a new heartbeat) restarts the schedule rather than adding a second one.
        mHandler.removeCallbacks(mCheckTask);
        mHandler.post(mCheckTask);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheckTask);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
