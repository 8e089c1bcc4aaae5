/*
 * Runs one scenario on the department map reached from home tile 2. It stores four location
 * points, follows the tile to ShowActivity, and reads what the map was given from each overlay's
 * extra info. The first department's members and dealer must appear with no tap. Opening the
 * SlidingDrawer by touch and tapping the second row must then replace the overlays with that
 * department's own.
 */
package dallavel.lizhen.com.dallavel;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.bean.OrgnizationUserBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The department map from the home tile 我的轨迹. */
public class TrajectoryTest extends AttendanceSteps {

    @Test
    public void membersLatestPointsAndDealersOfTheFirstAndAPickedDepartment() {
        long now = System.currentTimeMillis();
        // Two points share 1001: this one is 3,600,000 ms (an hour) older. The expected overlays
        // name only the later address, so the newer point must win.
        point(1001, 1, now - 3600_000L, "早上的位置");
        point(1001, 1, now, "张伟最新位置");
        point(1005, 1, now, "陈静最新位置");
        point(1002, 1, now, "李娜最新位置");
        ShowActivity screen = follow(tapHomeTile("A1001", 2), ShowActivity.class);
        RecyclerView departments = screen.findViewById(R.id.recycler_area);
        MapView map = screen.findViewById(R.id.mapview);

        // the first department, 销售部 of 上海分公司, is shown at once
        waitUntil("销售部 on the map", () -> !drawn(map).isEmpty());
        // List equality is order-sensitive: members must come before the dealer, in this order.
        assertEquals(List.of("user 张伟 张伟最新位置", "user 陈静 陈静最新位置", "dealer 浦东汽车城"), drawn(map));

        openDrawer(screen.findViewById(R.id.drawer));
        assertEquals(3, departments.getAdapter().getItemCount());
        assertEquals("售后服务部", ((TextView) departments.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        tap(departments.getChildAt(1));
        // Waits for the new dealer rather than for any overlay, because the first department's
        // overlays are already on the map.
        waitUntil("售后服务部 on the map", () -> drawn(map).contains("dealer 闵行4S店"));
        assertEquals(List.of("user 李娜 李娜最新位置", "dealer 闵行4S店"), drawn(map));
    }

    /** A touch on the drawer's handle (a SlidingDrawer opens on touch, not on click). */
    private static void openDrawer(SlidingDrawer drawer) {
        View handle = drawer.getHandle();
        assertTrue(handle.isShown() && handle.getHeight() > 0);
        // getLeft and getTop are relative to the parent, which is the drawer, so this is the
        // handle's centre in the coordinates the drawer's events use.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getTop() + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs one second of main-looper time, which lets the drawer's opening finish before
        // isOpened() is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the drawer opened", drawer.isOpened());
    }

    /** What the map was given: members as "user name address", dealers as "dealer name". */
    private static List<String> drawn(MapView map) {
        List<String> shown = new ArrayList<>();
        for (Overlay o : map.getMap().getOverlays()) {
            Bundle info = o.getExtraInfo();
            // Any overlay without userinfo is read as a dealer, so an overlay with neither key
            // fails the test when it is read.
            if (info.containsKey("userinfo")) {
                OrgnizationUserBean.BodyBean u = (OrgnizationUserBean.BodyBean) info.get("userinfo");
                shown.add("user " + u.getName() + " " + u.getAddress());
            } else {
                shown.add("dealer " + ((OrgnizationUserBean.DealListBean) info.get("dealerinfo")).getName());
            }
        }
        return shown;
    }
}
