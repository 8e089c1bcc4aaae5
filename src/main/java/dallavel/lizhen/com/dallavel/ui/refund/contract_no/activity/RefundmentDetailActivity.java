/*
 * Shows one refund across three tabbed pages (basic, info, approval) and lets the user approve or
 * reject it. getIntentData reads the refund id and status from "param1" and "param2", defaulting
 * to -1. initViews uses these to build the fragments, and shows the review bar only when status is
 * 1. Agree and reject each take a reason from the basic fragment and an amount JSON from the info
 * fragment, then send one review request; success closes the screen. The view binding fills
 * titles, and their count sets the number of pages.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.RefundReasonBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment.RefundmentApprovalFragment;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment.RefundmentBasicFragment;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment.RefundmentInfoFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class RefundmentDetailActivity extends BaseActivity {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_review)
    LinearLayout llReview;

    /**
     * Pages in tab order: index 0 basic, 1 info, 2 approval. getItem serves them from this list by
     * position.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Reassigned in instantiateItem, so after the pager attaches pages these point to the
     * instances actually in use. Those can differ from the ones built in initFragments when the
     * FragmentManager already holds fragments.
     */
    private RefundmentBasicFragment basicFragment;
    private RefundmentInfoFragment infoFragment;
    private int refundId;
    private int status;
    /**
     * Filled from a string array resource by the view binding. Its length is the page count, and
     * getItem indexes list with the same positions.
     */
    String[] titles;

    @Override
    protected int layoutRes() {
        return R.layout.activity_refundment_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        refundId = intent.getIntExtra("param1", -1);
        status = intent.getIntExtra("param2", -1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //已审批
        ViewUtil.setVisibleOrGone(llReview, status == 1);
        // The list must be filled before the adapter is set, because getItem reads from it.
        initFragments();
        RefundInfoPagerAdapter adapter = new RefundInfoPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
    }

    private void initFragments() {
        basicFragment = RefundmentBasicFragment.newInstance(refundId, status);
        infoFragment = RefundmentInfoFragment.newInstance(refundId, status);
        list.add(basicFragment);
        list.add(infoFragment);
        list.add(RefundmentApprovalFragment.newInstance(refundId));
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_agree, R.id.tv_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //同意
            case R.id.tv_agree:
                handleRefund("1");
                break;
            //拒绝
            case R.id.tv_reject:
                handleRefund("2");
                break;
            default:
                break;
        }
    }

    /**
     * reviewStatus ("1" agree, "2" reject) goes both to the basic fragment, which builds the
     * reason, and to the request. The method returns without sending when either fragment
     * reference is null or the reason is null. It shows a toast when the amount JSON is null.
     */
    private void handleRefund(String reviewStatus) {
        if (basicFragment == null || infoFragment == null) {
            return;
        }
        RefundReasonBean refundReason = basicFragment.getRefundReason(reviewStatus);
        // A null reason ends the flow here with no message from this class.
        if (refundReason == null) {
            return;
        }
        String amountJson = infoFragment.getAmountJson();
        if (amountJson == null) {
            ToastUtil.show("增值退款付款金额不能为空");
            return;
        }
        XLog.i("json: " + amountJson);
        // Sends refund id, current user id, status, reason and amount JSON. On success it shows a
        // toast and finishes; otherwise it shows the server's msg and the screen stays open.
        addSubscription(RetrofitUtil.getInstance().reviewRefundment(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp commonResp) {
                if (commonResp.isSuccess()) {
                    ToastUtil.show("审批成功");
                    finish();
                } else {
                    ToastUtil.show(commonResp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), refundId, Utils.getUserId(), reviewStatus, refundReason, amountJson));
    }


    private class RefundInfoPagerAdapter extends FragmentPagerAdapter {

        private RefundInfoPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the FragmentManager already holds for this position, or
            // else calls getItem. Capturing the result keeps the two fields in step with the pages
            // actually on screen.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                basicFragment = (RefundmentBasicFragment) item;
            } else if (position == 1) {
                infoFragment = (RefundmentInfoFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // The page count follows the title array, not the size of list.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
