/*
 * Tests the 公告 tab of the main screen against the server store. The list is filtered by type, and
 * a notice's detail is opened, which marks it read and lists its attachment. The attachment is
 * downloaded and opened, the unread count is checked after a pull, and a row is deleted by long
 * press. msg and shown compute expectations straight from server.store().msgs, so the checks
 * follow the seeded data rather than fixed numbers.
 */
package dallavel.lizhen.com.dallavel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.utils.DownloadUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 公告 tab - filter, detail with its attachment, unread count, delete. */
public class NoticesTest extends TabTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first of the user's messages with that title, or fails the test with an
     * AssertionError.
     */
    private static Store.Msg msg(int userId, String title) {
        for (Store.Msg m : server.store().msgs) {
            if (m.userId == userId && m.notice.title.equals(title)) {
                return m;
            }
        }
        throw new AssertionError("no message " + title);
    }

    /**
     * Counts the user's messages of that type that are not deleted, which is how many rows the
     * filtered list should hold; the test pairs type 4 with the 通知公告 filter.
     */
    private static int shown(int userId, int type) {
        int n = 0;
        for (Store.Msg m : server.store().msgs) {
            n += m.userId == userId && !m.deleted && m.notice.type == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void filterOpenDownloadAndDelete() throws Exception {
        MainActivity main = main("A1001", R.id.main_notice_tab_container);
        RecyclerView list = main.findViewById(R.id.rv_notice_list);
        TextView unread = main.findViewById(R.id.tv_notice_unread_number);
        waitUntil("the notices", () -> list.getChildCount() > 0);

        tap(main.findViewById(R.id.ll_notice_choose_container));
        tapInDialog("通知公告");
        // Waits on both the row count and the last row's type, so rows left from the unfiltered
        // list cannot pass.
        waitUntil("only 通知", () -> list.getAdapter().getItemCount() == shown(1001, 4)
                && "通知".equals(text(list.getChildAt(list.getChildCount() - 1), R.id.tv_notice_item_type_txt)));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("通知", text(list.getChildAt(i), R.id.tv_notice_item_type_txt));
        }
        assertEquals("通知公告", ((TextView) main.findViewById(R.id.tv_notice_title)).getText().toString());

        // the newest notice is unread and has a file
        View first = list.getChildAt(0);
        assertEquals("五一值班安排", text(first, R.id.tv_notice_item_title));
        Store.Msg msg = msg(1001, "五一值班安排");
        assertFalse(msg.read);
        // Taken before the detail opens, because opening it marks the message read on the server.
        int unreadBefore = server.store().unreadCount(1001);
        tap(first.findViewById(R.id.tv_notice_item_view_detail));
        Intent open = shadowOf(main).getNextStartedActivity();
        // Built by hand from the captured intent, since Robolectric does not launch it.
        ActivityController<ShowActivity> detail = Robolectric.buildActivity(ShowActivity.class, open).setup();
        TextView content = detail.get().findViewById(R.id.tv_notice_detail_content);
        RecyclerView files = detail.get().findViewById(R.id.rv_notice_detail_file_list);
        waitUntil("the notice's text", () -> content.getText().length() > 0 && files.getChildCount() == 1);
        assertEquals(msg.notice.content, content.getText().toString());
        assertEquals("duty-roster.txt", text(files.getChildAt(0), R.id.tv_notice_detail_doc_name));
        assertTrue(msg.read);

        File saved = new File(DownloadUtils.DOWNLOAD_DIR, "duty-roster.txt");
        // Removing an earlier copy makes the tap really download, so the byte comparison checks a
        // fresh file.
        saved.delete();
        tap(files.getChildAt(0));
        tapInDialog("确定");
        // peek leaves the intent in place, so the following get still returns it.
        waitUntil("the file opened", () -> shadowOf(detail.get()).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is opened through a content URI rather than a file path.
        assertEquals("content", view.getData().getScheme());
        assertArrayEquals(server.store().file("duty-roster.txt").data, Files.readAllBytes(saved.toPath()));
        tap(detail.get().findViewById(R.id.oa_toolbar_back));
        assertTrue(detail.get().isFinishing());
        // Drives the detail screen through pause, stop and destroy so it does not outlive the
        // test.
        detail.pause().stop().destroy();

        // back on the list a pull shows one unread less
        pullDown(main.findViewById(R.id.srl_refresh));
        // Expects the badge to show every shown 通知 minus the one just read.
        waitUntil("the count", () -> unread.getText().toString().equals(String.valueOf(shown(1001, 4) - 1)));
        assertEquals(unreadBefore - 1, server.store().unreadCount(1001));

        // delete the second row
        String title = text(list.getChildAt(1), R.id.tv_notice_item_title);
        int rows = list.getAdapter().getItemCount();
        // performLongClick returns true only if the row handled the long press, which opens the
        // delete menu.
        assertTrue(list.getChildAt(1).performLongClick());
        tapInDialog("删除");
        tapInDialog("确定");
        waitUntil("the row gone", () -> list.getAdapter().getItemCount() == rows - 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(title.equals(text(list.getChildAt(i), R.id.tv_notice_item_title)));
        }
        // The server keeps the message and only flags it deleted.
        assertTrue(msg(1001, title).deleted);
    }
}
