/*
 * Drives the contract search screen end to end: it logs in, reaches the screen through home tile 7
 * and the first row of the more-info list, then checks three cases in order. An empty query only
 * shows a toast and sends no contract/queryContract request. The second stored contract's phone
 * number lists exactly that one contract. After the field is switched to ID number through a
 * popup, the first contract's certificate number lists every stored contract that shares it, in
 * store order.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ContractSearchActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Contract lookup by the customer's phone or ID number (更多功能 → 合同查询). */
public class ContractSearchTest extends AppTest {

    @Test
    public void findsContractsByPhoneAndByIdNumber() {
        storeLogin("A1001", "123456");
        tapHomeTile(7);
        tap(row(opened(ShowActivity.class).findViewById(R.id.rv_more_info), 0));
        ContractSearchActivity search = opened(ContractSearchActivity.class);
        EditText input = search.findViewById(R.id.et_input);
        RecyclerView list = search.findViewById(R.id.rv);

        // Requests logged before the tap are the baseline, so only the ones sent after it are
        // searched for a query.
        int before = server.requests().size();
        tap(search.findViewById(R.id.btn_query));
        assertEquals("请输入联系电话/证件号码!", ShadowToast.getTextOfLatestToast());
        // counted by path: the screens opened on the way may still be loading their own data
        assertFalse("no query", server.requests().subList(before, server.requests().size()).contains("POST contract/queryContract"));

        // Index 1 is the phone case, and the wait below needs a count of exactly 1, so this phone
        // number must belong to one stored contract only.
        Store.Contract byPhone = server.store().contracts.get(1);
        input.setText(byPhone.personalPhone1);
        tap(search.findViewById(R.id.btn_query));
        waitUntil("the contract", () -> contracts(list) == 1);
        assertEquals(byPhone.number, text(list, 0, R.id.tv_contract_number));
        assertEquals(byPhone.personalName, text(list, 0, R.id.tv_cust_name));

        tap(search.findViewById(R.id.tv_choose));
        // tv_choose opens the search-type popup, and its ID-number entry is tapped in the latest
        // popup window so the next query searches by certificate number.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_id_no));
        String id = server.store().contracts.get(0).personalCertificateNumber;
        // The expected numbers are collected in the store's own order, so the rows must follow it:
        // if contracts 0 and 2 share the ID, rows 0 and 1 must show their numbers.
        List<String> numbers = new ArrayList<>();
        for (Store.Contract c : server.store().contracts) {
            if (id.equals(c.personalCertificateNumber)) {
                numbers.add(c.number);
            }
        }
        input.setText(id);
        tap(search.findViewById(R.id.btn_query));
        waitUntil("the customer's contracts", () -> contracts(list) == numbers.size());
        for (int i = 0; i < numbers.size(); i++) {
            assertEquals(numbers.get(i), text(list, i, R.id.tv_contract_number));
            assertEquals(id, text(list, i, R.id.tv_id_no));
        }
    }

    /**
     * Counts the adapter's data items, not laid-out children, so items whose rows are not attached
     * yet still count.
     */
    private static int contracts(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Reads the text of the view with that id inside the row at that position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
