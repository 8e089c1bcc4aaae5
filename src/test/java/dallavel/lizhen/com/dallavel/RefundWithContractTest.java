/*
 * Tests the approval of a refund that already has a contract: a refusal when no amount is entered,
 * agreement with a payment, and refusal with a reason. The static helpers are reused by the
 * no-contract refund tests. openRefunds goes from the home grid to a manage screen, and review
 * opens a pending refund's detail. pay fills the amount, date and bank, and refund and numbers
 * read the store and the listed refunds. Order matters: review waits for the refund to be listed
 * before it taps, and it returns only once the detail page shows that refund's number.
 */
package dallavel.lizhen.com.dallavel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.bean.RefundBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity.BankListActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity.RefundDetailActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity.RefundManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 我的审批 → 已生成合同退款: agree with the payment, refuse with a reason, an empty amount. */
public class RefundWithContractTest extends AppTest {

    @Test
    public void agreesWithThePaymentAndTheRefundMovesToApproved() {
        storeLogin("A1001", "123456");
        RefundManageActivity manage = openRefunds(1, RefundManageActivity.class);
        Store.Refund refund = refund(1);
        RefundDetailActivity detail = review(manage, refund.number, RefundDetailActivity.class);
        View basic = InvoiceTest.page(detail, R.id.vp, 0).getView();

        int before = server.requests().size();
        tap(detail.findViewById(R.id.tv_agree));
        // With the amount still empty, agreeing only shows a toast; the request count is
        // unchanged, so the check is made on the client.
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        assertEquals("no request", before, server.requests().size());

        // Bank index 1 is picked, so the stored bank name is later compared with the store's
        // second bank.
        String day = pay(detail, basic, "6000", 1);
        tap(detail.findViewById(R.id.tv_agree));
        // A decision ends the detail screen, so isFinishing marks the answer as processed.
        waitUntil("the decision", detail::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // The stored review status becomes 1 on agreement; the refusal test below expects 3.
        assertEquals(1, refund.reviewStatus);
        assertEquals("6000", refund.paymentAmount);
        assertEquals(day, refund.paymentDate);
        assertEquals(server.store().banks.get(1).name, refund.paymentBank);

        // The manage screen is brought back to the foreground, so its tabs reload and the refund
        // can move from 待审批 to 已审批.
        InvoiceTest.shownAgain(manage);
        waitUntil("the refund moved to 已审批", () -> numbers(manage, 1).contains(refund.number)
                && !numbers(manage, 0).contains(refund.number));

        // The tab layout's first child holds the tab views, and its child at index 1 is the 已审批
        // tab.
        tap(((ViewGroup) ((ViewGroup) manage.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1));
        RecyclerView approved = InvoiceTest.page(manage, R.id.vp, 1).getView().findViewById(R.id.rv);
        // Refund numbers are listed in row order, so indexOf on the tab's numbers gives the
        // refund's row position.
        View button = row(approved, numbers(manage, 1).indexOf(refund.number)).findViewById(R.id.tv_detail);
        assertEquals("详 情", ((TextView) button).getText().toString());
        tap(button);
        RefundDetailActivity seen = opened(RefundDetailActivity.class);
        View page = InvoiceTest.page(seen, R.id.vp, 0).getView();
        waitUntil("the approved refund", () -> refund.number.equals(((TextView) page.findViewById(R.id.tv_refund_number)).getText().toString()));
        // One combined assertion: none of agree, reject or the bank picker may show on an approved
        // refund.
        assertFalse("no 同意/拒绝 nor payment pickers on an approved refund", seen.findViewById(R.id.tv_agree).isShown()
                || seen.findViewById(R.id.tv_reject).isShown() || page.findViewById(R.id.tv_bank).isShown());
    }

    @Test
    public void refusesWithAReason() {
        storeLogin("A1001", "123456");
        Store.Refund refund = refund(2);
        RefundDetailActivity detail = review(openRefunds(1, RefundManageActivity.class), refund.number, RefundDetailActivity.class);
        ((EditText) InvoiceTest.page(detail, R.id.vp, 0).getView().findViewById(R.id.et_remark)).setText("客户撤回退款申请");
        tap(detail.findViewById(R.id.tv_reject));
        waitUntil("the decision", detail::isFinishing);
        // A refusal stores review status 3 and keeps the typed remark as the reason.
        assertEquals(3, refund.reviewStatus);
        assertEquals("客户撤回退款申请", refund.remark);
    }

    /** 我的审批 → a tile of the business grid. */
    static <T extends AppCompatActivity> T openRefunds(int tile, Class<T> type) {
        // Home tile 6 opens 我的审批; the tile index picks the business entry, such as 1 for contract
        // refunds or 2 for refunds without a contract.
        tapHomeTile(6);
        RecyclerView grid = opened(ShowActivity.class).findViewById(R.id.rv_business_list);
        tap(row(grid, tile));
        return opened(type);
    }

    /** 审 批 on the refund's row of 待审批; the screen shows once its basic page holds the refund. */
    static <T extends AppCompatActivity> T review(AppCompatActivity manage, String number, Class<T> type) {
        // The pending tab loads asynchronously; tapping before the number shows would pick the
        // wrong row.
        waitUntil("the refund waiting", () -> numbers(manage, 0).contains(number));
        RecyclerView list = InvoiceTest.page(manage, R.id.vp, 0).getView().findViewById(R.id.rv);
        View button = row(list, numbers(manage, 0).indexOf(number)).findViewById(R.id.tv_detail);
        assertEquals("审 批", ((TextView) button).getText().toString());
        tap(button);
        T detail = opened(type);
        View basic = InvoiceTest.page(detail, R.id.vp, 0).getView();
        // The detail activity opens at once, but its basic page fills later; waiting for the
        // refund number keeps callers from acting on an empty form.
        waitUntil("the refund's detail", () -> number.equals(((TextView) basic.findViewById(R.id.tv_refund_number)).getText().toString()));
        return detail;
    }

    /** Fills the payment: the amount, today picked in the date dialog, a bank picked in the bank list; answers the day. */
    static String pay(AppCompatActivity detail, View basic, String amount, int bank) {
        ((EditText) basic.findViewById(R.id.et_amount)).setText(amount);
        tap(basic.findViewById(R.id.tv_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog without changing it keeps its initial date, which the return value
        // takes to be Store.today().
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(basic.findViewById(R.id.tv_bank));
        BankListActivity banks = opened(BankListActivity.class);
        RecyclerView list = banks.findViewById(R.id.rv);
        // The bank list is complete only once the adapter holds as many banks as the store;
        // tapping earlier could hit a different index.
        waitUntil("the banks", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == server.store().banks.size());
        tap(row(list, bank));
        // Back on the detail screen, the bank label must read the chosen bank's name from the
        // store.
        InvoiceTest.returned(detail, banks);
        assertEquals(server.store().banks.get(bank).name, ((TextView) basic.findViewById(R.id.tv_bank)).getText().toString());
        return Store.today().toString();
    }

    /**
     * Linear search of the store's refunds by id; a missing id fails the test with an
     * AssertionError instead of returning null.
     */
    static Store.Refund refund(int id) {
        for (Store.Refund f : server.store().refunds) {
            if (f.id == id) {
                return f;
            }
        }
        throw new AssertionError("no refund " + id);
    }

    /** The refund numbers listed on a tab. */
    static List<String> numbers(AppCompatActivity manage, int tab) {
        Fragment page = InvoiceTest.page(manage, R.id.vp, tab);
        List<String> numbers = new ArrayList<>();
        // Each adapter item is cast to RefundBean; a tab page bound to another bean type would
        // throw here.
        for (Object f : ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter()).getData()) {
            numbers.add(((RefundBean) f).number);
        }
        return numbers;
    }
}
