/*
 * Sales daily-report tests that drive the real screens under Robolectric and check both the lists
 * and what the in-process server's store recorded. Each test enters through salePaper, which opens
 * the home screen's more-tiles and taps tile 2, then works the papers' activity. Screens started
 * from another screen are built separately, so the caller's controller is paused and stopped while
 * they run. It is restarted and resumed afterwards so its fragments reload from the server. The
 * helpers view, popup, pickDay, pick and answer find fragment views, read the filter popup, and
 * fill date and question dialogs; data reads a list's adapter contents.
 */
package dallavel.lizhen.com.dallavel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.QueryDealerListActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CreateCustomerActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CreateFollowupActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CreatePaperActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CustomerDetailActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.OrganizationListActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.PaperChooseActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.SalePaperActivity;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.CustomerListFragment;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.DailyPaperFragment;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.FollowupRecordFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 更多功能 → 销售日报 (after the permission check), a new daily paper and its
 * checks, a new customer and its follow-ups.
 */
public class SalePaperTest extends OrderFlow {

    /**
     * The seven count fields of a new paper, in the order the first test fills them. Position i
     * gets 5 + i, so the first field (pre-sale handover cars) gets "5" and the last gets "11".
     * Only the first value is checked against the stored paper.
     */
    private static final int[] COUNTS = {R.id.et_pre_sale_car_num, R.id.et_after_sale_income_num,
            R.id.et_pre_sale_cust_num, R.id.et_after_sale_cust_num, R.id.et_pre_sale_agree_num,
            R.id.et_after_sale_agree_num, R.id.et_deposit_cust_num};

    @Test
    public void aNewPaperIsStoredAndListedForToday() {
        // Account A1001 has the report permission; withoutThePermissionThePapersStayClosed shows
        // the refusal for an account without it.
        ActivityController<SalePaperActivity> sale = salePaper("A1001");
        // newPaper leaves the papers' screen stopped and returns the form with today already
        // chosen as its date.
        CreatePaperActivity create = newPaper(sale);
        for (int i = 0; i < COUNTS.length; i++) {
            ((EditText) create.findViewById(COUNTS[i])).setText(String.valueOf(5 + i));
        }
        // The dealer field opens a dealer list, and tapping a row fills the form; the store later
        // holds that dealer's id, "301".
        tap(create.findViewById(R.id.tv_dealer));
        tapRow(opened(QueryDealerListActivity.class).findViewById(R.id.recycler), "上海大众浦东4S店");
        tap(create.findViewById(R.id.btn_commit));

        // Submitting is asynchronous. The success toast shows the server has answered, so reading
        // the store earlier would find the previous last paper.
        waitUntil("the paper stored", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest paper is taken as the store's last entry, so this depends on the server
        // appending new papers.
        Store.Paper stored = server.store().papers.get(server.store().papers.size() - 1);
        // Account A1001 is stored with user id 1001, and the paper's date is today in ISO form,
        // matching LocalDate.toString.
        assertEquals(1001, stored.userId);
        assertEquals(LocalDate.now().toString(), stored.date);
        assertEquals("5", stored.presaleHandoverCarnum);
        assertEquals("301", stored.dealerId);
        // The papers' screen was stopped by newPaper. Restarting and resuming it makes the daily
        // fragment reload, and row then looks for the new entry by its "account-name" label.
        sale.restart().resume();
        // The explicit type witness is needed because row takes the list as an argument, so the
        // generic view result cannot be inferred as a RecyclerView.
        row(SalePaperTest.<RecyclerView>view(sale.get(), DailyPaperFragment.class, R.id.rv), "A1001-张伟");
    }

    @Test
    public void aNewCustomerAndItsFollowUpShowOnItsDetail() {
        ActivityController<SalePaperActivity> sale = salePaper("A1001");
        tap(view(sale.get(), DailyPaperFragment.class, R.id.iv_add));
        // The choose screen takes the front, so the papers' screen is stopped like a real activity
        // in the back stack.
        sale.pause().stop();
        tap(opened(PaperChooseActivity.class).findViewById(R.id.btn_customer));
        CreateCustomerActivity customer = opened(CreateCustomerActivity.class);
        ((EditText) customer.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) customer.findViewById(R.id.et_name)).setText("韩梅");
        ((EditText) customer.findViewById(R.id.et_remark)).setText("初次到店");
        tap(customer.findViewById(R.id.tv_brand));
        // The brand picker is two lists in turn: the first pick is the brand and the second, a
        // fresh ShowActivity, the model.
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "大众");
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "帕萨特");
        tap(customer.findViewById(R.id.tv_dealer));
        tapRow(opened(QueryDealerListActivity.class).findViewById(R.id.recycler), "上海大众浦东4S店");
        // One choice from each of four radio groups; pick asserts each button became checked.
        for (int radio : new int[]{R.id.rb_success, R.id.rb_boy, R.id.rb_yes1, R.id.rb_first}) {
            pick(customer.findViewById(radio));
        }
        // Each row opens a choice dialog, and answer takes its first option for every listed
        // question.
        answer(customer, R.id.rl_price, R.id.rl_talk_time, R.id.rl_level, R.id.rl_plan, R.id.rl_decision,
                R.id.rl_buy_intent, R.id.rl_buy_reason);
        tap(customer.findViewById(R.id.btn_commit));
        waitUntil("the customer stored", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        sale.restart().resume();
        TabLayout tabs = sale.get().findViewById(R.id.tab_paper);
        // The TabLayout's first child is the strip holding the tab views, so child 1 is the
        // customers' tab.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        tap(row(SalePaperTest.<RecyclerView>view(sale.get(), CustomerListFragment.class, R.id.rv), "韩梅"));
        // openedScreen returns a controller rather than an activity, so the detail can be stopped
        // and restarted around the follow-up form.
        ActivityController<CustomerDetailActivity> detail = openedScreen(CustomerDetailActivity.class);
        RecyclerView followUps = view(detail.get(), FollowupRecordFragment.class, R.id.rv);
        // Creating a customer also creates its first follow-up, so the record list must show
        // exactly one entry alongside the phone number.
        waitUntil("the customer and the first follow-up", () -> shows(detail.get().getWindow().getDecorView(), "13912345678")
                && followUps.getAdapter().getItemCount() == 1);

        tap(view(detail.get(), FollowupRecordFragment.class, R.id.btn_add));
        // The detail goes to the back while the follow-up form is open; it is restarted below so
        // the record fragment reloads.
        detail.pause().stop();
        CreateFollowupActivity followUp = opened(CreateFollowupActivity.class);
        ((EditText) followUp.findViewById(R.id.et_remark)).setText("二次回访");
        pick(followUp.findViewById(R.id.rb_second));
        answer(followUp, R.id.rl_talk_time, R.id.rl_level, R.id.rl_plan, R.id.rl_decision, R.id.rl_fail_reason,
                R.id.rl_buy_intent);
        tap(followUp.findViewById(R.id.btn_commit));
        waitUntil("the follow-up stored", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.restart().resume();
        // The same followUps view is read again, so the adapter must have reloaded in place to
        // reach 2.
        waitUntil("both follow-ups", () -> followUps.getAdapter().getItemCount() == 2);
        // The newest customer note is the store's last entry and carries the follow-up's remark.
        assertEquals("二次回访", server.store().customerNotes.get(server.store().customerNotes.size() - 1).content);
    }

    @Test
    public void thePaperFilterShowsTheChosenDays() {
        ActivityController<SalePaperActivity> sale = salePaper("A1001");
        // The filter button opens a popup window, and popup() fetches its content view.
        tap(sale.get().findViewById(R.id.tv_choose));
        View filter = popup();
        tap(filter.findViewById(R.id.tv_organization));
        // The organization field only starts the organization list; the test checks that intent
        // and does not pick an organization.
        assertEquals(OrganizationListActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Begin and end are the same day three days back, so the range covers one day, on which
        // exactly one paper is expected.
        LocalDate day = LocalDate.now().minusDays(3);
        pickDay(filter.findViewById(R.id.tv_date_begin), day);
        pickDay(filter.findViewById(R.id.tv_date_end), day);
        tap(filter.findViewById(R.id.tv_ensure));

        RecyclerView papers = view(sale.get(), DailyPaperFragment.class, R.id.rv);
        waitUntil("only that day's paper", () -> data(papers).size() == 1 && shows(papers, "A1001-张伟"));
    }

    @Test
    public void theCustomerFilterFindsByNameAndContact() {
        ActivityController<SalePaperActivity> sale = salePaper("A1001");
        TabLayout tabs = sale.get().findViewById(R.id.tab_paper);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        tap(sale.get().findViewById(R.id.tv_choose));
        View filter = popup();
        tap(filter.findViewById(R.id.tv_intention));
        choose("战败");
        // Reset must put the status label back to its placeholder, "联系状况", before the real search
        // is set up.
        tap(filter.findViewById(R.id.tv_reset));
        assertEquals("联系状况", ((TextView) filter.findViewById(R.id.tv_intention)).getText().toString());
        tap(filter.findViewById(R.id.tv_type));
        choose("客户姓名");
        ((EditText) filter.findViewById(R.id.et_name)).setText("李");
        tap(filter.findViewById(R.id.tv_intention));
        choose("成交");
        // Both ends today limit the search to today's customers.
        pickDay(filter.findViewById(R.id.tv_date_begin), LocalDate.now());
        pickDay(filter.findViewById(R.id.tv_date_end), LocalDate.now());
        tap(filter.findViewById(R.id.tv_ensure));

        RecyclerView customers = view(sale.get(), CustomerListFragment.class, R.id.rv);
        waitUntil("only 李雷", () -> data(customers).size() == 1 && shows(customers, "李雷"));
    }

    /** 筛选 by 战败, then 筛选 again by 客户姓名 李雷 (labels back to none): 李雷, who is 成交, is listed. */
    @Test
    public void aNewCustomerFilterForgetsTheLastContactStatus() {
        ActivityController<SalePaperActivity> sale = salePaper("A1001");
        TabLayout tabs = sale.get().findViewById(R.id.tab_paper);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        RecyclerView customers = view(sale.get(), CustomerListFragment.class, R.id.rv);
        tap(sale.get().findViewById(R.id.tv_choose));
        tap(popup().findViewById(R.id.tv_intention));
        choose("战败");
        tap(popup().findViewById(R.id.tv_ensure));
        // The status filter applied: only the 战败 customer is listed, not the 成交 one.
        waitUntil("only 李娜", () -> shows(customers, "李娜") && !shows(customers, "李雷"));
        tap(sale.get().findViewById(R.id.tv_choose));
        View filter = popup();
        // A new popup must start from the placeholder, not from the 战败 chosen in the previous
        // filter.
        assertEquals("联系状况", ((TextView) filter.findViewById(R.id.tv_intention)).getText().toString());
        tap(filter.findViewById(R.id.tv_type));
        choose("客户姓名");
        ((EditText) filter.findViewById(R.id.et_name)).setText("李雷");
        tap(filter.findViewById(R.id.tv_ensure));
        // Exactly one result proves 战败 was not still applied; with it, the 成交 customer would have
        // been excluded.
        waitUntil("李雷", () -> data(customers).size() == 1 && shows(customers, "李雷"));
    }

    /** 证件号 finds 李雷 by his ID number, 车牌号 李娜 by a part of her plate. */
    @Test
    public void theCustomerFilterFindsByIdNumberAndPlate() {
        ActivityController<SalePaperActivity> sale = salePaper("A1001");
        TabLayout tabs = sale.get().findViewById(R.id.tab_paper);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        RecyclerView customers = view(sale.get(), CustomerListFragment.class, R.id.rv);
        filterCustomers(sale, "证件号", "310104198807150031");
        waitUntil("only 李雷", () -> data(customers).size() == 1 && shows(customers, "李雷"));
        // A plate fragment must match by containment, not by whole value.
        filterCustomers(sale, "车牌号", "沪B6M");
        waitUntil("only 李娜", () -> data(customers).size() == 1 && shows(customers, "李娜"));
    }

    /** 筛选 on the customers' tab: that kind of search, the text, 确定 (today's customers). */
    private static void filterCustomers(ActivityController<SalePaperActivity> sale, String kind, String text) {
        tap(sale.get().findViewById(R.id.tv_choose));
        View filter = popup();
        // The kind list decides which field the et_name text is matched against; the same text box
        // serves every kind.
        tap(filter.findViewById(R.id.tv_type));
        choose(kind);
        ((EditText) filter.findViewById(R.id.et_name)).setText(text);
        tap(filter.findViewById(R.id.tv_ensure));
    }

    /** The filter popup shown last. */
    private static View popup() {
        // The latest popup window the application has shown is taken from its shadow; calling this
        // again after a choice returns whatever popup is newest at that moment.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a date field and sets that day in its dialog. */
    private static void pickDay(View field, LocalDate day) {
        tap(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based while LocalDate's are one-based, so March (3) is
        // passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener runs through the main looper, so it is idled before the
        // field is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The field must show the day in ISO form (yyyy-MM-dd), the same text as
        // LocalDate.toString.
        assertEquals(day.toString(), ((TextView) field).getText().toString());
    }

    /**
     * This is the adapter's backing list, so it counts every item the adapter holds, not only the
     * rows laid out; it assumes a BaseQuickAdapter and fails with a cast error otherwise.
     */
    private static java.util.List<?> data(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps a radio button as a user would (it takes the tap without a click listener). */
    private static void pick(View radio) {
        tap(radio);
        // The assertion catches a tap that did not check the button.
        assertTrue(((android.widget.RadioButton) radio).isChecked());
    }

    /** Picks the first answer of each of those questions (战败原因 confirmed with 确定). */
    private static void answer(android.app.Activity screen, int... questions) {
        // Each question row opens a dialog, and chooseAt(0) picks its first option.
        for (int question : questions) {
            tap(screen.findViewById(question));
            chooseAt(0);
            // Single-choice dialogs close on the pick. A dialog with an OK button that is still
            // showing needs it tapped, so OK is pressed only when both hold.
            View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
            if (ok != null && ShadowDialog.getLatestDialog().isShowing()) {
                tap(ok);
            }
        }
    }

    /**
     * The first fragment of the given class among the support fragment manager's fragments
     * supplies the view. The return type is an unchecked generic, so a caller expecting the wrong
     * view type fails with a ClassCastException; no matching fragment throws an AssertionError.
     */
    private static <V extends View> V view(android.support.v4.app.FragmentActivity screen, Class<?> fragment, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    @Test
    public void aPaperWithoutItsHandoverCountIsNotSent() {
        // No count is filled in, so the first required field, pre-sale handover, is missing.
        CreatePaperActivity create = newPaper(salePaper("A1005"));
        // A request-count snapshot, so the check below proves the form was refused on the device
        // without any call to the server.
        int sent = server.requests().size();

        tap(create.findViewById(R.id.btn_commit));

        assertEquals("请输入售前交车量", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void withoutThePermissionThePapersStayClosed() {
        // Account A1002 lacks the sales-report permission.
        ShowActivity more = homeTile("A1002", 7);
        tap(tile(more, 2));
        waitUntil("the refusal", () -> "您没有销售日报权限".equals(ShadowToast.getTextOfLatestToast()));
        // A null next screen means tapping the tile started no activity.
        assertNull(nextScreen());
    }

    private static View tile(ShowActivity more, int position) {
        RecyclerView tiles = more.findViewById(R.id.rv_more_info);
        // The tiles arrive asynchronously, and findViewHolderForAdapterPosition returns null until
        // that position is bound and laid out.
        waitUntil("the tiles", () -> tiles.findViewHolderForAdapterPosition(position) != null);
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityController<SalePaperActivity> salePaper(String account) {
        tap(tile(homeTile(account, 7), 2));
        // The papers' screen is returned as a controller so tests can stop and restart it.
        return openedScreen(SalePaperActivity.class);
    }

    /** +, 新建日报, today as the day; the papers' screen goes to the back meanwhile. */
    private static CreatePaperActivity newPaper(ActivityController<SalePaperActivity> sale) {
        // The + button opens a screen choosing between a paper and a customer.
        tap(view(sale.get(), DailyPaperFragment.class, R.id.iv_add));
        sale.pause().stop();
        tap(opened(PaperChooseActivity.class).findViewById(R.id.btn_paper));
        CreatePaperActivity create = opened(CreatePaperActivity.class);
        // The date field opens a date dialog; confirming it without changing it keeps its initial
        // day, today.
        tap(create.findViewById(R.id.tv_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return create;
    }

}
