/*
 * Shows a renewal contract fetched from the server and lets the user pick an extended-warranty
 * product, then either submit an order or open a quotation screen. getIntentData reads the
 * contract id and requests the detail. On success, setData fills the labels and the response data
 * is kept in dataBean, which later steps read and change. Product selection queries products from
 * the entered initial mileage and the detail fields. The chosen product arrives through the
 * EventBus handler yanbaoPdEvent, which rewrites the product labels and copies product fields into
 * dataBean. Several steps read values back out of label text after the full-width colon, so label
 * formats and those readers must change together.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.QuotationBean;
import dallavel.lizhen.com.dallavel.bean.RenewalAddOrderResultBean;
import dallavel.lizhen.com.dallavel.bean.RenewalDetailBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.YanbaoProductFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity holding the bound views of the quote form. It also keeps the loaded contract detail,
 * the chosen product, the pay type code and one visibility flag per collapsible section.
 */
public class QuoteFormActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_tip1)
    ConstraintLayout clTip1;
    @BindView(R.id.cl_tip2)
    ConstraintLayout clTip2;
    @BindView(R.id.cl_tip3)
    ConstraintLayout clTip3;
    @BindView(R.id.cl_tip4)
    ConstraintLayout clTip4;
    @BindView(R.id.cl_tip5)
    ConstraintLayout clTip5;
    @BindView(R.id.cl_tip6)
    ConstraintLayout clTip6;
    @BindView(R.id.cl_tip7)
    ConstraintLayout clTip7;
    @BindView(R.id.rb_tip1)
    RadioButton rbTip1;
    @BindView(R.id.rb_tip2)
    RadioButton rbTip2;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.tv_tip5)
    TextView tvTip5;
    @BindView(R.id.tv_tip6)
    TextView tvTip6;
    @BindView(R.id.tv_tip7)
    TextView tvTip7;
    @BindView(R.id.tv_tip8)
    TextView tvTip8;
    @BindView(R.id.tv_tip9)
    TextView tvTip9;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.cl_person)
    ConstraintLayout clPerson;
    /**
     * Contract id taken from the launching intent's param1 extra. It is sent with the user id to
     * request the renewal detail.
     */
    private String contBaseId;
    @BindView(R.id.tv_id_card_type)
    TextView tvIdCardType;
    @BindView(R.id.tv_is_personal)
    TextView tvIsPersonal;
    @BindView(R.id.tv_id_card_num)
    TextView tvIdCardNum;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_contract_info)
    TextView tvContractInfo;
    @BindView(R.id.cl_contract_info)
    ConstraintLayout clContractInfo;
    @BindView(R.id.tv_applicant_info)
    TextView tvApplicantInfo;
    @BindView(R.id.cl_applicant_info)
    ConstraintLayout clApplicantInfo;
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    @BindView(R.id.cl_product_info)
    ConstraintLayout clProductInfo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_product_apply_info)
    TextView tvProductApplyInfo;
    @BindView(R.id.tv_pay_info)
    TextView tvPayInfo;
    @BindView(R.id.cl_car_info)
    ConstraintLayout clCarInfo;
    @BindView(R.id.cl_product_apply_info)
    ConstraintLayout clProductApplyInfo;
    @BindView(R.id.cl_pay_info)
    ConstraintLayout clPayInfo;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email_address)
    TextView tvEmailAddress;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;
    @BindView(R.id.tv_other_contacts)
    TextView tvOtherContacts;
    @BindView(R.id.tv_product_model)
    TextView tvProductModel;
    @BindView(R.id.tv_product_select)
    TextView tvProductSelect;
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_buy_car_price)
    TextView tvBuyCarPrice;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_card_num)
    TextView tvAgentCardNum;
    @BindView(R.id.tv_agent_mobile)
    TextView tvAgentMobile;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_contract_sale)
    TextView tvContractSale;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_is_apply)
    TextView tvIsApply;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.tv_engine_num)
    TextView tvEngineNum;
    @BindView(R.id.tv_long)
    EditText tvLong;
    @BindView(R.id.tv_buy_car_date)
    TextView tvBuyCarDate;
    @BindView(R.id.tv_car_output)
    TextView tvCarOutput;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_pay_type)
    TextView etPayType;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_sale_id)
    TextView tvSaleId;
    @BindView(R.id.tv_distributor_name)
    TextView tvDistributorName;
    /**
     * Last product received through yanbaoPdEvent. It stays null until a product event arrives.
     */
    private YanbaoProductBean.BodyBean bodyBean;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * Detail data from the last successful request. Product selection, issuing and the quote form
     * all read it, and yanbaoPdEvent and the issue branch write into it. Everything that uses it
     * assumes the detail request has already succeeded.
     */
    private RenewalDetailBean.DataBean dataBean;
    @BindView(R.id.tv_is_pay)
    TextView tvIsPay;
    @BindView(R.id.tv_contract_price)
    TextView tvContractPrice;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_car_num)
    EditText tvCarNum;
    @BindView(R.id.tv_create_quote_form)
    TextView tvCreateQuoteForm;
    @BindView(R.id.tv_search_quote)
    TextView tvSearchQuote;
    @BindView(R.id.tv_extended_info)
    TextView tvExtendedInfo;

    /**
     * Each flag is true while its section has not been toggled or was last made visible by
     * onViewClicked. A click flips the flag together with the section's visibility and arrow icon.
     */
    private boolean personFlag = true;
    private boolean contractFlag = true;
    private boolean carFlag = true;
    private boolean productFlag = true;
    private boolean productApplyFlag = true;
    private boolean payFlag = true;
    private boolean applyPersonFlag = true;


    /**
     * Returning true registers this activity for EventBus, which is how yanbaoPdEvent receives the
     * chosen product.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_quote_form;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    /**
     * Reads the contract id first, because getRenewalDetail sends contBaseId in its request.
     */
    @Override
    protected void getIntentData(Intent intent) {
        contBaseId = intent.getStringExtra("param1");
        getRenewalDetail();
    }

    /**
     * ButterKnife.bind runs after super.onCreate, so the annotated fields are only set from this
     * point on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests the renewal detail for the current user and contBaseId through a progress-showing
     * subscriber. The subscription is registered with addSubscription. Errors are ignored, which
     * leaves the form empty and dataBean null.
     */
    private void getRenewalDetail() {
        LogUtils.e(Utils.getUserId() + " " + contBaseId);
        addSubscription(RetrofitUtil.getInstance().renewalDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<RenewalDetailBean>() {
            @Override
            public void onNext(RenewalDetailBean renewalContractBean) {
                LogUtils.e(new Gson().toJson(renewalContractBean));
                // Only code 200 counts as success. In that case the labels are filled and dataBean
                // is kept. Any other code shows the server message and leaves dataBean unchanged.
                if (renewalContractBean.getCode() == 200) {
                    setData(renewalContractBean.getData());
                    dataBean = renewalContractBean.getData();
                } else {
                    ToastUtils.showShort(renewalContractBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), Utils.getUserId(), contBaseId));
    }


    /**
     * Fills every label from the detail. Each label has a fixed prefix followed by the value, or
     * "-" when the value is null. The initial mileage field is the exception and gets an empty
     * string instead, so the empty-input checks elsewhere still apply.
     */
    private void setData(RenewalDetailBean.DataBean data) {
        // The first radio option is cleared and disabled while the second is checked, so the form
        // always opens on the second option.
        rbTip1.setChecked(false);
        rbTip1.setEnabled(false);
        rbTip2.setChecked(true);

        // Personal flag 1 means yes and 2 means no. Any other value leaves the label with an empty
        // answer.
        if (data.getPersonalFlag() == 1) {
            tvIsPersonal.setText("是否是个人客户:是");
        } else if (data.getPersonalFlag() == 2) {
            tvIsPersonal.setText("是否是个人客户:否");
        } else {
            tvIsPersonal.setText("是否是个人客户:");
        }

        tvPersonName.setText("客户姓名：" + ((data.getEnterPersonalName() != null) ? data.getEnterPersonalName() : "-"));

        // The meaning of the certificate code depends on the personal flag. For flag 1, codes "1"
        // to "5" are personal document types. For flag 2, only "1" and "2" are organisation
        // document types. Any other combination, or a null code, shows "-".
        if (data.getCertificateCode() != null) {
            if (data.getPersonalFlag() == 1) {
                switch (data.getCertificateCode()) {
                    case "1":
                        tvIdCardType.setText("证件类型：身份证");
                        break;
                    case "2":
                        tvIdCardType.setText("证件类型：护照");
                        break;
                    case "3":
                        tvIdCardType.setText("证件类型：临时身份证");
                        break;
                    case "4":
                        tvIdCardType.setText("证件类型：港澳");
                        break;
                    case "5":
                        tvIdCardType.setText("证件类型：台胞");
                        break;
                    default:
                        tvIdCardType.setText("证件类型：-");
                }
            } else if (data.getPersonalFlag() == 2) {
                switch (data.getCertificateCode()) {
                    case "1":
                        tvIdCardType.setText("证件类型：组织机构代码证");
                        break;
                    case "2":
                        tvIdCardType.setText("证件类型：营业执照");
                        break;
                    default:
                        tvIdCardType.setText("证件类型：-");
                }
            } else {
                tvIdCardType.setText("证件类型：-");
            }
        } else {
            tvIdCardType.setText("证件类型：-");
        }
        tvIdCardNum.setText("证件号码：" + ((data.getCertificateNumber() != null) ? data.getCertificateNumber() : "-"));
        tvBirthDate.setText("出生日期：" + ((data.getBirthday() != null) ? data.getBirthday() : "-"));
        tvPhone1.setText("联系电话1：" + ((data.getPhone1() != null) ? data.getPhone1() : "-"));
        tvPhone2.setText("联系电话2：" + ((data.getPhone2() != null) ? data.getPhone2() : "-"));
        // Gender "1" and "2" get text, and anything else, including null, shows "-".
        if (data.getGender() != null) {
            if (data.getGender().equals("1")) {
                tvSex.setText("性别：男");
            } else if (data.getGender().equals("2")) {
                tvSex.setText("性别：女");
            } else {
                tvSex.setText("性别：-");
            }
        } else {
            tvSex.setText("性别：-");
        }


        tvAddress.setText("地址：" + ((data.getAddress() != null) ? data.getAddress() : "-"));
        tvEmailAddress.setText("邮箱：" + ((data.getEmail() != null) ? data.getEmail() : "-"));
        tvWx.setText("微信：" + ((data.getWechat() != null) ? data.getWechat() : "-"));
        tvPostcode.setText("邮编：" + ((data.getPost() != null) ? data.getPost() : "-"));
        tvOtherContacts.setText("其他联系人：" + ((data.getDefaultContact() != null) ? data.getDefaultContact() : "-"));

        tvAgentName.setText("代签人姓名：" + ((data.getAgentName() != null) ? data.getAgentName() : "-"));
        tvAgentCardNum.setText("代签人证件号码：" + ((data.getAgentCertificateNumber() != null) ? data.getAgentCertificateNumber() : "-"));
        tvAgentMobile.setText("代签人联系电话：" + ((data.getAgentPhone() != null) ? data.getAgentPhone() : "-"));

        tvSignDate.setText("签约时间：" + ((data.getSignDate() != null) ? data.getSignDate() : "-"));
        tvContractSale.setText("电销");
        tvContractNum.setText("关联合同编号：" + ((data.getNumber() != null) ? data.getNumber() : "-"));
        tvIsApply.setText("是否特殊申请：" + ((data.getSpecialFlagName() != null) ? data.getSpecialFlagName() : "-"));
        tvCarVin.setText("车辆识别号（VIN）：" + ((data.getVinNumber() != null) ? data.getVinNumber() : "-"));
        tvEngineNum.setText("发动机号：" + ((data.getEngineNumber() != null) ? data.getEngineNumber() : "-"));
        // The initial mileage is put into an editable field so the user can enter or change it.
        // Product search and issuing both require it to be non-empty.
        tvLong.setText((data.getInitKilometers() != null) ? data.getInitKilometers() : "");
        tvBuyCarDate.setText("购车日期：" + ((data.getBuyDate() != null) ? data.getBuyDate() : "-"));
        // Like the nearby fields, a missing buy price shows "-". A buy price that does not parse
        // as a number throws at this point. For example, "123456.7" is shown as "123456.70元".
        tvBuyCarPrice.setText("购车发票价格：" + ((data.getBuyPrice() != null) ? new DecimalFormat("0.00").format(Double.valueOf(data.getBuyPrice())) + "元" : "-"));
        tvBrand.setText("品牌：" + ((data.getVehicleBrandName() != null) ? data.getVehicleBrandName() : "-"));
        tvCarSeries.setText("车系：" + ((data.getVehiBaseName() != null) ? data.getVehiBaseName() : "-"));
        tvCarType.setText("车型：" + ((data.getVehicleModelName() != null) ? data.getVehicleModelName() : "-"));
        tvCarOutput.setText("排量/总功率：" + ((data.getDisplacement() != null) ? data.getDisplacement() : "-"));


        tvProductName.setText("产品名称：" + ((data.getProductName() != null) ? data.getProductName() : "-"));
        tvBuyNum.setText("购买份数：" + ((data.getCount() != null) ? data.getCount() : "-"));
        // Month and kilometre parts fall back to "-" on their own. For example, month "24" with a
        // null kilometre value gives "24个月/-", because the "公里" unit is added only when kilometres
        // are present.
        tvExtendedInfo.setText("延保期限/公里数：" + ((data.getProductExtendMonth() != null) ? data.getProductExtendMonth() : "-") + "个月/" + ((data.getProductExtendKilometers() != null) ? data.getProductExtendKilometers() + "公里" : "-"));

        // Pay flag follows the same 1/2 mapping as the personal flag. The payment method label is
        // always fixed text.
        if (data.getPayFlag() == 1) {
            tvIsPay.setText("是否付款：是");
        } else if (data.getPayFlag() == 2) {
            tvIsPay.setText("是否付款：否");
        } else {
            tvIsPay.setText("是否付款：");
        }
        tvPayType.setText("付款方式：全款");
        // The contract amount is turned to a string, parsed as a double and shown with two
        // decimals. For example, 1200 becomes "1200.00元".
        tvContractPrice.setText("合同价格：" + ((data.getContractAmount() != null) ? new DecimalFormat("0.00").format(Double.valueOf(data.getContractAmount().toString())) + "元" : "-"));

        tvSaleName.setText("销售姓名：" + ((data.getSaleName() != null) ? data.getSaleName() : "-"));
        tvSaleId.setText("销售工号：" + ((data.getJobNumber() != null) ? data.getJobNumber() : "-"));
        tvDistributorName.setText("经销商名称：示例经销商");


    }

    /**
     * One handler covers all clickable headers and buttons. Seven cases toggle sections, and the
     * rest start product search, issuing, pay type selection and the quote form.
     */
    @OnClick({R.id.tv_person_info, R.id.tv_contract_info, R.id.tv_car_info, R.id.tv_product_info,
            R.id.tv_product_apply_info, R.id.tv_pay_info, R.id.tv_applicant_info, R.id.tv_product_select,
            R.id.tv_issue, R.id.et_pay_type, R.id.tv_create_quote_form})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_person_info:
                // The first click on a header hides its section and switches to the up arrow. The
                // next click shows the section again with the down arrow.
                if (personFlag) {
                    clPerson.setVisibility(View.GONE);
                    personFlag = false;
                    tvPersonInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_up, 0);
                } else {
                    clPerson.setVisibility(View.VISIBLE);
                    personFlag = true;
                    tvPersonInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_down, 0);
                }
                break;
            case R.id.tv_contract_info:
                if (contractFlag) {
                    clContractInfo.setVisibility(View.GONE);
                    contractFlag = false;
                    tvContractInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_up, 0);
                } else {
                    clContractInfo.setVisibility(View.VISIBLE);
                    contractFlag = true;
                    tvContractInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_down, 0);
                }
                break;
            case R.id.tv_car_info:
                if (carFlag) {
                    clCarInfo.setVisibility(View.GONE);
                    carFlag = false;
                    tvCarInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_up, 0);
                } else {
                    clCarInfo.setVisibility(View.VISIBLE);
                    carFlag = true;
                    tvCarInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_down, 0);
                }
                break;
            case R.id.tv_product_info:
                if (productFlag) {
                    clProductInfo.setVisibility(View.GONE);
                    productFlag = false;
                    tvProductInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_up, 0);
                } else {
                    clProductInfo.setVisibility(View.VISIBLE);
                    productFlag = true;
                    tvProductInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_down, 0);
                }
                break;
            case R.id.tv_product_apply_info:
                if (productApplyFlag) {
                    clProductApplyInfo.setVisibility(View.GONE);
                    productApplyFlag = false;
                    tvProductApplyInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_up, 0);
                } else {
                    clProductApplyInfo.setVisibility(View.VISIBLE);
                    productApplyFlag = true;
                    tvProductApplyInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_down, 0);
                }
                break;
            case R.id.tv_pay_info:
                if (payFlag) {
                    clPayInfo.setVisibility(View.GONE);
                    payFlag = false;
                    tvPayInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_up, 0);
                } else {
                    clPayInfo.setVisibility(View.VISIBLE);
                    payFlag = true;
                    tvPayInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_down, 0);
                }
                break;
            case R.id.tv_applicant_info:
                if (applyPersonFlag) {
                    clApplicantInfo.setVisibility(View.GONE);
                    applyPersonFlag = false;
                    tvApplicantInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_up, 0);
                } else {
                    clApplicantInfo.setVisibility(View.VISIBLE);
                    applyPersonFlag = true;
                    tvApplicantInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_select_down, 0);
                }
                break;
            // Starts the product search, which checks for initial mileage itself.
            case R.id.tv_product_select:
                getYanbaoPD();
                break;
            case R.id.tv_issue:
                // Issuing needs three things: the mileage field must be non-empty, a pay type must
                // be chosen so the code is no longer "", and a product price must be shown in the
                // search-quote label. In the code here, that label is set only by yanbaoPdEvent.
                if (tvLong.getText().toString().isEmpty() || payTypeCode.equals("") || tvSearchQuote.getText().toString().isEmpty()) {
                    ToastUtil.show("请选择产品、支付方式、填写初始里程数");
                } else {
                    // Copies the user's plate number, pay type code and mileage into dataBean.
                    // Product fields were already copied in by yanbaoPdEvent, so the whole bean is
                    // sent as the order.
                    dataBean.setPlateNumber(tvCarNum.getText().toString() + "");
                    dataBean.setPayTypeCode(payTypeCode);
                    dataBean.setInitKilometers(tvLong.getText().toString() + "");
                    renewalAddOrder(dataBean);
                    LogUtils.e(new Gson().toJson(dataBean));
                }
                break;

            case R.id.et_pay_type:
                // Opens the pay type list. Picking an item sets both the shown text and
                // payTypeCode.
                showCardTypeDialog("选择支付方式", R.array.pay_type);
                break;
            case R.id.tv_create_quote_form:
                // The quote form is allowed only after a product price has been shown. The quoted
                // price is that label's text with its unit, for example "1200.00元".
                if (tvSearchQuote.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请先选择产品");
                } else {
                    QuotationBean quotationBean = new QuotationBean();
                    // A null brand name stays null. The other fields are
                    // passed through as they are.
                    quotationBean.setVehicleBrandName((dataBean.getVehicleBrandName() != null) ? dataBean.getVehicleBrandName().toString() : null);
                    quotationBean.setVehiBaseName(dataBean.getVehiBaseName());
                    quotationBean.setVehicleModelName(dataBean.getVehicleModelName());
                    quotationBean.setDisplacement(dataBean.getDisplacement());
                    // the value follows the full-width colon of the label
                    String extendedInfo = tvExtendedInfo.getText().toString();
                    // Taking the text after the first full-width colon strips the label prefix.
                    // For example, "产品名称：A" yields "A". If there is no colon, indexOf gives -1 and
                    // the whole text is kept.
                    quotationBean.setExtendedInfo(extendedInfo.substring(extendedInfo.indexOf("：") + 1));
                    String productName = tvProductName.getText().toString();
                    quotationBean.setProductName(productName.substring(productName.indexOf("：") + 1));
                    quotationBean.setProduceMode("续保产品");
                    quotationBean.setQuotePrice(tvSearchQuote.getText().toString());
                    quotationBean.setSaleName(dataBean.getSaleName());
                    quotationBean.setSaleMoblie(dataBean.getSaleMobile());
                    // The filled QuotationBean goes to QuotationActivity as the param1 extra.
                    Intent intent = new Intent(QuoteFormActivity.this, QuotationActivity.class);
                    intent.putExtra("param1", quotationBean);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the product query from the entered mileage and the loaded detail. Nothing is sent
     * when the mileage is empty or the detail has not loaded yet.
     */
    private void getYanbaoPD() {
        String s = tvLong.getText().toString();
        if (TextUtils.isEmpty(s)) {
            Utils.showToast("请输入初始里程数");
        } else {
            if (dataBean == null) return;
            ArrayMap<String, String> params = new ArrayMap<>();
            // Ids, special flag and buy price are turned into strings with + "", so a null
            // reference would be sent as the text null. Dealer, buy date and sign date fall back
            // to an empty string instead.
            params.put("brandId", dataBean.getVehicleBrandId() + "");
            params.put("seriesId", dataBean.getVehicleId() + "");
            params.put("dealId", (dataBean.getDealerId()!=null)?dataBean.getDealerId():"");
            params.put("startKm", s + "");
            params.put("buyVehiDate", dataBean.getBuyDate()!=null?dataBean.getBuyDate():"");
            // saleMode and baseRenewalProdFlag are sent as fixed values on every query.
            params.put("saleMode", "3");
            params.put("signDate", dataBean.getSignDate()!=null?dataBean.getSignDate():"");
            params.put("isSpecial", dataBean.getSpecialFlag() + "");
            params.put("buyPrice", dataBean.getBuyPrice() + "");
            params.put("baseRenewalProdFlag", "1");
            // model and displacement are read back from their labels, after the full-width colon
            String carType = tvCarType.getText().toString();
            String output = tvCarOutput.getText().toString();
            // Model and displacement come from the labels, not from dataBean. After a product is
            // chosen, yanbaoPdEvent rewrites these labels, so a later search uses the chosen
            // product's model. A label showing "-" sends "-".
            params.put("vehiModel", carType.substring(carType.indexOf("：") + 1));
            params.put("displacement", output.substring(output.indexOf("：") + 1));
            LogUtils.e(new Gson().toJson(params));
            addSubscription(RetrofitUtil.getInstance().getYanbaoProduct(new ProgressSubscriber<YanbaoProductBean>(new SubscriberOnNextListener<YanbaoProductBean>() {
                @Override
                public void onNext(YanbaoProductBean yanbaoProductBean) {
                    // A list is opened only when the response is successful and not empty.
                    // Otherwise a no-suitable-product toast is shown. Errors are ignored.
                    if (yanbaoProductBean.isSuccess() && !yanbaoProductBean.isEmpty()) {
                        showProductList(yanbaoProductBean.getBody());
                    } else {
                        Utils.showToast("无合适产品");
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, this), params));
        }
    }

    /**
     * Opens ShowActivity hosting YanbaoProductFragment, with the product list in a bundle under
     * bundleinfo. This screen learns of a choice only through yanbaoPdEvent.
     */
    private void showProductList(ArrayList<YanbaoProductBean.BodyBean> list) {
        Intent intent = new Intent(this, ShowActivity.class);
        intent.putExtra("fragment", YanbaoProductFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundleinfo", list);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Pay type code chosen in the dialog. It starts as "", which the issue check treats as not
     * chosen.
     */
    private String payTypeCode = "";

    /**
     * Submits the order. Code 200 shows a success toast and moves to the order tab screen. Any
     * other code or an error shows its message, and the activity stays open.
     */
    private void renewalAddOrder(RenewalDetailBean.DataBean dataBean) {
        addSubscription(RetrofitUtil.getInstance().renewalAddOrder(new ProgressSubscriber<>(new SubscriberOnNextListener<RenewalAddOrderResultBean>() {
            @Override
            public void onNext(RenewalAddOrderResultBean bean) {
                LogUtils.e(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    ToastUtil.show("出单成功");
                    show(OrderTabFragment.class);
                } else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }, this), dataBean));
    }

    /**
     * Opens ShowActivity with the given fragment class in its fragment extra, then finishes this
     * activity so going back does not return to the submitted form.
     */
    protected void show(final Serializable fragment) {
        Intent intent = new Intent(QuoteFormActivity.this, ShowActivity.class);
        intent.putExtra("fragment", fragment);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the main thread because it updates views. It needs dataBean to be loaded, since the
     * product fields are written into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yanbaoPdEvent(YanbaoPdEvent event) {
        bodyBean = event.getBean();
        // The extended period and price labels are rebuilt from the product. The price is
        // formatted with two decimals, so a product price of "1200" shows as "1200.00元".
        tvExtendedInfo.setText("延保期限/公里数：" + bodyBean.getExtendTime() + "个月/" + bodyBean.getExtendKm() + "公里");
        tvContractPrice.setText("合同价格：" + new DecimalFormat("0.00").format(Double.valueOf(bodyBean.getProductPrice())) + "元");
        tvProductName.setText("产品名称：" + bodyBean.getProName());
        // Setting this label is what unlocks issuing and the quote form.
        tvSearchQuote.setText(new DecimalFormat("0.00").format(Double.valueOf(bodyBean.getProductPrice())) + "元");
        tvCarOutput.setText("排量/总功率：" + ((bodyBean.getDisplacement() != null) ? bodyBean.getDisplacement() : "-"));
        tvCarType.setText("车型：" + ((bodyBean.getModName() != null) ? bodyBean.getModName() : "-"));

        // Copies the product into dataBean as strings where needed, so the later order submission
        // carries the chosen product, price, displacement and model.
        dataBean.setProductExtendKilometers(bodyBean.getExtendKm()+"");
        dataBean.setProductExtendMonth(bodyBean.getExtendTime()+"");
        dataBean.setProductName(bodyBean.getProName()+"");
        dataBean.setContractAmount(bodyBean.getProductPrice()+"");
        dataBean.setProductId(bodyBean.getId());
        dataBean.setDisplacement(bodyBean.getDisplacement());
        dataBean.setVehicleModelName(bodyBean.getModName());
    }

    /**
     * Shows the string array as a list dialog. A choice is applied only when the array is the pay
     * type list.
     */
    private void showCardTypeDialog(String title, final int rid) {
        final String[] strings;
        strings = getResources().getStringArray(rid);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(QuoteFormActivity.this);
        builder.setTitle(title);
        builder.setItems(strings, (dialog, which) -> {
            if (rid == R.array.pay_type) {
                etPayType.setText(strings[which]);
                // The code is the one-based position of the choice. For example, the third item
                // gives "3".
                payTypeCode = "" + (which + 1);
            }
        });
        builder.show();

    }
}
