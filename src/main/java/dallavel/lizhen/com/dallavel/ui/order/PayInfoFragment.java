/*
 * Shows and collects the payment part of an order form: contract price, deposit, payment method,
 * full or installment payment, and installment terms. EventBus handlers fill the views from a
 * loaded order and from product, sale mode, dealer, amount and price events. Those handlers share
 * fields such as productId, saleMode, dealerId, priceBean, otherAmount and factoryPrice. Clicks
 * open pickers or start Retrofit requests, and their results land in dialogs that write the chosen
 * codes back into fields. getPayInfo validates the inputs and copies them into a
 * RequestAddOrderBean, returning null when a required value is missing.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContractPriceBean;
import dallavel.lizhen.com.dallavel.bean.InstallmentInfoBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.PayWayBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.eventbusbean.AmountEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.FactoryPriceEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderProductPriceBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderSaleModeBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayInfoFragment extends BaseFragment {

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_order_pay_info;
  }

  @Override
  public Object getData() {
    return "";
  }

  @Override
  protected boolean userEventBus() {
    return true;
  }

  TextView mTvPayDate;
  EditText mEtPayContractPrice;
  TextView mEtPayDetail;
  TextView mTvPayMethod;
  TextView mTvPayPrice;
  TextView mTvPayAmount;
  TextView mTvPayWay;
  TextView mTvStageCycle;
  TextView mTvStageRatio;

  TextView mTvDeposit;
  TextView mEtDepositMoney;
  TextView mTvDepositMoneyTitle;
  TextView mTvDepositWay;
  TextView mTvDepositWayTitle;
  TextView mTvDepositDate;
  TextView mEtDepositDetail;

  LinearLayout llStageType;
  /**
   * productFlag is true when the chosen product carries its own installment terms, either an
   * increment product from a loaded order or a single-sale product; while true it keeps
   * onClickView from opening the installment list.
   */
  private boolean mRenewalContFlag, productFlag;

  /**
   * Null means unknown: the views then show "-" or an empty field, and getPayInfo passes
   * productAmount and payAmount on as they are, while contractAmount is reparsed from the field.
   */
  private Double contractAmount, productAmount, payAmount;
  private String isByStage;// 是否支持分期，"1" 为支持
  private String payStatus, price, autoPrice;

  /**
   * otherAmount starts at "0" so the first locked price is the auto price plus zero; factoryPrice
   * stays null until a FactoryPriceEvent arrives.
   */
  private String payDate, payInfo, factoryPrice, otherAmount = "0";
  private String saleMode = "1";
  private String installmentId = "";
  private String incrementId = "";
  private String productId, dealerId = "";
  /**
   * mOrderFlag 1 marks editing the existing order mOrderId, which changes the parameters
   * getByStageList sends.
   */
  private int mOrderFlag, mOrderId;

  /**
   * 1 ：全款
   * 2 ：分期
   */
  private Integer paymentType = 1;

  /**
   * When renewing with payStatus "0", only the payment-method picker responds and every other
   * click falls through. payStatus is read only when the renewal flag is true, and getBundle sets
   * both together with a "" default, so it is non-null there.
   */
  public void onClickView(View view) {
    if (mRenewalContFlag && payStatus.equals("0")) {
      switch (view.getId()) {
        case R.id.pay_info_pay_method:
          getPayWay(false);
          break;
        default:
          break;
      }
    } else
      switch (view.getId()) {
        case R.id.pay_info_deposit_customer:
          showAlertDialogIsDepositer();
          break;
        case R.id.pay_info_deposit_way:
          getPayWay(true);
          break;
        case R.id.pay_info_pay_method:
          getPayWay(false);
          break;
        case R.id.pay_info_deposit_date:
          DatePickerUtil.showDialog(mTvDepositDate, getContext());
          break;
        case R.id.pay_info_pay_date:
          DatePickerUtil.showDialog(mTvPayDate, getContext());
          break;
        case R.id.pay_info_pay_way:
          showPayTypeDialog(getContext(), mTvPayWay);
          break;
        case R.id.pay_info_stage_cycle:
          // A product with its own installment terms keeps them, so the list is fetched only for
          // other products.
          if (!productFlag) {
            getByStageList();
          }
          break;
      }
  }

  @Override
  protected void getBundle() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      mOrderFlag = bundle.getInt("order_flag");
      mOrderId = bundle.getInt("order_id_flag");
      payStatus = bundle.getString("pay_status_flag", "");
      mRenewalContFlag = bundle.getBoolean("renewal_cont_flag");
    }
  }

  /**
   * 获取付款方式
   */
  private void getPayWay(boolean isDeposit) {
    // The same payment-method list serves both pickers; isDeposit only decides which view and
    // which code field the choice goes to. A failed response or an empty body shows a toast
    // instead of a dialog.
    ProgressSubscriber<PayWayBean> subscriber = new ProgressSubscriber<>(
        new SubscriberOnNextListener<PayWayBean>() {
          @Override
          public void onNext(PayWayBean bean) {
            if (bean.getCode() == 0 && bean.isSuccess()) {
              if (bean.getBody() != null && bean.getBody().size() > 0) {
                dealPayMethod(bean.getBody(), isDeposit);
              } else Utils.showToast("没有支付方式");
            } else Utils.showToast(bean.getMsg());
          }

          @Override
          public void onError(Throwable e) {

          }
        }, getContext()
    );
    RetrofitUtil.getInstance().getPayMethodList(subscriber, 47);
  }

  /**
   * 获取分期信息（获取分期实体）
   */
  private void getByStageList() {
    // productId is null until an order or product event sets it, so no request is made before a
    // product is known.
    if (TextUtils.isEmpty(productId)) {
      ToastUtil.show("请先选择产品!");
      return;
    }
    dealerId = StringUtils.getNotBlankStr(dealerId);

    ArrayMap<String, String> params = new ArrayMap<>();
    params.put("productId", productId);
    params.put("saleMode", saleMode);
    params.put("dealId", dealerId);

    params.put("type", "2");
    // Editing an existing order sends isEdit "2" together with its id; a new order sends "1" and
    // no id.
    if (mOrderFlag == 1) {
      params.put("isEdit", "2"); //订单分期信息修改标识
      params.put("id", mOrderId + "");
    } else {
      params.put("isEdit", "1"); //订单分期信息修改标识
    }

    ProgressSubscriber<ResultBean<InstallmentInfoBean>> subscriber = new ProgressSubscriber<>(
        new SubscriberOnNextListener<ResultBean<InstallmentInfoBean>>() {
          @Override
          public void onNext(ResultBean<InstallmentInfoBean> bean) {
            if (bean.isOk() && !bean.isEmpty()) {
              showInstallmentDialog(bean.body);
            } else {
              ToastUtil.show(bean.msg);
            }
          }

          @Override
          public void onError(Throwable e) {
          }
        }, getContext());

    addSubscription(RetrofitUtil.getInstance().getByStageList(subscriber, params));
  }

  /**
   * Lists each option by name, in list order, so which indexes the same bean. Picking one keeps
   * its config id in installmentId, which getPayInfo sends as the by-stages config id, and shows
   * its count and initial payment ratio.
   */
  private void showInstallmentDialog(final List<InstallmentInfoBean> list) {
    String[] cycles = new String[list.size()];
    for (int i = 0; i < list.size(); i++) {
      cycles[i] = list.get(i).getName();
    }
    android.support.v7.app.AlertDialog.Builder builder =
        new android.support.v7.app.AlertDialog.Builder(getActivity());
    builder.setTitle("分期信息");
    builder.setItems(cycles, (dialog, which) -> {
      InstallmentInfoBean bean = list.get(which);
      installmentId = bean.getByStagesConfId();
      mTvStageCycle.setText(bean.getCount());
      mTvStageRatio.setText(bean.getInitialPaymentScale());
    });
    builder.show();
  }

  //是否预付款客户
  private void showAlertDialogIsDepositer() {
    final String[] types = new String[]{"是", "否"};
    android.support.v7.app.AlertDialog.Builder builder =
        new android.support.v7.app.AlertDialog.Builder(getActivity());
    builder.setTitle("是否预付款客户");
    builder.setItems(types, (dialog, which) -> {
      mTvDeposit.setText(types[which]);
      // Index 0 is the yes entry and enables the deposit inputs; index 1 clears and disables them.
      if (which == 0) {
        setDepositYes();
      } else {// 否按钮显示
        setDepositNo();
      }
    });
    builder.show();
  }

  /**
   * 设置订金相关信息为可用状态
   */
  private void setDepositYes() {
    mEtDepositMoney.setEnabled(true);
    mTvDepositWay.setText("--请选择--");
    mTvDepositWay.setEnabled(true);
    mTvDepositDate.setText(DateUtil.getCurrentDate());
    mTvDepositDate.setEnabled(true);
    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.order_red_flag);
    // setCompoundDrawables draws the drawable within its own bounds, so they are set to the
    // intrinsic size first, or nothing would appear.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    mTvDepositMoneyTitle.setCompoundDrawables(drawable, null, null, null);
    mTvDepositWayTitle.setCompoundDrawables(drawable, null, null, null);
  }

  /**
   * 设置订金相关信息为不可用状态
   */
  private void setDepositNo() {
    // Dropping the chosen deposit way means a later switch back to yes needs a fresh choice, since
    // getPayInfo rejects a null deposit way.
    mDepositWayType = null;
    mEtDepositMoney.setText("");
    mEtDepositMoney.setEnabled(false);
    mTvDepositWay.setText("--无需选择--");
    mTvDepositWay.setEnabled(false);
    mTvDepositDate.setText("");
    mTvDepositDate.setEnabled(false);
    mTvDepositMoneyTitle.setCompoundDrawables(null, null, null, null);
    mTvDepositWayTitle.setCompoundDrawables(null, null, null, null);
  }

  /**
   * 处理获取到的付款方式
   */
  private void dealPayMethod(List<PayWayBean.BodyBean> bean, boolean isDeposit) {
    String title = "订单支付方式";
    if (isDeposit) {
      title = "订金付款方式";
    }
    showAlertDialog(bean, title, isDeposit);
  }

  private Integer mDepositWayType = null;
  private Integer mPayWayType = null;

  /**
   * 显示选择对话框
   */
  public void showAlertDialog(List<PayWayBean.BodyBean> bean, String title, boolean isDeposit) {
    // Names are built in body order, so which indexes both the shown name and the code; the code,
    // not the name, is what getPayInfo sends.
    final String[] types = new String[bean.size()];
    for (int i = 0; i < bean.size(); i++) {
      types[i] = bean.get(i).getName();
    }

    android.support.v7.app.AlertDialog.Builder builder =
        new android.support.v7.app.AlertDialog.Builder(getActivity());
    builder.setTitle(title);// 标题
    builder.setItems(types, (dialog, which) -> {
      if (isDeposit) {
        mTvDepositWay.setText(types[which]);// 设置预付款支付方式
        mDepositWayType = bean.get(which).getCode();
      } else {
        mTvPayMethod.setText(types[which]);
        mPayWayType = bean.get(which).getCode();
      }
    });
    builder.show();
  }

  private void showPayTypeDialog(Context context, final TextView view) {
    // isByStage is set only by a loaded order or a product event, so empty means no product has
    // been chosen yet.
    if (TextUtils.isEmpty(isByStage)) {
      ToastUtil.show("请先选择产品");
      return;
    }
    final String[] types;
    // "1" means installment is supported and selects order_all_type_title_arr; any other value
    // uses order_type_title_arr.
    if ("1".equals(isByStage)) {
      types = getResources().getStringArray(R.array.order_all_type_title_arr);
    } else {
      types = getResources().getStringArray(R.array.order_type_title_arr);
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("订单付款方式");
    builder.setItems(types, (dialog, which) -> {
      // The position maps straight to paymentType: index 0 gives 1 (full payment), index 1 gives 2
      // (installment), and only 2 shows the installment row.
      paymentType = which + 1;
      view.setText(types[which]);
      ViewUtil.setVisibleOrGone(llStageType, paymentType == 2);
    });
    builder.show();
  }

  @Override
  protected void initView() {
    // Starts with the deposit inputs disabled and the payment date set to today; a later order
    // event may overwrite both.
    setDepositNo();
    mTvPayDate.setText(DateUtil.getCurrentDate());
  }

  private String advancePayDate, advancePayInfo;
  private Double advanceAmount;
  /**
   * advanceFlag is 1 for a deposit customer and 2 for none, matching the yes/no text shown in
   * mTvDeposit.
   */
  private Integer advanceFlag = 2;

  /**
   * 初始化商品信息
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void initPruductInfo(OrderDetailBean.BodyBean bean) {
    // Loads a saved order into the form. The deposit toggle runs before the saved deposit values
    // are written, because setDepositNo clears the amount, way and date texts and would otherwise
    // wipe them.
    productFlag = bean.isIncrementProd();
    productId = bean.getProductId() + "";
    dealerId = bean.getDealerId();

    String advanceFlagText = bean.getAdvanceFlag();
    if ("是".equals(advanceFlagText)) {
      advanceFlag = 1;
      setDepositYes();
    } else {
      advanceFlag = 2;
      setDepositNo();
    }
    mTvDeposit.setText(advanceFlagText); // 是否有预付款客户

    //付款方式
    if (TextUtils.isEmpty(bean.getPaymentType()) || "全款".equals(bean.getPaymentType())) {
      mTvPayWay.setText("全款");
      paymentType = 1;
    } else {
      mTvPayWay.setText("分期");
      paymentType = 2;
    }
    ViewUtil.setText(mTvStageCycle, bean.getInstallmentCycle());
    ViewUtil.setText(mTvStageRatio, bean.getInstallmentRatio());
    installmentId = bean.getByStagesConfId();
    incrementId = bean.getByStagesManageBaseId();
    ViewUtil.setVisibleOrGone(llStageType, paymentType == 2);

    saleMode = bean.getSaleMode() + "";
    //是否支持分期
    isByStage = bean.getIsByStage();
    ViewUtil.setVisibleOrGone(llStageType, 2 == paymentType);

    advanceAmount = bean.getAdvanceAmount() == null ? null : Double.valueOf(bean.getAdvanceAmount());
    mEtDepositMoney.setText(advanceAmount == null ? "" : advanceAmount + "");
    advancePayDate = bean.getAdvancePayDateStr();
    mTvDepositDate.setText(advancePayDate == null ? "" : advancePayDate);
    advancePayInfo = bean.getAdvancePayInfo();
    mEtDepositDetail.setText(advancePayInfo);
    mDepositWayType = bean.getAdvancePayTypeCode();
    mTvDepositWay.setText(
        bean.getAdvancePayTypeCodeStr() == null ? "--请选择--" : bean.getAdvancePayTypeCodeStr());
    mPayWayType = bean.getPayTypeCode();
    mTvPayMethod.setText(bean.getPayTypeCodeStr() == null ? "--请选择--" : bean.getPayTypeCodeStr());
    payDate = bean.getPayDateStr();
    mTvPayDate.setText(payDate == null ? "" : payDate);
    payInfo = bean.getPayInfo();
    mEtPayDetail.setText(payInfo == null ? "" : payInfo);
    productAmount = bean.getProductAmount();
    mTvPayPrice.setText("产品价格：" + (productAmount == null ? "-" : productAmount + ""));
    payAmount = bean.getPayAmount();
    mTvPayAmount.setText("已付金额：" + (payAmount == null ? "-" : payAmount));// 已付金额
    contractAmount = bean.getContractAmount();
    mEtPayContractPrice.setText(contractAmount == null ? "" : String.format("%.2f", contractAmount));
    //有关联合同，不可修改
    if (bean.getContractId() != null && bean.getContractId() > 1) {
      mTvDeposit.setEnabled(false);
    }

    otherAmount = bean.getTopQualityPrice();
    // The price rule is rebuilt from the order so lockPrice can apply it; clearInput is false so
    // an unlocked field keeps the saved contract amount.
    priceBean = new ContractPriceBean(bean.getOldFlag(), bean.getContractAutoPrice());
    lockPrice(false);
  }

  /**
   * Called whenever product, sale mode or dealer changes, because the previous installment choice
   * was fetched for the old values.
   */
  private void clearInstallmentInfo() {
    XLog.i("清空分期信息");
    installmentId = "";
    mTvStageCycle.setText("");
    mTvStageRatio.setText("");
  }

  /**
   * A null bean clears the terms; otherwise the product's own cycle and ratio are shown and its
   * manage id kept in incrementId, while installmentId keeps its earlier value.
   */
  private void initInstallmentInfo(YanbaoProductBean.BodyBean bean) {
    XLog.i(bean);
    if (bean != null) {
      incrementId = bean.getByStagesManageBaseId();
      mTvStageCycle.setText(bean.getInstallmentCycle());
      mTvStageRatio.setText(bean.getInstallmentInitialScale());
    } else {
      clearInstallmentInfo();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onYanbaoPdEvent(YanbaoPdEvent event) {
    isByStage = event.getBean().getIsByStage();
    productId = event.getBean().getId() + "";
    productFlag = event.getBean().isSingleSale();
    XLog.i("flag:" + productFlag);
    // A single-sale product brings its own installment terms; any other product drops the earlier
    // choice, which is then picked again through getByStageList.
    if (productFlag) {
      initInstallmentInfo(event.getBean());
    } else {
      clearInstallmentInfo();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderSaleModeEvent(OrderSaleModeBean bean) {
    saleMode = bean.getSaleMode() + "";
    // Events flagged as init come from first filling the form, so installment data loaded with the
    // order is kept.
    if (!bean.isInit()) {
      clearInstallmentInfo();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDealerevent(DealerInfoBean bean) {
    // Init events are ignored entirely, so dealerId keeps the value from the loaded order.
    if (!bean.isInit()) {
      dealerId = bean.getDealerId();
      clearInstallmentInfo();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAmountEvent(AmountEvent event) {
    LogUtils.e("AmountEvent");
    // The new extra amount is added into a locked total; clearInput false keeps typed text when
    // the price is not locked.
    otherAmount = event.getAmount();
    lockPrice(false);
  }

  private ContractPriceBean priceBean;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPriceEvent(ContractPriceBean priceBean) {
    LogUtils.e("ContractPriceBean");
    this.priceBean = priceBean;
    // clearInput true empties the field when the new rule leaves it unlocked, so no value typed
    // under the old rule stays.
    lockPrice(true);
  }

  /**
   * 计算锁定的合同价格
   */
  private void lockPrice(boolean clearInput) {
    LogUtils.e(new Gson().toJson(priceBean));
    if (priceBean == null) return;
    autoPrice = priceBean.getContractAutoPrice();
    if (priceBean.isLock()) {
      if (TextUtils.isEmpty(priceBean.getContractAutoPrice())) {
        mEtPayContractPrice.setText("");
      } else {
        double totalPrice = StringUtils.getAmount(otherAmount) +
            StringUtils.getAmount(priceBean.getContractAutoPrice());
        mEtPayContractPrice.setText(totalPrice + "");
      }
      mEtPayContractPrice.setEnabled(false);
      // The locked total is kept in price so that the factory price can be added to this base,
      // here and in getFactoryPriceEvent.
      price = mEtPayContractPrice.getText().toString();
      if (!TextUtils.isEmpty(factoryPrice)) {
        mEtPayContractPrice.setText(
            (StringUtils.getAmount(price) + StringUtils.getAmount(factoryPrice)) + "");
      }
    } else {
      mEtPayContractPrice.setEnabled(true);
      if (clearInput) {
        mEtPayContractPrice.setText("");
      }
    }

    //处理价格是否可以输入
    if (priceBean.getIsLock() != null) {
      if (priceBean.isPriceLock()) {
        mEtPayContractPrice.setEnabled(false);
      } else if (priceBean.isLock()) {
        mEtPayContractPrice.setEnabled(false);
      } else {
        mEtPayContractPrice.setEnabled(true);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setProductAmount(OrderProductPriceBean bean) {
    // A missing price or a zero count clears the amount instead of multiplying. For example, price
    // 1000.5 and count 2 give 2001.0, shown as "产品价格：2001.00".
    if (bean.getProdutPrice() == null || bean.getCount() == 0) {
      productAmount = null;
      mTvPayPrice.setText("产品价格：-");
      return;
    }
    productAmount = bean.getProdutPrice() * bean.getCount();
    mTvPayPrice.setText("产品价格：" + String.format("%.2f", productAmount));
  }

  //获取数据
  public RequestAddOrderBean getPayInfo(RequestAddOrderBean bean) {
    // Values are written into the given bean as each check passes, so when a later check returns
    // null, the caller's bean may already hold some new values. The deposit answer is read from
    // the view text, so it reflects the latest dialog choice rather than the stored advanceFlag.
    if (bean == null) {
      bean = new RequestAddOrderBean();
    }
    bean.setContractAutoPrice(autoPrice);

    String contractAmountStr = ViewUtil.getText(mEtPayContractPrice, "");// 合同金额
    if (TextUtils.isEmpty(contractAmountStr)) {
      Utils.showToast("请输入合同价格");
      return null;
    } else {// 是否预付款客户
      String isPayForDeposit = ViewUtil.getText(mTvDeposit, "");
      if ("是".equals(isPayForDeposit)) {
        advanceFlag = 1;
        //预付款金额
        String yufukuanMoneyStr = ViewUtil.getText(mEtDepositMoney, "");
        if (TextUtils.isEmpty(yufukuanMoneyStr)) {
          Utils.showToast("请填写订金");
          return null;
        }

        if (mDepositWayType == null) {
          Utils.showToast("请选择订金支付方式");
          return null;
        }
        advanceAmount = Double.valueOf(yufukuanMoneyStr);
        bean.setAdvanceAmount(advanceAmount);
        bean.setAdvancePayTypeCode(mDepositWayType);
        advancePayDate = ViewUtil.getText(mTvDepositDate, "");
        bean.setAdvancePayDate(advancePayDate);
        bean.setAdvancePayInfo(ViewUtil.getText(mEtDepositDetail, ""));
      } else {
        advanceFlag = 2;
        bean.setAdvanceAmount(null);
        bean.setAdvancePayTypeCode(null);
        bean.setAdvancePayDate(null);
        bean.setAdvancePayInfo(null);
      }
    }
    bean.setAdvanceFlag(advanceFlag);

    // mPayWayType may still be null here; only the deposit way is checked before sending.
    bean.setPayTypeCode(mPayWayType);
    payDate = ViewUtil.getText(mTvPayDate, "");
    bean.setPayDate(payDate);
    bean.setPayInfo(ViewUtil.getText(mEtPayDetail, ""));
    bean.setProductAmount(productAmount);
    bean.setPayAmount(payAmount);
    // Parsed from the field text, which may be a locked sum such as "2150.0" or the "%.2f" value
    // loaded with the order.
    contractAmount = Double.valueOf(contractAmountStr);
    bean.setContractAmount(contractAmount);
    bean.setPaymentType(paymentType);

    // Installment terms are required only for paymentType 2; for full payment the cycle, ratio and
    // both ids are left unset on the bean.
    if (paymentType == 2) {
      String count = ViewUtil.getText(mTvStageCycle, "");
      String ratio = ViewUtil.getText(mTvStageRatio, "");
      if (TextUtils.isEmpty(count) || TextUtils.isEmpty(ratio)) {
        ToastUtil.show("请选择分期信息!");
        return null;
      }
      bean.setInstallmentCycle(count);
      bean.setInstallmentRatio(ratio);
      bean.setByStagesConfId(installmentId);
      bean.setByStagesManageBaseId(incrementId);
    }
    return bean;
  }

  /**
   * 收到工厂价格后，价格锁定时计算总价
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getFactoryPriceEvent(FactoryPriceEvent event) {
    factoryPrice = event.getFactoryPrice();
    LogUtils.e(factoryPrice);
    LogUtils.e(new Gson().toJson(priceBean));
    // Each event adds the new factory price to the same base in price, so repeated events replace
    // it rather than pile up: a base of 2100 with factory prices 50 then 80 ends at "2180.0".
    if (priceBean != null && priceBean.isLock() && !TextUtils.isEmpty(factoryPrice)) {
      mEtPayContractPrice.setText(
          (StringUtils.getAmount(price) + StringUtils.getAmount(factoryPrice)) + "");
    }
  }
}
