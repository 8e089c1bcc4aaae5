/*
 * Loads the approval history of one refund and lists it, with the applicant's request first and
 * then one row per reviewer. newInstance stores the refund id, and getBundle reads it back.
 * initView creates mData, binds the adapter to that same list and only then requests data. When
 * the response arrives, dealData appends rows to mData in place and notifies the adapter. Each row
 * is a string map keyed "name", "two", "three" and "four"; reviewer rows add "reason" and
 * "remark".
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundReviewInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.RefundReviewBean;
import dallavel.lizhen.com.dallavel.bean.ReviewUserBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import rx.Subscription;

/**
 * 退保审批信息Fragment。
 */

public class SurrenderApprovalFragment extends BaseFragment {

    RecyclerView rv;

    /**
     * The same list object is handed to the adapter, so rows must be added to it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<HashMap<String, String>> mData;
    private RefundReviewInfoAdapter mAdapter;
    /**
     * Stays 0 if the fragment was created without arguments.
     */
    private int refundId;

    /**
     * The only place the id is put under "param1"; getBundle reads it back from the same key.
     */
    public static SurrenderApprovalFragment newInstance(int refundId) {
        SurrenderApprovalFragment fragment = new SurrenderApprovalFragment();
        Bundle args = new Bundle();
        args.putInt("param1", refundId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when "param1" is absent.
            refundId = arguments.getInt("param1");
        }
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setNestedScrollingEnabled(false);
        mAdapter = new RefundReviewInfoAdapter(R.layout.refund_review_item_layout, mData);
        rv.setAdapter(mAdapter);

        // Called last because dealData writes into mData and mAdapter, which must already exist.
        getApprovalInfo();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_approval;
    }

    private void getApprovalInfo() {
        // The subscription is registered with the base fragment via addSubscription. Network
        // errors reach the empty onError, leaving the list empty with no message.
        Subscription sub = RetrofitUtil.getInstance().queryRefundmentReviewList(new OnnextSubscriber<>(new SubscriberOnNextListener<RefundReviewBean>() {
            @Override
            public void onNext(RefundReviewBean bean) {
                if (bean.isSuccess()) {
                    dealData(bean);
                } else {
                    // A non-success reply only shows the server message; no rows are added.
                    ToastUtil.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }), refundId);
        addSubscription(sub);
    }

    private void dealData(RefundReviewBean bean) {
        // One rejection reason applies to the whole response and is copied into every reviewer
        // row.
        String reason = bean.getRjectReason();
        RefundReviewBean.BodyBean body = bean.getBody();
        // With no body nothing is added and the adapter is not notified, even if a reviewer list
        // exists.
        if (body != null) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("name", body.getApplyAccount() + "-" + body.getApplyName());
            map1.put("two", "发起申请");
            // "-1" in "three" marks the applicant row; reviewer rows carry their review status as
            // text, e.g. status 2 becomes "2". The applicant row has no "reason" or "remark".
            map1.put("three", "-1");
            map1.put("four", DateUtil.timeToDate(body.getApplyDate(), "yyyy-MM-dd HH:mm:ss"));
            mData.add(map1);

            List<ReviewUserBean> list = bean.getBodylist();
            // A null or empty reviewer list still leaves the applicant row.
            if (list != null && !list.isEmpty()) {
                for (ReviewUserBean user : list) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", user.getName());
                    map.put("two", user.getAccount() + "-" + user.getUsername());
                    map.put("three", user.getReview_status() + "");
                    map.put("four", DateUtil.timeToDate(user.getObj_modifydate(), "yyyy-MM-dd HH:mm:ss"));
                    map.put("reason", reason);
                    map.put("remark", user.getRemark());
                    mData.add(map);
                }
            }
            // mData is never cleared, so a second response would append a second copy of every
            // row.
            mAdapter.notifyDataSetChanged();
        }
    }
}
