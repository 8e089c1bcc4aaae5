/*
 * Drives the new labour contract screen under Robolectric against the test server and its store.
 * form() logs in as A1001, opens the first contract kind and waits for the default approvers, and
 * each test then fills fields through helpers. field() taps a field, and choose() and date() act
 * on whichever dialog ShadowDialog saw last, so they must run right after the tap that opens that
 * dialog. Whether a submission happened is judged by counting "POST offer/add" in
 * server.requests() before and after 提交, and by reading the contract that was appended to the
 * store.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.labor.activity.ChooseCopyPersonActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.ChoosePersonInGroupActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.LaborListActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.LaborTemplateListActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.NewApplyActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.NewLaborContractActivity;

import static dallavel.lizhen.com.dallavel.RoomBookingTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new labour contract from 我的审批's labour grid → 新建申请. */
public class LaborCreateTest extends AppTest {

    /** 新建申请 as A1001 → the first kind → the new contract form. */
    private static NewLaborContractActivity form() {
        // Tile 0 of the labour grid is 新建申请, so laborTile returns the kinds screen already opened
        // for that account.
        NewApplyActivity kinds = (NewApplyActivity) LaborReviewTest.laborTile("A1001", 0, NewApplyActivity.class);
        RecyclerView rv = kinds.findViewById(R.id.rv);
        // The kinds load asynchronously, so row 0 is tapped only once the adapter holds every kind
        // in the store; tapping earlier could hit an empty list.
        waitUntil("the kinds", () -> rv.getAdapter().getItemCount() == server.store().laborKinds.size());
        tap(row(rv, 0));
        NewLaborContractActivity form = opened(NewLaborContractActivity.class);
        // The form loads its approver chain separately, and the seeded store gives two rows. Tests
        // later tap row 1 of rv_user, so the form is returned only once both rows exist.
        waitUntil("the default approvers", () -> ((RecyclerView) form.findViewById(R.id.rv_user)).getAdapter().getItemCount() == 2);
        return form;
    }

    /** Taps a form field, a second after the last tap, as a user would. */
    private static void field(Activity form, int id) {
        later();
        tap(form.findViewById(id));
    }

    private static void choose(int which) {
        // The list comes from the latest AlertDialog, so this must follow the tap that opened it.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // ListView.getChildAt only covers rows that are laid out, so which must be one of the rows
        // visible in the dialog; the same number serves as the position and the id.
        items.performItemClick(items.getChildAt(which), which, which);
    }

    private static void date(Activity form, int id, int year, int month, int day) {
        // Callers pass month counting from 1. DatePickerDialog counts from 0, so month 3 reaches
        // updateDate as 2.
        field(form, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        // The date reaches the form only through the positive button; updateDate alone changes
        // just the picker.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The first contract type with its dates, 90 months in all, and the first work address the picker offers. */
    private static void termsAndPlace(NewLaborContractActivity form) {
        field(form, R.id.tv_contract_type);
        // Type 0 is the type whose contract begin and end fields are shown (see
        // eachContractTypeShowsOnlyItsOwnDates), so the two contract dates below go into visible
        // fields.
        choose(0);
        date(form, R.id.tv_contract_begin_date, 2027, 3, 1);
        date(form, R.id.tv_contract_end_date, 2030, 2, 28);
        date(form, R.id.tv_trial_begin_date, 2027, 3, 1);
        date(form, R.id.tv_trial_end_date, 2027, 5, 31);
        ((EditText) form.findViewById(R.id.et_total_month)).setText("90");
        field(form, R.id.tv_work_address);
        // The trial end picker was the latest dialog until now, so the wait ends when something
        // else, the address picker, has replaced it.
        waitUntil("the address picker", () -> !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        // The confirm button is reached by position: content view, its first child, that child's
        // first child, then index 2. Any change to the picker's layout breaks this path.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(bar.getChildAt(2)); // 确定
    }

    @Test
    public void withoutATemplateNothingIsSent() {
        NewLaborContractActivity form = form();
        // The count is taken just before 提交, so only a request caused by this tap can change it.
        int calls = Collections.frequency(server.requests(), "POST offer/add");
        field(form, R.id.tv_commit);
        // No template is chosen, so the form refuses at once; the toast is read without waiting
        // because no server call is involved.
        assertEquals("请选择合同模板！", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, Collections.frequency(server.requests(), "POST offer/add"));
    }

    @Test
    public void eachContractTypeShowsOnlyItsOwnDates() {
        NewLaborContractActivity form = form();
        // The columns of shownFor follow this order: contract begin, contract end, tv_begin_date,
        // et_date.
        int[] dates = {R.id.tv_contract_begin_date, R.id.tv_contract_end_date, R.id.tv_begin_date, R.id.et_date};
        // Each row is one contract type: type 0 shows only the contract begin/end pair, type 1
        // only tv_begin_date, and type 2 only et_date.
        boolean[][] shownFor = {{true, true, false, false}, {false, false, true, false}, {false, false, false, true}};
        for (int type = 0; type < shownFor.length; type++) {
            field(form, R.id.tv_contract_type);
            choose(type);
            // The change of visibility is applied during layout on the main looper, so the looper
            // is idled before sizes are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < dates.length; i++) {
                View date = form.findViewById(dates[i]);
                // A field counts as shown only if it is in a visible hierarchy and has a non-zero
                // width and height, so a field inside a hidden or collapsed parent counts as
                // hidden.
                assertEquals("type " + type + ": " + form.getResources().getResourceEntryName(dates[i]),
                        shownFor[type][i], date.isShown() && date.getWidth() > 0 && date.getHeight() > 0);
            }
        }
    }

    /**
     * On a 360x800dp phone, where the contact list starts inside the first screen, every contact row of the
     * employee found by the ID number is laid out in the form, each with its word.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void everyContactOfTheEmployeeIsLaidOut() {
        NewLaborContractActivity form = form();
        ((EditText) form.findViewById(R.id.et_id_no)).setText("310104199807072345");
        RecyclerView contacts = form.findViewById(R.id.rv_contact);
        // Typing the ID number makes the form look the employee up; the five contacts arrive
        // asynchronously.
        waitUntil("林晓's contacts", () -> contacts.getAdapter().getItemCount() == 5);
        // Idling lets the RecyclerView lay out its rows so that child counts and heights are real.
        shadowOf(Looper.getMainLooper()).idle();
        String[] words = form.getResources().getStringArray(R.array.labor_contact_arr);
        // Child views exist only for rows that are laid out, so this holds only if every contact
        // fits the 360x800dp screen set by the qualifier.
        assertEquals(words.length, contacts.getChildCount());
        for (int i = 0; i < words.length; i++) {
            View row = contacts.getChildAt(i);
            assertEquals(words[i], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertTrue(words[i] + " laid out", row.isShown() && row.getHeight() > 0);
        }
        // The row at index 3 shows its contact's name, phone and relation joined by hyphens.
        assertEquals("林涛-13700005004-兄妹", ((TextView) contacts.getChildAt(3).findViewById(R.id.tv_content)).getText().toString());
    }

    /** 马超's ID number changed to one no employee has: 提交 is refused and nothing is sent for 马超. */
    @Test
    public void anIdNumberOfNoEmployeeIsRefusedAfterAFoundOne() {
        NewLaborContractActivity form = form();
        field(form, R.id.tv_choose_template);
        // The template picker is started for a result from the form. After row 0 is tapped,
        // OaSteps.back returns to the form before the ID number is typed.
        LaborTemplateListActivity templates = OaSteps.nextForResult(form, LaborTemplateListActivity.class);
        tap(row(templates.findViewById(R.id.rv), 0));
        OaSteps.back(form, templates);
        EditText idNo = form.findViewById(R.id.et_id_no);
        idNo.setText("320102199501011234");
        // A matching ID number fills the employee name first, so the second number is known to
        // replace a match that was found.
        waitUntil("the employee", () -> "马超".equals(((TextView) form.findViewById(R.id.tv_employee_name)).getText().toString()));
        idNo.setText("320102199501019999");
        // The lookup failure toast has no "!"; the refusal at submit below has one, which tells
        // the two messages apart.
        waitUntil("no employee found", () -> "该员工信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Every other required field is filled, so the unknown employee is the only reason left
        // for the refusal.
        termsAndPlace(form);
        field(form, R.id.tv_work_rule);
        choose(0);

        int calls = Collections.frequency(server.requests(), "POST offer/add");
        field(form, R.id.tv_commit);
        // The form refuses without a request, so the count taken just before must be unchanged.
        assertEquals("该员工信息不存在!", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, Collections.frequency(server.requests(), "POST offer/add"));
    }

    @Test
    public void aContractIsSubmittedAndWaitsForItsApprovers() {
        NewLaborContractActivity form = form();
        field(form, R.id.tv_choose_template);
        LaborTemplateListActivity templates = OaSteps.nextForResult(form, LaborTemplateListActivity.class);
        RecyclerView rows = templates.findViewById(R.id.rv);
        // The picker is tapped only once it lists every template in the store.
        waitUntil("the templates", () -> rows.getAdapter().getItemCount() == server.store().laborTemplates.size());
        tap(row(rows, 0));
        OaSteps.back(form, templates);
        // The field shows the chosen template's name only after the picker's result has reached
        // the form.
        assertEquals("标准劳动合同", ((TextView) form.findViewById(R.id.tv_choose_template)).getText().toString());

        ((EditText) form.findViewById(R.id.et_id_no)).setText("320102199501011234");
        waitUntil("the employee", () -> "马超".equals(((TextView) form.findViewById(R.id.tv_employee_name)).getText().toString()));
        termsAndPlace(form);
        // The address field shows the picked levels joined together, while the stored contract
        // keeps the province on its own (checked below).
        assertEquals("上海市上海市浦东新区", ((TextView) form.findViewById(R.id.tv_work_address)).getText().toString());
        field(form, R.id.tv_work_rule);
        choose(0);

        later();
        // Tapping the avatar of approver row 1 opens a member picker for that node.
        tap(row(form.findViewById(R.id.rv_user), 1).findViewById(R.id.lv_user_logo));
        ChoosePersonInGroupActivity people = OaSteps.nextForResult(form, ChoosePersonInGroupActivity.class);
        RecyclerView members = people.findViewById(R.id.rv_choose_list);
        // The role has a single member, who is added with its add button.
        waitUntil("the role's members", () -> members.getAdapter().getItemCount() == 1);
        tap(row(members, 0).findViewById(R.id.tv_person_add));
        OaSteps.back(form, people);

        RecyclerView copies = form.findViewById(R.id.rv_copy);
        // The CC picker opens from the logo of the last row of rv_copy.
        tap(row(copies, copies.getAdapter().getItemCount() - 1).findViewById(R.id.lv_copy_logo));
        ChooseCopyPersonActivity cc = OaSteps.nextForResult(form, ChooseCopyPersonActivity.class);
        RecyclerView people2 = cc.findViewById(R.id.rv_choose_copy_person_list);
        // The full list loads first. Waiting for more than one row ensures that the later wait for
        // exactly one reflects the search and not a load that has not finished.
        waitUntil("everyone listed first", () -> people2.getAdapter().getItemCount() > 1);
        ((EditText) cc.findViewById(R.id.et_choose_copy_search)).setText("周芳");
        tap(cc.findViewById(R.id.tv_oa_choose_copy_query));
        waitUntil("the search", () -> people2.getAdapter().getItemCount() == 1);
        tap(row(people2, 0));
        // The toolbar commit sends the chosen person back to the form.
        tap(cc.findViewById(R.id.oa_toolbar_commit));
        OaSteps.back(form, cc);

        // The new contract is appended, so the size before submitting is its index.
        int before = server.store().laborContracts.size();
        field(form, R.id.tv_commit);
        waitUntil("the submission", () -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        Store.LaborContract c = server.store().laborContracts.get(before);
        assertEquals(1001, c.applicantId);
        assertEquals(501, c.emplId);
        assertEquals("2027-03-01", c.base.get("contractBeginDate"));
        assertEquals("上海", c.base.get("province"));
        // The approver ids are checked in node order, so the member picked above must be in node
        // 1.
        assertEquals(Arrays.asList(1002, 1006), Arrays.asList(c.nodes.get(0).userId, c.nodes.get(1).userId));
        // copyTo is compared as an ordered list of two ids, including the person picked through
        // the search.
        assertEquals(Arrays.asList(1005, 1008), c.copyTo);

        later();
        // Tile 1 is 我发起的. Status 1 selects its open tab, where a contract that has just been
        // submitted has to appear.
        RecyclerView mine = LaborReviewTest.list(LaborReviewTest.laborTile("A1001", 1, LaborListActivity.class), 1);
        waitUntil("the new contract under 审批中", () -> LaborReviewTest.find(mine, c.id) >= 0);
    }
}
