/*
 * Checks the home tab of the main screen against the store and the test server. home logs in,
 * builds MainActivity and returns its HomepageFragment. Tests then wait for the day, week and
 * month figures, the ranking lists, the approval badge, the abnormal-punch block and the banner.
 * Expected values are recomputed from server.store(), with ranking ordering sellers by order
 * count, or fetched directly with post under the user's token. After a tap, started reads the
 * intent it queued and next builds that screen. find searches a view tree for a match.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.HomepageFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.location.ClockExceptionFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.notice.AchievementRankFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's figures, approval badge, abnormal punches and banner, and
 * the sales ranking behind 查看更多排行.
 */
public class HomeDashboardTest extends AppTest {

    @Test
    public void dashboardShowsTheStoresFiguresAndABannerOpensItsPage() throws IOException {
        View home = home("A1001").getView();
        LocalDate today = Store.today();
        // All three ranges end today. For example, on a Wednesday from[1] is the Monday two days
        // earlier and from[2] is the 1st of the month.
        LocalDate[] from = {today, today.with(DayOfWeek.MONDAY), today.withDayOfMonth(1)};
        // The ids come in count and amount pairs per range, so range i reads ids[2i] and
        // ids[2i+1].
        int[] ids = {R.id.tv_day_orders, R.id.tv_day_sales, R.id.tv_week_orders, R.id.tv_week_sales,
                R.id.tv_month_orders, R.id.tv_month_sales};
        // The month amount is the last field, and the test waits for it to be filled.
        waitUntil("the figures", () -> text(home, ids[5]).length() > 0);
        for (int i = 0; i < 3; i++) {
            int n = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (Store.Order o : server.store().orders) {
                // Only user 1001's orders count, with both ends of the range included.
                if (o.saleUserId == 1001 && !o.date.isBefore(from[i]) && !o.date.isAfter(today)) {
                    n++;
                    sum = sum.add(new BigDecimal(o.amount));
                }
            }
            assertEquals(n + "单", text(home, ids[2 * i]));
            // stripTrailingZeros with toPlainString turns a sum of 1500.00 into 1500, and the
            // field must read 1500元.
            assertEquals(sum.stripTrailingZeros().toPlainString() + "元", text(home, ids[2 * i + 1]));
        }

        // 当日销售排行 and 当日寄售排行: the day's first three sellers, each row within its list
        int[] lists = {R.id.rv_today_rank_list, R.id.rv_consignment_today_rank_list};
        for (int type = 1; type <= 2; type++) {
            List<Integer> ranked = ranking(type, today);
            RecyclerView list = home.findViewById(lists[type - 1]);
            // Each home list shows at most three rows, and fewer when fewer sellers sold that day.
            waitUntil("the rank rows", () -> list.getChildCount() == Math.min(3, ranked.size()));
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Each row must be visible, with a height, and end within the list's bounds.
                assertTrue(row.isShown() && row.getHeight() > 0 && row.getBottom() <= list.getHeight());
                assertEquals(server.store().employee(ranked.get(i)).name, text(row, R.id.tv_rank_item_name));
            }
        }

        // The badge counts processes waiting (status "0") on user 1001 as approver.
        long waiting = server.store().processes.stream().filter(p -> p.approverId == 1001 && "0".equals(p.status)).count();
        RecyclerView tiles = home.findViewById(R.id.recycler);
        // Child 6 of the tile grid is the approval tile.
        waitUntil("the approval badge", () -> String.valueOf(waiting).equals(text(tiles.getChildAt(6), R.id.tv_count)));

        // The expected count is asked of the server directly, with the same parameters and token.
        int abnormal = post("trace/getUserAttendanceInfo", "userCode", "1001", "status", "1")
                .getAsJsonObject("body").get("attendanceNumber").getAsInt();
        waitUntil("the abnormal punches", () -> home.findViewById(R.id.exception_have_container).isShown());
        assertEquals(abnormal + "次", text(home, R.id.exception_account));
        for (int id : new int[]{R.id.exception_first, R.id.exception_second, R.id.exception_third}) {
            assertTrue(home.findViewById(id).isShown() && text(home, id).length() > 0);
        }
        tap(home.findViewById(R.id.tv_show_more_exp));
        // The 查看更多 link starts ShowActivity with ClockExceptionFragment as its fragment extra.
        assertEquals(ClockExceptionFragment.class, started().getSerializableExtra(ShowActivity.EXTRA_FRAGMENT));

        // The banner's first child is the ViewPager holding its pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitUntil("the banner", () -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        // The banner opens a screen with a WebView, whose URL must name the first banner's html
        // file.
        WebView page = find(next().getWindow().getDecorView(), v -> v instanceof WebView);
        String url = page.getUrl();
        assertTrue(url, url.endsWith("files/banner" + server.store().banners.get(0).id + ".html"));
        // Fetching that URL must return a page containing the banner's title.
        assertTrue(get(url).contains(server.store().banners.get(0).title));
    }

    @Test
    public void noAbnormalPunchShowsTheEmptyBlock() {
        View home = home("A1002").getView();
        // The wait for the attendance request makes sure the empty block is judged after the data
        // was asked for.
        waitUntil("the reply", () -> server.requests().contains("POST trace/getUserAttendanceInfo"));
        waitUntil("the empty block", () -> home.findViewById(R.id.exception_no_container).isShown());
        assertTrue(!home.findViewById(R.id.exception_have_container).isShown());
    }

    /** 查看更多排行: A1001's own row and the ranking of the range, per sale mode; no orders, no rows. */
    @Test
    public void rankingCountsOrdersPerSellerBySaleMode() {
        View home = home("A1001").getView();
        tap(home.findViewById(R.id.ll_today_rank_next));
        Activity screen = next();
        // The ranking screen is a ShowActivity showing a fragment, and the list is read from that
        // fragment's view.
        View rank = ((ShowActivity) screen).getShownFragment().getView();
        RecyclerView list = rank.findViewById(R.id.rv_ach_rank_list);
        for (int type = 1; type <= 2; type++) {
            List<Integer> ranked = ranking(type, Store.today());
            String first = server.store().employee(ranked.get(0)).name;
            // The adapter holds the ranking plus one row, with the user's own row at position 0
            // and the ranking from position 1.
            waitUntil("the ranking", () -> list.getAdapter().getItemCount() == ranked.size() + 1
                    && list.getChildCount() > 1 && first.equals(text(list.getChildAt(1), R.id.tv_rank_item_name)));
            assertEquals("张伟", text(list.getChildAt(0), R.id.tv_rank_item_name));
            // The own row shows user 1001's 1-based place. If 1001 is not ranked, indexOf gives
            // -1, so "0" is expected.
            assertEquals(String.valueOf(ranked.indexOf(1001) + 1), text(list.getChildAt(0), R.id.tv_rank_item_rank));
            if (type == 1) {
                // The consignment title switches the list to sale mode 2 for the second pass.
                tap(rank.findViewById(R.id.ach_toolbar_consignment_title));
            }
        }

        // a year ahead: start first (end before start, no request), then end
        long before = rankRequests();
        for (int id : new int[]{R.id.tv_ach_rank_startTime, R.id.tv_ach_rank_endTime}) {
            tap(rank.findViewById(id));
            Dialog picker = ShadowDialog.getLatestDialog();
            ViewGroup yearWheel = find(picker.getWindow().getDecorView(), v -> v instanceof com.contrarywind.view.WheelView);
            // Child 3 of the year wheel gives a year one ahead, as the end-date assert below
            // confirms.
            tap(yearWheel.getChildAt(3));
            tap(find(picker.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
        }
        assertEquals(Store.today().plusYears(1).toString(), text(rank, R.id.tv_ach_rank_endTime));
        // Exactly one request is sent for the two picks. The year ahead has no orders, so the list
        // is empty.
        waitUntil("the empty range", () -> rankRequests() == before + 1 && list.getAdapter().getItemCount() == 0);
        // The striving image is shown when the list is empty.
        assertEquals(View.VISIBLE, rank.findViewById(R.id.iv_ach_rank_striving).getVisibility());
    }

    private static long rankRequests() {
        return server.requests().stream().filter("POST contract/getNameAndAmountByType"::equals).count();
    }

    /** Sellers with orders of the sale mode on the day, most orders first (ties by id). */
    private static List<Integer> ranking(int type, LocalDate day) {
        // The LinkedHashMap keeps sellers in first-seen order, but the sort below decides the
        // final order.
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Store.Order o : server.store().orders) {
            if (o.saleMode == type && o.date.equals(day)) {
                counts.merge(o.saleUserId, 1, Integer::sum);
            }
        }
        List<Integer> ids = new ArrayList<>(counts.keySet());
        // Negated counts put the most orders first, and ties fall back to ascending id. For
        // example, counts {1003:2, 1001:2, 1002:3} give 1002, 1001, 1003.
        ids.sort(Comparator.comparing((Integer id) -> -counts.get(id)).thenComparing(id -> id));
        return ids;
    }

    // ------------------------------------------------------------------ shared with HomeHubTest

    /** Logs the account in and opens the main screen on its home tab. */
    static HomepageFragment home(String account) {
        storeLogin(account, "123456");
        // setup takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every intent queued during launch, so that started and next see only what the
        // test's own taps start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the user does anything are not the test's
        }
        // The home tab is looked for among the activity's attached fragments, and the test fails
        // if none is a HomepageFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) {
                return (HomepageFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Opens the screen the last tap started. */
    static Activity next() {
        // The launched screen is built with the tap's own intent, so it gets the extras the tap
        // set.
        Intent intent = started();
        try {
            // The started class is loaded by name, and asSubclass throws unless it is an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling runs the work the new screen posted during setup before it is returned.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What the last tap started. */
    static Intent started() {
        // Each call takes one intent off the queue, and the assert fails the test when the tap
        // started nothing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Predicate<View> match) {
        // Searches depth-first, testing a parent before its children, and returns null when
        // nothing matches.
        if (match.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String get(String url) throws IOException {
        // try-with-resources closes the response, and any status other than 200 fails with the URL
        // as the message.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            return r.body().string();
        }
    }

    private static JsonObject post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // params are read as name, value pairs into the form.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The token header sends the logged-in session from Utils.getToken, so the reply is for
        // the logged-in user.
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build())
                .header("token", Utils.getToken()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
