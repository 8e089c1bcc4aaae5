/*
 * Drives the order wizard of 订单管理. Pages move on with 下一步 and are filled through picker screens
 * and choice dialogs; the last 下一步 submits. Four cases are covered. A full new order by A1001 is
 * checked in the store and in the unpaid list. Order DD701 is edited in place. A submit with an
 * empty customer page is refused. A1002 is refused 新建订单.
 */
package dallavel.lizhen.com.dallavel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.CreateOrderActivity;
import dallavel.lizhen.com.dallavel.ui.order.OrderUnpaidFragment;
import dallavel.lizhen.com.dallavel.ui.order.QueryDealerListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 订单管理 → 新建订单, page by page to 提交; 编辑 from the order list; the
 * customer check; the sales-only permission.
 */
public class CreateOrderTest extends OrderFlow {

    @Test
    public void aSalesmanFillsEveryPageAndSubmits() {
        CreateOrderActivity order = newOrder();
        View next = order.findViewById(R.id.bt_next);
        tapLater(next);
        tap(order.findViewById(R.id.order_info_dealer));
        // Choosing the dealer opens the dealer list, and tapping a row there hands it back to the
        // wizard.
        tapRow(opened(QueryDealerListActivity.class).findViewById(R.id.recycler), "上海大众浦东4S店");
        tapLater(next);
        fillCar(order);
        tapLater(next);
        // The customer page opens with its name field in sight, no blank rows above it
        assertWithinScreen(order.findViewById(R.id.customer_info_name));
        ((EditText) order.findViewById(R.id.customer_info_name)).setText("孙丽");
        ((EditText) order.findViewById(R.id.customer_info_phone)).setText("13911112222");
        tap(order.findViewById(R.id.customer_info_person));
        choose("是");
        tapLater(next);
        tap(order.findViewById(R.id.product_info_brands));
        // Brand, then model, are picked on successive ShowActivity lists before the product is
        // chosen.
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "大众");
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "帕萨特");
        tap(order.findViewById(R.id.product_info_choose_product));
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "尊享延保两年");
        TextView price = order.findViewById(R.id.pay_info_pay_contract_price);
        waitUntil("the contract price", () -> price.getText().length() > 0);
        // The contract price comes from the chosen product and is shown as the double 3200.0.
        assertEquals("the product's locked price", "3200.0", price.getText().toString());
        tapLater(next);
        tap(order.findViewById(R.id.pay_info_pay_method));
        choose("转账");
        tap(order.findViewById(R.id.pay_info_deposit_customer));
        choose("否");
        tap(order.findViewById(R.id.pay_info_pay_way));
        choose("全款");
        tapLater(next);

        // The last 下一步, on the payment page, submits; the toast marks that the store has been
        // written.
        waitUntil("the order stored", () -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The new order is the last entry in the store's order list.
        Store.ErpOrder stored = server.store().erpOrders.get(server.store().erpOrders.size() - 1);
        assertEquals("孙丽", stored.personalName);
        assertEquals(0, stored.status);
        assertEquals("301", stored.dealerId);
        assertEquals(Integer.valueOf(601), stored.productId);
        // 800 is the initial distance that fillCar types.
        assertEquals(Integer.valueOf(800), stored.initKilometers);
        assertEquals(Integer.valueOf(3), stored.payTypeCode);
        assertEquals(Double.valueOf(3200), stored.contractAmount);
        // Fails unless the unpaid list holds a row with the new order's number.
        row(rows(orderList(), OrderUnpaidFragment.class), "订单编号：" + stored.number);
    }

    @Test
    public void editingAnOrderUpdatesItInPlace() {
        tapIn(rows(orderList(), OrderUnpaidFragment.class), "DD701", R.id.order_edit);
        CreateOrderActivity order = opened(CreateOrderActivity.class);
        EditText name = order.findViewById(R.id.customer_info_name);
        // Waits until the stored name has loaded into the field, so the edit replaces the name
        // instead of being overwritten by the load.
        waitUntil("the stored order", () -> "周杰".equals(name.getText().toString()));
        name.setText("周杰伦");

        tapLater(order.findViewById(R.id.btn_commit));

        waitUntil("the order stored", () -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The order keeps id 701 and number DD701, so the edit updated that record instead of
        // adding a new one.
        Store.ErpOrder stored = server.store().erpOrders.stream().filter(o -> o.id == 701).findFirst().get();
        assertEquals("周杰伦", stored.personalName);
        assertEquals("DD701", stored.number);
        assertEquals(Integer.valueOf(601), stored.productId);
    }

    @Test
    public void anEmptyCustomerStopsTheSubmit() {
        CreateOrderActivity order = newOrder();
        tapLater(order.findViewById(R.id.bt_next));
        tapLater(order.findViewById(R.id.bt_next));
        fillCar(order);
        // Counts the submit requests sent so far; the refused commit must add none.
        long sent = server.requests().stream().filter(r -> r.endsWith("erporder/addErpOrder")).count();

        tapLater(order.findViewById(R.id.btn_commit));

        assertEquals("请完善客户基本信息", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().stream().filter(r -> r.endsWith("erporder/addErpOrder")).count());
        // The wizard has moved back to the customer page, titled 客户信息.
        assertEquals("客户信息", ((TextView) order.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void onlySalesStaffMayCreate() {
        ShowActivity home = orderHome("A1002");
        tap(home.findViewById(R.id.tv_create_order));
        assertEquals("此用户暂无权限", ShadowToast.getTextOfLatestToast());
        // No screen opens for a user who lacks the permission.
        assertNull(nextScreen());
        tap(home.findViewById(R.id.general_back));
        assertTrue(home.isFinishing());
    }

    private CreateOrderActivity newOrder() {
        ShowActivity home = orderHome("A1001");
        tap(home.findViewById(R.id.tv_create_order));
        return opened(CreateOrderActivity.class);
    }

    /**
     * The view as the page opens, before any scrolling: shown, laid out with a size, and its rect on
     * the screen wholly inside the window's visible area and not clipped by a scrolling parent.
     */
    private static void assertWithinScreen(View view) {
        // Waits for layout, because a view with no size can't be placed on the screen.
        waitUntil("the page laid out", () -> view.getWidth() > 0 && view.getHeight() > 0);
        // The view's resource entry name labels each failure message.
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Builds the on-screen rect from the top-left location plus the laid-out size. A view at
        // (40,300) sized 600x80 gives (40,300)-(640,380).
        Rect onScreen = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        Rect window = new Rect();
        // The window's visible display frame is the area the window can show, not covered by
        // system bars.
        view.getWindowVisibleDisplayFrame(window);
        assertTrue(name + " at " + onScreen + " is outside the window's " + window, window.contains(onScreen));
        Rect visible = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, for example when
        // a scrolling parent has moved it away.
        assertTrue(name + " is scrolled out of sight", view.getGlobalVisibleRect(visible));
        // If the visible rect is smaller than the full rect, a parent is clipping part of the
        // view.
        assertEquals(name + " is cut off", onScreen, visible);
    }

    /** Today as the buy date, 800 km, the invoice price. */
    private static void fillCar(CreateOrderActivity order) {
        // Opens the date picker and accepts it unchanged, which leaves today as the buy date.
        tap(order.findViewById(R.id.car_info_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) order.findViewById(R.id.car_info_initial_km)).setText("800");
        ((EditText) order.findViewById(R.id.et_car_price)).setText("260000");
    }
}
