/*
 * Shows the approval trail of one invoice. The id passed to newInstance is read back in getBundle.
 * initView then sets up an empty list and adapter and requests the review data, and dealData fills
 * the status label, the reject reason and the list. The list rows are string maps held in mData,
 * which the adapter was given in initView, so rows are appended to mData in place and the adapter
 * is told to redraw. When a body is present, the applicant forms the first row, followed by one
 * row per reviewer entry.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.InvoiceReviewInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.InvoiceApprovalBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.DateUtil;

public class InvoiceApprovalFragment extends BaseFragment {
    /**
     * Invoice id read from the arguments; stays null if no arguments were set, and is passed as-is
     * to the review request.
     */
    private String invoiceId;
    private InvoiceReviewInfoAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView; dealData appends to it in place rather than
     * replacing it.
     */
    private List<HashMap<String,String>> mData;

    @BindView(R.id.check_info_list)
    RecyclerView mRvCheckInfo;
    @BindView(R.id.current_review)
    TextView mCurrentReview;
    @BindView(R.id.refuse_reason)
    TextView mTvRefuseReasonChecked;

    /**
     * The "param1" key must match the one getBundle reads back.
     */
    public static InvoiceApprovalFragment newInstance(String invoiceId) {
        Bundle args = new Bundle();
        args.putString("param1", invoiceId);
        InvoiceApprovalFragment fragment = new InvoiceApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            invoiceId = arguments.getString("param1");
        }
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        mAdapter = new InvoiceReviewInfoAdapter(R.layout.dealer_review_item_layout, mData);
        mRvCheckInfo.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvCheckInfo.setAdapter(mAdapter);

        // Called only after the adapter is attached, because dealData appends to mData and then
        // notifies mAdapter.
        getInvoiceApprovalInfo();
    }

    private void getInvoiceApprovalInfo(){
        addSubscription(RetrofitUtil.getInstance().queryReviewList(
                new OnnextSubscriber<>(new SubscriberOnNextListener<InvoiceApprovalBean>() {
                    @Override
                    public void onNext(InvoiceApprovalBean invoiceApprovalBean) {
                        // Only a code of 0 fills the view; any other code leaves the labels and
                        // list as laid out.
                        if (invoiceApprovalBean.getCode()==0){
                            dealData(invoiceApprovalBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }),invoiceId));
    }

    private void dealData(InvoiceApprovalBean bean){
        // A null or empty reason keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(bean.getRjectReason())){
            mTvRefuseReasonChecked.setText(bean.getRjectReason());
        }
        InvoiceApprovalBean.BodyBean body = bean.getBody();
        if (body!=null) {
            Integer reviewStatus = body.getReviewStatus();
            // Null is checked first because comparing a null Integer with 1 would unbox it and
            // throw NullPointerException; a status other than 1, 2 or 3 leaves the label
            // unchanged.
            if (reviewStatus == null) {
                mCurrentReview.setText("-");
            } else if (reviewStatus == 1) {
                mCurrentReview.setText("审批通过");
            } else if (reviewStatus == 2) {
                mCurrentReview.setText("审批中");
            } else if (reviewStatus == 3) {
                mCurrentReview.setText("审批驳回");
            }

            // Applicant row: "name" joins account and name with a dash, so "A" and "B" give "A-B",
            // and "three" holds "-1" where reviewer rows hold their review status as text.
            HashMap<String, String> map = new HashMap<>();
            map.put("name", body.getApplyAccount() + "-" + body.getApplyName());
            map.put("two", "发起申请");
            map.put("three", "-1");
            map.put("four", DateUtil.transformDate(body.getApplyDate()));
            mData.add(map);

            List<InvoiceApprovalBean.BodyListBean> bodylist = bean.getBodylist();
            if (bodylist != null) {
                for (InvoiceApprovalBean.BodyListBean bodyListBean : bodylist) {
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("name", bodyListBean.getName());
                    // For reviewers the "two" slot carries account-username, while the applicant
                    // row puts that pair in "name" and a fixed label in "two".
                    map2.put("two", bodyListBean.getAccount() + "-" + bodyListBean.getUsername());
                    // Appending "" converts the status to its string form, so a status of 2 is
                    // stored as "2".
                    map2.put("three", bodyListBean.getReview_status() + "");
                    map2.put("four", DateUtil.transformDate(bodyListBean.getObj_modifydate()));
                    mData.add(map2);
                }
            }
            // Reached only when body is non-null; a null body changes neither the list nor the
            // status label.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_invoice_approval;
    }
}
