package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertEquals;

/** Issue 15, job 31: dealer applications reviewed from 我的审批 → 经销商审批. */
public class DealerReviewTest extends OaSteps {

    @Test
    public void aUserWithoutTheReviewPermissionIsTurnedAway() {
        tap(row(dealerReviews("A1005"), 0));
        waitUntil("没有权限", () -> "没有权限！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 我的审批 → 经销商审批: the review kinds (one, 经销商审批). */
    private static RecyclerView dealerReviews(String account) {
        tap(row(oaHome(account).findViewById(R.id.rv_business_list), 0));
        return opened(ShowActivity.class).findViewById(R.id.check_list);
    }
}
