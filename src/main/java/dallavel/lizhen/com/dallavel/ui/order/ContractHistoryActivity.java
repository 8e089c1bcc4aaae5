/*
 * Shows a list of past contracts for one id. getIntentData reads the id from the "param1" extra,
 * and initViews sets up the list with its adapter. handleLogic then queries the contract history
 * for that id and passes the returned body to the adapter. If the call reports failure or an empty
 * result, it shows a toast instead. handleLogic relies on both mAdapter and id already being set
 * by the other two hooks.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContractNumberAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractHistoryBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

public class ContractHistoryActivity extends BaseActivity {
    @Override
    protected void getIntentData(Intent intent) {
        // The id defaults to 0 when the extra is absent, and 0 is then sent as the query id.
        id = intent.getIntExtra("param1", 0);
        
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        addSubscription(RetrofitUtil.getInstance().queryContractHistory(new ProgressSubscriber<>(new SubscriberOnNextListener<ContractHistoryBean>() {
            @Override
            public void onNext(ContractHistoryBean commonBean) {
                // A successful but empty response is handled the same as a failed one: the list is
                // left unchanged and the no-records toast is shown.
                if (commonBean.isSuccess() && !commonBean.isEmpty()) {
                    mAdapter.setNewData(commonBean.body);
                } else {
                    ToastUtil.show("无历史合同记录");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), id));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractNumberAdapter();
        rv.setAdapter(mAdapter);
    }


    /**
     * Package-visible so the binding class can assign it.
     */
    RecyclerView rv;
    private int id;
    private ContractNumberAdapter mAdapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_contract_history;
    }
}
