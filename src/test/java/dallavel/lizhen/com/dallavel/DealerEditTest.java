/*
 * Drives the dealer wizard of 分销商管理 against the shared backend store. A new dealer is filled page
 * by page through choice dialogs and picker screens, with each picker's result fed back by hand,
 * then saved and checked field by field. A save without a name is refused and sends no request.
 * A1001's draft 304 is edited and submitted for review, shown with the premium page, or saved with
 * one product deselected. The store outlives each test, so tests that change a stored dealer
 * restore it afterwards.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.ActivityAddActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.ActivitySelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.BrandAddActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.BrandSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerManageActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DepartmentSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.GroupSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.ProductAddActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.ProductSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.EmployeeSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.OrganizationSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerEditActivity;

import static dallavel.lizhen.com.dallavel.HomeDashboardTest.find;
import static dallavel.lizhen.com.dallavel.HomeDashboardTest.home;
import static dallavel.lizhen.com.dallavel.HomeDashboardTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer (a 4S店 with its brand) created or edited in the wizard from 更多功能 → 分销商管理. */
public class DealerEditTest extends AppTest {

    @Test
    public void aNewDealerFilledInAndSavedIsStored() {
        DealerEditActivity wizard = create();
        ((EditText) wizard.findViewById(R.id.et_dealer_name)).setText("宁波远航4S店");
        // Pairs of a choice view and the dialog row to pick in it. The loop steps by two, so
        // picks[i] is the view and picks[i + 1] is the row.
        int[] picks = {R.id.tv_dealer_type, 0, R.id.tv_dealer_model, 0, R.id.tv_scope_type, 0, R.id.tv_cooperate_type, 1,
                R.id.tv_is_remark, 1, R.id.tv_deposit, 1, R.id.tv_unconventional_contract, 1, R.id.tv_price_up, 0, R.id.tv_dealer_ratio_type, 0};
        for (int i = 0; i < picks.length; i += 2) {
            pick(wizard.findViewById(picks[i]), picks[i + 1]);
        }
        ((SwitchButton) wizard.findViewById(R.id.btn_group)).toggle(false); // 所属集团 on: the switch turns on touch, not on click
        choose(wizard, R.id.tv_group, GroupSelectActivity.class, 1);
        tap(wizard.findViewById(R.id.tv_sale_brand)); // a 4S店 sells brands: none yet → 添加品牌 → 宝马 (B, the first letter) → 确定
        tap(opened(BrandSelectActivity.class).findViewById(R.id.tv_add_brand));
        BrandAddActivity brands = opened(BrandAddActivity.class);
        tap(row(brands.findViewById(R.id.rv), 0));
        tap(brands.findViewById(R.id.tv_ensure));
        assertEquals("宝马", ((TextView) wizard.findViewById(R.id.tv_sale_brand)).getText().toString());
        EditText history = wizard.findViewById(R.id.et_history_amount);
        // Asks the server for a base price. With no contract for the brand, the field becomes
        // editable for a typed amount.
        tap(wizard.findViewById(R.id.btn_query_amount));
        waitUntil("no 宝马 contract: the base price is the user's to enter", history::isEnabled);
        history.setText("1500");
        ((EditText) wizard.findViewById(R.id.et_amount_ratio)).setText("20");
        ((EditText) wizard.findViewById(R.id.et_dealer_ratio)).setText("5");
        tap(wizard.findViewById(R.id.btn_query_profit));
        EditText profit = wizard.findViewById(R.id.et_profit);
        // Worked numbers: 1500 × 20% = 300, 1800 × 5% = 90, and 300 − 90 = 210; 1800 is 1500
        // raised by the same 20%.
        waitUntil("利润测算: 20% of 1500 less 5% of 1800", () -> "210".equals(profit.getText().toString()));
        tap(wizard.findViewById(R.id.bt_next));
        choose(wizard, R.id.tv_organization, OrganizationSelectActivity.class, 0);
        Activity people = picked(wizard, R.id.tv_open_person, EmployeeSelectActivity.class); // 开拓人: 杭州分公司's 销售部 (each department once)
        choose(people, R.id.tv_organization, OrganizationSelectActivity.class, 1);
        choose(people, R.id.tv_part, DepartmentSelectActivity.class, 0);
        tap(people.findViewById(R.id.btn_query));
        RecyclerView found = people.findViewById(R.id.rv);
        // The query must leave exactly one person, shown as account and name, before 添加 is tapped.
        waitUntil("王磊 of 杭州分公司's 销售部", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1
                && "A1003-王磊".equals(((TextView) row(found, 0).findViewById(R.id.tv_name)).getText().toString()));
        tap(row(people.findViewById(R.id.rv), 0).findViewById(R.id.tv_add));
        // The picker's result reaches the wizard only when it is fed back here; every picker is
        // handled the same way.
        result(wizard, people);
        Activity maintainers = picked(wizard, R.id.tv_maintain_person, EmployeeSelectActivity.class);
        tap(row(maintainers.findViewById(R.id.rv), 0).findViewById(R.id.tv_add));
        result(wizard, maintainers);
        pick(wizard.findViewById(R.id.tv_maintain_type), 1);
        // The end date is the dialog's default, accepted unchanged.
        tap(wizard.findViewById(R.id.tv_date_end));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add(wizard, ProductSelectActivity.class, R.id.tv_add_product, ProductAddActivity.class, 1);
        add(wizard, ActivitySelectActivity.class, R.id.tv_add_activity, ActivityAddActivity.class, 0);
        // The new dealer is appended to the list, so it is expected at this index.
        int before = server.store().dealers.size();
        tap(wizard.findViewById(R.id.tv_save));
        waitUntil("保存成功", () -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Dealer d = server.store().dealers.get(before);
        assertEquals("宁波远航4S店", d.name);
        assertEquals("1", d.type);
        assertEquals(List.of(403), d.brandIds);
        assertEquals(11, d.organizationId);
        assertEquals(0, d.reviewStatus);
        assertEquals("702", d.base.get("dealerGroupIdFlag"));
        assertEquals("1003", d.base.get("signUserId"));
        assertEquals(List.of(602), d.productIds);
        assertEquals(List.of(1101), d.activityIds);
        // The store is shared across tests, so the new dealer is removed to leave the list as it
        // was seeded.
        server.store().dealers.remove(d);
    }

    @Test
    public void savingWithoutANameAsksForItAndSendsNothing() {
        refused(create().findViewById(R.id.tv_save), "请输入经销商名称！", "dealeredit/saveDealer");
    }

    /** Taps the button and finds the refusal shown and the request not sent. */
    static void refused(View button, String toast, String path) {
        int before = server.requests().size();
        tap(button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(before, server.requests().size()).contains("POST " + path));
    }

    @Test
    public void aDraftEditedAndSubmittedGoesUnderReview() {
        Store.Dealer d = submitDraft("杭州吉利二网西湖店");
        assertEquals("杭州吉利二网西湖店", d.name);
        assertEquals(2, d.reviewStatus);
        // Puts the draft back, so later tests find it unsubmitted and under its old name.
        unsubmit(d);
    }

    /** 管理 → 待提交 → 编辑 of A1001's draft (杭州吉利二网), renamed, then 下一步 through its steps, the last one 提交. */
    static Store.Dealer submitDraft(String name) {
        DealerEditActivity wizard = edit(0);
        EditText field = wizard.findViewById(R.id.et_dealer_name);
        waitUntil("the draft's record", () -> "杭州吉利二网".equals(field.getText().toString()));
        field.setText(name);
        RecyclerView steps = wizard.findViewById(R.id.rv_slider);
        // The wizard has six steps and gets six presses of 下一步; the press on the last step
        // submits.
        waitUntil("the steps", () -> steps.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 6; i++) {
            tap(wizard.findViewById(R.id.bt_next));
        }
        // The success message appears in a dialog's tv_msg, not in a toast.
        waitUntil("提交成功", () -> "提交成功！".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString()));
        // 304 is the draft's id, the same id the premium page URL carries.
        return dealer(304);
    }

    /** The draft as seeded again: not submitted, no applicant, no review steps. */
    static void unsubmit(Store.Dealer d) {
        // The reset holds the store's lock, so it doesn't interleave with other code that
        // synchronizes on the same store object.
        synchronized (server.store()) {
            d.name = "杭州吉利二网";
            d.reviewStatus = 0;
            d.reviewFlag = 0;
            d.applyUserId = 0;
            d.reviews.clear();
        }
    }

    @Test
    public void aDealerOfAPremiumOrganizationHasThePremiumStep() {
        DealerEditActivity wizard = edit(0);
        RecyclerView steps = wizard.findViewById(R.id.rv_slider);
        waitUntil("the premium step", () -> steps.getAdapter().getItemCount() == 6);
        // Four presses from the first step reach the fifth step, the premium one titled 加价比率.
        for (int i = 0; i < 4; i++) {
            tap(wizard.findViewById(R.id.bt_next));
        }
        assertEquals("加价比率", ((TextView) wizard.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = find(wizard.findViewById(R.id.content), v -> v instanceof WebView);
        // The premium step is a web view whose URL starts with the H5 base, then the premium route
        // for dealer 304.
        assertTrue(web.getUrl().startsWith(API.H5 + "#/dealerPremium?dealerId=304&"));
    }

    /** 编辑 of the draft, a second product added: 选择 → one deselected → 添加产品 counts only the other, and 保存 stores only it. */
    @Test
    public void aProductDeselectedBeforeAddingIsNotSaved() {
        DealerEditActivity wizard = edit(0);
        EditText field = wizard.findViewById(R.id.et_dealer_name);
        waitUntil("the draft's record", () -> "杭州吉利二网".equals(field.getText().toString()));
        tap(wizard.findViewById(R.id.bt_next));
        choose(wizard, R.id.tv_organization, OrganizationSelectActivity.class, 1); // 杭州分公司 again: the add screen lists its products
        add(wizard, ProductSelectActivity.class, R.id.tv_add_product, ProductAddActivity.class, 1); // 凯美瑞延保三年 beside 尊享延保两年
        // Only the current step's 选择 is shown, so the first shown tv_choose belongs to the product
        // step.
        tap(find(wizard.findViewById(R.id.dealer_main), v -> v.getId() == R.id.tv_choose && v.isShown()));
        ProductSelectActivity chosen = opened(ProductSelectActivity.class);
        // Tapping the first chosen product deselects it, so one of the two remains.
        tap(row(chosen.findViewById(R.id.rv), 0));
        tap(chosen.findViewById(R.id.tv_add_product));
        ProductAddActivity more = opened(ProductAddActivity.class);
        // The add screen counts only the remaining product, so its button reads 确定(1).
        assertEquals("确定(1)", ((TextView) more.findViewById(R.id.tv_ensure)).getText().toString());
        tap(more.findViewById(R.id.tv_ensure));
        tap(wizard.findViewById(R.id.tv_save));
        waitUntil("保存成功", () -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Dealer d = dealer(304);
        // Only 603 is saved. The list is set back to the seeded 601 afterwards for later tests.
        assertEquals(List.of(603), d.productIds);
        d.productIds = new ArrayList<>(List.of(601));
    }

    private static void pick(View choice, int item) {
        tap(choice);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the dialog's list entry at that position, passing the item as both position and
        // id.
        items.performItemClick(items.getChildAt(item), item, item);
    }

    /** 下一步, then the step's 选择 → the chosen ones → 添加 → that row → 确定. */
    private static void add(Activity wizard, Class<? extends Activity> chosen, int more, Class<? extends Activity> picker, int item) {
        tap(wizard.findViewById(R.id.bt_next));
        tap(find(wizard.findViewById(R.id.dealer_main), v -> v.getId() == R.id.tv_choose && v.isShown()));
        tap(opened(chosen).findViewById(more));
        Activity add = opened(picker);
        tap(row(add.findViewById(R.id.rv), item));
        tap(add.findViewById(R.id.tv_ensure));
    }

    /** Taps the choice on the screen, picks that row of the picker it opens and hands the pick back. */
    private static void choose(Activity screen, int choice, Class<? extends Activity> picker, int item) {
        Activity p = picked(screen, choice, picker);
        tap(row(p.findViewById(R.id.rv), item));
        result(screen, p);
    }

    private static Activity picked(Activity wizard, int choice, Class<? extends Activity> picker) {
        tap(wizard.findViewById(choice));
        return opened(picker);
    }

    private static void result(Activity wizard, Activity picker) {
        // Delivers the picker's result intent to the wizard with RESULT_OK, matched to its request
        // through the picker's starting intent. The main looper is then idled, so the wizard's
        // handling runs before the next step.
        shadowOf(wizard).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Store.Dealer dealer(int id) {
        // Looks the dealer up by its id written as a string.
        return server.store().dealer(String.valueOf(id));
    }

    /** 管理 → the dealers in the tab (0 待提交, 1 审批中, 2 审批驳回, 3 审批通过). */
    static RecyclerView manage(int tab) {
        tap(dealers("A1001").findViewById(R.id.tv_manage_dealer));
        DealerManageActivity manage = opened(DealerManageActivity.class);
        ViewPager pages = manage.findViewById(R.id.vp_dealer);
        pages.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // Maps tab position to review status: tab 0 → 0, 1 → 2, 2 → 3, 3 → 1. So 审批中 on tab 1
        // lists status 2.
        int status = new int[]{0, 2, 3, 1}[tab];
        // Fragments of several pages may be attached, so the code takes the one that is visible
        // and whose status argument matches.
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status && f.isVisible()) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        // If no visible fragment has that status, the test fails here.
        throw new AssertionError("no tab " + tab);
    }

    private static DealerEditActivity edit(int row) {
        // Taps 编辑 on a row of the 待提交 tab, which opens the wizard on that dealer.
        tap(row(manage(0), row).findViewById(R.id.dealer_edit));
        return opened(DealerEditActivity.class);
    }

    /** 分销商管理 from the hub 更多功能, the home tab's last tile. */
    static View dealers(String account) {
        // The hub sits in the home tab's list, and tile 0 of its rv_other row opens 分销商管理.
        View hub = HomeHubTest.hub(home(account).getView().findViewById(R.id.recycler));
        tap(HomeHubTest.tile(hub, R.id.rv_other, 0));
        // The tile opens a ShowActivity; its shown fragment holds the create and manage buttons.
        return ((ShowActivity) next()).getShownFragment().getView();
    }

    private static DealerEditActivity create() {
        tap(dealers("A1001").findViewById(R.id.tv_create_dealer));
        return opened(DealerEditActivity.class);
    }
}
