/*
 * Agrees to a refund without a contract, which also needs a payment for each product. It reuses
 * the with-contract helpers to open tile 2, review refund 4 and fill the payment with bank 0. It
 * then checks that an empty product amount is refused on the client before the filled amounts are
 * stored.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity.RefundmentDetailActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity.RefundmentManageActivity;

import static org.junit.Assert.assertEquals;

/** 我的审批 → 未生成合同退款: agree with the payment and each product's amount. */
public class RefundWithoutContractTest extends AppTest {

    @Test
    public void agreesWithTheProductAmountsAndRefusesAClearedOne() {
        storeLogin("A1001", "123456");
        Store.Refund refund = RefundWithContractTest.refund(4);
        RefundmentDetailActivity detail = RefundWithContractTest.review(
                RefundWithContractTest.openRefunds(2, RefundmentManageActivity.class), refund.number, RefundmentDetailActivity.class);
        View basic = InvoiceTest.page(detail, R.id.vp, 0).getView();
        RefundWithContractTest.pay(detail, basic, "5400", 0);
        RecyclerView products = InvoiceTest.page(detail, R.id.vp, 1).getView().findViewById(R.id.rv);
        // The products page is a separate fragment whose adapter may not be set yet, so null is
        // checked before the item count.
        waitUntil("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        amount(products, 0, "4900");
        amount(products, 1, "");

        int before = server.requests().size();
        tap(detail.findViewById(R.id.tv_agree));
        // One empty product amount is enough to block agreement, and no request is sent.
        assertEquals("增值退款付款金额不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("no request", before, server.requests().size());

        amount(products, 1, "500");
        tap(detail.findViewById(R.id.tv_agree));
        waitUntil("the decision", detail::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refund.reviewStatus);
        // The overall amount 5400 equals the two product amounts, 4900 + 500.
        assertEquals("5400", refund.paymentAmount);
        assertEquals("4900", refund.addProduces.get(0).get("paymentAmount"));
        assertEquals("500", refund.addProduces.get(1).get("paymentAmount"));
    }

    /**
     * Types into the pay-amount field of the product row at that position; an empty string clears
     * it.
     */
    private static void amount(RecyclerView products, int position, String amount) {
        ((EditText) row(products, position).findViewById(R.id.et_pay_amount)).setText(amount);
    }
}
