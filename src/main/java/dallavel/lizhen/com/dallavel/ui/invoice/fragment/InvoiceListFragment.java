/*
 * Shows one status tab of invoices as a paged, pull-to-refresh list and opens the create or detail
 * screen from it. The status comes from the fragment arguments and the list filter lives in bean;
 * both go with page to queryInvoiceList, and each response either replaces or extends the adapter
 * data. A refresh runs on every onStart and whenever an InvoiceEventBean arrives for this tab,
 * while pulling down or up drives refresh and load-more. initView must run before any load, since
 * it creates the adapter and the default filter that getInvoiceList needs.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.InvoiceListAdapter;
import dallavel.lizhen.com.dallavel.bean.InvoiceBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.InvoiceEventBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.CreateInvoiceActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.InvoiceDetailActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView rv;
    SmartRefreshLayout mRefreshLayout;

    private InvoiceListAdapter mAdapter;

    /**
     * Status of the invoices this tab lists; read from the "param1" argument and also compared
     * with event positions.
     */
    private int status;
    /**
     * One-based page number last requested; reset to 1 on every refresh.
     */
    private int page = 1;
    /**
     * Filter sent with every query; a matching event replaces it whole.
     */
    private InvoiceEventBean bean;

    /**
     * Stores status under "param1", which getBundle reads back; with no arguments status stays 0.
     */
    public static InvoiceListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("param1", status);
        InvoiceListFragment fragment = new InvoiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("param1");
        }
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InvoiceListAdapter();
        // The empty view appears whenever the adapter data is empty, including after the list is
        // cleared on an empty result.
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        String currentDate = DateUtil.getCurrentDate();
        // Default filter: five empty fields and today's date in the last two, used until an event
        // replaces it.
        bean = new InvoiceEventBean("", "", "", "", "", currentDate, currentDate);
        // Pull-down reloads page 1; pull-up asks for the next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getInvoiceList(true, false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getInvoiceList(false, false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading here means that coming back from the create or detail screen shows fresh data.
        getInvoiceList(true, false);
    }

    private void getInvoiceList(boolean isRefresh, boolean isScreen) {
        // Skips loading until initView has created the filter.
        if (bean == null) {
            return;
        }
        if (isRefresh) {
            page = 1;
        } else {
            // The page is advanced before the response arrives and is rolled back on error, so
            // a failed load-more retries that page on the next attempt.
            page += 1;
        }
        addSubscription(RetrofitUtil.getInstance().queryInvoiceList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<InvoiceBean>>() {
            @Override
            public void onNext(ResultBean<InvoiceBean> bean) {
                if (bean.isOk()) {
                    // On success with rows, a refresh replaces the list and a load-more appends.
                    // An empty result clears the list only for a refresh or a filter change, so an
                    // empty page past the end leaves earlier rows in place.
                    if (!bean.isEmpty()) {
                        if (isRefresh) {
                            mAdapter.setNewData(bean.body);
                        } else {
                            mAdapter.addData(bean.body);
                        }
                    } else if (isRefresh || isScreen) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // A failed load-more undoes the advance, e.g. page 2 becomes 3 before the call and
                // goes back to 2 here.
                if (!bean.isOk() && !isRefresh && page > 1) {
                    page -= 1;
                }
                finishRefresh(isRefresh, bean.isOk());
            }

            @Override
            public void onError(Throwable e) {
                if (!isRefresh && page > 1) {
                    page -= 1;
                }
                finishRefresh(isRefresh, false);
            }
        }, this), getUserId(), status, bean, page));
    }

    private void finishRefresh(boolean isRefresh, boolean success) {
        // The field is null once the binding's unbind has run, so a late response ends without
        // touching the layout.
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    public void onViewClicked() {
        startInvoice("", CreateInvoiceActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_invoice_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem gives null for a position outside the data, so such a click does nothing.
        InvoiceBean invoiceBean = mAdapter.getItem(position);
        if (invoiceBean == null) {
            return;
        }
        // Both buttons pass the invoice id; other child views are ignored.
        switch (view.getId()) {
            case R.id.tv_edit:
                startInvoice(invoiceBean.id, CreateInvoiceActivity.class);
                break;
            case R.id.tv_detail:
                startInvoice(invoiceBean.id, InvoiceDetailActivity.class);
                break;
        }
    }

    /**
     * The id travels under the "param1" extra; onViewClicked passes an empty id.
     */
    private void startInvoice(String invoiceId, Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra("param1", invoiceId);
        startActivity(intent);
    }

    /**
     * Only the tab whose status equals the event position plus one reacts, e.g. position 0 reaches
     * status 1; it adopts the event as its filter and reloads from page 1 with isScreen set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceEventBean bean) {
        if (status == bean.position + 1) {
            this.bean = bean;
            getInvoiceList(true, true);
        }
    }
}
