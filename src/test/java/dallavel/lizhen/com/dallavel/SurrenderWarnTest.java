/*
 * Tests for launching a surrender-dissuasion work order from a contract's 更多 menu. launch fills
 * every field of the form except the explanation, so one test can submit and another can check the
 * refusal of an empty explanation. A successful submit opens the order's detail. The order is read
 * back as the last Store.Dissuade, and the contract's hasRefundFlag shows the change from "1"
 * after launch to "2" after withdrawal.
 */
package dallavel.lizhen.com.dallavel;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender.SurrenderWarnDetailActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender.SurrenderWarnLaunchActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender.SurrenderWarnProgressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A contract's 更多 → 发起退保劝阻, the work order's detail, 撤销 and 进度. */
public class SurrenderWarnTest extends OrderFlow {

    /** 更多 → 发起退保劝阻 on A1007's contract HT2026120009, type, reason and every question answered. */
    static SurrenderWarnLaunchActivity launch() {
        RecyclerView rows = QueryContractTest.contracts().findViewById(R.id.rv);
        // The row is found by its contract number, and its 更多 button opens the action list.
        tap(row(rows, "HT2026120009").findViewById(R.id.tv_more));
        choose("发起退保劝阻");
        SurrenderWarnLaunchActivity form = opened(SurrenderWarnLaunchActivity.class);
        tap(form.findViewById(R.id.tv_type));
        choose("全额退保");
        tap(form.findViewById(R.id.tv_reason));
        choose("客户原因");
        // One answer is tapped for each of five questions on the form.
        for (int answer : new int[] {R.id.rb_no, R.id.rb_yes_need, R.id.rb_no_complaint, R.id.rb_no_hesitate, R.id.rb_yes_organ}) {
            tap(form.findViewById(answer));
        }
        ((EditText) form.findViewById(R.id.et_remark)).setText("客户已到店");
        return form;
    }

    @Test
    public void aLaunchedOrderListsItsStepsAndCanBeWithdrawn() {
        SurrenderWarnLaunchActivity form = launch();
        ((EditText) form.findViewById(R.id.et_reason)).setText("客户车辆已出售");
        tap(form.findViewById(R.id.btn_commit));
        SurrenderWarnDetailActivity detail = opened(SurrenderWarnDetailActivity.class);
        // The newest order is the store's last entry.
        Store.Dissuade order = server.store().dissuades.get(server.store().dissuades.size() - 1);
        waitUntil("the order", () -> shows(detail.findViewById(R.id.tv_number), order.number));
        assertTrue(shows(detail.findViewById(R.id.btn_cancel), "撤销"));
        assertEquals("客户车辆已出售", order.form.get("description"));
        // Launching sets the contract's hasRefundFlag to "1".
        assertEquals("1", EditContractTest.contract(9).hasRefundFlag);

        tap(detail.findViewById(R.id.tv_progress_info));
        RecyclerView steps = opened(SurrenderWarnProgressActivity.class).findViewById(R.id.rv);
        String launched = ((android.widget.TextView) detail.findViewById(R.id.tv_date)).getText().toString();
        // The launch time shown on the detail starts with today's date, and the progress list's
        // 发起劝阻 row must show that same text.
        assertTrue(launched, launched.startsWith(Store.today().toString()) && shows(row(steps, "发起劝阻"), launched)); // a date, as the detail's

        tap(detail.findViewById(R.id.btn_cancel));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the order withdrawn", () -> "工单已撤销!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.cancelled);
        // Withdrawing the order sets the contract's flag to "2".
        assertEquals("2", EditContractTest.contract(9).hasRefundFlag);
    }

    @Test
    public void anEmptyExplanationIsRefused() {
        SurrenderWarnLaunchActivity form = launch();
        // A request-count snapshot, so the equality below proves nothing reached the server.
        int before = server.requests().size();
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("请输入退保说明!", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing sent", before, server.requests().size());
    }
}
