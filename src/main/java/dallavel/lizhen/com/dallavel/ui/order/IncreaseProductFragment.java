/*
 * Shows the add-on products that can be combined with the order's main product and lets the user
 * tick them; after every change the sum of the ticked prices is posted on the event bus as an
 * OrderAmountEventBean. Query fields build up in reqBean from several events: the order-detail
 * event fills all of them and fetches with the order's saved add-ons pre-ticked, the product event
 * swaps the main product and fetches with none ticked, and the other events only update one field
 * for the next fetch. Each reply replaces both the full list and the selection.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.IncreaseProductAdapter;
import dallavel.lizhen.com.dallavel.bean.CombProdReqBean;
import dallavel.lizhen.com.dallavel.bean.IncreaseProductBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CarPriceEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderAmountEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderSaleModeBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.BrandEvent;
import dallavel.lizhen.com.dallavel.notify.SeriesEvent;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncreaseProductFragment extends BaseFragment {

    RecyclerView rv;
    private IncreaseProductAdapter mAdapter;
    private List<IncreaseProductBean> mDataList;
    /**
     * Subset of mDataList holding the ticked items in tick order; its ids feed getProdId and its
     * prices feed calculateAmount.
     */
    private List<IncreaseProductBean> list; // 选中的商品列表
    /**
     * Holds the latest value from each event; getCombProdList reads all of it when building the
     * request.
     */
    private CombProdReqBean reqBean;

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        reqBean = new CombProdReqBean();
        mDataList = new ArrayList<>();
        list = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new IncreaseProductAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setNewData(mDataList);
        // The item is taken from mDataList by position, so mDataList must match what the adapter
        // shows. A checked item is removed from list and unchecked; an unchecked one is checked
        // and appended, then the list is redrawn and the total posted again.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            IncreaseProductBean item = mDataList.get(position);
            if (item.isChecked()) {
                list.remove(item);
                item.setChecked(!item.isChecked());
            } else {
                item.setChecked(!item.isChecked());
                list.add(item);
            }
            mAdapter.notifyDataSetChanged();
            calculateAmount();
        });
    }

    /* 算出项目总价 */
    private void calculateAmount() {
        // Sums prices as doubles: ticked items at 100.0 and 250.5 post "350.5"; with nothing
        // ticked "0.0" is posted, so listeners also learn of a cleared selection.
        double money = 0d;
        if (!list.isEmpty()) {
            for (IncreaseProductBean bean : list) {
                money += bean.getProductPrice();
            }
        }
        EventBus.getDefault().post(new OrderAmountEventBean("" + money));
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_increase_product;
    }

    /**
     * Copies every query field from the order detail and fetches with getAddProdList as the ids to
     * pre-tick; the fetch is skipped if the main product or dealer id is still empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailEvent(OrderDetailBean.BodyBean bean) {
        if (bean != null) {
            reqBean.setDealId(bean.getDealerId());
            reqBean.setSaleMode("" + bean.getSaleMode());
            reqBean.setMainProdId(bean.getProductId() + "");
            reqBean.setProductName(bean.getProductName());
            reqBean.setBrandId(bean.getVehicleBrandId() + "");
            reqBean.setSeriesId(bean.getVehicleId() + "");
            reqBean.setVehiModel(bean.getVehicleModelName());
            reqBean.setBuyPrice(bean.getBuyPrice());
            reqBean.setDisplacement(bean.getDisplacement());
            getCombProdList(bean.getAddProdList());
        }
    }

    /**
     * Like the dealer, price, brand and series handlers below, this only updates the stored field;
     * the shown list stays as it is until the next fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleModeEvent(OrderSaleModeBean bean) {
        if (bean != null) {
            reqBean.setSaleMode(bean.getSaleMode() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerEvent(DealerInfoBean bean) {
        if (bean != null) {
            reqBean.setDealId(bean.getDealerId());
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
     * Takes the new main product's id, name, displacement and model from the event, then refetches
     * with an empty id string, so the refreshed list starts with nothing ticked.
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

    /* 获得选中商品的id，逗号分隔 */
    public String getProdId() {
        // Returns "" when nothing is ticked; otherwise the ids joined by commas, e.g. ticked ids 3
        // and 7 build ",3,7", trimmed to "3,7".
        if (list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (IncreaseProductBean bean : list) {
            sb.append(",");
            sb.append(bean.getId());
        }
        return sb.substring(1);
    }

    /* 获得组合产品列表 */
    private void getCombProdList(String ids) {
        XLog.i("ids: " + ids);
        // Without both a main product id and a dealer id no request is made, leaving the current
        // list and selection untouched.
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
        LogUtils.e(new Gson().toJson(params));
        addSubscription(RetrofitUtil.getInstance().getCombProdList(
                new ProgressSubscriber<ResultBean<IncreaseProductBean>>(new SubscriberOnNextListener<ResultBean<IncreaseProductBean>>() {
                    @Override
                    public void onNext(ResultBean<IncreaseProductBean> bean) {
                        // Both lists are cleared before the reply is checked, so a failed or empty
                        // reply leaves an empty list and the total posted below becomes "0.0".
                        list.clear(); // 清空已选中列表
                        mDataList.clear(); // 清空所有数据列表
                        if (bean.isOk() && !bean.isEmpty()) {
                            compareResut(bean.body, ids);
                        } else {
                            ToastUtil.show(bean.msg);
                        }
                        mAdapter.notifyDataSetChanged();
                        calculateAmount();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, getContext()), params));
    }

    // 比较已选中的数据
    private void compareResut(List<IncreaseProductBean> body, String ids) {
        // Empty ids tick nothing. "12,15" is split and each part ticks every item whose product id
        // equals it by string comparison; a single id such as "12" is compared whole.
        if (!TextUtils.isEmpty(ids)) {
            if (ids.contains(",")) {
                for (String s : ids.split(",")) {
                    for (IncreaseProductBean item : body) {
                        if (s.equals(item.getProductId())) {
                            item.setChecked(true);
                            list.add(item);
                        }
                    }
                }
            } else {
                for (IncreaseProductBean item : body) {
                    if (ids.equals(item.getProductId())) {
                        item.setChecked(true);
                        list.add(item);
                    }
                }
            }
        }
        // Every returned item is shown, ticked or not, after the selection has been built.
        mDataList.addAll(body);
    }
}
