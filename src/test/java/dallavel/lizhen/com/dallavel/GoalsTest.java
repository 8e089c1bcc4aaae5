/*
 * Checks the goal screens against sums recomputed from the store. The area list, an area's
 * organisation list and the organisation search each show rows of targets and completed contract
 * amounts. orgsOf turns an area number into the organisation ids it covers. assertRow adds up
 * targets and this year's and this month's contract amounts over those ids, and compares the row's
 * five texts formatted by Utils.checkDouble.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;

import static org.junit.Assert.assertEquals;

/** Company targets by area and organisation, and the organisation search. */
public class GoalsTest extends AppTest {

    @Test
    public void areaAndOrganisationTargetsAndTheSearch() {
        storeLogin("A1001", "123456");
        tapHomeTile(7);
        // Row 3 of the 更多功能 list opens the goals by area.
        tap(row(opened(ShowActivity.class).findViewById(R.id.rv_more_info), 3));

        Store store = server.store();
        RecyclerView areas = opened(ShowActivity.class).findViewById(R.id.rv_goal_info_list);
        // The list holds one row per area plus the 目标总和 row at the top.
        waitUntil("the areas", () -> areas.getAdapter().getItemCount() == 1 + store.areas.size());
        // Area 0 sums every organisation for the total row.
        assertRow(areas, 0, "目标总和", 0);
        assertRow(areas, 1, "华东区", 1);

        tap(row(areas, 1));
        ShowActivity orgScreen = opened(ShowActivity.class);
        RecyclerView orgs = orgScreen.findViewById(R.id.rv_goal_info_list);
        waitUntil("the organisations", () -> orgs.getAdapter().getItemCount() == 1 + orgsOf(1).size());
        assertRow(orgs, 0, "华东区", 1);
        // Passing -11 limits the sums to organisation 11 alone.
        assertRow(orgs, 1, "上海分公司", -11);

        tap(orgScreen.findViewById(R.id.iv_goal_search));
        ShowActivity search = opened(ShowActivity.class);
        EditText text = search.findViewById(R.id.sv_goal_search);
        RecyclerView found = search.findViewById(R.id.rv_search_info);
        text.setText("杭州");
        waitUntil("the match", () -> found.getAdapter().getItemCount() == 1);
        assertRow(found, 0, "杭州分公司", -12);
        text.setText("深圳");
        // A name no organisation has gives the 没有查到数据 toast and an empty result list.
        waitUntil("no match", () -> "没有查到数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, found.getAdapter().getItemCount());
    }

    /** Organisations of an area (all for 0); a negative number is one organisation's id. */
    private static List<Integer> orgsOf(int area) {
        List<Integer> ids = new ArrayList<>();
        for (Store.Organization o : server.store().organizations) {
            // For example, area 1 keeps the organisations whose areaId is 1, -12 keeps only id 12,
            // and 0 keeps them all.
            if (area == 0 || o.areaId == area || o.id == -area) {
                ids.add(o.id);
            }
        }
        return ids;
    }

    /** The row's name and its targets and contract amounts of this year and month, from the store. */
    private static void assertRow(RecyclerView list, int position, String name, int area) {
        List<Integer> orgs = orgsOf(area);
        Store store = server.store();
        double targetYear = 0, targetMonth = 0, year = 0, month = 0;
        for (Store.Target t : store.targets) {
            if (orgs.contains(t.orgId)) {
                targetYear += t.yearAmount;
                targetMonth += t.monthAmount;
            }
        }
        LocalDate today = LocalDate.now();
        for (Store.Contract c : store.contracts) {
            // A contract belongs to the organisation of its seller, looked up by saleUserId, and
            // counts only if it was signed this year.
            if (orgs.contains(store.employee(c.saleUserId).orgId) && c.signDate.getYear() == today.getYear()) {
                year += Double.parseDouble(c.contractAmount);
                // Within this year's contracts, the month sum adds those signed in the current
                // month.
                month += c.signDate.getMonth() == today.getMonth() ? Double.parseDouble(c.contractAmount) : 0;
            }
        }
        View row = row(list, position);
        assertEquals(name, text(row, R.id.tv_goal_name));
        assertEquals(Utils.checkDouble(targetYear, "元"), text(row, R.id.tv_target_year));
        assertEquals(Utils.checkDouble(year, "元"), text(row, R.id.tv_complete_year));
        assertEquals(Utils.checkDouble(targetMonth, "元"), text(row, R.id.tv_target_month));
        assertEquals(Utils.checkDouble(month, "元"), text(row, R.id.tv_complete_month));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
