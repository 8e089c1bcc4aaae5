/*
 * Runs the form for a Yanbao contract: contract fields, a payment type with optional installment
 * data, a signature pad, and a verification-code step for installment payers. Values picked from
 * dialogs are kept as int or string codes in fields, and getContractInfo later copies them into an
 * ApplyContractBean. Much of the state arrives through EventBus handlers: EditContactEvent loads a
 * saved contract via setContractData, and product, dealer, sale-mode, amount and price events
 * change productId, mDealerId, sale_mode, otherAmount and priceBean. Network calls through
 * RetrofitUtil fetch bank card types, banks, installment plans, verification codes and a preview
 * PDF, and each result opens a choice dialog or an activity. lockPrice and initInstallmentInfo
 * recompute the contract amount and the installment figures whenever their inputs change.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.elvishew.xlog.XLog;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.InstallmentDetailAdapter;
import dallavel.lizhen.com.dallavel.bean.ApplyContractBean;
import dallavel.lizhen.com.dallavel.bean.BankBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ContPreviewBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.ContractPriceBean;
import dallavel.lizhen.com.dallavel.bean.DealEvent;
import dallavel.lizhen.com.dallavel.bean.InstallmentBean;
import dallavel.lizhen.com.dallavel.bean.InstallmentInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.TypeBean;
import dallavel.lizhen.com.dallavel.bean.VerifyResultBean;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.eventbusbean.AmountEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.FactoryPriceEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.OnInstanlments;
import dallavel.lizhen.com.dallavel.eventbusbean.RennwalContUnEditEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.SpecialApplyEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.ActEvent;
import dallavel.lizhen.com.dallavel.notify.ChangepageEvent;
import dallavel.lizhen.com.dallavel.notify.ContUnEditEvent;
import dallavel.lizhen.com.dallavel.notify.DealerEvent;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.notify.UnEditEvent;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.activity.PdfPreviewActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.MyCountDownTimer;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Has no public setter for its form state: the arguments from newInstance, the EventBus handlers
 * and the dialogs all write the private fields below. getContractInfo and getSignFile are the only
 * ways the host reads results out.
 */
public class YanbaoContractFragment extends BaseFragment {

    /**
     * 合同来源
     */
    @BindView(R.id.ci_from_type)
    CustomInputView mCiFromType;
    /**
     * 签约日期
     */
    @BindView(R.id.ci_sign_date)
    CustomInputView mCiSignDate;
    /**
     * 合同备注
     */
    @BindView(R.id.et_contract_remark)
    EditText mEtContractRemark;
    /**
     * 业务员姓名
     */
    @BindView(R.id.ci_salesperson_name)
    CustomInputView mCiSalespersonName;
    /**
     * 合同金额
     */
    @BindView(R.id.ci_contract_amount)
    CustomInputView mCiContractAmount;
    /**
     * 保险信息
     */
    LinearLayout mShowContainer;
    /**
     * 付款类型
     */
    @BindView(R.id.ci_instalment_pay_type)
    CustomInputView mCiPayAllOrInstalment;
    /**
     * 分期期数
     */
    @BindView(R.id.tv_stage_cycle)
    TextView mTvStageCycle;
    /**
     * 首付比例
     */
    @BindView(R.id.tv_stage_ratio)
    TextView mTvStageRatio;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_preview)
    TextView tvPreview;

    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Toggled by each tap on rl_installment_detail and passed to ViewUtil.setVisibleOrGone for rv,
     * so it starts false and flips with every tap.
     */
    private boolean showInstallDetail = false;
    @BindView(R.id.rl_installment_detail)
    RelativeLayout mRlDetail;

    private final int HANDLETIMER = 10;
    /**
     * 付款信息备注
     */
    @BindView(R.id.et_pay_info)
    EditText mEtPayInfo;


    /**
     * 分期信息页面
     */
    @BindView(R.id.ll_installment_info)
    LinearLayout mLlInstalment;
    /**
     * 分期-缴款类型
     */
    @BindView(R.id.ci_installment_pay_type)
    CustomInputView mCiInstalmentPayType;
    /**
     * 分期-持卡人姓名
     */
    @BindView(R.id.ci_installment_name)
    CustomInputView mCiInstalmentName;
    /**
     * 分期-证件类型
     */
    @BindView(R.id.ci_installment_card_type)
    CustomInputView mCiInstalmentCardType;
    /**
     * 分期-证件号
     */
    @BindView(R.id.ci_instalment_card_num)
    CustomInputView mCiInstalmentCardNum;
    /**
     * 分期-联系方式
     */
    @BindView(R.id.ci_instalment_phone)
    CustomInputView mCiInstalmentPhone;
    /**
     * 分期-银行卡号
     */
    @BindView(R.id.ci_instalment_debit_card_num)
    CustomInputView mCiInstalmentDebitCardNum;
    /**
     * 分期类型
     */
    @BindView(R.id.ll_stage_type)
    LinearLayout llStageType;

    /**
     * 分期还款信息
     */
    @BindView(R.id.ll_installment_repay_info)
    LinearLayout llInstallmentRepayInfo;
    @BindView(R.id.ci_installment_paid_cycle)
    CustomInputView ciInstallmentPaidCycle;
    @BindView(R.id.ci_installment_status)
    CustomInputView ciInstallmentStatus;
    @BindView(R.id.ci_installment_repay_date)
    CustomInputView ciInstallmentRepayDate;

    /**
     * Read from the "int" argument, or -1 when there are no arguments. The values this code checks
     * are 0 (new contract, sent as isEdit "1"), 1001 (preview button shown), 1002
     * (endorsementCount read, signature pad hidden if already signed) and 1003 (repayment info
     * shown).
     */
    private int mEditContractType;

    /**
     * Set by setContractData or yanbaoPdEvent. While it is empty the payment-type dialog refuses
     * to open; "1" offers order_all_type_title_arr and any other value offers
     * order_type_title_arr.
     */
    private String isByStage;

    /**
     * The keys "int" and "param1" must match the ones newInstance writes, or the edit type falls
     * back to -1 and the contract id stays "".
     */
    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEditContractType = arguments.getInt("int", -1);
            mContractId = arguments.getString("param1");
        }
    }

    /**
     * Fragments are built through here so that the edit type and contract id survive in the
     * arguments Bundle, which getBundle reads back.
     */
    public static YanbaoContractFragment newInstance(int editType, String contractId) {
        YanbaoContractFragment fragment = new YanbaoContractFragment();
        Bundle args = new Bundle();
        args.putInt("int", editType);
        args.putString("param1", contractId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yanbao_contract;
    }


    /**
     * 电子签名
     */
    @BindView(R.id.ll_signture_container)
    LinearLayout mLlSigntureContainer;
    @BindView(R.id.sp_signature)
    SignaturePad mSpSignature;

    /**
     * All five buttons share one handler, and view.getId() picks the branch.
     */
    @OnClick({R.id.bt_clear_signature

            , R.id.pay_info_stage_cycle,R.id.bt_preview,R.id.ll_tip,R.id.rl_installment_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_clear_signature:
                mSpSignature.clear();
                break;
            case R.id.bt_preview:
                preview();
                break;
            case R.id.ll_tip:
                // signFlag is only flipped and mirrored in ivCheck's selected state here; nothing
                // in this class resets it.
                signFlag = !signFlag;
                ivCheck.setSelected(signFlag);
                break;
            case R.id.pay_info_stage_cycle:
                // When productFlag is true the cycle and ratio already came from the product in
                // initInstallmentInfo(YanbaoProductBean.BodyBean), so tapping does not fetch the
                // plan list.
                if (!productFlag) {
                    getByStageList();
                }
                break;
            case R.id.rl_installment_detail:
                showInstallDetail = !showInstallDetail;
                ViewUtil.setVisibleOrGone(rv, showInstallDetail);
                break;
        }
    }

    /**
     * 原厂质保金额
     */
    @BindView(R.id.ci_warranty_amount)
    CustomInputView mCiWarrantyAmount;
    /**
     * 销售方式
     */
    @BindView(R.id.ci_sale_mode)
    CustomInputView mCiSaleMode;
    /**
     * 财务备注
     */
    @BindView(R.id.et_finance_remark)
    EditText mEtFinanceRemark;
    /**
     * 预付款金额
     */
    @BindView(R.id.ci_advance_amount)
    CustomInputView mCiAdvanceAmount;
    /**
     * 预付款时间
     */
    @BindView(R.id.ci_pay_date)
    CustomInputView mCiPayDate;
    /**
     * 是否有原厂延保
     */
    @BindView(R.id.ci_factory_continue_flag)
    CustomInputView mCiFactoryContinueFlag;
    /**
     * 是否预付款客户
     */
    @BindView(R.id.ci_advance_flag)
    CustomInputView mCiAdvanceFlag;
    /**
     * 是否付费
     */
    @BindView(R.id.ci_pay_flag)
    CustomInputView mCiPayFlag;
    /**
     * 支付方式
     */
    @BindView(R.id.ci_pay_type_code)
    CustomInputView mCiPayTypeCode;
    /**
     * 是否特殊申请
     */
    @BindView(R.id.ci_special_flag)
    CustomInputView mCiSpecialFlag;
    /**
     * 是否原厂打包销售
     */
    @BindView(R.id.ci_package_flag)
    CustomInputView mCiPackageFlag;
    /**
     * 分期金额
     */
    @BindView(R.id.ci_instalment_instalment_payment)
    CustomInputView mCiInstalmentInstalmentPayment;
    /**
     * 首付款
     */
    @BindView(R.id.ci_instalment_downpayment)
    CustomInputView mCiInstalmentDownpayment;
    /**
     * 分期期数
     */
    @BindView(R.id.ci_instalment_cycle)
    CustomInputView mCiInstalmentCycle;
    /**
     * 每期还款金额
     */
    @BindView(R.id.ci_instalment_stage_payment)
    CustomInputView mCiInstalmentStagePayment;
    /**
     * 分期-开户银行名称
     */
    @BindView(R.id.ci_installment_bank)
    CustomInputView mCiInstalmentBank;

    @BindView(R.id.ci_installment_bank_card)
    CustomInputView mCiInstalmentBankCard;
    /**
     * 分期-开户银行支行名称
     */
    @BindView(R.id.ci_installment_branch)
    CustomInputView mCiInstalmentBranch;
    /**
     * 分期-开户银行省份
     */
    @BindView(R.id.ci_installment_province)
    CustomInputView mCiInstalmentProvince;
    /**
     * 分期-开户银行城市
     */
    @BindView(R.id.ci_installment_city)
    CustomInputView mCiInstalmentCity;
    /**
     * 发送验证码
     */
    @BindView(R.id.get_verify)
    Button mGetVerify;
    @BindView(R.id.bt_get_film)
    TextView mTvNext;
    @BindView(R.id.ll_content)
    ChildClickableLinearLayout mLlContent;

    /**
     * 验证码 布局
     */
    @BindView(R.id.et_verify_code)
    CustomInputView mVerifyCode;

    /**
     * 验证码接口返回值
     */
    private int mVerifyResultCodeFrist = 0;

    /**
     * 0 means no source chosen yet, and getContractInfo rejects that. The dialog maps list index 0
     * to 1, index 1 to 2 and index 2 to 11, and setContractData reverses that mapping to show the
     * label.
     */
    private int from_type = 0;

    /**
     * 销售方式
     */
    private int sale_mode = 1;

    /**
     * 是否有原厂延保
     */
    private int factory_continue_flag = 2;

    /**
     * 是否预付款客户
     */
    private int advance_flag = 2;

    /**
     * 是否付费
     */
    private int pay_flag = 1;

    /**
     * 支付方式
     */
    private int pay_type_code = 0;

    /**
     * 是否特殊申请
     */
    private int spacial_flag = 2;
    /**
     * 是否原厂打包销售
     */
    private int package_flag = 2;
    /**
     * 分期-缴款类型
     */
    private int instalment_pay_type = 1;
    /**
     * 分期--证件类型
     */
    private int instalment_card_type = 1;

    /**
     * Empty until a payment type is picked or loaded. The dialog stores index + 1, so the second
     * entry gives "2", and "2" is the value that turns on every installment branch in this class.
     */
    private String paymentType = "";

    /**
     * Only set when the edit type is 1002. applyNewYanbaoContract uses it to choose the confirm
     * text.
     */
    private String endorsementCount = "";

    /**
     * Stored as a string id; empty means no product, which blocks getByStageList and the amount
     * watcher's recalculation.
     */
    private String productId = "";

    /**
     * Sent as dealId when plans are fetched. setContractData stores "" when the saved dealer id is
     * 0.
     */
    private String mDealerId = "";

    private String mContractId = "";

    /**
     * Set by ActEvent or rebuilt in setContractData. When non-null, its ids and name are copied
     * into the contract bean.
     */
    private ActEvent actEvent;

    /**
     * The chosen plan's by-stages config id, sent as by_stages_conf_id. clearInstallmentInfo
     * empties it.
     */
    private String installmentId = "";

    /**
     * The by-stages manage base id. It comes from the product bean or the saved contract and is
     * sent as byStagesManageBaseId.
     */
    private String incrementId = "";

    /**
     * Code of the chosen bank card type. While empty, the bank list and verification code are
     * refused, and getContractInfo rejects an installment contract.
     */
    private String bank_card_type = "";

    private InstallmentDetailAdapter mAdapter;

    /**
     * True for a product whose plan data comes with the product itself, either from
     * YanbaoProductBean.isSingleSale or ContractDetailBean.isIncrementProd.
     */
    private boolean productFlag = false;

    private boolean signFlag = false;

    /**
     * Extra amount added to the auto price when the price is locked. It starts as "0" and is
     * replaced by AmountEvent or by the saved top-quality price.
     */
    private String otherAmount = "0";
    /**
     * Copied from priceBean on each lockPrice run and sent as contractAutoPrice. It stays null
     * until a price bean arrives.
     */
    private String autoPrice;
    /**
     * Price rules from a ContractPriceBean event or the saved contract. While null, lockPrice does
     * nothing and the amount field stays as the user left it.
     */
    private ContractPriceBean priceBean;

    /**
     * Installment figures sent with the contract. They are computed locally from the amount, ratio
     * and cycle, or rebuilt from saved values. getContractInfo refuses an installment contract
     * while this is null.
     */
    private InstallmentBean.BodyBean installmentBeanBody;

    /**
     * Wires every picker field to its dialog or network call, then sets defaults: today's date,
     * the logged-in user's name, and an advance amount of 0.
     */
    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setNestedScrollingEnabled(false);
        mAdapter = new InstallmentDetailAdapter();
        rv.setAdapter(mAdapter);
        mCiWarrantyAmount.setEtEnabled(false);
        // The preview button is only offered for edit type 1001, which preview() uses together
        // with mContractId.
        ViewUtil.setVisibleOrGone(tvPreview, mEditContractType == 1001);
        mCiSignDate.setEtText(DateUtil.getCurrentDate());
        mCiSalespersonName.setEtText(Utils.getUserName());
        mCiFromType.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "请选择合同来源", R.array.contract_from_type);
            }
        });

        mCiInstalmentBank.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                getBankList();
            }
        });
        mCiInstalmentBankCard.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                getBankType();
            }
        });
        mCiFactoryContinueFlag.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "是否有原厂延保", R.array.yes_or_no);
            }
        });
        mCiAdvanceFlag.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "是否预付款客户", R.array.yes_or_no);
            }
        });
        mCiPayFlag.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "是否付费", R.array.yes_or_no);
            }
        });

        mCiPayAllOrInstalment.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showPayTypeDialog(getContext(), v);
            }
        });

        mCiPayTypeCode.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "支付方式", R.array.pay_type_code);
            }
        });

        //特殊申请
        mCiSpecialFlag.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "是否特殊申请", R.array.yes_or_no);
            }
        });
        //原厂打包销售
        mCiPackageFlag.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "是否原厂打包销售", R.array.yes_or_no);
            }
        });


        mCiInstalmentPayType.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "缴款类型", R.array.instalment);
            }
        });
        mCiInstalmentCardType.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, "证件类型", R.array.customer_card_type);
            }
        });

        mCiPayDate.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                DatePickerUtil.showDialog(mCiPayDate.getEtwidget(), getContext());

            }
        });

        // throttleFirst passes the first tap and drops any more taps for one second, so a double
        // tap posts the page change only once.
        RxView.clicks(mTvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getInsurance();
                    }
                });

        /**
         * 获取验证码
         */
        mGetVerify.setOnClickListener(view -> {
            // mVerifyResultCodeFrist picks the endpoint: it is 0 until the first send returns code
            // 0, and a second send that returns code 3 sets it back to 0.
            if (mVerifyResultCodeFrist == 0) {
                //发送验证码请求
                sendVerifyCode(true);
            } else {
                //第二次及以后点击发送验证码
                sendVerifyCode(false);
            }


        });

        // Recomputes the installment figures while typing, but only when the text is a decimal
        // number, a product is chosen and the payment type is "2". Other edits leave
        // installmentBeanBody as it was.
        mCiContractAmount.getEtwidget().addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString().trim();
                if (!StringUtils.isDecimalNumber(amount)) {
                    return;
                }
                if (!TextUtils.isEmpty(productId) && "2".equals(paymentType)) {
                    initInstallmentInfo(amount);
                }
            }
        });

        // This matches the default advance_flag of 2, which is the same state the dialog gives for
        // index 1: the amount is forced to 0 and locked.
        mCiAdvanceAmount.setEtText("0");
        mCiAdvanceAmount.setNotEditable();
    }

    /**
     * 切换到签名页面
     */
    private void getInsurance() {
        // findFragmentByTag returns null when no fragment has that tag, and that null would be
        // posted as is. The subscriber of ChangepageEvent performs the switch.
        Fragment fragment=getActivity().getSupportFragmentManager().findFragmentByTag("YanbaoSignFragment");
        EventBus.getDefault().post(new ChangepageEvent(fragment,"YanbaoSignFragment"));
    }

    /**
     * 获取银行卡类型
     */
    private void getBankType() {
        // Shows the type list only when the result is ok and non-empty; otherwise the server
        // message is shown as a toast.
        addSubscription(RetrofitUtil.getInstance().getBankTypeList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<TypeBean>>() {
            @Override
            public void onNext(ResultBean<TypeBean> bean) {
                if (bean.isOk() && !bean.isEmpty()) {
                    showTypeDialog(bean.body);
                } else {
                    ToastUtil.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getActivity()), Utils.getUserId()));
    }


    /**
     * 获取开户行
     */
    private void getBankList() {
        // The bank list is filtered by accountType, so a card type must be chosen first.
        // showTypeDialog also clears the bank whenever the type changes.
        if (TextUtils.isEmpty(bank_card_type)) {
            ToastUtil.show("请先选择银行卡类型");
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", Utils.getLoginUserId());
        map.put("accountType", bank_card_type);
        addSubscription(RetrofitUtil.getInstance().getBankList(new ProgressSubscriber<BankBean>(new SubscriberOnNextListener<BankBean>() {
            @Override
            public void onNext(BankBean bean) {
                if (bean.isOk() && !bean.isEmpty()) {
                    showBankDialog(bean.getBody());
                } else {
                    ToastUtil.show("无银行信息!");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getActivity()), map));
    }

    /**
     * 显示合同确认Dialog
     *
     * @param context 环境
     */
    private void showDialog(Context context) {
        // Uses the shared dialog_common layout; only the OK button goes on to
        // applyNewYanbaoContract, and both buttons dismiss first.
        View inflate = View.inflate(context, R.layout.dialog_common, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(inflate);
        TextView tv_msg = inflate.findViewById(R.id.tv_msg);
        tv_msg.setText("是否确认签名？");
        inflate.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            dialog.dismiss();
            applyNewYanbaoContract();
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * isByStage decides which label array is offered. The stored code is the position plus one, so
     * the array order fixes what "1" and "2" mean. For example, picking the second entry sets
     * paymentType "2", and initStageInfo then shows the installment views and recalculates.
     */
    private void showPayTypeDialog(Context context, TextView v) {
        String[] arr;
        if (TextUtils.isEmpty(isByStage)) {
            ToastUtil.show("请先选择产品");
            return;
        }
        if ("1".equals(isByStage)) {
            arr = getResources().getStringArray(R.array.order_all_type_title_arr);
        } else {
            arr = getResources().getStringArray(R.array.order_type_title_arr);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("付款方式");
        String[] finalArr = arr;
        builder.setItems(arr, (dialog, which) -> {
            paymentType = "" + (which + 1);
            v.setText(finalArr[which]);
            initStageInfo();
        });
        builder.show();
    }

    /**
     * The names array is built in the same order as list, so `which` indexes both. A pick stores
     * the config id, cycle and ratio, then calculateAmount(true) recomputes the figures from the
     * current contract amount.
     */
    private void showInstallmentDialog(List<InstallmentInfoBean> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("分期信息");
        builder.setItems(arr, (dialog, which) -> {
            InstallmentInfoBean bean = list.get(which);
            installmentId = bean.getByStagesConfId();
            mTvStageCycle.setText(bean.getCount());
            mTvStageRatio.setText(bean.getInitialPaymentScale());
            calculateAmount(true);
        });
        builder.show();
    }

    /**
     * 获取分期信息
     */
    private void getByStageList() {
        // The plan list depends on product, sale mode and dealer. That is why the dealer and
        // sale-mode events clear the chosen plan.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.show("请先选择产品!");
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("productId", productId);
        map.put("saleMode", sale_mode + "");
        map.put("dealId", mDealerId);
        map.put("type", "1");
        // A new contract (type 0) sends isEdit "1". Every other type sends isEdit "2" plus the
        // contract id, including -1 when the arguments were missing.
        if (mEditContractType == 0) {
            map.put("isEdit", "1");
        } else {
            map.put("isEdit", "2");
            map.put("id", mContractId);
            XLog.i("合同id:" + mContractId);
        }
        addSubscription(RetrofitUtil.getInstance().getByStageList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<InstallmentInfoBean>>() {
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
        }, getContext()), map));
    }

    /**
     * 预览合同
     */
    private void preview() {
        // Asks the server to print mContractId and passes body.data to PdfPreviewActivity as
        // "param1". A failed or empty reply only shows the message.
        addSubscription(RetrofitUtil.getInstance().printContract(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<ContPreviewBean>>() {
            @Override
            public void onNext(CommonBean<ContPreviewBean> bean) {

                if (bean.isSuccess() && bean.body != null) {
                    Intent intent = new Intent(getActivity(), PdfPreviewActivity.class);
                    intent.putExtra("param1", bean.body.data);
                    startActivity(intent);
                } else {
                    ToastUtil.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getActivity()), mContractId));
    }


    /**
     * Returns null when the pad is unbound, empty, or gives a null or zero-width bitmap. Otherwise
     * it writes a transparent PNG through FileUtil and wraps the returned path, so callers must
     * handle null as "no signature".
     */
    public File getSignFile() {
        File file = null;
        if (mSpSignature != null && !mSpSignature.isEmpty()) {
            Bitmap signBitmap = mSpSignature.getTransparentSignatureBitmap();
            //  signBitmap不能为空，判断是否存在签名
            if (signBitmap != null && signBitmap.getWidth() != 0) {
                String signFilePath = FileUtil.saveBitmapAsPng(signBitmap);
                file = new File(signFilePath);
            }
        }
        return file;
    }

    /**
     * 发送验证码请求
     * 参数：
     * 1.installment_bank_name 银行
     * 2.installment_bank_account银行卡号
     * 3.installment_cardholder 开卡人姓名
     * 4.installment_certificate_code 证件类型
     * 5.installment_certificate_number证件号码
     * 6.installment_mobile手机号
     * 7.installment_bank_province 开户行所在省
     * 8.installment_bank_city开户行所在市
     *
     * @param isFirst 是否是第一次
     */
    private void sendVerifyCode(final boolean isFirst) {
        String installment_bank_name = mCiInstalmentBank.getEtText();// 银行名称
        String installment_bank_account = mCiInstalmentDebitCardNum.getEtText();// 银行卡号
        String installment_cardholder = mCiInstalmentName.getEtText();// 开户人姓名
        // Built from an int, so it is never empty, and its check below always passes.
        String installment_certificate_code = instalment_card_type + "";// 证件类型
        String installment_mobile = mCiInstalmentPhone.getEtText();// 手机号
        String installment_certificate_number = mCiInstalmentCardNum.getEtText();// 证件号码
        String installment_bank_province = mCiInstalmentProvince.getEtText();// 开户行所在省
        String installment_bank_city = mCiInstalmentCity.getEtText();// 开户行所在市


        // All eight values must be non-empty before any request. The branch name is not needed
        // here, although getContractInfo requires it.
        if (TextUtils.isEmpty(installment_bank_name)
                || TextUtils.isEmpty(installment_bank_account)
                || TextUtils.isEmpty(installment_cardholder)
                || TextUtils.isEmpty(installment_certificate_code)
                || TextUtils.isEmpty(installment_mobile)
                || TextUtils.isEmpty(installment_certificate_number)
                || TextUtils.isEmpty(installment_bank_province)
                || TextUtils.isEmpty(installment_bank_city)) {
            Utils.showToast("请完善分期相关信息");
            return;
        }
        if (TextUtils.isEmpty(bank_card_type)) {
            Utils.showToast("请选择银行卡类型");
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("installment_bank_name", installment_bank_name);
        map.put("installment_bank_account", installment_bank_account);
        map.put("installment_cardholder", installment_cardholder);
        map.put("installment_certificate_code", installment_certificate_code);
        map.put("installment_mobile", installment_mobile);
        map.put("installment_certificate_number", installment_certificate_number);
        map.put("installment_bank_province", installment_bank_province);
        map.put("installment_bank_city", installment_bank_city);
        map.put("installmentBankType", bank_card_type);
        // Both endpoints receive the same map; only the response codes that change
        // mVerifyResultCodeFrist differ.
        if (isFirst) {
            sendVerifyCodeFirst(map);
        } else {
            sendVerifyCodeSecond(map);
        }
    }

    /**
     * 分期发送验证码
     */
    private void sendVerifyCodeFirst(Map<String, String> params) {
        // A reply code of 0 switches later taps to the second endpoint, and any other code keeps
        // the first. The message toast and the countdown happen whatever the code.
        addSubscription(RetrofitUtil.getInstance().getVeriResultFirst(new ProgressSubscriber<>(new SubscriberOnNextListener<VerifyResultBean>() {

            @Override
            public void onNext(VerifyResultBean bean) {
                if (bean.getCode() == 0) {
                    mVerifyResultCodeFrist = 1;
                } else {
                    mVerifyResultCodeFrist = 0;
                }
                Utils.showToast(bean.getMsg());
                initTimer();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getActivity()), params));
    }

    /**
     * 第二次  发送验证码
     */
    private void sendVerifyCodeSecond(Map<String, String> params) {
        // Code 3 sends the next tap back to the first endpoint; any other reply keeps using this
        // one. The countdown restarts in both cases.
        addSubscription(RetrofitUtil.getInstance().getVeriResultSecond(new ProgressSubscriber<>(new SubscriberOnNextListener<VerifyResultBean>() {
            @Override
            public void onNext(VerifyResultBean bean) {
                if (bean.getCode() == 3) {
                    mVerifyResultCodeFrist = 0;
                } else {
                    mVerifyResultCodeFrist = 1;
                }
                Utils.showToast(bean.getMsg());
                initTimer();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getActivity()), params));
    }

    /**
     * 重新获取
     */
    private void initTimer() {
        // A new 60-second countdown ticking each second is bound to mGetVerify on every reply.
        MyCountDownTimer timer = new MyCountDownTimer(60 * 1000, 1000, mGetVerify);
        timer.start();
    }

    /**
     * 选择类型
     *
     * @param v     输入框
     * @param title 类型名称
     * @param id    资源id
     */
    private void showCardTypeDialog(TextView v, String title, int id) {
        // The result is dispatched on the title string, so each title passed from initView must
        // equal a case label exactly. A title without a case only changes the shown text. Most
        // codes are the list position plus one.
        final String[] arr = getResources().getStringArray(id);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);

        builder.setItems(arr, (dialog, which) -> {
            v.setText(arr[which]);

            switch (title) {
                case "请选择合同来源":
                    // Contract source is the one mapping that is not position plus one: position 0
                    // gives 1, position 1 gives 2, and position 2 gives 11.
                    if (which == 2) {
                        from_type = 11;
                    } else {
                        from_type = which + 1;
                    }
                    break;
                case "是否有原厂延保":
                    factory_continue_flag = which + 1;
                    break;
                case "是否特殊申请":
                    spacial_flag = which + 1;
                    // Other listeners receive the new special flag as a string, "1" or "2", right
                    // after it is stored.
                    EventBus.getDefault().post(new SpecialApplyEventBean("" + spacial_flag));
                    break;
                case "是否付费":
                    pay_flag = which + 1;
                    break;
                case "支付方式":
                    pay_type_code = which + 1;
                    break;
                case "缴款类型":
                    instalment_pay_type = which + 1;
                    break;
                case "证件类型":
                    instalment_card_type = which + 1;
                    break;
                case "是否预付款客户":
                    advance_flag = which + 1;
                    // Position 1 gives advance_flag 2. That is the same value setContractData
                    // treats as "amount forced to 0 and locked", so the two paths agree.
                    if (which == 1) {
                        mCiAdvanceAmount.setEtText("0");
                        mCiAdvanceAmount.setNotEditable();
                    } else {
                        mCiAdvanceAmount.setEditable();
                    }
                    break;
                case "是否原厂打包销售":
                    package_flag = which + 1;
                    break;
            }
        });
        builder.show();
    }

    private void showTypeDialog(List<TypeBean> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择银行卡类型");

        // Changing the card type clears the chosen bank, because the bank list was fetched for the
        // old accountType. The type's code, not its name, is what gets sent.
        builder.setItems(arr, (dialog, which) -> {
            mCiInstalmentBank.setEtText("");
            mCiInstalmentBankCard.setEtText(arr[which]);
            bank_card_type = list.get(which).getCode() + "";

        });
        builder.show();
    }

    private void showBankDialog(List<BankBean.BodyBean> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择开户行");
        // Only the bank name is kept; no bank code is stored.
        builder.setItems(arr, (dialog, which) -> mCiInstalmentBank.setEtText(arr[which]));
        builder.show();
    }


    /**
     * The confirm text depends on endorsementCount. "1" replaces "二" with "三" in contract_tip, "2"
     * keeps it, "3" replaces it with "一", and an empty or other value uses the plain save prompt.
     */
    private void applyNewYanbaoContract() {
        String tip;

        if (!TextUtils.isEmpty(endorsementCount)) {
            tip = getString(R.string.contract_tip);
            switch (endorsementCount) {
                case "1":
                    tip = tip.replace("二", "三");
                    break;
                case "2":
                    break;
                case "3":
                    tip = tip.replace("二", "一");
                    break;
                default:
                    tip = "确认保存合同?";
            }
        } else {
            tip = "确认保存合同?";
        }

        showDialog(tip);
    }

    private void showDialog(String tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(tip);
        builder.setPositiveButton("确定", (dialog, which) -> {
            NewContractActivity activity = ((NewContractActivity) getActivity());
        });
        // A null listener makes Cancel only dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast and a null return.
     * The passed bean is filled in place, so in the installment branch it may already hold card
     * and bank fields when null is returned. On success the same bean is returned.
     */
    public ApplyContractBean getContractInfo(ApplyContractBean bean) {

        String sign_date = mCiSignDate.getEtText();// 签约日期
        String remark = mEtContractRemark.getText().toString().trim();// 备注
        String factory_amount = mCiWarrantyAmount.getEtText();// 原厂质保金额
        String contract_amount = mCiContractAmount.getEtText();// 合同金额

        String finance_remark = mEtFinanceRemark.getText().toString().trim();// 财务备注
        String advance_amount = mCiAdvanceAmount.getEtText();// 预付款金额
        String pay_date = mCiPayDate.getEtText();// 付费时间
        String pay_info = mEtPayInfo.getText().toString().trim();// 付费信息

        // sale_mode starts at 1, so it can only reach 0 through a DealEvent or a saved contract.
        if (sale_mode == 0) {
            Utils.showToast("请选择合同销售方式");
            return null;
        }
        if (from_type == 0) {
            Utils.showToast("请选择合同来源");
            return null;
        }

        // The factory amount is required only when the flag is 1; otherwise it is sent as whatever
        // the field shows.
        if (factory_continue_flag == 1) {
            if (TextUtils.isEmpty(factory_amount)) {
                Utils.showToast("请输入原厂质保金额");
                return null;
            }
        }
        if (TextUtils.isEmpty(contract_amount)) {
            Utils.showToast("请填写合同金额！");
            return null;
        }

        if (TextUtils.isEmpty(paymentType)) {
            Utils.showToast("请选择付款方式！");
            return null;
        }

        // Installment contracts need a chosen cycle and ratio, all card and bank fields, a card
        // type, and computed figures.
        if ("2".equals(paymentType)) {
            String instalmentCycle = ViewUtil.getText(mTvStageCycle, "");
            String instalmentRatio = ViewUtil.getText(mTvStageRatio, "");
            if (TextUtils.isEmpty(instalmentCycle) || TextUtils.isEmpty(instalmentRatio)) {
                ToastUtil.show("请选择分期信息!");
                return null;
            }
            bean.setInstallment_cycle(instalmentCycle);
            bean.setInstallmentRatio(instalmentRatio);
            bean.setBy_stages_conf_id(installmentId);
            bean.setByStagesManageBaseId(incrementId);


            //分期缴款信息
            String installment_type = instalment_pay_type + "";// 缴款类型
            String installment_cardholder = mCiInstalmentName.getEtText();// 开户人姓名
            String installment_certificate_code = instalment_card_type + "";// 证件类型
            String installment_certificate_number = mCiInstalmentCardNum.getEtText();// 证件号码
            String installment_mobile = mCiInstalmentPhone.getEtText();// 手机号
            String installment_bank_account = mCiInstalmentDebitCardNum.getEtText();// 银行卡号
            String installment_bank_name = mCiInstalmentBank.getEtText();// 银行名称
            String installment_bank_branch_name = mCiInstalmentBranch.getEtText();// 银行支行
            String installment_bank_province = mCiInstalmentProvince.getEtText();// 开户行所在省
            String installment_bank_city = mCiInstalmentCity.getEtText();// 开户行所在市


            if (TextUtils.isEmpty(installment_cardholder)
                    || TextUtils.isEmpty(installment_certificate_number)
                    || TextUtils.isEmpty(installment_mobile)
                    || TextUtils.isEmpty(installment_bank_account)
                    || TextUtils.isEmpty(installment_bank_name)
                    || TextUtils.isEmpty(installment_bank_branch_name)
                    || TextUtils.isEmpty(installment_bank_province)
                    || TextUtils.isEmpty(installment_bank_city)
                    || TextUtils.isEmpty(bank_card_type)
            ) {
                Utils.showToast("请完善分期相关信息");
                return null;
            }

            bean.setInstallment_type(installment_type);
            bean.setInstallment_cardholder(installment_cardholder);
            bean.setInstallment_certificate_code(installment_certificate_code);
            bean.setInstallment_certificate_number(installment_certificate_number);
            bean.setInstallment_mobile(installment_mobile);
            bean.setInstallment_bank_account(installment_bank_account);
            bean.setInstallment_bank_name(installment_bank_name);
            bean.setInstallment_bank_branch_name(installment_bank_branch_name);
            bean.setInstallment_bank_province(installment_bank_province);
            bean.setInstallment_bank_city(installment_bank_city);
            bean.setInstallmentBankType(bank_card_type);

            if (installmentBeanBody == null) {
                Utils.showToast("请重新获取延保分期信息");
                return null;
            }

            bean.setInstallment_initial_amount(installmentBeanBody.getInstallmentInitialAmount());
            bean.setInstallment_amount(installmentBeanBody.getInstallmentAmount());
            // This overwrites the cycle set from mTvStageCycle above, so the cycle stored with the
            // computed figures is the one sent.
            bean.setInstallment_cycle(installmentBeanBody.getInstallmentCycle());
            bean.setInstallment_each_amount(installmentBeanBody.getInstallmentEachAmount());
            bean.setInstallment_interest_amount(installmentBeanBody.getInstallmentInterestAmount());


            String verify_code = mVerifyCode.getEtText();// 合同验证码
            // The verification code is optional here; an empty field simply leaves the bean's
            // value unset.
            if (!TextUtils.isEmpty(verify_code)) {
                bean.setInstallment_sign_verify_code(verify_code);
            }
        }

        //活动相关
        if (actEvent != null) {
            // Activity data comes from the last ActEvent or from the loaded contract, whichever
            // was set last.
            String activityId = actEvent.getActId();
            String activityName = actEvent.getActName();
            String activityInstallmentId = actEvent.getActivityInstallmentId();
            bean.setActivity_id(activityId);
            bean.setActivity_name(activityName);
            bean.setActivity_installment_id(activityInstallmentId);
        }
        // autoPrice may still be null when no price bean has arrived.
        bean.setContractAutoPrice(autoPrice);
        bean.setPayment_type(paymentType);
        bean.setSign_date(sign_date);
        bean.setSale_mode("" + sale_mode);
        bean.setFrom_type("" + from_type);
        bean.setRemark(remark);
        bean.setFactory_continue_flag("" + factory_continue_flag);
        bean.setFactory_amount(factory_amount);
        bean.setContract_amount(contract_amount);
        bean.setFinance_remark(finance_remark);
        bean.setUser_id("" + getUserId());
        bean.setIs_package("" + package_flag);
        bean.setSpecial_flag("" + spacial_flag);
        bean.setAdvance_flag("" + advance_flag);
        bean.setAdvance_amount(advance_amount);
        bean.setPay_flag("" + pay_flag);
        bean.setPay_type_code("" + pay_type_code);
        bean.setPay_date(pay_date);
        bean.setPay_info(pay_info);

        return bean;
    }

    /**
     * Keeps the latest activity choice; getContractInfo reads it only at save time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getActEvent(ActEvent event) {
        this.actEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnInstanlmens(OnInstanlments instanlments) {
        // Copies the saved customer only for installment payment with customer type 0, then locks
        // name, number and card type. The stored card type is zero-based: a stored 0 gives
        // instalment_card_type 1, which reads array index 0.
        if ("2".equals(paymentType) && SpUtils.getCustomerType() == 0) {
            mCiInstalmentName.setEtText(SpUtils.getCustomerName());
            mCiInstalmentCardNum.setEtText(SpUtils.getCustomerNum());
            instalment_card_type = SpUtils.getCustomerNumType() + 1;
            mCiInstalmentCardType.setEtText(getResources().getStringArray(R.array.customer_card_type)[instalment_card_type - 1]);
            mCiInstalmentPhone.setEtText(SpUtils.getCustomerPhone());
            mCiInstalmentName.setUnEditable();
            mCiInstalmentCardNum.setUnEditable();
            mCiInstalmentCardType.setUnEditable();
        }
    }

    /**
     * Derives the figures from the amount, the ratio (as a percent) and the cycle. For example,
     * 10000 at ratio 30 over 12 periods gives a down payment of 3000, a remaining 7000 and 7000/12
     * ≈ 583.33 per period, before StringUtils.formatAmount formats each value. Interest is always
     * "0" on this path.
     */
    private void initInstallmentInfo(String contractAmount) {
        String cycle = ViewUtil.getText(mTvStageCycle, "");
        String ratio = ViewUtil.getText(mTvStageRatio, "");
        if (TextUtils.isEmpty(cycle) || TextUtils.isEmpty(ratio)) {
            ToastUtil.show("分期期数或首付比例为空!");
            return;
        }
        // A "-" anywhere, such as a negative value, is refused before parsing. Other non-numeric
        // text makes Long.valueOf or Double.valueOf throw NumberFormatException.
        if (cycle.contains("-") || ratio.contains("-")) {
            ToastUtil.show("分期期数或首付比例格式有误!");
            return;
        }
        long times = Long.valueOf(cycle);
        double per = Double.valueOf(ratio);
        // A ratio over 100 returns silently and keeps the previous figures.
        if (per > 100) {
            return;
        }
        double amount = Double.valueOf(contractAmount);
        String downAmount = StringUtils.formatAmount(amount * per / 100);
        String waitAmount = StringUtils.formatAmount(amount * (100 - per) / 100);
        // The divisor is converted to double, so a cycle of 0 yields Infinity, or NaN when the
        // remaining amount is 0, instead of throwing.
        String eachAmount = StringUtils.formatAmount(amount * (100 - per) / (times * 100));
        // Argument order is remaining amount, down payment, cycle, per-period amount, interest,
        // which matches the getters read just below.
        installmentBeanBody = new InstallmentBean.BodyBean(waitAmount,
                downAmount, cycle, eachAmount, "0");
        mCiInstalmentInstalmentPayment.setEtText(installmentBeanBody.getInstallmentAmount() + "元");
        mCiInstalmentDownpayment.setEtText(installmentBeanBody.getInstallmentInitialAmount() + "元");
        mCiInstalmentCycle.setEtText(installmentBeanBody.getInstallmentCycle() + "期");
        mCiInstalmentStagePayment.setEtText(installmentBeanBody.getInstallmentEachAmount() + "元");
    }


    /**
     * 锁定不可编辑项
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnEditItem(UnEditEvent event) {

        // Locks the payment, advance, warranty, date, special-flag, sale-mode and source fields.
        // The contract amount, package flag and installment fields stay as they were.
        mCiPayAllOrInstalment.setUnEditable();
        mCiAdvanceFlag.setUnEditable();
        mCiAdvanceAmount.setUnEditable();
        mCiPayFlag.setUnEditable();
        mCiPayTypeCode.setUnEditable();
        mCiPayDate.setUnEditable();
        mEtPayInfo.setEnabled(false);
        mCiFactoryContinueFlag.setUnEditable();
        mCiWarrantyAmount.setUnEditable();
        mCiSignDate.setUnEditable();
        mCiSpecialFlag.setUnEditable();
        mCiSaleMode.setUnEditable();
        mCiFromType.setUnEditable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnEditEvent(ContUnEditEvent event) {
        // Turns off clicks for every child of the content container, rather than locking fields
        // one by one.
        mLlContent.setChildClickable(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenwalUnEditEvent(RennwalContUnEditEvent event) {
        // Same lock as onUnEditEvent, taken from the renewal event.
        mLlContent.setChildClickable(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EditContactEvent event) {
        // Loading a saved contract goes through setContractData, which overwrites most of the form
        // state.
        setContractData(event.getBean());
    }

    private void setContractData(ContractDetailBean.BodyBean bean) {

        if (getArguments() != null) {
            // In edit type 1002, a contract that already has a signature id does not show the pad
            // again.
            if (bean.getElectronicSignatureId() > 0 && mEditContractType == 1002) {
                mLlSigntureContainer.setVisibility(View.GONE);
            }
            if (mEditContractType == 1002) {
                endorsementCount = bean.getEndorsement_count();
            }
        }

        productId = bean.getProduct_id() + "";
        productFlag = bean.isIncrementProd();
        isByStage = bean.getIsByStage();
        // paymentType must be set before initStageInfo below, so that the installment views match
        // the saved contract.
        paymentType = bean.getPayment_type();
        installmentId = bean.getBy_stages_conf_id();
        incrementId = bean.getByStagesManageBaseId();
        ViewUtil.setText(mTvStageCycle, bean.getInstallment_cycle());
        ViewUtil.setText(mTvStageRatio, bean.getInstallment_ratio());
        if (!bean.isInstallmentEmpty()) {
            mAdapter.setNewData(bean.getContInstallments());
        }
        initStageInfo();
        mCiSalespersonName.setEtText(bean.getSaleName());
        mCiSignDate.setEtText(bean.getSign_date());
        mEtContractRemark.setText(bean.getRemark());
        mCiWarrantyAmount.setEtText(String.valueOf(bean.getFactory_amount()));
        // Setting the amount can run the amount watcher. For installment contracts the saved
        // figures set further down replace whatever it computed.
        mCiContractAmount.setEtText(String.valueOf(bean.getContract_amount()));


        mEtFinanceRemark.setText(bean.getFinance_remark());

        mCiAdvanceAmount.setEtText(String.valueOf(bean.getAdvance_amount()));

        mCiPayDate.setEtText(bean.getPay_date());
        mEtPayInfo.setText(bean.getPay_info());
        mCiPayAllOrInstalment.setEtText(bean.getPayment());
        XLog.i("paymentType: " + paymentType);
        from_type = bean.getFrom_type();
        sale_mode = bean.getSale_mode();

        factory_continue_flag = bean.getFactory_continue_flag();

        advance_flag = bean.getAdvance_flag();
        // Advance flag 2 forces the amount to 0 and locks it, the same rule the dialog applies for
        // list position 1.
        if (advance_flag == 2) {
            mCiAdvanceAmount.setEtText("0");
            mCiAdvanceAmount.setUnEditable();
        } else {
            mCiAdvanceAmount.setEditable();
        }
        pay_flag = bean.getPay_flag();
        pay_type_code = bean.getPay_type_code();
        spacial_flag = bean.getSpecial_flag();

        if (from_type > 0) {
            if (from_type == 11) {
                // This reverses the source mapping: 11 reads index 2, and any other value reads
                // index from_type - 1, so 2 reads index 1.
                mCiFromType.setEtText(getResources().getStringArray(R.array.contract_from_type)[from_type - 9]);
            } else {
                mCiFromType.setEtText(getResources().getStringArray(R.array.contract_from_type)[from_type - 1]);
            }
        }
        if (sale_mode > 0) {
            mCiSaleMode.setEtText(StringUtils.getSaleMode(sale_mode));
        }
        // The yes/no flags index the array as value - 1, so saved flags must be 1 or 2; 0 or 3
        // would throw ArrayIndexOutOfBoundsException.
        mCiFactoryContinueFlag.setEtText(getResources().getStringArray(R.array.yes_or_no)[factory_continue_flag - 1]);
        mCiAdvanceFlag.setEtText(getResources().getStringArray(R.array.yes_or_no)[advance_flag - 1]);
        mCiPayFlag.setEtText(getResources().getStringArray(R.array.yes_or_no)[pay_flag - 1]);
        mCiSpecialFlag.setEtText(getResources().getStringArray(R.array.yes_or_no)[spacial_flag - 1]);
        mCiPackageFlag.setEtText(bean.getPackageInfo());
        if (!TextUtils.isEmpty(bean.getIs_package())) {
            package_flag = Integer.valueOf(bean.getIs_package());
        }
        // A pay type code of 0 means none was chosen, so no label is shown.
        if (pay_type_code != 0) {
            mCiPayTypeCode.setEtText(getResources().getStringArray(R.array.pay_type_code)[pay_type_code - 1]);
        }
        String dealId = String.valueOf(bean.getDealer_id());
        mDealerId = dealId.equals("0") ? "" : dealId;

        // The activity event is always rebuilt from the saved contract, so its fields are sent on
        // save even when the ids are 0.
        actEvent = new ActEvent("" + bean.getActivity_id(), bean.getActivity_name(), "" + bean.getActivity_installment_id());

        if ("2".equals(paymentType)) {
            XLog.i("分期2: " + bean.getBy_stages_conf_id() + "======" + bean.getInstallment_cycle() + "=====" + bean.getInstallment_ratio());

            if (mEditContractType == 1003) {
                // Repayment progress is only shown for edit type 1003.
                llInstallmentRepayInfo.setVisibility(View.VISIBLE);
                ciInstallmentPaidCycle.setEtText(bean.getInstallment_paid_cycle_code());
                ciInstallmentStatus.setEtText(bean.getInstallment_status());
                ciInstallmentRepayDate.setEtText(bean.getInstallment_repayment_date());

            }
            instalment_pay_type = bean.getInstallment_type();
            instalment_card_type = bean.getInstallment_certificate_code();
            mCiInstalmentName.setEtText(bean.getInstallment_cardholder());
            mCiInstalmentCardNum.setEtText(bean.getInstallment_certificate_number());
            mCiInstalmentPhone.setEtText(bean.getInstallment_mobile());
            mCiInstalmentDebitCardNum.setEtText(bean.getInstallment_bank_account());
            mCiInstalmentBank.setEtText(bean.getInstallment_bank_name());

            // Writes the card type back zero-based, the inverse of the +1 in setOnInstanlmens, so
            // a later OnInstanlments event reads the same type.
            SpUtils.saveCustomerNumType(instalment_card_type - 1);
            SpUtils.saveCustomerNum(bean.getInstallment_certificate_number());
            SpUtils.saveCustomerPhone(bean.getInstallment_mobile());

            mCiInstalmentBranch.setEtText(bean.getInstallment_bank_branch_name());
            mCiInstalmentProvince.setEtText(bean.getInstallment_bank_province());
            mCiInstalmentCity.setEtText(bean.getInstallment_bank_city());

            mCiInstalmentBankCard.setEtText(bean.getBankCardType());
            bank_card_type = bean.getInstallmentBankType();
            // Uses the saved figures and interest instead of recalculating, so the loaded contract
            // keeps its server values until the amount, plan or payment type changes.
            installmentBeanBody = new InstallmentBean.BodyBean(
                    String.valueOf(bean.getInstallment_amount()),
                    String.valueOf(bean.getInstallment_initial_amount()),
                    String.valueOf(bean.getInstallment_cycle()),
                    String.valueOf(bean.getInstallment_each_amount()),
                    String.valueOf(bean.getInstallment_interest_amount()));
            mCiInstalmentInstalmentPayment.setEtText(installmentBeanBody.getInstallmentAmount() + "元");
            mCiInstalmentDownpayment.setEtText(installmentBeanBody.getInstallmentInitialAmount() + "元");
            mCiInstalmentCycle.setEtText(installmentBeanBody.getInstallmentCycle() + "期");
            mCiInstalmentStagePayment.setEtText(installmentBeanBody.getInstallmentEachAmount() + "元");
            XLog.i(installmentBeanBody);

            // Both codes are one-based indexes, so saved values of 0 would throw here.
            mCiInstalmentCardType.setEtText(getResources().getStringArray(R.array.customer_card_type)[instalment_card_type - 1]);
            mCiInstalmentPayType.setEtText(getResources().getStringArray(R.array.instalment)[instalment_pay_type - 1]);

        }
        otherAmount = bean.getTopQualityPrice();
        // Rebuilds the price rules from the saved contract. lockPrice(false) then applies them
        // without clearing an unlocked amount.
        priceBean = new ContractPriceBean(bean.getOldFlag(), bean.getContractAutoPrice());
        LogUtils.e("priceBean" + new Gson().toJson(priceBean));
        lockPrice(false);

        // An isLock of "1" disables amount entry. Any other non-null value runs lockPrice(false) a
        // second time, and null leaves the state lockPrice set.
        if (bean.getIsLock() != null) {
            if (bean.getIsLock().equals("1")) {
                mCiContractAmount.setEtEnabled(false);
            } else {
                lockPrice(false);
            }
        }

    }

    /**
     * Shows the installment sections only for payment type "2", then recalculates from the current
     * amount. Any other type hides them and skips the calculation.
     */
    private void initStageInfo() {
        boolean stageFlag = "2".equals(paymentType);
        ViewUtil.setVisibleOrGone(llStageType, stageFlag);
        ViewUtil.setVisibleOrGone(mLlInstalment, stageFlag);
        ViewUtil.setVisibleOrGone(mCiInstalmentPayType, stageFlag);
        ViewUtil.setVisibleOrGone(mRlDetail, stageFlag);
        calculateAmount(stageFlag);
    }

    /**
     * Nothing is computed while the amount field is empty; a field that is not a decimal number
     * passes through to initInstallmentInfo unchecked.
     */
    private void calculateAmount(boolean stageFlag) {
        if (stageFlag) {
            String contractAmount = mCiContractAmount.getEtText();
            if (!TextUtils.isEmpty(contractAmount)) {
                initInstallmentInfo(contractAmount);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIsDeal(DealEvent event) {
        // The sale mode is part of the plan-list request, so an update clears the chosen plan; the
        // stored figures stay until the next recalculation.
        sale_mode = event.getSaleMode();
        mCiSaleMode.setEtText(StringUtils.getSaleMode(sale_mode));
        if (event.isUpdate()) {
            //清空分期信息
            clearInstallmentInfo();
        }
    }


    /**
     * Last factory price from FactoryPriceEvent. lockPrice adds it to a locked total.
     */
    private String factoryPrice;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFactoryPriceEvent(FactoryPriceEvent event) {
        // An empty price shows "-" in the warranty field. Only a non-empty price is added to the
        // contract amount.
        factoryPrice = event.getFactoryPrice();
        LogUtils.e(factoryPrice);
        if (!TextUtils.isEmpty(factoryPrice)) {
            mCiWarrantyAmount.setEtText(factoryPrice);
        } else {
            mCiWarrantyAmount.setEtText("-");
        }

        if (priceBean != null && priceBean.isLock() && !TextUtils.isEmpty(factoryPrice)) {
            // When the price is locked, the amount becomes price plus factoryPrice, both parsed by
            // StringUtils.getAmount. For example, "1200" and "300" give 1500.
            mCiContractAmount.setEtText(StringUtils.getAmount(price) + StringUtils.getAmount(factoryPrice) + "");

        }

    }

    /**
     * Locked total before the factory price is added. lockPrice writes it.
     */
    private String price = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yanbaoPdEvent(YanbaoPdEvent event) {

        // Takes the product's installment flag, id and single-sale flag. A single-sale product
        // fills the cycle and ratio from the product bean; any other product clears them.
        isByStage = event.getBean().getIsByStage();
        productId = event.getBean().getId() + "";
        productFlag = event.getBean().isSingleSale();
        XLog.i("flag:" + productFlag);
        //如果是增量产品
        if (productFlag) {
            initInstallmentInfo(event.getBean());
        } else {
            clearInstallmentInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealerEvent(DealerEvent event) {
        // Plans are fetched per dealer, so a new dealer clears the chosen plan.
        mDealerId = event.getDealerId();
        clearInstallmentInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAmountEvent(AmountEvent event) {
        LogUtils.e("onAmountEvent" + new Gson().toJson(event));
        // The new extra amount only affects the field when priceBean is locked; false keeps an
        // unlocked amount as typed.
        otherAmount = event.getAmount();
        lockPrice(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceEvent(ContractPriceBean event) {
        LogUtils.e("onPriceEvent" + new Gson().toJson(event));
        // A new price event passes true, so an unlocked price clears the amount the user must now
        // enter.
        priceBean = event;
        lockPrice(true);

    }

    /**
     * 根据价格锁定状态设置合同金额：
     * 锁定时合同金额 = 加装金额 + 自动价格，不可手动输入
     */
    private void lockPrice(boolean trigger) {

        // With the price locked, the amount becomes otherAmount plus the auto price, plus
        // factoryPrice when set. For example, "200", "1000" and "300": the field first shows 1200,
        // price takes that text, and the field then shows 1500. An empty auto price empties the
        // field instead.
        LogUtils.e("lockPrice" + new Gson().toJson(priceBean));
        if (priceBean == null) {
            return;
        }

        autoPrice = priceBean.getContractAutoPrice();

        if (priceBean.isLock()) {
            if (TextUtils.isEmpty(priceBean.getContractAutoPrice())) {
                mCiContractAmount.setEtText("");
            } else {
                double sum = StringUtils.getAmount(otherAmount) + StringUtils.getAmount(priceBean.getContractAutoPrice());
                mCiContractAmount.setEtText(sum + "");
            }
            mCiContractAmount.setEtEnabled(false);
            // The locked total is remembered in price so the factory price can be added to it, here
            // and in getFactoryPriceEvent.
            price = mCiContractAmount.getEtText();
            if (!TextUtils.isEmpty(factoryPrice)) {
                mCiContractAmount.setEtText(StringUtils.getAmount(price) + StringUtils.getAmount(factoryPrice) + "");
            }

        } else {
            mCiContractAmount.setEtEnabled(true);
            if (trigger) {
                mCiContractAmount.setEtText("");
            }
        }

        // A second pass on the lock flag: isPriceLock disables the whole input view; otherwise
        // only the text entry follows isLock again.
        if (priceBean.getIsLock() != null) {
            if (priceBean.isPriceLock()) {
                mCiContractAmount.setEnabled(false);
            } else {
                if (priceBean.isLock()) {
                    mCiContractAmount.setEtEnabled(false);
                } else {
                    mCiContractAmount.setEtEnabled(true);
                }
            }
        }


    }

    /**
     * 清空分期信息
     */
    private void clearInstallmentInfo() {
        // Only the plan id and the cycle and ratio text are cleared; installmentBeanBody and
        // incrementId keep their last values.
        XLog.i("清空分期信息");
        installmentId = "";
        mTvStageCycle.setText("");
        mTvStageRatio.setText("");
    }

    /**
     * A null bean clears the plan. Otherwise the product's cycle, ratio and manage base id are
     * used, and initStageInfo recalculates when the payment type is "2".
     */
    private void initInstallmentInfo(YanbaoProductBean.BodyBean bean) {
        XLog.i(bean);
        if (bean != null) {
            incrementId = bean.getByStagesManageBaseId();
            mTvStageCycle.setText(bean.getInstallmentCycle());
            mTvStageRatio.setText(bean.getInstallmentInitialScale());
            initStageInfo();
        } else {
            clearInstallmentInfo();
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

}
