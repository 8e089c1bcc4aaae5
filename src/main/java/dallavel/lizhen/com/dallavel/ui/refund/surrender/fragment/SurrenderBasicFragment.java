/*
 * Shows one refund's basic details and, when status is 1, an editable section whose fields depend
 * on the server-supplied editType. "6" shows a service-reason picker, while "5" shows payment
 * amount, date and bank. newInstance stores refundId and status; initView prepares two key/value
 * lists and requests the detail. initResp then passes the body to initBasicData, which fills the
 * header, both lists and the prefilled edit fields. The reason and bank pickers are separate
 * activities whose choice returns through onActivityResult. getRefundReason collects the edits for
 * the caller.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ValuePairAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.bean.RefundDetailBean;
import dallavel.lizhen.com.dallavel.bean.RefundReasonBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity.BankListActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity.RefundmentReasonListActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import rx.Observable;
import rx.Subscription;

/**
 * 退保基本信息Fragment。
 */

public class SurrenderBasicFragment extends BaseFragment {

    private static final int REQUEST_CODE_REASON = 100;//服务原因
    private static final int REQUEST_CODE_BANK = 101;//付款银行

    /**
     * These view fields are assigned and nulled by SurrenderBasicFragment_ViewBinding.
     */
    TextView tvRefundNumber;
    TextView tvOrderNumber;
    TextView tvOrganization;
    TextView tvCustName;
    TextView tvPhone;
    RecyclerView rvRefund;
    RecyclerView rvPay;
    TextView tvReason;
    RelativeLayout rlReason;
    EditText etAmount;
    TextView tvDate;
    TextView tvBank;
    LinearLayout llPayInfo;
    EditText etRemark;
    LinearLayout llReason;

    /**
     * Reached from the binding's debounced listeners on tv_date, tv_bank and tv_reason; any other
     * id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                DatePickerUtil.showDialog(tvDate, getContext());
                break;
            case R.id.tv_bank:
                // The chosen bank comes back in onActivityResult under REQUEST_CODE_BANK.
                startActivityForResult(new Intent(getContext(), BankListActivity.class), REQUEST_CODE_BANK);
                break;
            case R.id.tv_reason://服务原因
                startActivityForResult(new Intent(getContext(), RefundmentReasonListActivity.class), REQUEST_CODE_REASON);
                break;
            default:
                break;
        }
    }

    private ValuePairAdapter refundAdapter;
    private ValuePairAdapter payAdapter;


    private int refundId;
    private int status;
    /**
     * Stays "" unless initBasicData runs with status 1; with "" getRefundReason fills only remark
     * and editType.
     */
    private String editType = "";

    /**
     * Returns null only when submitFlag is "1" and editType is "5" with a missing payment field;
     * the first missing field is named in a toast. Any other flag returns the bean with whatever
     * was entered. For example, editType "5", flag "0" and a blank amount yield paymentAmount "".
     */
    public RefundReasonBean getRefundReason(String submitFlag) {
        RefundReasonBean bean = new RefundReasonBean();
        bean.remark = ViewUtil.getText(etRemark, "");
        bean.editType = editType;
        // The service reason is never validated, even when submitting.
        if ("6".equals(editType)) {
            bean.serviceReason = ViewUtil.getText(tvReason, "");
        } else if ("5".equals(editType)) {
            bean.paymentAmount = ViewUtil.getText(etAmount, "");
            if (TextUtils.isEmpty(bean.paymentAmount)) {
                if ("1".equals(submitFlag)) {
                    ToastUtil.show("请输入付款金额");
                    return null;
                }
            }
            bean.paymentDate = ViewUtil.getText(tvDate, "");
            // A date counts as chosen only if its text contains "-"; there is no parsing, so any
            // text with a hyphen passes.
            if (!bean.paymentDate.contains("-")) {
                if ("1".equals(submitFlag)) {
                    ToastUtil.show("请选择付款日期");
                    return null;
                }
            }
            bean.paymentBank = ViewUtil.getText(tvBank, "");
            // initBasicData prefills the bank, so this fails only when the bank text ends up
            // empty.
            if (TextUtils.isEmpty(bean.paymentBank)) {
                if ("1".equals(submitFlag)) {
                    ToastUtil.show("请选择付款银行");
                    return null;
                }
            }
        }

        return bean;
    }

    public static SurrenderBasicFragment newInstance(int refundId, int status) {
        SurrenderBasicFragment fragment = new SurrenderBasicFragment();
        Bundle args = new Bundle();
        args.putInt("param1", refundId);
        args.putInt("param2", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            refundId = arguments.getInt("param1");
            // A missing status reads as 0, which hides the reason section and skips prefilling.
            status = arguments.getInt("param2");
        }
    }

    @Override
    protected void initView() {
        rvRefund.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefund.setNestedScrollingEnabled(false);
        refundAdapter = new ValuePairAdapter(R.layout.item_common);
        rvRefund.setAdapter(refundAdapter);

        rvPay.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPay.setNestedScrollingEnabled(false);
        payAdapter = new ValuePairAdapter(R.layout.item_common);
        rvPay.setAdapter(payAdapter);

        // The reason section is shown only in status 1.
        ViewUtil.setVisibleOrGone(llReason, status == 1);

        getRefundDetail();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_basic2;
    }


    private void getRefundDetail() {
        // A failed request reaches the empty onError, leaving every field blank.
        Subscription sub = RetrofitUtil.getInstance().queryRefundmentDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<RefundDetailBean>>() {
            @Override
            public void onNext(CommonBean<RefundDetailBean> bean) {
                initResp(bean);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), refundId, status);
        addSubscription(sub);
    }

    private void initResp(CommonBean<RefundDetailBean> bean) {
        XLog.i(bean);
        if (bean.isSuccess()) {
            RefundDetailBean data = bean.body;
            // A success without a body fills nothing.
            if (data != null) {
                initBasicData(data);
            }
        } else {
            ToastUtil.show(bean.msg);
        }
    }


    private void initBasicData(RefundDetailBean bean) {
        ViewUtil.setText(tvRefundNumber, bean.number);
        ViewUtil.setText(tvOrderNumber, bean.orderNumber);
        ViewUtil.setText(tvOrganization, bean.oname);
        ViewUtil.setText(tvCustName, bean.name);
        ViewUtil.setText(tvPhone, bean.phone);

        // Titles pair with values by position, e.g. the third title with the third entry of
        // getRefundInfo3.
        String[] refundTitles = getResources().getStringArray(R.array.refund_info_title2);
        String[] payTitles = getResources().getStringArray(R.array.payment_info_title);
        initRvData(refundAdapter, refundTitles, bean.getRefundInfo3());
        initRvData(payAdapter, payTitles, bean.getPayInfo());

        // Only status 1 takes the editType and prefills the inputs; other statuses keep editType
        // "".
        if (status == 1) {
            editType = bean.editType;
            XLog.i("type: " + editType);

            // Defaults are a fixed bank name, the current date and getRefundAmount2; picking a
            // bank or date replaces them.
            ViewUtil.setText(tvBank, "中国建设银行");
            ViewUtil.setText(tvDate, DateUtil.getCurrentDate());
            ViewUtil.setText(etAmount, bean.getRefundAmount2());
            // Any editType other than "5" or "6" hides both editable groups.
            ViewUtil.setVisibleOrGone(rlReason, "6".equals(editType));
            ViewUtil.setVisibleOrGone(llPayInfo, "5".equals(editType));
        }
    }

    /**
     * Builds the rows on the scheduler chosen by applySchedulers and hands them to the adapter in
     * onNext. values must have at least as many entries as titles, otherwise the loop goes out of
     * bounds and the error lands in the empty onError.
     */
    private void initRvData(ValuePairAdapter adapter, String[] titles, String[] values) {
        // fromCallable defers the loop until subscription, so the rows are built on the scheduler
        // that applySchedulers picks. For example, three titles with three values give three pairs
        // in the same order.
        Observable<List<KeyValuePair>> rows = Observable.fromCallable(() -> {
            List<KeyValuePair> list = new ArrayList<>(titles.length);
            for (int i = 0; i < titles.length; i++) {
                list.add(new KeyValuePair(titles[i], values[i]));
            }
            return list;
        }).compose(RetrofitUtil.applySchedulers());
        // Registered with the base fragment so it is tracked together with the detail request.
        addSubscription(rows.subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {
            @Override
            public void onNext(List<KeyValuePair> list) {
                adapter.setNewData(list);
            }

            @Override
            public void onError(Throwable e) {

            }
        })));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored and keep the current text.
        if (resultCode == Activity.RESULT_OK) {
            // Both pickers return their choice under "param1"; requestCode decides which field it
            // fills.
            String value = data.getStringExtra("param1");
            if (requestCode == REQUEST_CODE_REASON) {
                ViewUtil.setText(tvReason, value);
            } else if (requestCode == REQUEST_CODE_BANK) {
                ViewUtil.setText(tvBank, value);
            }
        }
    }
}
