/*
 * Lists orders in a paged RecyclerView with pull-to-refresh and load-more. Both gestures call
 * initDataAfterNet, which sets page and queries the server with the fixed argument "1" and page
 * size 6. It appends the results into mDataList, the list the adapter was built on. A refresh runs
 * on every onStart and whenever an OrderPayAdapterBean event names a row that still holds that
 * order id.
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
import dallavel.lizhen.com.dallavel.adapter.OrderPayAdapter;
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

public class OrderPaidFragment extends BaseFragment {
    RecyclerView mRvList;
    SmartRefreshLayout mRefresh;
    private List<QueryOrderBean.BodyBean> mDataList;
    private OrderPayAdapter mAdapter;
    /**
     * Last page requested. A refresh resets it to 1, each load-more advances it, and a failed
     * load-more rolls it back.
     */
    private int page;
    private String size = "6";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_paid;
    }

    @Override
    protected void initView() {
        mDataList = new ArrayList<>();
        mAdapter = new OrderPayAdapter(R.layout.order_pay_adapter_layout, mDataList);
        mAdapter.setOnItemChildClickListener(new OnOrderRecyclerListItemChildClick(getContext(), mDataList, "1"));
        mRvList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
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
    public void onStart() {
        super.onStart();
        // Refreshing in onStart reloads page 1 each time the fragment starts again, replacing rows
        // added by earlier load-more calls.
        mRefresh.autoRefresh();
    }

    private void initDataAfterNet(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        addSubscription(RetrofitUtil.getInstance()
                .queryOrder(new OnnextSubscriber<>(new SubscriberOnNextListener<QueryOrderBean>() {
                    @Override
                    public void onNext(QueryOrderBean bean) {
                        // OrderPaidFragment_ViewBinding.unbind nulls mRefresh, so a response
                        // arriving after the views are gone is dropped here.
                        if(mRefresh == null) return;
                        // Both animations are stopped because the callback does not track which
                        // gesture started the request.
                        mRefresh.finishLoadMore();
                        mRefresh.finishRefresh();
                        if (bean.isSuccess()) {
                            if (isRefresh) {
                                // Clearing only on refresh lets load-more append. A successful
                                // page with a null body leaves the list unchanged but still
                                // notifies the adapter.
                                mDataList.clear();
                            }
                            if(bean.getBody()!=null) {
                                mDataList.addAll(bean.getBody());
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                Utils.showToast("没有数据");
                            } else {
                                // Undoing the increment makes the next load-more request the same
                                // page again. For example, after page 3 a failed load-more asks
                                // for 4, page returns to 3, and the next attempt asks for 4 once
                                // more.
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
                        // A network error gets the same rollback. A failed refresh keeps page at 1
                        // and leaves the old rows in place.
                        if(!isRefresh) page--;
                    }
                }), getUserId()+"", null, null, "1", page + "", size, null, null));
    }

    @Override
    public Object getData() {
        return "";
    }

    // 事件总线可以刷新数据
    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * Refreshes only if the row at the given position still has the given id; a position past the
     * list end is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(OrderPayAdapterBean adapterBean) {
        if (adapterBean.getPosition() < mDataList.size()
                && mDataList.get(adapterBean.getPosition()).getId() == adapterBean.getId()) {
            mRefresh.autoRefresh();
        }
    }

}
