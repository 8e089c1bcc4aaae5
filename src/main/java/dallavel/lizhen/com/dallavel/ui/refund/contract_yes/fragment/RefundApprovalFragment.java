/*
 * Shows the approval history of one refund as a vertical list, with the applicant row first and
 * then one row per reviewer. initView builds the RecyclerView over the shared mData list, then
 * getApprovalInfo requests the review records for refundId. On success, dealData turns the
 * response into string maps, appends them to mData and tells the adapter to redraw. refundId has
 * to be read from the arguments by getBundle before initView starts the request, or the query goes
 * out with 0.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment;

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

public class RefundApprovalFragment extends BaseFragment {


    /**
     * Backing list handed to RefundReviewInfoAdapter by reference; rows are added to this same
     * list, so it must not be replaced after the adapter is created.
     */
    private List<HashMap<String, String>> mData;
    private RefundReviewInfoAdapter mAdapter;
    private int refundId;
    RecyclerView rv;

    public RefundApprovalFragment() {
    }


    public static RefundApprovalFragment newInstance(int refundId) {
        RefundApprovalFragment fragment = new RefundApprovalFragment();
        Bundle args = new Bundle();
        // The id is stored under "param1", the key getBundle reads back.
        args.putInt("param1", refundId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            refundId = arguments.getInt("param1");
        }
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list does not scroll separately inside its parent
        // layout.
        rv.setNestedScrollingEnabled(false);
        mAdapter = new RefundReviewInfoAdapter(R.layout.refund_review_item_layout, mData);
        rv.setAdapter(mAdapter);
        getApprovalInfo();
    }

    private void getApprovalInfo() {
        addSubscription(RetrofitUtil.getInstance().queryRefundReviewList(
                new OnnextSubscriber<>(new SubscriberOnNextListener<RefundReviewBean>() {
                    @Override
                    public void onNext(RefundReviewBean o) {
                        // A failed result only shows the server message, and a transport error
                        // reaches the empty onError, so in both cases the list stays as it was.
                        if (o.isSuccess()) {
                            dealData(o);
                        } else {
                            ToastUtil.show(o.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }), refundId));
    }

    /**
     * Rows are appended to mData, not replaced, and nothing is added or redrawn when the body is
     * null. Each map uses the keys name, two, three and four; reviewer rows also get reason and
     * remark.
     */
    private void dealData(RefundReviewBean body) {
        String rjectReason = body.getRjectReason();
        RefundReviewBean.BodyBean bodyBean = body.getBody();
        if (bodyBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", bodyBean.getApplyAccount() + "-" + bodyBean.getApplyName());
            map.put("two", "发起申请");
            // The applicant row gets a fixed "-1" in the status slot, where reviewer rows carry
            // getReview_status().
            map.put("three", "-1");
            map.put("four", DateUtil.timeToDate(bodyBean.getApplyDate(), "yyyy-MM-dd HH:mm:ss"));
            mData.add(map);

            List<ReviewUserBean> bodylist = body.getBodylist();
            if (bodylist != null && !bodylist.isEmpty()) {
                for (ReviewUserBean bean : bodylist) {
                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("name", bean.getName());
                    map1.put("two", bean.getAccount() + "-" + bean.getUsername());
                    map1.put("three", bean.getReview_status() + "");
                    map1.put("four", DateUtil.timeToDate(bean.getObj_modifydate(), "yyyy-MM-dd HH:mm:ss"));
                    // The same rejection reason, taken from the top level of the response, is
                    // copied into every reviewer row.
                    map1.put("reason", rjectReason);
                    map1.put("remark", bean.getRemark());
                    mData.add(map1);
                }
            }
            // One full redraw after all rows are added, covering both the applicant row and the
            // reviewer loop.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_approval;
    }

    @Override
    public Object getData() {
        // Returns an empty string as its data value.
        return "";
    }

}
