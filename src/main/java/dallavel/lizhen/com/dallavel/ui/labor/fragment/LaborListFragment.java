/*
 * Shows a paged list of labor records in a pull-to-refresh RecyclerView, fetched from the server
 * for the type and status passed in the fragment arguments. getBundle reads those arguments,
 * initView wires the adapter and the refresh and load-more listeners, and each onStart or
 * pull-down reloads page 1 through getList. A LaborEventBean posted on the event bus with a
 * matching position replaces the filter and reloads. getList advances the shared page counter and
 * filter, and finishRefresh stops whichever indicator the request started.
 */
package dallavel.lizhen.com.dallavel.ui.labor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.LaborListAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.LaborBean;
import dallavel.lizhen.com.dallavel.bean.LaborBodyBean;
import dallavel.lizhen.com.dallavel.eventbusbean.LaborEventBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.labor.activity.LaborDetailActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaborListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private LaborListAdapter mAdapter;

    private int status;
    private String type;
    /**
     * Filter sent with every list request; a plain refresh resets it to an empty LaborEventBean,
     * and onLaborEvent replaces it.
     */
    private LaborEventBean bean;//筛选的bean
    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;

    public LaborListFragment() {
        // Required empty public constructor
    }

    /**
     * Status goes under "param1" and type under "param2"; getBundle reads the same keys, so both
     * must change together.
     */
    public static LaborListFragment newInstance(String type, int status) {
        LaborListFragment fragment = new LaborListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", status);
        args.putString("param2", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        status = bundle.getInt("param1");
        type = bundle.getString("param2");
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_labor_my_sponsor;
    }

    @Override
    protected void initView() {
        bean = new LaborEventBean();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LaborListAdapter(status);
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> getList(true,false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getList(false,false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from LaborDetailActivity, so the list reloads
        // page 1 with an empty filter and drops any filter set by onLaborEvent.
        getList(true,false);
    }

    /**
     * isRefresh restarts at page 1, otherwise the next page is requested; isScreen keeps the
     * filter set by onLaborEvent instead of resetting it.
     */
    private void getList(boolean isRefresh, boolean isScreen) {
        if (isRefresh) {
            if(!isScreen){
                bean = new LaborEventBean();
            }
            page = 1;
        } else {
            // The page is advanced before the request is sent, so onError has to roll it back.
            page = page + 1;
        }

        addSubscription(RetrofitUtil.getInstance().getLaborList(new ProgressSubscriber<>
                (new SubscriberOnNextListener<CommonBean<LaborBodyBean>>() {
            @Override
            public void onNext(CommonBean<LaborBodyBean> bean) {
                if (bean.isSuccess()) {
                    if (bean.body != null) {
                        if (!bean.body.isEmpty()) {
                            if (isRefresh) {
                                mAdapter.setNewData(bean.body.list);
                            } else {
                                mAdapter.addData(bean.body.list);
                            }
                        } else if (isRefresh || isScreen) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                finishRefresh(isRefresh, bean.isSuccess());
            }

            @Override
            public void onError(Throwable e) {
                if (!isRefresh) {
                    // Undo the increment so the next load-more asks for the same page again: page
                    // 3 fails, page goes back to 2, and the next attempt requests 3.
                    page = page - 1;
                }
                finishRefresh(isRefresh, false);
            }
        }, getContext()), bean, type, status, getUserId() + "", page));
    }

    private void finishRefresh(boolean isRefresh, boolean isSuccess) {
        // A response can arrive after the view binding has set the views to null.
        if(mRefreshLayout == null){
            return;
        }
        if (isRefresh) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LaborBean bean = mAdapter.getItem(position);
        if (bean == null) {
            return;
        }

        Intent intent = new Intent(getContext(), LaborDetailActivity.class);
        // Detail keys differ from the fragment's own: here "param1" is the type and "param2" the
        // status.
        intent.putExtra("param1", type);
        intent.putExtra("param2", status);
        intent.putExtra("param3", bean.id);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaborEvent(LaborEventBean bean) {
        // Only the fragment whose status equals the event's position plus one reacts, e.g.
        // position 0 reaches the status 1 list.
        if (status == bean.position + 1) {
            this.bean = bean;
            getList(true, true);
        }
    }
}
