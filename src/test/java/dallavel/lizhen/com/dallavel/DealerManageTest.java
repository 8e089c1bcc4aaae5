/*
 * Drives the dealer management screens with Robolectric against the test server and its in-memory
 * store. Each test opens one of the lists that manage returns, taps a row's buttons and the dialog
 * that follows, and waits for a toast or a store change. It then checks what the server recorded
 * in server.store() or in server.requests(). Tests that change a dealer set its fields back at the
 * end, so the shared data is as the next test expects.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerInprovalInfoActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerSearchActivity;

import static dallavel.lizhen.com.dallavel.DealerEditTest.dealer;
import static dallavel.lizhen.com.dallavel.DealerEditTest.manage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealers under 更多功能 → 分销商管理 → 管理. */
public class DealerManageTest extends AppTest {

    /**
     * Choosing a status without a reason is refused with a prompt. With a reason, the change is
     * kept on the dealer as a pending statusRequest rather than written into its data.
     */
    @Test
    public void aStatusChangeNeedsAReasonAndWaitsForReview() {
        RecyclerView approved = manage(3);
        tap(row(approved, 0).findViewById(R.id.dealer_status_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.rb_tip2));
        DealerEditTest.refused(dialog.findViewById(R.id.tv_yes), "请输入渠道变更理由！", "dealer/doApplyStatusEdit");
        // The request count is taken before submitting, so the reload check below only counts a
        // list request sent after the submit.
        int before = server.requests().size();
        ((EditText) dialog.findViewById(R.id.edit_input)).setText("门店装修停业");
        tap(dialog.findViewById(R.id.tv_yes));
        waitUntil("提交成功", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Dealer 301 is taken as the dealer behind the tapped first row of that list.
        Store.Dealer d = dealer(301);
        assertEquals("0", d.statusRequest.get("status"));
        assertEquals("门店装修停业", d.statusRequest.get("reasonsStatusChange"));
        // Only a getDealerList request sent after the submit has an index past before, which shows
        // that the list was reloaded and not left as it was.
        waitUntil("the list reloaded", () -> server.requests().lastIndexOf("POST dealeredit/getDealerList/1001") > before);
        // Drops the planted request so later tests see dealer 301 without a pending change.
        d.statusRequest = null;
    }

    @Test
    public void archivingAndDeletingChangeTheStoreAndTheList() {
        View row = row(manage(3), 0);
        tap(row.findViewById(R.id.dealer_save));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Archiving is seen in the store as filedStatus 1. The row then hides its 归档 button, which
        // the next wait checks on the same row view.
        waitUntil("archived", () -> dealer(301).filedStatus == 1);
        waitUntil("归档 gone", () -> row.findViewById(R.id.dealer_save).getVisibility() == View.GONE);
        dealer(301).filedStatus = 0;

        RecyclerView drafts = manage(0);
        // The dealer object is kept before deleting so that the very same instance can be put back
        // into the store afterwards.
        Store.Dealer draft = dealer(304);
        tap(row(drafts, 0).findViewById(R.id.dealer_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil("删除成功", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store().dealers.contains(draft));
        // An empty adapter after the delete means this draft was the only row in the drafts list.
        assertTrue(((BaseQuickAdapter<?, ?>) drafts.getAdapter()).getData().isEmpty());
        server.store().dealers.add(draft);
    }

    @Test
    public void searchingByNameFindsTheDealer() {
        tap(manage(0).getRootView().findViewById(R.id.iv_dealer_search));
        DealerSearchActivity search = opened(DealerSearchActivity.class);
        tap(search.findViewById(R.id.choose_type));
        // choose_type opens a popup of search fields. The dealer-name entry is tapped in the
        // latest popup window, which switches the input's hint.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dealer_name));
        EditText input = search.findViewById(R.id.input_type);
        // The input must be laid out with a width, not only present in the tree, before the test
        // types into it.
        assertTrue(input.isShown() && input.getWidth() > 0);
        assertEquals("请输入开户人/组织/经销商", input.getHint().toString());
        input.setText("申城");
        tap(search.findViewById(R.id.query_bt));
        RecyclerView found = search.findViewById(R.id.rv);
        waitUntil("申城二手车行", () -> "申城二手车行".equals(((TextView) row(found, 0).findViewById(R.id.tv_dealer_name)).getText().toString()));
        // Exactly one dealer matches the name fragment.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
    }

    /** 管理 → 搜索 by a dealer's name shows it; a search then for a name no dealer has leaves the list empty. */
    @Test
    public void aSearchThatFindsNoneEmptiesTheList() {
        tap(manage(0).getRootView().findViewById(R.id.iv_dealer_search));
        DealerSearchActivity search = opened(DealerSearchActivity.class);
        tap(search.findViewById(R.id.choose_type));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dealer_name));
        EditText input = search.findViewById(R.id.input_type);
        input.setText("申城");
        tap(search.findViewById(R.id.query_bt));
        // The same adapter is read after both queries, so the second query has to replace its data
        // in place.
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rv)).getAdapter();
        waitUntil("申城二手车行", () -> found.getData().size() == 1);
        input.setText("无名车行");
        tap(search.findViewById(R.id.query_bt));
        waitUntil("no dealer listed", () -> found.getData().isEmpty());
    }

    @Test
    public void progressShowsTheReviewTrail() {
        // The row of the list manage(1) returns opens the review trail of that application.
        tap(row(manage(1), 0).findViewById(R.id.dealer_info));
        DealerInprovalInfoActivity progress = opened(DealerInprovalInfoActivity.class);
        RecyclerView trail = progress.findViewById(R.id.check_info_list);
        // The trail shows three entries: the submitter, then the reviewers in the order they act.
        waitUntil("the trail", () -> trail.getAdapter().getItemCount() == 3);
        // Only the first entry shows an account code before the name.
        assertEquals("A1001-张伟", ((TextView) row(trail, 0).findViewById(R.id.one)).getText().toString());
        assertEquals("李娜", ((TextView) row(trail, 1).findViewById(R.id.one)).getText().toString());
        assertEquals("赵敏", ((TextView) row(trail, 2).findViewById(R.id.one)).getText().toString());
    }
}
