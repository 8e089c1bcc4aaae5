/*
 * Shows a paged, pull-to-refresh list of refund records for one status, and opens a detail screen
 * when an item's detail button is tapped. getRefundList drives every load. A refresh resets the
 * page to 1 and replaces the rows; a load-more advances the page and appends. Either way it ends
 * the refresh layout's matching animation. The filter sent with each request is held in bean. A
 * plain refresh resets it, while a RefundEventBean posted for this tab replaces it and triggers a
 * filtered refresh.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment;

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
import dallavel.lizhen.com.dallavel.ui.refund.surrender.activity.SurrenderDetailActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurrenderListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String ARG_STATUS = "param1";

    private int status;
    /**
     * One-based number of the last requested page.
     */
    private int page = 1;

    RecyclerView rv;
    SmartRefreshLayout mRefreshLayout;

    private RefundListAdapter mAdapter;
    /**
     * Filter sent with every list request. getRefundList returns at once while it is null, so no
     * request goes out before initView creates it.
     */
    private RefundEventBean bean;

    public static SurrenderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        SurrenderListFragment fragment = new SurrenderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt(ARG_STATUS);
        }
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RefundListAdapter(R.layout.item_surrender_refund, status);
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        bean = new RefundEventBean();

        // Pull-down passes isScreen false, which discards any filter received through
        // onRefundEvent and reloads page 1 unfiltered.
        mRefreshLayout.setOnRefreshListener(layout -> getRefundList(true, false));

        mRefreshLayout.setOnLoadMoreListener(layout -> getRefundList(false, false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 1 each time the fragment starts, which also resets the filter.
        getRefundList(true, false);
    }

    /**
     * isRefresh chooses page 1 with replacement, or the next page with appending; isScreen keeps
     * the current bean as the filter instead of resetting it.
     */
    private void getRefundList(boolean isRefresh, boolean isScreen) {
        if (bean == null) return;
        if (isRefresh) {
            if (!isScreen) {
                bean = new RefundEventBean();
            }
            page = 1;
        } else {
            // The page is increased before the request and rolled back if that load-more fails, so
            // the next load-more asks for the same page.
            page++;
        }
        addSubscription(RetrofitUtil.getInstance().queryRefundmentList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<RefundBean>>() {
            @Override
            public void onNext(ResultBean<RefundBean> bean) {
                // Inside this callback, bean is the response and shadows the filter field.
                if (bean.isOk()) {
                    if (!bean.isEmpty()) {
                        if (isRefresh) {
                            mAdapter.setNewData(bean.body);
                        } else {
                            mAdapter.addData(bean.body);
                        }
                    } else {
                        // An empty refresh or filtered result clears the shown rows so stale ones
                        // vanish; an empty load-more leaves the list untouched.
                        if (isRefresh || isScreen) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // An ok reply with no rows keeps the advanced page.
                if (!isRefresh && !bean.isOk()) page--;
                finishRefresh(isRefresh, bean.isOk());
            }

            @Override
            public void onError(Throwable e) {
                if (!isRefresh) page--;
                finishRefresh(isRefresh, false);
            }
        }, this), getUserId(), status, bean, "2", page));
    }

    /**
     * mRefreshLayout is set to null by the binding's unbind, so a reply arriving after that skips
     * the animation call.
     */
    private void finishRefresh(boolean isRefresh, boolean success) {
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RefundBean item = mAdapter.getItem(position);
        if (item == null) return;
        if (view.getId() == R.id.tv_detail) {
            startRefund(item.id);
        }
    }

    private void startRefund(int refundId) {
        Intent intent = new Intent(getContext(), SurrenderDetailActivity.class);
        intent.putExtra("param1", refundId);
        intent.putExtra("param2", status);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(RefundEventBean bean) {
        // Event positions are zero-based against status: position 0 targets the tab with status 1,
        // and any other tab ignores the event.
        if (status == (bean.position + 1)) {
            this.bean = bean;
            // isScreen true keeps the event's filter for this and later load-more requests.
            getRefundList(true, true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_list;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
