/*
 * Runs a five-step form for creating or editing an order, with a side drawer listing the steps and
 * a button that moves to the next step. getIntentData reads the new/edit flag and the order id
 * into a bundle that initFragment passes to the step fragments; initViews then builds the drawer,
 * the step list and the fragments in that order. All five fragments sit in one container, and
 * showFragment is the one path that switches steps, keeping mCurrentPosition, the list highlight,
 * the button label and the toolbar title in step. On the last step the button runs commitOrder,
 * and in edit mode getOrderDetail loads the order and posts it on EventBus.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SliderOrderAdapter;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.OrderSliderItemBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.bean.ResponseAddOrderBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

import org.greenrobot.eventbus.EventBus;

public class IncrementOrderActivity extends BaseHaveToolActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.order_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.order_slider_rv)
    RecyclerView mSliderRv;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.bt_next)
    Button mBtNext;
    private SliderOrderAdapter mSliderAdapter;
    /**
     * One entry per step title, in the same order as mFragmentList, so one index picks both the
     * list row and its fragment.
     */
    private List<OrderSliderItemBean> mSliderList;

    private static final String ORDER_TAG = "ORDER";
    private static final String DEALER_TAG = "DEALER";
    private static final String CAR_TAG = "CAR";
    private static final String CUSTOMER_TAG = "CUSTOMER";
    private static final String INCREASE_TAG = "INCREASE";
    /**
     * Index of the last step in mFragmentList, which holds five fragments at indexes 0 to 4.
     */
    private static final int MAX_POSITION = 4;
    //订单标识，新建还是编辑
    public static final int EDIT_ORDER_FLAG = 1;
    /**
     * Used as the default when the intent carries no flag, so a plain start opens a new order.
     */
    public static final int NEW_ORDER_FLAG = 2;
    public static final String ORDER_FLAG_KEY = "order_flag";
    public static final String ID_FLAG_KEY = "order_id_flag";
    /**
     * Both keys serve as intent extra names in startSelf and as argument names in the bundle given
     * to the fragments.
     */
    private int mOrderFlag;
    private int mOrderId;
    //游标
    private int mCurrentPosition = 0;
    //Fragment
    private OrderInfoFragment mOrderInfoFg;
    private DealerInfoFragment mDealerInfoFg;
    private CarInfoFragment mCarInfoFg;
    private CustomerInfoFragment mCustomerInfoFg;
    private IncreaseProductFragment mIncreaseFg;
    private Fragment[] mFragmentList;
    private Bundle mIntentBundle;
    //返回键的时间的记录
    private long mBackTime = 0;

    /**
     * Bound to bt_next by the view binding, which also debounces repeat taps.
     */
    @OnClick(R.id.bt_next)
    public void onViewClicked(View v) {
        if (AntiShake.check(v.getId())) return;
        // On the last step a tap submits the order through commitOrder.
        if (mCurrentPosition != MAX_POSITION) {
            // From step 2 this shows step 3; the existing branch keeps the index from passing
            // MAX_POSITION.
            int nextPosition = mCurrentPosition + 1;
            showFragment(nextPosition);
        } else {
            commitOrder();
        }
    }

    /**
     * Only the first four fragments receive mIntentBundle, which getIntentData must have filled
     * before this runs.
     */
    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mOrderInfoFg = new OrderInfoFragment();
        mOrderInfoFg.setArguments(mIntentBundle);
        mDealerInfoFg = new DealerInfoFragment();
        mDealerInfoFg.setArguments(mIntentBundle);
        mCarInfoFg = new CarInfoFragment();
        mCarInfoFg.setArguments(mIntentBundle);
        mCustomerInfoFg = new CustomerInfoFragment();
        mCustomerInfoFg.setArguments(mIntentBundle);
        mIncreaseFg = new IncreaseProductFragment();
        // Only the order step starts visible; the other four are added hidden.
        transaction.add(R.id.order_main, mOrderInfoFg, ORDER_TAG)
                .add(R.id.order_main, mDealerInfoFg, DEALER_TAG)
                .add(R.id.order_main, mCarInfoFg, CAR_TAG)
                .add(R.id.order_main, mCustomerInfoFg, CUSTOMER_TAG)
                .add(R.id.order_main, mIncreaseFg, INCREASE_TAG)
                .hide(mDealerInfoFg)
                .hide(mCarInfoFg)
                .hide(mCustomerInfoFg)
                .hide(mIncreaseFg);
        // After a recreation the restored steps are taken back by tag instead of adding new ones on
        // top.
        if (getSupportFragmentManager().findFragmentByTag(ORDER_TAG) == null) {
            transaction.commit();
        } else {
            // In this branch the transaction built above is never committed, so the new instances
            // are dropped and the restored fragments are used.
            mOrderInfoFg = (OrderInfoFragment) getSupportFragmentManager().findFragmentByTag(ORDER_TAG);
            mDealerInfoFg = (DealerInfoFragment) getSupportFragmentManager().findFragmentByTag(DEALER_TAG);
            mCarInfoFg = (CarInfoFragment) getSupportFragmentManager().findFragmentByTag(CAR_TAG);
            mCustomerInfoFg = (CustomerInfoFragment) getSupportFragmentManager().findFragmentByTag(CUSTOMER_TAG);
            mIncreaseFg = (IncreaseProductFragment) getSupportFragmentManager().findFragmentByTag(INCREASE_TAG);
        }
        // The array order fixes what each position means in showFragment and commitOrder.
        mFragmentList = new Fragment[]{mOrderInfoFg, mDealerInfoFg, mCarInfoFg, mCustomerInfoFg, mIncreaseFg};
    }

    /**
     * Builds one row per title in order_increase_fragment_title, taking the icon at the same index
     * from order_increase_fragment_icon, and falls back to 0 when no icon resource is found there.
     */
    private void initSlider() {
        String[] stringArr = getResources().getStringArray(R.array.order_increase_fragment_title);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.order_increase_fragment_icon);
        mSliderList = new ArrayList<>();
        for (int i = 0; i < stringArr.length; i++) {
            // Only the first row starts selected, matching the order step shown by initFragment.
            mSliderList.add(new OrderSliderItemBean(stringArr[i], i == 0, typedArray.getResourceId(i, 0)));
        }
        mSliderAdapter = new SliderOrderAdapter(R.layout.slider_order_layout, mSliderList);
        mSliderRv.setLayoutManager(new LinearLayoutManager(this));
        mSliderRv.setAdapter(mSliderAdapter);
        mSliderAdapter.setOnItemClickListener(this);
    }

    private void initDraw() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Ties the toolbar's navigation icon to the drawer so that tapping it opens and closes the
        // step list.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout
                , mToolbar, R.string.drawer_layout_open, R.string.drawer_layout_close);
        toggle.setDrawerIndicatorEnabled(true);
        // Syncs the icon with whether the drawer is already open.
        toggle.syncState();
        mDrawerLayout.addDrawerListener(toggle);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_create_new_order;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mIntentBundle = new Bundle();
        // With no extras, the flag is NEW_ORDER_FLAG and the id is -1.
        mOrderFlag = intent.getIntExtra(ORDER_FLAG_KEY, NEW_ORDER_FLAG);
        mOrderId = intent.getIntExtra(ID_FLAG_KEY, -1);
        mIntentBundle.putInt(ORDER_FLAG_KEY, mOrderFlag);
        mIntentBundle.putInt(ID_FLAG_KEY, mOrderId);
        XLog.i(mOrderId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The slider must exist before the saved position is restored, because showFragment reads
        // mSliderList and mFragmentList.
        initDraw();
        initSlider();
        initFragment();
        if (savedInstanceState != null) {
            // Returns to the step the user was on before recreation, or to step 0 if none was
            // saved.
            showFragment(savedInstanceState.getInt("current_position", 0));
        }
        if (mOrderFlag == EDIT_ORDER_FLAG) getOrderDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initViews under the same key.
        outState.putInt("current_position", mCurrentPosition);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showFragment(position);
    }

    /**
     * Example: going from 3 to 4 clears row 3, selects row 4 and labels the button 提交 (submit);
     * positions 0 to 3 show 下一步 (next). The list is refreshed only when the step changes, and the
     * drawer is closed after every call.
     */
    public void showFragment(int position) {
        if (mCurrentPosition != position) {
            mSliderList.get(mCurrentPosition).setSelect(false);
            mSliderList.get(position).setSelect(true);
            mSliderAdapter.notifyDataSetChanged();
        }
        mCurrentPosition = position;
        //提交按钮
        if (position == MAX_POSITION) {
            mBtNext.setVisibility(View.VISIBLE);
            mBtNext.setText("提交");
        } else if (position < MAX_POSITION) {
            mBtNext.setVisibility(View.VISIBLE);
            mBtNext.setText("下一步");
        } else {
            mBtNext.setVisibility(View.GONE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shows exactly one fragment and hides every other one in a single transaction.
        for (int i = 0; i < mFragmentList.length; i++) {
            if (position == i) {
                transaction.show(mFragmentList[i]);
            } else {
                transaction.hide(mFragmentList[i]);
            }
        }
        mToolbarTitle.setText(mSliderList.get(position).getTitle());
        transaction.commit();
        mDrawerLayout.closeDrawers();
    }


    /**
     * Each getter fills the shared request bean and returns null when its step's input is not
     * accepted. Checks run in step order and stop at the first failure, showing that step.
     * Example: if the car step returns null, step 2 is shown and nothing is sent. The add-on step
     * is not queried here.
     */
    private void commitOrder() {
        RequestAddOrderBean bean = new RequestAddOrderBean();
        //订单基本信息
        if (mOrderInfoFg.getOrderInfo(bean) == null) {
            showFragment(0);
            return;
        }
        //经销商信息
        if (mDealerInfoFg.getDealerInfo(bean) == null) {
            showFragment(1);
            return;
        }
        //车辆信息
        if (mCarInfoFg.getCarInfo(bean) == null) {
            showFragment(2);
            return;
        }
        //客户信息
        if (mCustomerInfoFg.getCustomerInfo(bean) == null) {
            showFragment(3);
            return;
        }
        /////////////////////////////////提交/////////////////////////////////////////////////////////
        String body = JsonUtils.toJson(bean);
        // The request sends the bean as JSON together with the current user id as a string. A
        // ProgressSubscriber wraps the listener, and addSubscription registers the request with
        // the activity.
        addSubscription(RetrofitUtil.getInstance().addOrder(new ProgressSubscriber(new SubscriberOnNextListener<ResponseAddOrderBean>() {
            @Override
            public void onNext(ResponseAddOrderBean responseAddOrderBean) {
                // A reply that arrives but reports failure shows the server's message and leaves
                // the form open.
                if (responseAddOrderBean.isSuccess()) {
                    showCommitSuccess();
                } else {
                    Utils.showToast(responseAddOrderBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), body, Utils.getUserId() + ""));
    }

    /**
     * Chooses the toast text from mOrderFlag, then closes the screen.
     */
    private void showCommitSuccess() {
        if (mOrderFlag == NEW_ORDER_FLAG) Utils.showToast("订单新建成功");
        else Utils.showToast("订单修改成功");
        finish();
    }

    //////////////////////////////////////订单详情////////////////////////////////////////////////////////

    private void getOrderDetail() {
        // -1 is the value getIntentData stores when the intent has no id, so no request is made.
        if (mOrderId == -1) {
            Utils.showToast("订单Id不正确");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().queryOrderDetail(new OnnextSubscriber<>(new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // Posts the body to any EventBus subscribers; a reply without a body counts as a
                // failed query.
                if (orderDetailBean.isSuccess() && orderDetailBean.getBody() != null) {
                    EventBus.getDefault().post(orderDetailBean.getBody());
                } else {
                    Utils.showToast("查询失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error ends the screen, because an edit cannot go on without the
                // loaded order.
                Utils.showToast("出现错误，结束页面");
                finish();
            }
        }), mOrderId + ""));
    }

    //////////////////////////////////////////活动状态////////////////////////////////////////////

    @Override
    public void onBackPressedSupport() {
        // Back first steps through earlier steps, for example from 3 to 2, and only leaves the
        // screen from step 0.
        if (mCurrentPosition != 0) showFragment(mCurrentPosition - 1);
        else {
            long currentTimeMillis = System.currentTimeMillis();
            // Exiting needs a second press within 3000 ms. Example: a press at 10,000 ms shows the
            // toast; a press at 12,500 ms finishes, but one at 13,500 ms only restarts the window.
            if (currentTimeMillis - mBackTime > 3000) {
                mBackTime = System.currentTimeMillis();
                Utils.showToast("再按一次返回");
            } else {
                finish();
            }
        }
    }

    /**
     * Pass EDIT_ORDER_FLAG with a real id to edit an order, or NEW_ORDER_FLAG to create one.
     */
    public static void startSelf(Context context, int orderId, int orderFlag) {
        Intent intent = new Intent(context, IncrementOrderActivity.class);
        intent.putExtra(ORDER_FLAG_KEY, orderFlag);
        intent.putExtra(ID_FLAG_KEY, orderId);
        context.startActivity(intent);
    }
}
