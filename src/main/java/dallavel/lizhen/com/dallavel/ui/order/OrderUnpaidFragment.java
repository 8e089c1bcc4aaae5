/*
 * Shows a paged list of orders fetched through RetrofitUtil.queryOrder: pull-to-refresh reloads
 * from page 1, and load-more appends the next page. initView must run first so that mDataList and
 * mAdapter exist. onStart then calls autoRefresh, whose listener calls initDataAfterNet(true). The
 * adapter and the item-child click handler share the one mDataList object, so it is cleared and
 * refilled in place rather than replaced. An OrderPayAdapterBean event starts another refresh when
 * the event's position still holds the event's id.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.OrderUnpaidAdapter;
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

/**
 * 待付款订单
 */

public class OrderUnpaidFragment extends BaseFragment {
    /**
     * These public string keys and int codes are not read anywhere inside this class.
     */
    public static final String ORDER_ID = "orderId";
    public static final String PAY = "pay";
    public static final String ORDER_TYPE = "orderType";
    public static final String PAY_TYPE = "payType";
    public static final int ORDER_PAY=1;
    public static final int DEPOSIT_PAY=2;

    @BindView(R.id.order_unpaid_ssrl)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.order_unpaid_rv)
    RecyclerView mRvList;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Backing list held by both the adapter and the click listener, so it must keep its identity
     * and is only changed through clear and addAll.
     */
    private List<QueryOrderBean.BodyBean> mDataList;
    /**
     * One-based page index sent with each query; it goes up before a load-more request and is
     * rolled back when that request fails or comes back unsuccessful.
     */
    private int page = 1;
    private OrderUnpaidAdapter mAdapter;
    private boolean checked = false;

    @Override
    protected boolean userEventBus() {
        return true;
    }
    @Override
    protected void initView() {
        mDataList = new ArrayList<>();
        mAdapter = new OrderUnpaidAdapter(R.layout.order_unpaid_adapter_layout, mDataList);
        mRvList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
        // The listener gets the same list reference, so the positions it resolves match the
        // current contents after each refresh.
        mAdapter.setOnItemChildClickListener(new OnOrderRecyclerListItemChildClick(getContext(), mDataList,"0"));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initDataAfterNet(true);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initDataAfterNet(false);
            }
        });
        mRefresh.setEnableScrollContentWhenRefreshed(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment reloads from page 1 through the
        // refresh listener.
        mRefresh.autoRefresh();
    }

    /**
     * Example: a load-more from page 2 requests page 3; if that fails, page drops back to 2, so
     * the next load-more asks for 3 again.
     */
    private void initDataAfterNet(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        addSubscription(RetrofitUtil.getInstance()
                .queryOrder(new OnnextSubscriber<QueryOrderBean>(new SubscriberOnNextListener<QueryOrderBean>() {
                    @Override
                    public void onNext(QueryOrderBean bean) {
                        // unbind sets mRefresh to null, so a null here means the response came
                        // after the views were released, and it is dropped.
                        if (mRefresh == null) {
                            return;
                        }
                        // Both indicators are stopped whichever of them started the request.
                        mRefresh.finishLoadMore();
                        mRefresh.finishRefresh();
                        if (bean.isSuccess()) {
                            // The list is cleared only after a successful response, so the old
                            // rows stay visible when a refresh fails.
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            if (bean.getBody() != null) {
                                LogUtils.e(new Gson().toJson(bean.getBody()));
                                mDataList.addAll(bean.getBody());
                            }
                            // This runs even when the body is null, so a successful refresh with
                            // no body leaves the list empty.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful response counts as no data; for load-more the page
                            // increment is undone.
                            if (isRefresh) {
                                Utils.showToast("没有数据");
                            } else {
                                page--;
                                Utils.showToast("没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRefresh != null) {
                            mRefresh.finishLoadMore();
                            mRefresh.finishRefresh();
                            // The current rows are kept on error. When the views are already gone,
                            // page is left at its incremented value.
                            if (!isRefresh) {
                                page--;
                            }
                        }
                    }
                }), getUserId() + "", null, null, "0", page + "", "5", null, null));

    }

    /**
     * Runs on the main thread; refreshes only when the posted position still holds the posted id,
     * so a stale position after the list changed is ignored. A position outside the list is ignored too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(OrderPayAdapterBean bean) {
        if (bean.getPosition() < 0 || bean.getPosition() >= mDataList.size()) {
            return;
        }
        if(mDataList.get(bean.getPosition()).getId()==bean.getId()){
            mRefresh.autoRefresh();
        }
    }
    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_unpaid;
    }

    /**
     * The commit button and the ll_check layout are both routed to this method.
     */
    @OnClick({R.id.btn_commit,R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {

    }
}
