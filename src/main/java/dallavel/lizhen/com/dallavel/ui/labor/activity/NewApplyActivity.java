/*
 * Lists the labour contract kinds fetched for the logged-in user and opens the contract form for
 * the one tapped. initViews builds the list, its empty view and pull-to-refresh. handleLogic then
 * does the first load, and each pull calls the same getApplyList. Every response replaces the
 * whole list in mAdapter, and a tap reads its item from that same adapter.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ApplyLaborBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 新建申请 (labour): the kinds of labour contract the user may apply for (offer/getApprList); a
 * tap opens NewLaborContractActivity with the kind's id in "param1", which it sends as the
 * contract base id.
 */
public class NewApplyActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ApplyLaborAdapter mAdapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_new_apply;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "新建申请");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApplyLaborAdapter();
        // The adapter shows this layout instead of rows while the list is empty, for instance
        // before the first response comes back.
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The list comes in one piece, so there is nothing to load after it.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getApplyList());
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        getApplyList();
    }

    private void getApplyList() {
        // The user id is sent as a string. The ProgressSubscriber is built with this activity as
        // its context.
        addSubscription(RetrofitUtil.getInstance().getApprList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<ApplyLaborBean>>() {
            @Override
            public void onNext(ResultBean<ApplyLaborBean> bean) {
                if (bean.isOk()) {
                    // setNewData replaces the rows instead of appending to them, so a refresh
                    // never duplicates rows.
                    mAdapter.setNewData(bean.body);
                } else {
                    ToastUtil.show(bean.msg);
                }
                // The refresh indicator stops in both branches, and passing isOk() tells the
                // layout whether the refresh succeeded.
                finishRefresh(bean.isOk());
            }

            @Override
            public void onError(Throwable e) {
                // On a network error the current rows stay as they were; only the refresh is
                // ended, and it is marked as failed.
                finishRefresh(false);
            }
        }, this), getLoginUserId() + ""));
    }

    private void finishRefresh(boolean success) {
        mRefreshLayout.finishRefresh(success);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the same adapter that holds the latest list, so it maps straight
        // to its item.
        ApplyLaborBean item = mAdapter.getItem(position);
        Intent intent = new Intent(this, NewLaborContractActivity.class);
        intent.putExtra("param1", item.id);
        startActivity(intent);
    }

    /** One row per contract kind, showing its name. */
    private static class ApplyLaborAdapter extends BaseQuickAdapter<ApplyLaborBean, BaseViewHolder> {

        ApplyLaborAdapter() {
            super(R.layout.layout_common_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyLaborBean item) {
            helper.setText(R.id.tv_name, item.approveName);
        }
    }
}
