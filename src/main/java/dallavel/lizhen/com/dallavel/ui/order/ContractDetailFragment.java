/*
 * Shows a read-only summary of one contract's order. getBundle reads the order id. Each onStart
 * queries the order detail again through RetrofitUtil, and the subscription is handed to
 * addSubscription. On a successful response, initViewAfterNet writes the body's values into the
 * mCtvList rows in a fixed order, so the array's order must match the layout's row order.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.CustomerTextView;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class ContractDetailFragment extends BaseFragment {
    Toolbar mToolbar;
    TextView mTvTitle;
    ImageView mIvBack;
    /**
     * Must hold at least 36 rows; initViewAfterNet writes indexes 0 to 35.
     */
    CustomerTextView[] mCtvList;

    private int mOrderId;

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public Object getData() {
        // Returns an empty string regardless of the loaded order.
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contract_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onStart() {
        super.onStart();
        queryOrderDetail();
    }

    @Override
    protected void getBundle() {
        // Falls back to -1 when no order id was passed, and that value is still sent as "-1".
        mOrderId = getArguments().getInt("orderId", -1);
    }

    /**
     * 查询订单详情
     */
    private void queryOrderDetail() {
        addSubscription(RetrofitUtil.getInstance().queryOrderDetail(new OnnextSubscriber<>(new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean bean) {
                // Only code 0 with a non-null body fills the view; any other response shows a
                // failure toast and leaves the rows as they were.
                if (bean.getCode() == 0 && bean.getBody() != null) {
                    initViewAfterNet(bean.getBody());
                } else {
                    Utils.showToast("查询失败");
                }
            }

            // Errors do nothing, so a network failure leaves the screen unfilled without a
            // message.
            @Override
            public void onError(Throwable e) {
            }
        }), mOrderId + ""));
    }

    /**
     * 查询成功后 展示给用户
     */
    private void initViewAfterNet(OrderDetailBean.BodyBean bean) {
        // i walks the rows in display order; each i++ both picks a row and moves to the next one.
        int i = 0;
        mCtvList[i++].setContent(bean.getNumber());
        mCtvList[i++].setContent(bean.getOrderCreateDateStr());
        mCtvList[i++].setContent(bean.getSaleModeName());
        mCtvList[i++].setContent(bean.getRemark());
        mCtvList[i++].setContent(bean.getSaleUserName());
        mCtvList[i++].setContent(bean.getJobNumber());
        mCtvList[i++].setContent(bean.getOrgName());
        mCtvList[i++].setContent(bean.getDealName());
        mCtvList[i++].setContent(bean.getDealTypeName());
        mCtvList[i++].setContent(bean.getInitKilometers() == null?"":bean.getInitKilometers() + "");
        mCtvList[i++].setContent(bean.getVinNumber());
        mCtvList[i++].setContent(bean.getEngineNumber());
        mCtvList[i++].setContent(bean.getBuyDateStr());
        mCtvList[i++].setContent(bean.getPersonalFlag());
        // getPersonalFlag must not be null here. A "是" flag shows the personal name and phone; any
        // other value shows the enterprise fields.
        if (bean.getPersonalFlag().equals("是")) {
            mCtvList[i++].setContent(bean.getPersonalName());
            // The phone goes to a fixed later row outside the sequence. After the flag row, i is
            // 15 when this runs, so the phone lands in row 35 and i stays 15 for the vehicle
            // fields.
            mCtvList[i + 20].setContent(bean.getPersonalPhone1());
        } else {
            mCtvList[i++].setContent(bean.getEnterpriseName());
            mCtvList[i + 20].setContent(bean.getEnterprisePhone1());
        }
        mCtvList[i++].setContent(bean.getVehicleBrandName());
        mCtvList[i++].setContent(bean.getVehicleName());
        mCtvList[i++].setContent(bean.getVehicleModelName());
        mCtvList[i++].setContent(bean.getDisplacement());
        mCtvList[i++].setContent(bean.getProductName());
        mCtvList[i++].setContent(bean.getActivityName());
        // Null numbers become "" so the row never shows "null"; the same guard is used for mileage
        // and the amounts.
        mCtvList[i++].setContent(bean.getCount() == null?"":bean.getCount() + "");

        mCtvList[i++].setContent(bean.getAdvanceFlag());
        mCtvList[i++].setContent(bean.getAdvanceAmount());
        mCtvList[i++].setContent(bean.getAdvancePayTypeCodeStr());
        mCtvList[i++].setContent(bean.getAdvancePayDateStr());
        mCtvList[i++].setContent(bean.getAdvancePayInfo());

        mCtvList[i++].setContent(bean.getPayFlag());
        mCtvList[i++].setContent(bean.getPaymentType());
        mCtvList[i++].setContent(bean.getPayTypeCodeStr());
        mCtvList[i++].setContent(bean.getPayDateStr());
        mCtvList[i++].setContent(bean.getPayInfo());
        mCtvList[i++].setContent(bean.getProductAmount() == null?"":bean.getProductAmount() + "");
        mCtvList[i++].setContent(bean.getContractAmount() == null?"":bean.getContractAmount() + "");
        // Last row in the sequence: index 34 holds the pay amount, with no increment because
        // nothing follows.
        mCtvList[i].setContent(bean.getPayAmount() == null?"":bean.getPayAmount() + "");
    }
}
