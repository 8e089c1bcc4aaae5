/*
 * Shows the review history of one refund as a list of rows. newInstance puts the refund id into
 * the fragment arguments, and getBundle reads it back; that must happen before initView, because
 * initView sets up the list and then at once queries the review records with refundId. On a
 * successful reply, dealData turns the response into one row for the application and one row per
 * reviewer. It appends them to mData, the list shared with the adapter, and then refreshes the
 * adapter.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment;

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

/**
 * 退款管理-审核信息
 */
public class RefundmentApprovalFragment extends BaseFragment {

    /**
     * newInstance and getBundle must use this same key, or refundId stays 0.
     */
    private static final String ARG_REFUND_ID = "param1";
    RecyclerView rv;

    /**
     * This list is handed to the adapter in initView, and dealData appends to it, which is why
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<HashMap<String, String>> mData;
    private RefundReviewInfoAdapter mAdapter;
    private int refundId;// 退款id

    public static RefundmentApprovalFragment newInstance(int id) {
        RefundmentApprovalFragment fragment = new RefundmentApprovalFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REFUND_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, refundId keeps its default of 0, and the query is sent with 0.
            refundId = args.getInt(ARG_REFUND_ID);
        }
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setNestedScrollingEnabled(false);
        mAdapter = new RefundReviewInfoAdapter(R.layout.refund_review_item_layout, mData);
        rv.setAdapter(mAdapter);

        getApprovalInfo();
    }

    private void getApprovalInfo() {
        addSubscription(RetrofitUtil.getInstance().queryRefundmentReviewList(
                new OnnextSubscriber<>(new SubscriberOnNextListener<RefundReviewBean>() {
                    @Override
                    public void onNext(RefundReviewBean data) {
                        // A failed reply only shows the server message. onError is empty, so a
                        // network error leaves the list as it was with no message.
                        if (data.isSuccess()) {
                            dealData(data);
                        } else {
                            ToastUtil.show(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }), refundId));
    }

    /**
     * Rows are maps with the keys name, two, three and four, and reviewer rows also have reason
     * and remark. If the body is null, nothing is added and the adapter is not refreshed. Rows are
     * only appended and never cleared, so a second call would show the history twice.
     */
    private void dealData(RefundReviewBean data) {
        String rjectReason = data.getRjectReason();
        RefundReviewBean.BodyBean apply = data.getBody();
        if (apply != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", apply.getApplyAccount() + "-" + apply.getApplyName());
            map.put("two", "发起申请");
            // "-1" fills the status column for the applicant row, while reviewer rows carry their
            // review_status as text, e.g. a status of 2 becomes "2".
            map.put("three", "-1");
            map.put("four", DateUtil.timeToDate(apply.getApplyDate(), "yyyy-MM-dd HH:mm:ss"));
            mData.add(map);
            List<ReviewUserBean> list = data.getBodylist();
            if (list != null && !list.isEmpty()) {
                for (ReviewUserBean bean : list) {
                    map = new HashMap<>();
                    map.put("name", bean.getName());
                    map.put("two", bean.getAccount() + "-" + bean.getUsername());
                    map.put("three", bean.getReview_status() + "");
                    map.put("four", DateUtil.timeToDate(bean.getObj_modifydate(), "yyyy-MM-dd HH:mm:ss"));
                    // The reject reason belongs to the whole response, so the same text is copied
                    // onto every reviewer row.
                    map.put("reason", rjectReason);
                    map.put("remark", bean.getRemark());
                    mData.add(map);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_approval;
    }

    @Override
    public Object getData() {
        // Returns an empty string.
        return "";
    }
}
