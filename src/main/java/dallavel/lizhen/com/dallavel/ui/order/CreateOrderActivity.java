/*
 * Runs a multi-page insurance order form, in create or edit mode, inside one activity. Launch
 * extras are copied into one Bundle, which most page fragments receive as arguments. All pages sit
 * in one container and are switched with show/hide. A drawer list mirrors the pages, and
 * mSliderList and mFragmentList share the index mCurrentPosition. The next button walks the pages
 * up to the pay page, where it, like the commit button, gathers every page's data into one request
 * and posts it. EventBus events add or drop drawer entries and update the amount row, and edit
 * mode first loads the order detail and rebroadcasts it.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SliderOrderAdapter;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.OrderSliderItemBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.bean.ResponseAddOrderBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OfflineEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderAmountEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业  务：创建、编辑车险订单
 * 备  注：@getIntentData 获取数据后，专门定义Bundle来传递业务相关的数据给Fragment
 */
public class CreateOrderActivity extends BaseHaveToolActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.order_drawer)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.order_slider_rv)
    RecyclerView mSliderRv;

    @BindView(R.id.bt_next)
    Button mBtNext;

    @BindView(R.id.rl_amount)
    RelativeLayout rlAmount;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Drawer entries, handed to the adapter in initSlider. Every add, remove or selection change
     * here is followed by notifyDataSetChanged so the drawer redraws.
     */
    private List<OrderSliderItemBean> mSliderList;
    private SliderOrderAdapter mSliderAdapter;
    private OrderInfoFragment mOrderInfoFg;
    private DealerInfoFragment mDealerInfoFg;
    private CarInfoFragment mCarInfoFg;
    private CustomerInfoFragment mCustomerInfoFg;
    private ProductInfoFragment mProductInfoFg;
    private PayInfoFragment mPayInfoFg;
    private IncreaseProductFragment mIncreaseProdFg;
    private SignFileFragment mSignFg;
    /**
     * Pages in display order, indexed like mSliderList: 8 pages in new mode, 10 in edit mode,
     * where the sign and approval pages are included.
     */
    private Fragment[] mFragmentList;
    /**
     * Index of the visible page in both mFragmentList and mSliderList. It is saved in
     * onSaveInstanceState and restored after recreation.
     */
    private int mCurrentPosition = 0;

    /**
     * Index of the pay page. At this position the next button submits instead of advancing, and at
     * any higher position the next button is hidden.
     */
    private static final int MAX_POSITION = 5;

    private OrderImageFragment mImageFg;

    private ApprovalInfoFragment mApprFg;

    /* 从外部接收的数据信息，用于后面的业务 */
    private Bundle mIntentBundle;
    /**
     * Either EDIT_ORDER_FLAG or NEW_ORDER_FLAG, and new when the extra is absent. It chooses the
     * page set, the drawer titles, the offline drawer sizes and whether the order detail is
     * fetched.
     */
    private int mOrderFlag;
    //订单ID(主键ID)，不是订单号
    private int mOrderId;

    /**
     * These keys are used twice: once for the launch extras and again for the Bundle passed to the
     * fragments.
     */
    public static final String ORDER_FLAG_KEY = "order_flag";
    //编辑一车一单的订单
    public static final int EDIT_ORDER_FLAG = 1;
    //创建一车一单的订单
    public static final int NEW_ORDER_FLAG = 2;
    //未传入时为-1
    public static final String ID_FLAG_KEY = "order_id_flag";

    /**
     * Both flags read back as false when absent. The renewal flag, combined with a pay status of
     * "1", blocks saving.
     */
    public static final String CREATE_CONT_KEY = "create_cont_flag";
    public static final String RENEWAL_CONT_KEY = "renewal_cont_flag";

    /**
     * Holds a String extra, which is null when the activity is started with the shorter startSelf.
     */
    public static final String PAY_STATUS_KEY = "pay_status_flag";

    private boolean mCreateContFlag;

    private boolean mRenewalContFlag;
    private String payStatus;
    /**
     * Starts the screen without the contract flags, so both read back as false and the pay status
     * as null.
     */
    public static void startSelf(Context c, int orderId, int orderFlag) {
        Intent i = new Intent(c, CreateOrderActivity.class);
        i.putExtra(ORDER_FLAG_KEY, orderFlag);
        i.putExtra(ID_FLAG_KEY, orderId);
        c.startActivity(i);
    }

    public static void startSelf(Context c, int orderId, int orderFlag,
                                 boolean createContFlag,boolean renewalFlag,String payStatus) {
        Intent i = new Intent(c, CreateOrderActivity.class);
        i.putExtra(ORDER_FLAG_KEY, orderFlag);
        i.putExtra(ID_FLAG_KEY, orderId);
        i.putExtra(CREATE_CONT_KEY, createContFlag);
        i.putExtra(RENEWAL_CONT_KEY, renewalFlag);
        i.putExtra(PAY_STATUS_KEY,payStatus);
        c.startActivity(i);
    }

    @Override
    protected void getIntentData(Intent intent) {
        // One Bundle instance is filled here and later handed to the fragments in initFragment, so
        // it must be filled before initViews runs.
        mIntentBundle = new Bundle();
        mOrderFlag = intent.getIntExtra(ORDER_FLAG_KEY, NEW_ORDER_FLAG);
        mOrderId = intent.getIntExtra(ID_FLAG_KEY, -1);
        mCreateContFlag = intent.getBooleanExtra(CREATE_CONT_KEY, false);
        mRenewalContFlag = intent.getBooleanExtra(RENEWAL_CONT_KEY, false);
        payStatus = intent.getStringExtra(PAY_STATUS_KEY);
        mIntentBundle.putInt(ORDER_FLAG_KEY, mOrderFlag);
        mIntentBundle.putInt(ID_FLAG_KEY, mOrderId);
        mIntentBundle.putBoolean(CREATE_CONT_KEY, mCreateContFlag);
        mIntentBundle.putBoolean(RENEWAL_CONT_KEY, mRenewalContFlag);
        mIntentBundle.putString(PAY_STATUS_KEY, payStatus);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        //注意顺序，在初始Adapter后，再获取数据，修改Adapter的数据
        if (mOrderFlag == EDIT_ORDER_FLAG) {
            //获取订单详情
            getOrderDetail();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initDraw();
        initSlider();
        initFragment();

        // Below the pay page a click advances one page. On the pay page it submits, unless this is
        // a renewal with pay status "1".
        RxView.clicks(mBtNext)
                .throttleFirst(2, TimeUnit.SECONDS)//防止连点
                .subscribe(v -> {
                    if (mCurrentPosition == MAX_POSITION) {
                        //转保且支付状态为"1"时不能保存
                        if ((mRenewalContFlag && payStatus.equals("1"))){
                            ToastUtil.show("当前产品为加保或续保产品,不可保存");

                        }else {
                            commitOrder();
                        }
                    } else {
                        showFragment(mCurrentPosition + 1);
                    }
                });

        // The check runs once, at setup. In the blocked case the toast appears immediately and the
        // commit button never gets a click handler, so it does nothing.
        if ((mRenewalContFlag && payStatus.equals("1"))){
            ToastUtil.show("当前产品为加保或续保产品,不可保存");

        }else {
            RxView.clicks(btnCommit)
                    .throttleFirst(2, TimeUnit.SECONDS)//防止连点
                    .subscribe(v -> commitOrder());
        }
    }

    /**
     * Creates all ten pages and adds them to the order_main container with only the order page
     * visible, then picks the subset this mode uses.
     */
    private void initFragment() {
        FragmentTransaction fgTrans = getSupportFragmentManager().beginTransaction();
        mOrderInfoFg = new OrderInfoFragment();
        mOrderInfoFg.setArguments(mIntentBundle);
        mDealerInfoFg = new DealerInfoFragment();
        mDealerInfoFg.setArguments(mIntentBundle);
        mCarInfoFg = new CarInfoFragment();
        mCarInfoFg.setArguments(mIntentBundle);
        mCustomerInfoFg = new CustomerInfoFragment();
        mCustomerInfoFg.setArguments(mIntentBundle);
        mProductInfoFg = new ProductInfoFragment();
        mProductInfoFg.setArguments(mIntentBundle);
        mPayInfoFg = new PayInfoFragment();
        mPayInfoFg.setArguments(mIntentBundle);
        mIncreaseProdFg = new IncreaseProductFragment();
        mSignFg = new SignFileFragment();
        mSignFg.setArguments(mIntentBundle);

        mImageFg = new OrderImageFragment();
        mImageFg.setArguments(mIntentBundle);

        mApprFg = new ApprovalInfoFragment();

        String orderTag = "ORDER";
        String dealerTag = "DEALER";
        String carTag = "CAR";
        String customerTag = "CUSTOMER";
        String prodTag = "PRODUCT";
        String payTag = "PAY";
        String incProdTag = "INCREASE";
        String signTag = "SIGN";
        String imageTag = "IMAGE";
        String approvalTag = "APPR";

        fgTrans.add(R.id.order_main, mOrderInfoFg, orderTag)
                .add(R.id.order_main, mDealerInfoFg, dealerTag)
                .add(R.id.order_main, mCarInfoFg, carTag)
                .add(R.id.order_main, mCustomerInfoFg, customerTag)
                .add(R.id.order_main, mProductInfoFg, prodTag)
                .add(R.id.order_main, mPayInfoFg, payTag)
                .add(R.id.order_main, mIncreaseProdFg, incProdTag)
                .add(R.id.order_main, mSignFg, signTag)
                .add(R.id.order_main, mImageFg, imageTag)
                .add(R.id.order_main, mApprFg, approvalTag)

                .hide(mDealerInfoFg)
                .hide(mCarInfoFg)
                .hide(mCustomerInfoFg)
                .hide(mProductInfoFg)
                .hide(mPayInfoFg)
                .hide(mIncreaseProdFg)
                .hide(mSignFg)
                .hide(mImageFg)
                .hide(mApprFg);
        // After a recreation the restored pages are taken back by tag instead of adding new ones on
        // top.
        if (getSupportFragmentManager().findFragmentByTag(orderTag) == null) {
            fgTrans.commit();
        } else {
            // A transaction that is never committed has no effect, so the new instances built
            // above are dropped and the restored ones, with their state, are used instead.
            mOrderInfoFg = (OrderInfoFragment) getSupportFragmentManager().findFragmentByTag(orderTag);
            mDealerInfoFg = (DealerInfoFragment) getSupportFragmentManager().findFragmentByTag(dealerTag);
            mCarInfoFg = (CarInfoFragment) getSupportFragmentManager().findFragmentByTag(carTag);
            mCustomerInfoFg = (CustomerInfoFragment) getSupportFragmentManager().findFragmentByTag(customerTag);
            mProductInfoFg = (ProductInfoFragment) getSupportFragmentManager().findFragmentByTag(prodTag);
            mPayInfoFg = (PayInfoFragment) getSupportFragmentManager().findFragmentByTag(payTag);
            mIncreaseProdFg = (IncreaseProductFragment) getSupportFragmentManager().findFragmentByTag(incProdTag);
            mSignFg = (SignFileFragment) getSupportFragmentManager().findFragmentByTag(signTag);
            mImageFg = (OrderImageFragment) getSupportFragmentManager().findFragmentByTag(imageTag);
            mApprFg = (ApprovalInfoFragment) getSupportFragmentManager().findFragmentByTag(approvalTag);
        }

        // New mode drops the sign and approval pages. Indices 0 to 6 mean the same page in both
        // modes, while index 7 is the image page in new mode and the sign page in edit mode.
        if (mOrderFlag == NEW_ORDER_FLAG) {
            mFragmentList = new Fragment[]{mOrderInfoFg, mDealerInfoFg, mCarInfoFg, mCustomerInfoFg, mProductInfoFg,
                    mPayInfoFg, mIncreaseProdFg, mImageFg};
        } else {
            mFragmentList = new Fragment[]{mOrderInfoFg, mDealerInfoFg, mCarInfoFg, mCustomerInfoFg,
                    mProductInfoFg, mPayInfoFg, mIncreaseProdFg, mSignFg, mImageFg, mApprFg};
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onRestoreInstanceState.
        outState.putInt("current_position", mCurrentPosition);
    }

    // Runs after onStart, once the restored pages have their views; the slider may not yet have
    // the offline pages back.
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved index is clamped to the last drawer index: for example, a saved position 9
        // with an 8-entry drawer list shows position 7.
        showFragment(Math.min(savedInstanceState.getInt("current_position", 0), mSliderList.size() - 1));
    }

    /**
     * Titles come from a mode-specific array, while icons always come from the create-mode array,
     * matched by index; a missing icon yields resource id 0. Only the first entry starts selected,
     * which matches mCurrentPosition 0.
     */
    private void initSlider() {
        String[] titles;
        if (mOrderFlag == NEW_ORDER_FLAG) {
            titles = getResources().getStringArray(R.array.order_create_fragment_title);
        } else {
            titles = getResources().getStringArray(R.array.order_update_fragment_title);
        }
        TypedArray imgArr = getResources().obtainTypedArray(R.array.order_create_fragment_icon);
        mSliderList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mSliderList.add(new OrderSliderItemBean(titles[i], i == 0, imgArr.getResourceId(i, 0)));
        }
        mSliderAdapter = new SliderOrderAdapter(R.layout.slider_order_layout, mSliderList);
        mSliderRv.setLayoutManager(new LinearLayoutManager(this));
        mSliderRv.setAdapter(mSliderAdapter);
        mSliderAdapter.setOnItemClickListener(this);
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Hooks the toolbar's drawer toggle to the DrawerLayout so the toolbar icon opens the page
     * list. syncState makes the icon match the drawer's current open or closed state.
     */
    private void initDraw() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ActionBarDrawerToggle abdt = new ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar, R.string.drawer_layout_open, R.string.drawer_layout_close
        );
        abdt.setDrawerIndicatorEnabled(true);
        abdt.syncState();
        mDrawerLayout.addDrawerListener(abdt);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View c, int pos) {
        showFragment(pos);
    }

    //添加影像资料
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEventBean eventBean) {
        // Changes the drawer list based on its current size. When offline is true, 7 entries
        // become 8 (image added), and 8 entries in edit mode become 10 (image and approval added).
        // Otherwise, 10 entries become 8, and 8 entries in new mode become 7. Any other size
        // leaves the list unchanged, so a repeated event adds no duplicates.
        if (eventBean != null) {
            //如果满了说明已经添加到审批记录，可以移除了
            int size = mSliderList.size();
            if (eventBean.offline) {
                if (size == 7) {
                    mSliderList.add(new OrderSliderItemBean("影像资料", false, R.drawable.sign_rb_bg));
                } else if (size == 8 && mOrderFlag == EDIT_ORDER_FLAG) {
                    mSliderList.add(new OrderSliderItemBean("影像资料", false, R.drawable.sign_rb_bg));
                    mSliderList.add(new OrderSliderItemBean("审批记录", false, R.drawable.sign_rb_bg));
                }
            } else {
                if (size == 10) {
                    // Removing index 9 of 10 makes index 8 the new last entry, so this pair drops
                    // the last two entries.
                    mSliderList.remove(size - 1);
                    mSliderList.remove(size - 2);
                } else if (size == 8 && mOrderFlag == NEW_ORDER_FLAG) {
                    mSliderList.remove(size - 1);
                }
            }
            mSliderAdapter.notifyDataSetChanged();
        }

    }

    //用于controller动态修改fragment
    public void showFragment(int showPosition) {
        // Selection flags change only on an actual move. The old entry is deselected before
        // mCurrentPosition is overwritten.
        if (mCurrentPosition != showPosition) {
            //1.修改侧面slider
            mSliderList.get(mCurrentPosition).setSelect(false);
            mSliderList.get(showPosition).setSelect(true);
            mSliderAdapter.notifyDataSetChanged();
        }
        mCurrentPosition = showPosition;

        //2.修改中间fragment
        ViewUtil.setVisibleOrGone(rlAmount, mCurrentPosition == 6);
        // The amount row appears only on page 6, the page after pay. The next button reads "next"
        // below page 5, reads "submit" on page 5, and is hidden from page 6 on.
        if (showPosition < MAX_POSITION) {
            mBtNext.setVisibility(View.VISIBLE);
            mBtNext.setText("下一步");
        } else if (showPosition == MAX_POSITION) {
            //如果进入支付，在显示预览金额
            EventBus.getDefault().post(mProductInfoFg.getFactoryPrice());
            mBtNext.setVisibility(View.VISIBLE);
            mBtNext.setText("提交");
        } else {
            mBtNext.setVisibility(View.GONE);
        }

        // Shows only the page at showPosition and hides every other page in a single transaction.
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.length; i++) {
            if (showPosition == i) {
                tran.show(mFragmentList[i]);
            } else {
                tran.hide(mFragmentList[i]);
            }
        }
        tran.commit();

        //3.修改toolbar标题
        mToolbarTitle.setText(mSliderList.get(showPosition).getTitle());

        //4.关闭侧滑栏，用于移动端。。。
        mDrawerLayout.closeDrawers();
    }

    /**
     * Fills one request page by page in display order. Each getter returns null when its page is
     * incomplete, and the first failure jumps to that page and stops. For example, valid order and
     * dealer pages with an incomplete car page show page 2 and send nothing.
     */
    private void commitOrder() {
        RequestAddOrderBean order = new RequestAddOrderBean();
        //1.汇总所有请求信息
        if (mOrderInfoFg.getOrderInfo(order) == null) {
            showFragment(0);
            return;
        }

        if (mDealerInfoFg.getDealerInfo(order) == null) {
            showFragment(1);
            return;
        }

        if (mCarInfoFg.getCarInfo(order) == null) {
            showFragment(2);
            return;
        }

        if (mCustomerInfoFg.getCustomerInfo(order) == null) {
            showFragment(3);
            return;
        }

        if (mProductInfoFg.getProductInfo(order) == null) {
            showFragment(4);
            return;
        }

        if (mPayInfoFg.getPayInfo(order) == null) {
            EventBus.getDefault().post(mProductInfoFg.getFactoryPrice());
            showFragment(5);
            return;
        }

        // Image ids and increase-product ids are not checked. The increase-product ids travel
        // separately as prodIds rather than inside the JSON body.
        order.setIds(mImageFg.getImgIds());

        String ids = mIncreaseProdFg.getProdId();

        LogUtils.e(ids + "，" + order.getIsLock() + "，" + order.getProductName());
        XLog.i("prodIds: " + ids);
        //2.处理请求信息
        String reqJson = JsonUtils.toJson(order);

        // The form sends three fields: the order as JSON under body, the user id as text, and the
        // increase-product ids.
        ArrayMap<String, String> reqArr = new ArrayMap<>();
        reqArr.put("body", reqJson);
        reqArr.put("userid", "" + Utils.getUserId());
        reqArr.put("prodIds", ids);


        //如果是存在已经选择且锁定的产品
        if (order.getIsLock().equals("1") && order.getProductName().contains("*") && TextUtils.isEmpty(ids)) {
            showCommitOrderDialog(reqArr, ids);
        } else {
            addOrder(reqArr, ids);
        }

    }

    /**
     * ProgressSubscriber receives this activity as its context. On success the toast depends on
     * whether increase-product ids were sent, and the screen closes. Otherwise the server message
     * is shown and the form stays open for changes.
     */
    private void addOrder(ArrayMap<String, String> reqArr, final String ids) {
        //3.发送请求
        addSubscription(RetrofitUtil.getInstance()
                .addOrder(new ProgressSubscriber<ResponseAddOrderBean>(new SubscriberOnNextListener<ResponseAddOrderBean>() {

                    @Override
                    public void onNext(ResponseAddOrderBean data) {
                        XLog.i(data);
                        if (data.isSuccess()) {
                            if (TextUtils.isEmpty(ids)) {
                                ToastUtil.show("订单提交成功！");
                            } else {
                                ToastUtil.show("含增值产品订单提交成功！");
                            }
                            finish();
                        } else {
                            Utils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), reqArr));
    }

    /**
     * The custom layout is put on the window only after show(). Confirm sends the order and then
     * dismisses the dialog. "No" and close only dismiss it, so the user can go back and edit.
     */
    private void showCommitOrderDialog(ArrayMap<String, String> reqArr, final String ids) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_commit_order);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("提交订单");
        TextView tvContent = window.findViewById(R.id.tv_content);
        ImageView ivClose = window.findViewById(R.id.iv_close);
        TextView tvYes = window.findViewById(R.id.tv_yes);
        TextView tvNo = window.findViewById(R.id.tv_no);
        //点击dialog外部不消失
        alertDialog.setCanceledOnTouchOutside(false);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addOrder(reqArr, ids);
                alertDialog.dismiss();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAmountEvent(OrderAmountEventBean eventBean) {
        if (eventBean != null) {
            // The amount is shown as received, prefixed by the yuan sign. A null event is ignored.
            tvAmount.setText("¥ " + eventBean.getAmount());
        }

    }

    /**
     * Called only in edit mode. An id of -1 means the extra was absent, so no request is made. On
     * success the detail body is posted on EventBus for its subscribers, and an offline-transfer
     * value of "1" appends the image and approval drawer entries.
     */
    private void getOrderDetail() {
        if (mOrderId == -1) {
            Utils.showToast("订单Id不正确");
            return;
        }
        addSubscription(RetrofitUtil.getInstance()
                .queryOrderDetail(new OnnextSubscriber<>(new SubscriberOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        OrderDetailBean.BodyBean detailBean = orderDetailBean.getBody();
                        if (orderDetailBean.isSuccess() && detailBean != null) {
                            XLog.i("prodType:" + detailBean.getErpProdType());
                            EventBus.getDefault().post(detailBean);
                            LogUtils.e(new Gson().toJson(detailBean));
                            //车险线下交单
                            if ("1".equals(detailBean.getIsOfflineTransfer())) {
                                mSliderList.add(new OrderSliderItemBean("影像资料", false, R.drawable.sign_rb_bg));
                                mSliderList.add(new OrderSliderItemBean("审批记录", false, R.drawable.sign_rb_bg));
                                mSliderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Utils.showToast("查询订单失败");
                        }
                    }

                    // A network error closes the screen, while an unsuccessful response only shows
                    // a toast and leaves the form open.
                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast("查询订单失败");
                        finish();
                    }
                }), "" + mOrderId));
    }

    /**
     * Time of the last first back press on page 0, used for the press-twice-to-exit check.
     */
    private long mBackTime = 0;

    @Override
    public void onBackPressedSupport() {
        //不在第一页时返回上一页，否则再按一次退出页面
        if (mCurrentPosition != 0) {
            showFragment(mCurrentPosition - 1);
        } else {
            if (System.currentTimeMillis() - mBackTime > 3000) {
                mBackTime = System.currentTimeMillis();
                Utils.showToast("再按一次返回");
            } else {
                finish();
            }
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_create_new_order;
    }
}
