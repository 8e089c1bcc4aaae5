/*
 * Lets the user pick sale-mode products for an organization and hands the picked list back over
 * EventBus. The starting selection arrives in the intent as "productList" and is copied into
 * mDataList in initViews. The product list stays empty until a sticky organization or dealer event
 * supplies organizationId and triggers initData, and pressing the search key re-queries by name.
 * Each fetch re-marks fetched items whose id is already selected, and item taps toggle membership
 * in mDataList. The confirm button posts the selection and closes the screen.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ProductAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ProductBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ProductEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductAddActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ProductAdapter adapter;
    /**
     * Products picked so far, seeded from the intent and posted as-is on confirm; entries may be
     * different objects from the shown rows, so matches are made by id.
     */
    private List<ProductBean> mDataList;
    /**
     * Fixed mode value passed with every getProductList request.
     */
    private static final int SALE_MODE = 1;

    /**
     * Initial selection from the intent; initViews reads it, so getIntentData must have set it by
     * then.
     */
    private ArrayList<ProductBean> list;
    /**
     * Null until an organization or dealer event arrives; initData refuses to query before that.
     */
    private Integer organizationId;

    /**
     * Enabled because the organization id only reaches this screen through the two sticky
     * subscribers at the bottom.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_product_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new ProductAdapter(true);
        // Shown while the adapter has no data, which holds until the first successful fetch.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only the selection is seeded here; the rows come from the server, and their checks are
        // restored in initData.
        if (!list.isEmpty()) {
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query; returning false leaves other actions to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String productName = ViewUtil.getText(etSearch, "");
                    initData(productName);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("productList");
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    /**
     * Requests the products of organizationId in SALE_MODE matching productName and replaces the
     * adapter data with the result. Fetched items are new objects, so each one whose id equals a
     * selected entry is marked checked before display; e.g. with selected ids {3,7} and fetched
     * ids {1,3,5}, only item 3 shows checked. Selected items absent from this result stay in
     * mDataList.
     */
    private void initData(String productName) {
        // The search box can fire before any organization event, so this guard covers that path.
        if (organizationId == null) {
            ToastUtil.show("请先选择所属机构！");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().getProductList(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<ProductBean>>() {

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(ResultBean<ProductBean> resultBean) {
                XLog.i("code:" + resultBean.code + " msg:" + resultBean.message);
                if (resultBean.isOk()) {
                    if (!mDataList.isEmpty()) {
                        for (ProductBean checkedBean : mDataList) {
                            for (ProductBean bean : resultBean.body) {
                                if (bean.id == checkedBean.id) {
                                    bean.checked = true;
                                }
                            }
                        }
                    }
                    adapter.setNewData(resultBean.body);
                } else {
                    // A non-ok result only toasts and leaves the previous rows in place.
                    ToastUtil.show(resultBean.message);
                }
            }
        }), organizationId, SALE_MODE, productName));
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.tv_ensure})
    public void onViewClicked() {
        // Posts mDataList itself, including selected items that are not in the current result.
        EventBus.getDefault().post(new ProductEventBean(mDataList));
        finish();
    }

    /**
     * Toggles the tapped product in the selection and refreshes the confirm count. An unchecked
     * row is appended. A checked row is first removed by equals; if that finds nothing, because
     * the selected entry is another object with the same id (from the intent or an earlier fetch),
     * the first entry with a matching id is removed instead.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductBean productBean = this.adapter.getItem(position);
        if (!productBean.checked) {
            productBean.checked = true;
            mDataList.add(productBean);
        } else {
            if (!mDataList.remove(productBean)) {
                for (ProductBean bean : mDataList) {
                    if (bean.id == productBean.id) {
                        mDataList.remove(bean);
                        // Leaving the loop right after removing stops the for-each iterator from
                        // advancing over the changed list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }

            productBean.checked = false;
        }
        // The label shows the selection size in parentheses, e.g. three picks give 确定(3), and
        // plain 确定 at zero.
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        // A full refresh is used because the row's checked flag was changed in place.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sticky, so an organization posted before this screen registered is still delivered on
     * registration. A non-null event sets the organization and loads its list with an empty name,
     * ignoring any text in the search box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrganizeInfoBean organize) {
        if (organize != null) {
            this.organizationId = organize.id;
            initData("");
        }
    }

    /**
     * Works like onEvent but takes the organization id from a dealer's details; whichever sticky
     * event is handled last decides the organization.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDealerEvent(DealerDeatailBean dealerDeatailBean) {
        if (dealerDeatailBean != null) {
            this.organizationId = dealerDeatailBean.organizationId;
            initData("");
        }
    }
}
