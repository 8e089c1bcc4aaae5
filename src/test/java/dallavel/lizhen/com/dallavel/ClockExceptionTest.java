/*
 * Opens the abnormal-punch list from the home tab's 更多 link and compares its rows with what the
 * backend's seeded attendance and one added punch-out give. For A1001 the list has five rows; for
 * A1002 the list is hidden and the no-data view must be visible and laid out.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The abnormal punches from the home page's 异常提醒 "更多". */
public class ClockExceptionTest extends AttendanceSteps {

    /** Seeded: 1 day ago late, 3 days ago no start, 4 days ago early; a punch-out at 16:30 2 days ago. */
    @Test
    public void abnormalDaysFromTheStoredPunches() {
        LocalDate today = LocalDate.now();
        point(1001, 3, Store.millis(today.minusDays(2).atTime(16, 30)), "提前下班处");
        ShowActivity screen = more("A1001");
        RecyclerView rows = screen.findViewById(R.id.rv_exception);
        // Five rows: the three from the seed and two for the day that has only the added
        // punch-out.
        waitUntil("the abnormal punches", () -> rows.getChildCount() == 5);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_exception_desc)).getText().toString());
        }
        // Rows come newest day first, with a day's start entry before its end entry; rows for a
        // late or early punch carry its time, missing punches only the date.
        assertEquals(List.of("上班打卡异常 " + today.minusDays(1) + " 09:12",
                "上班未打卡 " + today.minusDays(2), "下班打卡异常 " + today.minusDays(2) + " 16:30",
                "上班未打卡 " + today.minusDays(3), "下班打卡异常 " + today.minusDays(4) + " 17:20"), shown);
        // The first row's title is the seeded user's name.
        assertEquals("张伟", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_exception_title)).getText().toString());
        tap(screen.findViewById(R.id.toolbar_back));
        // The back arrow finishes the screen rather than starting another one.
        assertTrue(screen.isFinishing());
    }

    /** A1002's only day was normal. */
    @Test
    public void noAbnormalDaysShowTheNoDataView() {
        ShowActivity screen = more("A1002");
        View noData = screen.findViewById(R.id.rl_no_data_container);
        // The list turning GONE marks the answer; the no-data view must then be visible and laid
        // out with a height.
        waitUntil("the answer", () -> screen.findViewById(R.id.rv_exception).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertTrue(noData.getHeight() > 0);
    }

    private static ShowActivity more(String account) {
        // The 更多 view on the home tab starts a ShowActivity, which follow builds and shows.
        return follow(tapOnHome(account, home -> home.findViewById(R.id.tv_show_more_exp)), ShowActivity.class);
    }
}
