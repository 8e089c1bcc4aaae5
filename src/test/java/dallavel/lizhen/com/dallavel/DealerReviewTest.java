/*
 * Walks dealer applications through the OA review screens. dealerReviews opens 经销商审批 for an
 * account, and review waits for the named application in 待办, checks its type label and returns the
 * pager of its review screen. tab switches that pager and returns one page's view, and agree
 * approves from the last page and waits for the success screen. Tests then read reviewStatus,
 * reviews and base on the store's dealer and set them back before ending.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.CheckSuccessActivity;
import dallavel.lizhen.com.dallavel.ui.check.CheckDealerActivity;

import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Dealer applications (their type shown) reviewed from 我的审批 → 经销商审批. */
public class DealerReviewTest extends OaSteps {

    @Test
    public void aUserWithoutTheReviewPermissionIsTurnedAway() {
        // Account A1005 gets only a toast when it opens a review, not the review list.
        tap(row(dealerReviews("A1005"), 0));
        waitUntil("没有权限", () -> "没有权限！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A1001's draft submitted in the wizard waits in 待办 of 李娜 (A1002), then of 赵敏 (A1004), whose agreement approves it. */
    @Test
    public void anApplicationSubmittedInTheWizardGoesThroughItsReviewers() {
        // submitDraft returns the store's dealer for the submitted draft. The unsubmit call at the
        // end undoes the submission.
        Store.Dealer d = DealerEditTest.submitDraft("杭州吉利二网滨江店");
        agree(review("A1002", d.name));
        agree(review("A1004", d.name));
        // reviewStatus 1 is the approved state, reached only after the second reviewer agrees.
        assertEquals(1, d.reviewStatus);
        DealerEditTest.unsubmit(d);
    }

    private static void agree(ViewPager tabs) {
        // Page 6 is the last tab, holding the agree button. The confirm dialog's sure_submit sends
        // the approval, and CheckSuccessActivity must then open.
        tap(tab(tabs, 6).findViewById(R.id.agree_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_submit));
        opened(CheckSuccessActivity.class);
    }

    @Test
    public void theCurrentReviewerApprovesTheApplication() {
        // Dealer 305 is waiting on A1004, whose step is entry 1 of its reviews.
        Store.Dealer d = DealerEditTest.dealer(305);
        ViewPager tabs = review("A1004", d.name);
        TextView organization = tab(tabs, 1).findViewById(R.id.dealer_manage_1);
        // The info tab proves it loaded this dealer: it reads 所属机构 followed by the name of the
        // organisation found by the dealer's organizationId.
        waitUntil("维护信息", () -> organization.getText().toString().equals("所属机构" + server.store().organization(d.organizationId).name));
        agree(tabs);
        assertEquals(1, d.reviewStatus);
        // A1004's step is marked agreed with status 1.
        assertEquals(1, d.reviews.get(1).status);
        // Puts 305 back to waiting (2), with the step not yet agreed.
        d.reviewStatus = 2;
        d.reviews.get(1).status = 0;
    }

    @Test
    public void anApprovedStatusChangeChangesTheDealersStatus() {
        Store.Dealer d = DealerEditTest.dealer(302);
        // Plants a pending change to status 0 directly in the store, so that the review screen
        // sees a status-change application. Map.of is copied into a HashMap to give a mutable map.
        d.statusRequest = new HashMap<>(Map.of("dealId", "302", "status", "0", "isActivate", "1", "reasonsStatusChange", "门店停业"));
        View check = checkTab(d.name);
        tap(check.findViewById(R.id.agree_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_submit));
        opened(CheckSuccessActivity.class);
        // Approval writes the requested status into base and drops the pending request.
        assertEquals("0", d.base.get("status"));
        assertNull(d.statusRequest);
        // Clearing base removes the status that the approval wrote.
        d.base.clear();
    }

    /** 驳回 wants a reason: refused without one; with one picked under 请选择驳回原因 the application is rejected for it. */
    @Test
    public void rejectingNeedsAReasonPicked() {
        Store.Dealer d = DealerEditTest.dealer(305);
        View check = checkTab(d.name);
        // With no reason picked, 驳回 is refused with the 请选择驳回原因 prompt.
        DealerEditTest.refused(check.findViewById(R.id.disagree_tv), "请选择驳回原因", "dealer/doApprovalRject");
        TextView reason = check.findViewById(R.id.choose_refuse_reason);
        tap(reason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(reasons.findViewById(R.id.choose_reason_one));
        tap(reasons.findViewById(R.id.choose_reason_sure));
        // The label shows the picked reason with a trailing comma, while the stored rjectReason
        // below has none.
        assertEquals("产品选择错误,", reason.getText().toString());
        tap(check.findViewById(R.id.disagree_tv));
        waitUntil("驳回成功", () -> "驳回成功！".equals(ShadowToast.getTextOfLatestToast()));
        // reviewStatus 3 is the rejected state.
        assertEquals(3, d.reviewStatus);
        // remove both checks the stored reason and clears it from base.
        assertEquals("产品选择错误", d.base.remove("rjectReason"));
        // Resets the dealer to waiting on A1004's undone step, with reviewFlag back to 0.
        d.reviewStatus = 2;
        d.reviewFlag = 0;
        d.reviews.get(1).status = 0;
    }

    /** 待办 of A1004 → that waiting application's 审批 → its last tab (审批信息). */
    private static View checkTab(String name) {
        return tab(review("A1004", name), 6);
    }

    /** 待办 of the reviewer → that waiting application's 审批: its tabs. */
    private static ViewPager review(String account, String name) {
        tap(row(dealerReviews(account), 0));
        ShowActivity lists = opened(ShowActivity.class);
        RecyclerView waiting = ((Fragment) ((FragmentPagerAdapter) ((ViewPager) lists.findViewById(R.id.vp_container)).getAdapter()).getItem(0))
                .getView().findViewById(R.id.rv);
        // A one-element array lets the lambda hand back the index of the matching row.
        int[] at = {-1};
        // The waiting list loads later, so the scan is repeated until some row shows the name.
        waitUntil(name, () -> {
            for (int i = 0; i < waiting.getAdapter().getItemCount(); i++) {
                if (name.equals(((TextView) row(waiting, i).findViewById(R.id.deal_name)).getText().toString())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        int position = at[0];
        // The dealer's type is a 1-based code held as a string. For example, "2" picks index 1,
        // 二手车, which the row's type label must show.
        String type = server.store().dealers.stream().filter(d -> d.name.equals(name)).findFirst().get().type;
        assertEquals(new String[]{"4S店", "二手车", "非中规", "二级"}[Integer.parseInt(type) - 1],
                ((TextView) row(waiting, position).findViewById(R.id.dealer_type)).getText().toString());
        // check_or_detail on the matching row opens the review screen, whose pager is returned.
        tap(row(waiting, position).findViewById(R.id.check_or_detail));
        return opened(CheckDealerActivity.class).findViewById(R.id.vp_container_pager);
    }

    private static View tab(ViewPager tabs, int i) {
        tabs.setCurrentItem(i);
        // Idling the main looper after the switch lets the page's fragment create its view before
        // getView is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView();
    }

    /** 我的审批 → 经销商审批: the review kinds (one, 经销商审批). */
    private static RecyclerView dealerReviews(String account) {
        // The first business tile on the OA home is the review entry.
        tap(row(oaHome(account).findViewById(R.id.rv_business_list), 0));
        return opened(ShowActivity.class).findViewById(R.id.check_list);
    }
}
