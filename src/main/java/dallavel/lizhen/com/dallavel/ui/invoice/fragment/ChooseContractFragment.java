/*
 * Lets the user pick a contract, shows its details as label/value rows, and exposes the chosen
 * contract and organization ids through getters. A tap on tv_contract opens ContractListActivity.
 * Its result, or an InvoiceDetailBean received over EventBus, sets both ids, the contract number
 * text and the rows. Both paths end in initRvData, which pairs each contract_info_title label with
 * a value and hands the list to the adapter.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ValuePairAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractInfoBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceDetailBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.ContractListActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ChooseContractFragment extends BaseFragment {
    private static final int REQUEST_CONTRACT_CODE = 100;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ValuePairAdapter mAdapter;

    /**
     * Both ids stay empty strings until a contract or invoice detail has been applied.
     */
    public String getOrganizationId() {
        return organizationId;
    }

    public String getContractId() {
        return contractId;
    }

    private String contractId="";
    private String organizationId="";

    @Override
    protected void initView() {
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ValuePairAdapter(R.layout.item_basic);
        rv.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_choose_contract;
    }


    @OnClick(R.id.tv_contract)
    public void onViewClicked() {
        startActivityForResult(new Intent(getContext(), ContractListActivity.class), REQUEST_CONTRACT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTRACT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the contract from the "param1" extra; a result other than RESULT_OK leaves
                // the ids and rows as they were.
                ContractInfoBean contractInfoBean = data.getParcelableExtra("param1");
                setContractData(contractInfoBean);
            }
        }
    }

    private void setContractData(ContractInfoBean info) {
        contractId=""+info.id;
        organizationId=""+info.organizationId;
        tvContract.setText(info.number);
        String[] titles = getResources().getStringArray(R.array.contract_info_title);
        initRvData(mAdapter,titles,info.getContractInfo());


    }

    /**
     * Builds one pair per title, so contractInfo needs at least titles.length entries or the loop
     * throws ArrayIndexOutOfBoundsException. The work runs as a callable scheduled through
     * RetrofitUtil.applySchedulers, and onNext replaces the adapter's data. An error is ignored,
     * so the old rows stay.
     */
    private void initRvData(ValuePairAdapter mAdapter,String[] titles, String[] contractInfo) {
        addSubscription(Observable.fromCallable(() -> {
            List<KeyValuePair> pairs = new ArrayList<>(titles.length);
            for (int i = 0; i < titles.length; i++) {
                KeyValuePair pair = new KeyValuePair(titles[i], contractInfo[i]);
                pairs.add(pair);
            }
            return pairs;
        }).compose(RetrofitUtil.applySchedulers())
                .subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<KeyValuePair> keyValuePairs) {
                        mAdapter.setNewData(keyValuePairs);
                    }
                })));
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view updates in setInvoiceData need no
     * thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceDetailEvent(InvoiceDetailBean info){
        setInvoiceData(info);
    }

    private void setInvoiceData(InvoiceDetailBean invoiceDetailBean) {
        contractId=""+invoiceDetailBean.contractId;
        organizationId=""+invoiceDetailBean.organizationId;
        tvContract.setText(invoiceDetailBean.number);
        // With n titles the copy takes elements 1 through n, so five titles take indices 1 to 5;
        // if the detail has fewer values, copyOfRange pads the tail with null.
        String[] titles = getResources().getStringArray(R.array.contract_info_title);
        // the detail's values start with the number, which contract_info_title has no label for
        initRvData(mAdapter,titles,Arrays.copyOfRange(invoiceDetailBean.getContractInfo(),1,titles.length+1));
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
