/*
 * Shows a dealer's price-ratio lock details in four text views. newInstance stores the dealer id
 * in the arguments under the key "id", getBundle reads it back into dealerId, and initData then
 * requests the details for that id. A successful reply that carries a body is copied field by
 * field into the views by result; any other reply shows its message as a toast.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.LockRatioBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

public class PriceRatioInfoFragment extends BaseFragment {

    /**
     * These four views are assigned by the matching binding class; result is the only method here
     * that sets their text.
     */
    TextView tvBaseRatio;
    TextView tvTotalRatio;
    TextView tvResult;
    TextView tvTime;

    /**
     * Stays null when the fragment was built without arguments or without the "id" key, and then
     * no request is made.
     */
    private String dealerId;

    public static PriceRatioInfoFragment newInstance(String dealerId) {
        Bundle args = new Bundle();
        args.putString("id", dealerId);

        PriceRatioInfoFragment fragment = new PriceRatioInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_price_ratio_info;
    }

    @Override
    protected void getBundle() {
        Bundle args = getArguments();
        if (args != null) {
            dealerId = args.getString("id");
        }
    }

    @Override
    protected void initData() {
        lockPriceDetail();
    }

    @Override
    protected void initView() {

    }

    private void lockPriceDetail() {
        // A null or empty id skips the network call entirely, so the views stay as inflated.
        if (!TextUtils.isEmpty(dealerId)) {
            addSubscription(RetrofitUtil.getInstance().lockPriceDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<LockRatioBean>>() {
                @Override
                public void onNext(CommonBean<LockRatioBean> mCommonBean) {
                    XLog.i(mCommonBean);
                    // Both checks are needed: a success flag with a null body would otherwise
                    // reach result and fail on its first getter.
                    if (mCommonBean.isSuccess() && mCommonBean.body != null) {
                        result(mCommonBean.body);
                    } else {
                        ToastUtil.show(mCommonBean.message);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, this), dealerId));
        }
    }

    private void result(LockRatioBean body) {
        // Each view takes the bean's value as it is, with no formatting or empty check.
        tvTime.setText(body.getCalculationCreatedate());
        tvBaseRatio.setText(body.getPremiumRatioBenchmark());
        tvTotalRatio.setText(body.getPremiumRatioWhole());
        tvResult.setText(body.getObjRemark());
    }
}
