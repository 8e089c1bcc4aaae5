/*
 * Lists orders in a paged RecyclerView with pull-to-refresh and load-more. It queries with the
 * fixed argument "2" and gives its click handler "3". initDataAfterNet drives both gestures: it
 * sets page, issues the query with page size 6, and on success appends into mDataList, which the
 * adapter was given. A refresh runs on each onStart and on any OrderPayAdapterBean event whose
 * position and id still match a loaded row.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.OrderPayDepositAdapter;
import dallavel.lizhen.com.dallavel.bean.QueryOrderBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderPayAdapterBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.order.tool.OnOrderRecyclerListItemChildClick;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayDepositFragment extends BaseFragment {
    RecyclerView mRvList;
    SmartRefreshLayout mRefresh;
    private List<QueryOrderBean.BodyBean> mDataList;
    private OrderPayDepositAdapter mAdapter;
    /**
     * Starts at 1, but every load path sets it first. A refresh resets it to 1, and load-more
     * advances it and rolls it back on failure.
     */
    private int page = 1;
    private String size = "6";
    public static final String PAY = "pay";
    public static final int DEPOSIT_PAY = 1;
    public static final int ORDER_PAY = 2;

    @Override
    public int getLayoutRes() {
        // Shares its layout with OrderPaidFragment, so both bindings look up the same view ids.
        return R.layout.fragment_order_paid;
    }

    @Override
    protected void initView() {
        mDataList = new ArrayList<>();
        mAdapter = new OrderPayDepositAdapter(R.layout.order_unpaid_deposit_adapter_layout,mDataList);
        mRvList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnOrderRecyclerListItemChildClick(getContext(),mDataList,"3"));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDataAfterNet(true);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initDataAfterNet(false);
            }
        });
        mRefresh.setEnableScrollContentWhenRefreshed(false);
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads from page 1, dropping rows added by load-more.
        mRefresh.autoRefresh();
    }

    private void initDataAfterNet(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        addSubscription( RetrofitUtil.getInstance()
                .queryOrder(new OnnextSubscriber<>(new SubscriberOnNextListener<QueryOrderBean>() {
                    @Override
                    public void onNext(QueryOrderBean bean) {
                        // The binding's unbind nulls mRefresh, so a late response after the view
                        // is destroyed is ignored instead of touching released views.
                        if(mRefresh == null) return;
                        // Both finish calls run because either gesture may have issued this
                        // request.
                        mRefresh.finishLoadMore();
                        mRefresh.finishRefresh();
                        if (bean.isSuccess()) {
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            // A successful response with no body still clears the list on refresh.
                            // The screen then ends up empty without the no-data toast.
                            if(bean.getBody()!=null) {
                                mDataList.addAll(bean.getBody());
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                Utils.showToast("没有数据");
                            } else {
                                // Rolling back keeps the next load-more on the same page. If page
                                // 2 was shown, a failed request for 3 sets page back to 2, so the
                                // retry asks for 3 again.
                                page--;
                                Utils.showToast("没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mRefresh == null) return;
                        mRefresh.finishLoadMore();
                        mRefresh.finishRefresh();
                        // Errors roll back only load-more. A failed refresh leaves page at 1 and
                        // the previous rows in place.
                        if(!isRefresh) page--;
                    }
                }), getUserId()+"", null, null, "2", page + "", size, null, null));
    }
    // 事件总线可以刷新数据
    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * Refreshes when the event's position still holds the same order id; an out-of-range position
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(OrderPayAdapterBean adapterBean) {
        if (adapterBean.getPosition() >= 0 && adapterBean.getPosition() < mDataList.size()
                && mDataList.get(adapterBean.getPosition()).getId() == adapterBean.getId()) {
            mRefresh.autoRefresh();
        }
    }
}
