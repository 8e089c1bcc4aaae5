package dallavel.lizhen.com.dallavel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

    @Test
    public void anApplicationWaitsForItsCurrentReviewer() {
        tap(row(dealerReviews("A1004"), 0));
        ShowActivity lists = opened(ShowActivity.class);
        RecyclerView waiting = ((Fragment) ((FragmentPagerAdapter) ((ViewPager) lists.findViewById(R.id.vp_container)).getAdapter()).getItem(0))
                .getView().findViewById(R.id.rv);
        waitUntil("宁波大众4S店", () -> "宁波大众4S店".equals(((TextView) row(waiting, 0).findViewById(R.id.deal_name)).getText().toString()));
    }

    /** 我的审批 → 经销商审批: the review kinds (one, 经销商审批). */
    private static RecyclerView dealerReviews(String account) {
        tap(row(oaHome(account).findViewById(R.id.rv_business_list), 0));
        return opened(ShowActivity.class).findViewById(R.id.check_list);
    }
}
