/*
 * Shows the invoice section of an invoice as a key-value list plus its invoice remark. The invoice
 * id comes from the arguments in getBundle, initView attaches an empty adapter, and onStart
 * requests the invoice detail. A successful response with a body goes to setInvoiceData, which
 * pairs the invoice_info_title array with the bean's invoice info through initRvData. It reads the
 * same detail request as InvoiceBasicFragment but shows invoiceRemark and a single list.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ValuePairAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceDetailBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import rx.Observable;

public class InvoiceInfoFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    private ValuePairAdapter adapter;
    /**
     * Set from the "param1" argument, the same key newInstance writes.
     */
    private String invoiceId;

    public static InvoiceInfoFragment newInstance(String invoiceId) {

        Bundle args = new Bundle();
        args.putString("param1", invoiceId);
        InvoiceInfoFragment fragment = new InvoiceInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            invoiceId = arguments.getString("param1");
        }
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setNestedScrollingEnabled(false);
        adapter = new ValuePairAdapter(R.layout.item_basic);
        rv.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start, so returning to the fragment repeats the request and refills
        // the list.
        getInvoiceDetail();
    }

    /**
     * Pairs titles and values by index, so keys {"A","B"} and values {"x","y"} give (A,x),(B,y).
     * Iteration follows keys.length, so values needs at least as many entries.
     */
    private void initRvData(ValuePairAdapter mAdapter, String[] keys, String[] values) {
        addSubscription(Observable.fromCallable(() -> {
            List<KeyValuePair> list = new ArrayList<>(keys.length);
            for (int i = 0; i < keys.length; i++) {
                list.add(new KeyValuePair(keys[i], values[i]));
            }
            return list;
        }).compose(RetrofitUtil.applySchedulers())
                .subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {
                    @Override
                    public void onNext(List<KeyValuePair> keyValuePairs) {
                        mAdapter.setNewData(keyValuePairs);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })));

    }

    private void getInvoiceDetail() {
        addSubscription(RetrofitUtil.getInstance()
                .queryInvoiceDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<InvoiceDetailBean>>() {
                    @Override
                    public void onNext(CommonBean<InvoiceDetailBean> commonBean) {
                        // Only a successful response with a non-null body updates the view.
                        if (commonBean.isSuccess())
                            if (commonBean.body != null) {
                                InvoiceInfoFragment.this.setInvoiceData(commonBean.body);
                            }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), invoiceId));
    }

    private void setInvoiceData(InvoiceDetailBean invoiceDetailBean) {
        // This view shows invoiceRemark, not the remark field used by the basic view.
        tvRemark.setText(invoiceDetailBean.invoiceRemark);
        String[] infoKeys = getResources().getStringArray(R.array.invoice_info_title);
        initRvData(adapter, infoKeys, invoiceDetailBean.getInvoiceInfo());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_invoice_info;
    }
}
