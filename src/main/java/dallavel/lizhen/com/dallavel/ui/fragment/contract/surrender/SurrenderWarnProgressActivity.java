/*
 * Shows the progress records of one surrender-dissuasion case as a list. The case id comes from
 * the "param1" string extra. initViews sets up the list with an empty-state view, and onStart
 * fetches the records each time the screen becomes visible. An ok, non-empty response replaces the
 * adapter's data; any other response shows the server's message.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SurrenderProgressAdapter;
import dallavel.lizhen.com.dallavel.bean.ProcessBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

/**
 * 退保劝阻进度
 */
public class SurrenderWarnProgressActivity extends BaseActivity {

    TextView tvTitle;
    RecyclerView rv;

    private String id;
    private SurrenderProgressAdapter mAdapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_surrender_warn_progress;
    }

    @Override
    protected void getIntentData(Intent data) {
        // May be null if the extra is absent; it is passed as-is to the request.
        id = data.getStringExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("退保劝阻进度");
        // Inflated with no parent and handed to the adapter as its empty view.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SurrenderProgressAdapter();
        mAdapter.setEmptyView(emptyView);
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        // Fetching in onStart rather than handleLogic reloads the list every time the user returns
        // to this screen.
        super.onStart();
        getProcessList();
    }

    private void getProcessList() {
        addSubscription(RetrofitUtil.getInstance().getProcessList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<ProcessBean>>() {

            @Override
            public void onNext(ResultBean<ProcessBean> typeResp) {
                // A failed or empty response leaves the rows already shown in place and only shows
                // the server's msg.
                if (typeResp.isOk() && !typeResp.isEmpty()) {
                    mAdapter.setNewData(typeResp.body);
                } else {
                    ToastUtil.show(typeResp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, this), id));
    }
}
