/*
 * Shows the payment code image for one order and lets the user reload it. getBundle reads the
 * order id, the payment kind, the payment method name and which of two QR endpoints to use.
 * initView sets the titles from these values. onStart and every tap on the image call
 * initViewAfterNet, which checks the ids and requests the code. A successful body is loaded into
 * the image with Glide, and failures show a fallback drawable.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.PayQRCodeBean;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class DepositPayFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.pay_title)
    TextView mTitle;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id._tv_pay_title)
    TextView mTvPayTitle;
    @BindView(R.id.iv_pay_qr_code)
    ImageView mIvPayQRCode;
    /**
     * -1 marks a missing argument. mType 1 gives the deposit title, and any other valid value
     * gives the order title.
     */
    private int mOrderId, mType = -1;
    private String mPayType;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_deposit_pay;
    }

    @Override
    public Object getData() {
        return "";
    }

    /**
     * true selects getQRCode and false selects getQRCode2. getBundle overwrites the initial true
     * with the "orderType" argument, which is false when that argument is absent.
     */
    private boolean oldOrder = true;

    @Override
    protected void initView() {
        if (mType == 1) {
            mTitle.setText("订金支付码");
        } else {
            mTitle.setText("订单支付码");
        }
        if (TextUtils.isEmpty(mPayType)) {
            mTvPayTitle.setText("支付方式未知");
        } else {
            // The match ignores case and looks anywhere in the text, so "mPos" gets the barcode
            // title, while a method named "X" shows "X支付二维码".
            if (mPayType.toLowerCase().contains("pos")) {
                mTvPayTitle.setText("POS机支付条形码");
            } else {
                mTvPayTitle.setText(mPayType + "支付二维码");
            }
        }
        mBack.setOnClickListener(this);
        mIvPayQRCode.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching in onStart requests the code again each time the fragment becomes visible, not
        // only on first creation.
        initViewAfterNet();
    }

    @Override
    protected void getBundle() {
        Bundle args = getArguments();
        mType = args.getInt("pay", -1);
        mOrderId = args.getInt("orderId", -1);
        mPayType = args.getString("payType", "");
        oldOrder = args.getBoolean("orderType");
    }

    private void initViewAfterNet() {
        // If either id is missing, only a toast appears; no request is sent and the image keeps
        // its current content.
        if (mOrderId == -1 || mType == -1) {
            //参数不正确
            Utils.showToast("参数不正确");
        } else {
            if (oldOrder) {
                getQRCode();
            } else {
                getQRCode2();
            }
        }
    }

    private void getQRCode() {
        addSubscription(RetrofitUtil.getInstance().getQRCode(
                new OnnextSubscriber<PayQRCodeBean>(new SubscriberOnNextListener<PayQRCodeBean>() {
                    @Override
                    public void onNext(PayQRCodeBean payQRCodeBean) {
                        // Success needs both code 0 and the success flag; anything else shows the
                        // server message.
                        if (payQRCodeBean.getCode() == 0 && payQRCodeBean.isSuccess()) {
                            //成功
                            if (payQRCodeBean.getBody() == null || payQRCodeBean.getBody().startsWith("http:")
                                    || payQRCodeBean.getBody().startsWith("https:")) {
                                Glide.with(getActivity())
                                        .load(payQRCodeBean.getBody())
                                        .placeholder(R.drawable.default_item)
                                        .error(R.drawable.icon_load_fail)
                                        .into(mIvPayQRCode);
                            } else {
                                Glide.with(getActivity())
                                        .load(API.SERVER + payQRCodeBean.getBody())
                                        .placeholder(R.drawable.default_item)
                                        .error(R.drawable.icon_load_fail)
                                        .into(mIvPayQRCode);
                            }
                        } else {
                            //失败
                            Utils.showToast(payQRCodeBean.getMsg());
                            // The server-refusal image here differs from the load-fail image in
                            // onError, so the two kinds of failure can be told apart.
                            mIvPayQRCode.setImageResource(R.drawable.icon_make_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIvPayQRCode.setImageResource(R.drawable.icon_load_fail);
                    }
                }),
                "" + mOrderId, mType)
        );
    }

    /**
     * Handles the response exactly like getQRCode but calls the second endpoint, so changes to
     * response handling must be made in both methods.
     */
    private void getQRCode2() {
        addSubscription(RetrofitUtil.getInstance().getQRCode2(
                new OnnextSubscriber<PayQRCodeBean>(new SubscriberOnNextListener<PayQRCodeBean>() {
                    @Override
                    public void onNext(PayQRCodeBean payQRCodeBean) {
                        if (payQRCodeBean.getCode() == 0 && payQRCodeBean.isSuccess()) {
                            //成功
                            if (payQRCodeBean.getBody() == null || payQRCodeBean.getBody().startsWith("http:")
                                    || payQRCodeBean.getBody().startsWith("https:")) {
                                Glide.with(getActivity())
                                        .load(payQRCodeBean.getBody())
                                        .placeholder(R.drawable.default_item)
                                        .error(R.drawable.icon_load_fail)
                                        .into(mIvPayQRCode);
                            } else {
                                Glide.with(getActivity())
                                        .load(API.SERVER + payQRCodeBean.getBody())
                                        .placeholder(R.drawable.default_item)
                                        .error(R.drawable.icon_load_fail)
                                        .into(mIvPayQRCode);
                            }
                        } else {
                            //失败
                            Utils.showToast(payQRCodeBean.getMsg());
                            mIvPayQRCode.setImageResource(R.drawable.icon_make_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIvPayQRCode.setImageResource(R.drawable.icon_load_fail);
                    }
                }),
                "" + mOrderId, mType)
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Tapping the code image retries the whole request, which serves as a manual refresh
            // after a failure.
            case R.id.iv_pay_qr_code:
                initViewAfterNet();
                break;
        }
    }


}
