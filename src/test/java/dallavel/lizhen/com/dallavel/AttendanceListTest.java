/*
 * Checks the trace screen behind the second home tile against points placed directly in the
 * backend's store. One test seeds points on two days for two users and follows the list as the
 * date picker and the organisation drawer change what it shows, then opens the map to see which
 * points are drawn. Another punches in and out on a phone-sized screen and checks that both rows
 * fit on screen, and the last expects the no-data toast. AttendanceSteps removes the added points
 * after each test.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.adapter.TraceAdapter;
import dallavel.lizhen.com.dallavel.bean.TraceBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.clock.LocationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attendance traces from the home tile 考勤列表. */
public class AttendanceListTest extends AttendanceSteps {

    /**
     * 86,400,000 milliseconds, used to place points whole days before now.
     */
    private static final long DAY = 24 * 3600_000L;

    @Test
    public void pointsOfTheDayAndOfAPersonPickedInTheDrawer() {
        long now = System.currentTimeMillis();
        // User 1001 gets two points today and one two days back, and user 1005 only one two days
        // back, so each filter below has its own expected list.
        point(1001, 2, now - 1000, "今天上班打卡处");
        point(1001, 1, now, "今天的路上");
        point(1001, 1, now - 2 * DAY, "前天的路上");
        point(1005, 1, now - 2 * DAY, "陈静前天的位置");
        // Tile 1 opens the trace list; tapHomeTile logs in as A1001 and follow requires the
        // started screen to be a ShowActivity.
        ShowActivity screen = follow(tapHomeTile("A1001", 1), ShowActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitUntil("today's points", () -> addresses(list).equals(List.of("今天上班打卡处", "今天的路上")));

        LocalDate before = LocalDate.now().minusDays(2);
        tap(screen.findViewById(R.id.tv_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence the minus one; the label is then expected in the
        // form LocalDate.toString gives.
        picker.updateDate(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(before.toString(), ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        waitUntil("that day's points", () -> addresses(list).equals(List.of("前天的路上")));

        // area 华东区 -> 上海分公司 -> 销售部 -> 陈静, in the drawer the toolbar's button opens
        tap(HomeDashboardTest.find(screen.findViewById(R.id.toolbar), v -> v instanceof ImageButton));
        slide(screen);
        int[] drawer = {R.id.rv_area, R.id.rv_org, R.id.rv_team, R.id.rv_person};
        // One pick per level: the first row at the area, organisation and team levels, then the
        // second row among the people.
        int[] picks = {0, 0, 0, 1};
        for (int level = 0; level < drawer.length; level++) {
            RecyclerView rv = screen.findViewById(drawer[level]);
            // A level's list may still be empty when it is reached, so it is waited on before its
            // row is tapped.
            waitUntil("the drawer's list", () -> rv.getChildCount() > 0);
            tap(rv.getChildAt(picks[level]));
        }
        // Lets the drawer finish moving after the last pick before the name label is checked.
        slide(screen);
        assertTrue(((TextView) screen.findViewById(R.id.tv_name)).getText().toString().contains("陈静"));
        waitUntil("her points", () -> addresses(list).equals(List.of("陈静前天的位置")));

        tap(screen.findViewById(R.id.tv_trace_person));
        ShowActivity trace = follow(screen, ShowActivity.class);
        List<String> drawn = new ArrayList<>();
        // The map opened from the person's trace draws one overlay per point, each carrying its
        // TraceBean body under the info key; only the picked person's point is expected.
        for (Overlay o : ((MapView) trace.findViewById(R.id.mapview)).getMap().getOverlays()) {
            drawn.add(((TraceBean.BodyBean) o.getExtraInfo().get("info")).getAddress());
        }
        assertEquals(List.of("陈静前天的位置"), drawn);
    }

    /** On a phone's screen (1080x1920), today's punches in and out, each with its photo, are seen together in the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void todaysPunchesWithTheirPhotosShowTogether() throws Exception {
        // Tile 0 opens the clock screen, which uses the GPS fix, geocoder and camera that
        // AttendanceSteps sets up.
        LocationActivity clock = follow(tapHomeTile("A1001", 0), LocationActivity.class);
        tapClock(clock.findViewById(R.id.bt_work));
        takePhoto(clock);
        // After the punch in, a dialog with a close button is awaited and closed before the punch
        // out is tapped.
        waitUntil("the greeting", () -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        tapClock(clock.findViewById(R.id.bt_off_duty));
        takePhoto(clock);
        // The wait reads the server's store, not the screen: the punch out counts as done once
        // user 1001 has a point with pathType 3.
        waitUntil("the punch out", () -> server.store().tracePoints(1001).stream().anyMatch(p -> p.pathType == 3));

        ShowActivity screen = follow(tapHomeTile("A1001", 1), ShowActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        // both rows laid out whole inside the list, without scrolling, once the photo has come
        waitUntil("both punches, the first with its photo", () -> ((TraceAdapter) list.getAdapter()).getData().size() == 2
                && ((ImageView) list.getChildAt(0).findViewById(R.id.iv_adimg)).getDrawable() != null);
        // One more idle runs the layout that follows the photo's arrival before the rows are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        int whole = 0;
        Rect shown = new Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts only if part of it is on screen and its visible height equals its full
            // height, so a row cut by the list's edge does not count.
            whole += row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight() ? 1 : 0;
        }
        assertEquals("rows shown whole at once", 2, whole);
    }

    @Test
    public void aDayWithoutPointsSaysNoData() {
        follow(tapHomeTile("A1002", 1), ShowActivity.class);
        // A1002 gets no rows, so the screen answers with a toast instead of a list.
        waitUntil("the answer", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the drawer slide to its end: frames drawn as time passes (the platform draws none here). */
    private static void slide(Activity screen) {
        // Ten steps of 100 ms give a second of looper time, and each draw of the decor view is a
        // frame for the drawer to advance on.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.getWindow().getDecorView().draw(new Canvas());
        }
    }

    private static List<String> addresses(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows attached to the list are read, each address trimmed, so rows scrolled out
            // of view are not included.
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_address)).getText().toString().trim());
        }
        return shown;
    }
}
