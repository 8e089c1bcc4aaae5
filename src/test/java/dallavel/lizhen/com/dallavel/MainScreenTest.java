/*
 * Builds MainActivity for a logged-in account and checks what happens once its permissions are
 * granted: the services it starts, the unread badge, switching tabs, the state kept across
 * recreation, and the birthday card. TABS, TAB_IDS and TITLE_IDS are parallel arrays indexed by
 * tab position, so their orders must match. Started services are drained from the application
 * shadow into a list that find() searches by component class name, and fragment() looks a tab
 * fragment up by type.
 */
package dallavel.lizhen.com.dallavel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dallavel.lizhen.com.dallavel.service.AttendanceService;
import dallavel.lizhen.com.dallavel.service.LocationService;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.contacts.HomeContactsFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.HomepageFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.notice.MainNoticeFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.user.ComplaintFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.user.UserNewVersionFragment;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its five tabs, the unread badge, the attendance and trace services it
 * starts once the permissions are granted, and the birthday greeting card.
 */
public class MainScreenTest extends AppTest {

    /**
     * The six permissions are compared with the request as lists, so both the set and the order
     * must match what the screen asks for.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    private static final Class<?>[] TABS = {HomepageFragment.class, ComplaintFragment.class,
            HomeContactsFragment.class, MainNoticeFragment.class, UserNewVersionFragment.class};
    private static final int[] TAB_IDS = {R.id.main_home_tab_container, R.id.main_feed_tab_container,
            R.id.main_contacts_tab_container, R.id.main_notice_tab_container, R.id.main_my_tab_container};
    private static final int[] TITLE_IDS = {R.id.main_home_tab_title, R.id.main_feed_tab_title,
            R.id.main_contacts_tab_title, R.id.main_notice_tab_title, R.id.main_my_tab_title};

    /** A1001 is out walking and under attendance spot checks. */
    @Test
    public void tabsBadgeAndServicesOnceThePermissionsAreAllowed() {
        storeLogin("A1001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // the screen asks for its six permissions and the user allows them all
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // The screen asks for its permissions with request code 1010, and the result is sent back
        // with that same code.
        assertEquals(1010, ask.requestCode);
        assertEquals(Arrays.asList(PERMS), Arrays.asList(ask.requestedPermissions));
        shadowOf(application()).grantPermissions(PERMS);
        int[] granted = new int[PERMS.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The grant is made in the shadow and the result callback is then called by hand; this
        // stands for the user allowing all six, with every result set to PERMISSION_GRANTED.
        main.onRequestPermissionsResult(1010, ask.requestedPermissions, granted);

        List<Intent> started = new ArrayList<>();
        waitUntil("the attendance and location services", () -> {
            // getNextStartedService removes each intent it returns, so every poll moves all of
            // them into started; otherwise a service seen on an earlier poll would be lost.
            for (Intent next; (next = shadowOf(application()).getNextStartedService()) != null; ) {
                started.add(next);
            }
            return find(started, AttendanceService.class) != null && find(started, LocationService.class) != null;
        });
        // The default of -1 makes a missing param1 extra fail against the heartbeat value from the
        // server.
        assertEquals("the server's heartBeat", 300000L, find(started, AttendanceService.class).getLongExtra("param1", -1));

        TextView badge = main.findViewById(R.id.main_notice_tab_count);
        waitUntil("the unread badge", () -> badge.getVisibility() == View.VISIBLE);
        // The badge must show the store's unread count for user 1001.
        assertEquals(String.valueOf(server.store().unreadCount(1001)), badge.getText().toString());

        for (int tab = 0; tab < TABS.length; tab++) {
            tap(main.findViewById(TAB_IDS[tab]));
            assertTrue(main.findViewById(TITLE_IDS[tab]).isSelected());
            for (int other = 0; other < TABS.length; other++) {
                // After each tap exactly one fragment is visible, the one for the tapped tab, and
                // that tab's title is selected.
                assertEquals(TABS[other].getSimpleName() + " after tapping tab " + tab, other == tab,
                        fragment(main, TABS[other]).isVisible());
            }
        }

        // what the tabs loaded from the server
        View home = fragment(main, HomepageFragment.class).getView();
        // The banner's first child is the ViewPager that holds the pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        View notices = fragment(main, MainNoticeFragment.class).getView();
        RecyclerView noticeList = notices.findViewById(R.id.rv_notice_list);
        RecyclerView contacts = fragment(main, HomeContactsFragment.class).getView().findViewById(R.id.rv_contacts_list);
        // The three lists load independently; a single wait covers all of them.
        waitUntil("the tabs' lists", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0
                && contacts.getAdapter().getItemCount() > 0 && noticeList.getAdapter().getItemCount() > 0);
        assertEquals("seeded banners", 3, banner.getAdapter().getCount());
        assertEquals("A1001's top contacts", 4, contacts.getAdapter().getItemCount());
        assertEquals("李娜", ((TextView) contacts.getChildAt(0).findViewById(R.id.tv_home_contacts_second)).getText().toString());
        // The notice tab's own unread number must agree with the badge.
        assertEquals(badge.getText().toString(),
                ((TextView) notices.findViewById(R.id.tv_notice_unread_number)).getText().toString());
    }

    /** A1001 taps 公告 and turns the phone: the five tabs come back once, 公告's alone showing and selected. */
    @Test
    public void aRotationKeepsOneSetOfTabsOnTheChosenOne() {
        storeLogin("A1001", "123456");
        shadowOf(application()).grantPermissions(PERMS);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tap(screen.get().findViewById(R.id.main_notice_tab_container));
        // recreate() destroys the activity and rebuilds it from saved state; idling then lets the
        // restored fragments attach.
        MainActivity main = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> tabs = new ArrayList<>();
        List<String> showing = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments inside tab_content are counted, so exactly five means the rebuild did
            // not add a second set on top of the restored one.
            if (f.getId() == R.id.tab_content) {
                tabs.add(f.getClass().getSimpleName());
                if (f.isVisible()) {
                    showing.add(f.getClass().getSimpleName());
                }
            }
        }
        assertEquals(tabs.toString(), 5, tabs.size());
        assertEquals(Arrays.asList("MainNoticeFragment"), showing);
        assertTrue(main.findViewById(R.id.main_notice_tab_title).isSelected());
    }

    /** A1002 has a birthday today. */
    @Test
    public void birthdayCardShowsTheNameAndSavesAsAPicture() throws IOException {
        storeLogin("A1002", "123456");
        // Permissions are granted before setup, so the services and the card are reached without
        // the grant callback.
        shadowOf(application()).grantPermissions(PERMS);
        Robolectric.buildActivity(MainActivity.class).setup();

        // Other dialogs may be shown first; the card is recognised by its tv_save view.
        waitUntil("the birthday card", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_save) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("李娜", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // The card sets this flag when it is shown.
        assertTrue("not offered again today",
                SpUtils.getBoolean("jobBirthInfo", StringUtils.generateSpKey("birth"), false));

        // Idling lets the card finish layout before it is saved as a picture.
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(R.id.tv_save).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功, 路径:"));
        // The saved file's path is whatever follows the toast's prefix.
        byte[] picture = Files.readAllBytes(new File(toast.substring("保存成功, 路径:".length())).toPath());
        // Bytes 0xFF 0xD8 are the JPEG start-of-image marker.
        assertTrue("a JPEG", picture.length > 2 && (picture[0] & 0xff) == 0xFF && (picture[1] & 0xff) == 0xD8);
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent find(List<Intent> intents, Class<?> service) {
        for (Intent i : intents) {
            // Intents without a component are skipped; the first match is returned, or null if
            // there is none.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) {
                return i;
            }
        }
        return null;
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The first fragment of the type wins; if none exists the test fails instead of
                // getting null.
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
