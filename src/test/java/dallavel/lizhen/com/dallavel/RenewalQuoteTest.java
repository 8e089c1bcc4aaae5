/*
 * Covers contract management under order management. A renewal is quoted from a contract and
 * issued as an ERP order. Issuing without a product is refused, the customer information cards are
 * checked, and the contract list is filtered. contractList and contracts open the list for A1001,
 * and quoteForm waits until the form shows the chosen contract. cards and labelled find labelled
 * fields in the customer information screen, which loads asynchronously.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.PersonInfoActivity;
import dallavel.lizhen.com.dallavel.ui.order.QuotationActivity;
import dallavel.lizhen.com.dallavel.ui.order.QuoteFormActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单管理 → 合同管理, a renewal's quotation form, its quotation and 出单, and
 * the customer's information (its latest purchase the renewal issued).
 */
public class RenewalQuoteTest extends OrderFlow {

    @Test
    public void aRenewalIsIssuedAsAnOrder() {
        QuoteFormActivity form = quoteForm("HT2023080101");
        tap(form.findViewById(R.id.tv_car_info));
        // Tapping the vehicle-info header folds that section, so the VIN field is no longer shown.
        assertFalse("车辆信息 folds", form.findViewById(R.id.tv_car_vin).isShown());
        ((EditText) form.findViewById(R.id.tv_long)).setText("36500");
        tap(form.findViewById(R.id.tv_product_select));
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "续保无忧一年");
        tap(form.findViewById(R.id.tv_create_quote_form));
        QuotationActivity quote = opened(QuotationActivity.class);
        assertEquals("续保无忧一年", ((TextView) quote.findViewById(R.id.tv_product_name)).getText().toString());
        // The quotation shows the chosen product and its price, formatted with two decimals and
        // the 元 suffix.
        assertEquals("1999.00元", ((TextView) quote.findViewById(R.id.tv_product_price)).getText().toString());
        // The payment type is picked on the form after the quotation screen has opened.
        tap(form.findViewById(R.id.et_pay_type));
        choose("转账");
        tap(form.findViewById(R.id.tv_issue));

        ShowActivity orders = opened(ShowActivity.class);
        assertEquals("出单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("订单管理", ((TextView) orders.findViewById(R.id.general_title)).getText().toString());
        // The newest ERP order is taken to be the one just issued, since orders are appended to
        // the end of the store's list.
        Store.ErpOrder stored = server.store().erpOrders.get(server.store().erpOrders.size() - 1);
        // Choosing 转账 stores pay type code 3; the product id and the initial kilometers come from
        // the product and mileage picked above.
        assertEquals(Integer.valueOf(3), stored.payTypeCode);
        assertEquals(Integer.valueOf(604), stored.productId);
        assertEquals(Integer.valueOf(36500), stored.initKilometers);
        assertEquals("钱明", stored.personalName);

        tap(row(contracts(), "HT2023080101").findViewById(R.id.tv_person_info));
        View bought = row(cards(opened(PersonInfoActivity.class)), 1);
        // The label's parent row holds the matching value view, tv_content.
        View latest = (View) labelled(bought, "ERP最近一次购买/续保时间").getParent();
        // Issuing makes the customer's latest ERP purchase the order just placed, so its date is
        // Store.today().
        assertEquals("the order is 钱明's latest purchase, after the contract of 2023-08-01", Store.today().toString(),
                ((TextView) latest.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void issuingWithoutAProductIsRefused() {
        QuoteFormActivity form = quoteForm("HT2022050202");
        int sent = server.requests().size();

        tap(form.findViewById(R.id.tv_issue));

        // The issue button checks product, payment type and mileage locally; with none set, it
        // shows the combined prompt and sends nothing.
        assertEquals("请选择产品、支付方式、填写初始里程数", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void customerInformationShowsTheStoredCustomer() {
        tap(row(contracts(), "HT2023080101").findViewById(R.id.tv_person_info));
        PersonInfoActivity person = opened(PersonInfoActivity.class);
        RecyclerView cards = cards(person);
        // Once the contract's customer is shown, the name of a customer from another contract must
        // not appear anywhere on the screen.
        assertFalse(shows(person.getWindow().getDecorView(), "冯雪"));
        String[][] labels = {{"客户姓名", "客户电话", "客户性别", "客户年龄", "归属渠道"}, {"VIP用户", "延保过期时间", "检测商品",
                "ERP购买/续保次数", "官网购买次数", "ERP首次购买时间", "官网首次购买时间", "ERP最近一次购买/续保时间", "官网最近一次购买时间"}};
        for (int card = 0; card < labels.length; card++) {
            View shownCard = row(cards, card);
            for (String label : labels[card]) {
                View shown = labelled(shownCard, label);
                // Being shown is not enough: a zero height would mean the label exists but is
                // collapsed.
                assertTrue(label + " is seen", shown != null && shown.isShown() && shown.getHeight() > 0);
            }
        }
    }

    @Test
    public void contractsAreFoundByCustomerAndStatusThenLeft() {
        ShowActivity list = contractList();
        RecyclerView rows = list.findViewById(R.id.rv);
        row(rows, "HT2023080101");
        tap(list.findViewById(R.id.choose_type));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_tv_contract_name));
        ((EditText) list.findViewById(R.id.input_type)).setText("冯雪");
        tap(list.findViewById(R.id.tv_contract_status));
        choose("审批完成");
        tap(list.findViewById(R.id.tv_contract_review_status));
        choose("审批通过");
        // The three criteria together leave exactly one contract; the count and its number are
        // checked in one wait.
        tap(list.findViewById(R.id.query_bt));
        waitUntil("only 冯雪's contract", () -> rows.getAdapter().getItemCount() == 1 && shows(rows, "HT2022050202"));

        tap(list.findViewById(R.id.iv_back));
        assertTrue(list.isFinishing());
    }

    /** 客户信息's cards (客户信息, 购买信息) once 钱明's information has come. */
    private static RecyclerView cards(PersonInfoActivity person) {
        // The wait keys on the contract's customer name, so the cards are read only after the
        // customer has loaded.
        waitUntil("the customer", () -> shows(person.getWindow().getDecorView(), "钱明"));
        for (android.support.v4.app.Fragment f : person.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonInfoActivity.UserInfoFragment) {
                // The cards are the RecyclerView inside the UserInfoFragment; other fragments of
                // the activity are skipped.
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no 客户信息");
    }

    /** The text view of the screen that shows exactly that text, or null. */
    private static View labelled(View v, String text) {
        // Depth-first, in child order: a view matches only on exactly that text, and the first
        // match found is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView contracts() {
        return contractList().findViewById(R.id.rv);
    }

    /** 订单管理 → 合同管理. */
    private static ShowActivity contractList() {
        // orderHome logs in as the given account and returns the order-management home.
        ShowActivity home = orderHome("A1001");
        tap(home.findViewById(R.id.tv_manage_contract));
        return opened(ShowActivity.class);
    }

    private static QuoteFormActivity quoteForm(String number) {
        // Reached through the contract list, so every call logs in and opens the list anew.
        tap(row(contracts(), number).findViewById(R.id.tv_offer_out));
        QuoteFormActivity form = opened(QuoteFormActivity.class);
        // The form's contract number is filled from a request; waiting for it keeps tests from
        // tapping a half-loaded form.
        waitUntil("the contract's details", () -> ((TextView) form.findViewById(R.id.tv_contract_num)).getText().toString().contains(number));
        return form;
    }
}
