/*
 * Collects a new customer record in five collapsible form sections and either stores it as a JSON
 * draft or submits it to the server. handleLogic restores any stored draft into the views. After
 * that, radio groups, list dialogs, the product-picker result and EventBus events from the brand,
 * series and dealer screens write straight into two shared beans: tempBean for the customer and
 * noteBean for the visit record. save and commit copy the free-text fields into the beans only at
 * the end. Choice fields are stored as 1-based indexes into string-array resources, and the
 * get*Info helpers turn them back into labels when a record is shown.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.BrandBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.CustomerReqBean;
import dallavel.lizhen.com.dallavel.bean.DealerBean;
import dallavel.lizhen.com.dallavel.bean.NoteBean;
import dallavel.lizhen.com.dallavel.bean.ProdPriceBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.SidebarBean;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.bean.VinBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.notify.BrandEvent;
import dallavel.lizhen.com.dallavel.notify.SeriesEvent;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.ChooseFragment;
import dallavel.lizhen.com.dallavel.ui.order.QueryDealerListActivity;
import dallavel.lizhen.com.dallavel.ui.views.MyInputView;
import dallavel.lizhen.com.dallavel.ui.views.camera.EasyCamera;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;
import dallavel.lizhen.com.dallavel.utils.VoiceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * A single onCheckedChanged serves all six radio groups registered in initViews. It tells the
 * choices apart by the checked button id, not by the group.
 */
public class CreateCustomerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request code for ProdPriceListActivity. onActivityResult matches it to read the chosen
     * product from the "product" extra.
     */
    private static final int REQUEST_CODE_PRODUCT = 1000;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_customer)
    RadioGroup rgCustomer;
    @BindView(R.id.rb_sale_pre)
    RadioButton rbSalePre;
    @BindView(R.id.rb_sale_after)
    RadioButton rbSaleAfter;
    @BindView(R.id.rg_contact)
    RadioGroup rgContact;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_claimant)
    RadioGroup rgClaimant;
    @BindView(R.id.rb_yes1)
    RadioButton rbYes1;
    @BindView(R.id.rb_no1)
    RadioButton rbNo1;
    @BindView(R.id.rg_trim)
    RadioGroup rgTrim;
    @BindView(R.id.rb_first)
    RadioButton rbFirst;
    @BindView(R.id.rb_second)
    RadioButton rbSecond;
    @BindView(R.id.rb_success)
    RadioButton rbSuccess;
    @BindView(R.id.rb_fail)
    RadioButton rbFail;
    @BindView(R.id.rg_talk)
    RadioGroup rgTalk;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_car_other)
    LinearLayout llCarOther;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_date_begin)
    TextView tvDateBegin;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.et_car_age)
    EditText etCarAge;
    @BindView(R.id.et_mileage)
    EditText etMileage;
    @BindView(R.id.et_displacement)
    EditText etDisplacement;
    @BindView(R.id.ciAddress)
    MyInputView ciAddress;
    @BindView(R.id.ciVinNumber)
    MyInputView ciVinNumber;
    @BindView(R.id.ciEngineNumber)
    MyInputView ciEngineNumber;
    @BindView(R.id.et_recommender)
    EditText etRecommender;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_payment)
    EditText etPayment;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_drive_age)
    TextView tvDriveAge;
    @BindView(R.id.tv_car_use)
    TextView tvCarUse;
    @BindView(R.id.tv_talk_time)
    TextView tvTalkTime;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_decision)
    TextView tvDecision;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.tv_buy_reason)
    TextView tvBuyReason;
    @BindView(R.id.tv_buy_intent)
    TextView tvBuyIntent;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.rl_fail_reason)
    RelativeLayout rlFailReason;
    @BindView(R.id.rl_buy_reason)
    RelativeLayout rlBuyReason;
    TextView tvIntention;
    /**
     * Key inside the "customerInfo" preference store that holds the draft JSON. save writes it,
     * handleLogic reads it, and a successful commit clears the whole store.
     */
    private static final String CUST_INFO = "custInfo";
    /**
     * Brand entries built from the getBrand response and handed to the chooser page. The list is
     * cleared before each refill, so repeated taps do not add duplicates.
     */
    private ArrayList<SidebarBean> sidebarList = new ArrayList<>();

    /**
     * Radio and dialog choices are written here at once, while EditText contents are copied in
     * only by save or commit.
     */
    private CustomerReqBean tempBean;// 新建客户的临时数据
    /**
     * The *Expanded flags track whether sections one to five are expanded. Each starts true and flips on
     * every header tap.
     */
    private boolean baseExpanded = true;
    private boolean evaluationExpanded = true;
    private boolean carExpanded = true;
    private boolean carOtherExpanded = true;
    private boolean otherExpanded = true;
    /**
     * Dealer entries for QueryDealerListActivity. Numeric dealer ids are turned into strings when
     * they are added.
     */
    private ArrayList<SidebarBean> datas = new ArrayList<>();// 经销商
    /**
     * Index of the last tapped item in the fail-reason dialog, where -1 means nothing was picked.
     * It is never reset, so reopening the dialog and pressing OK without tapping an item reuses
     * the earlier pick.
     */
    private int position = -1;
    /**
     * Visit-record answers. The bean is attached to tempBean as custVisitNotesDto only in save and
     * commit, so the two beans stay separate until then.
     */
    private NoteBean noteBean;

    @Override
    protected int layoutRes() {
        return R.layout.activity_create_customer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //扫描车架识别车架号
        ciVinNumber.setOnPicClickListener(v -> requirePermission());
        // All six groups report to onCheckedChanged, which maps the checked button to a value on
        // tempBean or noteBean.
        rgCustomer.setOnCheckedChangeListener(this);
        rgClaimant.setOnCheckedChangeListener(this);
        rgTalk.setOnCheckedChangeListener(this);
        rgSex.setOnCheckedChangeListener(this);
        rgContact.setOnCheckedChangeListener(this);
        rgTrim.setOnCheckedChangeListener(this);
        etPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                // The query button is enabled only when the trimmed text is exactly 11 characters.
                // For example, 10 digits keep it disabled, and adding the 11th digit enables it.
                boolean phoneCouldQuery = !TextUtils.isEmpty(phone) && (phone.length() == 11);
                tvQuery.setEnabled(phoneCouldQuery);
            }
        });
        //语音输入内容字数变化
        etRemark.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String remark = s.toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    tvVoice.setText("0/500个字");
                } else {
                    // Shows how many characters are left out of 500, counted on the trimmed text.
                    // For example, a 120-character remark gives "380/500个字", while an empty remark
                    // shows 0 rather than 500.
                    tvVoice.setText((500 - remark.length()) + "/500个字");
                }
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        //获取sp中存储的数据
        String custInfo = SpUtils.getString("customerInfo", CUST_INFO, "");
        if (!TextUtils.isEmpty(custInfo)) {
            tempBean = JsonUtils.fromJson(custInfo, CustomerReqBean.class);
            if (tempBean != null) {
                // A draft may have been saved without visit notes, so a fresh NoteBean is made to
                // give the later setters and getters a target.
                noteBean = tempBean.custVisitNotesDto;
                if (noteBean == null) {
                    noteBean = new NoteBean();
                }
                //填充数据
                setCustomerData(tempBean);
            }
        } else {
            //创建数据
            tempBean = new CustomerReqBean();
            // A new record starts with both beans empty. Every required choice is then still null,
            // and commit checks for that.
            noteBean = new NoteBean();
        }
    }

    /**
     * 提前暂存得客户信息展示
     *
     * @param bean
     */
    private void setCustomerData(CustomerReqBean bean) {
        //基础信息
        ViewUtil.setText(etName, bean.name);
        ViewUtil.setText(etPhone, bean.phone);
        ViewUtil.setText(tvBrand, bean.getBrandAndVehicle());
        // fromType "1" checks the pre-sale button and "2" the after-sale button. Any other value,
        // including null, leaves both unchecked.
        rbSalePre.setChecked("1".equals(bean.fromType));
        rbSaleAfter.setChecked("2".equals(bean.fromType));
        ViewUtil.setText(tvDealer, bean.dealName);
        //车辆信息
        ViewUtil.setText(ciAddress, bean.area);
        ViewUtil.setText(etCarAge, bean.carAge);
        ViewUtil.setText(etMileage, bean.kilometers);
        ViewUtil.setText(etDisplacement, bean.displacement);
        // The VIN and engine number go into the custom MyInputView fields through the same
        // ViewUtil.setText helper.
        ViewUtil.setText(ciVinNumber, bean.vinNumber);
        ViewUtil.setText(ciEngineNumber, bean.engineNumber);
        //其他
        rbYes.setChecked("1".equals(bean.claimant));
        rbNo.setChecked("2".equals(bean.claimant));
        ViewUtil.setText(etRecommender, bean.introducer);
        ViewUtil.setText(etPrice, bean.money);
        ViewUtil.setText(etPayment, bean.payment);
        ViewUtil.setText(etRemark, bean.remark);
        //业务评估
        ViewUtil.setText(tvProduct, bean.procductName);
        ViewUtil.setText(tvDateBegin, bean.date);
        // sex is an Integer. The null check comes before == 1 so that a missing value does not
        // unbox to a NullPointerException.
        rbBoy.setChecked(bean.sex != null && bean.sex == 1);
        rbGirl.setChecked(bean.sex != null && bean.sex == 2);
        rbSuccess.setChecked("1".equals(bean.intentionType));
        rbFail.setChecked("2".equals(bean.intentionType));
        // Age and price are stored as 1-based indexes, and the helpers turn them back into labels;
        // a null value shows "-".
        ViewUtil.setText(tvAge, getAgeInfo(bean.age));
        ViewUtil.setText(tvPrice, getPriceInfo(bean.carPrice));
        // When intentionType is null or anything other than "1", initInfo takes the failure branch
        // and writes intentionType "2". So restoring a draft with no intention marks it as the
        // failure case.
        initInfo("1".equals(bean.intentionType));
        rbYes1.setChecked(bean.leatherInterior != null && bean.leatherInterior == 1);
        rbNo1.setChecked(bean.leatherInterior != null && bean.leatherInterior == 2);
        ViewUtil.setText(tvCarCount, bean.getCarNum());
        ViewUtil.setText(tvDriveAge, getDriveAge(bean.drivingExperience));
        ViewUtil.setText(tvCarUse, bean.carUsing);
        //拜访记录
        rbFirst.setChecked(noteBean.getNegotiationNum() != null && noteBean.getNegotiationNum() == 1);
        rbSecond.setChecked(noteBean.getNegotiationNum() != null && noteBean.getNegotiationNum() == 2);
        ViewUtil.setText(tvTalkTime, getTimeInfo(noteBean.getCommunicationTime()));
        ViewUtil.setText(tvLevel, getLevelInfo(noteBean.getProductUnderstandingLevel()));
        ViewUtil.setText(tvPlan, getPlanInfo(noteBean.getThreeYearsChangePlan()));
        ViewUtil.setText(tvDecision, getDecisionInfo(noteBean.getDecideOnTheSpot()));
        // A stored fail reason of 7 shows the typed explanation after a dash. Other reasons show
        // only their label.
        ViewUtil.setText(tvFailReason, getFailInfo(noteBean.getFailReason(), noteBean.getFailReasonContent()));
        ViewUtil.setText(tvBuyReason, getBuyInfo(noteBean.getBuyingFactors()));
        ViewUtil.setText(tvBuyIntent, getIntentInfo(noteBean.getPurchaseIntentionEvaluation()));
        // This overwrites the remark set a few lines above with the note content. save sets both
        // from the same text, so they normally match.
        ViewUtil.setText(etRemark, noteBean.getContent());
    }

    /**
     * 初始化客户基础信息
     *
     * @param requestBean
     */
    private void initUserBasicInfo(CustomerReqBean requestBean) {
        // Fills the visible basics from the server record found by phone lookup. It copies only
        // the listed identity, dealer, product and vehicle fields into tempBean; car details and
        // visit answers stay as the user entered them.
        rbBoy.setChecked(requestBean.sex != null && requestBean.sex == 1);
        rbGirl.setChecked(requestBean.sex != null && requestBean.sex == 2);
        rbSalePre.setChecked("1".equals(requestBean.fromType));
        rbSaleAfter.setChecked("2".equals(requestBean.fromType));
        rbSuccess.setChecked("1".equals(requestBean.intentionType));
        rbFail.setChecked("2".equals(requestBean.intentionType));
        ViewUtil.setText(tvAge, getAgeInfo(requestBean.age));
        ViewUtil.setText(tvPrice, getPriceInfo(requestBean.carPrice));
        // As in setCustomerData, any intentionType other than "1" switches the form to the failure
        // branch.
        initInfo("1".equals(requestBean.intentionType));
        ViewUtil.setText(etName, requestBean.name);
        ViewUtil.setText(tvProduct, requestBean.procductName);
        ViewUtil.setText(etDisplacement, requestBean.displacement);
        ViewUtil.setText(tvDealer, requestBean.dealName);
        ViewUtil.setText(tvBrand, requestBean.getBrandAndVehicle());
        //填充客户信息数据
        tempBean.name = requestBean.name;
        tempBean.sex = requestBean.sex;
        tempBean.age = requestBean.age;
        tempBean.carPrice = requestBean.carPrice;
        tempBean.fromType = requestBean.fromType;
        tempBean.dealId = requestBean.dealId;
        tempBean.dealName = requestBean.dealName;
        tempBean.procductId = requestBean.procductId;
        tempBean.procductName = requestBean.procductName;
        tempBean.vehicleBrandId = requestBean.vehicleBrandId;
        tempBean.vehicleId = requestBean.vehicleId;
        tempBean.vehicleName = requestBean.vehicleName;
        tempBean.brandName = requestBean.brandName;
        //是否能够编辑
        if (!requestBean.canModify()) {
            etName.setEnabled(false);
            rlAge.setEnabled(false);
            tvBrand.setEnabled(false);
            rlPrice.setEnabled(false);
            tvDealer.setEnabled(false);
            tvProduct.setEnabled(false);
            rbBoy.setClickable(false);
            rbGirl.setClickable(false);
            rbSalePre.setClickable(false);
            rbSaleAfter.setClickable(false);
            rbSuccess.setClickable(false);
            rbFail.setClickable(false);
        }
    }

    /**
     * One click handler for every id listed in the annotation; ids outside this list never reach
     * it.
     */
    @OnClick({R.id.rl_fail_reason, R.id.tv_query, R.id.tv_voice, R.id.rl_buy_reason,
            R.id.rl_buy_intent, R.id.btn_commit, R.id.tv_save, R.id.rl_drive_age,
            R.id.tv_brand, R.id.tv_product, R.id.rl_level, R.id.rl_base, R.id.rl_evaluation,
            R.id.rl_price, R.id.rl_age, R.id.tv_date_begin, R.id.rl_car,
            R.id.rl_car_other, R.id.rl_other, R.id.rl_talk_time, R.id.rl_car_use,
            R.id.rl_plan, R.id.rl_car_count, R.id.rl_decision, R.id.tv_dealer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_query:
                queryCustomerInfo();
                break;
            case R.id.tv_voice:
                VoiceUtils.initVoice(CreateCustomerActivity.this, etRemark);
                break;
            case R.id.rl_base:
                // Section toggle. While the section is expanded (flag true), the tap selects the
                // arrow icon, hides the section and sets the flag to false; the next tap reverses
                // each step.
                iv1.setSelected(baseExpanded);
                ViewUtil.setVisibleOrGone(llBase, !baseExpanded);
                baseExpanded = !baseExpanded;
                break;
            case R.id.rl_evaluation:
                iv2.setSelected(evaluationExpanded);
                ViewUtil.setVisibleOrGone(llEvaluation, !evaluationExpanded);
                evaluationExpanded = !evaluationExpanded;
                break;
            case R.id.rl_car:
                iv3.setSelected(carExpanded);
                ViewUtil.setVisibleOrGone(llCar, !carExpanded);
                carExpanded = !carExpanded;
                break;
            case R.id.rl_car_other:
                iv4.setSelected(carOtherExpanded);
                ViewUtil.setVisibleOrGone(llCarOther, !carOtherExpanded);
                carOtherExpanded = !carOtherExpanded;
                break;
            case R.id.rl_other:
                iv5.setSelected(otherExpanded);
                ViewUtil.setVisibleOrGone(llOther, !otherExpanded);
                otherExpanded = !otherExpanded;
                break;
            case R.id.tv_date_begin:
                DatePickerUtil.showDialog(tvDateBegin, this);
                break;
            case R.id.tv_brand:
                getBrandAndSeries();
                break;
            case R.id.tv_product:
                getProductList();
                break;
            case R.id.tv_dealer:
                getDealerList();
                break;
            case R.id.btn_commit:
                commit();
                break;
            case R.id.rl_price:
                // Each list dialog is given its array id. showDialog uses that id to decide which
                // bean field receives the picked index.
                showDialog(tvPrice, "车辆价格", R.array.customer_car_price);
                break;
            case R.id.rl_age:
                showDialog(tvAge, "年龄", R.array.customer_age_arr);
                break;
            case R.id.rl_car_count:
                showDialog(tvCarCount, "车辆数量", R.array.car_count_arr);
                break;
            case R.id.rl_drive_age:
                showDialog(tvDriveAge, "驾龄", R.array.car_drive_age);
                break;
            case R.id.rl_car_use:
                showDialog(tvCarUse, "车辆用途", R.array.car_use_arr);
                break;
            case R.id.rl_talk_time:
                showDialog(tvTalkTime, "沟通时长", R.array.sale_talk_time);
                break;
            case R.id.rl_level:
                showDialog(tvLevel, "延保产品了解程度", R.array.sale_product_info_level);
                break;
            case R.id.rl_plan:
                showDialog(tvPlan, "3年内是否有换车计划", R.array.sale_car_plan);
                break;
            case R.id.rl_decision:
                showDialog(tvDecision, "是否当场决定", R.array.sale_decision_arr);
                break;
            case R.id.rl_buy_reason:
                showDialog(tvBuyReason, "促成购买的因素", R.array.sale_buy_reason);
                break;
            case R.id.rl_buy_intent:
                showDialog(tvBuyIntent, "购买意向评估", R.array.sale_buy_intent);
                break;
            case R.id.rl_fail_reason:
                // The no-argument overload handles the fail reason, which may need free text as
                // well as a list choice.
                showDialog();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the checked id matters. A button whose id has no case, or a group cleared to -1,
        // changes nothing.
        switch (checkedId) {
            case R.id.rb_boy:
                tempBean.sex = 1;
                break;
            case R.id.rb_girl:
                tempBean.sex = 2;
                break;
            case R.id.rb_sale_pre:
                tempBean.fromType = "1";
                break;
            case R.id.rb_sale_after:
                tempBean.fromType = "2";
                break;
            case R.id.rb_yes:
                tempBean.claimant = "1";
                break;
            case R.id.rb_no:
                tempBean.claimant = "2";
                break;
            case R.id.rb_yes1:
                tempBean.leatherInterior = 1;
                break;
            case R.id.rb_no1:
                tempBean.leatherInterior = 2;
                break;
            case R.id.rb_first:
                noteBean.setNegotiationNum(1);
                break;
            case R.id.rb_second:
                noteBean.setNegotiationNum(2);
                break;
            case R.id.rb_success:
                // The success and failure buttons do not write a field directly. They go through
                // initInfo, which also clears the other branch's data.
                initInfo(true);
                break;
            case R.id.rb_fail:
                initInfo(false);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化购买/战败选择成功与失败
     *
     * @param isSuccess
     */
    private void initInfo(boolean isSuccess) {
        // Picking one outcome erases the other outcome's answer, so at most one of buyingFactors
        // and failReason is sent. For example, choosing a fail reason and then switching to
        // success sets failReason to null, clears its text and hides that row.
        tempBean.intentionType = isSuccess ? "1" : "2";
        if (isSuccess) {
            noteBean.setFailReason(null);
            noteBean.setFailReasonContent("");
            tvFailReason.setText("");
        } else {
            noteBean.setBuyingFactors(null);
            tvBuyReason.setText("");
        }
        ViewUtil.setVisibleOrGone(rlBuyReason, isSuccess);
        ViewUtil.setVisibleOrGone(rlFailReason, !isSuccess);
    }

    private void showDialog(TextView textView, String msg, int id) {
        // The dialog reports a 0-based item index, and most fields store index + 1. For example,
        // picking the third price item stores carPrice 3, and getPriceInfo(3) later reads
        // priceArray[2].
        String[] arr = getResources().getStringArray(id);
        AlertDialog.Builder singleBuilder = new AlertDialog.Builder(this);
        singleBuilder.setTitle("选择" + msg);
        //点击监听回调
        singleBuilder.setItems(arr, (dialog, which) -> {
            textView.setText(arr[which]);
            switch (id) {
                case R.array.customer_car_price:
                    // Only the price, age and list-based rows recolour their text here; the count,
                    // drive-age and visit rows keep their existing colour.
                    tempBean.carPrice = which + 1;
                    setTextColor(textView);
                    break;
                case R.array.customer_age_arr:
                    tempBean.age = which + 1;
                    setTextColor(textView);
                    break;
                case R.array.car_count_arr:
                    tempBean.carNumber = which + 1;
                    break;
                case R.array.car_drive_age:
                    tempBean.drivingExperience = which + 1;
                    break;
                case R.array.car_use_arr:
                    // Car use is the one field that stores the label text itself instead of an
                    // index.
                    tempBean.carUsing = arr[which];
                    break;
                case R.array.sale_talk_time:
                    noteBean.setCommunicationTime(which + 1);
                    break;
                case R.array.sale_product_info_level:
                    noteBean.setProductUnderstandingLevel(which + 1);
                    break;
                case R.array.sale_car_plan:
                    noteBean.setThreeYearsChangePlan(which + 1);
                    break;
                case R.array.sale_decision_arr:
                    noteBean.setDecideOnTheSpot(which + 1);
                    break;
                case R.array.sale_buy_reason:
                    noteBean.setBuyingFactors(which + 1);
                    break;
                case R.array.sale_buy_intent:
                    noteBean.setPurchaseIntentionEvaluation(which + 1);
                    break;
                default:
                    break;
            }
        });
        singleBuilder.show();
    }

    /**
     * 填写客户最终战败的原因
     */
    private void showDialog() {
        // Inflates a custom view that holds the optional text input and the OK button.
        // setSingleChoiceItems with -1 opens the list with no item preselected.
        View view = View.inflate(this, R.layout.layout_input, null);
        // This local etRemark hides the remark field of the activity, so the fail-reason text is
        // read from the dialog's own input.
        EditText etRemark = view.findViewById(R.id.et_remark);
        Button button = view.findViewById(R.id.btn_ok);
        String[] arr = getResources().getStringArray(R.array.sale_fail_reason);
        AlertDialog.Builder singleBuilder = new AlertDialog.Builder(this);
        singleBuilder.setTitle("选择战败原因");
        singleBuilder.setView(view);
        singleBuilder.setSingleChoiceItems(arr, -1, (dialog, which) -> {
            position = which;
            // The text input appears only for index 6, the seventh item. It is stored as 7, which
            // is why getFailInfo tests for 7.
            ViewUtil.setVisibleOrGone(etRemark, position == 6);
        });
        AlertDialog dialog = singleBuilder.create();
        button.setOnClickListener(v -> {
            // OK does nothing until an item is picked, and the dialog stays open; it closes only
            // through dismiss below.
            if (position >= 0) {
                noteBean.setFailReason(position + 1);
                if (position == 6) {
                    String remark = ViewUtil.getText(etRemark, "");
                    noteBean.setFailReasonContent(remark);
                    // For the free-text reason the row reads "<label>-<typed text>", the same
                    // format getFailInfo rebuilds when a draft is restored.
                    tvFailReason.setText(arr[position] + "-" + remark);
                } else {
                    noteBean.setFailReasonContent("");
                    tvFailReason.setText(arr[position]);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 保存的客户信息到sp
     */
    private void save() {
        // A draft needs only a non-empty phone. Everything else may be partial, so this check is
        // far weaker than the one in commit.
        tempBean.phone = ViewUtil.getText(etPhone, "");
        if (TextUtils.isEmpty(tempBean.phone)) {
            ToastUtil.show("请输入客户手机号");
            return;
        }
        tempBean.name = ViewUtil.getText(etName, "");
        tempBean.area = ViewUtil.getText(ciAddress, "");
        tempBean.carAge = ViewUtil.getText(etCarAge, "");
        tempBean.kilometers = ViewUtil.getText(etMileage, "");
        tempBean.displacement = ViewUtil.getText(etDisplacement, "");
        tempBean.vinNumber = ViewUtil.getText(ciVinNumber, "");
        tempBean.engineNumber = ViewUtil.getText(ciEngineNumber, "");
        tempBean.introducer = ViewUtil.getText(etRecommender, "");
        tempBean.money = ViewUtil.getText(etPrice, "");
        tempBean.payment = ViewUtil.getText(etPayment, "");
        tempBean.remark = ViewUtil.getText(etRemark, "");
        // The user id is kept as a string by concatenating it with an empty string.
        tempBean.userId = "" + getLoginUserId();
        String date = ViewUtil.getText(tvDateBegin, "");
        // The date row is kept only if its text contains "-", the separator of a picked date. Any
        // other text, such as a placeholder, is saved as empty.
        tempBean.date = date.contains("-") ? date : "";
        noteBean.setContent(tempBean.remark);
        tempBean.custVisitNotesDto = noteBean;
        //保存到sp
        SpUtils.putString("customerInfo", CUST_INFO, JsonUtils.toJson(tempBean));
        ToastUtil.show("保存成功");
        finish();
    }

    /**
     * 提交客户信息
     */
    private void commit() {
        // The checks run in order, and the first one that fails shows its toast and returns. For
        // example, "17012345678" has 11 digits and starts with 1, but the prefix check rejects it.
        tempBean.phone = ViewUtil.getText(etPhone, "");
        if (TextUtils.isEmpty(tempBean.phone) || tempBean.phone.length() != 11) {
            ToastUtil.show("请输入11位手机号码");
            return;
        } else if (!tempBean.phone.startsWith("1")) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        } else if (tempBean.phone.startsWith("170") || tempBean.phone.startsWith("171")) {
            ToastUtil.show("手机号前3位不可为170/171");
            return;
        }
        tempBean.name = ViewUtil.getText(etName, "");
        if (TextUtils.isEmpty(tempBean.name)) {
            ToastUtil.show("请输入客户名称");
            return;
        }
        // Both brand and series are required. setBrandResult clears vehicleId, so choosing a brand
        // without then choosing a series fails here.
        if (TextUtils.isEmpty(tempBean.vehicleBrandId) || TextUtils.isEmpty(tempBean.vehicleId)) {
            ToastUtil.show("请选择品牌车系");
            return;
        }
        if (TextUtils.isEmpty(tempBean.intentionType)) {
            ToastUtil.show("请选择联系情况");
            return;
        }
        if (TextUtils.isEmpty(tempBean.dealId)) {
            ToastUtil.show("请选择经销商");
            return;
        }
        if (tempBean.sex == null) {
            ToastUtil.show("请选择性别");
            return;
        }
        if (tempBean.carPrice == null) {
            ToastUtil.show("请选择车辆价格");
            return;
        }
        if (tempBean.leatherInterior == null) {
            ToastUtil.show("请选择是否有真皮内饰");
            return;
        }
        if (noteBean.getNegotiationNum() == null) {
            ToastUtil.show("请选择洽谈次数");
            return;
        }
        if (noteBean.getCommunicationTime() == null) {
            ToastUtil.show("请选择沟通时长");
            return;
        }
        if (noteBean.getProductUnderstandingLevel() == null) {
            ToastUtil.show("请选择延保产品了解程度");
            return;
        }
        if (noteBean.getThreeYearsChangePlan() == null) {
            ToastUtil.show("请选择3年内是否有换车计划");
            return;
        }
        if (noteBean.getDecideOnTheSpot() == null) {
            ToastUtil.show("请选择是否当场决定");
            return;
        }
        if (noteBean.getPurchaseIntentionEvaluation() == null) {
            ToastUtil.show("请选择购买意向评估");
            return;
        }
        // Only the reason that matches the chosen outcome is required: buying factors for "1" and
        // a fail reason for "2".
        if ("1".equals(tempBean.intentionType) && noteBean.getBuyingFactors() == null) {
            ToastUtil.show("请选择促成购买的因素");
            return;
        } else if ("2".equals(tempBean.intentionType) && noteBean.getFailReason() == null) {
            ToastUtil.show("请选择战败原因");
            return;
        }
        tempBean.area = ViewUtil.getText(ciAddress, "");
        tempBean.carAge = ViewUtil.getText(etCarAge, "");
        tempBean.kilometers = ViewUtil.getText(etMileage, "");
        tempBean.displacement = ViewUtil.getText(etDisplacement, "");
        tempBean.vinNumber = ViewUtil.getText(ciVinNumber, "");
        tempBean.engineNumber = ViewUtil.getText(ciEngineNumber, "");
        tempBean.introducer = ViewUtil.getText(etRecommender, "");
        tempBean.money = ViewUtil.getText(etPrice, "");
        tempBean.payment = ViewUtil.getText(etPayment, "");
        tempBean.remark = ViewUtil.getText(etRemark, "");
        tempBean.userId = "" + getLoginUserId();
        String date = ViewUtil.getText(tvDateBegin, "");
        tempBean.date = date.contains("-") ? date : "";
        // The note's user id comes from Utils.getUserId, while tempBean.userId comes from
        // getLoginUserId.
        noteBean.setUserId(Utils.getUserId());
        noteBean.setContent(tempBean.remark);
        tempBean.custVisitNotesDto = noteBean;
        // On success the draft store is cleared and the screen closes. On a server-side failure
        // the message is shown and the form stays as it is, so the user can resubmit.
        addSubscription(RetrofitUtil.getInstance().addCustomer(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp commonResp) {
                if (commonResp.isSuccess()) {
                    SpUtils.clear("customerInfo");
                    ToastUtil.show("提交成功");
                    finish();
                } else {
                    ToastUtil.show(commonResp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), tempBean));
    }

    /**
     * Because of the annotation, EasyPermissions calls this method again once request code 100 is
     * granted, and the camera then opens without a second tap.
     */
    @AfterPermissionGranted(100)
    private void requirePermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            OCRVin();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera), 100, perms);
        }
    }

    /**
     * vin扫描
     */
    private void OCRVin() {
        // The timestamp in the file name gives each capture its own file in the app cache
        // directory.
        String fileName = "cropImage_" + System.currentTimeMillis() + ".png";
        // Opens the capture with a 2:4 (0.5) view ratio and 30-pixel margins. The image comes back
        // through onActivityResult, where it is sent to ocrVin.
        EasyCamera.create(Uri.fromFile(new File(getCacheDir(), fileName))).withViewRatio((float) (2 * 1.0 / 4)).withMarginCameraEdge(30, 30).start(this);
    }

    private void getBrandAndSeries() {
        // A success with a non-empty body rebuilds sidebarList and opens the chooser. Otherwise
        // the server message is shown. The picked brand and series arrive later through BrandEvent
        // and SeriesEvent.
        addSubscription(RetrofitUtil.getInstance().getBrand(new ProgressSubscriber<>(new SubscriberOnNextListener<BrandBean>() {
            @Override
            public void onNext(BrandBean brandBean) {
                if (brandBean.isSuccess() && !brandBean.isEmpty()) {
                    sidebarList.clear();
                    for (BrandBean.BodyBean body : brandBean.getBody()) {
                        sidebarList.add(new SidebarBean(body.getName(), body.getId()));
                    }
                    startChooseBrandPage();
                } else {
                    Utils.showToast(brandBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this)));
    }

    private void startChooseBrandPage() {
        // ShowActivity receives the fragment class under "fragment" and the brand list under
        // "bundleinfo" inside the "bundle" extra, with choosetag 0.
        Intent intent = new Intent(this, ShowActivity.class);
        intent.putExtra("fragment", ChooseFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundleinfo", sidebarList);
        bundle.putInt("choosetag", 0);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * 选择产品
     */
    private void getProductList() {
        // The price request needs the brand, the series, the car age and the mileage, so all four
        // are checked before the call. The dealer id is sent even if no dealer has been picked
        // yet.
        if (TextUtils.isEmpty(tempBean.vehicleBrandId) || TextUtils.isEmpty(tempBean.vehicleId)) {
            ToastUtil.show("请选择品牌车系");
            return;
        }
        String age = ViewUtil.getText(etCarAge, "");
        String mileage = ViewUtil.getText(etMileage, "");
        if (TextUtils.isEmpty(age) || TextUtils.isEmpty(mileage)) {
            ToastUtil.show("请输入车龄和行驶里程");
            return;
        }
        // The arguments are passed in the order brand, dealer, vehicle, mileage, car age.
        addSubscription(RetrofitUtil.getInstance().getProdPriceList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<ProdPriceBean>>() {
            @Override
            public void onNext(ResultBean<ProdPriceBean> prodPriceRespBean) {
                if (prodPriceRespBean.isOk() && !prodPriceRespBean.isEmpty()) {
                    // This local list hides the dealer field of the same name, so the dealer
                    // entries are not touched.
                    ArrayList<ProdPriceBean> datas = new ArrayList<>();
                    datas.addAll(prodPriceRespBean.body);
                    Intent intent = new Intent(CreateCustomerActivity.this, ProdPriceListActivity.class);
                    intent.putParcelableArrayListExtra("param1", datas);
                    // The chosen product comes back to onActivityResult under
                    // REQUEST_CODE_PRODUCT.
                    startActivityForResult(intent, REQUEST_CODE_PRODUCT);
                } else {
                    ToastUtil.show("无可选择产品");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, this), tempBean.vehicleBrandId, tempBean.dealId, tempBean.vehicleId, mileage, age));
    }

    /**
     * 获取经销商列表并跳转页面
     */
    private void getDealerList() {
        // Lists the dealers for the logged-in user. A null body ends with a toast. A dealer choice
        // is later applied by setmChooseDealer when a SidebarTagBean event arrives.
        addSubscription(RetrofitUtil.getInstance().getDealers(new ProgressSubscriber<>(new SubscriberOnNextListener<DealerBean>() {
            @Override
            public void onNext(DealerBean dealerBean) {
                if (dealerBean.getBody() == null) {
                    Utils.showToast("无经销商信息");
                    return;
                }
                datas.clear();
                for (DealerBean.BodyBean body : dealerBean.getBody()) {
                    datas.add(new SidebarBean(body.getName(), "" + body.getId()));
                }
                Intent intent = new Intent(CreateCustomerActivity.this, QueryDealerListActivity.class);
                intent.putParcelableArrayListExtra("bundleinfo", datas);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
            }
        }, this), getLoginUserId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the form keeps its state.
        if (resultCode == RESULT_OK) {
            // 10: result of the VIN camera capture
            if (requestCode == 10) {
                Uri output = EasyCamera.getOutput(data);
                String realPathFromUri = FileUtil.getRealPathFromUri(this, output);
                ocrVin(realPathFromUri);
            } else if (requestCode == REQUEST_CODE_PRODUCT) {
                // The product id is stored as a string. The product's displacement replaces
                // whatever the user typed in the displacement field.
                ProdPriceBean bean = data.getParcelableExtra("product");
                tempBean.procductId = "" + bean.id;
                tempBean.procductName = bean.proName;
                tvProduct.setText(tempBean.procductName);
                setTextColor(tvProduct);
                ViewUtil.setText(etDisplacement, bean.displacement);
            }
        }
    }

    /**
     * 获取vin
     *
     * @param realPathFromUri
     */
    private void ocrVin(String realPathFromUri) {
        // The VIN field is filled only on success, but the server message is shown in both cases.
        addSubscription(NetWorkManager.getInstance().ocrVin(new ProgressSubscriber<>(new SubscriberOnNextListener<VinBean>() {
            @Override
            public void onNext(VinBean vinBean) {
                if (vinBean.isSuccess()) {
                    ciVinNumber.setEtText(vinBean.getBody());
                }
                Utils.showToast(vinBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), realPathFromUri));
    }

    /**
     * 根据手机号查询客户信息
     */
    private void queryCustomerInfo() {
        // This check rejects phones shorter than 11 digits but lets longer ones through; commit
        // requires exactly 11.
        String phone = ViewUtil.getText(etPhone, "");
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入正确格式的手机号");
            return;
        } else if (!phone.startsWith("1")) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        } else if (phone.startsWith("170") || phone.startsWith("171")) {
            ToastUtil.show("手机号前3位不可为170/171");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().queryCustomerInfo(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<CustomerReqBean>>() {
            @Override
            public void onNext(CommonBean<CustomerReqBean> customerBeanCommonBean) {
                XLog.i(customerBeanCommonBean);
                // A record is applied only when the call succeeds and the body is present.
                // Otherwise the form is left unchanged.
                if (customerBeanCommonBean.isSuccess() && customerBeanCommonBean.body != null) {
                    initUserBasicInfo(customerBeanCommonBean.body);
                } else {
                    ToastUtil.show("暂无该客户记录");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), phone));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setmChooseDealer(SidebarTagBean bean) {
        // The dealer id is read from the event's getBrandId accessor.
        tempBean.dealId = bean.getBrandId();
        tempBean.dealName = bean.getName();
        tvDealer.setText(tempBean.dealName);
        setTextColor(tvDealer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBrandResult(BrandEvent brandEvent) {
        // A new brand clears the series, so getProductList and commit ask for a series again. The
        // row shows only the brand and keeps its colour until a series arrives.
        tempBean.vehicleBrandId = brandEvent.getBrandId();
        tempBean.brandName = brandEvent.getBrandName();
        tvBrand.setText(tempBean.brandName);
        tempBean.vehicleId = "";
        tempBean.vehicleName = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSeriesResult(SeriesEvent seriesEvent) {
        // The row now shows the combined brand and series text from getBrandAndVehicle.
        tempBean.vehicleId = seriesEvent.getSeriesId();
        tempBean.vehicleName = seriesEvent.getSeriesName();
        tvBrand.setText(tempBean.getBrandAndVehicle());
        setTextColor(tvBrand);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Label arrays used by the get*Info helpers, indexed by stored value minus one.
     */
    String[] ageArray;
    String[] priceArray;
    String[] driveArray;
    String[] timeArray;
    String[] levelArray;
    String[] planArray;
    String[] decisionArray;
    String[] buyArray;
    String[] failArray;
    String[] intentArray;

    /**
     * null shows "-". Any other value v returns ageArray[v - 1], so a stored 3 gives the third
     * label.
     */
    private String getAgeInfo(Integer i) {
        if (i == null) {
            return "-";
        }
        return ageArray[i - 1];
    }

    private String getPriceInfo(Integer i) {
        if (i == null) {
            return "-";
        }
        return priceArray[i - 1];
    }

    private String getDriveAge(Integer i) {
        if (i == null) {
            return "-";
        }
        return driveArray[i - 1];
    }

    private String getTimeInfo(Integer i) {
        if (i == null) {
            return "-";
        }
        return timeArray[i - 1];
    }

    private String getLevelInfo(Integer i) {
        if (i == null) {
            return "-";
        }
        return levelArray[i - 1];
    }

    private String getPlanInfo(Integer i) {
        if (i == null) {
            return "-";
        }
        return planArray[i - 1];
    }

    private String getDecisionInfo(Integer i) {
        if (i == null) {
            return "-";
        }
        return decisionArray[i - 1];
    }

    private String getBuyInfo(Integer i) {
        // For buying factors, 0 also counts as unset and shows "-".
        if (i == null || i == 0) {
            return "-";
        }
        return buyArray[i - 1];
    }

    /**
     * Reason 7 appends the typed text after a dash, for example "<label>-<text>", matching what
     * the dialog displays.
     */
    private String getFailInfo(Integer i, String s) {
        if (i == null || i == 0) {
            return "-";
        } else if (i == 7) {
            return failArray[i - 1] + "-" + s;
        } else {
            return failArray[i - 1];
        }
    }

    private String getIntentInfo(Integer i) {
        if (i == null) {
            return "-";
        }
        return intentArray[i - 1];
    }

    /**
     * Sets the text to opaque dark grey (#ff333333) after a value is chosen.
     */
    private void setTextColor(TextView tvAge) {
        tvAge.setTextColor(Color.parseColor("#ff333333"));
    }
}
