/*
 * Shows a paged, pull-to-refresh list of customers filtered by a CustomerEventBean, which starts
 * with blank text fields and today's date. Every load goes through getCustomerList. It writes the
 * page and user id onto the shared filter bean and sends that bean to queryCustomerList. Its
 * callback then replaces or appends adapter rows, and finishRefresh stops the matching refresh or
 * load-more indicator. Loads start in onStart, on pull-down, on load-more, and whenever a
 * CustomerEventBean posted on the event bus replaces the filter.
 */
package dallavel.lizhen.com.dallavel.ui.paper.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.CustomerListAdapter;
import dallavel.lizhen.com.dallavel.bean.CustomerBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CustomerEventBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CreateCustomerActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CustomerDetailActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CustomerListAdapter mAdapter;

    /**
     * Page number of the last request sent. A refresh resets it to 1 and each load-more increments
     * it before the request, and a load-more that errors steps it back.
     */
    private int page=1;

    private CustomerEventBean bean;

    @Override
    protected void initView() {

        String date=DateUtil.getCurrentDate();
        // Default filter: four blank strings, then the current date as the last two arguments, so
        // the first load covers today only.
        bean=new CustomerEventBean("","","","",date,date);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new CustomerListAdapter();
        // The empty layout appears inside the refresh layout whenever the adapter holds no rows,
        // which the clear-on-empty branch below relies on.
        mAdapter.setEmptyView(R.layout.layout_empty,mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Pull-down reloads page 1 and load-more asks for the next page; neither changes the
        // filter, so isScreen is false.
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
            getCustomerList(true,false)
        );
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                getCustomerList(false,false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 each time the fragment starts, so returning from the create or
        // detail screen refetches the list.
        getCustomerList(true,false);
    }

    /**
     * isRefresh chooses page 1 with a replace, otherwise the next page with an append; isScreen
     * marks a filter change so that an empty result also clears the list. Example: with pages 1
     * and 2 shown, page is 2, so load-more sends 3; if that errors, page drops back to 2 and the
     * next scroll asks for 3 again.
     */
    private void getCustomerList(final boolean isRefresh, final boolean isScreen){
        // No query runs until initView or an event has supplied a filter.
        if(bean==null) return;
        if(isRefresh){
            page=1;
        }else {
            page++;
        }
        // Page and user id are written onto the filter bean itself, which is sent whole as the
        // request, so a bean adopted from an event is changed in place.
        bean.page=page;
        bean.userId=Utils.getUserId();
        addSubscription(RetrofitUtil.getInstance().queryCustomerList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<CustomerBean>>() {
            @Override
            public void onNext(ResultBean<CustomerBean> result) {
                if(result.isOk()){
                    if(!result.isEmpty()){
                        if(isRefresh){
                            mAdapter.setNewData(result.body);
                        }else {
                            mAdapter.addData(result.body);
                        }
                    }else {
                        // An empty load-more page keeps the rows already shown; only a refresh or
                        // a filter change empties the list, so stale rows don't stay under a new
                        // filter.
                        if(isRefresh || isScreen){
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs for not-ok results too, reporting failure, so the indicator stops in every
                // onNext.
                finishRefresh(isRefresh,result.isOk());
            }

            @Override
            public void onError(Throwable e) {
                // The page > 1 guard keeps page at least 1, and a failed refresh leaves it at 1.
                if(!isRefresh && page>1){
                    page--;
                }
                finishRefresh(isRefresh,false);
            }
        },getContext()),bean));
    }

    private void finishRefresh(boolean isRefresh,boolean isSuccess){
        // A response can arrive after unbind has set mRefreshLayout to null.
        if(mRefreshLayout==null) return;
        if(isRefresh){
            mRefreshLayout.finishRefresh(isSuccess);
        }else {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        start(CreateCustomerActivity.class);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem may return null for a position outside the data, hence the check.
        CustomerBean item=mAdapter.getItem(position);
        if(item!=null){
            start(getContext(),item.id);
        }
    }


    private void start(Context context, int id) {
        Intent i=new Intent(context, CustomerDetailActivity.class);
        // The customer id goes as an int extra under the key param1.
        i.putExtra("param1",id);
        context.startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerEvent(CustomerEventBean bean){
        if(bean!=null){
            this.bean=bean;
            getCustomerList(true,true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_customer_list;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
