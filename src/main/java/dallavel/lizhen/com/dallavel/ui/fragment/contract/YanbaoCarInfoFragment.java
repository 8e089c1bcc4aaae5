/*
 * Collects the vehicle section of an extended-warranty contract: VIN (typed or read from a cropped
 * camera photo by a server call), engine number, mileage, purchase and submit dates, invoice
 * price, plate, sale mode, dealer, brand/series and the chosen product. Dealer, brand/series and
 * product are picked on separate screens this fragment starts, and each pick comes back as an
 * EventBus event whose handler updates the fields. The handlers also post events of their own for
 * the rest of the contract. Shared fields (mDealerId, mBrandId, mSeriesId, mSaleMode, mBean,
 * isLock, signDate, specialFlag) link these steps. A product pick triggers a cost-measurement
 * request whose result is posted on. At submit, getCarInfo validates the fields and copies them
 * into the caller's ApplyContractBean. Editing an existing contract fills every field through
 * setContractData, with the text watchers muted.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.ApplyContractBean;
import dallavel.lizhen.com.dallavel.bean.BrandBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.ContractPriceBean;
import dallavel.lizhen.com.dallavel.bean.DealEvent;
import dallavel.lizhen.com.dallavel.bean.DealerBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.SidebarBean;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.bean.VinBean;
import dallavel.lizhen.com.dallavel.bean.VinBrandBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.eventbusbean.BrandSeriesEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.CarPriceEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ProdTurnEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.RennwalContUnEditEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.SaleTypeEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.SpecialApplyEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SyncCarBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SyncMileBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.notify.BrandEvent;
import dallavel.lizhen.com.dallavel.notify.ChangepageEvent;
import dallavel.lizhen.com.dallavel.notify.ContUnEditEvent;
import dallavel.lizhen.com.dallavel.notify.DealerEvent;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.notify.SeriesEvent;
import dallavel.lizhen.com.dallavel.notify.UnEditEvent;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.QueryDealerListActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;
import dallavel.lizhen.com.dallavel.ui.views.camera.EasyCamera;
import dallavel.lizhen.com.dallavel.utils.AllCapTransformationMethod;
import dallavel.lizhen.com.dallavel.utils.Constant;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

/**
 * 车辆信息页面，用于延保产品合同车辆信息填报页面
 */
public class YanbaoCarInfoFragment extends BaseFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contrat_car_info;
    }

    /**
     * Besides typed input, its picture icon starts the camera-permission and VIN-photo flow.
     */
    @BindView(R.id.ci_vin)
    CustomInputView mCiVin;//vin码

    @BindView(R.id.ci_engine_num)
    CustomInputView mCiEngineNum;//发动机号

    /**
     * Any text change, while syncing is on, discards the chosen product and posts a SyncMileBean.
     */
    @BindView(R.id.ci_start_km)
    CustomInputView mCiStartKm;//初始里程数

    /**
     * Filled from a date picker; changes discard the chosen product and post the new text in a
     * SyncCarBean.
     */
    @BindView(R.id.ci_purchase_date)
    CustomInputView mCiPurchaseDate;//购车日期

    @BindView(R.id.tv_choose_product)
    TextView mTvChooseProduct;//选择产品
    @BindView(R.id.tv_next)
    TextView mTvNext;    //下一页

    @BindView(R.id.tv_displacement)
    TextView mTvDisplacement;//排量

    @BindView(R.id.tv_extendkm)
    TextView mTvExtendkm;//延保公里数

    @BindView(R.id.tv_extendtime)
    TextView mTvExtendtime;//延保期限

    @BindView(R.id.tv_modname)
    TextView mTvModName;//车型

    @BindView(R.id.tv_proname)
    TextView mTvProName;//产品名称


    @BindView(R.id.ci_if_maintenance)
    CustomInputView mCiIfMaintenance;//是否提交保养记录

    @BindView(R.id.et_nomaintenance_reason)
    EditText mEtNomaintenanceReason;//不能提供保养原因

    @BindView(R.id.ci_submit_date)
    CustomInputView mCiSubmitDate;//提交日期

    /**
     * Changes post the current text in a CarPriceEventBean but, unlike date and mileage, keep the
     * chosen product.
     */
    @BindView(R.id.ci_invoice)
    CustomInputView mCiInvoice;//购车发票价格

    /**
     * Shows the brand name, or the brand and series joined by two spaces; tapping it loads the
     * brand list.
     */
    @BindView(R.id.ci_brand_series)
    CustomInputView mCiBrandSeries;

    /**
     * Its children stop taking clicks when either contract-level un-edit event arrives.
     */
    @BindView(R.id.ll_content)
    ChildClickableLinearLayout mLlContent;

    @BindView(R.id.ci_dealers)
    CustomInputView mCiDealers;//所属经销商
    /**
     * Shown in capitals through a transformation; getCarInfo upper-cases the stored text itself.
     */
    @BindView(R.id.ci_plate)
    CustomInputView mCiPlate;

    @BindView(R.id.ci_car_sale_mode)
    CustomInputView mCiCarSaleMode;//合同销售方式
    /**
     * Id of the contract being edited, taken from the "id" argument; sent to the measurement
     * request only when non-null.
     */
    private String contractId;

    @Override
    protected void getBundle() {
        super.getBundle();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle; a missing "id" key just leaves contractId null.
        contractId = getArguments().getString("id");
    }

    /**
     * Empty means no dealer chosen; set by the dealer-selection event and cleared when the sale
     * mode locks the dealer field.
     */
    private String mDealerId = "";
    /**
     * Decides whether getYanbaoPD demands a dealer and sends its id; copied from each DealEvent in
     * setIsDeal.
     */
    private boolean mIsDeal = true;
    /**
     * 0 means not chosen yet; the yes/no dialog stores its item index plus one, so the first item
     * gives 1 and the second gives 2.
     */
    private int ci_if_maintenance = 0;//是否提交保养记录 1是 2否
    /**
     * Sale-mode code sent as "saleMode" in brand, product and measurement requests; mode 2 is the
     * one that needs no dealer.
     */
    private int mSaleMode = 1;
    /**
     * Sent as "isSpecial" in the product request; replaced by SpecialApplyEventBean or by a loaded
     * contract.
     */
    private String specialFlag = "2";


    /**
     * Brand entries handed to ChooseFragment; cleared and refilled on every successful brand
     * request.
     */
    private ArrayList<SidebarBean> sidebarList = new ArrayList<>();
    //车辆信息
    private String mBrandId, mSeriesId;
    /**
     * Kept so the series handler can redisplay the brand name next to the series name.
     */
    private String mBrandName, mSeriesName;
    //产品
    private YanbaoProductBean.BodyBean mBean;
    /**
     * Lock value returned by the measurement request or loaded contract; reset to "" when
     * measurement fails, and copied into the bean at submit.
     */
    private String isLock="";
    @Override
    protected boolean userEventBus() {
        return true;
    }


    @Override
    protected void initView() {
        // Both this watcher and the mileage watcher act only while mSyncCarDate is true. Otherwise
        // loading a saved contract would wipe its product and broadcast changes as if the user had
        // typed them.
        mCiPurchaseDate.getEtwidget().addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(mSyncCarDate){
                    clearProductInfo();
                    EventBus.getDefault().post(new SyncCarBean(s.toString()));
                }
            }
        });
        mCiStartKm.getEtwidget().addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(mSyncCarDate){
                    clearProductInfo();
                    EventBus.getDefault().post(new SyncMileBean());
                }
            }
        });
        mCiInvoice.getEtwidget().addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(mSyncCarDate){
                    String type=mCiInvoice.getEtText();
                    EventBus.getDefault().post(new CarPriceEventBean(type));
                }
            }
        });
        // Each field with a click listener opens a picker or a list instead of taking typed input;
        // the picked value returns either directly into the view or later through an event.
        mCiBrandSeries.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                getBrandAndSeries();
            }
        });
        mCiPurchaseDate.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                DatePickerUtil.showDialog(v, getContext());
            }
        });
        mCiDealers.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                getDealerList();
            }
        });
        // Both option dialogs share showCardTypeDialog, which tells them apart by the array
        // resource id.
        mCiIfMaintenance.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "请选择是否提交保养记录", R.array.yes_or_no);
            }
        });
        mCiSubmitDate.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                DatePickerUtil.showDialog(v, getContext());
            }
        });

        // throttleFirst drops further taps within one second, so a double tap cannot switch pages
        // twice or send two product requests.
        RxView.clicks(mTvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        nextPage();
                    }
                });
        RxView.clicks(mTvChooseProduct)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        getYanbaoPD();
                    }
                });


        // Tapping the VIN picture first checks the camera permission; OCRVin runs only once it is
        // held.
        mCiVin.setOnPicClickListener(new CustomInputView.OnPicClickListener() {
            @Override
            public void onClick(ImageView iv) {
                requirePermission();
            }
        });
        // A transformation changes only how text is displayed, not what getEtText returns.
        mCiEngineNum.getEtwidget().setTransformationMethod(new AllCapTransformationMethod(true));
        mCiPlate.getEtwidget().setTransformationMethod(new AllCapTransformationMethod(true));
        mCiCarSaleMode.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "请选择合同销售方式", R.array.contract_sale_mode_new);
            }
        });
    }

    /**
     * 获取经销商列表并打开经销商选择页面
     */
    private void getDealerList() {
        // Asks the server for the current user's dealers. A null body only shows a toast.
        // Otherwise the list is rebuilt and QueryDealerListActivity opens; the chosen dealer comes
        // back as a SidebarTagBean event.
        addSubscription(RetrofitUtil.getInstance().getDealers(new ProgressSubscriber<>(new SubscriberOnNextListener<DealerBean>() {
            @Override
            public void onNext(DealerBean dealerBean) {
                if (dealerBean.getBody() == null) {
                    Utils.showToast("无经销商信息");
                    return;
                }
                // Cleared first so repeated taps do not stack duplicate dealers; the numeric id
                // becomes a string by concatenation.
                datas.clear();
                for (DealerBean.BodyBean body : dealerBean.getBody()) {
                    datas.add(new SidebarBean(body.getName(), "" + body.getId()));
                }
                Intent showIntent = new Intent(getActivity(), QueryDealerListActivity.class);
                showIntent.putParcelableArrayListExtra("bundleinfo", datas);
                startActivity(showIntent);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), getUserId()));
    }

    /**
     * The dealer id travels in the tag bean's brand-id slot. DealerEvent is posted before brand
     * and series are cleared, so it still carries the old brand and series ids. Clearing
     * afterwards forces a new brand pick, because the brand list request filters by dealer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setmChooseDealer(SidebarTagBean sidebarTagBean) {
        mCiDealers.setEtText(sidebarTagBean.getName());
        mDealerId = sidebarTagBean.getBrandId();
        EventBus.getDefault().post(new DealerEvent(mDealerId, mBrandId, mSeriesId));
        clearProductInfo();
        clearBrandInfo();
    }


    /**
     * 请求相机权限
     */
    @AfterPermissionGranted(100)
    private void requirePermission() {
        if (EasyPermissions.hasPermissions(MyApplication.getApp(), Manifest.permission.CAMERA)) {
            OCRVin();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera), 100, Manifest.permission.CAMERA);
        }
    }

    /**
     * 调用相机拍照裁切，用于识别车辆VIN码
     */
    private void OCRVin() {
        // A timestamp in the file name gives each capture a new cache file for the cropped image.
        Uri cacheUri = Uri.fromFile(new File(getContext().getCacheDir(), "cropImage_" + System.currentTimeMillis() + ".png"));
        // Starting from this fragment sends the crop result to this fragment's onActivityResult.
        EasyCamera.create(cacheUri)
                .withViewRatio(0.5f)
                .withMarginCameraEdge(30, 30)
                .start(YanbaoCarInfoFragment.this);
    }

    /**
     * 切换到延保明细页面
     */
    private void nextPage() {
        // The detail fragment may not exist yet, so the lookup can return null; the
        // ChangepageEvent also carries its tag for whoever handles the switch.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("YanbaoDetailFragment");
        EventBus.getDefault().post(new ChangepageEvent(fragment, "YanbaoDetailFragment"));
    }

    /**
     * 获取延保产品
     */
    private void getYanbaoPD() {
        // Checks inputs before asking for products. When a dealer is required, a dealer id must
        // also be present and is sent as "dealId". Otherwise "dealId" goes out empty even if a
        // dealer id is set. The invoice price is required in both cases.
        String startkm = mCiStartKm.getEtText();
        String purchaseDate = mCiPurchaseDate.getEtText();

        String dealerId = "";
        if (mIsDeal) {
            dealerId = mDealerId;
            if (TextUtils.isEmpty(startkm) ||
                    TextUtils.isEmpty(purchaseDate) ||
                    TextUtils.isEmpty(mBrandId) ||
                    TextUtils.isEmpty(mDealerId) ||
                    TextUtils.isEmpty(mSeriesId)) {
                Utils.showToast("请选择汽车品牌车系、购车日期、初始里程数、经销商");
                return;
            }
        } else {
            if (TextUtils.isEmpty(startkm) ||
                    TextUtils.isEmpty(purchaseDate) ||
                    TextUtils.isEmpty(mBrandId) ||
                    TextUtils.isEmpty(mSeriesId)) {
                Utils.showToast("请选择汽车品牌车系、购车日期、初始里程数");
                return;
            }
        }

        String invoice = mCiInvoice.getEtText();
        if (TextUtils.isEmpty(invoice)) {
            Utils.showToast("请输入购车发票价格");
            return;
        }

        // A new contract uses today's date as its sign date; a loaded contract keeps its own. Once
        // set, later requests reuse the value.
        if (TextUtils.isEmpty(signDate)) {
            this.signDate = DateUtil.getCurrentDate();
        }

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("brandId", mBrandId + "");
        map.put("seriesId", mSeriesId);
        map.put("dealId", dealerId);
        map.put("startKm", startkm);
        map.put("buyVehiDate", purchaseDate);
        map.put("saleMode", mSaleMode + "");
        map.put("signDate", signDate);
        map.put("isSpecial", specialFlag);
        map.put("buyPrice", invoice);
        addSubscription(RetrofitUtil.getInstance().getYanbaoProduct(new ProgressSubscriber(new SubscriberOnNextListener<YanbaoProductBean>() {
            @Override
            public void onNext(YanbaoProductBean productResponse) {
                // A failed or empty response shows a toast. Otherwise the list opens in
                // ShowActivity, and the pick comes back as YanbaoPdEvent.
                if (!productResponse.isSuccess() || productResponse.isEmpty()) {
                    Utils.showToast("无合适产品");
                    return;
                }
                showProductList(productResponse.getBody());
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), map));
    }

    /**
     * The selected text is written into the tapped view first. For the sale-mode array, the index
     * is mapped through Constant.SALE_MODE to a code, the dealer field is updated via
     * initSaleMode(true), and a SaleTypeEvent is posted. For the yes/no array, picking index 1
     * stores 2.
     */
    private void showCardTypeDialog(final TextView textView, String title, int sourceId) {
        String[] select = getResources().getStringArray(sourceId);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(select, (dialog1, which) -> {
            textView.setText(select[which]);
            if (sourceId == R.array.contract_sale_mode_new) {
                mSaleMode = Constant.SALE_MODE[which];
                initSaleMode(true);
                EventBus.getDefault().post(new SaleTypeEvent(mSaleMode + ""));
                return;
            }

            if (sourceId == R.array.yes_or_no) {
                ci_if_maintenance = which + 1;
                return;
            }
        });
        builder.setTitle(title);
        builder.show();
    }

    /**
     * Switched off by setContractData while it fills fields, so the date, mileage and price
     * watchers stay silent during loading.
     */
    private boolean mSyncCarDate=true;
    /**
     * 初始化合同销售方式界面
     */
    private void initSaleMode(boolean flag) {
        DealEvent dealEvent;
        if (mSaleMode == 2) {
            dealEvent = new DealEvent(false, mSaleMode, flag);
        } else {
            dealEvent = new DealEvent(true, mSaleMode, flag);

        }
        EventBus.getDefault().post(dealEvent);
        setIsDeal(dealEvent);
    }


    /**
     * The product list is passed under "bundleinfo" to YanbaoProductFragment hosted in
     * ShowActivity.
     */
    private void showProductList(ArrayList<YanbaoProductBean.BodyBean> show) {
        Intent showIntent = new Intent(getContext(), ShowActivity.class);
        showIntent.putExtra("fragment", YanbaoProductFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundleinfo", show);
        showIntent.putExtra("bundle", bundle);
        startActivity(showIntent);
    }

    /**
     * 获取品牌列表，销售方式不为2时需先选择经销商
     */
    private void getBrandAndSeries() {
        // The mode is compared as text. With mode 2, the brand list can be fetched without a
        // dealer; any other mode needs a dealer chosen first.
        if (!"2".equals(mSaleMode + "")) {
            if (TextUtils.isEmpty(mDealerId)) {
                Utils.showToast("请先选择经销商");
                return;
            }
        }
        // The dealer id is passed through StringUtils.getNotBlankStr before it is sent.
        mDealerId=StringUtils.getNotBlankStr(mDealerId);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("saleMode", mSaleMode + "");
        map.put("dealId", mDealerId);
        map.put("name", "");
        addSubscription(RetrofitUtil.getInstance().getBrand(new ProgressSubscriber(new SubscriberOnNextListener<BrandBean>() {
            @Override
            public void onNext(BrandBean brandBean) {
                // On failure or an empty body, the server's message is shown and the brand list is
                // left unchanged.
                if (!brandBean.isSuccess() || brandBean.isEmpty()) {
                    Utils.showToast(brandBean.getMsg());
                    return;
                }
                sidebarList.clear();
                for (BrandBean.BodyBean bodyBean : brandBean.getBody()) {
                    sidebarList.add(new SidebarBean(bodyBean.getName(), bodyBean.getId()));
                }
                startChooseBrandPage();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), map));
    }

    /**
     * choosetag 0 is passed to ChooseFragment alongside the brand list. The brand pick returns
     * through setBrandResult and the series pick through setSeriesResult.
     */
    private void startChooseBrandPage() {
        Intent showIntent = new Intent(getContext(), ShowActivity.class);
        showIntent.putExtra("fragment", ChooseFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundleinfo", sidebarList);
        bundle.putInt("choosetag", 0);
        showIntent.putExtra("bundle", bundle);
        startActivity(showIntent);
    }

    /**
     * 提交时获取车辆信息
     */
    public ApplyContractBean getCarInfo(ApplyContractBean bean) {
        // Called at submit. Returns null after one toast at the first failed check: product, then
        // VIN empty, VIN format, invoice price, and finally the other required fields. On success
        // it fills the caller's bean and returns it. VIN, engine number and plate are upper-cased
        // here.
        String vin = mCiVin.getEtText().toUpperCase();
        String engineNum = mCiEngineNum.getEtText().toUpperCase();
        String startKm = mCiStartKm.getEtText();
        String purchaseDate = mCiPurchaseDate.getEtText();
        String plate = mCiPlate.getEtText().toUpperCase();
        String invoice = mCiInvoice.getEtText();
        String cannot_reason = mEtNomaintenanceReason.getText().toString().trim();
        String submitDate = mCiSubmitDate.getEtText();
        // Sent as "0" when the maintenance question was never answered.
        String veicleMaintenance = ci_if_maintenance + "";

        if (mBean == null) {
            Utils.showToast("请选择产品");
            return null;
        }

        if (TextUtils.isEmpty(vin)) {
            Utils.showToast("VIN码不能为空");
            return null;
        }

        if (!Utils.checkVIN(vin)) {
            Utils.showToast("请校验VIN码");
            return null;
        }
        if (TextUtils.isEmpty(invoice)) {
            Utils.showToast("请输入发票价格");
            return null;
        }

        // Plate, submit date, maintenance flag and the no-maintenance reason are optional and
        // copied as they are.
        if (TextUtils.isEmpty(mBrandId) ||
                TextUtils.isEmpty(mSeriesId) ||
                TextUtils.isEmpty(vin) ||
                TextUtils.isEmpty(engineNum) ||
                TextUtils.isEmpty(startKm) ||
                TextUtils.isEmpty(purchaseDate)
        ) {
            Utils.showToast("请完善车辆信息");
            return null;
        }
        bean.setVehicle_brand_id(mBrandId);
        bean.setVehicle_id(mSeriesId);
        bean.setVin_number(vin);
        bean.setEngine_number(engineNum);
        bean.setInit_kilometers(startKm);
        bean.setBuy_date(purchaseDate);
        // May be empty when the sale mode needs no dealer.
        bean.setDealer_id(mDealerId);
        bean.setPlate_number(plate);
        bean.setBuy_price(invoice);
        bean.setVehicle_maintenance_flag(veicleMaintenance);
        bean.setSubmit_date(submitDate);
        bean.setCannot_reason(cannot_reason);
        bean.setIsLock(isLock);
        return bean;
    }

    /**
     * A new brand invalidates the series, so the series is cleared, only the brand name is shown,
     * the chosen product is dropped and ProdTurnEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBrandResult(BrandEvent brandEvent) {
        mBrandId = brandEvent.getBrandId();
        mBrandName = brandEvent.getBrandName();
        mCiBrandSeries.setEtText(mBrandName);
        mSeriesId = "";
        mSeriesName = "";
        clearProductInfo();
        EventBus.getDefault().post(new ProdTurnEvent());
    }

    /**
     * Shows, for example, brand "A" and series "B" as "A  B"; the product is dropped again because
     * it depended on the series.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSeriesResult(SeriesEvent seriesEvent) {
        mSeriesId = seriesEvent.getSeriesId();
        mSeriesName = seriesEvent.getSeriesName();
        mCiBrandSeries.setEtText(mBrandName + "  " + mSeriesName);
        clearProductInfo();
        EventBus.getDefault().post(new ProdTurnEvent());
    }

    /**
     * 设置是否需要选择经销商
     */
    public void setIsDeal(DealEvent dealEvent) {
        mIsDeal = dealEvent.isDeal();
        mSaleMode = dealEvent.getSaleMode();
        boolean isUpdate = dealEvent.isUpdate();
        if (isUpdate) {
            if (mSaleMode == 1 || mSaleMode == 3
                    || 7 == mSaleMode) {
                mCiDealers.setEtText(dealEvent.getDealName());
                mCiDealers.showTvMust(true);
                mCiDealers.setEditable();
            } else {
                mCiDealers.setEtText("");
                mDealerId = "";
                mCiDealers.showTvMust(false);
                mCiDealers.setNotEditable();
            }
        } else {
            if (!mIsDeal) {
                mCiDealers.showTvMust(false);
                mCiDealers.setNotEditable();
            } else {
                mCiDealers.showTvMust(true);
                mCiDealers.setEditable();
            }
            mCiDealers.setEtText("");
            clearProductInfo();

        }
    }

    /**
     * Resets the product labels to bare captions and nulls mBean; getCarInfo refuses to submit
     * until a product is picked again.
     */
    private void clearProductInfo() {
        mTvDisplacement.setText("排量 : ");
        mTvExtendkm.setText("延保公里数 : ");
        mTvExtendtime.setText("延保期限 : ");
        mTvModName.setText("车型 : ");
        mTvProName.setText("产品名称");
        mBean = null;
    }

    /**
     * Shows the picked product and immediately requests its cost measurement.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yanbaoPdEvent(YanbaoPdEvent yanbaoPdEvent) {
        mBean = yanbaoPdEvent.getBean();
        mTvDisplacement.setText("排量 : " + mBean.getDisplacement());
        mTvExtendkm.setText("延保公里数 : " + mBean.getExtendKm() + "(公里)");
        mTvExtendtime.setText("延保期限 : " + mBean.getExtendTime() + "(月)");
        mTvModName.setText("车型 : " + mBean.getModName());
        mTvProName.setText(mBean.getProName());
        measurement(mBean);
    }

    //费用测算
    private void measurement(YanbaoProductBean.BodyBean mBean) {
        mDealerId=StringUtils.getNotBlankStr(mDealerId);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", "2");
        params.put("userId",getUserId()+"");
        params.put("vehicleBrandId", mBrandId + "");
        params.put("vehicleId", mSeriesId);
        params.put("dealerId", mDealerId);
        params.put("productId", mBean.getId() + "");
        params.put("modName", mBean.getModName());
        params.put("displacement", mBean.getDisplacement());
        params.put("saleMode", mSaleMode + "");
        // The contract id is added only when editing an existing contract.
        if (contractId != null) {
            params.put("id", contractId);
        }
        LogUtils.e(params.toString());
        addSubscription(RetrofitUtil.getInstance().measurement(new ProgressSubscriber(new SubscriberOnNextListener<CommonBean<ContractPriceBean>>() {
            @Override
            public void onNext(CommonBean<ContractPriceBean> contractPriceCommonBean) {
                XLog.i(contractPriceCommonBean);
                if (contractPriceCommonBean.isSuccess() && contractPriceCommonBean.body != null) {
                    isLock=contractPriceCommonBean.body.getIsLock();
                    EventBus.getDefault().post(contractPriceCommonBean.body);
                } else {
                    isLock="";
                    EventBus.getDefault().post(new ContractPriceBean("1"));
                    ToastUtil.show(contractPriceCommonBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                isLock="";
                clearProductInfo();
                EventBus.getDefault().post(new ContractPriceBean("1"));
            }


        }, getContext()), params));
    }

    /**
     * Locks only the maintenance answer, the reason text and the submit date; the other fields
     * stay editable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnEditItem(UnEditEvent unEditEvent) {
        mCiIfMaintenance.setUnEditable();
        mEtNomaintenanceReason.setEnabled(false);
        mCiSubmitDate.setUnEditable();
    }

    /**
     * 不可编辑事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnEditEvent(ContUnEditEvent unEditEvent) {
        mLlContent.setChildClickable(false);
    }

    /**
     * 不可编辑事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenwalUnEditEvent(RennwalContUnEditEvent unEditEvent) {
        mLlContent.setChildClickable(false);
    }

    /**
     * Loads an existing contract into the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EditContactEvent bean) {
        setContractData(bean.getBean());
    }

    /**
     * 更新特殊申请标记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialApplyEvent(SpecialApplyEventBean bean) {
        specialFlag = bean.specialFlag;
    }

    private String signDate;

    /**
     * 编辑合同时加载已有数据
     */
    private void setContractData(ContractDetailBean.BodyBean bodyBean) {
        mSyncCarDate=false;
        this.specialFlag = bodyBean.getSpecial_flag() + "";
        this.signDate = bodyBean.getSign_date();
        this.mSaleMode = bodyBean.getSale_mode();

        mCiCarSaleMode.setEtText(StringUtils.getSaleMode(bodyBean.getSale_mode()));
        mCiVin.setEtText(bodyBean.getVin_number());
        mCiEngineNum.setEtText(bodyBean.getEngine_number());
        mCiStartKm.setEtText(bodyBean.getInit_kilometers()+"");
        mCiPurchaseDate.setEtText(bodyBean.getBuy_date());
        mCiPlate.setEtText(bodyBean.getPlate_number());
        mCiInvoice.setEtText(bodyBean.getBuy_price() + "");
        mEtNomaintenanceReason.setText(bodyBean.getCannot_reason());
        mCiSubmitDate.setEtText(bodyBean.getSubmit_date());
        mSyncCarDate=true;
        initSaleMode(false);
        this.ci_if_maintenance = bodyBean.getVehicle_maintenance_flag();

        // Numeric ids become strings; a missing brand or series name shows as an empty part, for
        // example "A " with only a brand name.
        mBrandId = String.valueOf(bodyBean.getVehicle_brand_id());
        mSeriesId = String.valueOf(bodyBean.getVehicle_id());
        mDealerId = String.valueOf(bodyBean.getDealer_id());
        mBrandName = bodyBean.getBrandName();
        mSeriesName = bodyBean.getSeriesName();
        mCiBrandSeries.setEtText((TextUtils.isEmpty(mBrandName) ? "" : mBrandName) + " " + (TextUtils.isEmpty(mSeriesName) ? "" : mSeriesName));
        mCiDealers.setEtText(bodyBean.getDealName());

        // The product is rebuilt from the contract's own fields instead of a product list, so
        // getCarInfo treats it as already chosen.
        mBean = new YanbaoProductBean.BodyBean(bodyBean.getVehicle_model_name(),
                bodyBean.getDisplacement(),
                bodyBean.getProduct_id(),
                bodyBean.getProduct_name(),
                bodyBean.getProduct_extend_kilometers(),
                bodyBean.getProduct_extend_month());
        mTvDisplacement.setText("排量 : " + mBean.getDisplacement());
        mTvExtendkm.setText("延保公里数 : " + mBean.getExtendKm() + "(公里)");
        mTvExtendtime.setText("延保期限 : " + mBean.getExtendTime() + "(月)");
        mTvModName.setText("车型 : " + mBean.getModName());
        mTvProName.setText(mBean.getProName());
        // 1 shows yes and 2 shows no; any other value leaves the field text unchanged.
        switch (this.ci_if_maintenance) {
            case 1:
                mCiIfMaintenance.setEtText("是");
                break;
            case 2:
                mCiIfMaintenance.setEtText("否");
                break;
        }
        isLock=bodyBean.getIsLock();
    }


    /**
     * 根据VIN码获取品牌车系信息
     */
    private void getVinInfo(String vin) {
        LoginBean loginBean = Utils.getLoginUser();
        if (loginBean == null) {
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("vin", vin);
        map.put("username", loginBean.getBody().getName());
        map.put("orgaName", loginBean.getBody().getWorkPlace());
        addSubscription(NetWorkManager.getInstance().getVinInfo(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<VinBrandBean>>() {
            @Override
            public void onNext(CommonBean<VinBrandBean> vinBeanCommonBean) {
                if (vinBeanCommonBean.isSuccess()) {
                    initBrandAndSeries(vinBeanCommonBean.body);
                } else {
                    ToastUtil.show(vinBeanCommonBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }, this), map));
    }

    /**
     * Acts only when the response and both its brand and base parts are non-null. It sets the ids
     * and display text, drops the product, and posts ProdTurnEvent and BrandSeriesEvent.
     * mBrandName and mSeriesName are left unchanged.
     */
    private void initBrandAndSeries(VinBrandBean vinBean) {
        if (vinBean != null&&vinBean.getVehiBrand()!=null&&vinBean.getVehiBase()!=null) {
            mBrandId = vinBean.getVehiBrand().getId() + "";
            mSeriesId = vinBean.getVehiBase().getId() + "";
            mCiBrandSeries.setEtText(vinBean.getVehiBrand().getName()+"  "+vinBean.getVehiBase().getName());
            clearProductInfo();
            EventBus.getDefault().post(new ProdTurnEvent());
            //通知合同
            EventBus.getDefault().post(new BrandSeriesEvent(mBrandId, mSeriesId));
        }
    }

    /**
     * Clears the ids and the display text but leaves mBrandName and mSeriesName unchanged.
     */
    private void clearBrandInfo() {
        mBrandId = "";
        mSeriesId = "";
        mCiBrandSeries.setEtText("");
    }

    /**
     * Only a successful result for request code 10 is handled. The cropped image's path is
     * uploaded for recognition; a success puts the returned VIN into the VIN field, and the server
     * message is shown either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            Uri resultUri = EasyCamera.getOutput(data);
            String path = FileUtil.getRealPathFromUri(getContext(), resultUri);
            // 上传裁切图片识别VIN码
            addSubscription(NetWorkManager.getInstance().ocrVin(new ProgressSubscriber<>(new SubscriberOnNextListener<VinBean>() {
                @Override
                public void onNext(VinBean vinBean) {
                    if (vinBean.isSuccess()) {
                        mCiVin.setEtText(vinBean.getBody());
                    }
                    Utils.showToast(vinBean.getMsg());
                }

                @Override
                public void onError(Throwable e) {

                }
            }, this), path));
        }
    }


    /**
     * Dealer entries handed to QueryDealerListActivity; rebuilt on every successful dealer
     * request.
     */
    private ArrayList<SidebarBean> datas = new ArrayList<>();

}
