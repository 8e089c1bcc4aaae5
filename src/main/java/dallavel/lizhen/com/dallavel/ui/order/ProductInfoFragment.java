/*
 * Collects the product part of an order: brand and series, extended-warranty product,
 * factory-extension activity, copy count and two price fields. Most inputs arrive as EventBus
 * events, some from sibling order pages (dealer, sale mode, buy date, initial mileage, car price,
 * special flag) and some from chooser pages opened here (BrandEvent, SeriesEvent, YanbaoPdEvent).
 * When an upstream value changes, the selections that depend on it are cleared, so a stale product
 * or activity cannot outlive the inputs it was queried with. Choosing a product triggers a
 * measurement request whose result is posted back onto the bus. getProductInfo copies the
 * accumulated state into the request bean.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.BrandBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ContractPriceBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.bean.SidebarBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoActBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.eventbusbean.AmountEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.CarPriceEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.FactoryPriceEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderBuyDateBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderInitKmBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderProductPriceBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderSaleModeBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SpecialApplyEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.BrandEvent;
import dallavel.lizhen.com.dallavel.notify.SeriesEvent;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.ChooseFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.YanbaoProductFragment;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductInfoFragment extends BaseFragment {
  @BindView(R.id.product_info_activity) TextView mTvActivity;
  @BindView(R.id.et_amount) TextView mEtAmount;
  @BindView(R.id.tv_brands) TextView mTvBrands;
  @BindView(R.id.et_car_model) TextView mEtCarModel;
  @BindView(R.id.tv_choose_product) TextView mTvChooseProduct;
  @BindView(R.id.et_output) TextView mEtOutput;
  @BindView(R.id.et_amount2) EditText etAmount;
  @BindView(R.id.yanbao_price) EditText yanbaoPrice;
  @BindView(R.id.tv_yanbao_price) TextView tvYanbaoPrice;
  @BindView(R.id.tv_clear) TextView mTvClear;
  /**
   * Copy count, starting at 1; only the count watcher, order loading and getProductInfo change it.
   */
  private Integer mCount = 1;
  private Integer mActivityType;
  private String mActivityName;
  private Integer mActivityId;
  private String mVehicleModelName;
  private String mDisplacement;
  private Integer mProductPriceType;
  private Integer mProductType;
  private Integer mBrandId;
  private String mSeriesId;
  private String mSeriesName;
  /**
   * Empty until a DealerInfoBean arrives; the brand and product queries both require it unless the
   * sale mode allows otherwise.
   */
  private String mDealerId = "";
  /**
   * Sale mode as a string; "1" is the default, and in getBrandAndSeries a value of "2" lets the
   * brand list load without a dealer.
   */
  private String mSaleMode = "1";
  private String mInitKm;
  private String mBuyDate;
  private Integer mActivityExtendKilometers;
  private Integer mActivityExtendMonth;
  private Double mProductMarketingScale;
  private Double mProductPrice;
  private Integer mProductId;
  private String mProductName;
  private Integer mExtendTime;
  private String mExtendKm;
  private String mBrandName;
  /**
   * Brand picked on the brand page, held here until the following SeriesEvent commits it together
   * with the series.
   */
  private Integer mTemporaryBrandId;
  private String mTemporaryBrandName;
  private YanbaoActBean.BodyBean mActivityBean;
  /**
   * Read from the fragment arguments; "0" together with mRenewalContFlag blocks the click handlers
   * and the top-quality price field.
   */
  private String payStatus;
  private boolean mRenewalContFlag;
  private String specialFlag = "2"; // 默认不是特选
  // 订单修改id
  private String orderId;
  private String productActId;
  /**
   * Set only when an existing order is loaded, and sent with the activity query only when
   * non-empty.
   */
  private String organizationId = null;
  /**
   * Lock flag returned by measurement or by the loaded order; passed through unchanged to the
   * request bean.
   */
  private String isLock = "";

  /**
   * Filled with the current date the first time getProduct runs while it is empty, and reused on
   * later queries.
   */
  private String signDate;

  /**
   * Reused buffer for the brand chooser; it is cleared and refilled on each successful brand
   * fetch.
   */
  private ArrayList<SidebarBean> sidebarList = new ArrayList<>();

  /**
   * Purchase invoice price from CarPriceEventBean; getProduct refuses to query products while it
   * is empty.
   */
  private String buyPrice;

  @Override protected void getBundle() {
    // Defaults to "" for a missing pay status, so the equals("0") checks below cannot hit a null
    // string.
    Bundle bundle = getArguments();
    payStatus = bundle.getString("pay_status_flag", "");
    mRenewalContFlag = bundle.getBoolean("renewal_cont_flag");
    LogUtils.e(payStatus + "---" + mRenewalContFlag);
  }

  @OnClick({
      R.id.product_info_choose_product, R.id.product_info_activity, R.id.product_info_brands, R.id.tv_clear
  }) public void onClickView(View view) {
    // Clicks are handled unless this is a renewal contract whose pay status is "0"; in that case
    // all four targets do nothing.
    if (!mRenewalContFlag || !payStatus.equals("0")) {
      switch (view.getId()) {
        case R.id.tv_clear:
          clearActivityInfo();
          break;
        case R.id.product_info_brands:
          getBrandAndSeries();
          break;
        case R.id.product_info_activity:
          chooseActivity();
          break;
        case R.id.product_info_choose_product:
          getProduct();
          break;
        default:
          break;
      }
    }
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_order_product_info;
  }

  @Override protected boolean userEventBus() {
    return true;
  }

  @Override protected void initView() {
    // Watches the copy count field. An empty value or one below 1 shows a toast and keeps the
    // previous mCount. Otherwise the new count is stored and, if a priced product is chosen, price
    // and count are posted, for example 300.0 and 2.
    mEtAmount.addTextChangedListener(new MyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String number = s.toString().trim();
        if (TextUtils.isEmpty(number)) {
          Utils.showToast("份数不能为空");
          return;
        } else if (Integer.parseInt(number) <= 0) {
          Utils.showToast("份数不能小于1");
          return;
        }
        mCount = Integer.parseInt(number);
        if (mProductPrice != null && mProductPrice > 0) {
          EventBus.getDefault().post(new OrderProductPriceBean(mProductPrice, mCount));
        }
      }
    });
    // 延保价格
    etAmount.addTextChangedListener(new MyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String number = s.toString().trim();
        if (StringUtils.isDecimalNumber(number)) {
          EventBus.getDefault().post(new AmountEvent(number));
        } else {
          EventBus.getDefault().post(new AmountEvent("0.0"));
        }
      }
    });
    // Same renewal/pay-status condition as the click handler; it locks the price entry to match
    // the blocked clicks.
    if (mRenewalContFlag && payStatus.equals("0")) {
      etAmount.setEnabled(false);
    }
  }

  /***
   * 选择品牌
   */
  private void getBrandAndSeries() {
    // The dealer is required only when the sale mode is not "2"; the string literal comes first,
    // so a null mode also counts as "not 2".
    if (!"2".equals(mSaleMode) && TextUtils.isEmpty(mDealerId)) {
      Utils.showToast("请先选择经销商");
      return;
    }
    mDealerId = StringUtils.getNotBlankStr(mDealerId);
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("saleMode", mSaleMode);
    map.put("dealId", mDealerId);
    map.put("name", "");
    addSubscription(RetrofitUtil.getInstance()
        .getBrand(new ProgressSubscriber<>(new SubscriberOnNextListener<BrandBean>() {
          @Override public void onNext(BrandBean brandBean) {
            // A failed or empty response only shows the server message, and the previous brand
            // list and selection are kept.
            if (brandBean.isSuccess() && !brandBean.isEmpty()) {
              sidebarList.clear();
              for (BrandBean.BodyBean brandInfo : brandBean.getBody()) {
                sidebarList.add(new SidebarBean(brandInfo.getName(), brandInfo.getId()));
              }
              startChooseBrandPage();
            } else {
              Utils.showToast(brandBean.getMsg());
            }
          }

          @Override public void onError(Throwable e) {

          }
        }, getContext()), map));
  }

  /**
   * Opens ShowActivity hosting ChooseFragment with the brand list; choosetag 0 is passed as given,
   * and the picks return as BrandEvent and SeriesEvent.
   */
  private void startChooseBrandPage() {
    Intent intent = new Intent(getContext(), ShowActivity.class);
    intent.putExtra("fragment", ChooseFragment.class);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("bundleinfo", sidebarList);
    bundle.putInt("choosetag", 0);
    intent.putExtra("bundle", bundle);
    startActivity(intent);
  }

  /**
   * Stores the brand only provisionally; an empty id becomes null instead of making
   * Integer.valueOf throw.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void setBrandResult(BrandEvent event) {
    mTemporaryBrandName = event.getBrandName();
    mTemporaryBrandId = TextUtils.isEmpty(event.getBrandId()) ? null : Integer.valueOf(event.getBrandId());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void setSeriesResult(SeriesEvent event) {
    // Product and activity are cleared only when the series actually changes. Picking series "12"
    // again after "12" keeps the chosen product, while switching to "15", or choosing any series
    // while none is set, clears it.
    if (!event.getSeriesId().equals(mSeriesId)) {
      clearProductInfo();
    }
    // Commits the provisional brand from setBrandResult, so that event has to arrive before this
    // one.
    mBrandName = mTemporaryBrandName;
    mBrandId = mTemporaryBrandId;
    mSeriesId = event.getSeriesId();
    mSeriesName = event.getSeriesName();
    mTvBrands.setText(mBrandName + "  " + mSeriesName);
  }

  /**
   * 查询产品
   */
  private void getProduct() {
    // The cast assumes the host is CreateOrderActivity, which is needed to switch its pages when a
    // prerequisite is missing.
    CreateOrderActivity activity = (CreateOrderActivity) getActivity();
    if (activity == null) return;
    // Prerequisites are checked in a fixed order and the first missing one stops the query; the
    // mileage and date checks jump to page 2 and the dealer check to page 1.
    if (TextUtils.isEmpty(mInitKm)) {
      Utils.showToast("请输入初始里程数");
      activity.showFragment(2);
      return;
    }
    if (TextUtils.isEmpty(mBuyDate)) {
      Utils.showToast("请输入购车日期");
      activity.showFragment(2);
      return;
    }
    if (TextUtils.isEmpty(mSeriesId)) {
      Utils.showToast("请选择品牌车系");
      return;
    }
    // Here only sale mode "1" demands a dealer, which is narrower than the check in
    // getBrandAndSeries.
    if (mSaleMode.equals("1") && TextUtils.isEmpty(mDealerId)) {
      Utils.showToast("请选择经销商");
      activity.showFragment(1);
      return;
    }
    if (TextUtils.isEmpty(buyPrice)) {
      Utils.showToast("购车发票价格不能为空");
      return;
    }
    if (TextUtils.isEmpty(signDate)) {
      signDate = DateUtil.getCurrentDate();
    }
    // The request carries every value checked above plus the special flag, which is why changing
    // any of them clears the chosen product elsewhere in this class.
    mDealerId = StringUtils.getNotBlankStr(mDealerId);
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("brandId", mBrandId + "");
    map.put("seriesId", mSeriesId);
    map.put("dealId", mDealerId);
    map.put("startKm", mInitKm);
    map.put("buyVehiDate", mBuyDate);
    map.put("saleMode", mSaleMode);
    map.put("signDate", signDate);
    map.put("isSpecial", specialFlag);
    map.put("buyPrice", buyPrice);
    addSubscription(RetrofitUtil.getInstance()
        .getYanbaoProduct(new ProgressSubscriber<>(new SubscriberOnNextListener<YanbaoProductBean>() {
          @Override public void onNext(YanbaoProductBean bean) {
            // Any unsuccessful or empty response shows the same generic "no suitable product"
            // toast instead of the server message.
            if (bean.isSuccess() && !bean.isEmpty()) {
              showProductList(bean.getBody());
            } else {
              Utils.showToast("无合适产品");
            }
          }

          @Override public void onError(Throwable e) {

          }
        }, getContext()), map));
  }

  // 获取原厂价格
  public FactoryPriceEvent getFactoryPrice() {
    // Wraps the current text of the factory-price field, which is filled and enabled only for
    // products whose name contains "*".
    String factoryPrice = yanbaoPrice.getText().toString() != null ? yanbaoPrice.getText().toString() : "";
    return new FactoryPriceEvent(factoryPrice);
  }

  // 改变特选操作
  @Subscribe(threadMode = ThreadMode.MAIN) public void onSpecialApplyEvent(SpecialApplyEventBean event) {
    // The special flag is part of the product query, so a change clears both the product and the
    // activity.
    specialFlag = event.specialFlag;
    clearProdActInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void setDealerId(DealerInfoBean bean) {
    // An init event, from filling the form, only records the dealer. A real change also clears
    // product and brand, because the brand list is fetched per dealer.
    if (!bean.isInit()) {
      clearProductInfo();
      clearBrandInfo();
    }
    mDealerId = bean.getDealerId();
  }

  /**
   * Series is reset to "" rather than null; getProduct and getProductInfo test it with isEmpty, so
   * both treat it as unset.
   */
  private void clearBrandInfo() {
    mBrandName = "";
    mBrandId = null;
    mSeriesId = "";
    mSeriesName = "";
    mTvBrands.setText("");
  }

  /**
   * Clears product and activity fields together with their views, then resets the factory-price
   * field. Since mProductName has just been nulled, the field ends disabled with "0.00" and no
   * flag icon.
   */
  private void clearProductInfo() {
    mProductId = null;
    mProductName = null;
    mExtendKm = null;
    mExtendTime = null;
    mProductPriceType = null;
    mProductMarketingScale = null;
    mProductPrice = null;
    mProductType = null;
    mVehicleModelName = null;
    mDisplacement = null;
    mActivityId = null;
    mActivityType = null;
    mActivityName = null;
    mActivityExtendMonth = null;
    mActivityExtendKilometers = null;

    if (mProductPrice != null && mProductPrice > 0) {
      EventBus.getDefault().post(new OrderProductPriceBean(mProductPrice, mCount));
    }

    mEtCarModel.setText("");
    mEtOutput.setText("");
    mTvChooseProduct.setText("");
    mTvActivity.setText("");
    if (mProductName == null) {
      yanbaoPrice.setEnabled(false);
      yanbaoPrice.setText("0.00");
      tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    } else if (mProductName.contains("*")) {
      yanbaoPrice.setEnabled(true);
      yanbaoPrice.setText("");
      tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.order_red_flag, 0, 0, 0);
    } else {
      yanbaoPrice.setEnabled(false);
      yanbaoPrice.setText("0.00");
      tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }
  }

  // 获取购车价格
  @Subscribe(threadMode = ThreadMode.MAIN) public void onCarPriceEvent(CarPriceEventBean event) {
    // A null event is ignored and the previous purchase price is kept.
    if (event != null) {
      buyPrice = event.getCarPrice();
    }
  }

  // 改变销售方式
  @Subscribe(threadMode = ThreadMode.MAIN) public void setSaleMode(OrderSaleModeBean bean) {
    XLog.i("订单销售方式改变");
    // Concatenation turns whatever getSaleMode returns into its string form, which is compared
    // against "1" and "2".
    mSaleMode = bean.getSaleMode() + "";
    // Init events, sent when the form is filled, leave the current product and activity in place.
    if (!bean.isInit()) {
      clearProdActInfo();
    }
  }

  // 改变购车日期
  @Subscribe(threadMode = ThreadMode.MAIN) public void setBuyDate(OrderBuyDateBean bean) {
    XLog.i("购车日期改变");
    mBuyDate = bean.getBuyDate();
    clearProdActInfo();
  }

  // 改变初始里程数
  @Subscribe(threadMode = ThreadMode.MAIN) public void setInitKm(OrderInitKmBean bean) {
    XLog.i("初始里程数改变");
    mInitKm = bean.getKm();
    clearProdActInfo();
  }

  /**
   * Unlike clearProductInfo, this leaves the factory-price field and its icon as they were and
   * posts nothing.
   */
  private void clearProdActInfo() {
    clearActivityInfo();
    mVehicleModelName = null;
    mDisplacement = null;
    mExtendKm = null;
    mExtendTime = null;
    mProductPriceType = null;
    mProductPrice = null;
    mProductMarketingScale = null;
    mProductType = null;
    mProductId = null;
    mProductName = null;
    mEtOutput.setText("");
    mEtCarModel.setText("");
    mTvChooseProduct.setText("");
  }

  /**
   * Opens ShowActivity hosting YanbaoProductFragment with the product list; the choice comes back
   * as a YanbaoPdEvent.
   */
  private void showProductList(ArrayList<YanbaoProductBean.BodyBean> bean) {
    Intent intent = new Intent(getContext(), ShowActivity.class);
    intent.putExtra("fragment", YanbaoProductFragment.class);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("bundleinfo", bean);
    intent.putExtra("bundle", bundle);
    startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void setViewAfterChooseProduct(YanbaoPdEvent event) {
    YanbaoProductBean.BodyBean bean = event.getBean();
    mVehicleModelName = bean.getModName();
    mDisplacement = bean.getDisplacement();
    mExtendKm = bean.getExtendKm();
    mExtendTime = bean.getExtendTime();
    mProductPriceType = bean.getProductPriceType();
    mProductPrice = bean.getProductPrice();
    // Price and count are posted only when both are positive, so listeners never receive a zero or
    // missing product price from here.
    if (mCount != null && mCount > 0) {
      if (mProductPrice != null && mProductPrice > 0) {
        EventBus.getDefault().post(new OrderProductPriceBean(mProductPrice, mCount));
      }
    }
    mProductMarketingScale = bean.getProductMarketingScale();
    mProductType = bean.getProductType();
    mProductId = bean.getId();
    mProductName = bean.getProName();
    mEtOutput.setText(mDisplacement);
    mEtCarModel.setText(mVehicleModelName);
    mTvChooseProduct.setText(mProductName);

    // Any earlier activity is dropped, because the activity query is keyed on the product id.
    clearActivityInfo();

    // 测算合同费用
    measurement(bean);
  }

  /**
   * 测算
   */
  private void measurement(YanbaoProductBean.BodyBean bean) {
    // type is always "1", and id is added only when an existing order has been loaded, which lets
    // the server tell an edit from a new order.
    mDealerId = StringUtils.getNotBlankStr(mDealerId);
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("type", "1");
    map.put("userId", "" + getUserId());
    map.put("vehicleBrandId", mBrandId + "");
    map.put("vehicleId", mSeriesId);
    map.put("dealerId", mDealerId);
    map.put("productId", bean.getId() + "");
    map.put("modName", bean.getModName());
    map.put("displacement", bean.getDisplacement());
    map.put("saleMode", mSaleMode);
    if (orderId != null) {
      map.put("id", orderId);
    }
    LogUtils.e(map.toString());
    addSubscription(RetrofitUtil.getInstance()
        .measurement(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<ContractPriceBean>>() {
          @Override public void onNext(CommonBean<ContractPriceBean> contractPriceBeanCommonBean) {
            XLog.i(contractPriceBeanCommonBean);
            // On success the contract price is posted for other listeners. The factory-price field
            // is first set from the "*" rule, then a price lock in the response disables both
            // price fields. Setting etAmount's text fires its watcher, which posts a new
            // AmountEvent.
            if (contractPriceBeanCommonBean.isSuccess() && contractPriceBeanCommonBean.body != null) {
              // 根据延包选项设置
              EventBus.getDefault().post(contractPriceBeanCommonBean.body);
              if (mProductName.contains("*")) {
                yanbaoPrice.setEnabled(true);
                tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.order_red_flag, 0, 0, 0);
                yanbaoPrice.setText("");
              } else {
                yanbaoPrice.setEnabled(false);
                yanbaoPrice.setText("0.00");
                tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
              }
              if (contractPriceBeanCommonBean.body.getIsLock() != null) {
                isLock = contractPriceBeanCommonBean.body.getIsLock();
                if (contractPriceBeanCommonBean.body.isPriceLock()) {
                  yanbaoPrice.setEnabled(false);
                  etAmount.setEnabled(false);
                  yanbaoPrice.setText("0.00");
                  etAmount.setText("0.00");
                } else {
                  if (mProductName.contains("*")) {
                    yanbaoPrice.setEnabled(true);
                    tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.order_red_flag, 0, 0, 0);
                  } else {
                    yanbaoPrice.setEnabled(false);
                    tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                  }
                  etAmount.setEnabled(true);
                }
              }
            } else {
              // Failure posts a ContractPriceBean built with "1" so listeners still receive a
              // result, and shows the server message.
              EventBus.getDefault().post(new ContractPriceBean("1"));
              ToastUtil.show(contractPriceBeanCommonBean.msg);
            }
          }

          @Override public void onError(Throwable e) {
            // A transport error also drops the selected product, so no product is left without a
            // measured price.
            isLock = "";
            clearProductInfo();
            EventBus.getDefault().post(new ContractPriceBean("1"));
          }
        }, getContext()), map));
  }

  private void chooseActivity() {
    // Activities are queried per product, so nothing is sent until a product is chosen; the
    // product id is sent under the key productType.
    if (mProductId == null) {
      Utils.showToast("请先选择产品");
      return;
    }

    mDealerId = StringUtils.getNotBlankStr(mDealerId);
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("dealId", mDealerId);
    map.put("brandId", mBrandId + "");
    map.put("productType", mProductId + "");
    map.put("saleMode", mSaleMode);
    map.put("userId", "" + getUserId());
    if (!TextUtils.isEmpty(organizationId)) {
      map.put("organizationId", organizationId);
    }
    addSubscription(RetrofitUtil.getInstance()
        .getYanbaoAct(new ProgressSubscriber<>(new SubscriberOnNextListener<YanbaoActBean>() {
          @Override public void onNext(YanbaoActBean bean) {
            if (bean.isOk() && !bean.isEmpty()) {
              setActsList(bean.getBody());
            } else {
              Utils.showToast(bean.getMsg());
            }
          }

          @Override public void onError(Throwable e) {

          }
        }, getActivity()), map));
  }

  /**
   * The dialog lists every activity name plus a final clear entry. With 3 activities, indices 0 to
   * 2 pick an activity and index 3, equal to bean.size(), clears the selection.
   */
  private void setActsList(List<YanbaoActBean.BodyBean> bean) {
    List<String> acts = new ArrayList<>();
    for (YanbaoActBean.BodyBean act : bean) {
      acts.add(act.getName());
    }
    acts.add("清空已选择");
    String[] actArr = new String[acts.size()];
    acts.toArray(actArr);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("原厂延保产品列表");
    builder.setItems(actArr, (dialog, which) -> {
      // 最后一项为清空
      if (which == bean.size()) {
        clearActivityInfo();
        return;
      }
      mTvActivity.setText(actArr[which]);
      mActivityBean = bean.get(which);
      // productActId keeps the id as a string for the request bean, alongside the integer
      // mActivityId.
      productActId = mActivityBean.getId() + "";
      mActivityId = mActivityBean.getId();
      mActivityName = mActivityBean.getName();
      mActivityExtendMonth = mActivityBean.getExtendMonth();
      mActivityExtendKilometers = mActivityBean.getExtendKilometers();
    });
    builder.show();
  }

  private void clearActivityInfo() {
    // productActId becomes "" rather than null, so the request then carries an empty
    // factory-extension id.
    productActId = "";
    mTvActivity.setText("");
    mActivityBean = null;
    mActivityId = null;
    mActivityName = null;
    mActivityType = null;
    mActivityExtendMonth = null;
    mActivityExtendKilometers = null;
  }

  /**
   * Loads an existing order into the form; orderId set here makes later measurement calls include
   * the order id. The clear button is disabled when the order status is 1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void initPruductInfo(OrderDetailBean.BodyBean bean) {
    orderId = bean.getId() + "";
    buyPrice = bean.getBuyPrice();
    organizationId = bean.getOrganizationId() + "";
    productActId = bean.getFactoryExtendProdId();
    specialFlag = bean.getIsSpecial();
    mTvClear.setEnabled(bean.getStatus() != 1);
    mBrandId = bean.getVehicleBrandId();
    mBrandName = bean.getVehicleBrandName();
    mSeriesId = bean.getVehicleId() == null ? null : bean.getVehicleId() + "";
    mSeriesName = bean.getVehicleName();
    mProductId = bean.getProductId();
    mProductName = bean.getProductName();
    mVehicleModelName = bean.getVehicleModelName();
    mDisplacement = bean.getDisplacement();
    mActivityId = bean.getActivityId();
    mActivityName = bean.getActivityName();
    // Payment type text maps to the activity type: "分期" gives 2, "分期-转账" gives 3, and "全款", empty
    // or any other text gives 1.
    if (!TextUtils.isEmpty(bean.getPaymentType()) && !bean.getPaymentType().equals("全款")) {
      if (bean.getPaymentType().equals("分期")) {
        mActivityType = 2;
      } else if (bean.getPaymentType().equals("分期-转账")) {
        mActivityType = 3;
      } else {
        mActivityType = 1;
      }
    } else {
      mActivityType = 1;
    }
    mActivityExtendMonth = bean.getActivityExtendMonth();
    mActivityExtendKilometers = bean.getActivityExtendKilometers();
    mCount = bean.getCount();
    mExtendTime = bean.getProductExtendMonth();
    mExtendKm = bean.getProductExtendKilometers();
    mProductType = bean.getProductType();
    mProductMarketingScale = bean.getProductMarketingScale();
    mProductPrice = bean.getProductPrice();
    mProductPriceType = bean.getProductPriceType();
    etAmount.setText(bean.getTopQualityPrice());
    if (mBrandName != null && mSeriesName != null) mTvBrands.setText(mBrandName + "  " + mSeriesName);
    if (!TextUtils.isEmpty(mProductName)) mTvChooseProduct.setText(mProductName);
    if (!TextUtils.isEmpty(mVehicleModelName)) mEtCarModel.setText(mVehicleModelName);
    if (!TextUtils.isEmpty(mDisplacement)) mEtOutput.setText(mDisplacement);
    if (!TextUtils.isEmpty(mActivityName)) mTvActivity.setText(mActivityName);
    // A contract id above 1 locks the brand, product, activity and count fields against edits.
    if (bean.getContractId() != null && bean.getContractId() > 1) {
      mTvBrands.setEnabled(false);
      mTvChooseProduct.setEnabled(false);
      mTvActivity.setEnabled(false);
      mEtAmount.setEnabled(false);
    }
    // Writing the count into mEtAmount also fires its watcher, which stores the count and can post
    // the price on its own.
    if (mCount != null && mCount > 0) {
      mEtAmount.setText(mCount + "");
      if (mProductPrice != null && mProductPrice > 0) {
        EventBus.getDefault().post(new OrderProductPriceBean(mProductPrice, mCount));
      }
    }
    mBuyDate = bean.getBuyDateStr();
    mInitKm = bean.getInitKilometers().toString();

    // Same "*" rule as in measurement, but a "*" product shows the saved factory price instead of
    // an empty field.
    if (mProductName == null) {
      yanbaoPrice.setEnabled(false);
      yanbaoPrice.setText("0.00");
      tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    } else if (mProductName.contains("*")) {
      yanbaoPrice.setEnabled(true);
      yanbaoPrice.setText(bean.getFactoryPrice() != null ? bean.getFactoryPrice() : "");
      tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.order_red_flag, 0, 0, 0);
    } else {
      yanbaoPrice.setEnabled(false);
      yanbaoPrice.setText("0.00");
      tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }
    // Here the lock is read directly as the string "1" and gives the same lock-down as isPriceLock
    // in measurement.
    if (bean.getIsLock() != null) {
      isLock = bean.getIsLock();
      if (bean.getIsLock().equals("1")) {
        yanbaoPrice.setEnabled(false);
        etAmount.setEnabled(false);
        yanbaoPrice.setText("0.00");
        etAmount.setText("0.00");
      } else {
        if (mProductName != null && mProductName.contains("*")) {
          yanbaoPrice.setEnabled(true);
          tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.order_red_flag, 0, 0, 0);
        } else {
          yanbaoPrice.setEnabled(false);
          tvYanbaoPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        etAmount.setEnabled(true);
      }
    }
  }

  public RequestAddOrderBean getProductInfo(RequestAddOrderBean bean) {
    // The top-quality price is always copied, even when no series is chosen and the bean returns
    // with nothing else set.
    if (bean == null) bean = new RequestAddOrderBean();
    String count = ViewUtil.getText(mEtAmount, "");
    String yanbaoPrice = ViewUtil.getText(etAmount, "");
    // 原厂延保价格
    String yanbao = ViewUtil.getText(this.yanbaoPrice, "");

    bean.setTopQualityPrice(yanbaoPrice);

    // Only an empty or negative count resets mCount to 0; otherwise the value last stored by the
    // watcher is used and the text is not re-read.
    if (TextUtils.isEmpty(count) || Integer.parseInt(count) < 0) {
      mCount = 0;
    }
    if (TextUtils.isEmpty(mSeriesId)) {
      return bean;
    }
    // A null or 0 product id sends only brand and series; the series id has to be numeric text for
    // parseInt.
    if (mProductId == null || mProductId == 0) {
      bean.setVehicleBrandId(mBrandId);
      bean.setVehicleId(Integer.parseInt(mSeriesId));
      return bean;
    } else {
      // The product text is rewritten from mProductName before the "*" test, so the test follows
      // the stored product name.
      mTvChooseProduct.setText(mProductName);
      if (mTvChooseProduct.getText().toString().contains("*")) {
        // For "*" products the factory price is required, and null is returned so the caller can
        // stop submitting.
        if (TextUtils.isEmpty(yanbao)) {
          Utils.showToast("原厂延保价格为必填项");
          return null;
        }
      }
      bean.setFactoryExtendProdId(productActId);
      bean.setVehicleBrandId(mBrandId);
      bean.setVehicleId(Integer.parseInt(mSeriesId));
      bean.setVehicleModelName(mVehicleModelName);
      bean.setDisplacement(mDisplacement);
      bean.setProductId(mProductId);
      bean.setProductName(mProductName);
      bean.setActivityId(mActivityId);
      bean.setActivityName(mActivityName);
      bean.setActivityExtendMonth(mActivityExtendMonth);
      bean.setActivityExtendKilometers(mActivityExtendKilometers);
      bean.setCount(mCount);
      bean.setProductExtendKilometers(mExtendKm);
      bean.setProductExtendMonth(mExtendTime);
      bean.setProductPrice(mProductPrice);
      bean.setProductType(mProductType);
      bean.setProductPriceType(mProductPriceType);
      bean.setProductMarketingScale(mProductMarketingScale);
      bean.setFactoryPrice(yanbao);
      bean.setIsLock(isLock);
      return bean;
    }
  }
}
