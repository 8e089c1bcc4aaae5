/*
 * Collects and shows the car purchase part of an order: buy date, initial mileage and invoice
 * price. Bundle flags read in getBundle decide which fields can be edited in initView. Text
 * watchers on all three fields post EventBus events on each edit so other screens stay in sync.
 * initCarInfo fills the fields from a server BodyBean. While it does so it turns mSyncCarDate off,
 * so those programmatic setText calls are not echoed back as edit events. getCarInfo validates the
 * fields in a fixed order and copies them into a RequestAddOrderBean, returning null at the first
 * missing value.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CarPriceEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderBuyDateBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderInitKmBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarInfoFragment extends BaseFragment {
    private boolean mCreateContFlag;
    private Integer mInitialKm;
    TextView mTvDate;
    EditText mEtInitialKm;
    EditText mEtCarPrice;

    private String mBuyCarDate;
    /**
     * Starts true and is only cleared during initCarInfo, so only user edits, not server fills,
     * post sync events.
     */
    private boolean mSyncCarDate = true;
    /**
     * Defaults to "" when the argument is absent, so the equals("0") checks never see null.
     */
    private String payStatus;

    private boolean mRenewalContFlag;

    @Override
    protected void getBundle() {
        // getArguments must not be null here; the two boolean flags default to false when their
        // keys are missing.
        Bundle bundle = getArguments();
        mCreateContFlag = bundle.getBoolean("create_cont_flag");
        payStatus= bundle.getString("pay_status_flag","");
        mRenewalContFlag = bundle.getBoolean("renewal_cont_flag");
    }

    @Override
    protected void initView() {
        // Seeds the date picker with today's date until a server value or user choice replaces it.
        mBuyCarDate = DateUtil.getCurrentDate();
        mTvDate.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mSyncCarDate) {
                    EventBus.getDefault().post(new OrderBuyDateBean(ViewUtil.getText(mTvDate, "")));
                }
            }
        });
        mEtInitialKm.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mSyncCarDate) {
                    EventBus.getDefault().post(new OrderInitKmBean(ViewUtil.getText(mEtInitialKm, "")));
                }
            }
        });
        mEtCarPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String result = ViewUtil.getText(mEtCarPrice, "");
                // An empty price is not posted, unlike date and mileage, so clearing the price
                // field sends no event.
                if (mSyncCarDate && !TextUtils.isEmpty(result)) {
                    EventBus.getDefault().post(new CarPriceEventBean(result));
                }
            }
        });

        // Creating a contract locks the price, leaving it as filled from the server.
        mEtCarPrice.setEnabled(!mCreateContFlag);


//        如果是重签合同，且款项未缴纳则不能修改可编辑项
        if(mRenewalContFlag&&payStatus.equals("0")){
            mEtInitialKm.setEnabled(false);
            mEtCarPrice.setEnabled(false);
        }
    }

    /**
     * The renewal lock blocks the date picker here, since initView disables only the two
     * EditTexts.
     */
    public void onViewClicked(View view) {
        if(mRenewalContFlag&&payStatus.equals("0")){
            return;
        }
        switch (view.getId()) {
            case R.id.car_info_date:
                Utils.hideInputMethod(view);
                // mBuyCarDate can be empty after getCarInfo read a blank field, or null from a
                // server bean; TextUtils.isEmpty covers both, so the picker always opens on a
                // date.
                if (TextUtils.isEmpty(mBuyCarDate)) {
                    mBuyCarDate = DateUtil.getCurrentDate();
                }
                DatePickerUtil.showDialog(mTvDate, getContext(), mBuyCarDate);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_car_info;
    }


    /**
     * Fills the caller's bean in place, or a new one if null. Checks run date, then mileage, then
     * price. A failure after the date leaves data partly set even though null is returned.
     * Example: a date is chosen but mileage is blank, so a toast shows and null comes back, yet
     * data already holds the buy date.
     */
    public RequestAddOrderBean getCarInfo(RequestAddOrderBean data) {
        if (data == null) {
            data = new RequestAddOrderBean();
        }
        mBuyCarDate = ViewUtil.getText(mTvDate, "");
        if (TextUtils.isEmpty(mBuyCarDate)) {
            ToastUtil.show("请选择购车日期！");
            return null;
        }
        data.setBuyDate(mBuyCarDate);
        String initKm = ViewUtil.getText(mEtInitialKm, "");
        if (TextUtils.isEmpty(initKm)) {
            ToastUtil.show("请输入初始里程数！");
            return null;
        }
        // Integer.valueOf throws NumberFormatException for text that is not an int, such as "12a"
        // or a value above 2147483647.
        data.setInitKilometers(Integer.valueOf(initKm));
        String carPrice = ViewUtil.getText(mEtCarPrice, "");
        if (TextUtils.isEmpty(carPrice)) {
            ToastUtil.show("请输入购车发票价格！");
            return null;
        }
        data.setBuyPrice(carPrice);
        return data;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCarInfo(OrderDetailBean.BodyBean bean) {
        // Suppresses the three watchers while fields are set below; it must be reset at the end or
        // later user edits would never be posted.
        mSyncCarDate = false;
        mBuyCarDate = bean.getBuyDateStr();
        XLog.i(mBuyCarDate);
        mInitialKm = bean.getInitKilometers();
        // A null mileage becomes an empty field rather than the text "null".
        if (mInitialKm == null) {
            mEtInitialKm.setText("");
        } else {
            mEtInitialKm.setText(mInitialKm + "");
        }
        mTvDate.setText(mBuyCarDate);
        mEtCarPrice.setText(bean.getBuyPrice());


        // Once the order has a contract id above 1, the date and mileage are locked; the price's
        // enabled state is left as initView set it.
        if (bean.getContractId() != null && bean.getContractId() > 1) {
            mTvDate.setEnabled(false);
            mTvDate.setEnabled(false);
            mEtInitialKm.setEnabled(false);
        }

        mSyncCarDate = true;

    }


    @Override
    protected boolean userEventBus() {
        return true;
    }
}
