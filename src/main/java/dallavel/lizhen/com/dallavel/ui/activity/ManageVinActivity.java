/*
 * Keeps a paged VIN list in step with the server. Pull-to-refresh, load-more and every onStart
 * call getVinList. getVinList moves the shared page counter before the request, and finishRefresh
 * rolls it back when a load-more fails. Replies either replace the adapter's rows (refresh) or
 * append to them (load-more). Both the reply and the error path end in finishRefresh, so the
 * spinner always stops.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.VinListAdapter;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.VinInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 品牌管理: the paged list of vehicle VIN records (brand, series, model, VIN prefix,
 * displacement). A row's edit button opens EditVinActivity with the record in "param1"; the add
 * button opens it empty for a new record. The list reloads whenever the screen shows again, so
 * what was saved there appears at once.
 */
public class ManageVinActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initViews; its empty-state layout is inflated against the refresh layout and
     * shows when there are no rows.
     */
    private VinListAdapter mAdapter;
    /** Pages are 1-based; a refresh goes back to 1 and each load-more moves on by one. */
    private int page = 1;

    @Override
    protected int layoutRes() {
        return R.layout.activity_manage_vin;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(mTvTitle, "品牌管理");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VinListAdapter();
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        // Refresh passes true and load-more passes false, and that flag decides how the page moves
        // and how the reply is applied.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getVinList(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getVinList(false));
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is also the first load, since handleLogic does nothing. Each time the screen starts
        // it goes back to page 1, so rows loaded beyond page 1 are replaced by page 1 alone.
        getVinList(true);
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        startActivity(new Intent(this, EditVinActivity.class));
    }

    private void getVinList(boolean isRefresh) {
        // The page moves before the request: a refresh from any page asks for 1, and a load-more
        // after page 2 asks for 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        addSubscription(NetWorkManager.getInstance().queryVinList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<VinInfoBean>>() {
            @Override
            public void onNext(ResultBean<VinInfoBean> bean) {
                if (bean.isOk()) {
                    if (!bean.isEmpty()) {
                        if (isRefresh) {
                            // setNewData replaces the rows, while addData appends the next page
                            // below the current ones.
                            mAdapter.setNewData(bean.body);
                        } else {
                            mAdapter.addData(bean.body);
                        }
                    } else if (isRefresh) {
                        // An empty first page clears the list; an empty later page keeps it.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a reply the server refused, its message is shown and the current rows
                    // stay as they were.
                    ToastUtil.show(bean.msg);
                }
                // Called for every reply, so the spinner stops even when the server refuses.
                finishRefresh(isRefresh, bean.isOk());
            }

            @Override
            public void onError(Throwable e) {
                // A network failure stops the spinner as failed and leaves the rows untouched.
                finishRefresh(isRefresh, false);
            }
        }, this), page));
    }

    /**
     * Stops whichever spinner the call started, passing success so the layout can show a failed
     * state.
     */
    private void finishRefresh(boolean isRefresh, boolean success) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
            if (!success) {
                // A failed load-more undoes the step forward, e.g. page 3 goes back to 2, so the
                // next load-more asks for 3 again.
                page--;
            }
        }
    }

    /** Only the row's edit button opens the editor, with the record to change. */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VinInfoBean item = mAdapter.getItem(position);
        if (view.getId() == R.id.btn_edit) {
            Intent intent = new Intent(this, EditVinActivity.class);
            intent.putExtra("param1", item);
            startActivity(intent);
        }
    }
}
