/*
 * Shows an invoice's basic contract data, its type-specific invoice data, a remark and any images.
 * Each time the fragment starts, it requests the invoice detail for the id read in getBundle. A
 * successful response goes to setInvoiceData, which pairs title arrays from resources with value
 * arrays from the bean and feeds them through initRvData into two key-value lists. The title array
 * used for the invoice list depends on the invoice type code, and the image list is configured
 * only when the bean reports images.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ImageListAdapter;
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

public class InvoiceBasicFragment extends BaseFragment {
    /**
     * Read from the "param1" argument; passed as-is to the detail request, null included.
     */
    private String invoiceId;
    private ValuePairAdapter invoiceAdapter;
    private ValuePairAdapter basicAdapter;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_basic)
    RecyclerView rvBasic;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_image)
    LinearLayout llImage;

    public static InvoiceBasicFragment newInstance(String invoiceId) {

        Bundle args = new Bundle();
        args.putString("param1", invoiceId);
        InvoiceBasicFragment fragment = new InvoiceBasicFragment();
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
        rvBasic.setNestedScrollingEnabled(false);
        rvBasic.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both lists use the same row layout; their adapters start empty and receive data only
        // through initRvData.
        basicAdapter = new ValuePairAdapter(R.layout.item_basic);
        rvBasic.setAdapter(basicAdapter);
        rvInvoice.setNestedScrollingEnabled(false);
        rvInvoice.setLayoutManager(new LinearLayoutManager(getContext()));
        invoiceAdapter = new ValuePairAdapter(R.layout.item_basic);
        rvInvoice.setAdapter(invoiceAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching in onStart rather than initView means the detail is requested again each time
        // the fragment returns to the started state, and each response is handed to the adapters
        // again.
        getInvoiceDetail();
    }

    /**
     * Builds one KeyValuePair per title, pairing keys[i] with values[i] by index, so keys
     * {"A","B"} and values {"x","y"} give (A,x),(B,y). The loop is bounded by keys, so values must
     * have at least as many entries.
     */
    private void initRvData(ValuePairAdapter mAdapter, String[] keys, String[] values) {
        // The list is built inside fromCallable, routed through applySchedulers and registered
        // with addSubscription like the network call.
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
                        // The finished list goes to whichever adapter the caller passed in, so one
                        // method serves both lists.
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
                        // Both success and a non-null body are required before setInvoiceData
                        // runs; otherwise the lists, remark and images stay as they were.
                        if (commonBean.isSuccess())
                            if (commonBean.body != null) {
                                InvoiceBasicFragment.this.setInvoiceData(commonBean.body);
                            }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), invoiceId));
    }

    private void setInvoiceData(InvoiceDetailBean invoiceDetailBean) {
        // Each title array must line up by position with the value array it is paired with below.
        String[] basicKeys = getResources().getStringArray(R.array.invoice_basic_title);
        String[] taxpayerKeys = getResources().getStringArray(R.array.invoice_taxpayer_title);
        String[] commonKeys = getResources().getStringArray(R.array.invoice_common_title);
        String[] electronKeys = getResources().getStringArray(R.array.invoice_electron_title);
        // The basic list is filled for every invoice type, from the contract info.
        initRvData(basicAdapter, basicKeys, invoiceDetailBean.getContractInfo());
        // Type "1" and type "3" both use getCommonInfo, but with different title arrays. Any other
        // code, or a null code, leaves the invoice list untouched.
        switch (invoiceDetailBean.invoiceTypeCode == null ? "" : invoiceDetailBean.invoiceTypeCode) {
            // A null code is turned into "" before the switch because switching on a null String
            // throws NullPointerException; "" then falls through to default.
            case "1":
                initRvData(invoiceAdapter, commonKeys, invoiceDetailBean.getCommonInfo());
                break;
            case "2":
                initRvData(invoiceAdapter, taxpayerKeys, invoiceDetailBean.getTaxpayerInfo());
                break;
            case "3":
                initRvData(invoiceAdapter, electronKeys, invoiceDetailBean.getCommonInfo());
                break;
            default:
                break;
        }
        // The remark is set directly, so a null remark shows an empty text view.
        tvRemark.setText(invoiceDetailBean.remark);

        setImageData(invoiceDetailBean);
    }

    private void setImageData(InvoiceDetailBean invoiceDetailBean) {
        // When the bean reports no images, rvImage is left exactly as it was.
        if (!invoiceDetailBean.isImageEmpty()){
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            // Horizontal orientation lays the images out in a single row.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvImage.setLayoutManager(manager);
            // A new adapter is created on each call, so a repeated fetch with images replaces the
            // previous image adapter rather than updating it.
            ImageListAdapter adapter = new ImageListAdapter();
            rvImage.setAdapter(adapter);
            adapter.setNewData(invoiceDetailBean.imageList);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_invoice_basic2;
    }
}
