/*
 * Tests reviewing, cancelling, downloading, filtering and the CC list for labour contracts, and
 * holds helpers that LaborCreateTest reuses. laborTile logs in and opens a labour tile, list()
 * picks the tab fragment whose "param1" argument equals a status, find() scans that tab's
 * LaborBean rows, and open() waits for a row, taps it and waits for the detail to load. Results
 * are read back from server.store(), where contracts have int ids while the rows carry them as
 * strings.
 */
package dallavel.lizhen.com.dallavel;

import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.adapter.LaborListAdapter;
import dallavel.lizhen.com.dallavel.bean.LaborBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.AddReviewInfoActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.LaborDetailActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.LaborListActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.MyCopyActivity;

import static dallavel.lizhen.com.dallavel.RoomBookingTest.later;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Labour contracts from 我的审批's labour grid: review, cancel, download, filter, CC. */
public class LaborReviewTest extends AppTest {

    /** 我的审批 as the user, then a tile of the labour grid (新建申请, 我发起的, 我审批的, 抄送我的, 我签署的). */
    static FragmentActivity laborTile(String account, int tile, Class<? extends FragmentActivity> screen) {
        storeLogin(account, "123456");
        // Home tile 6 opens ShowActivity, whose rv_labor_list rows are the labour tiles, indexed
        // by tile.
        tapHomeTile(6);
        tap(row(opened(ShowActivity.class).findViewById(R.id.rv_labor_list), tile));
        return opened(screen);
    }

    /** The list of a tab (status 1 open, 2 finished). */
    static RecyclerView list(FragmentActivity screen, int status) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its status as "param1"; the first match is used, and its
            // view must already exist.
            if (f.getArguments().getInt("param1") == status) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        // A screen with no tab for the status fails the test here instead of returning null.
        throw new AssertionError("no list of status " + status);
    }

    /** The position of a contract on a list; -1 while it is not there. */
    static int find(RecyclerView rv, int id) {
        List<LaborBean> rows = ((LaborListAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // Row ids are strings, so the int id is converted before comparing; the scan returns
            // the first match.
            if (rows.get(i).id.equals(String.valueOf(id))) {
                return i;
            }
        }
        return -1;
    }

    private static LaborDetailActivity open(RecyclerView rv, int id) {
        waitUntil("contract " + id, () -> find(rv, id) >= 0);
        later();
        // find is called again after later(), so the tap uses the position of the row as it stands
        // now.
        tap(row(rv, find(rv, id)));
        LaborDetailActivity detail = opened(LaborDetailActivity.class);
        // The detail loads asynchronously; a non-empty user name marks it as filled.
        waitUntil("the detail", () -> ((TextView) detail.findViewById(R.id.tv_user_name)).length() > 0);
        return detail;
    }

    private static Store.LaborContract contract(int id) {
        // get() throws NoSuchElementException if no contract in the store has this id.
        return server.store().laborContracts.stream().filter(c -> c.id == id).findFirst().get();
    }

    @Test
    public void theLastApproverGivesTheSealPasswordAndPasses() {
        // A1004 on tile 2 (我审批的), open tab, opens contract 1, where A1004 is the last approver.
        LaborDetailActivity detail = open(list(laborTile("A1004", 2, LaborListActivity.class), 1), 1);
        tap(detail.findViewById(R.id.ll_grant));
        AlertDialog seal = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) seal.findViewById(R.id.et_pwd)).setText("000000");
        tap(seal.findViewById(R.id.btn_ok));
        waitUntil("the refusal", () -> "印章密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong seal password keeps the dialog open with the server's refusal; only the right
        // one closes it and opens the review form.
        assertTrue(seal.isShowing());

        ((EditText) seal.findViewById(R.id.et_pwd)).setText("246810");
        tap(seal.findViewById(R.id.btn_ok));
        waitUntil("the review form", () -> !seal.isShowing());
        AddReviewInfoActivity review = opened(AddReviewInfoActivity.class);
        ((EditText) review.findViewById(R.id.et_reason)).setText("材料齐全");
        tap(review.findViewById(R.id.btn_commit));
        waitUntil("the approval", () -> "审批成功!".equals(ShadowToast.getTextOfLatestToast()));
        Store.LaborContract c = contract(1);
        // Status 1 is the approved state after the last approver passes, and the remark is stored
        // on node 1, the second approver node.
        assertEquals(1, c.status);
        assertEquals("材料齐全", c.nodes.get(1).remark);

        later();
        FragmentActivity lists = laborTile("A1004", 2, LaborListActivity.class);
        // A new visit to the tile shows the approved contract on the finished tab (status 2) and
        // no longer on the open one.
        RecyclerView done = list(lists, 2);
        waitUntil("the approved row", () -> find(done, 1) >= 0);
        assertEquals(-1, find(list(lists, 1), 1));
    }

    @Test
    public void theApplicantCancelsDownloadsAndSeesWhatIsCopiedToHim() throws Exception {
        FragmentActivity mine = laborTile("A1001", 1, LaborListActivity.class);
        LaborDetailActivity detail = open(list(mine, 1), 2);
        TextView ensure = detail.findViewById(R.id.tv_ensure);
        // The applicant's own open contract offers 撤销 as its action.
        assertEquals("撤销", ensure.getText().toString());
        tap(ensure);
        waitUntil("the cancel", () -> "撤销成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The store records the cancelled contract with status 3.
        assertEquals(3, contract(2).status);

        detail = open(list(mine, 2), 3);
        ensure = detail.findViewById(R.id.tv_ensure);
        // A contract on the finished tab offers 下载 instead.
        assertEquals("下载", ensure.getText().toString());
        later();
        tap(ensure);
        // The file is expected under the public Downloads directory, named after the contract id.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "labor-contract-3.pdf");
        waitUntil("the download", () -> "文件下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The downloaded bytes must equal the store's file of the same name byte for byte.
        assertArrayEquals(server.store().file(file.getName()).data, Files.readAllBytes(file.toPath()));

        // 筛选 on 已结束: the employee's name keeps 林晓's contract (the cancelled one) and drops 马超's
        tap(((ViewGroup) ((TabLayout) mine.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1));
        tap(mine.findViewById(R.id.tv_choose));
        // The filter popup is the PopupWindow that the application shadow saw last.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_name)).setText("林晓");
        tap(popup.findViewById(R.id.tv_ensure));
        RecyclerView ended = list(mine, 2);
        // Both conditions sit in one wait, so a list that has not filtered yet keeps the wait
        // going instead of passing on stale rows.
        waitUntil("the filtered contracts", () -> find(ended, 2) >= 0 && find(ended, 3) < 0);

        later();
        // Tile 3 is 抄送我的, shown on its open tab.
        RecyclerView copies = list(laborTile("A1001", 3, MyCopyActivity.class), 1);
        waitUntil("the copied contract", () -> find(copies, 4) >= 0);
        // Exactly one contract is copied to A1001.
        assertEquals(1, copies.getAdapter().getItemCount());
        assertEquals("林晓", ((TextView) row(copies, 0).findViewById(R.id.tv_employee)).getText().toString());
    }
}
