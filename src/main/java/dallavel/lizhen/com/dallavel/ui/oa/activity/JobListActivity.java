/*
 * Picks a job for the OA form from a server list that is paged and can be searched by name. A
 * refresh resets the page to 1 and replaces the rows, while load-more raises the page and appends
 * rows. If a load-more fails or comes back empty, the page is stepped back so the same page is
 * asked for again. The search box stores a name filter that every later request carries. Tapping a
 * row ends the screen.
 */
package dallavel.lizhen.com.dallavel.ui.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.JobListAdapter;
import dallavel.lizhen.com.dallavel.bean.JobBean;
import dallavel.lizhen.com.dallavel.bean.JobWrapperBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择岗位: the jobs of the department given in "param1" (empty for all departments), paged and
 * searchable by name (depabase/getposiList). The tapped JobBean is posted on the EventBus, where
 * the OA apply form (CommitModeAdapter.onJobChoose) takes it, and the screen closes.
 */
public class JobListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private JobListAdapter adapter;
    /**
     * One-based page number of the last request. It is changed before each call and undone when a
     * load-more brings nothing.
     */
    private int page = 1;
    /** The name filter of the last search; null lists every job. */
    private String name = null;
    /** The department whose jobs are listed; empty or null means no department filter. */
    private String departId = null;

    @Override
    protected int layoutRes() {
        return R.layout.activity_job_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Null when the intent carries no "param1" extra, which lists jobs without a department
        // filter.
        departId = intent.getStringExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "选择岗位");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobListAdapter();
        adapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Pull-down restarts at page 1, and pull-up asks for the following page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> queryJobList(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> queryJobList(false));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The filter stays for later refreshes and pages, until the next search.
                    String text = ViewUtil.getText(etSearch, "");
                    // An empty box turns into null, so the search lists every job again.
                    name = TextUtils.isEmpty(text) ? null : text;
                    Utils.hideInputMethod(etSearch);
                    queryJobList(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        queryJobList(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the field adapter, not the adapter parameter, though both are the
        // same list adapter.
        JobBean bean = this.adapter.getItem(position);
        // The form receives the job as an event rather than an activity result.
        EventBus.getDefault().post(bean);
        finish();
    }

    /**
     * refresh picks between replacing and appending. For example, with page at 3, a load-more asks
     * for page 4, and if that fails or is empty, page goes back to 3.
     */
    private void queryJobList(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page += 1;
        }
        // NetWorkManager hands its second argument on as the "id" field (the department) and the
        // third as "name".
        addSubscription(NetWorkManager.getInstance().getJobList(new OnnextSubscriber<>(
                new SubscriberOnNextListener<JobWrapperBean>() {
                    @Override
                    public void onNext(JobWrapperBean bean) {
                        XLog.i("code:" + bean.code + "  msg:" + bean.message);
                        if (bean.isSuccess()) {
                            if (!bean.isEmpty()) {
                                if (refresh) {
                                    // A refresh replaces all rows, so results from an earlier
                                    // filter disappear.
                                    adapter.setNewData(bean.body.list);
                                } else {
                                    // A later page is appended below the rows already shown.
                                    adapter.addData(bean.body.list);
                                }
                            } else if (refresh) {
                                // An empty first page clears the old rows so that the empty view
                                // shows.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                // Nothing more: the next load asks for this page again.
                                page -= 1;
                            }
                        } else {
                            if (!refresh) {
                                page -= 1;
                            }
                            ToastUtil.show(bean.message);
                        }
                        // The refresh or load-more indicator always stops, reporting success even
                        // when the page held no rows.
                        finishLoading(refresh, bean.isSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!refresh) {
                            page -= 1;
                        }
                        // A network error ends the indicator as failed, and the error message is
                        // shown as a toast.
                        finishLoading(refresh, false);
                        ToastUtil.show(e.getMessage());
                    }
                }), departId, name, page));
    }

    /**
     * Stops whichever indicator started the request, with success deciding how the layout reports
     * the end.
     */
    private void finishLoading(boolean refresh, boolean success) {
        if (refresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }
}
