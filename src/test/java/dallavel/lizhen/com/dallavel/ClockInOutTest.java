/*
 * Drives clocking in and out from the first home tile through the location screen. Clocking in
 * with a photo shows the day's greeting, which is saved and closed; the newest trace point of user
 * 1001, the JPEG behind its image URL and the started LocationService are then checked. Clocking
 * out goes through the success page and stops that service. With GPS off, or with no address, the
 * clock opens no camera and uploads nothing.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.service.LocationService;
import dallavel.lizhen.com.dallavel.ui.activity.HintSuccessActivity;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.clock.LocationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clocking in and out from the home tile 我的定位 with location and photo. */
public class ClockInOutTest extends AttendanceSteps {

    @Test
    public void clockInAndOutStorePhotoPointsAndRunTheTraceService() throws Exception {
        Store store = server.store();
        LocationActivity screen = follow(tapHomeTile("A1001", 0), LocationActivity.class);
        // Drains the services started so far, so the later getNextStartedService call returns the
        // one that clocking in starts.
        while (shadowOf(app()).getNextStartedService() != null) {
            // the main screen's own services
        }

        tapClock(screen.findViewById(R.id.bt_work));
        takePhoto(screen);
        // today's greeting instead of the success page: saved from its 保存, closed by its cross
        waitUntil("the greeting", () -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_pic) != null);
        Dialog greeting = ShadowDialog.getLatestDialog();
        // its picture shows at a size, whole within the greeting's window
        ImageView pic = greeting.findViewById(R.id.iv_pic);
        Rect shown = new Rect();
        // Waits for the drawable to become a TransitionDrawable and for the view to report a
        // visible rect; shown is filled by that call and read below.
        waitUntil("the greeting picture drawn", () -> pic.getDrawable() instanceof TransitionDrawable && pic.getGlobalVisibleRect(shown));
        assertTrue(pic.getWidth() + "x" + pic.getHeight(), pic.isShown() && pic.getWidth() > 200 && pic.getHeight() > 200);
        // Compares the view's size with its visible rect as strings, such as "600x800" against
        // "600x800"; any edge the window clips makes them differ.
        assertEquals("whole in the window", pic.getWidth() + "x" + pic.getHeight(), shown.width() + "x" + shown.height());
        tap(greeting.findViewById(R.id.tv_save));
        // The saved file is named after the id of today's greeting with workType 2, so the toast
        // must end with "/greeting<id>.png".
        String picture = "greeting" + store.greetings.stream().filter(g -> g.workType == 2 && g.date.equals(Store.today()))
                .findFirst().get().id + ".png";
        waitUntil("the greeting saved", () -> ShadowToast.getTextOfLatestToast().endsWith("/" + picture));
        tap(greeting.findViewById(R.id.iv_close));
        assertFalse(greeting.isShowing());
        List<Store.TracePoint> points = store.tracePoints(1001);
        // Takes the last point in the list as the one that clocking in just recorded.
        Store.TracePoint start = points.get(points.size() - 1);
        assertEquals(2, start.pathType);
        assertEquals(LAT, start.dimensionality, 1e-6);
        assertEquals(LNG, start.longitude, 1e-6);
        assertEquals(ADDRESS, start.address);
        // Keeps what follows "files/" in the image URL, which is the key the store holds the
        // upload under; a URL ending in "files/a.jpg" gives "a.jpg".
        String photo = start.imgUrl.substring(start.imgUrl.indexOf("files/") + "files/".length());
        byte[] jpeg = store.file(photo).data;
        // JPEG data starts with the bytes FF D8. Java bytes are signed, so each byte is masked
        // with 0xff first, which turns -1 into 255.
        assertTrue("a JPEG", (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());

        tapClock(screen.findViewById(R.id.bt_off_duty));
        takePhoto(screen);
        HintSuccessActivity off = waitForHint(screen);
        assertEquals("下班打卡成功", ((TextView) off.findViewById(R.id.tv_hint_title)).getText().toString());
        tap(off.findViewById(R.id.bt_ensure));
        assertTrue(off.isFinishing());
        points = store.tracePoints(1001);
        assertEquals(3, points.get(points.size() - 1).pathType);
        assertEquals(LocationService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void noGpsOrNoAddressMeansNoClock() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = tapHomeTile("A1001", 0);
        assertEquals("请先开启GPS定位!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is back on but the geocoder gives no address, so the location screen opens and must
        // still refuse the clock.
        DeviceGeocoder.address = null;
        int uploads = server.store().uploads().size();
        LocationActivity screen = follow(tapHomeTile("A1001", 0), LocationActivity.class);
        tapClock(screen.findViewById(R.id.bt_work));
        assertEquals("请重新定位或等待定位成功后,再次点击 !", ShadowToast.getTextOfLatestToast());
        // Drains every activity started for a result and checks that none of them is a camera
        // capture.
        for (ShadowActivity.IntentForResult asked; (asked = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        }
        assertEquals(uploads, server.store().uploads().size());
    }

    /**
     * Polls the screen's started activities until one targets HintSuccessActivity, then builds and
     * sets up that activity from the captured intent so its views can be tapped. The one-element
     * array is a holder the lambda may write to. Intents that don't match leave it null, so
     * draining goes on.
     */
    private static HintSuccessActivity waitForHint(LocationActivity screen) {
        Intent[] hint = new Intent[1];
        waitUntil("the success page", () -> {
            for (Intent i; hint[0] == null && (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                hint[0] = i.getComponent() != null && i.getComponent().getClassName()
                        .equals(HintSuccessActivity.class.getName()) ? i : null;
            }
            return hint[0] != null;
        });
        return Robolectric.buildActivity(HintSuccessActivity.class, hint[0]).setup().get();
    }
}
