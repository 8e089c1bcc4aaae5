/*
 * Shows the logged-in user's banks, fetched from the server, and returns the tapped bank's name to
 * the caller as the "param1" extra with RESULT_OK. initViews sets up the RecyclerView, adapter,
 * empty view and click listener before handleLogic sends the request, so the adapter already
 * exists when the response arrives. The request runs through a ProgressSubscriber registered with
 * addSubscription, and a usable response replaces the adapter's data.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.BankListAdapter;
import dallavel.lizhen.com.dallavel.bean.BankBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class BankListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initViews; both the response callback and onItemClick read it, so it must be set
     * before the request is sent.
     */
    private BankListAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int layoutRes() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankListAdapter();
        // The adapter shows this view while it holds no items, which covers the time before the
        // response arrives and a response with nothing to show.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

        getBankList();
    }

    private void getBankList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", Utils.getLoginUserId());
        addSubscription(RetrofitUtil.getInstance().getBankList(new ProgressSubscriber<>(new SubscriberOnNextListener<BankBean>() {
            @Override
            public void onNext(BankBean bankBean) {
                // Only a response that is OK and has content replaces the list. Otherwise the list
                // keeps what it held, which is the empty view on first load, and a toast says
                // there is no bank information.
                if (bankBean.isOk() && !bankBean.isEmpty()) {

                    adapter.setNewData(bankBean.getBody());
                } else {
                    ToastUtil.show("无银行信息!");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), map));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the activity's own adapter field rather than the parameter. The null check
        // means a tap on a position with no item does nothing and the screen stays open.
        BankBean.BodyBean bodyBean = this.adapter.getItem(position);
        if (bodyBean != null) {
            Intent data = new Intent();
            data.putExtra("param1", bodyBean.getName());
            // The launching activity receives the bank name in its onActivityResult.
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
