/*
 * Collects the extended-warranty part of a contract form: quantity, purchase-date range, factory
 * kilometers, a factory activity, a quality-guarantee fee and, for products whose name contains
 * "*", an editable factory price. It listens on EventBus for upstream changes (dealer, sale mode,
 * purchase date, mileage, product turn), and each of these drops the chosen product, while a
 * YanbaoPdEvent loads a new one. Other screens call getYanbaoPDInfo to validate the fields and
 * copy them into an ApplyContractBean, and getFactoryPrice to read the price. The fragment posts
 * AmountEvent, ActEvent, ChangepageEvent and FactoryPriceEvent to the rest of the flow. An
 * EditContactEvent restores a saved contract and applies its lock rules.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ApplyContractBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.ContractPriceBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoActBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.eventbusbean.AmountEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.FactoryPriceEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.ProdTurnEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.RennwalContUnEditEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.SaleTypeEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.SyncCarBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SyncMileBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.ActEvent;
import dallavel.lizhen.com.dallavel.notify.BrandEvent;
import dallavel.lizhen.com.dallavel.notify.ChangepageEvent;
import dallavel.lizhen.com.dallavel.notify.ContUnEditEvent;
import dallavel.lizhen.com.dallavel.notify.DealerEvent;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.notify.UnEditEvent;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.RegexUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class YanbaoDetailFragment extends BaseFragment {
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_pro_name)
    TextView mTvProName;
    @BindView(R.id.tv_mod_name)
    TextView mTvModName;
    @BindView(R.id.tv_displacement)
    TextView mTvDisplacement;
    @BindView(R.id.tv_extendtime)
    TextView mTvExtendtime;
    @BindView(R.id.tv_extendkm)
    TextView mTvExtendkm;
    @BindView(R.id.ci_count)
    CustomInputView mCiCount;
    //车辆购买期限开始时间
    @BindView(R.id.ci_factory_begin_date)
    CustomInputView  mCiFactoryBeginDate;
    //车辆购买期限结束时间
    @BindView(R.id.ci_factory_end_date)
    CustomInputView mCiFactoryEndDate;
    @BindView(R.id.ci_factory_kilometers)
    CustomInputView mCiFactoryKilometers;
    @BindView(R.id.ci_activity)
    CustomInputView mCiActivity;
    @BindView(R.id.ci_amount)
    CustomInputView mCiAmount;
    @BindView(R.id.ll_content)
    ChildClickableLinearLayout mLlContent;
    @BindView(R.id.ci_extended_price)
    CustomInputView ciExtendedPrice;

    /**
     * Currently selected product; null means none is chosen. chooseActivity and getYanbaoPDInfo
     * refuse to continue while it is null, and clearProductInfo resets it to null.
     */
    private YanbaoProductBean.BodyBean mBean;
    private String mDealerId;
    private String mBrandId;
    private String mSeriesId;
    /**
     * Starts as "1" until a SaleTypeEvent or a loaded contract replaces it; it is sent as saleMode
     * in the activity query.
     */
    private String mSaleMode="1";
    /**
     * Id of the picked activity. It is null until an activity is picked or a contract is loaded,
     * and "" after clearProdActInfo. It is copied into factory_extend_prod_id.
     */
    private String productActId;
   /**
    * Set only from a loaded contract, and added to the activity query only when non-empty.
    */
   private   String organizationId=null;

    /**
     * Drops the activity text and id, and posts an ActEvent carrying "1" so that listeners on
     * other pages drop their copy of the activity too.
     */
    private void clearProdActInfo() {
        mCiActivity.setEtText("");
        productActId = "";
        EventBus.getDefault().post(new ActEvent("1"));
    }


    @Override
    protected void initView() {
        //下一步
        RxView.clicks(mTvNext).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getInsurance();
            }
        });
        //清空
        RxView.clicks(mTvClear).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                clearProdActInfo();
            }
        });
        //活动
        mCiActivity.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView view) {
                chooseActivity(view);
            }
        });

        //延保份数
        mCiCount.getEtwidget().addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    Utils.showToast("延保份数最低为1");
                    return;
                }
                if (!RegexUtils.isNumber(str)) {
                    Utils.showToast("延保份数为整数, 请重新输入 !");
                    return;
                }
                int count = Integer.valueOf(str);
                if (count < 1) {
                    Utils.showToast("延保份数最低为1");
                    return;
                }
            }
        });
        //购车期限开始时间选择
        mCiFactoryBeginDate.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView view) {
                DatePickerUtil.showDialog(mCiFactoryBeginDate.getEtwidget(), getContext());
            }
        });
        //购车期限结束时间选择
        mCiFactoryEndDate.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView view) {
                DatePickerUtil.showDialog(mCiFactoryEndDate.getEtwidget(), getContext());
            }
        });
        //保险金额/品质保障费
        mCiAmount.getEtwidget().addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (StringUtils.isDecimalNumber(str)) {
                    EventBus.getDefault().post(new AmountEvent(str));
                } else {
                    EventBus.getDefault().post(new AmountEvent("0.0"));
                }

            }
        });
    }

    //选择原厂定制产品活动
    private void chooseActivity(TextView v) {
        // Without a product the query would have no productType, so the user is sent back to the
        // car-info page. The fragment is looked up by tag and may be null if it was never added.
        if (mBean == null) {
            Utils.showToast("请先选择产品");
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("YanbaoCarInfoFragment");
            EventBus.getDefault().post(new ChangepageEvent(fragment,"YanbaoCarInfoFragment"));
            return;
        }
        // "" + value turns a null brand id or user id into the text "null", whereas mDealerId is
        // put as is and may stay null.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("dealId", mDealerId);
        map.put("brandId", "" + mBrandId);
        map.put("productType", "" + mBean.getId());
        map.put("saleMode",  mSaleMode);
        map.put("userId", "" + getUserId());
        if(!TextUtils.isEmpty(organizationId)){
            map.put("organizationId",organizationId);
        }

        // ProgressSubscriber ties the request to the activity, and addSubscription registers it
        // with the fragment. The picker opens only for an ok, non-empty response; otherwise the
        // server message is toasted. Errors are ignored here.
        addSubscription(RetrofitUtil.getInstance().getYanbaoAct(new ProgressSubscriber<YanbaoActBean>(new SubscriberOnNextListener<YanbaoActBean>() {
            @Override
            public void onNext(YanbaoActBean bean) {
                XLog.i(bean);
                if (bean.isOk()&&!bean.isEmpty()) {
                    setActsList(bean.getBody(), v);
                    return;
                }
                Utils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getActivity()), map));
    }

    /**
     * The names array keeps the list order, so the index i the dialog reports maps straight to
     * list.get(i).
     */
    private void setActsList(List<YanbaoActBean.BodyBean> list, TextView v) {
        List<String> l = new ArrayList<>();
        for (YanbaoActBean.BodyBean bean : list) {
            l.add(bean.getName());
        }
        String[] items = new String[l.size()];
        l.toArray(items);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());     //定义一个弹出框的对象
        builder.setTitle("原厂延保产品列表");    //标题
        builder.setItems(items, (dialogInterface, i) -> {
            v.setText(items[i]);
            YanbaoActBean.BodyBean bean = list.get(i);
            // Stores the chosen id and posts an ActEvent carrying the activity, dealer, product,
            // brand, series, model, displacement and extend time, so other pages mirror the
            // choice.
            productActId = bean.getId() + "";
            EventBus.getDefault().post(new ActEvent(bean.getId() + "", "", bean.getName(), "", mDealerId, "" + mBean.getId(), mBrandId, mSeriesId,
                    mBean.getModName(), mBean.getDisplacement(), mBean.getExtendTime() + "", ""));

        });

        builder.show();

    }

    /**
     * Switches to the contract page first, then posts the current factory price for that page to
     * pick up.
     */
    private void getInsurance() {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("YanbaoContractFragment");
        EventBus.getDefault().post(new ChangepageEvent(fragment,"YanbaoContractFragment"));
        EventBus.getDefault().post(getFactoryPrice());
    }

    public FactoryPriceEvent getFactoryPrice(){
        // A null field text becomes "", so the event never carries null.
        return new FactoryPriceEvent(ciExtendedPrice.getEtText()!=null?ciExtendedPrice.getEtText():"");
    }
    /**
     * Checks run in this order: count present; count numeric and above 0; kilometers and both
     * dates filled; product chosen; factory price filled for "*" products. The first failure shows
     * a toast and returns null; otherwise the given bean is filled and returned. For example,
     * count "0" stops at the second check, and product "A*" with an empty price stops at the last
     * one.
     */
    public ApplyContractBean getYanbaoPDInfo(ApplyContractBean bean) {
        String amount = mCiAmount.getEtText();                   //延保品质保障费
        String countStr = mCiCount.getEtText();
        String kilometers = mCiFactoryKilometers.getEtText();
        String factoryBeginDate = mCiFactoryBeginDate.getEtText();
        String factoryEndDate = mCiFactoryEndDate.getEtText();
        String factroyPrice = ciExtendedPrice.getEtText();

        if (TextUtils.isEmpty(countStr)) {
            Utils.showToast("请填写购买延保数量");
            return null;
        }
        // Text that is not numeric, for example "1.5", is rejected before Integer.valueOf.
        if (!RegexUtils.isNumber(countStr) || Integer.valueOf(countStr) <= 0) {
            Utils.showToast("请填写购买延保数量");
            return null;
        }
        if (TextUtils.isEmpty(kilometers) || TextUtils.isEmpty(factoryBeginDate) || TextUtils.isEmpty(factoryEndDate)) {
            Utils.showToast("请完善信息");
            return null;
        }
        // The product check comes after the field checks, so missing-field toasts are shown first.
        if (mBean == null) {
            Utils.showToast("请选择产品");
            return null;
        }
        if(mBean.getProName().contains("*")) {
            if (TextUtils.isEmpty(factroyPrice)) {
                Utils.showToast("请填写原厂延保价格");
                return null;
            }
        }
        // The amount is copied without validation and may be empty.
        bean.setTopQualityPrice(amount);
        bean.setVehicle_model_name(mBean.getModName());
        bean.setDisplacement(mBean.getDisplacement());
        bean.setProduct_name(mBean.getProName());
        bean.setProduct_id(mBean.getId() + "");
        bean.setProduct_extend_month(mBean.getExtendTime() + "");
        bean.setProduct_extend_kilometers(mBean.getExtendKm() + "");
        bean.setCount(countStr);
        bean.setFactory_kilometers(kilometers);
        bean.setFactory_begin_date(factoryBeginDate);
        bean.setFactory_end_date(factoryEndDate);
        bean.setFactory_extend_prod_id(productActId);
        bean.setFactoryPrice(factroyPrice);
        return bean;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yanbao_detail;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * The purchase date is copied into the begin date, and the product is dropped because it was
     * chosen for the old date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFactoryBeginDate(SyncCarBean bean) {
        XLog.i("购车日期改变！");
        mCiFactoryBeginDate.setEtText(bean.getDate());
        clearProductInfo();
    }

    /**
     * Only drops the product; the mileage itself is not copied into any field here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncMileEvent(SyncMileBean bean) {
        XLog.i("初始里程数改变！");
        clearProductInfo();
    }

    /**
     * Replaces all three ids before clearing, so a later activity query uses the new dealer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDealer(DealerEvent bean) {
        XLog.i("经销商信息改变！");
        mDealerId = bean.getDealerId();
        mBrandId = bean.getBrandId();
        mSeriesId = bean.getSeriesId();
        clearProductInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleTypeEvent(SaleTypeEvent event) {
        XLog.i("合同销售方式改变！");
        mSaleMode = event.getSaleMode();
        clearProductInfo();
    }

    /**
     * Unlike the other upstream events, a brand change only updates the id and keeps the chosen
     * product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBrandResult(BrandEvent event) {
        mBrandId = event.getBrandId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProdTurnEvent(ProdTurnEvent event) {
        clearProductInfo();
    }

    /**
     * The old activity is cleared first because it belongs to the previous product. Kilometers and
     * end date come from the new product, while the begin date is kept. A "*" product gets an
     * empty, editable price; any other product gets a locked "0.00".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yanbaoPdEvent(YanbaoPdEvent event) {
        XLog.i("产品信息改变！");
        clearProdActInfo();
        initProdInfo(event);
        mCiFactoryKilometers.setEtText(event.getBean().getFactoryKilometers());
        mCiFactoryEndDate.setEtText(event.getBean().getFactoryEndDate());
        if(event.getBean().getProName()!=null && event.getBean().getProName().contains("*")) {
            ciExtendedPrice.setEtEnabled(true);
            ciExtendedPrice.setEtText("");
        }else{
            ciExtendedPrice.setEtEnabled(false);
            ciExtendedPrice.setEtText("0.00");
        }

    }

    /**
     * Stores the bean as the current product and refreshes the four labels and the name.
     */
    private void initProdInfo(YanbaoPdEvent event) {
        mBean = event.getBean();
        mTvDisplacement.setText("排量 : " + mBean.getDisplacement());
        mTvExtendkm.setText("延保公里数 : " + mBean.getExtendKm() + "(公里)");
        mTvExtendtime.setText("延保期限 : " + mBean.getExtendTime() + "(月)");
        mTvModName.setText("车型 : " + mBean.getModName());
        mTvProName.setText(mBean.getProName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnEditItem(UnEditEvent event) {

    }

    /**
     * Makes every child of the content area unclickable, which locks the whole form; nothing in
     * this fragment turns it back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnEditEvent(ContUnEditEvent event) {
        mLlContent.setChildClickable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenwalUnEditEvent(RennwalContUnEditEvent event) {
        mLlContent.setChildClickable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EditContactEvent event) {
        setContractData(event.getBean());
    }
//原厂延保产品带*号的原厂价格显示,不带*号的不用显示(如果有原厂延保价格默认显示0.00,并且设置为不可编辑)
    private void setContractData(ContractDetailBean.BodyBean bean) {

        mCiAmount.setEtText(bean.getTopQualityPrice());                    //延保金额
        mCiCount.setEtText(String.valueOf(bean.getCount()));
        mCiFactoryKilometers.setEtText(bean.getFactory_kilometers());             //延保购车里程
        mCiFactoryBeginDate.setEtText(bean.getFactory_begin_date());              //购车日期开始
        mCiFactoryEndDate.setEtText(bean.getFactory_end_date());                 //购车日期结束

        // String.valueOf turns the numeric ids into the text form the activity query sends.
        mDealerId = String.valueOf(bean.getDealer_id());
        mBrandId = String.valueOf(bean.getVehicle_brand_id());
        mSeriesId = String.valueOf(bean.getVehicle_id());
        mSaleMode = bean.getSale_mode() + "";
        mCiActivity.setEtText(bean.getActivity_name());
        productActId = bean.getFactory_extend_prod_id();
        organizationId=bean.getOrganization_id();
        YanbaoProductBean.BodyBean prod = new YanbaoProductBean.BodyBean(bean.getVehicle_model_name(), bean.getDisplacement(),
                bean.getProduct_id(), bean.getProduct_name(), bean.getProduct_extend_kilometers(), bean.getProduct_extend_month());
        initProdInfo(new YanbaoPdEvent(prod));
        if(bean.getProduct_name()!=null && bean.getProduct_name().contains("*")) {
            ciExtendedPrice.setEtEnabled(true);
            ciExtendedPrice.setEtText(bean.getFactoryPrice() != null ? bean.getFactoryPrice() : "");
        }else{
            ciExtendedPrice.setEtEnabled(false);
            ciExtendedPrice.setEtText("0.00");
        }

        // An isLock of "1" disables both prices and zeroes them. Any other non-null value
        // re-enables the amount and sets the price by the "*" rule. A null isLock leaves the state
        // set just above.
        if(bean.getIsLock()!=null) {
            if (bean.getIsLock().equals("1")) {
                ciExtendedPrice.setEtEnabled(false);
                mCiAmount.setEtEnabled(false);
                ciExtendedPrice.setEtText("0.00");
                mCiAmount.setEtText("0.00");
            } else {
                if(bean.getProduct_name()!=null && bean.getProduct_name().contains("*")) {
                    ciExtendedPrice.setEtEnabled(true);
                }else{
                    ciExtendedPrice.setEtEnabled(false);
                }
                mCiAmount.setEtEnabled(true);

            }
        }
    }

    //原厂延保产品带*号的原厂价格显示,不带*号的不用显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceEvent(ContractPriceBean event) {
        // Same lock rule as a loaded contract, but the "*" test reads the current product; a null
        // isLock changes nothing.
        if(event.getIsLock()!=null) {
            if (event.isPriceLock()) {
                ciExtendedPrice.setEtEnabled(false);
                mCiAmount.setEtEnabled(false);
                ciExtendedPrice.setEtText("0.00");
                mCiAmount.setEtText("0.00");
            } else {
                if(mBean.getProName()!=null && mBean.getProName().contains("*")) {
                    ciExtendedPrice.setEtEnabled(true);
                }else{
                    ciExtendedPrice.setEtEnabled(false);
                }
                mCiAmount.setEtEnabled(true);

            }
        }
    }




    /**
     * Resets the product, the labels, kilometers, end date and activity, and locks the price at
     * "0.00". The count, begin date and amount are left as they were.
     */
    private void clearProductInfo() {
        clearProdActInfo();
        mCiFactoryKilometers.setEtText("");
        mCiFactoryEndDate.setEtText("");
        mTvDisplacement.setText("排量 : ");
        mTvExtendkm.setText("延保公里数 : ");
        mTvExtendtime.setText("延保期限 : ");
        mTvModName.setText("车型 : ");
        mTvProName.setText("产品名称");
        mBean = null;
        ciExtendedPrice.setEtEnabled(false);
        ciExtendedPrice.setEtText("0.00");
    }


}
