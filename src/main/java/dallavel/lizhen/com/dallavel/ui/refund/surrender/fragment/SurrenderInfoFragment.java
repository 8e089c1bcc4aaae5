/*
 * Loads the detail of one refund, lists its amount entries, and turns them back into a JSON amount
 * list through getAmountJson. newInstance stores the arguments, and getBundle reads them. initView
 * only sets the layout manager and starts the request. The adapter is created inside the reply, so
 * its edit type comes from the server's editType, or is "-1" when there is nothing to show.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SurrenderValueAdapter;
import dallavel.lizhen.com.dallavel.bean.AmountBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.RefundDetailBean;
import dallavel.lizhen.com.dallavel.bean.RefundmentInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;

public class SurrenderInfoFragment extends BaseFragment {

    private static final String ARG_REFUND_ID = "param1";
    private static final String ARG_STATUS = "param2";

    private int refundId;
    private int status;

    RecyclerView rv;

    /**
     * Inflated once in initView and attached as the placeholder only when the reply has no
     * entries.
     */
    private View emptyView;
    /**
     * Stays null until a successful reply arrives, so getAmountJson must only be called after
     * that.
     */
    private SurrenderValueAdapter mAdapter;

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            refundId = arguments.getInt(ARG_REFUND_ID);
            status = arguments.getInt(ARG_STATUS);
        }
    }

    @Override
    protected void initView() {
        emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        getRefundDetail();
    }

    public static SurrenderInfoFragment newInstance(int refundId, int status) {
        SurrenderInfoFragment fragment = new SurrenderInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REFUND_ID, refundId);
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    private void getRefundDetail() {
        addSubscription(RetrofitUtil.getInstance().queryRefundmentDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<RefundDetailBean>>() {
            @Override
            public void onNext(CommonBean<RefundDetailBean> bean) {
                if (bean.isSuccess()) {
                    if (bean.body != null && !bean.body.isRefundmentEmpty()) {
                        // A fresh adapter is built for each reply because the edit type is fixed
                        // when the adapter is constructed.
                        mAdapter = new SurrenderValueAdapter(bean.body.editType);
                        rv.setAdapter(mAdapter);
                        mAdapter.setNewData(bean.body.addProduces);
                    } else {
                        // A null body or no entries gives an adapter with edit type "-1" and the
                        // empty placeholder, so getAmountJson then returns "".
                        mAdapter = new SurrenderValueAdapter("-1");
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
     * Returns "" when there are no entries, null as soon as any amount is the empty string, and
     * otherwise a JSON list of id and amount pairs for entries with a non-empty amount. For
     * example, amounts "10" and null yield a one-element list, while "10" and "" yield null.
     */
    public String getAmountJson() {
        List<RefundmentInfoBean> data = mAdapter.getData();
        if (data.isEmpty()) return "";
        List<AmountBean> list = new ArrayList<>();
        for (RefundmentInfoBean bean : data) {
            // This check comes before the TextUtils test on purpose: an empty string aborts the
            // whole result, while a null amount is just skipped by the next check.
            if ("".equals(bean.getAmount())) return null;
            if (!TextUtils.isEmpty(bean.getAmount())) {
                AmountBean amountBean = new AmountBean(bean.getId(), bean.getAmount());
                list.add(amountBean);
            }
        }
        return JsonUtils.toJson(list);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refund_info;
    }
}
