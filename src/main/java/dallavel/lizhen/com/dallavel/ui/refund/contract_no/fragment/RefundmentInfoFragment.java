/*
 * Lists the product amount rows of one refund and turns the amounts back into JSON for the caller.
 * The arguments carry the refund id and status. initView prepares an empty view and a layout
 * manager, then queries the refund detail. When the body has rows, a new adapter is built with the
 * server's editType and filled. Otherwise an adapter built with "-1" shows the empty view.
 * getAmountJson reads from whichever adapter was set last.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundmentInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.AmountBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.RefundDetailBean;
import dallavel.lizhen.com.dallavel.bean.RefundmentInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;

/**
 * 退款管理-退款信息
 */
public class RefundmentInfoFragment extends BaseFragment {

    private static final String ARG_REFUND_ID = "param1";
    private static final String ARG_STATUS = "param2";
    RecyclerView rv;

    private RefundmentInfoAdapter mAdapter;
    /**
     * Inflated once, with no parent, and used only as the adapter's empty view.
     */
    private View emptyView;
    private int refundId;
    private int status;

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments leave both values at 0, and both are sent with the query.
            refundId = arguments.getInt(ARG_REFUND_ID);
            status = arguments.getInt(ARG_STATUS);
        }
    }

    @Override
    protected void initView() {
        emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
        // No adapter is set here. The list stays without one until a successful reply arrives.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        getRefundDetail();
    }

    public static RefundmentInfoFragment newInstance(int id, int status) {
        RefundmentInfoFragment fragment = new RefundmentInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REFUND_ID, id);
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    private void getRefundDetail() {
        addSubscription(RetrofitUtil.getInstance().queryRefundmentDetail(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<RefundDetailBean>>() {
                    @Override
                    public void onNext(CommonBean<RefundDetailBean> data) {
                        // On a failed reply no adapter is created, so mAdapter stays null and
                        // getAmountJson returns "".
                        if (data.isSuccess()) {
                            if (data.body != null && !data.body.isRefundmentEmpty()) {
                                // The adapter is rebuilt for each reply because the edit type is
                                // fixed when it is constructed.
                                mAdapter = new RefundmentInfoAdapter(data.body.editType);
                                rv.setAdapter(mAdapter);
                                List<RefundmentInfoBean> beans = data.body.addProduces;
                                mAdapter.setNewData(beans);
                            } else {
                                mAdapter = new RefundmentInfoAdapter("-1");
                                mAdapter.setEmptyView(emptyView);
                                rv.setAdapter(mAdapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), refundId, status));
    }

    /**
     * Has three outcomes. It returns "" when there is no adapter or no rows, and null as soon as a
     * row's amount is "". Otherwise it returns JSON of id/amount pairs for the rows whose amount
     * is not null. For example, amounts "12", null and "3" give two entries, while "12" and ""
     * give null.
     */
    public String getAmountJson() {
        if (mAdapter == null) {
            return "";
        }
        List<RefundmentInfoBean> list = mAdapter.getData();
        if (list.isEmpty()) {
            return "";
        }
        List<AmountBean> update = new ArrayList<>();
        for (RefundmentInfoBean bean : list) {
            if ("".equals(bean.getAmount())) {
                return null;
            } else if (!TextUtils.isEmpty(bean.getAmount())) {
                update.add(new AmountBean(bean.getId(), bean.getAmount()));
            }
        }
        return JsonUtils.toJson(update);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refund_info;
    }

}
