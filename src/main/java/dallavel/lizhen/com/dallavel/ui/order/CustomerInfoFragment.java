/*
 * Collects the order's customer details and copies them into a RequestAddOrderBean when asked:
 * whether the customer is a person or an enterprise, plus a name and a phone. getBundle reads the
 * renewal flag and pay status from the arguments. For a renewal whose pay status is "0", initView
 * locks the name and phone fields and onClick ignores taps. An OrderDetailBean.BodyBean posted on
 * the event bus prefills every field and can lock the phone field and the person selector, after
 * which getCustomerInfo requires only the name. The person/enterprise choice decides which bean
 * fields receive the name and phone.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.customer_info_person)
    TextView mTvPerson;
    @BindView(R.id.customer_info_name)
    EditText mEtName;
    @BindView(R.id.tv_customer_name_title)
    TextView mTvNameTitle;
    @BindView(R.id.customer_info_phone)
    EditText mEtPhone;
    private String mPersonName;
    private String mEnterpriseName;
    private boolean mRenewalContFlag;//是否是续约订单的标记
    private String payStatus;

    private boolean mIsPerson = true;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_customer_info;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    protected void initView() {
        mTvPerson.setOnClickListener(this);

        //判断是否续约
        if (mRenewalContFlag && (payStatus.equals("0"))) {
            mEtPhone.setEnabled(false);
            mEtName.setEnabled(false);
        }
    }

    @Override
    protected void getBundle() {
        Bundle args = getArguments();
        payStatus = args.getString("pay_status_flag", "");
        mRenewalContFlag = args.getBoolean("renewal_cont_flag");
    }

    @Override
    public void onClick(View v) {
        //判断是否续约
        if (mRenewalContFlag && (payStatus.equals("0"))) {

        } else {
            switch (v.getId()) {
                case R.id.customer_info_person:
                    showAlertDialog(new String[]{"是", "否"}, "是否是个人客户");
                    break;
            }

        }
    }

    /**
     * Index 0 ("是") marks a personal customer and relabels the name field as a customer name; any
     * other index marks an enterprise. The chosen item text is written back into mTvPerson, so the
     * label, the title and mIsPerson stay in step.
     */
    public void showAlertDialog(final String[] items, String title) {
        new AlertDialog.Builder(getContext()).setTitle(title)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        mTvNameTitle.setText("客户姓名");
                        mIsPerson = true;
                    } else {
                        mTvNameTitle.setText("企业名称");
                        mIsPerson = false;
                    }
                    mTvPerson.setText(items[which]);
                }).show();
    }

    private String mPhoneStr;
    /**
     * Stays true until an order detail with a contract id above 1 arrives; once false, the phone
     * is no longer a required input.
     */
    private boolean mCouldEnable = true;

    /**
     * Returns the given bean, or a new one if it is null, filled with customer data. It returns
     * null after showing a toast when required input is missing, so callers must treat null as a
     * validation failure. Example: an enterprise with name "A" and phone "1" sets the flag to 2,
     * enterprise name "A" and enterprise phone "1", and nulls the personal name and phone.
     */
    public RequestAddOrderBean getCustomerInfo(RequestAddOrderBean bodyBean) {

        if (bodyBean == null) {
            bodyBean = new RequestAddOrderBean();
        }
        String name = mEtName.getText().toString().trim();
        mPhoneStr = mEtPhone.getText().toString().trim();
        // On a locked contract the phone field is disabled and prefilled, so only the name is
        // checked.
        if (!mCouldEnable) {
            if (TextUtils.isEmpty(name)) {
                Utils.showToast("请输入客户姓名！");
                return null;
            }
        } else {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mPhoneStr)) {
                Utils.showToast("请完善客户基本信息");
                return null;
            }
        }

        // The fields of the other customer kind are nulled so that a reused bean keeps no stale
        // values after the user switches kinds.
        if (mIsPerson) {
            mPersonName = name;
            mEnterpriseName = null;
            bodyBean.setPersonalPhone1(mPhoneStr);
            bodyBean.setEnterprisePhone1(null);
        } else {
            mEnterpriseName = name;
            mPersonName = null;
            bodyBean.setPersonalPhone1(null);
            bodyBean.setEnterprisePhone1(mPhoneStr);
        }

        // 1 means personal and 2 means enterprise.
        bodyBean.setPersonalFlag(mIsPerson ? 1 : 2);
        bodyBean.setPersonalName(mPersonName);
        bodyBean.setEnterpriseName(mEnterpriseName);

        return bodyBean;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initOrderInfo(OrderDetailBean.BodyBean bean) {

        // Only the exact string "否" selects an enterprise; null or any other value falls through
        // to a personal customer.
        if (bean.getPersonalFlag() != null && bean.getPersonalFlag().equals("否")) {
            mIsPerson = false;
            mTvPerson.setText("否");
            mTvNameTitle.setText("企业名称");
            mEtName.setText(bean.getEnterpriseName());
            mEnterpriseName = bean.getEnterpriseName();
            mPhoneStr = bean.getEnterprisePhone1();
            mEtPhone.setText(mPhoneStr);
            mPersonName = null;
        } else {
            mIsPerson = true;
            mTvPerson.setText("是");
            mTvNameTitle.setText("客户姓名");
            mEtName.setText(bean.getPersonalName());
            mPersonName = bean.getPersonalName();
            mPhoneStr= bean.getPersonalPhone1();
            mEtPhone.setText(mPhoneStr);
            mEnterpriseName = null;
        }

        // A contract id above 1 locks the phone field and the person selector. With null, 0 or 1,
        // the else branch re-enables only the phone; the person selector and mCouldEnable keep
        // whatever an earlier event set.
        if (bean.getContractId() != null && bean.getContractId() > 1) {
            mEtPhone.setEnabled(false);
            mTvPerson.setEnabled(false);
            mCouldEnable = false;
        } else {
            mEtPhone.setEnabled(true);
        }
    }
}
