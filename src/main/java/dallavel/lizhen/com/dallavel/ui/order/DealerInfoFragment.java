/*
 * Lets the user pick the order's dealer, shows the dealer's type and writes the dealer id into a
 * RequestAddOrderBean. A tap on the dealer field fetches the current user's dealers, wraps each
 * one as a SidebarBean and opens QueryDealerListActivity; the choice comes back as a
 * SidebarTagBean event. Changes of dealer id from a pick, an order detail or sale mode 2 are
 * re-posted as DealerInfoBean events; an empty id from an order detail is not posted. A renewal
 * with pay status "0" locks the property field and ignores taps. A contract id above 1 keeps the
 * dealer picker disabled for good.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DealerBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.bean.SidebarBean;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.eventbusbean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderSaleModeBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.order_info_dealer)
    TextView mChooseDealer;
    @BindView(R.id.order_info_dealer_property)
    EditText mEtDealerProperty;
    //经销商列表
    private ArrayList<SidebarBean> datas = new ArrayList<>();

    private String mDealerId;
    private String mDealerName;
    private String mDealerTypeName, mDealerTypeCode;
    private String payStatus;
    private boolean mRenewalContFlag;//是否是续约订单的标记
    private boolean mChooseDealerEnable = true;

    @Override
    protected void initView() {
        mChooseDealer.setOnClickListener(this);

        //判断是否续约
        if (mRenewalContFlag && (payStatus.equals("0"))) {
            mEtDealerProperty.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (mRenewalContFlag && (payStatus.equals("0"))) {

        } else {
            switch (v.getId()) {
                case R.id.order_info_dealer:
                    getDealerList();
                    break;
            }
        }
    }

    @Override
    protected void getBundle() {
        Bundle args = getArguments();
        payStatus = args.getString("pay_status_flag", "");
        mRenewalContFlag = args.getBoolean("renewal_cont_flag");
    }

    /**
     * The request is tied to the fragment through addSubscription, and the onError handler here is
     * empty.
     */
    private void getDealerList() {
        addSubscription(
                RetrofitUtil.getInstance().getDealers(
                        new ProgressSubscriber<DealerBean>(new SubscriberOnNextListener<DealerBean>() {
                            @Override
                            public void onNext(DealerBean dealerBean) {
                                // A null body shows a toast and opens nothing; an empty list still
                                // opens the picker, with no entries.
                                if (dealerBean.getBody() == null) {
                                    Utils.showToast("无经销商信息");
                                    return;
                                }
                                datas.clear();
                                for (DealerBean.BodyBean dealerBody : dealerBean.getBody()) {
                                    // The numeric id is turned into a string by concatenation,
                                    // while the type code is passed on unchanged.
                                    datas.add(new SidebarBean(dealerBody.getName(), "" + dealerBody.getId(),
                                            dealerBody.getType()));
                                }
                                Intent intent = new Intent(getActivity(), QueryDealerListActivity.class);
                                intent.putParcelableArrayListExtra("bundleinfo", datas);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, getContext()), getUserId()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_dealer_info;
    }

    @Override
    public Object getData() {
        return "";
    }

    /**
     * 接收经销商ID
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setmChooseDealer(SidebarTagBean dealerInfo) {
        mDealerName = dealerInfo.getName();
        mChooseDealer.setText(mDealerName);
        mDealerId = dealerInfo.getBrandId();
        EventBus.getDefault().post(new DealerInfoBean(mDealerId, false));

        mDealerTypeCode = dealerInfo.getType();
        // A null code returns before setText, so the property field keeps its old text even though
        // mDealerTypeName becomes "错误类型".
        if (mDealerTypeCode == null) {
            mDealerTypeName = "错误类型";
            return;
        }
        if (mDealerTypeCode.equals("1")) {
            mDealerTypeName = "4S店";
        } else if (mDealerTypeCode.equals("2")) {
            mDealerTypeName = "二手车";
        } else if (mDealerTypeCode.equals("3")) {
            mDealerTypeName = "非中规";
        } else if (mDealerTypeCode.equals("4")) {
            mDealerTypeName = "二级";
        } else {
            mDealerTypeName = "错误类型";
        }
        mEtDealerProperty.setText(mDealerTypeName);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }


    /**
     * Name and type text are taken as given from the order detail, while the id is posted only
     * when it is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDealerInfo(OrderDetailBean.BodyBean bean) {
        mDealerId = bean.getDealerId();
        if (!TextUtils.isEmpty(mDealerId)) {
            EventBus.getDefault().post(new DealerInfoBean(mDealerId, true));
        }
        mDealerName = bean.getDealName();
        mDealerTypeName = bean.getDealTypeName();

        mChooseDealer.setText(mDealerName);
        mEtDealerProperty.setText(mDealerTypeName);

        // The lock is remembered in mChooseDealerEnable so that a later setSaleMode cannot
        // re-enable the picker.
        if (bean.getContractId() != null && bean.getContractId() > 1) {
            mChooseDealer.setEnabled(false);
            mChooseDealerEnable = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSaleMode(OrderSaleModeBean bean) {
        // Sale mode 2 clears the dealer and posts an empty id with the event's init flag; any
        // other mode re-enables the picker.
        if (bean.getSaleMode() == 2) {
            mDealerId = "";
            mDealerName = null;
            mDealerTypeName = null;
            EventBus.getDefault().post(new DealerInfoBean(mDealerId, bean.isInit()));

            mChooseDealer.setText("");
            mChooseDealer.setEnabled(false);
            mEtDealerProperty.setText("");
        } else {
            mChooseDealer.setEnabled(true);
        }

        // This runs last so the contract lock overrides the re-enable above. Example: mode 1 on a
        // locked order enables the picker and then disables it again.
        if (!mChooseDealerEnable) {
            mChooseDealer.setEnabled(false);
        }
    }

    /**
     * Only the dealer id is written: "" after sale mode 2, and null if no dealer was ever picked
     * or loaded.
     */
    public RequestAddOrderBean getDealerInfo(RequestAddOrderBean bodyBean) {
        if (bodyBean == null) {
            bodyBean = new RequestAddOrderBean();
        }
        bodyBean.setDealerId(mDealerId);
        return bodyBean;
    }
}
