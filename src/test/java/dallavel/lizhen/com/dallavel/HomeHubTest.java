/*
 * Robolectric tests that drive the home tab's tiles and its 更多功能 hub, then check what each screen
 * shows against the test server's store. The checks cover the URL each WebView loads, the refusal
 * toast when a permission is missing, the order count, sum and bonus tier on the salary screen,
 * and the meeting list with its downloaded PDF. `tiles` gives a settled home tile list for an
 * account. `hub` taps the last tile and builds the ShowActivity that shows MoreInfoFragment, and
 * `screen` taps one of its tiles and returns the fragment view that opens. The store is shared
 * with the server, so a test that adds orders does so under the store's monitor and removes them
 * in `finally`.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.ui.activity.AchievementActivity;
import dallavel.lizhen.com.dallavel.ui.activity.PdfPreviewActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.location.MoreInfoFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import static dallavel.lizhen.com.dallavel.HomeDashboardTest.find;
import static dallavel.lizhen.com.dallavel.HomeDashboardTest.get;
import static dallavel.lizhen.com.dallavel.HomeDashboardTest.home;
import static dallavel.lizhen.com.dallavel.HomeDashboardTest.next;
import static dallavel.lizhen.com.dallavel.HomeDashboardTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 pages, the monthly sales bonus and the meeting minutes, from the
 * home tab and its hub 更多功能; the dealers' monthly data from 分销商管理.
 */
public class HomeHubTest extends AppTest {

    @Test
    public void h5PagesLoadFromTheH5HostAndDealerPerformanceAsksFirst() throws IOException {
        RecyclerView tiles = tiles("A1001");
        // Home tile 3 opens the results page, whose URL carries the user id and the current token
        // after the fragment marker.
        tap(row(tiles, 3));
        String results = web(next().getWindow().getDecorView());
        assertEquals(API.H5 + "#/results?userId=1001&token=" + Utils.getToken(), results);
        // The text `get` returns for that URL must mention location.hash, since the page is chosen
        // by the part after `#`.
        assertTrue(get(results).contains("location.hash"));

        // The hub screen is kept and reused; each tile tap starts a new activity, which is read
        // with `next()` or `screen`.
        View hub = hub(tiles);
        tap(tile(hub, R.id.rv_more_info, 6));
        assertEquals(API.H5 + "#/addSellOnConsignment?userId=1001&token=" + Utils.getToken(),
                web(next().getWindow().getDecorView()));

        String report = web(screen(hub, R.id.rv_more_info, 5));
        assertEquals(API.REPORTS + "#/formreport?userid=1001&token=" + Utils.getToken(), report);
        assertTrue(report.startsWith(API.H5));

        tap(tile(hub, R.id.rv_other, 3));
        // The refusal arrives later, so it is polled; `getNextStartedActivity` then returning null
        // proves no page was launched.
        waitUntil("the refusal", () -> "您没有查看分销商业绩的权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** 分销商管理 → 销售看板: refused without its permission, else the dealers' monthly data. */
    @Test
    public void dealerMonthlyDataOpensFromDealerManagementForAPermittedUser() {
        // A1005 lacks this permission while A1001 has it, the reverse of the dealer-performance
        // tile.
        tap(DealerEditTest.dealers("A1005").findViewById(R.id.tv_dealer_manage));
        waitUntil("the refusal", () -> "您没有查看销售看板的权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(DealerEditTest.dealers("A1001").findViewById(R.id.tv_dealer_manage));
        assertEquals(API.H5 + "#/dealerMonthlyData?userId=1001&token=" + Utils.getToken(),
                web(opened(AchievementActivity.class).getWindow().getDecorView()));
    }

    @Test
    public void dealerPerformanceOpensForAPermittedUser() {
        tap(tile(hub(tiles("A1005")), R.id.rv_other, 3));
        // `peek` leaves the intent queued so that `next()` can still take it.
        waitUntil("the page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(API.H5 + "#/dealerPerIndex?userId=1005&token=" + Utils.getToken(),
                web(next().getWindow().getDecorView()));
    }

    /** 我的工资: this month's orders and bonus tier, then the month before. */
    @Test
    public void salaryCountsTheOrdersOfThePickedMonth() {
        // Position 4 of the more-info list is 我的工资.
        View salary = screen(hub(tiles("A1001")), R.id.rv_more_info, 4);
        // The month comes from the store's clock, so the expected counts agree with the orders
        // dated `Store.today()`.
        YearMonth month = YearMonth.from(Store.today());
        checkSalary(salary, month);

        tap(salary.findViewById(R.id.tv_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        month = month.minusMonths(1);
        List<NumberPicker> wheels = new ArrayList<>();
        // The predicate adds each NumberPicker and returns false, so `find` never stops at a match
        // and all of them are collected; index 0 is used as the year wheel and index 1 as the
        // month wheel.
        find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker && !wheels.add((NumberPicker) v));
        wheels.get(0).setValue(month.getYear());
        wheels.get(1).setValue(month.getMonthValue());
        tap(find(picker.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
        // `YearMonth.toString` gives the yyyy-MM form that the date label must show.
        assertEquals(month.toString(), text(salary, R.id.tv_date));
        checkSalary(salary, month);
    }

    @Test
    public void thirtyOrdersReachTheTopTier() {
        List<Store.Order> added = new ArrayList<>();
        // Thirty orders of 1000 today for user 1005 push that user's count to the last tier of 30
        // used in `checkSalary`.
        for (int i = 0; i < 30; i++) {
            Store.Order o = new Store.Order();
            o.saleUserId = 1005;
            o.saleMode = 1;
            o.amount = "1000";
            o.date = Store.today();
            added.add(o);
        }
        // The server reads the same store, so the list is changed under its monitor; `finally`
        // removes the orders so later tests see the seeded data.
        synchronized (server.store()) {
            server.store().orders.addAll(added);
        }
        try {
            View salary = screen(hub(tiles("A1005")), R.id.rv_more_info, 4);
            // At the top tier the countdown text is replaced by these two fixed texts.
            waitUntil("the top tier", () -> "已到最高提成额度".equals(text(salary, R.id.tv_next)));
            assertEquals("再接再厉！", text(salary, R.id.tv_next_count));
        } finally {
            synchronized (server.store()) {
                server.store().orders.removeAll(added);
            }
        }
    }

    /** 会议记录: the month's minutes; 预览 downloads the served PDF and opens it, or says there is none. */
    @Test
    public void meetingMinutesListAndPreviewTheirPdf() throws IOException {
        // Position 2 of the other list opens the meeting minutes.
        RecyclerView rows = screen(hub(tiles("A1001")), R.id.rv_other, 2).findViewById(R.id.recycler);
        List<Store.Meeting> month = new ArrayList<>();
        for (Store.Meeting m : server.store().meetings) {
            // Meetings count when `to` is null or includes 1001 and the date falls in the current
            // month; the rows are expected in store order.
            if ((m.to == null || m.to.contains(1001)) && YearMonth.from(m.date).equals(YearMonth.from(Store.today()))) {
                month.add(m);
            }
        }
        // The row count is compared, then rows are read by index, so every row must be laid out at
        // once.
        waitUntil("the minutes", () -> rows.getChildCount() == month.size());
        Store.Meeting withPdf = null;
        View noPdf = null;
        for (int i = 0; i < month.size(); i++) {
            Store.Meeting m = month.get(i);
            assertEquals(m.title, text(rows.getChildAt(i), R.id.tv_title));
            // Only the first meeting with a PDF is tapped, and the last one without a PDF is kept;
            // the month must hold at least one of each.
            if (m.pdf && withPdf == null) {
                withPdf = m;
                tap(rows.getChildAt(i).findViewById(R.id.tv_preview));
            } else if (!m.pdf) {
                noPdf = rows.getChildAt(i).findViewById(R.id.tv_preview);
            }
        }
        assertEquals(PdfPreviewActivity.class, next().getClass());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A PDFView log that starts with "opened" shows the downloaded file reached the viewer.
        waitUntil("the viewer", () -> ShadowLog.getLogsForTag("PDFView").stream().anyMatch(l -> l.msg.startsWith("opened")));
        File[] pdfs = downloads.listFiles((dir, name) -> name.endsWith(".pdf"));
        // Newest first, so `pdfs[0]` is the file this test just downloaded.
        Arrays.sort(pdfs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // The store keeps files under the path without its leading `files/`.
        byte[] served = server.store().file(withPdf.pdfPath.substring("files/".length())).data;
        assertArrayEquals(served, Files.readAllBytes(pdfs[0].toPath()));

        tap(noPdf);
        assertEquals("暂无会议PDF文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Counts only user 1001's orders, so it fits a screen opened for A1001.
     */
    private static void checkSalary(View salary, YearMonth month) {
        int n = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : server.store().orders) {
            if (o.saleUserId == 1001 && YearMonth.from(o.date).equals(month)) {
                n++;
                sum = sum.add(new BigDecimal(o.amount));
            }
        }
        String count = String.valueOf(n);
        waitUntil("the bonus of " + month, () -> count.equals(text(salary, R.id.tv_count)));
        // `%.2f` on the BigDecimal sum gives two decimals, e.g. 3500 becomes "3500.00".
        assertEquals(String.format("%.2f", sum), text(salary, R.id.tv_value));
        int[] tiers = {7, 15, 21, 30};
        int tier = 0;
        // Finds the first tier above n. For n = 8: 8 ≥ 7 gives tier 1, and 8 < 15 stops, giving
        // "距离第二阶段" and "仅剩7单" (15 − 8). n must stay below 30, the last tier.
        while (n >= tiers[tier]) {
            tier++;
        }
        assertEquals("距离第" + "一二三四".charAt(tier) + "阶段", text(salary, R.id.tv_next));
        assertEquals("仅剩" + (tiers[tier] - n) + "单", text(salary, R.id.tv_next_count));
    }

    private static RecyclerView tiles(String account) {
        return settled(home(account).getView().findViewById(R.id.recycler));
    }

    /** 更多功能, the home tab's last tile, tapped once the tiles are settled; its screen found by the fragment it shows. */
    static View hub(RecyclerView tiles) {
        // Position 7 is the last home tile, 更多功能.
        tap(row(settled(tiles), 7));
        Intent[] more = new Intent[1];
        waitUntil("更多功能 opened", () -> {
            // Drains every started intent and skips those for other screens until one carries
            // MoreInfoFragment; the array lets the lambda hand that intent out.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (MoreInfoFragment.class.equals(i.getSerializableExtra(ShowActivity.EXTRA_FRAGMENT))) {
                    more[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Robolectric does not launch started activities by itself, so the ShowActivity is built
        // from the captured intent.
        return Robolectric.buildActivity(ShowActivity.class, more[0]).setup().get().getShownFragment().getView();
    }

    static View tile(View hub, int list, int position) {
        // `list` picks the more-info or the other list, and `position` is an adapter row in it.
        return row(hub.findViewById(list), position);
    }

    /** Taps a hub tile and answers the view of the screen it opens. */
    private static View screen(View hub, int list, int position) {
        tap(tile(hub, list, position));
        // Hub tiles open a ShowActivity, whose shown fragment holds the screen.
        return ((ShowActivity) next()).getShownFragment().getView();
    }

    private static String web(View root) {
        // Takes the WebView that `find` reaches first under `root`; `getUrl` is the address it was
        // told to load.
        WebView web = find(root, v -> v instanceof WebView);
        return web.getUrl();
    }
}
