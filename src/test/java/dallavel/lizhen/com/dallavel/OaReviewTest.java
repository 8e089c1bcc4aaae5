/*
 * Acts on requests through their detail and form screens, then checks the store and what other
 * users see. `open` taps a list row and then an action button once it shows. `act` adds typing a
 * remark into the form that action starts and sending it. The tests cover agree, reject, transfer,
 * comment with a mention, and withdraw. They read the stored requests by index to confirm each
 * change on the server side.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertEquals;

/** Opening a request from an OA list and acting on it. */
public class OaReviewTest extends OaSteps {

    @Test
    public void passedLeavesToReviewAndRejectedShowsWithTheApplicant() {
        ShowActivity review = link(oaHome("A1001"), 2);
        RecyclerView waiting = page(review, 0);
        // The exact titles fix which row index holds which request for the actions below.
        waitUntil("the waiting requests", () -> titles(waiting).equals(List.of("请假申请-陈静", "费用报销-孙强")));

        act(review, waiting, 1, R.id.tv_detail_agree, "同意报销");
        // The outcome shows in a dialog's hint text, found among the shown dialogs by `inDialog`.
        waitUntil("批准成功", () -> ((TextView) inDialog(R.id.tv_oa_operate_hint)).getText().toString().equals("批准成功"));
        // An agreed request leaves the waiting list without the screen being reopened.
        waitUntil("the row gone", () -> titles(waiting).equals(List.of("请假申请-陈静")));
        // Index 1 of the store is the request agreed at row 1; its first node keeps the remark
        // typed in the form.
        Store.Process passed = server.store().processes.get(1);
        assertEquals("1", passed.status);
        assertEquals("同意报销", passed.nodes.get(0).remark);

        // Once the agreed row is gone, row 0 is the only one left, and it is rejected.
        act(review, waiting, 0, R.id.tv_detail_reject, "假期冲突");
        waitUntil("已驳回", () -> ((TextView) inDialog(R.id.tv_oa_operate_hint)).getText().toString().equals("已驳回"));
        assertEquals("-1", server.store().processes.get(0).status);

        // A1005 is the applicant here; a rejected request shows under tab 1 of 我发起的 with the
        // status text 审批驳回.
        ShowActivity mine = link(oaHome("A1005"), 1);
        tap(tab(mine, 1));
        RecyclerView done = page(mine, 1);
        waitUntil("the rejected request", () -> titles(done).equals(List.of("请假申请-陈静")));
        // `getChildCount() > 0` keeps `getChildAt(0)` from being null before the row is laid out.
        waitUntil("shown rejected", () -> done.getChildCount() > 0
                && ((TextView) done.getChildAt(0).findViewById(R.id.tv_sponsor_isApp)).getText().toString().equals("审批驳回"));
    }

    @Test
    public void handedOnCommentedWithAMentionAndWithdrawn() {
        ShowActivity review = link(oaHome("A1001"), 2);
        ShowActivity detail = open(review, page(review, 0), 0, R.id.tv_detail_transfer);
        ShowActivity people = follow(detail, ShowActivity.class);
        tap(row(people.findViewById(R.id.rv_choose_copy_person_list), 3)); // 赵敏, A1004
        // The person picker asks for confirmation in a dialog; `btn_ok` sends the transfer.
        tap(inDialog(R.id.btn_ok));
        waitUntil("转交成功！", () -> "转交成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Process handed = server.store().processes.get(0);
        assertEquals(1004, handed.approverId);
        // After the transfer the first node has status "3" and a new node with status "0" waits
        // for the new approver.
        assertEquals(List.of("3", "0"), handed.nodes.stream().map(n -> n.status).collect(Collectors.toList()));

        // the applicant's own request: a comment naming 李娜, then 撤销
        ShowActivity mine = link(oaHome("A1001"), 1);
        // A1001's first open request is the one commented on and later withdrawn; its detail
        // screen stays in use for the withdraw.
        detail = open(mine, page(mine, 0), 0, R.id.tv_detail_comment);
        ShowActivity form = follow(detail, ShowActivity.class);
        tap(form.findViewById(R.id.iv_at));
        // The @ icon starts the person picker for a result; its choice returns to the form through
        // `back`.
        ShowActivity named = nextForResult(form, ShowActivity.class);
        tap(row(named.findViewById(R.id.rv_choose_copy_person_list), 1)); // 李娜, A1002
        tap(named.findViewById(R.id.oa_toolbar_commit));
        back(form, named);
        ((EditText) form.findViewById(R.id.et_reason_input)).setText("请帮忙确认交接");
        tap(form.findViewById(R.id.tv_toolbar_act));
        waitUntil("发布成功！", () -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Index 4 of the store is that request; its first comment lists the mentioned user ids in
        // `at`.
        Store.OaComment said = server.store().processes.get(4).comments.get(0);
        assertEquals(List.of(1002), said.at);
        assertEquals("请帮忙确认交接", said.message);

        tap(detail.findViewById(R.id.tv_detail_cancel));
        // Withdrawing asks for confirmation in an AlertDialog, so only its positive button sends
        // it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("撤销成功！", () -> "撤销成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.store().processes.get(4).status);

        // Page 1 of A1002's @我的 screen must now list the mention made above.
        RecyclerView atLiNa = page(link(oaHome("A1002"), 4), 1);
        waitUntil("the mention with 李娜", () -> titles(atLiNa).equals(List.of("请假申请-张伟")));
    }

    /** Opens the list's row and waits for that action of the request. */
    private static ShowActivity open(ShowActivity list, RecyclerView rows, int position, int action) {
        tap(row(rows, position));
        ShowActivity detail = follow(list, ShowActivity.class);
        View button = detail.findViewById(action);
        // `isShown` also needs every ancestor visible, so a button inside a still-hidden bar does
        // not count.
        waitUntil("the action", () -> button.getVisibility() == View.VISIBLE && button.isShown());
        tap(button);
        return detail;
    }

    /** Opens the list's row, taps the action and sends it with that remark. */
    private static void act(ShowActivity list, RecyclerView rows, int position, int action, String remark) {
        ShowActivity detail = open(list, rows, position, action);
        // The tapped action starts a form screen, taken from what the detail screen started.
        ShowActivity form = follow(detail, ShowActivity.class);
        ((EditText) form.findViewById(R.id.et_reason_input)).setText(remark);
        // The toolbar button sends the form with the remark just typed.
        tap(form.findViewById(R.id.tv_toolbar_act));
    }
}
