/*
 * Shows one refund of a contract-generated order as three swipeable pages and lets a reviewer
 * settle it. The ids read from the intent go into each page's factory. The pager keeps all three
 * pages alive, and its adapter keeps basicFragment pointing at the page instance actually on
 * screen. A tap on agree or reject passes "1" or "2" to handleRefund. handleRefund reads the
 * remark and fields from the basic page and sends them with the refund id and the current user id.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity;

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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.RefundReasonBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment.RefundApprovalFragment;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment.RefundBasicFragment;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment.RefundInfoFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * One refund of an order whose contract has been generated, opened from RefundListFragment with
 * the refund id in "param1" and the list status in "param2" (1 pending, 2 approved). Three pages
 * (basic, refund entries, approval trail, titled by refund_info_title_arr); while the refund is
 * pending the user can agree ("1") or reject ("2") it (orderReviRefund/agree), sending the remark
 * and the editable fields of the basic page.
 */
public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindArray(R.array.refund_info_title_arr)
    String[] titles;

    /**
     * Pages in pager order. They are filled once in initViews and read by the adapter for getItem
     * and getCount, so the list must be complete before setAdapter.
     */
    private final List<Fragment> list = new ArrayList<>();
    /**
     * Starts as the instance made in initViews. instantiateItem replaces it with whatever page 0
     * the fragment manager hands back, so handleRefund reads the page the user sees.
     */
    private RefundBasicFragment basicFragment;
    private int refundId;
    private int status;

    @Override
    protected int layoutRes() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Both values default to -1 when the extra is missing. A status of -1 hides the review
        // bar, since only 1 shows it.
        refundId = intent.getIntExtra("param1", -1);
        status = intent.getIntExtra("param2", -1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "已生成合同订单退款审批");
        // Only a pending refund can be agreed or rejected.
        ViewUtil.setVisibleOrGone(llReview, status == 1);
        basicFragment = RefundBasicFragment.newInstance(refundId, status);
        // The order of the pages follows the titles.
        list.add(basicFragment);
        list.add(RefundInfoFragment.newInstance(refundId, status));
        list.add(RefundApprovalFragment.newInstance(refundId));
        // With three pages, a limit of list.size() keeps every page's view alive while swiping.
        // The basic page's fields therefore still exist when agree or reject is tapped from
        // another tab.
        vp.setOffscreenPageLimit(list.size());
        vp.setAdapter(new RefundInfoPagerAdapter(getSupportFragmentManager()));
        // The tabs take their labels from getPageTitle, so titles needs one entry per page.
        tab.setupWithViewPager(vp);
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
     * Sends the review with the basic page's remark and editable fields; the basic page shows a
     * toast and gives null when a field an agreement needs is missing.
     */
    private void handleRefund(String reviewStatus) {
        // Without a view the basic page has no input fields to read, so the tap is ignored instead
        // of sending a review with nothing in it.
        if (basicFragment.getView() == null) {
            return;
        }
        RefundReasonBean refundReason = basicFragment.getRefundReason(reviewStatus);
        if (refundReason == null) {
            return;
        }
        // The request carries refundId, the current user id, the review status and the bean. The
        // progress subscriber takes this activity as its context, and the subscription is
        // registered through addSubscription.
        addSubscription(RetrofitUtil.getInstance().reviewRefund(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                // The screen closes only on success; otherwise the server's message is shown and
                // the user can try again. The list reloads by itself when it shows again.
                if (resp.isSuccess()) {
                    ToastUtil.show("审批成功");
                    finish();
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, this), refundId, Utils.getUserId(), reviewStatus, refundReason));
    }

    private class RefundInfoPagerAdapter extends FragmentPagerAdapter {

        private RefundInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        /**
         * FragmentPagerAdapter reuses a fragment the fragment manager already holds, for example
         * after the activity is recreated, instead of calling getItem. Catching page 0 here keeps
         * basicFragment on that live instance.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                basicFragment = (RefundBasicFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by pager position, so refund_info_title_arr needs at least as many entries
            // as list. The three pages read indices 0 to 2.
            return titles[position];
        }
    }
}
