/*
 * Shows an order's approval history in a vertical RecyclerView. initView attaches an empty
 * OrderReviewAdapter. When an OrderDetailBean.BodyBean arrives on the main thread through
 * EventBus, its list replaces the adapter data. CarInfoFragment subscribes to the same event type,
 * so one post fills both screens.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.OrderReviewAdapter;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalInfoFragment extends BaseFragment {

    /**
     * Must be bound to the layout's RecyclerView before initView runs, or setLayoutManager throws.
     */
    RecyclerView rv;


    private OrderReviewAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_approval_info;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderReviewAdapter();
        rv.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initOrderInfo(OrderDetailBean.BodyBean bean) {
        // A null event is ignored, which keeps the rows already shown.
        if (bean != null)
            mAdapter.setNewData(bean.getList());
    }


    @Override
    protected boolean userEventBus() {
        // Returning true opts into the base fragment's EventBus handling, which initOrderInfo
        // needs in order to get events.
        return true;
    }

}
