/*
 * Shows one page of refund records for a fixed status in a pull-to-refresh list and opens a detail
 * screen from a row's detail button. The status comes in through the fragment arguments, goes to
 * the adapter, and is sent with every list request along with the user id, a page number and a
 * filter bean. Refresh, load-more and onStart all go through getRefundList, which moves the page
 * counter before each request and moves it back when a load-more fails. A matching RefundEventBean
 * replaces the filter and reloads page 1.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundListAdapter;
import dallavel.lizhen.com.dallavel.bean.RefundBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.RefundEventBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity.RefundDetailActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    //SmartRefresh
    SmartRefreshLayout mRefreshLayout;
    RecyclerView rv;
    private RefundListAdapter mAdapter;
    /**
     * One-based page of the last request: a refresh resets it to 1 and a load-more moves it
     * forward.
     */
    private int page = 1;
    /**
     * Filter sent with each request. It stays null until initView, and getRefundList does nothing
     * while it is null.
     */
    private RefundEventBean bean;
    private int status;

    public static RefundListFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        // getBundle reads the status back from "param1". Without arguments, status keeps its
        // default of 0.
        bundle.putInt("param1", status);
        RefundListFragment fragment = new RefundListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("param1");
        }
    }

    @Override protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RefundListAdapter(R.layout.item_order_refund, status);
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        bean = new RefundEventBean();

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getRefundList(true, false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getRefundList(false, false));
    }

    @Override public void onStart() {
        super.onStart();
        // Runs on every start. Because this is a plain refresh, it drops any filter that an event
        // applied.
        getRefundList(true, false);
    }

    //获取列表
    private void getRefundList(boolean isRefresh, boolean isScreen) {
        if (bean == null) return;
        // A refresh with isScreen false starts from an empty filter, while isScreen true keeps the
        // bean that onRefundEvent stored. Either way the request asks for page 1.
        if (isRefresh) {
            if (!isScreen)
                bean = new RefundEventBean();
            page = 1;
        } else {
            // Load-more steps to the next page before sending. If the reply is not ok or errors,
            // the page steps back, so page 3 becomes 4 for the request and returns to 3 on
            // failure.
            page = page + 1;
        }
        addSubscription(RetrofitUtil.getInstance()
                .queryRefundList(
                        new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<RefundBean>>() {
                            @Override public void onNext(ResultBean<RefundBean> resultBean) {
                                if (resultBean.isOk()) {
                                    if (!resultBean.isEmpty()) {
                                        if (isRefresh) {
                                            mAdapter.setNewData(resultBean.body);
                                        } else {
                                            mAdapter.addData(resultBean.body);
                                        }
                                    } else {
                                        // An empty reply on a refresh clears the list so old rows
                                        // do not linger, while an empty load-more reply leaves the
                                        // list alone. In the shown calls isScreen is only true
                                        // together with isRefresh.
                                        if (isRefresh || isScreen) {
                                            mAdapter.getData().clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                if (!isRefresh && !resultBean.isOk()) page = page - 1;
                                finishRefresh(isRefresh, resultBean.isOk());
                            }
                            @Override public void onError(Throwable e) {
                                if (!isRefresh) page = page - 1;
                                finishRefresh(isRefresh, false);
                            }
                        }, getContext()), getUserId(), status, bean, page));
    }

    private void finishRefresh(boolean isRefresh, boolean isSucc) {
        // unbind sets the layout to null, so a reply that arrives after the view is gone stops
        // here.
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefresh(isSucc);
        } else {
            mRefreshLayout.finishLoadMore(isSucc);
        }
    }

    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RefundBean item = mAdapter.getItem(position);
        if (item == null) return;
        if (view.getId() == R.id.tv_detail) {
            startRefund(item.id);
        }
    }

    private void startRefund(int refundId) {
        Intent refund = new Intent(getContext(), RefundDetailActivity.class);
        // The detail screen gets the refund id under "param1" and this fragment's status under
        // "param2".
        refund.putExtra("param1", refundId);
        refund.putExtra("param2", status);
        startActivity(refund);
    }



    @Override protected boolean userEventBus() { return true; }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(RefundEventBean refundEventBean) {
        // The event position is a zero-based tab index and status is one-based, so position 0
        // reaches the fragment with status 1.
        if (status == refundEventBean.position + 1) {
            bean = refundEventBean;
            getRefundList(true, true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_list;
    }

}
