/*
 * Checks the order lists of A1001 against the test server's store and the server's request log.
 * The first test counts each status tab's rows against the orders of that status in the store. The
 * others tap a button of one order's row and check what follows: the pay code image loaded from
 * the server, a new contract in the store, or a form that refuses to send without an id.
 */
package dallavel.lizhen.com.dallavel;

import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.DepositProtocolActivity;
import dallavel.lizhen.com.dallavel.ui.order.OrderPaidFragment;
import dallavel.lizhen.com.dallavel.ui.order.OrderPayDepositFragment;
import dallavel.lizhen.com.dallavel.ui.order.OrderUnpaidFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 订单管理 → 订单管理, the tabs by status, 付款, 生成合同, 定金协议.
 */
public class OrderListTest extends OrderFlow {

    @Test
    public void theUsersOrdersShowInTheTabOfTheirStatus() {
        ShowActivity list = orderList();
        // `tabs` and `statuses` pair by index: the unpaid tab shows status 0, the deposit tab
        // status 2, and the paid tab status 1.
        Class<?>[] tabs = {OrderUnpaidFragment.class, OrderPayDepositFragment.class, OrderPaidFragment.class};
        int[] statuses = {0, 2, 1};
        for (int t = 0; t < tabs.length; t++) {
            List<String> expected = new ArrayList<>();
            for (Store.ErpOrder o : server.store().erpOrders) {
                // Only orders of sale user 1001 count, since the lists are opened as A1001.
                if (o.saleUserId == 1001 && o.status == statuses[t]) {
                    expected.add("订单编号：" + o.number);
                }
            }
            RecyclerView rows = rows(list, tabs[t]);
            // Waits for the count first, so the rows looked up next are those of a finished load.
            waitUntil("the rows of " + tabs[t].getSimpleName(), () -> rows.getAdapter().getItemCount() == expected.size());
            for (String number : expected) {
                assertNotNull(number, row(rows, number));
            }
        }
        // The back button must finish the list screen.
        tap(list.findViewById(R.id.general_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void payShowsTheServersPayCode() {
        tapIn(rows(orderList(), OrderUnpaidFragment.class), "DD701", R.id.order_pay);
        ShowActivity pay = opened(ShowActivity.class);
        // The request log shows the image for order DD701 was fetched from the server.
        waitUntil("the pay code", () -> server.requests().contains("GET files/pay-DD701-1.png"));
        ImageView code = pay.findViewById(R.id.iv_pay_qr_code);
        waitUntil("the picture shown", () -> code.getDrawable() instanceof TransitionDrawable);
        // Two layers mean the image faded in from a placeholder rather than being set outright.
        assertEquals("fades from the placeholder to the code", 2, ((TransitionDrawable) code.getDrawable()).getNumberOfLayers());
        tap(pay.findViewById(R.id.iv_back));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void createContractMakesTheContractOfTheOrder() {
        RecyclerView rows = rows(orderList(), OrderUnpaidFragment.class);
        tapIn(rows, "DD710", R.id.order_create_contract);
        // The new contract's number is "HT" followed by the order number.
        waitUntil("the contract made", () -> server.store().contracts.stream().anyMatch(c -> "HTDD710".equals(c.number)));
        // `row` waits until the row shows the contract number, so this works as an assertion.
        row(rows, "合同编号：HTDD710");
        // The contract just made is the last one in the store and points back to order 710.
        Store.Contract made = server.store().contracts.get(server.store().contracts.size() - 1);
        assertEquals("HTDD710", made.number);
        assertEquals(Integer.valueOf(710), made.erpOrderId);
    }

    @Test
    public void depositProtocolWithoutAnIdSendsNothing() {
        tapIn(rows(orderList(), OrderPayDepositFragment.class), "DD702", R.id.deposit_protocol);
        DepositProtocolActivity protocol = opened(DepositProtocolActivity.class);
        // Counts requests before the tap so any request sent by it would show as a difference.
        int sent = server.requests().size();

        tap(protocol.findViewById(R.id.btn_commit));

        assertEquals("请输入公民身份证号/组织机构代码", ShadowToast.getTextOfLatestToast());
        // Without the id number the form only shows the toast and sends nothing.
        assertEquals(sent, server.requests().size());
    }
}
