/*
 * Drives the OA list screens of account A1001 through the UI and checks what they show against the
 * test server's store. Each test follows one link of the OA home grid to a list screen. It waits
 * until the rows equal what `stored` derives from the same store, then narrows them with `search`
 * and `filter` and expects the smaller list. The badge test also checks a server-side change, that
 * the comment is marked read, after a row is opened, and that the badge hides once the home is
 * resumed.
 */
package dallavel.lizhen.com.dallavel;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.oa.activity.FilterMyReviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OA lists 我审批的, 我发起的, 抄送我的 and @我的 with their tabs, filter, search and badge. */
public class OaListsTest extends OaSteps {

    @Test
    public void toReviewByTabTypeAndTitle() {
        // Page 0 is the open tab; the expected titles come from the store through `stored`, so
        // list equality checks both which requests show and their newest-first order.
        ShowActivity review = link(oaHome("A1001"), 2);
        RecyclerView waiting = page(review, 0);
        waitUntil("the waiting requests", () -> titles(waiting).equals(stored(p -> p.approverId == 1001 && "0".equals(p.status))));
        // Pins the count so the test cannot pass on two empty lists, which would also be equal.
        assertEquals(2, titles(waiting).size());

        search(review, "请假");
        waitUntil("the title search", () -> titles(waiting).equals(List.of("请假申请-陈静")));

        tap(tab(review, 1));
        RecyclerView done = page(review, 1);
        // Done means some node of the request was handled by user 1001 with status "1", whoever
        // the current approver is.
        waitUntil("the done ones", () -> titles(done).equals(stored(p -> p.nodes.stream().anyMatch(n -> n.userId == 1001 && "1".equals(n.status)))));
        assertEquals(2, titles(done).size());
        // Row 2 of the filter screen's type list; both this test and the next expect it to keep
        // only one title.
        filter(review, 2);
        waitUntil("the filtered type", () -> titles(done).equals(List.of("用章申请-李娜")));
    }

    @Test
    public void mineAndCopiedToMeByTitleAndType() {
        ShowActivity home = oaHome("A1001");
        ShowActivity mine = link(home, 1);
        RecyclerView open = page(mine, 0);
        waitUntil("my open requests", () -> titles(open).equals(stored(p -> p.applicantId == 1001 && "0".equals(p.status))));
        assertEquals(3, titles(open).size());
        search(mine, "申请");
        waitUntil("the title search", () -> titles(open).equals(List.of("请假申请-张伟", "用章申请-张伟")));
        filter(mine, 2);
        waitUntil("the type filter", () -> titles(open).equals(List.of("用章申请-张伟")));

        // The home controller saved by `oaHome` is taken back through its lifecycle, so `link` can
        // tap the same home again.
        backToOaHome();
        ShowActivity copied = link(home, 3);
        RecyclerView copies = copied.findViewById(R.id.rv_copy_to_me_list);
        waitUntil("the copies", () -> titles(copies).equals(stored(p -> p.copyIds.contains(1001))));
        assertEquals(3, titles(copies).size());
        search(copied, "李娜");
        waitUntil("the title search", () -> titles(copies).equals(List.of("用章申请-李娜", "请假申请-李娜")));
        filter(copied, 2);
        waitUntil("the type filter", () -> titles(copies).equals(List.of("用章申请-李娜")));
    }

    @Test
    public void anOpenedMentionIsReadAndItsBadgeGoes() {
        ShowActivity home = oaHome("A1001");
        // Row 4 of the links grid is @我的; its `tv_num` badge must show the count 1 before anything
        // is opened.
        TextView badge = row(home.findViewById(R.id.rv_link_list), 4).findViewById(R.id.tv_num);
        waitUntil("the @ badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));

        ShowActivity atMe = link(home, 4);
        RecyclerView open = page(atMe, 0);
        waitUntil("the mention", () -> titles(open).equals(List.of("用章申请-李娜")));
        tap(open.getChildAt(0));
        // The comment object is read from the live store, so the wait below sees the server's
        // change without reloading.
        Store.OaComment mention = server.store().processes.get(6).comments.get(0);
        waitUntil("marked read", () -> mention.readBy.contains(1001));
        // The detail screen is started with a bundle named "bundle" whose `instanceId` must be 7.
        assertTrue(shadowOf(atMe).getNextStartedActivity().getBundleExtra("bundle").getInt("instanceId") == 7);

        backToOaHome();
        // The badge view is looked up again after the home resumes, since the grid may have
        // rebound its rows.
        TextView now = row(home.findViewById(R.id.rv_link_list), 4).findViewById(R.id.tv_num);
        waitUntil("the badge gone", () -> now.getVisibility() != View.VISIBLE);
    }

    /** 搜索, the title typed, 查询, and the search box closed again. */
    private static void search(ShowActivity list, String title) {
        tap(list.findViewById(R.id.tv_review_search));
        // Lets 500 ms of main-looper time pass so work the tap posted with a delay runs before the
        // box is typed into.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((EditText) list.findViewById(R.id.et_review_search)).setText(title);
        tap(list.findViewById(R.id.tv_review_query));
        tap(list.findViewById(R.id.iv_shrink_et_search));
        // Idles again so the box's closing and the list's reload can start before the caller's
        // `waitUntil`.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** 筛选, the type at that row of the filter screen, 确定. */
    private static void filter(ShowActivity list, int type) {
        tap(list.findViewById(R.id.tv_review_filter));
        // The filter screen is built from the intent the list started for a result, which is left
        // queued for `back`.
        FilterMyReviewActivity filter = nextForResult(list, FilterMyReviewActivity.class);
        tap(row(filter.findViewById(R.id.rv_filter_type), type));
        tap(filter.findViewById(R.id.tv_toolbar_act));
        // Delivers the filter screen's result to the list, which then reloads with the chosen
        // type.
        back(list, filter);
    }

    /**
     * Negating `createdAt` sorts descending: times 100 and 200 become -100 and -200, so the
     * request made at 200 comes first.
     */
    private static List<String> stored(Predicate<Store.Process> which) {
        return server.store().processes.stream().filter(which).sorted(Comparator.comparingLong((Store.Process p) -> -p.createdAt))
                .map(p -> p.title).collect(Collectors.toList());
    }
}
