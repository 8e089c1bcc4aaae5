/*
 * Gives the OA tests their shared steps and keeps the store's requests the same for every test.
 * Before each test the request list is saved as JSON, and after it the list is refilled from that
 * copy. Later tests therefore see the seed data whatever an earlier test approved or withdrew.
 * `oaHome` keeps the controller of the home it opens, and `backToOaHome` uses it, so a test must
 * call `oaHome` first. The other helpers find pages, tabs, titles and dialog views, and pass
 * results back between screens started for a result.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.bean.MySponsorBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the OA tests share: the OA home from the home tile 我的审批, its screens, and forgetting the requests a test changed. */
public abstract class OaSteps extends AppTest {

    /**
     * JSON snapshot of the store's requests taken before each test; it holds new copies, so later
     * changes to the live objects do not reach it.
     */
    private String processes;

    @Before
    public void keepRequests() {
        // Serialises while holding the store's monitor, so any code that also locks the store
        // cannot change it mid-copy.
        synchronized (server.store()) {
            processes = new Gson().toJson(server.store().processes);
        }
    }

    @After
    public void restoreRequests() {
        Store store = server.store();
        synchronized (store) {
            // Clears and refills the same list rather than replacing it, so anything holding the
            // list itself sees the restored requests; the `TypeToken` is needed because a plain
            // `List.class` would lose the element type.
            store.processes.clear();
            store.processes.addAll(new Gson().fromJson(processes, new TypeToken<List<Store.Process>>() {
            }.getType()));
        }
    }

    /**
     * Controller of the OA home opened last; each `oaHome` call replaces it.
     */
    private static ActivityController<ShowActivity> home;

    /** Logs in and opens 我的审批 from the home tiles. */
    static ShowActivity oaHome(String account) {
        // Tile 6 of the home screen opens 我的审批; the intent it started is built into a real screen.
        Intent intent = shadowOf(AttendanceSteps.tapHomeTile(account, 6)).getNextStartedActivity();
        home = Robolectric.buildActivity(ShowActivity.class, intent).setup();
        return home.get();
    }

    /** The user comes back to the OA home from the screens it opened. */
    static void backToOaHome() {
        // Pause, stop, restart and resume run the home's callbacks, as a return from a screen it
        // started would.
        home.pause().stop().restart().resume();
    }

    /** The list of requests on that page (tab) of a list screen. */
    static RecyclerView page(ShowActivity screen, int index) {
        ViewPager pages = screen.findViewById(R.id.vp_sponsor_container);
        // The fragment for that index must already have a view, or `getView` is null and this
        // throws.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView().findViewById(R.id.rv_sponsor_list);
    }

    /** The tab of a list screen (0 进行中, 1 已完成). */
    static View tab(ShowActivity screen, int index) {
        // A TabLayout's first child is the strip that holds one view per tab.
        return ((ViewGroup) ((TabLayout) screen.findViewById(R.id.tl_sponsor_tab)).getChildAt(0)).getChildAt(index);
    }

    /** The titles a list of requests shows. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than its views, so rows scrolled out of sight are
        // counted too; every item must be a `MySponsorBean.ListBean`.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((MySponsorBean.ListBean) row).getProcessName());
        }
        return titles;
    }

    /** Taps the entry of the OA home's links grid (0 新建申请, 1 我发起的, 2 我审批的, 3 抄送我的, 4 @我的). */
    static ShowActivity link(ShowActivity home, int position) {
        tap(row(home.findViewById(R.id.rv_link_list), position));
        return follow(home, ShowActivity.class);
    }

    /** A screen the activity started for a result, built and shown; its result goes back with back(). */
    static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // Only peeks, so the request stays queued for `back` to take.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result the picker set back to the screen that started it. */
    static void back(Activity from, Activity picker) {
        // Takes the queued request so the result is matched to the intent that asked for it.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil("the result", () -> true);
    }

    /** A view of the shown dialogs, newest first. */
    static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog to the oldest and skips dialogs no longer showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        // Always fails the test with the view id in its message; the return only satisfies the
        // compiler.
        assertNotNull("no dialog shows view " + id, null);
        return null;
    }
}
