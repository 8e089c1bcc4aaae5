/*
 * Shows one customer's details as four lists of label/value rows plus a remark line. The customer
 * id arrives in the arguments under "param1". On every start the fragment requests that customer's
 * detail. On success it pairs fixed label arrays from resources with value arrays built by
 * CustomerDetailBean and loads each pair into its own adapter. Numeric codes for age, car price
 * and driving experience are turned into text through the arrays set by the binding.
 */
package dallavel.lizhen.com.dallavel.ui.paper.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ValuePairAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CustomerDetailBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import rx.Observable;

public class CustomerInfoFragment extends BaseFragment {
    RecyclerView rvBasic;
    RecyclerView rvCar;
    RecyclerView rvCar2;
    RecyclerView rvOther;
    TextView tvRemark;
    /**
     * Lookup tables for coded fields, filled by CustomerInfoFragment_ViewBinding; code n maps to
     * index n - 1.
     */
    String[] ageArray;
    String[] priceArray;
    String[] driveArray;
    private int custId;
    private ValuePairAdapter basicAdapter;
    private ValuePairAdapter carAdapter;
    private ValuePairAdapter carAdapter2;
    private ValuePairAdapter otherAdapter;

    /**
     * The id is stored under "param1", which getBundle reads. A fragment built without arguments
     * keeps custId at 0.
     */
    public static CustomerInfoFragment newInstance(int customerId) {
        CustomerInfoFragment fragment = new CustomerInfoFragment();
        Bundle args = new Bundle();
        args.putInt("param1", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        rvBasic.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCar.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCar2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOther.setLayoutManager(new LinearLayoutManager(getContext()));

        // Nested scrolling is turned off for all four lists.
        rvBasic.setNestedScrollingEnabled(false);
        rvCar.setNestedScrollingEnabled(false);
        rvCar2.setNestedScrollingEnabled(false);
        rvOther.setNestedScrollingEnabled(false);


        // Four separate adapters share one row layout so each section can be replaced on its own.
        basicAdapter = new ValuePairAdapter(R.layout.item_basic);
        carAdapter = new ValuePairAdapter(R.layout.item_basic);
        carAdapter2 = new ValuePairAdapter(R.layout.item_basic);
        otherAdapter = new ValuePairAdapter(R.layout.item_basic);

        rvBasic.setAdapter(basicAdapter);
        rvCar.setAdapter(carAdapter);
        rvCar2.setAdapter(carAdapter2);
        rvOther.setAdapter(otherAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The detail is fetched on every onStart, not just the first, so the rows are reloaded
        // each time the fragment starts again.
        getCustomerDetail();
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            custId = arguments.getInt("param1");
        }
    }

    private void getCustomerDetail() {
        XLog.i("custId:" + custId);
        addSubscription(RetrofitUtil.getInstance().queryCustomerDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<CustomerDetailBean>>() {
            @Override
            public void onNext(CommonBean<CustomerDetailBean> customerDetailBean) {
                // A failed response or a null body leaves the lists as they were; errors are
                // ignored in onError.
                if (customerDetailBean.isSuccess() && customerDetailBean.body != null) {
                    setCustomerInfo(customerDetailBean.body);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), custId));
    }

    private void setCustomerInfo(CustomerDetailBean bean) {
        String[] basicArr = getResources().getStringArray(R.array.customer_base_arr);
        String[] driveArr = getResources().getStringArray(R.array.customer_car_arr);
        String[] driveArr2 = getResources().getStringArray(R.array.customer_car_arr2);
        String[] otherArr = getResources().getStringArray(R.array.customer_other_arr);

        // The coded age and price are converted to text before the bean builds the basic values.
        initRvData(basicAdapter, basicArr, bean.getBasicInfo(getAgeInfo(bean.age), getPriceInfo(bean.carPrice)));
        initRvData(carAdapter, driveArr, bean.getCarInfo(getDriveAge(bean.drivingExperience)));
        initRvData(carAdapter2, driveArr2, bean.getCarInfo2());
        initRvData(otherAdapter, otherArr, bean.getOtherInfo());

        tvRemark.setText(bean.remark);

    }

    /**
     * Builds one row per key, so keys.length sets the row count and values needs at least that
     * many entries. For example, keys {A, B} with values {x, y} give rows A:x and B:y, and
     * setNewData replaces any earlier rows.
     */
    private void initRvData(ValuePairAdapter mAdapter, String[] keys, String[] values) {
        addSubscription(Observable.fromCallable(() -> {
            List<KeyValuePair> data = new ArrayList<>(keys.length);
            for (int i = 0; i < keys.length; i++) {
                data.add(new KeyValuePair(keys[i], values[i]));
            }
            return data;
        }).compose(RetrofitUtil.applySchedulers()).subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {
            @Override
            public void onNext(List<KeyValuePair> keyValuePairs) {
                mAdapter.setNewData(keyValuePairs);
            }

            @Override
            public void onError(Throwable e) {

            }
        })));
    }

    /**
     * Codes are 1-based, with 0 or null meaning unknown. For example, 0 gives "-" and 2 gives
     * ageArray[1].
     */
    private String getAgeInfo(Integer i) {
        if (i == null || i == 0) {
            return "-";
        }
        return ageArray[i - 1];
    }

    /**
     * Same mapping as getAgeInfo, using the car price table.
     */
    private String getPriceInfo(Integer i) {
        if (i == null || i == 0) {
            return "-";
        }
        return priceArray[i - 1];
    }

    /**
     * Same mapping, using the driving-experience table.
     */
    private String getDriveAge(Integer i) {
        if (i == null || i == 0) {
            return "-";
        }
        return driveArray[i - 1];
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_customer_info2;
    }

}
