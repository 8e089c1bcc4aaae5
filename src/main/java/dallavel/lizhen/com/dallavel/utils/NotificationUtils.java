/*
 * Posts high-priority reminders that open the face recognition screen when tapped, using
 * MyApplication's context. On Android 8 and later the channel is created before every post.
 * Creating a channel again with the same id does not reset the settings the user chose for it.
 * Each attendance id maps to one notification id and one PendingIntent request code. Reminders for
 * different checks therefore coexist, while a new reminder for the same check replaces the old
 * one.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.ui.clock.FaceRecognitionActivity;

/**
 * The attendance spot-check reminder notification.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "attendance";
    private static final String CHANNEL_NAME = "考勤提醒";

    private NotificationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Whether the user lets this app post notifications. */
    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(MyApplication.getContext()).areNotificationsEnabled();
    }

    /**
     * Posts the reminder for one spot check. Tapping it opens the face check screen with the
     * attendance id as extra "param1"; a newer reminder for the same id replaces the older one.
     */
    public static void sendNotification(String attendanceId, String title, String content) {
        Context context = MyApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // The hash serves as both the notification id and the request code, and a null id uses 0.
        // Two ids with the same hash share one slot.
        int notifyId = attendanceId == null ? 0 : attendanceId.hashCode();

        Intent intent = new Intent(context, FaceRecognitionActivity.class);
        intent.putExtra("param1", attendanceId);
        // NEW_TASK lets the activity be started from outside an activity. CLEAR_TOP brings an
        // existing face check screen forward by removing the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT makes a repeated reminder for the same id carry the new extras.
        // IMMUTABLE, available from Android 6, stops the intent from being changed by whoever
        // fires it.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(title)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(notifyId, builder.build());
    }
}
