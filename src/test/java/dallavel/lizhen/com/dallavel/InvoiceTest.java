/*
 * Robolectric tests of the invoice screens reached through 更多功能 → 发票查询, checked against the test
 * server's store. `newInvoice` walks the create flow: it picks a contract in ContractListActivity,
 * hands the result back with `returned`, moves to the form step, then sets type, fields and
 * status. The tests then check the stored `Store.Invoice` (`last()` reads the one appended most
 * recently). They also cover the status tabs, the detail pages, the over-amount dialog, which
 * fields each invoice type shows, editing in place, the filter popup, stored pictures and the
 * permission refusal. The list helpers read adapter data, not views, so rows that are not laid out
 * still count.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.ContractListActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.CreateInvoiceActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.InvoiceDetailActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.InvoiceManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices from 更多功能 → 发票查询: create, list by status, detail; an amount past the contract's. */
public class InvoiceTest extends AppTest {

    @Test
    public void createsAnInvoiceListedUnderItsStatusWithItsDetail() {
        storeLogin("A1001", "123456");
        InvoiceManageActivity manage = openInvoices();
        // Contract 7 of the seeded store is the one this invoice is created for.
        Store.Contract contract = server.store().contracts.get(7);
        CreateInvoiceActivity create = newInvoice(manage, contract, "1000");
        tap(create.findViewById(R.id.btn_commit));
        // The create screen finishes once the submit succeeds, so `isFinishing` marks the server's
        // reply.
        waitUntil("the invoice stored", create::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Store.Invoice stored = last();
        assertEquals(contract.id, stored.contractId);
        assertEquals(2, stored.status);
        assertEquals("黄明个人", stored.title);
        assertEquals("1", stored.invoiceTypeCode);
        // The message comes first; the pair is review status 2 and approver 1004.
        assertEquals("submitted: under review by the invoice reviewer", Arrays.asList(2, 1004), Arrays.asList(stored.reviewStatus, stored.approverId));

        // Runs the manage screen's lifecycle as if returning from the create screen, so its lists
        // load again.
        shownAgain(manage);
        // The TabLayout's child 0 is its tab strip, and that strip's child 1 is the second tab,
        // 已提交.
        tap(((ViewGroup) ((TabLayout) manage.findViewById(R.id.tab_invoice)).getChildAt(0)).getChildAt(1));
        // Pager page 1 belongs to that second tab.
        RecyclerView list = page(manage, R.id.vp_invoice, 1).getView().findViewById(R.id.rv);
        waitUntil("the invoice listed under 已提交", () -> numbers(list).contains(contract.number));
        // The row's position is the index of the contract number in the adapter's data.
        View row = row(list, numbers(list).indexOf(contract.number));
        assertEquals("审批中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        tap(row.findViewById(R.id.tv_detail));

        InvoiceDetailActivity detail = opened(InvoiceDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tab_invoice);
        assertEquals(3, tabs.getTabCount());
        assertEquals("审批信息", tabs.getTabAt(2).getText().toString());
        Fragment basic = page(detail, R.id.vp_invoice, 0);
        // Waits until both key/value lists are loaded on the basic page: 8 invoice values and the
        // contract's values.
        waitUntil("the basic values", () -> values(basic.getView().findViewById(R.id.rv_invoice)).size() == 8
                && values(basic.getView().findViewById(R.id.rv_basic)).size() > 4);
        assertEquals(contract.number, values(basic.getView().findViewById(R.id.rv_basic)).get(0));
        assertEquals(contract.personalName, values(basic.getView().findViewById(R.id.rv_basic)).get(4));
        assertEquals(Arrays.asList(contract.contractType, contract.financeRemark),
                Arrays.asList(values(basic.getView().findViewById(R.id.rv_basic)).get(3), values(basic.getView().findViewById(R.id.rv_basic)).get(6)));
        // Invoice values in order: type, amount, an empty value, title, recipient, phone, address,
        // status.
        assertEquals(Arrays.asList("普票", "1000元", "", "黄明个人", "黄明", "13912340001", "上海市黄浦区中山东路1号", "已提交"),
                values(basic.getView().findViewById(R.id.rv_invoice)));
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        Fragment approval = page(detail, R.id.vp_invoice, 2);
        RecyclerView steps = approval.getView().findViewById(R.id.check_info_list);
        // The approval list holds the application and the reviewer's step.
        waitUntil("the application and the reviewer's step", () -> steps.getAdapter().getItemCount() == 2);
        assertEquals("审批中", ((TextView) approval.getView().findViewById(R.id.current_review)).getText().toString());
        // The reviewer step shows the approver as account-name.
        assertEquals("A1004-赵敏", ((TextView) row(steps, 1).findViewById(R.id.two)).getText().toString());
    }

    @Test
    public void anAmountPastTheContractsIsToldAndGoesOnWhenAcknowledged() {
        storeLogin("A1001", "123456");
        InvoiceManageActivity manage = openInvoices();
        // Contract 0 allows less than 5000 to be invoiced; the dialog names the limit.
        Store.Contract contract = server.store().contracts.get(0);
        // The count taken before proves the refused submit stored nothing.
        int before = server.store().invoices.size();
        CreateInvoiceActivity create = newInvoice(manage, contract, "5000");
        tap(create.findViewById(R.id.btn_commit));
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text sits in the platform's standard message view.
        assertEquals("开票金额超过合同可开票金额3800元", ((TextView) told.findViewById(android.R.id.message)).getText().toString());
        assertEquals("refused, not stored", before, server.store().invoices.size());

        // Acknowledging with the positive button submits anyway, and the full 5000 is stored.
        tap(told.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the invoice added", create::isFinishing);
        assertEquals("5000", last().amount);
        assertEquals(contract.id, last().contractId);
    }

    @Test
    public void theTaxpayerFieldsShowOnTheSpecialInvoiceOnly() {
        storeLogin("A1001", "123456");
        InvoiceManageActivity manage = openInvoices();
        tap(page(manage, R.id.vp_invoice, 0).getView().findViewById(R.id.iv_add));
        CreateInvoiceActivity create = opened(CreateInvoiceActivity.class);
        // The first commit tap moves from the contract step to the form step.
        tap(create.findViewById(R.id.btn_commit));
        int[] taxpayer = {R.id.civ_payer_id, R.id.civ_payer_phone, R.id.civ_payer_address, R.id.civ_bank_name, R.id.civ_bank_account};
        tap(create.findViewById(R.id.tv_type));
        // Type entry 1 is 专票 and entry 2 is 电子发票, as the assertion messages name them.
        choose(1);
        // Idling the main looper applies the visibility change and a layout pass before the fields
        // are measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int id : taxpayer) {
            View field = create.findViewById(id);
            // Non-zero width and height require the field to be laid out, not just marked visible.
            assertTrue("专票 shows " + field.getResources().getResourceEntryName(id),
                    field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        }
        tap(create.findViewById(R.id.tv_type));
        choose(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int id : taxpayer) {
            View field = create.findViewById(id);
            // `isShown` is false when the field or any ancestor is not visible.
            assertTrue("电子发票 hides " + field.getResources().getResourceEntryName(id), !field.isShown());
        }
    }

    @Test
    public void editsAnUnsubmittedInvoiceWithItsContractInLine() {
        storeLogin("A1001", "123456");
        InvoiceManageActivity manage = openInvoices();
        Store.Contract contract = server.store().contracts.get(0);
        RecyclerView list = page(manage, R.id.vp_invoice, 0).getView().findViewById(R.id.rv);
        // Page 0, the unsubmitted tab, lists contract 0's invoice.
        waitUntil("the unsubmitted invoice", () -> numbers(list).contains(contract.number));
        tap(row(list, numbers(list).indexOf(contract.number)).findViewById(R.id.tv_edit));

        CreateInvoiceActivity edit = opened(CreateInvoiceActivity.class);
        RecyclerView shown = edit.findViewById(R.id.rv);
        // The editor shows the invoice's contract as 11 values; value 0 is the organization of the
        // contract's salesperson.
        waitUntil("the invoice's contract", () -> values(shown).size() == 11);
        assertEquals(server.store().orgName(server.store().employee(contract.saleUserId)), values(shown).get(0));
        assertEquals(contract.personalName, values(shown).get(3));
        // The commit tap moves to the form, which is prefilled with the stored amount of 2000.
        tap(edit.findViewById(R.id.btn_commit));
        assertEquals("2000", text(edit, R.id.civ_amount));
        fill(edit, R.id.civ_amount, "600");
        tap(edit.findViewById(R.id.btn_commit));
        waitUntil("the change stored", edit::isFinishing);
        // The edit changes the first stored invoice, keeping id 1, instead of adding a new one.
        assertEquals("600", server.store().invoices.get(0).amount);
        assertEquals(1, server.store().invoices.get(0).id);
    }

    @Test
    public void filtersTheListByCustomerAndResets() {
        storeLogin("A1001", "123456");
        InvoiceManageActivity manage = openInvoices();
        String number = server.store().contracts.get(0).number;
        RecyclerView list = page(manage, R.id.vp_invoice, 0).getView().findViewById(R.id.rv);
        waitUntil("黄明's unsubmitted invoice", () -> numbers(list).contains(number));
        View filter = filter(manage);
        tap(filter.findViewById(R.id.tv_type));
        // Chooses entry 1 of the type picker, and the name filter gets a customer with no
        // unsubmitted invoices.
        choose(1);
        ((EditText) filter.findViewById(R.id.et_name)).setText("林芳");
        tap(filter.findViewById(R.id.tv_ensure));
        // An empty list shows the filter ran on the server's data.
        waitUntil("none of 林芳's unsubmitted", () -> numbers(list).isEmpty());

        filter = filter(manage);
        // Reset clears the choices; confirming then brings back the unfiltered list.
        tap(filter.findViewById(R.id.tv_reset));
        tap(filter.findViewById(R.id.tv_ensure));
        waitUntil("all again", () -> numbers(list).contains(number));
    }

    /** 筛选: the filter popup, its pickers showing their hints. */
    private static View filter(InvoiceManageActivity manage) {
        tap(manage.findViewById(R.id.tv_choose));
        // The filter opens as a popup, read as the latest PopupWindow.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The organization picker still shows its hint, so no organization is chosen.
        assertEquals("所属机构", ((TextView) filter.findViewById(R.id.tv_organization)).getHint().toString());
        return filter;
    }

    /** The 专票 under 已提交 → 详情: its stored picture is loaded from the server and drawn. */
    @Test
    public void theDetailDrawsTheStoredPictures() {
        storeLogin("A1001", "123456");
        InvoiceManageActivity manage = openInvoices();
        // Invoice 1 is a submitted 专票 with at least one stored image.
        Store.Invoice invoice = server.store().invoices.get(1);
        String number = server.store().contract(invoice.contractId).number;
        tap(((ViewGroup) ((TabLayout) manage.findViewById(R.id.tab_invoice)).getChildAt(0)).getChildAt(1));
        RecyclerView list = page(manage, R.id.vp_invoice, 1).getView().findViewById(R.id.rv);
        waitUntil("the 专票 under 已提交", () -> numbers(list).contains(number));
        tap(row(list, numbers(list).indexOf(number)).findViewById(R.id.tv_detail));
        RecyclerView pictures = page(opened(InvoiceDetailActivity.class), R.id.vp_invoice, 0).getView().findViewById(R.id.rv_image);
        android.widget.ImageView picture = row(pictures, 0).findViewById(R.id.iv_invoice);
        waitUntil("the picture drawn", () -> picture.getDrawable() != null);
        // The server records each request as "METHOD path", so the image's own path must have been
        // fetched.
        assertTrue(server.requests().contains("GET " + invoice.images.get(0).get("path")));
    }

    @Test
    public void aUserWithoutThePermissionStaysOut() {
        // A1002 lacks the invoice permission, so only the toast follows.
        storeLogin("A1002", "123456");
        tapHomeTile(7);
        tap(row(opened(ShowActivity.class).findViewById(R.id.rv_more_info), 1));
        waitUntil("the refusal", () -> "您没有发票查询权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static InvoiceManageActivity openInvoices() {
        // Home tile 7 is 更多功能, and its more-info row 1 is 发票查询.
        tapHomeTile(7);
        tap(row(opened(ShowActivity.class).findViewById(R.id.rv_more_info), 1));
        return opened(InvoiceManageActivity.class);
    }

    /** + → the contract picked in the list → 下一步 → 普票 with the amount, title and recipient, 已提交. */
    private static CreateInvoiceActivity newInvoice(InvoiceManageActivity manage, Store.Contract contract, String amount) {
        tap(page(manage, R.id.vp_invoice, 0).getView().findViewById(R.id.iv_add));
        CreateInvoiceActivity create = opened(CreateInvoiceActivity.class);
        tap(create.findViewById(R.id.tv_contract));
        ContractListActivity contracts = opened(ContractListActivity.class);
        RecyclerView list = contracts.findViewById(R.id.rv);
        waitUntil("the contracts", () -> contractNumbers(list).contains(contract.number));
        tap(row(list, contractNumbers(list).indexOf(contract.number)).findViewById(R.id.tv_choose));
        // Robolectric does not deliver activity results itself, so the picker's result is passed
        // to the create screen.
        returned(create, contracts);
        // The chosen contract's 11 values are loaded; value 3 is its personal name.
        waitUntil("the contract shown", () -> values(create.findViewById(R.id.rv)).size() == 11);
        assertEquals(contract.number, text(create, R.id.tv_contract));
        assertEquals(contract.personalName, values(create.findViewById(R.id.rv)).get(3));
        tap(create.findViewById(R.id.btn_commit));
        // After the first commit tap the button reads 提交, which shows the form step is open.
        assertEquals("提交", ((TextView) create.findViewById(R.id.btn_commit)).getText().toString());

        tap(create.findViewById(R.id.tv_type));
        // Entry 0 of the type dialog is 普票 and entry 1 of the status dialog is 已提交.
        choose(0);
        fill(create, R.id.civ_amount, amount, R.id.civ_header, "黄明个人", R.id.civ_name, "黄明",
                R.id.civ_phone, "13912340001", R.id.civ_address, "上海市黄浦区中山东路1号");
        tap(create.findViewById(R.id.tv_status));
        choose(1);
        return create;
    }

    /** The picker screen's answer goes back to the screen that asked for it. */
    static void returned(Activity to, Activity picker) {
        assertTrue("the picker closed", picker.isFinishing());
        // The picker's own start intent goes with the result so the receiving screen can match its
        // request; the picker must already be finishing.
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The screen shows again once the one it opened has closed. */
    static void shownAgain(Activity screen) {
        // Runs the full lifecycle of a screen going behind another and coming back, in the
        // platform's order, so work done in onRestart, onStart or onResume runs.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnRestart(screen);
        system.callActivityOnStart(screen);
        system.callActivityOnResume(screen);
    }

    /** Picks an entry of the list dialog shown last. */
    static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) dialog).getListView();
        // Clicks the row the adapter builds for `position`, using the position as the row id too.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // The dialog closes on a choice, which shows the choice was taken.
        waitUntil("the choice", () -> !dialog.isShowing());
    }

    /** The fragment a FragmentPagerAdapter shows at a position of the pager. */
    static Fragment page(AppCompatActivity screen, int pagerId, int position) {
        ViewPager pager = screen.findViewById(pagerId);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", and a page
        // exists only once the pager has made it, hence the wait.
        waitUntil("page " + position, () -> screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position) != null);
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /** The values of a key/value list. */
    static List<String> values(RecyclerView list) {
        List<String> values = new ArrayList<>();
        // The adapter holds KeyValuePair items; only their values are kept, in list order.
        for (Object pair : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            values.add(((KeyValuePair) pair).value);
        }
        return values;
    }

    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (Object invoice : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // The invoice list's adapter holds InvoiceBean items; `contractNumbers` reads
            // ContractInfoBean the same way.
            numbers.add(((dallavel.lizhen.com.dallavel.bean.InvoiceBean) invoice).number);
        }
        return numbers;
    }

    private static List<String> contractNumbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (Object c : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            numbers.add(((dallavel.lizhen.com.dallavel.bean.ContractInfoBean) c).number);
        }
        return numbers;
    }

    private static Store.Invoice last() {
        List<Store.Invoice> invoices = server.store().invoices;
        // The most recently appended invoice; the list must not be empty.
        return invoices.get(invoices.size() - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void fill(Activity screen, Object... idsAndTexts) {
        // Arguments alternate a view id and the text for that EditText, so they must come in
        // pairs.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }
}
