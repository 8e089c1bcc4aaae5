/*
 * Shows the basic information of one refund and, in status 1, collects edits to it. The arguments
 * carry the refund id and status. initView sets up two key/value lists, shows the reason block
 * only for status 1, and loads the refund detail. initBasicData fills the header fields and builds
 * each list by pairing a title array with the detail's values. In status 1, the server's editType
 * picks the editable section: "6" shows the reason row and "5" the payment block. The reason and
 * bank are picked in other activities and written back in onActivityResult. The caller collects
 * the edits through getRefundReason.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment;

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
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import rx.Observable;

/**
 * 退款管理-基本信息
 */
public class RefundmentBasicFragment extends BaseFragment {

    private static final String ARG_REFUND_ID = "param1";
    private static final String ARG_STATUS = "param2";

    /**
     * The two request codes tell onActivityResult which picker is returning.
     */
    private static final int REQUEST_CODE_REASON = 100;
    private static final int REQUEST_CODE_BANK = 101;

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


    private ValuePairAdapter refundAdapter;
    private ValuePairAdapter payAdapter;
    /**
     * Stays "" unless status is 1, and in that case getRefundReason fills only the remark and edit
     * type.
     */
    private String editType = "";// 修改退款事由的类型
    private int refundId;
    private int status;

    public static RefundmentBasicFragment newInstance(int id, int status) {
        RefundmentBasicFragment fragment = new RefundmentBasicFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REFUND_ID, id);
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle args = getArguments();
        if (args != null) {
            refundId = args.getInt(ARG_REFUND_ID);
            // Missing arguments leave both refundId and status at 0, which hides the reason block.
            status = args.getInt(ARG_STATUS);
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

        ViewUtil.setVisibleOrGone(llReason,status == 1);

        getRefundDetail();
    }

    /**
     * Click target for the three views bound in the binding class. The date picker writes its
     * choice straight into tvDate, while the reason and bank come back through onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reason:
                Intent intent = new Intent(getContext(), RefundmentReasonListActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REASON);
                break;
            case R.id.tv_date:
                DatePickerUtil.showDialog(tvDate, getContext());
                break;
            case R.id.tv_bank:
                startActivityForResult(new Intent(getContext(), BankListActivity.class), REQUEST_CODE_BANK);
                break;
        }
    }

    private void getRefundDetail() {
        addSubscription(RetrofitUtil.getInstance().queryRefundmentDetail(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<RefundDetailBean>>() {
                    @Override
                    public void onNext(CommonBean<RefundDetailBean> data) {
                        initResp(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), refundId, status));
    }

    private void initResp(CommonBean<RefundDetailBean> data) {
        XLog.i(data);
        // On failure the message is shown. A success with a null body leaves every view empty.
        if (data.isSuccess()) {
            RefundDetailBean bean = data.body;
            if (bean != null) {
                initBasicData(bean);
            }
        } else {
            ToastUtil.show(data.msg);
        }
    }

    private void initBasicData(RefundDetailBean bean) {
        ViewUtil.setText(tvRefundNumber, bean.number);
        ViewUtil.setText(tvOrderNumber, bean.orderNumber);
        ViewUtil.setText(tvOrganization, bean.oname);
        ViewUtil.setText(tvCustName, bean.name);
        ViewUtil.setText(tvPhone, bean.phone);
        // Titles are paired with the detail values by index, so each array's order must match the
        // order of the values it is paired with.
        String[] refundTitles = getResources().getStringArray(R.array.refund_info_title);
        String[] payTitles = getResources().getStringArray(R.array.payment_info_title);
        initRvData(refundAdapter, refundTitles, bean.getRefundInfo());
        initRvData(payAdapter, payTitles, bean.getPayInfo());
        if (status == 1) {
            editType = bean.editType;
            XLog.i("type: " + editType);
            // Each section is visible only for its own type, and any other editType hides both.
            ViewUtil.setVisibleOrGone(rlReason, "6".equals(editType));
            ViewUtil.setVisibleOrGone(llPayInfo, "5".equals(editType));
        }
    }

    /**
     * Builds one KeyValuePair for each title, taking values[i] as its value. Values beyond the
     * title count are ignored. If values is null or shorter than titles, the callable throws, the
     * empty onError swallows it, and the list keeps its old data. For example, three titles with
     * three values give three rows.
     */
    private void initRvData(ValuePairAdapter adapter, String[] titles, String[] values) {
        addSubscription(Observable.fromCallable(() -> {
            List<KeyValuePair> pairList = new ArrayList<>(titles.length);
            for (int i = 0; i < titles.length; i++) {
                pairList.add(new KeyValuePair(titles[i], values[i]));
            }
            return pairList;
        }).compose(RetrofitUtil.applySchedulers())
                .subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {
                    @Override
                    public void onNext(List<KeyValuePair> data) {
                        adapter.setNewData(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })));
    }

    /**
     * Returns null after showing a message when a required field is missing, so callers must check
     * for null. The checks apply only when type is "1"; any other type returns whatever was
     * entered, even if it is empty. For example, editType "5", type "1" and an empty amount give
     * the message "请输入付款金额" and null.
     */
    public RefundReasonBean getRefundReason(String type) {
        RefundReasonBean bean = new RefundReasonBean();
        bean.remark = ViewUtil.getText(etRemark, "");
        bean.editType = editType;
        if ("6".equals(editType)) {
            bean.serviceReason = ViewUtil.getText(tvReason, "");
        } else if ("5".equals(editType)) {
            bean.paymentAmount = ViewUtil.getText(etAmount, "");
            if (TextUtils.isEmpty(bean.paymentAmount) && "1".equals(type)) {
                ToastUtil.show("请输入付款金额");
                return null;
            }
            bean.paymentDate = ViewUtil.getText(tvDate, "");
            // A date counts as chosen only if the text contains a '-'; any text without one fails
            // this check.
            if (!bean.paymentDate.contains("-") && "1".equals(type)) {
                ToastUtil.show("请选择付款日期");
                return null;
            }
            bean.paymentBank = ViewUtil.getText(tvBank, "");
            if (TextUtils.isEmpty(bean.paymentBank) && "1".equals(type)) {
                ToastUtil.show("请选择付款银行");
                return null;
            }
        }
        return bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker activities return their choice in the "param1" extra, and the result intent
        // is read only when the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("param1");
            if (requestCode == REQUEST_CODE_REASON) {
                ViewUtil.setText(tvReason, result);
            } else if (requestCode == REQUEST_CODE_BANK) {
                ViewUtil.setText(tvBank, result);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_basic;
    }
}
