/*
 * Lists the order refund entries of one refund. getBundle reads refundId and status from the
 * arguments. initView attaches a RefundInfoAdapter with an empty-state view and then calls
 * getRefundDetail, which queries the refund detail and hands body.addOrderRefundInfo to the
 * adapter. RefundBasicFragment uses the same queryRefundDetail request with the same two values.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.RefundDetailBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class RefundInfoFragment extends BaseFragment {


    RecyclerView rv;
    private int status;
    private int refundId;
    private RefundInfoAdapter mAdapter;

    public RefundInfoFragment() {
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
        // Inflated with a null parent so it can be handed to the adapter as the view shown while
        // the list has no items.
        View empty = View.inflate(getActivity(), R.layout.layout_empty, null);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RefundInfoAdapter();
        mAdapter.setEmptyView(empty);
        rv.setAdapter(mAdapter);
        getRefundDetail();
    }

    public static RefundInfoFragment newInstance(int id, int status) {
        RefundInfoFragment fragment = new RefundInfoFragment();
        Bundle args = new Bundle();
        args.putInt("param1", id);
        args.putInt("param2", status);
        fragment.setArguments(args);
        return fragment;
    }

    private void getRefundDetail() {
        // Logs the two request parameters before the call.
        XLog.i(refundId + "======" + status);
        addSubscription(RetrofitUtil.getInstance().queryRefundDetail(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<RefundDetailBean>>() {
                    @Override
                    public void onNext(CommonBean<RefundDetailBean> bean) {
                        XLog.i(bean);
                        // The list is replaced only when the response succeeds, has a body and
                        // isRefundEmpty() is false. Every other outcome, errors included, leaves
                        // the adapter as it is, so on first load the empty view stays up.
                        if (bean.isSuccess()) {
                            if (bean.body != null) {
                                if ( !bean.body.isRefundEmpty()) {
                                    mAdapter.setNewData(bean.body.addOrderRefundInfo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), refundId, status));

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refund_info;
    }

}
