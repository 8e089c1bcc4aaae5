/*
 * Exercises the OA request flow from the approvals home. The form helper opens a request type,
 * fill completes the leave form, and commitWith picks an approver and submits. The tests check
 * what the server's store holds after a submit, and that a missing required field or the applicant
 * chosen as approver stops a request. They also check that a chain without copy people keeps only
 * the add item, that a closed form's fields adapter leaves EventBus, and that the resignation form
 * is prefilled from the applicant's employee record. Every step goes through the app's screens and
 * reads the results back from the fake server and its store.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.contrarywind.view.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.oa.ChooseCopyPersonFragment;
import dallavel.lizhen.com.dallavel.ui.oa.activity.JobListActivity;
import dallavel.lizhen.com.dallavel.ui.oa.activity.OrgaListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting an OA request from 我的审批 · 新建申请. */
public class OaApplyTest extends OaSteps {

    @Test
    public void aLeaveRequestIsStoredWaitingForThePickedApproverAndListed() throws Exception {
        ShowActivity home = oaHome("A1001");
        ShowActivity form = form(home, 0);
        RecyclerView fields = form.findViewById(R.id.rv_mode_list);
        fill(form, fields, "家中有事");
        // Row 5 of the leave form is the image field; its add icon starts an activity for a
        // result, and the next lines answer it with the JPEG path from photo().
        tap(row(fields, 5).findViewById(R.id.iv_oa_view_img));
        Intent picked = new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", photo());
        // The started intent is answered with RESULT_OK and the picked paths, so no picker screen
        // has to run.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        RecyclerView images = row(fields, 5).findViewById(R.id.rv_oa_view_img_list);
        // Once the image list holds two items the upload counts as done, and the stored control
        // text can then carry the "files/" path checked below.
        waitUntil("the uploaded image", () -> images.getAdapter().getItemCount() == 2);

        // The store size before the submit is the index the new process gets, so get(before) reads
        // exactly the one this commit added.
        int before = server.store().processes.size();
        commitWith(form, 1); // the group 部门经理: 李娜
        waitUntil("the answer", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        Store.Process stored = server.store().processes.get(before);
        assertEquals("请假申请-张伟", stored.title);
        // Applicant 1001 matches the A1001 login, and approver 1002 is the member at position 1 of
        // the first group, as chosen by commitWith(form, 1).
        assertEquals(1001, stored.applicantId);
        assertEquals(1002, stored.approverId);
        // A freshly submitted process is stored with status "0", and the list below shows the same
        // request as still in approval.
        assertEquals("0", stored.status);
        assertTrue(stored.control.contains("家中有事") && stored.control.contains("files/"));

        // Link 1 of the home opens the applicant's own requests; the first row must show the new
        // title and the approver state.
        ShowActivity mine = link(home, 1);
        RecyclerView list = mine.findViewById(R.id.rv_sponsor_list);
        waitUntil("the request under 进行中", () -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.tv_sponsor_processName).equals("请假申请-张伟")
                && text(list.getChildAt(0), R.id.tv_sponsor_isApp).equals("审批中-李娜"));
    }

    @Test
    public void aMissingFieldOrARefusalStopsTheRequest() {
        ShowActivity form = form(oaHome("A1001"), 0);
        RecyclerView fields = form.findViewById(R.id.rv_mode_list);
        // The request count before the tap is the baseline, and no call ending in proc/add may
        // follow it.
        int calls = server.requests().size();
        tap(form.findViewById(R.id.oa_toolbar_commit));
        assertEquals("请假事由是必填项", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().subList(calls, server.requests().size()).stream().noneMatch(c -> c.endsWith("proc/add")));

        // the approver left as the group's first member is the applicant himself
        fill(form, fields, "家中有事");
        int before = server.store().processes.size();
        // Member 0 of the first group is picked, so the server refuses the request and the store
        // must keep its size.
        commitWith(form, 0);
        waitUntil("the answer", () -> "提交失败！原因：审批人不能是申请人本人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.store().processes.size());
    }

    /** 费用报销, whose chain names no copy people: once the chain loads, the copy list still ends with the add item, which opens the chooser. */
    @Test
    public void aChainWithoutCopyPeopleKeepsTheAddItem() {
        ShowActivity types = link(oaHome("A1001"), 0);
        tap(row(row(types.findViewById(R.id.rv_new_apply), 1).findViewById(R.id.rv_group_list), 0)); // 财务类 · 费用报销
        ShowActivity form = follow(types, ShowActivity.class);
        RecyclerView fields = form.findViewById(R.id.rv_mode_list);
        RecyclerView copies = form.findViewById(R.id.rv_copy_list);
        ((EditText) row(fields, 0).findViewById(R.id.et_single_value)).setText("客户接待");
        // A one-element array gives the anonymous observer a flag it can set and the lambda below
        // can read, since captured locals must be effectively final.
        boolean[] rebuilt = {false};
        // The observer is registered before the amount is typed, so the rebuild that the amount
        // entry causes is not missed.
        copies.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuilt[0] = true;
            }
        });
        ((EditText) row(fields, 1).findViewById(R.id.et_money_value)).setText("300");
        waitUntil("the chain for the filled form", () -> rebuilt[0]);
        // After the rebuild, the copy list holds only the add item, which is then tapped to show
        // it opens the chooser fragment.
        assertEquals("the add item", 1, copies.getAdapter().getItemCount());
        tap(row(copies, 0).findViewById(R.id.lv_copy_logo));
        assertEquals(ChooseCopyPersonFragment.class, shadowOf(form).getNextStartedActivityForResult().intent.getSerializableExtra("fragment"));
    }

    /** A closed form takes no more choices: its fields' adapter leaves EventBus with it. */
    @Test
    public void aClosedFormStopsTakingChoices() {
        ShowActivity types = link(oaHome("A1001"), 0);
        tap(row(row(types.findViewById(R.id.rv_new_apply), 0).findViewById(R.id.rv_group_list), 0));
        // Built with an ActivityController rather than follow, so the test itself can drive pause,
        // stop and destroy and check EventBus after each stage.
        ActivityController<ShowActivity> form = Robolectric.buildActivity(ShowActivity.class, shadowOf(types).getNextStartedActivity()).setup();
        Object fields = ((RecyclerView) form.get().findViewById(R.id.rv_mode_list)).getAdapter();
        assertTrue(EventBus.getDefault().isRegistered(fields));
        form.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(fields));
    }

    /** Picks the first approver group's member at that position and taps 提交. */
    private static void commitWith(ShowActivity form, int member) {
        // The first row of the approver list opens the group's member chooser for a result.
        tap(row(form.findViewById(R.id.rv_user_list), 0).findViewById(R.id.lv_user_logo));
        ShowActivity group = nextForResult(form, ShowActivity.class);
        tap(row(group.findViewById(R.id.rv_choose_list), member).findViewById(R.id.tv_person_add));
        // back returns from the chooser to the form, so the picked member is in place before the
        // commit tap.
        back(form, group);
        tap(form.findViewById(R.id.oa_toolbar_commit));
    }

    @Test
    public void aResignationFormIsFilledFromTheApplicantsRecord() {
        // Type 1 of the first group is the resignation form; its fields fill in asynchronously, so
        // the name is waited for before the other fields are compared.
        RecyclerView fields = form(oaHome("A1001"), 1).findViewById(R.id.rv_mode_list);
        Store.Employee me = server.store().employee(1001);
        waitUntil("the applicant's record", () -> text(row(fields, 1), R.id.et_single_value).equals(me.name));
        assertEquals(server.store().orgName(me), text(row(fields, 2), R.id.et_oa_view_orga));
        assertEquals(server.store().deptName(me), text(row(fields, 3), R.id.et_oa_view_depart));
        assertEquals(me.position, text(row(fields, 4), R.id.et_oa_view_job));
        assertEquals(me.jobentryDate, text(row(fields, 5), R.id.et_date_value));
    }

    /** 新建申请 → the first group's type at that position (0 请假申请, 1 离职申请), its form loaded. */
    private static ShowActivity form(ShowActivity home, int type) {
        ShowActivity types = link(home, 0);
        RecyclerView groups = types.findViewById(R.id.rv_new_apply);
        tap(row(row(groups, 0).findViewById(R.id.rv_group_list), type));
        ShowActivity form = follow(types, ShowActivity.class);
        row(form.findViewById(R.id.rv_mode_list), 5);
        return form;
    }

    /** 年假, today morning to afternoon, 上海分公司, the first job and the reason. */
    private static void fill(ShowActivity form, RecyclerView fields, String reason) {
        // Leave type: the dialog's list loads asynchronously, so its first entry is tapped only
        // after it has children.
        tap(row(fields, 0).findViewById(R.id.et_oa_view_special_choose_value));
        waitUntil("the leave types", () -> ((RecyclerView) inDialog(R.id.rv_oa_leave_type)).getChildCount() > 0);
        tap(((RecyclerView) inDialog(R.id.rv_oa_leave_type)).getChildAt(0));
        // The start time keeps the picker's default, while the end time sets the duration wheel to
        // item 1 first; the wait accepts both 0.5天 and 1.0天 as the computed duration.
        tap(row(fields, 1).findViewById(R.id.et_oa_view_startTime_value));
        tap(inDialog(R.id.tv_finish));
        tap(row(fields, 1).findViewById(R.id.et_oa_view_endTime_value));
        ((WheelView) inDialog(R.id.wv_duration)).setCurrentItem(1);
        tap(inDialog(R.id.tv_finish));
        waitUntil("the days", () -> text(row(fields, 1), R.id.et_oa_view_date_dur_value).equals("0.5天")
                || text(row(fields, 1), R.id.et_oa_view_date_dur_value).equals("1.0天"));
        tap(row(fields, 2).findViewById(R.id.et_oa_view_orga));
        OrgaListActivity orgs = follow(form, OrgaListActivity.class);
        tap(row(orgs.findViewById(R.id.rv), 0));
        tap(row(fields, 3).findViewById(R.id.et_oa_view_job));
        JobListActivity jobs = follow(form, JobListActivity.class);
        tap(row(jobs.findViewById(R.id.rv), 0));
        ((EditText) row(fields, 4).findViewById(R.id.et_multiply_value)).setText(reason);
        // A last logged request ending in proc/getAppr shows the approver chain for the filled
        // form has been fetched, which commitWith needs before it opens the approver list.
        waitUntil("the chain for the filled form", () -> server.requests().get(server.requests().size() - 1).endsWith("proc/getAppr"));
    }

    private static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes a 40 by 30 JPEG into the app's cache directory and returns its path in a one-item
     * list, the form that the EXTRA_SELECTED_PHOTOS extra takes; try-with-resources closes the
     * stream before the path is used.
     */
    static ArrayList<String> photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leave.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        return paths;
    }
}
