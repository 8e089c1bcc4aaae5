/*
 * Surrender-refund approval tests. Each test logs in as the approver, opens the refund list
 * through RefundWithContractTest.openRefunds, and opens one seeded refund's detail. The detail's
 * four ViewPager pages are read through InvoiceTest.page. Agreeing or refusing changes the live
 * Store.Refund, and the @After hook puts both seeded refunds back to waiting so tests can run in
 * any order.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.activity.SurrenderDetailActivity;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.activity.SurrenderManageActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/** 我的审批 → 退保审批: the four tabs of a surrender refund, agree and refuse. */
public class SurrenderRefundTest extends AppTest {

    @Test
    public void showsTheFourTabsAndAgrees() throws IOException {
        storeLogin("A1001", "123456");
        // Refund 5 is a seeded surrender refund that A1001 may approve; the object is live, so its
        // fields change when the server decides.
        Store.Refund refund = RefundWithContractTest.refund(5);
        SurrenderDetailActivity detail = RefundWithContractTest.review(
                RefundWithContractTest.openRefunds(3, SurrenderManageActivity.class), refund.number, SurrenderDetailActivity.class);
        // Page 0 of the detail's ViewPager is the basic page, which shows the proposed amount in
        // an editable field.
        View basic = InvoiceTest.page(detail, R.id.vp, 0).getView();
        assertEquals(refund.personalName, ((TextView) basic.findViewById(R.id.tv_cust_name)).getText().toString());
        assertEquals(refund.refundAmount, ((EditText) basic.findViewById(R.id.et_amount)).getText().toString());

        tab(detail, 1);
        products(detail);
        // Tab 2 is the images page; its adapter must eventually hold every image the refund has.
        RecyclerView images = tab(detail, 2).findViewById(R.id.rv);
        waitUntil("the images", () -> data(images).size() == refund.images.size());
        // The second image is expected to be the bank card.
        ImageBean image = (ImageBean) data(images).get(1);
        assertEquals("银行卡", image.checkName);
        // Each image URL is fetched for real from the server, which must answer 200 with a PNG
        // body.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(image.pathFull).build()).execute()) {
            assertEquals(200, r.code());
            assertEquals("image/png", r.header("Content-Type"));
        }
        // Tab 3 lists the steps: the application and the approver's step.
        RecyclerView steps = tab(detail, 3).findViewById(R.id.rv);
        waitUntil("the application and the approver's step", () -> steps.getAdapter().getItemCount() == 2);

        View payment = tab(detail, 0);
        // the amount field keeps its text through the page's new view; the date comes with the detail again
        waitUntil("the payment shown again", () -> ((TextView) payment.findViewById(R.id.tv_date)).getText().toString().contains("-")
                && refund.refundAmount.equals(((EditText) payment.findViewById(R.id.et_amount)).getText().toString()));
        // The products page must be loaded again before agreeing, since the decision is sent with
        // it as now shown.
        products(detail);
        tap(detail.findViewById(R.id.tv_agree));
        waitUntil("the decision", detail::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // Status 1 is agreed; 3 is refused and 2 is waiting, as undecide sets it.
        assertEquals(1, refund.reviewStatus);
        // Agreeing without editing pays exactly the proposed refund amount, with the bank and
        // today's date the detail proposed.
        assertEquals(refund.refundAmount, refund.paymentAmount);
        assertEquals("中国建设银行", refund.paymentBank);
        assertEquals(Store.today().toString(), refund.paymentDate);
    }

    @Test
    public void refusesAndTheRefundLeavesTheWaitingList() {
        storeLogin("A1001", "123456");
        Store.Refund refund = RefundWithContractTest.refund(6);
        SurrenderManageActivity manage = RefundWithContractTest.openRefunds(3, SurrenderManageActivity.class);
        SurrenderDetailActivity detail = RefundWithContractTest.review(manage, refund.number, SurrenderDetailActivity.class);
        products(detail);
        ((EditText) InvoiceTest.page(detail, R.id.vp, 0).getView().findViewById(R.id.et_remark)).setText("资料不全");
        tap(detail.findViewById(R.id.tv_reject));
        waitUntil("the decision", detail::isFinishing);
        assertEquals(3, refund.reviewStatus);
        assertEquals("资料不全", refund.remark);
        // The list screen is brought back, and its tabs must reload to reflect the decision.
        InvoiceTest.shownAgain(manage);
        // List tab 0 holds waiting refunds and tab 1 holds the decided ones; the refused refund
        // must move from the first to the second.
        waitUntil("the refund gone from 待审批", () -> !RefundWithContractTest.numbers(manage, 0).contains(refund.number)
                && RefundWithContractTest.numbers(manage, 1).contains(refund.number));
    }

    /** A1001 agrees the surrender refund in 我的审批 → 退保审批 with the payment the detail proposes. */
    static void agreed(Store.Refund refund) {
        storeLogin("A1001", "123456");
        SurrenderDetailActivity detail = RefundWithContractTest.review(
                RefundWithContractTest.openRefunds(3, SurrenderManageActivity.class), refund.number, SurrenderDetailActivity.class);
        View basic = InvoiceTest.page(detail, R.id.vp, 0).getView();
        // The date field gains a "-" only once the proposed payment has loaded, so agreeing after
        // this sends the full payment.
        waitUntil("the payment", () -> ((TextView) basic.findViewById(R.id.tv_date)).getText().toString().contains("-"));
        products(detail);
        tap(detail.findViewById(R.id.tv_agree));
        waitUntil("the decision", detail::isFinishing);
    }

    /** The seeded surrender refunds wait for A1001 again, and their contracts' 退保审批状态 with them. */
    @After
    public void undecide() {
        // Both seeded refunds are reset after every test, whether or not it decided them.
        undecide(RefundWithContractTest.refund(5));
        undecide(RefundWithContractTest.refund(6));
    }

    static void undecide(Store.Refund refund) {
        // The server also touches the store, so the reset is done under the store's lock.
        synchronized (server.store()) {
            refund.reviewStatus = 2;
            refund.reviewedBy = 0;
            refund.remark = null;
            refund.paymentAmount = null;
            refund.paymentBank = null;
            refund.paymentDate = null;
            // The contract's status is updated only after the refund's fields are back to waiting,
            // so it follows that state.
            server.store().surrenderDecided(refund);
        }
    }

    /** Taps a tab of the detail and answers its page. */
    private static View tab(SurrenderDetailActivity detail, int position) {
        // The TabLayout's first child is the strip holding the tabs; position picks the tab.
        tap(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab)).getChildAt(0)).getChildAt(position));
        return InvoiceTest.page(detail, R.id.vp, position).getView();
    }

    /** Waits for the refund's product on the 退款信息 page as it is shown now. */
    private static void products(SurrenderDetailActivity detail) {
        // Page 1 holds the product list, and the wait requires its adapter to exist and hold
        // exactly one item.
        RecyclerView products = InvoiceTest.page(detail, R.id.vp, 1).getView().findViewById(R.id.rv);
        waitUntil("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
    }

    /**
     * The adapter's backing list is read, so every item counts whether or not it has been laid
     * out.
     */
    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
