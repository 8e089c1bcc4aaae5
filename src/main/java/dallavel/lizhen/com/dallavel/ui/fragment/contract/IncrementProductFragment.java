/*
 * Lists add-on products for a contract, lets the user tick them and totals their prices. Contract
 * details arrive as EventBus events and are copied into reqBean. A brand-series or main-product
 * event then fetches the product list, which replaces the contents of mDataList (shown by the
 * adapter) and empties the selection list. Taps toggle an item in and out of the selection and
 * refresh the total. getProdId exposes the selected ids, and the commit button calls
 * applyNewContract(0) on the hosting NewContractActivity.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.IncreaseProductAdapter;
import dallavel.lizhen.com.dallavel.bean.CombProdReqBean;
import dallavel.lizhen.com.dallavel.bean.IncreaseProductBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.BrandSeriesEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.CarPriceEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SaleTypeEvent;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.BrandEvent;
import dallavel.lizhen.com.dallavel.notify.DealerEvent;
import dallavel.lizhen.com.dallavel.notify.SeriesEvent;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncrementProductFragment extends BaseFragment {

    RecyclerView rv;
    TextView tvAmount;
    RelativeLayout rlAmount;
    Button btnCommit;
    private IncreaseProductAdapter mAdapter;
    /**
     * mDataList holds every product shown. list holds the ticked subset in the order the items
     * were ticked, and both the total and getProdId read from list.
     */
    private List<IncreaseProductBean> mDataList;
    private CombProdReqBean reqBean;
    private List<IncreaseProductBean> list;

    @Override
    protected void initView() {
        reqBean = new CombProdReqBean();
        mDataList = new ArrayList<>();
        list = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new IncreaseProductAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setNewData(mDataList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            IncreaseProductBean increaseProductBean = mDataList.get(position);

            // The checked flag and membership in list change together: an item is removed when
            // unticked and appended when ticked. After that, notifyDataSetChanged redraws the
            // checked state and calculateAmount updates the total.
            if (increaseProductBean.isChecked()) {
                //选中，需要删除
                list.remove(increaseProductBean);
                increaseProductBean.setChecked(!increaseProductBean.isChecked());
            } else {
                //没选中，需要添加
                increaseProductBean.setChecked(!increaseProductBean.isChecked());
                list.add(increaseProductBean);
            }

            mAdapter.notifyDataSetChanged();
            calculateAmount();
        });


        // Only the first tap in any two-second window reaches the activity. The cast means this
        // fragment must be hosted by NewContractActivity.
        RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ((NewContractActivity) getActivity()).applyNewContract(0);
                });

    }

    /**
     * Sums getProductPrice over the selected items as a double and prints the result after a yen
     * sign. For example, prices 100 and 250.5 give ¥ 350.5, and with nothing selected the text is
     * ¥ 0.0.
     */
    private void calculateAmount() {
        double amount = 0;
        if (!list.isEmpty()) {
            for (IncreaseProductBean bean : list) {
                amount = amount + bean.getProductPrice();
            }
        }
        tvAmount.setText("¥ " + amount);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contract_increase_product;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * The dealer, sale-mode, price, brand and series handlers only update reqBean and do not
     * fetch. Their values are sent only if they arrive before an event that triggers a fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleModeEvent(SaleTypeEvent event) {
        if (event != null) {
            reqBean.setSaleMode(event.getSaleMode() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerEvent(DealerEvent event) {
        if (event != null) {
            reqBean.setDealId(event.getDealerId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarPriceEvent(CarPriceEventBean bean) {
        if (bean != null) {
            reqBean.setBuyPrice(bean.getCarPrice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandEvent(BrandEvent event) {
        if (event != null) {
            reqBean.setBrandId(event.getBrandId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeriesEvent(SeriesEvent event) {
        if (event != null) {
            reqBean.setSeriesId(event.getSeriesId());
        }
    }

    /**
     * Sets brand and series together and then refetches. The fetch still does nothing until both a
     * main product and a dealer have been received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandSeriesEvent(BrandSeriesEvent event) {
        if (event != null) {
            reqBean.setBrandId(event.getBrandId());
            reqBean.setSeriesId(event.getSeriesId());
            getCombProdList("");
        }
    }

    /**
     * Copies the id, name, displacement and model of the chosen main product, then refetches with
     * no preselected ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYanbaoPdEvent(YanbaoPdEvent event) {
        if (event != null) {
            reqBean.setMainProdId(event.getBean().getId() + "");
            reqBean.setProductName(event.getBean().getProName());
            reqBean.setDisplacement(event.getBean().getDisplacement());
            reqBean.setVehiModel(event.getBean().getModName());
            getCombProdList("");
        }
    }

    /**
     * Joins the selected items' getId values with commas: each value is prefixed with a comma and
     * the first character is dropped at the end. For example, ids 3 and 7 build ",3,7" and return
     * "3,7"; no selection gives an empty string.
     */
    public String getProdId() {

        if (list.isEmpty()) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (IncreaseProductBean bean : list) {
                builder.append(",").append(bean.getId());
            }
            return builder.substring(1);
        }

    }

    private void getCombProdList(String ids) {
        XLog.i("ids: " + ids);
        // Without both a main product id and a dealer id, nothing is requested and the current
        // list stays as it is.
        if (TextUtils.isEmpty(reqBean.getMainProdId()) || TextUtils.isEmpty(reqBean.getDealId())) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("prodType", reqBean.getProdType());
        params.put("dealId", reqBean.getDealId());
        params.put("mainProdId", reqBean.getMainProdId());
        params.put("saleMode", reqBean.getSaleMode());
        params.put("buyPrice", reqBean.getBuyPrice());
        params.put("brandId", reqBean.getBrandId());
        params.put("seriesId", reqBean.getSeriesId());
        params.put("vehiModel", reqBean.getVehiModel());
        params.put("displacement", reqBean.getDisplacement());

        addSubscription(RetrofitUtil.getInstance().getCombProdList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<IncreaseProductBean>>() {
            @Override
            public void onNext(ResultBean<IncreaseProductBean> t) {
                // Both lists are cleared before the response is applied, so a refetch drops
                // earlier ticks. On an error status or an empty body, the message is shown with no
                // items listed and the total falls to ¥ 0.0.
                list.clear();
                mDataList.clear();
                if (t.isOk() && !t.isEmpty()) {
                    //先判断哪些款式是选中的
                    compareResut(t.body, ids);
                } else {
                    ToastUtil.show(t.msg);
                }
                mAdapter.notifyDataSetChanged();
                calculateAmount();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext()), params));
    }

    /**
     * Marks as checked, and adds to list, every product whose getProductId equals one of the
     * comma-separated ids; it then appends all products to mDataList. For example, ids "5,8" ticks
     * the products with ids 5 and 8. An empty ids string ticks nothing, and an id repeated in ids
     * adds its product to list once per repeat.
     */
    private void compareResut(List<IncreaseProductBean> dataList, String ids) {
        if (!TextUtils.isEmpty(ids)) {
            // ids is a comma-separated list of selected product ids
            if (ids.contains(",")) {
                String[] splits = ids.split(",");
                for (String split : splits) {
                    for (IncreaseProductBean bean : dataList) {
                        if (split.equals(bean.getProductId())) {
                            bean.setChecked(true);
                            list.add(bean);
                        }
                    }
                }
            } else {
                for (IncreaseProductBean bean : dataList) {
                    if (ids.equals(bean.getProductId())) {
                        bean.setChecked(true);
                        list.add(bean);
                    }
                }
            }
        }

        mDataList.addAll(dataList);
    }

}
