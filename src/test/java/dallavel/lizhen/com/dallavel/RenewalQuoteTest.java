package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.PersonInfoActivity;
import dallavel.lizhen.com.dallavel.ui.order.QuotationActivity;
import dallavel.lizhen.com.dallavel.ui.order.QuoteFormActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Issue 13, job 23: 订单管理 → 合同管理, a renewal's quotation form, its quotation and 出单, and
 * the customer's information.
 */
public class RenewalQuoteTest extends OrderFlow {

    @Test
    public void aRenewalIsIssuedAsAnOrder() {
        QuoteFormActivity form = quoteForm("HT2023080101");
        ((EditText) form.findViewById(R.id.tv_long)).setText("36500");
        tap(form.findViewById(R.id.tv_product_select));
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "续保无忧一年");
        tap(form.findViewById(R.id.tv_create_quote_form));
        QuotationActivity quote = opened(QuotationActivity.class);
        assertEquals("续保无忧一年", ((TextView) quote.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("1999.00元", ((TextView) quote.findViewById(R.id.tv_product_price)).getText().toString());
        tap(form.findViewById(R.id.et_pay_type));
        choose("转账");
        tap(form.findViewById(R.id.tv_issue));

        ShowActivity orders = opened(ShowActivity.class);
        assertEquals("出单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("订单管理", ((TextView) orders.findViewById(R.id.general_title)).getText().toString());
        Store.ErpOrder stored = server.store().erpOrders.get(server.store().erpOrders.size() - 1);
        assertEquals(Integer.valueOf(3), stored.payTypeCode);
        assertEquals(Integer.valueOf(604), stored.productId);
        assertEquals(Integer.valueOf(36500), stored.initKilometers);
        assertEquals("钱明", stored.personalName);
    }

    @Test
    public void issuingWithoutAProductIsRefused() {
        QuoteFormActivity form = quoteForm("HT2022050202");
        int sent = server.requests().size();

        tap(form.findViewById(R.id.tv_issue));

        assertEquals("请选择产品、支付方式、填写初始里程数", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void customerInformationShowsTheStoredCustomer() {
        tap(row(contracts(), "HT2023080101").findViewById(R.id.tv_person_info));
        PersonInfoActivity person = opened(PersonInfoActivity.class);
        waitUntil("the customer", () -> shows(person.getWindow().getDecorView(), "钱明"));
        assertFalse(shows(person.getWindow().getDecorView(), "冯雪"));
    }

    private static RecyclerView contracts() {
        ShowActivity home = orderHome("A1001");
        tap(home.findViewById(R.id.tv_manage_contract));
        return opened(ShowActivity.class).findViewById(R.id.rv);
    }

    private static QuoteFormActivity quoteForm(String number) {
        tap(row(contracts(), number).findViewById(R.id.tv_offer_out));
        QuoteFormActivity form = opened(QuoteFormActivity.class);
        waitUntil("the contract's details", () -> ((TextView) form.findViewById(R.id.tv_contract_num)).getText().toString().contains(number));
        return form;
    }
}
