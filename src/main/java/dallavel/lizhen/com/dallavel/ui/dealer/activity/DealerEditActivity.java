/*
 * Runs a step-by-step form for creating or editing a dealer. A drawer list of step titles and a
 * Next button switch between fragments that are all added to one container and shown one at a time
 * by hiding the rest. mCurrentPosition indexes mFragmentList, sliderTitle and mSliderList
 * together, so those three must always have the same length. For an existing dealer the detail is
 * fetched and posted on EventBus. Its organization and cooperation type, or later events that
 * change them, drive a server query that decides whether the price ratio step is placed before the
 * image step. Save and submit pull each step's input, in step order, into one request.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SliderDealerAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.DealerBaseBean;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.DealerReqBean;
import dallavel.lizhen.com.dallavel.bean.DealerSliderItemBean;
import dallavel.lizhen.com.dallavel.bean.MaintenanceUserReqBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CooperateEvent;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerActivityInfoFragment;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerBasicInfoFragment;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerImageInfoFragment;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerManageInfoFragment;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerPriceRatioFragment;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerProductInfoFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建/编辑经销商
 */

public class DealerEditActivity extends BaseHaveToolActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned by DealerEditActivity_ViewBinding from the activity layout.
     */
    Toolbar mToolbar;
    DrawerLayout mDrawerLayout;
    RecyclerView mSliderRv;
    TextView mToolbarTitle;
    Button mBtNext;

    /**
     * Begins as dealer_create_fragment_title, set by the binding. handleSlider swaps it for
     * dealer_create_fragment_title2 when the price step is shown. Its length must match
     * mFragmentList, because showFragment indexes both with the same position.
     */
    String[] sliderTitle;
    private List<DealerSliderItemBean> mSliderList;
    private SliderDealerAdapter mSliderAdapter;
    /**
     * Index of the visible step, shared by mFragmentList, sliderTitle and mSliderList.
     */
    private int mCurrentPosition = 0;
    /**
     * Ordered steps as the user sees them. Price ratio is included at index 4 only after
     * handleSlider(true); otherwise image is at index 4.
     */
    private Fragment[] mFragmentList;

    private DealerBasicInfoFragment basicInfoFragment;
    private DealerManageInfoFragment manageInfoFragment;
    private DealerPriceRatioFragment priceRatioFragment;
    private DealerProductInfoFragment productInfoFragment;
    private DealerActivityInfoFragment activityInfoFragment;
    private DealerImageInfoFragment imageInfoFragment;

    /**
     * Tags let initFragment find fragments the FragmentManager restored after a recreation,
     * instead of stacking duplicates.
     */
    private static final String TAG_BASIC = DealerBasicInfoFragment.class.getSimpleName();
    private static final String TAG_MANAGE = DealerManageInfoFragment.class.getSimpleName();
    private static final String TAG_PRODUCT = DealerProductInfoFragment.class.getSimpleName();
    private static final String TAG_ACTIVITY = DealerActivityInfoFragment.class.getSimpleName();
    private static final String TAG_RATIO = DealerPriceRatioFragment.class.getSimpleName();
    private static final String TAG_IMAGE = DealerImageInfoFragment.class.getSimpleName();

    /**
     * An empty dealerId means a new dealer: initData skips the detail request, and commitDealer
     * sends a null id.
     */
    private String dealerId = "", perm = "";
    private int status = 0;

    /**
     * Next advances one step until the last entry of mFragmentList, and there it submits with type
     * 2. Save stores with type 1 from any step without advancing.
     */
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                if (mCurrentPosition != mFragmentList.length - 1) {
                    showFragment(mCurrentPosition + 1);
                } else {
                    commitDealer(2);
                }
                break;
            case R.id.tv_save:
                commitDealer(1);
                break;
        }
    }

    /**
     * status is passed only to the manage info fragment.
     */
    public static void start(Context context, String dealerId, String perm, int status) {
        Intent intent = new Intent(context, DealerEditActivity.class);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("perm", perm);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Without a status extra, getIntentData falls back to 0.
     */
    public static void start(Context context, String dealerId, String perm) {
        Intent intent = new Intent(context, DealerEditActivity.class);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("perm", perm);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_dealer_edit;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {
        dealerId = intent.getStringExtra("dealerId");
        perm = intent.getStringExtra("perm");
        status = intent.getIntExtra("status", 0);
    }

    /**
     * Order matters. initSlider and initFragment both read sliderTitle, and showFragment needs the
     * slider list and the fragment list to exist already.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initDrawer();
        initSlider();
        initFragment();
        if (savedInstanceState != null) {
            // The saved index is clamped to the current list. For example, a saved 5 (image, with
            // the price step shown) against the five-entry default list becomes min(5, 4) = 4.
            showFragment(Math.min(savedInstanceState.getInt("current_position", 0), mFragmentList.length - 1));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that a recreated activity reopens the same step.
        outState.putInt("current_position", mCurrentPosition);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        initData();
    }

    private String organizationId;
    private String cooperateType;

    /**
     * Runs only for an existing dealer. A new dealer gets a price step check only once
     * organization and cooperation events arrive.
     */
    private void initData() {
        if (!TextUtils.isEmpty(dealerId)) {
            //请求经销商信息
            addSubscription(RetrofitUtil.getInstance()
                    .getDealerDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<DealerDeatailBean>>() {
                        @Override
                        public void onNext(ResultBean<DealerDeatailBean> bean) {
                            LogUtils.e(new Gson().toJson(bean));
                            if (bean.isOk()) {
                                // Only the first element of body is used as the dealer. Posting it
                                // lets any EventBus subscriber fill its fields from it.
                                DealerDeatailBean info = bean.body.get(0);
                                EventBus.getDefault().post(info);
                                // Both values are kept so showPrice and the event handlers can
                                // re-run the price step check whenever either one changes.
                                organizationId = info.organizationId + "";
                                cooperateType = info.cooperateFlag;
                                showPrice();
                            } else {
                                ToastUtil.show(bean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, this), Utils.getLoginUserId(), dealerId));
        }
    }

    /**
     * Creates all six step fragments and adds them to R.id.dealer_main with only the basic step
     * visible. The price ratio fragment is always added but left out of mFragmentList by default.
     */
    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        basicInfoFragment = DealerBasicInfoFragment.newInstance(perm);
        manageInfoFragment = DealerManageInfoFragment.newInstance(perm, dealerId, status);
        productInfoFragment = DealerProductInfoFragment.newInstance(perm);
        activityInfoFragment = new DealerActivityInfoFragment();
        priceRatioFragment = DealerPriceRatioFragment.newInstance(dealerId);
        imageInfoFragment = new DealerImageInfoFragment();
        // The transaction is only built here. It is committed solely when nothing was restored;
        // otherwise it is dropped and the restored instances are used.
        transaction.add(R.id.dealer_main, basicInfoFragment, TAG_BASIC)
                .add(R.id.dealer_main, manageInfoFragment, TAG_MANAGE)
                .add(R.id.dealer_main, productInfoFragment, TAG_PRODUCT)
                .add(R.id.dealer_main, activityInfoFragment, TAG_ACTIVITY)
                .add(R.id.dealer_main, priceRatioFragment, TAG_RATIO)
                .add(R.id.dealer_main, imageInfoFragment, TAG_IMAGE)
                .hide(manageInfoFragment).hide(productInfoFragment).hide(activityInfoFragment)
                .hide(priceRatioFragment).hide(imageInfoFragment);
        // After a recreation the restored steps are taken back by tag instead of adding new ones on
        // top; the price ratio page is hidden again until handleSlider includes it.
        if (manager.findFragmentByTag(TAG_BASIC) == null) {
            transaction.commit();
        } else {
            basicInfoFragment = (DealerBasicInfoFragment) manager.findFragmentByTag(TAG_BASIC);
            manageInfoFragment = (DealerManageInfoFragment) manager.findFragmentByTag(TAG_MANAGE);
            productInfoFragment = (DealerProductInfoFragment) manager.findFragmentByTag(TAG_PRODUCT);
            activityInfoFragment = (DealerActivityInfoFragment) manager.findFragmentByTag(TAG_ACTIVITY);
            priceRatioFragment = (DealerPriceRatioFragment) manager.findFragmentByTag(TAG_RATIO);
            imageInfoFragment = (DealerImageInfoFragment) manager.findFragmentByTag(TAG_IMAGE);
            manager.beginTransaction().hide(priceRatioFragment).commit();
        }
        // The default order without the price ratio step; handleSlider may rebuild it later.
        mFragmentList = new Fragment[]{basicInfoFragment, manageInfoFragment, productInfoFragment, activityInfoFragment, imageInfoFragment};
        // mCurrentPosition is still 0 here, so the first title is shown even when a saved position
        // is restored later.
        mToolbarTitle.setText(sliderTitle[mCurrentPosition]);
    }

    /**
     * One slider item per title, with only the first marked selected, which matches the initial
     * mCurrentPosition of 0.
     */
    private void initSlider() {
        mSliderList = new ArrayList<>();
        for (int i = 0; i < sliderTitle.length; ++i) {
            mSliderList.add(new DealerSliderItemBean(sliderTitle[i], i == 0));
        }
        mSliderAdapter = new SliderDealerAdapter(R.layout.slider_dealer_layout, mSliderList);
        mSliderRv.setLayoutManager(new LinearLayoutManager(this));
        mSliderRv.setAdapter(mSliderAdapter);
        mSliderAdapter.setOnItemClickListener(this);
    }

    /**
     * The toggle links the drawer to the toolbar's navigation icon, and syncState makes the icon
     * match the drawer's current open or closed state.
     */
    private void initDrawer() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer_layout_open, R.string.drawer_layout_close);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        actionBarDrawerToggle.syncState();
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showFragment(position);
    }

    /**
     * 切换fragment
     *
     * @param position 点击位置
     */
    public void showFragment(int position) {
        // The slider is redrawn only when the step really changes; re-showing the same step only
        // refreshes the button, the title and visibility.
        if (mCurrentPosition != position) {
            mSliderList.get(mCurrentPosition).setSelect(false);
            mSliderList.get(position).setSelect(true);
            mSliderAdapter.notifyDataSetChanged();
        }
        mCurrentPosition = position;
        // On the last step the button reads submit, which matches OnClickView calling
        // commitDealer(2) there.
        if (mCurrentPosition == sliderTitle.length - 1) {
            mBtNext.setText("提交");
        } else {
            mBtNext.setText("下一步");
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only fragments in mFragmentList are shown or hidden. That is why handleSlider hides the
        // price ratio fragment on its own when it drops it from the list.
        for (int i = 0; i < mFragmentList.length; ++i) {
            if (mCurrentPosition == i) {
                transaction.show(mFragmentList[i]);
            } else {
                transaction.hide(mFragmentList[i]);
            }
        }
        mToolbarTitle.setText(sliderTitle[mCurrentPosition]);
        transaction.commit();
        // Closes the drawer in case the step was chosen from it.
        mDrawerLayout.closeDrawers();
    }

    private long mBackTime = 0;

    /**
     * Back moves to the previous step. On the first step it needs a second press within 3000 ms to
     * finish. For example, a press at t=10000 only records the time and shows a toast; a press at
     * 12000 (2000 ms later) finishes, while a press at 14000 (4000 ms later) shows the toast
     * again.
     */
    @Override
    public void onBackPressedSupport() {
        // 处理 fragment
        if (mCurrentPosition != 0) {
            showFragment(mCurrentPosition - 1);
        } else {
            // 处理activity
            if (System.currentTimeMillis() - mBackTime > 3000) {
                mBackTime = System.currentTimeMillis();
                Utils.showToast("再按一次返回");
            } else {
                finish();
            }
        }
    }

    /**
     * 提交经销商信息
     *
     * @param type 1：保存 2：提交
     */
    private void commitDealer(final int type) {
        // Steps are read in order, and each one fills the same bean. A null result from getReqInfo
        // means that step's input is incomplete, so the user is sent to it and nothing is sent.
        DealerBaseBean baseBean = new DealerBaseBean();
        // A new dealer sends a null id rather than an empty string.
        baseBean.id = TextUtils.isEmpty(dealerId) ? null : dealerId;
        baseBean = basicInfoFragment.getReqInfo(baseBean, type);
        if (baseBean == null) {//基本信息没填
            showFragment(0);
            return;
        }
        baseBean = manageInfoFragment.getReqInfo(baseBean, type);

        if (baseBean == null) {
            // Index 1 is the manage info step in both the five-step and six-step lists.
            showFragment(1);
            return;
        }

        baseBean.relationTypeCode = productInfoFragment.getRelationTypeCode();

        DealerReqBean reqBean = new DealerReqBean();
        reqBean.productList = productInfoFragment.getProductIdList();

        // An empty product list blocks only submit (type 2); saving with no products is allowed.
        // Index 2 is the product step in both lists.
        if (reqBean.productList.isEmpty() && type == 2) {
            ToastUtil.show("请选择产品信息！");
            showFragment(2);
            return;
        }
        reqBean.activityList = activityInfoFragment.getActivityIdList();
        reqBean.fileList = imageInfoFragment.getFileList();
        // Sales, brand and maintenance data are copied from fields collected on baseBean into
        // their own request fields.
        reqBean.salesList = baseBean.salesListParam;
        reqBean.brandList = baseBean.brandDOListParam;
        reqBean.dealRelMaintenanceParam = new MaintenanceUserReqBean(baseBean.maintenanceUserId, baseBean.maintenanceType);
        reqBean.dealBaseEdit = baseBean;
        reqBean.saveType = type;
        LogUtils.e(new Gson().toJson(reqBean));
        commit(reqBean, type);
    }

    /**
     * On success, type 1 shows a toast and closes at once, while type 2 shows a success dialog
     * that closes the activity when dismissed. A failed response only shows its message, so the
     * user stays on the form.
     */
    private void commit(DealerReqBean reqBean, final int type) {
        LogUtils.e(new Gson().toJson(reqBean));
        addSubscription(RetrofitUtil.getInstance()
                .saveDealer(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
                    @Override
                    public void onNext(ResultBean<Object> bean) {
                        XLog.i(bean);
                        if (bean.isOk()) {
                            if (type == 1) {
                                ToastUtil.show("保存成功！");
                                finish();
                            } else {
                                showSuccess(DealerEditActivity.this);
                            }
                        } else {
                            ToastUtil.show(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), reqBean));

    }

    /**
     * The dialog cannot be cancelled by touching outside it or pressing back, so the close icon is
     * the only way out, and it also finishes the activity.
     */
    private void showSuccess(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_common_success, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        dialog.setView(contentView);

        TextView tv_msg = contentView.findViewById(R.id.tv_msg);
        tv_msg.setText("提交成功！");
        contentView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A changed organization re-runs the price step check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrganizeEvent(OrganizeInfoBean info) {
        if (info != null) {
            organizationId = info.id + "";
            showPrice();
        }
    }

    /**
     * A changed cooperation type re-runs the price step check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCooperateEvent(CooperateEvent event) {
        if (event != null) {
            cooperateType = event.getType();
            showPrice();
        }
    }

    /**
     * Asks the server whether the price ratio step applies. It needs both the organization id and
     * the cooperation type, and returns early until both are known. A new dealer sends a null
     * dealer id.
     */
    private void showPrice() {
        if (TextUtils.isEmpty(organizationId) || TextUtils.isEmpty(cooperateType)) {
            return;
        }
        addSubscription(RetrofitUtil.getInstance()
                .showPrice(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp response) {
                        XLog.i(response);
                        // Only a successful response whose body is exactly "1" shows the step; any
                        // other result hides it.
                        handleSlider(response.isSuccess() && "1".equals(response.body));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), organizationId, cooperateType, dealerId.equals("") ? null : dealerId));
    }

    /**
     * Rebuilds the titles, the step list and the slider selection for the chosen layout, keeping
     * the current index within range.
     */
    private void handleSlider(boolean isShow) {
        if (isShow) {
            sliderTitle = getResources().getStringArray(R.array.dealer_create_fragment_title2);
            mFragmentList = new Fragment[]{basicInfoFragment, manageInfoFragment, productInfoFragment, activityInfoFragment, priceRatioFragment, imageInfoFragment};
        } else {
            sliderTitle = getResources().getStringArray(R.array.dealer_create_fragment_title);
            mFragmentList = new Fragment[]{basicInfoFragment, manageInfoFragment, productInfoFragment, activityInfoFragment, imageInfoFragment};
            // Since showFragment ignores fragments not in the list, the price ratio fragment is
            // hidden here so it cannot stay visible after being dropped.
            getSupportFragmentManager().beginTransaction().hide(priceRatioFragment).commit();
        }
        // For example, standing on image at index 5 when the step gets hidden gives 5 > 4, so the
        // position becomes 4, which is image in the new list. Standing on price at index 4 keeps
        // 4, which now shows image.
        if (mCurrentPosition > mFragmentList.length - 1) {
            mCurrentPosition = mFragmentList.length - 1;
        }
        // The slider items are rebuilt so that the selection mark follows the possibly clamped
        // position.
        mSliderList.clear();
        for (int i = 0; i < sliderTitle.length; ++i) {
            mSliderList.add(new DealerSliderItemBean(sliderTitle[i], i == mCurrentPosition));
        }
        mSliderAdapter.notifyDataSetChanged();
        showFragment(mCurrentPosition);
    }
}
