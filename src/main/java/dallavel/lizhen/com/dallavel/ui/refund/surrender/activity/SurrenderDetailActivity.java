/*
 * Approval screen for one refund record. It reads the refund id and status from the intent, shows
 * four tabbed fragments built from them, and sends an agree or reject decision to the server. The
 * basic and info fragments are kept in fields because handleRefund pulls the refund reason and the
 * payment amount JSON from them before the request goes out. The review bar is shown only when
 * status is 1, and a successful review closes the screen.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.RefundReasonBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment.SurrenderApprovalFragment;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment.SurrenderBasicFragment;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment.SurrenderImageFragment;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment.SurrenderInfoFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class SurrenderDetailActivity extends BaseActivity {

    SlidingTabLayout tab;
    ViewPager vp;
    LinearLayout llReview;
    TextView tvTitle;
    private int refundId;
    private int status;
    /**
     * Filled from a string array resource by SurrenderDetailActivity_ViewBinding.
     */
    String[] titles;
    private SurrenderBasicFragment basicFragment;
    private SurrenderInfoFragment infoFragment;

    @Override protected void getIntentData(Intent data) {
        // Both values fall back to -1 when the extra is missing.
        refundId = data.getIntExtra("param1", -1);
        status = data.getIntExtra("param2", -1);
    }

    @Override protected int layoutRes() {
        return R.layout.activity_refundment_detail2;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "未生成合同订单退保审批");
        ViewUtil.setVisibleOrGone(llReview, status == 1);
        tab.setViewPager(vp, titles, this, getFragments());
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> data = new ArrayList<>(4);
        // The first two fragments are created once and reused on later calls, since handleRefund
        // reads from those same instances. The image and approval fragments are created new on
        // each call.
        if (basicFragment == null) {
            basicFragment = SurrenderBasicFragment.newInstance(refundId, status);
        }
        data.add(basicFragment);

        if (infoFragment == null) {
            infoFragment = SurrenderInfoFragment.newInstance(refundId, status);
        }
        data.add(infoFragment);

        data.add(SurrenderImageFragment.newInstance(refundId, status));
        data.add(SurrenderApprovalFragment.newInstance(refundId));
        return data;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // Agree sends "1" and reject sends "2" as the review result.
                handleRefund("1");
                break;
            case R.id.tv_reject:
                handleRefund("2");
                break;
        }
    }

    /**
     * The string parameter hides the int status field, so the value passed to reviewRefundment is
     * this "1" or "2", not the record status.
     */
    private void handleRefund(String status) {
        if (basicFragment == null || infoFragment == null) return;

        //1.基本信息
        RefundReasonBean refundReason = basicFragment.getRefundReason(status);
        // A null reason stops the review before any request is sent.
        if (refundReason == null) return;

        //2. 付款信息
        String json = infoFragment.getAmountJson();
        // A null amount JSON shows a toast and stops the review.
        if (json == null) {
            ToastUtil.show("未生成合同退保付款金额不能为空");
            return;
        } else {
            XLog.i("json: " + json);
        }

        addSubscription(RetrofitUtil.getInstance()
                .reviewRefundment(
                        new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                            @Override public void onNext(CommonResp commonResp) {
                                // Only a successful reply closes the screen. Otherwise the server
                                // message is shown and the user can try again.
                                if (commonResp.isSuccess()) {
                                    ToastUtil.show("审批成功");
                                    finish();
                                } else {
                                    ToastUtil.show(commonResp.msg);
                                }
                            }

                            @Override public void onError(Throwable e) {}
                        }, SurrenderDetailActivity.this), refundId, Utils.getUserId(), status,
                        refundReason, json));
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {

    }
}
