/*
 * Prepares a device for the attendance tests and afterwards returns the shared backend store to
 * the state it had before. device snapshots the store's list sizes, walking employees and spot
 * checks. It then grants permissions, enables GPS with a fix at LAT and LNG, sets the shadow
 * geocoder's answer and registers a camera. forgetPunches trims the lists back and restores the
 * rest from that snapshot. The static helpers log in through the backend, open the main screen,
 * tap clock buttons, answer the camera intent and add trace points, for subclasses to chain in
 * their tests.
 */
package dallavel.lizhen.com.dallavel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.HomepageFragment;
import dallavel.lizhen.com.dallavel.utils.FileUtil;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the attendance tests share: a device with GPS, a fix and the address its geocoder gives,
 * a camera app, the home tiles, and forgetting the punches a test made.
 */
@Config(shadows = AttendanceSteps.DeviceGeocoder.class)
public abstract class AttendanceSteps extends AppTest {

    /**
     * The fix and every point made by point use these coordinates, so stored points lie at the
     * device's location.
     */
    static final double LAT = 31.2304;
    static final double LNG = 121.4737;
    static final String ADDRESS = "上海市黄浦区人民大道200号";

    /** The device's geocoder: answers the address set here for any place. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static String address;

        @Implementation
        protected static boolean isPresent() {
            // A geocoder reported as present lets code that checks isPresent go on to ask for an
            // address.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> found = new ArrayList<>();
            // With no address set the lookup returns an empty list rather than failing; the
            // coordinates and max are ignored.
            if (address != null) {
                Address a = new Address(Locale.CHINA);
                a.setAddressLine(0, address);
                found.add(a);
            }
            return found;
        }
    }

    /**
     * The sizes of the trace-point and attendance lists when the test began; forgetPunches cuts
     * each list back to that length.
     */
    private int points;
    private int days;
    /**
     * Ids of the employees marked walking before the test, used to reset every employee's flag
     * afterwards.
     */
    private final List<Integer> walking = new ArrayList<>();
    /**
     * The spot checks kept as JSON text, so later changes to the store's objects cannot alter what
     * is restored.
     */
    private String spotChecks;

    @Before
    public void device() {
        Store store = server.store();
        // The same store monitor is held during the snapshot and the rollback, so each one reads
        // or changes the lists as one step.
        synchronized (store) {
            for (Store.Employee e : store.employees) {
                if (e.walking) {
                    walking.add(e.id);
                }
            }
            spotChecks = new Gson().toJson(store.spotChecks);
            // Rolling back by size relies on tests only appending to these lists; a removal or
            // reordering during a test would make the cut remove the wrong entries.
            points = store.tracePoints.size();
            days = store.attendance.size();
        }
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setAccuracy(10);
        // Stamped with the current time, so the fix is recent rather than dated at time zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        DeviceGeocoder.address = ADDRESS;
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // Registers an activity for ACTION_IMAGE_CAPTURE so that a capture intent resolves; the
        // package and class names only need to exist for that lookup.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Points, punches and checks made during the test go, so the seeded state stays for others. */
    @After
    public void forgetPunches() {
        Store store = server.store();
        synchronized (store) {
            // Clearing the sublist from the old size to the end removes exactly the entries
            // appended during the test.
            store.tracePoints.subList(points, store.tracePoints.size()).clear();
            store.attendance.subList(days, store.attendance.size()).clear();
            for (Store.Employee e : store.employees) {
                // Every employee's walking flag is reset, true only for the ids saved before the
                // test.
                e.walking = walking.contains(e.id);
            }
            store.spotChecks.clear();
            // The restored checks are new objects parsed from the saved JSON, replacing whatever
            // the test left in the list.
            store.spotChecks.addAll(new Gson().fromJson(spotChecks, new TypeToken<List<Store.SpotCheck>>() {
            }.getType()));
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in, opens the main screen and taps the home tile at that position. */
    static MainActivity tapHomeTile(String account, int position) {
        // getChildAt picks among the attached rows, so the position is a child index, which equals
        // the adapter position only while the list is unscrolled.
        return tapOnHome(account, home -> ((RecyclerView) home.findViewById(R.id.recycler)).getChildAt(position));
    }

    /** Logs in, opens the main screen and taps that view of its home tab. */
    static MainActivity tapOnHome(String account, Function<View, View> which) {
        // Logs in with password 123456 through storeLogin, which fails the test unless the backend
        // answers code 0.
        storeLogin(account, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is found among the activity's fragments; the function gets the tab's root
        // view and returns the view to tap.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) {
                tap(which.apply(f.getView()));
                return main;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Taps a clock button and confirms the hour's question if the screen asks it. */
    static void tapClock(View button) {
        tap(button);
        // The dialog is confirmed only while it is showing and has a btn_ok view, so other
        // dialogs, or none, are left alone.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        }
    }

    /** The camera app answers the capture intent with a JPEG written to the file it was given. */
    static void takePhoto(Activity activity) throws IOException {
        // Pops the next intent started for a result; one already popped by an earlier call is not
        // found again.
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no camera started", capture);
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The JPEG is written to the public DCIM/BGAPhoto directory under the file name taken from
        // the last segment of the output URI the screen passed.
        File file = new File(FileUtil.getPublicDir(Environment.DIRECTORY_DCIM, "BGAPhoto"), out.getLastPathSegment());
        try (OutputStream s = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, s);
        }
        // The result carries no data intent, so the screen has only the file written above to work
        // with.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** A stored trace point of the user at the device's place. */
    static void point(int userId, int pathType, long time, String address) {
        // The point takes the device's coordinates, so it sits where the simulated fix is.
        Store.TracePoint p = new Store.TracePoint();
        p.userId = userId;
        p.pathType = pathType;
        p.time = time;
        p.address = address;
        p.dimensionality = LAT;
        p.longitude = LNG;
        server.store().addTracePoint(p);
    }
}
