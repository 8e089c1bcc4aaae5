package dallavel.lizhen.com.dallavel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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

/** Issue 15, job 31: dealer applications reviewed from 我的审批 → 经销商审批. */
public class DealerReviewTest extends OaSteps {

    @Test
    public void aUserWithoutTheReviewPermissionIsTurnedAway() {
        tap(row(dealerReviews("A1005"), 0));
        waitUntil("没有权限", () -> "没有权限！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCurrentReviewerApprovesTheApplication() {
        Store.Dealer d = DealerEditTest.dealer(305);
        ViewPager tabs = review(0, d.name);
        TextView organization = tab(tabs, 1).findViewById(R.id.dealer_manage_1);
        waitUntil("维护信息", () -> organization.getText().toString().equals("所属机构" + server.store().organization(d.organizationId).name));
        View check = tab(tabs, 6);
        tap(check.findViewById(R.id.agree_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_submit));
        opened(CheckSuccessActivity.class);
        assertEquals(1, d.reviewStatus);
        assertEquals(1, d.reviews.get(1).status);
        d.reviewStatus = 2;
        d.reviews.get(1).status = 0;
    }

    @Test
    public void anApprovedStatusChangeChangesTheDealersStatus() {
        Store.Dealer d = DealerEditTest.dealer(302);
        d.statusRequest = new HashMap<>(Map.of("dealId", "302", "status", "0", "isActivate", "1", "reasonsStatusChange", "门店停业"));
        View check = checkTab(0, d.name);
        ((EditText) check.findViewById(R.id.unfinishedMatters)).setText("无");
        tap(check.findViewById(R.id.agree_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_submit));
        opened(CheckSuccessActivity.class);
        assertEquals("0", d.base.get("status"));
        assertNull(d.statusRequest);
        d.base.clear();
    }

    @Test
    public void rejectingWithoutAReasonIsRefused() {
        DealerEditTest.refused(checkTab(0, "宁波大众4S店").findViewById(R.id.disagree_tv), "请选择驳回原因", "dealer/doApprovalRject");
    }

    /** 待办 of A1004 → that waiting application's 审批 → its last tab (审批信息). */
    private static View checkTab(int position, String name) {
        return tab(review(position, name), 6);
    }

    /** 待办 of A1004 → that waiting application's 审批: its tabs. */
    private static ViewPager review(int position, String name) {
        tap(row(dealerReviews("A1004"), 0));
        ShowActivity lists = opened(ShowActivity.class);
        RecyclerView waiting = ((Fragment) ((FragmentPagerAdapter) ((ViewPager) lists.findViewById(R.id.vp_container)).getAdapter()).getItem(0))
                .getView().findViewById(R.id.rv);
        waitUntil(name, () -> name.equals(((TextView) row(waiting, position).findViewById(R.id.deal_name)).getText().toString()));
        tap(row(waiting, position).findViewById(R.id.check_or_detail));
        return opened(CheckDealerActivity.class).findViewById(R.id.vp_container_pager);
    }

    private static View tab(ViewPager tabs, int i) {
        tabs.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView();
    }

    /** 我的审批 → 经销商审批: the review kinds (one, 经销商审批). */
    private static RecyclerView dealerReviews(String account) {
        tap(row(oaHome(account).findViewById(R.id.rv_business_list), 0));
        return opened(ShowActivity.class).findViewById(R.id.check_list);
    }
}
