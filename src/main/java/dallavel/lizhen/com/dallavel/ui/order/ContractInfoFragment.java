/*
 * Shows contract details for a phone number as titled groups of label/value pairs. getBundle reads
 * the phone from the fragment arguments, and initView configures the list and then starts the
 * request. initRvData turns the response's data list into two groups per contract, product first
 * and then dealer, and these replace the adapter's items. Labels come from string-array resources
 * and values from each contract's arrays, paired by position.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.PersonInfoAdapter;
import dallavel.lizhen.com.dallavel.adapter.PersonInfoBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.bean.SettleContractInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

public class ContractInfoFragment extends BaseFragment {

    @Override
    protected void getBundle() {
        // The arguments must be set; if the "phone" key is missing, getString returns null and
        // null is sent as the phone.
        phone = getArguments().getString("phone");
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonInfoAdapter(getActivity());
        View emptyView = View.inflate(getContext(), R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // Keeps up to 200 off-screen item views cached so scrolling back does not rebind them.
        rv.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(pool);
        // The request starts only after the adapter exists, because the response callback writes
        // to it.
        initContractInfo();
    }

    private void initContractInfo() {

        addSubscription(RetrofitUtil.getInstance().getContractInfo(new ProgressSubscriber<CommonBean<List<SettleContractInfoBean>>>(new SubscriberOnNextListener<CommonBean<List<SettleContractInfoBean>>>() {
            @Override
            public void onNext(CommonBean<List<SettleContractInfoBean>> listCommonBean) {
                // Any other outcome, including code "200" with null data, shows the server's msg
                // instead of updating the list.
                if (listCommonBean.code.equals("200") && listCommonBean.data != null) {
                    initRvData(listCommonBean.data);
                } else {
                    ToastUtil.show(listCommonBean.msg);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), phone));
    }

    RecyclerView rv;


    private void initRvData(List<SettleContractInfoBean> data) {
        // title and mData are cleared on each call, so a second call replaces the groups already
        // shown.
        title.clear();
        mData.clear();
        // Two titles are added per contract, numbered from 1. For example, two contracts give
        // product 1, dealer 1, product 2, dealer 2.
        for (int i = 0; i < data.size(); i++) {
            title.add("延保产品信息" + (i + 1));
            title.add("经销商信息" + (i + 1));
        }
        for (int i = 0; i < title.size(); i++) {
            PersonInfoBean bean = new PersonInfoBean();
            bean.setTitle(title.get(i));
            List<KeyValuePair> l = new ArrayList<>();
            // The group type is chosen by matching the title text, not by the index.
            if (title.get(i).contains("延保产品信息")) {
                labels = getResources().getStringArray(R.array.settle_extend_pro_info);
                // Product groups sit at even i, so the contract is i/2: i=0 gives 0, i=2 gives 1,
                // i=4 gives 2. The i<2 branch yields the same result.
                if (i < 2) {
                    proValues = data.get(i).getProductInfo();
                } else {
                    proValues = data.get(i / 2).getProductInfo();
                }
                // Iterates over the labels, so each contract's product array needs at least as
                // many entries as the resource array has labels.
                for (int j = 0; j < labels.length; j++) {
                    l.add(new KeyValuePair(labels[j], proValues[j]));
                }

            } else {
                labels = getResources().getStringArray(R.array.settle_dealer_info);
                if (i < 2) {
                    // Dealer groups sit at odd i, so the contract is (i-1)/2: i=1 gives 0, i=3
                    // gives 1, i=5 gives 2.
                    dealerValues = data.get(i - 1).getDealerInfo();
                } else {
                    dealerValues = data.get((i - 1) / 2).getDealerInfo();
                }
                for (int j = 0; j < labels.length; j++) {
                    l.add(new KeyValuePair(labels[j], dealerValues[j]));
                }
            }
            bean.setList(l);
            LogUtils.e(bean);
            mData.add(bean);
        }
        // The same mData list instance is passed on every call, after being cleared and refilled
        // above.
        adapter.setNewData(mData);
    }

    private List<PersonInfoBean> mData = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private PersonInfoAdapter adapter;
    private String[] labels;
    private String[] dealerValues;
    private String[] proValues;
    private String phone = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_person_info;
    }
}
