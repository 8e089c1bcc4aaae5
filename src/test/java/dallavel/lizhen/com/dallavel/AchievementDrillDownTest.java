/*
 * Drives the contract-data query screens through taps and checks each shown figure against totals
 * computed from the test server's store. The expected totals use the same Utils.checkDouble
 * formatting as the app. The first test walks one path down four levels, waiting at each level for
 * the screen's totals before tapping into the next row. The second test follows two branches that
 * skip levels, then checks that a start date in the future is refused on the device without any
 * request. Login, taps, screen lookup and waiting come from AppTest.
 */
package dallavel.lizhen.com.dallavel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.Predicate;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;

import static org.junit.Assert.assertEquals;

/**
 * The sales-achievement drill-down (合同数据查询 → 查找合同) from areas through
 * organisations and teams to a seller's contracts, the branches by name (电销's sellers, 易拓's order
 * screens), and a wrong date range.
 */
public class AchievementDrillDownTest extends AppTest {

    /**
     * Seven days back; the first test picks it as the start date, so the shown totals cover the
     * same contracts as sums.
     */
    private static final LocalDate FROM = LocalDate.now().minusDays(7);

    @Test
    public void drillsDownFromAreasToASellersContracts() {
        ShowActivity areas = openAreas();
        pickStart(areas, FROM);
        tap(areas.findViewById(R.id.query_data));
        // A predicate that accepts everyone makes the expected figure the total of all stored
        // contracts since FROM.
        waitUntil("the week's totals", () -> total(areas).equals(sums(e -> true)));
        assertRow(areas, "华东区", inArea(1));

        tap(named(list(areas), "华东区"));
        // Each level opens a new ShowActivity, so every step looks up the newest one.
        ShowActivity orgs = opened(ShowActivity.class);
        waitUntil("the area's totals", () -> total(orgs).equals(sums(inArea(1))));
        assertRow(orgs, "上海分公司", e -> e.orgId == 11);

        tap(named(list(orgs), "上海分公司"));
        ShowActivity teams = opened(ShowActivity.class);
        waitUntil("the organisation's totals", () -> total(teams).equals(sums(e -> e.orgId == 11)));
        assertRow(teams, "精英一组", e -> e.id == 1001 || e.id == 1005);
        // The 未归队 row is expected to cover employee 1007 alone.
        assertRow(teams, "未归队", e -> e.id == 1007);

        tap(named(list(teams), "精英一组"));
        ShowActivity sellers = opened(ShowActivity.class);
        waitUntil("the team's sellers", () -> list(sellers).getAdapter().getItemCount() == 2);
        // Only the count half of sums, before the space, is compared with the seller row's
        // contract count.
        assertEquals("合同数：" + sums(e -> e.id == 1001).split(" ")[0],
                text(named(list(sellers), "张伟"), R.id.tv_contract_num));

        tap(named(list(sellers), "张伟"));
        RecyclerView contracts = list(opened(ShowActivity.class));
        waitUntil("the seller's contracts", () -> contracts.getAdapter().getItemCount() == 1);
        // The seller's single contract is expected to be the store's first.
        assertEquals("合同编号：" + server.store().contracts.get(0).number, text(row(contracts, 0), R.id.tv_contract_num));
    }

    @Test
    public void telesalesAndYiTuoBranchesAndAWrongRangeIsNotSent() {
        ShowActivity areas = openAreas();
        tap(named(list(areas), "电销"));
        RecyclerView telesales = list(opened(ShowActivity.class));
        // The 电销 row leads straight to a seller list, skipping the organisation and team levels.
        waitUntil("the telesales sellers", () -> telesales.getAdapter().getItemCount() == 1);
        assertEquals("郑丽", text(row(telesales, 0), R.id.tv_name));

        tap(named(list(areas), "易拓"));
        ShowActivity orgs = opened(ShowActivity.class);
        waitUntil("易拓's organisations", () -> list(orgs).getAdapter().getItemCount() == 1);
        tap(named(list(orgs), "易拓上海"));

        ShowActivity managers = opened(ShowActivity.class);
        int orders = 0;
        for (Store.Order o : server.store().orders) {
            // Counts seller 1009's orders dated today, which is the range the screen opens with.
            orders += o.saleUserId == 1009 && o.date.equals(LocalDate.now()) ? 1 : 0;
        }
        String count = "合同数：" + orders + "单";
        // Both the row count and the figure must hold before waiting stops.
        waitUntil("the manager's orders", () -> list(managers).getAdapter().getItemCount() == 2
                && count.equals(text(named(list(managers), "吴昊"), R.id.tv_contract_num)));

        // Tomorrow as the start makes the range wrong, and the screen itself must catch it.
        pickStart(managers, LocalDate.now().plusDays(1));
        // Recording the request count first lets the test prove that the tap sent nothing.
        int before = server.requests().size();
        tap(managers.findViewById(R.id.query_data));
        assertEquals("日期错误", ShadowToast.getTextOfLatestToast());
        assertEquals("no request", before, server.requests().size());
    }

    /** 合同数据查询 → 查找合同: today's figures by area. */
    private static ShowActivity openAreas() {
        // Logs in with the stored test account before tapping the home tile.
        storeLogin("A1001", "123456");
        tapHomeTile(5);
        tap(opened(ShowActivity.class).findViewById(R.id.tv_search_contract));
        ShowActivity areas = opened(ShowActivity.class);
        // One row per stored area shows that the list has loaded.
        waitUntil("today's areas", () -> list(areas).getAdapter().getItemCount() == server.store().areas.size());
        return areas;
    }

    private static Predicate<Store.Employee> inArea(int area) {
        // Looks up the employee's organisation in the store and compares its area.
        return e -> server.store().organization(e.orgId).areaId == area;
    }

    /** "N单 amount" of the stored contracts signed from FROM to today whose seller passes. */
    private static String sums(Predicate<Store.Employee> who) {
        int n = 0;
        double amount = 0;
        for (Store.Contract c : server.store().contracts) {
            // Only the lower date bound is tested; contract amounts are text, parsed as doubles.
            if (!c.signDate.isBefore(FROM) && who.test(server.store().employee(c.saleUserId))) {
                n++;
                amount += Double.parseDouble(c.contractAmount);
            }
        }
        // Same shape as the screen's total: three contracts worth 1500 give "3单 1500元".
        return n + "单 " + Utils.checkDouble(amount, "元");
    }

    private static String total(ShowActivity screen) {
        // Joins count, unit, a space, value and unit, so the result reads like the output of sums.
        return text(screen, R.id.tv_count) + text(screen, R.id.tv_count_unit) + " "
                + text(screen, R.id.tv_value) + text(screen, R.id.tv_value_unit);
    }

    private static void assertRow(ShowActivity screen, String name, Predicate<Store.Employee> who) {
        View row = named(list(screen), name);
        // Strips the row labels so that the row's two fields compare directly with sums.
        assertEquals(sums(who), text(row, R.id.tv_contract_num).replace("合同数：", "") + " "
                + text(row, R.id.tv_contract_amount).replace("合同金额：", ""));
    }

    /** Picks the start date in the screen's date dialog. */
    private static void pickStart(ShowActivity screen, LocalDate day) {
        tap(screen.findViewById(R.id.tv_choose_start_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, while LocalDate counts them from 1.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static RecyclerView list(ShowActivity screen) {
        return screen.findViewById(R.id.recycler);
    }

    private static View named(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i), R.id.tv_name))) {
                return row(list, i);
            }
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError("no row " + name);
    }

    private static String text(ShowActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
