/*
 * Shows and collects the basic data of one refund. initView sets up two key/value lists, then
 * getRefundDetail loads the refund by refundId and status. initBasicData fills the header text
 * views and the refund and payment lists; when status is 1 it also sets the editType that decides
 * which editable section is shown. Taps on reason, date and bank go through onViewClicked, and the
 * reason and bank picker screens report back in onActivityResult. getRefundReason reads the
 * editable fields back into a RefundReasonBean, so it reflects the server-chosen editType only
 * once the detail has loaded.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment;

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

public class RefundBasicFragment extends BaseFragment {

    /**
     * Request codes that let onActivityResult tell which picker returned; the two must differ.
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
    private int refundId;
    private int status;
    /**
     * Empty until a detail response arrives with status 1; while it stays empty, getRefundReason
     * fills only remark and editType.
     */
    private String editType = "";

    public static RefundBasicFragment newInstance(int refundId, int status) {

        RefundBasicFragment fragment = new RefundBasicFragment();
        Bundle args = new Bundle();
        args.putInt("param1", refundId);
        args.putInt("param2", status);
        fragment.setArguments(args);
        return fragment;
    }

    public RefundBasicFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_basic;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            refundId = arguments.getInt("param1");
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

        // The reason block is shown only for status 1, which is also the only case where
        // initBasicData reads editType.
        ViewUtil.setVisibleOrGone(llReason, status == 1);

        getRefundDetail();
    }

    /**
     * Dispatches by view id; the reason and bank screens report back through onActivityResult,
     * while the date dialog is given tvDate directly.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reason:
                startActivityForResult(new Intent(getContext(), RefundmentReasonListActivity.class), REQUEST_CODE_REASON);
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

        addSubscription(RetrofitUtil.getInstance().queryRefundDetail(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<RefundDetailBean>>() {
                    @Override
                    public void onNext(CommonBean<RefundDetailBean> bean) {
                        initResp(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), refundId, status));
    }

    /**
     * A null body on success leaves the screen unfilled; an unsuccessful result shows its msg in a
     * toast.
     */
    private void initResp(CommonBean<RefundDetailBean> bean) {
        XLog.i(bean);
        if (bean.isSuccess()) {
            RefundDetailBean body = bean.body;
            if (body != null) {
                initBasicData(body);
            }
        } else {
            ToastUtil.show(bean.msg);
        }
    }

    /**
     * Validation is strict only when flag is "1": a missing amount, a date without a hyphen or an
     * empty bank then shows a toast and returns null, and the caller must treat null as "do not
     * submit". With any other flag the bean comes back with whatever was entered, blanks included.
     * Example: editType "5", flag "1", amount "200" and date text with no '-' give the date toast
     * and null; the same input with flag "0" returns a bean with paymentAmount "200".
     */
    public RefundReasonBean getRefundReason(String flag) {
        RefundReasonBean bean = new RefundReasonBean();
        bean.remark = ViewUtil.getText(etRemark, "");
        bean.editType = editType;
        if ("6".equals(editType)) {
            bean.serviceReason = ViewUtil.getText(tvReason, "");
        } else if ("5".equals(editType)) {
            bean.paymentAmount = ViewUtil.getText(etAmount, "");
            if (TextUtils.isEmpty(bean.paymentAmount)) {
                if ("1".equals(flag)) {
                    ToastUtil.show("请输入付款金额");
                    return null;
                }
            }
            bean.paymentDate = ViewUtil.getText(tvDate, "");
            // A picked date is recognised only by containing a hyphen, so any text without one
            // counts as not picked.
            if (!bean.paymentDate.contains("-")) {
                if ("1".equals(flag)) {
                    ToastUtil.show("请选择付款日期");
                    return null;
                }
            }
            bean.paymentBank = ViewUtil.getText(tvBank, "");
            if (TextUtils.isEmpty(bean.paymentBank)) {
                if ("1".equals(flag)) {
                    ToastUtil.show("请选择付款银行");
                    return null;
                }
            }
        }
        return bean;
    }

    private void initBasicData(RefundDetailBean bean) {
        ViewUtil.setText(tvRefundNumber, bean.number);
        ViewUtil.setText(tvOrderNumber, bean.orderNumber);
        ViewUtil.setText(tvOrganization, bean.oname);
        ViewUtil.setText(tvCustName, bean.name);
        ViewUtil.setText(tvPhone, bean.phone);


        String[] refundInfoTitle = getResources().getStringArray(R.array.refund_info_yes_title);
        String[] paymentTitle = getResources().getStringArray(R.array.payment_info_title);
        initRvData(refundAdapter, refundInfoTitle, bean.getRefundYesInfo());
        initRvData(payAdapter, paymentTitle, bean.getPayInfo());
        // editType is only taken from the response for status 1; for other statuses rlReason and
        // llPayInfo keep the visibility the layout gives them and editType stays empty.
        if (status == 1) {
            editType = bean.editType;
            ViewUtil.setVisibleOrGone(rlReason, "6".equals(editType));
            ViewUtil.setVisibleOrGone(llPayInfo, "5".equals(editType));
        }
    }

    /**
     * Pairs titles[i] with values[i] by index, so values must hold at least as many entries as
     * titles; extra values are ignored. A shorter values array makes the callable throw, which
     * ends the stream with an error, so setNewData is not called and the adapter keeps its old
     * data. The finished list replaces the adapter's data in one setNewData call.
     */
    private void initRvData(ValuePairAdapter adapter, String[] titles, String[] values) {
        addSubscription(Observable.fromCallable(() -> {
            List<KeyValuePair> keyValuePairs = new ArrayList<>(titles.length);
            for (int i = 0; i < titles.length; i++) {
                keyValuePairs.add(new KeyValuePair(titles[i], values[i]));
            }
            return keyValuePairs;
        }).compose(RetrofitUtil.applySchedulers()).subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {
            @Override
            public void onNext(List<KeyValuePair> keyValuePairs) {
                adapter.setNewData(keyValuePairs);
            }

            @Override
            public void onError(Throwable e) {

            }
        })));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker changes nothing. Both pickers return
        // their chosen text under "param1", which is written into the matching text view.
        if (resultCode == -1) {
            String content = data.getStringExtra("param1");
            switch (requestCode) {
                case REQUEST_CODE_REASON:
                    ViewUtil.setText(tvReason, content);
                    break;
                case REQUEST_CODE_BANK:
                    ViewUtil.setText(tvBank, content);
                    break;
            }
        }
    }
}
