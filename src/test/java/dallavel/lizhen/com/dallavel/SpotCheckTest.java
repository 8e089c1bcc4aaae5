/*
 * Attendance spot-check tests. watch logs in, lets the main screen start the attendance service,
 * and then builds and starts that service by hand. The service posts a notification, and
 * openFromNotification launches the face-check screen from it and clears it. From there a test
 * either runs the face check or delays via 下班. The resulting Store.SpotCheck entries are read live
 * from the server's store.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import dallavel.lizhen.com.dallavel.service.AttendanceService;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.clock.FaceRecognitionActivity;
import dallavel.lizhen.com.dallavel.ui.clock.PersonAuthActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attendance spot check, from its notification to the face check or a delay. */
public class SpotCheckTest extends AttendanceSteps {

    /** A1001's check 501 is due. */
    @Test
    public void faceCheckFromTheNotificationMarksTheCheckDone() {
        watch("A1001");
        FaceRecognitionActivity face = openFromNotification();
        tap(face.findViewById(R.id.bt_work));
        PersonAuthActivity auth = follow(face, PersonAuthActivity.class);
        tap(auth.findViewById(R.id.btn_begin));

        // check returns the live store object, so waiting on its checked field sees the server's
        // change.
        Store.SpotCheck check = check(501);
        waitUntil("the check to be passed", () -> check.checked);
        // The uploaded face photo is stored under a files/ path on the server.
        assertTrue(check.imgUrl, check.imgUrl.contains("files/"));
        // The location sent with the check is expected to equal LAT from the shared attendance
        // steps, within 1e-6.
        assertEquals(LAT, check.dimensionality, 1e-6);
        waitUntil("the face check to close", auth::isFinishing);
    }

    /** A1005's check 502 (16:00) may be put off once. */
    @Test
    public void delayIsRefusedPastMaxDelayTimes() {
        watch("A1005");
        delay(openFromNotification());
        waitUntil("the delay", () -> "延迟认证成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The first delay choice adds ten minutes, so a 16:00 check moves to 16:10.
        assertEquals("16:10", check(502).time);

        // the next heartbeat brings the check's new time as a new notification
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        delay(openFromNotification());
        waitUntil("the refusal", () -> "已达到最大延迟次数(1次), 请立即认证".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second delay leaves the counter at its maximum of 1.
        assertEquals(1, check(502).delayTimes);
    }

    /** The spot-check watch the main screen starts for the user. */
    private static void watch(String account) {
        storeLogin(account, "123456");
        // The main screen starts the attendance service, but Robolectric only records started
        // services and does not run them.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] started = new Intent[1];
        waitUntil("the spot-check watch", () -> {
            // This drains the recorded started services until one names AttendanceService;
            // services of other kinds are consumed and dropped.
            for (Intent i; started[0] == null && (i = shadowOf(app()).getNextStartedService()) != null; ) {
                started[0] = i.getComponent().getClassName().equals(AttendanceService.class.getName()) ? i : null;
            }
            return started[0] != null;
        });
        // The test creates and starts the recorded service itself with its intent; startCommand
        // takes flags 0 and start id 1.
        Robolectric.buildService(AttendanceService.class, started[0]).create().startCommand(0, 1);
    }

    /** Taps the newest spot-check notification (and clears it). */
    private static FaceRecognitionActivity openFromNotification() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the spot-check notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("考勤抽查提醒", shadowOf(n).getContentTitle().toString());
        // The notification's pending intent is unwrapped to the intent it would start.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // Clearing all notifications makes the next wait see only a newly posted one, such as the
        // rescheduled check.
        nm.cancelAll();
        return Robolectric.buildActivity(FaceRecognitionActivity.class, open).setup().get();
    }

    /** 下班 on the check screen: put it off by the first choice, 10 minutes. */
    private static void delay(FaceRecognitionActivity face) {
        tap(face.findViewById(R.id.bt_off_duty));
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // A click on list position 0 picks the first delay choice.
        choices.getListView().performItemClick(null, 0, 0);
    }

    private static Store.SpotCheck check(int id) {
        // A linear search by id; an absent id fails the test rather than returning null.
        for (Store.SpotCheck c : server.store().spotChecks) {
            if (c.id == id) {
                return c;
            }
        }
        throw new AssertionError("no check " + id);
    }
}
