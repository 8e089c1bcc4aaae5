/*
 * Loads one status of the refund list page by page into a RefundListAdapter, with pull to refresh
 * and load-more on a SmartRefreshLayout. Every request goes through getRefundList, which moves
 * page and sends the current filter bean. On the reply it replaces, appends or clears the rows,
 * then ends the refresh or load-more animation. A filter event replaces bean and refreshes. A
 * plain refresh, including the one on every onStart, resets bean to an empty RefundEventBean, so a
 * filter does not survive leaving the screen and coming back.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundListAdapter;
import dallavel.lizhen.com.dallavel.bean.RefundBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.RefundEventBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity.RefundmentDetailActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of refunds of orders without a generated contract (orderReviRefundment, refundment
 * type "1") for one status tab of RefundmentManageActivity; filters arrive as RefundEventBean over
 * EventBus and the list reloads on every onStart.
 */
public class RefundmentListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Argument key for the status. newInstance stores the value under it, and getBundle reads it
     * back.
     */
    private static final String ARG_STATUS = "param1";
    /** Refundment type of this list; the surrender list sends "2". */
    private static final String REFUNDMENT_TYPE = "1";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RefundListAdapter mAdapter;
    private RefundEventBean bean;
    /**
     * The 1-based status of this tab, also passed to the adapter and to the detail screen.
     */
    private int status;
    /** Pages are 1-based; a refresh resets to 1 and each load-more moves on by one. */
    private int page = 1;

    public static RefundmentListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        RefundmentListFragment fragment = new RefundmentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        status = getArguments().getInt(ARG_STATUS);
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RefundListAdapter(R.layout.item_order_refund, status);
        // The adapter shows this layout in place of rows while it has none.
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        // Pulling down reloads from page 1 without a filter. Pulling up asks for the next page.
        mRefreshLayout.setOnRefreshListener(layout -> getRefundList(true, false));
        mRefreshLayout.setOnLoadMoreListener(layout -> getRefundList(false, false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment shows again, e.g. back from the detail screen.
        getRefundList(true, false);
    }

    /**
     * isRefresh chooses between reloading page 1 and fetching the next page. isScreen, true only
     * from a filter event, keeps the current bean.
     */
    private void getRefundList(boolean isRefresh, boolean isScreen) {
        if (isRefresh) {
            if (!isScreen) {
                // A plain refresh drops the filter; a filtered one keeps the bean of the event.
                bean = new RefundEventBean();
            }
            page = 1;
        } else {
            page++;
        }
        // The request carries the user id, status, filter bean, type and the page just set above.
        addSubscription(RetrofitUtil.getInstance().queryRefundmentList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<RefundBean>>() {
            @Override
            public void onNext(ResultBean<RefundBean> result) {
                if (result.isOk()) {
                    if (!result.isEmpty()) {
                        if (isRefresh) {
                            mAdapter.setNewData(result.body);
                        } else {
                            mAdapter.addData(result.body);
                        }
                    } else if (isRefresh || isScreen) {
                        // An empty answer clears the list only on a refresh or a filter; an empty
                        // load-more keeps what is shown.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Undoes the page++ of a failed load-more. From page 2, a load-more sets page 3,
                // and a failed reply puts it back to 2, so the next pull asks for 3 again.
                if (!isRefresh && !result.isOk()) page--;
                // Ends the matching animation, marked as failed when the reply is not ok.
                finishRefresh(isRefresh, result.isOk());
            }

            @Override
            public void onError(Throwable e) {
                // An error rolls back a load-more's page the same way, while a refresh stays on
                // page 1.
                if (!isRefresh) page--;
                finishRefresh(isRefresh, false);
            }
        }, this), getUserId(), status, bean, REFUNDMENT_TYPE, page));
    }

    /**
     * Both callbacks end here, so neither the refresh nor the load-more animation keeps running
     * after a reply or an error.
     */
    private void finishRefresh(boolean isRefresh, boolean success) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    /** Only the row's detail button opens the detail screen. */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RefundBean item = mAdapter.getItem(position);
        if (view.getId() == R.id.tv_detail) {
            startRefund(item.id);
        }
    }

    private void startRefund(int refundId) {
        Intent intent = new Intent(getContext(), RefundmentDetailActivity.class);
        // RefundmentDetailActivity reads the refund id under "param1" and the status under
        // "param2".
        intent.putExtra("param1", refundId);
        intent.putExtra("param2", status);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(RefundEventBean event) {
        // The event's tab position is 0-based and status 1-based: position 0 is status 1.
        if (status == event.position + 1) {
            // The event itself becomes the filter, and the refresh is flagged as a screen so that
            // getRefundList keeps it.
            this.bean = event;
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
