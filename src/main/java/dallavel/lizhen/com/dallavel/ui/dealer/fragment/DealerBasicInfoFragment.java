/*
 * Backs a dealer basic-information form: it shows a dealer's data, lets the user edit it and
 * builds the save request from it. Choices made in list dialogs and switch states are staged in
 * tempBean, mostly as 1-based code strings and flags. Text fields are read from the views only
 * when getReqInfo fills the caller's request bean. getReqInfo checks fields in a fixed order and
 * returns null after showing a toast for the first missing one. A loaded dealer
 * (DealerDeatailBean) and a brand selection (BrandEventBean) arrive through EventBus and refill
 * the views, tempBean and the brand and clause lists. Two server queries fill the history base
 * price and profit forecast, and removed saved clauses are tracked so their ids go out with the
 * request.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ClauseAdapter;
import dallavel.lizhen.com.dallavel.bean.ClauseBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.DealPrivateServiceBase;
import dallavel.lizhen.com.dallavel.bean.DealPublicServiceBase;
import dallavel.lizhen.com.dallavel.bean.DealerBaseBean;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.GroupBean;
import dallavel.lizhen.com.dallavel.bean.ProfitReqBean;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;
import dallavel.lizhen.com.dallavel.eventbusbean.AmountEvent;
import dallavel.lizhen.com.dallavel.eventbusbean.BrandEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CooperateEvent;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.BrandSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.GroupSelectActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.VoiceInputView;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for every switch and for text typed into clause rows, so those
 * callbacks write straight into tempBean and mData.
 */
public class DealerBasicInfoFragment extends BaseFragment implements SwitchButton.OnCheckedChangeListener,
        ClauseAdapter.OnEditTextInputListener  {
    /**
     * Request code for GroupSelectActivity, matched in onActivityResult to read the chosen group.
     */
    private static final int REQUEST_CODE_GROUP = 1000;
    /**
     * The getReqInfo type value that turns on the extra checks: level, settlement type, license
     * number, bank, account, account name, address and POS number. Any other type skips only those
     * checks.
     */
    private static final int DEALER_TYPE_COMMIT = 2;
    SwitchButton btnAutoSign, btnBigCustomer, btnData, btnGroup, btnPrintContract, btnSeatBuckle,
            btnSignProtocol;
    ChildClickableLinearLayout ccll1, ccll2, ccll3, ccll4;
    VoiceInputView etAddress, etContactJob, etContactPhone, etDealerAccount, etContactName,etDealerAccountName,
            etDealerName, etEnterpriseCode, etPhone, etPublicAccount;
    EditText etAmountRatio, etBasicAmout, etBasicAmout2, etCondition, etDealerBank, etDealerRatio, etDeposit,
    etEntryCount, etHistoryAmount, etPosNumber, etProfit, etRatio, etRegistMoney, etSaleCount, etRemark, etRemarkOther;
    LinearLayout llReturnInfo;
    RecyclerView rvClause;
    TextView tvAccountType, tvContType, tvCooperateType, tvDealerLevel, tvDealerModel, tvDealerRatioType,
            tvDealerType, tvDeposit, tvExtensionType, tvFeeType, tvGroup, tvIsRemark, tvPriceUp, tvRatioType,
            tvReturnDate, tvSaleBrand, tvScopeType, tvSettleDate, tvUnconventionalContract;
    /**
     * Staging bean for dialog choices, switch flags, group, brand-independent codes and service
     * bases. getReqInfo copies these fields into the request, and setDealerInterface overwrites
     * them from a loaded dealer.
     */
    private DealerBaseBean tempBean;
    /**
     * Brand beans handed to BrandSelectActivity and used by getBrands to build the brand label.
     */
    private ArrayList<VehiBrandBean> mDataList;
    private ClauseAdapter mAdapter;
    /**
     * Brand ids sent as brandDOListParam. The first entry also becomes vehicId.
     */
    private List<Integer> brandIdList;
    /**
     * Clause rows shown by mAdapter and sent as itemsList. It is changed in place everywhere, and
     * setDealerInterface relies on that before notifyDataSetChanged.
     */
    private List<ClauseBean> mData = new ArrayList<>();
    /**
     * Permission value from the arguments. Only "1" lets a review-passed dealer's grouped fields
     * be clicked.
     */
    private String perm = "";

    /**
     * Id of the first selected brand as a string, or empty when none. queryHistoryAmount refuses
     * to run while it is empty.
     */
    private String vehicId = "";

    /**
     * The permission is kept in the arguments Bundle so getBundle can read it back into perm.
     */
    public static DealerBasicInfoFragment newInstance(String perm) {
        Bundle bundle = new Bundle();
        bundle.putString("perm", perm);
        DealerBasicInfoFragment fragment = new DealerBasicInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            perm = bundle.getString("perm");
        }
    }

    /**
     * Builds the clause list, wires every switch to onCheckedChanged and resets tempBean. It must
     * run before events touch mAdapter, mDataList, brandIdList or tempBean.
     */
    @Override
    protected void initView() {
        mAdapter = new ClauseAdapter(getContext(), mData);
        // Vertical scrolling is turned off for the clause list's own layout manager, so the
        // RecyclerView does not scroll by itself.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvClause.setLayoutManager(manager);
        rvClause.setAdapter(mAdapter);
        mAdapter.setOnEditTextInputListener(this);
        mAdapter.setOnItemCildClickListener(new ClauseAdapter.OnItemCildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Only clauses that have an id are recorded for deletion, so getReqInfo can send
                // their ids in deleteItemsId. A clause with a null id is just dropped from the
                // list.
                if (mData.get(position).getId() != null) {
                    deleteItemsIdList.add(mData.get(position).getId());
                }
                mData.remove(position);
                mAdapter.setData(mData);
            }
        });
        btnData.setOnCheckedChangeListener(this);
        btnGroup.setOnCheckedChangeListener(this);
        btnBigCustomer.setOnCheckedChangeListener(this);
        btnPrintContract.setOnCheckedChangeListener(this);
        btnSignProtocol.setOnCheckedChangeListener(this);
        btnAutoSign.setOnCheckedChangeListener(this);
        btnSeatBuckle.setOnCheckedChangeListener(this);
        mDataList = new ArrayList<>();
        brandIdList = new ArrayList<>();
        // Fresh public and private service beans are needed because getReqInfo and
        // queryProfitAmount write ratio and fixed amount into them directly. Every switch flag
        // starts as false until onCheckedChanged or setDealerInterface changes it.
        tempBean = new DealerBaseBean(new DealPublicServiceBase(), new DealPrivateServiceBase());
        tempBean.setDataCompleteFlag(false);
        tempBean.setGroupType(false);
        tempBean.setPartTimeType(false);
        tempBean.setSpecTempFlag(false);
        tempBean.setSignType(false);
        tempBean.setAutoSignType(false);
        tempBean.setBuckleFlag(false);
        // Each edit of the premium ratio field posts an AmountEvent, but only when the trimmed
        // text passes StringUtils.isDecimalNumber. Partial or non-numeric input posts nothing.
        etAmountRatio.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (StringUtils.isDecimalNumber(text)) {//输入为数字时才通知金额变化
                    EventBus.getDefault().post(new AmountEvent(text));
                }
            }
        });
    }

    /**
     * Keeps each clause bean's terms equal to its row's text, so getReqInfo can check for empty
     * terms without reading the rows.
     */
    @Override
    public void onEditInput(int position, String content) {
        mData.get(position).setTerms(content);
        LogUtils.e(new Gson().toJson(mData));
    }

    /**
     * Fills the caller's reqBean from the views and tempBean, and returns it, or null once a check
     * fails after a toast. On failure, the fields set before the failing check stay written into
     * reqBean. With type == DEALER_TYPE_COMMIT, eight more fields become required, for example an
     * empty address then stops the save.
     */
    public DealerBaseBean getReqInfo(DealerBaseBean reqBean, int type) {
        reqBean.name = ViewUtil.getText(etDealerName, "");
        if (TextUtils.isEmpty(reqBean.name)) {
            ToastUtil.show("请输入经销商名称！");
            return null;
        }
        reqBean.type = tempBean.type;
        if (TextUtils.isEmpty(reqBean.type)) {
            ToastUtil.show("请选择经销商类别！");
            return null;
        }
        reqBean.dealerStyle = tempBean.dealerStyle;
        if (TextUtils.isEmpty(reqBean.dealerStyle)) {
            ToastUtil.show("请选择经销商类型！");
            return null;
        }
        // The brand list is required only when the dealer type code is "1", that is, the first
        // entry of the dealer_type dialog.
        reqBean.brandDOListParam = brandIdList;
        if ("1".equals(reqBean.type)){
            if (reqBean.brandDOListParam.isEmpty()) {
                ToastUtil.show("请选择销售品牌！");
                return null;
            }
        }
        reqBean.levelType = tempBean.levelType;
        if (TextUtils.isEmpty(reqBean.levelType) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请选择经销商级别！");
            return null;
        }
        reqBean.settlementType = tempBean.settlementType;
        if (TextUtils.isEmpty(reqBean.settlementType) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请选择结账方式！");
            return null;
        }
        reqBean.licenseNumber = ViewUtil.getText(etEnterpriseCode, "");
        if (TextUtils.isEmpty(reqBean.licenseNumber) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请输入机构代码证编号/营业执照号！");
            return null;
        }
        reqBean.bankBranch = ViewUtil.getText(etDealerBank, "");
        if (TextUtils.isEmpty(reqBean.bankBranch) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请输入经销商开户行！");
            return null;
        }
        reqBean.account = ViewUtil.getText(etDealerAccount, "");
        if (TextUtils.isEmpty(reqBean.account) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请输入经销商账户！");
            return null;
        }
        reqBean.accountName = ViewUtil.getText(etDealerAccountName, "");
        if (TextUtils.isEmpty(reqBean.accountName) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请输入经销商账户名称！");
            return null;
        }
        reqBean.address = ViewUtil.getText(etAddress, "");
        if (TextUtils.isEmpty(reqBean.address) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请输入地址！");
            return null;
        }

        reqBean.posNumber = ViewUtil.getText(etPosNumber, "");
        if (TextUtils.isEmpty(reqBean.posNumber) && type == DEALER_TYPE_COMMIT) {
            ToastUtil.show("请输入POS机终端号！");
            return null;
        }

        // The group id is required only while the group switch is on. With the switch off, both
        // group fields are blanked, so a group picked earlier is not sent.
        reqBean.dealerGroupName = tempBean.dealerGroupName;
        reqBean.dealerGroupIdFlag = tempBean.dealerGroupIdFlag;
        if (btnGroup.isChecked()){
            if (TextUtils.isEmpty(reqBean.dealerGroupIdFlag)){
                ToastUtil.show("请选择所属集团！");
                return null;
            }
        }
        else {
            reqBean.dealerGroupName = "";
            reqBean.dealerGroupIdFlag = "";
        }
        reqBean.historicalBasePrice = ViewUtil.getText(etHistoryAmount, "");
        if (TextUtils.isEmpty(reqBean.historicalBasePrice)) {
            ToastUtil.show("历史底价不能为空！");
            return null;
        }
        reqBean.profitForecast = ViewUtil.getText(etProfit, "");
        if (TextUtils.isEmpty(reqBean.profitForecast)) {
            ToastUtil.show("利润预测不能为空！");
            return null;
        }

        reqBean.scopeType = tempBean.scopeType;
        if (TextUtils.isEmpty(reqBean.scopeType)) {
            ToastUtil.show("请选择合作范围！");
            return null;
        }

        reqBean.cooperateFlag = tempBean.cooperateFlag;
        if (TextUtils.isEmpty(reqBean.cooperateFlag)) {
            ToastUtil.show("请选择合作模式！");
            return null;
        }

        reqBean.isPocketOut = tempBean.isPocketOut;
        if (TextUtils.isEmpty(reqBean.isPocketOut)) {
            ToastUtil.show("请选择是否兜底！");
            return null;
        }
        // The bottom-out rule text is required only when isPocketOut is "1", the first entry of
        // its dialog. Otherwise it is sent as typed, possibly empty.
        reqBean.pocketOut = ViewUtil.getText(etRemarkOther, "");
        if (reqBean.isPocketOut.equals("1") && TextUtils.isEmpty(reqBean.pocketOut)) {
            ToastUtil.show("请填写兜底规则！");
            return null;
        }
        reqBean.cashDeposit = tempBean.cashDeposit;
        if (TextUtils.isEmpty(reqBean.cashDeposit)) {
            ToastUtil.show("请选择保证金！");
            return null;
        }
        // The deposit amount is required only when cashDeposit is "1", which is also the only case
        // where llReturnInfo is shown.
        reqBean.amountDeposit = ViewUtil.getText(etDeposit, "");
        if (reqBean.cashDeposit.equals("1") && TextUtils.isEmpty(reqBean.amountDeposit)) {
            ToastUtil.show("请填写保证金金额！");
            return null;
        }

        reqBean.isUnconventionalContTerms = tempBean.isUnconventionalContTerms;
        if (TextUtils.isEmpty(reqBean.isUnconventionalContTerms)) {
            ToastUtil.show("请选择是否有其他非常规合同条款！");
            return null;
        }

        // When the non-standard terms flag is "1", at least one clause is needed and every clause
        // must have non-empty terms. For example, two rows with the second left blank fail on the
        // second one.
        reqBean.itemsList = mData;
        if (reqBean.isUnconventionalContTerms.equals("1")) {
            if (mData.size()<=0){
                ToastUtil.show("请填写其他非常规合同条款！");
                return null;
            }
            else {
                for (int i = 0; i<mData.size();i++){
                    if (TextUtils.isEmpty(mData.get(i).getTerms())){
                        ToastUtil.show("请填写其他非常规合同条款！");
                        return null;
                    }
                }
            }

        }
        // Ids of saved clauses removed since the last load are sent as an array, which may be
        // empty.
        Integer[] ids = new Integer[deleteItemsIdList.size()];
        reqBean.deleteItemsId = deleteItemsIdList.toArray(ids);

        reqBean.phone = ViewUtil.getText(etPhone, "");
        reqBean.publicAccount = ViewUtil.getText(etPublicAccount, "");
        reqBean.capital = ViewUtil.getText(etRegistMoney, "");
        reqBean.monthCountFlag = ViewUtil.getText(etSaleCount, "");
        reqBean.entryCountFlag = ViewUtil.getText(etEntryCount, "");
        reqBean.remark = ViewUtil.getText(etRemark, "");
        reqBean.contactName = ViewUtil.getText(etContactName, "");
        reqBean.contactTitle = ViewUtil.getText(etContactJob, "");
        reqBean.contactPhone = ViewUtil.getText(etContactPhone, "");
        reqBean.premiumAmount = ViewUtil.getText(etAmountRatio, "");

        if (TextUtils.isEmpty(reqBean.premiumAmount)) {
            ToastUtil.show("请输入加价比率基准！");
            return null;
        }
        reqBean.closeDate = ViewUtil.getText(tvSettleDate, "");
        reqBean.premiumType = tempBean.premiumType;
        if (TextUtils.isEmpty(reqBean.premiumType)) {
            ToastUtil.show("请选择加价方式！");
            return null;
        }
        // Service ratio and fixed amount are written into tempBean's own service beans, which the
        // request then shares rather than copies.
        tempBean.dealPublicServiceBase.ratio = ViewUtil.getText(etDealerRatio, "");
        tempBean.dealPublicServiceBase.fixedAmount = ViewUtil.getText(etBasicAmout2, "");
        tempBean.dealPrivateServiceBase.ratio = ViewUtil.getText(etRatio, "");
        tempBean.dealPrivateServiceBase.fixedAmount = ViewUtil.getText(etBasicAmout, "");
        reqBean.dealPrivateServiceBase = tempBean.dealPrivateServiceBase;
        reqBean.dealPublicServiceBase = tempBean.dealPublicServiceBase;
        reqBean.contType = tempBean.contType;
        reqBean.originalFactoryInsurance = tempBean.originalFactoryInsurance;

        reqBean.returnTheCondition = ViewUtil.getText(etCondition, "");
        // An empty return date is sent as null instead of an empty string.
        reqBean.returnTheTime = ViewUtil.getText(tvReturnDate, "");
        if (TextUtils.isEmpty(reqBean.returnTheTime)) {
            reqBean.returnTheTime = null;
        }

        // The raw flag fields are taken from tempBean. They are set by setDealerInterface and by
        // the switch setters called in onCheckedChanged.
        reqBean.dataComplete = tempBean.dataComplete;
        reqBean.groupTypeFlag = tempBean.groupTypeFlag;
        reqBean.partTimeType = tempBean.partTimeType;
        reqBean.specTempFlag = tempBean.specTempFlag;
        reqBean.signType = tempBean.signType;
        reqBean.autoSignType = tempBean.autoSignType;
        reqBean.seatBuckleType = tempBean.seatBuckleType;
        reqBean.number = tempBean.number;
        reqBean.reviewedDate = tempBean.reviewedDate;
        reqBean.filedStatus = tempBean.filedStatus;
        return reqBean;
    }


    /**
     * Click dispatcher for the form's pickers and buttons. Most entries open a list dialog whose
     * title or array selects what it updates.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dealer_type:
                showTypeChoose(R.array.dealer_type, R.string.dealer_type_dialog_title);
                break;
            case R.id.tv_dealer_level:
                showTypeChoose(R.array.dealer_level, R.string.dealer_level_dialog_title);
                break;
            case R.id.tv_account_type:
                showTypeChoose(R.array.dealer_account_type, R.string.dealer_account_dialog_title);
                break;
            case R.id.tv_sale_brand:
                // This activity is not started for a result. In this fragment, brand state changes
                // only through onBrandEvent or setDealerInterface.
                Intent intent = new Intent(getActivity(), BrandSelectActivity.class);
                intent.putParcelableArrayListExtra("brandList", mDataList);
                startActivity(intent);
                break;
            case R.id.tv_group:
                // The group picker opens only while the group switch is on, which matches the
                // group check in getReqInfo.
                if (btnGroup.isChecked()){
                    startActivityForResult(new Intent(getActivity(), GroupSelectActivity.class), REQUEST_CODE_GROUP);
                }
                break;
            case R.id.tv_scope_type:
                // These String titles must match the case labels in showTypeChoose(int, String)
                // exactly, because that method dispatches on the title text.
                showTypeChoose(R.array.dealer_scope_info, "选择合作范围");
                break;
            case R.id.tv_cooperate_type:
                showTypeChoose(R.array.dealer_cooperate_info, "选择合作模式");
                break;
            case R.id.tv_fee_type:
                showTypeChoose(R.array.dealer_fee_type, "选择服务费类型");
                break;
            case R.id.tv_dealer_ratio_type:
                showTypeChoose(R.array.dealer_ratio_type, "选择经销商比率类型");
                break;
            case R.id.tv_ratio_type:
                showTypeChoose(R.array.dealer_ratio_type, "选择比率类型");
                break;
            case R.id.tv_price_up:
                showTypeChoose(R.array.dealer_price_type, "选择加价");
                break;
            case R.id.tv_settle_date:
                DatePickerUtil.showDialog(tvSettleDate, getActivity());
                break;
            case R.id.tv_return_date:
                // The return date picker gets the current text, unlike the settle date picker.
                DatePickerUtil.showDialog(getActivity(), ViewUtil.getText(tvReturnDate, ""), tvReturnDate);
                break;
            case R.id.tv_cont_type:
                showTypeChoose(R.array.dealer_cont_type, "选择合同类型");
                break;
            case R.id.tv_extension_type:
                showTypeChoose(R.array.dealer_extension_type, "选择原厂延保");
                break;
            case R.id.tv_deposit:
                showTypeChoose(R.array.dealer_deposit_info, "选择保证金");
                break;
            case R.id.tv_dealer_model:
                showTypeChoose(R.array.dealer_model, R.string.dealer_model_dialog_title);
                break;
            case R.id.tv_is_remark:
                showTypeChoose(R.array.dealer_deposit_info, "选择是否兜底");
                break;
            case R.id.btn_query_profit:
                queryProfitAmount();
                break;
            case R.id.btn_query_amount:
                queryHistoryAmount();
                break;
            case R.id.tv_unconventional_contract:
                showTypeChoose(R.array.dealer_deposit_info, "选择是否有其他非常规合同条款");
                break;
            case R.id.tv_add_clause:
                // A new clause starts empty, so getReqInfo rejects it until text is typed into its
                // row.
                ClauseBean clauseBean = new ClauseBean();
                mData.add(clauseBean);
                mAdapter.setData(mData);
                LogUtils.e(new Gson().toJson(mData));
                break;

        }
    }

    /**
     * Asks the server for the history base price of vehicId. If the body is numerically zero, the
     * field is unlocked for manual entry. Otherwise, including an empty body, the returned text is
     * shown and the field is locked. For example, "0" unlocks the field and "12000" is shown and
     * locked.
     */
    private void queryHistoryAmount() {
        XLog.i("vehicId: " + vehicId);
        // vehicId is empty until a brand is chosen or loaded, so the query needs a sale brand
        // first.
        if (TextUtils.isEmpty(vehicId)) {
            ToastUtil.show("请先选择销售品牌！");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().queryHistoryAmount(
                new ProgressSubscriber<CommonResp>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp commonResp) {
                        XLog.i(commonResp);
                        if (commonResp.isSuccess()) {
                            // The comparison is numeric, so "0.0" counts as zero just like "0".
                            if (!TextUtils.isEmpty(commonResp.body)&&Double.valueOf(commonResp.body) == 0D){
                                etHistoryAmount.setEnabled(true);
                                etHistoryAmount.setHint("请输入历史底价");
                            }
                            else {
                                etHistoryAmount.setText(commonResp.body);
                                etHistoryAmount.setEnabled(false);
                            }
                        } else {
                            ToastUtil.show(commonResp.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                }, getActivity()), vehicId)
        );
    }

    /**
     * Builds a profit request from the current history price, premium ratio, premium type and both
     * service bases, then applies the reply with the same zero-unlocks, otherwise-fill-and-lock
     * rule as queryHistoryAmount.
     */
    private void queryProfitAmount() {
        ProfitReqBean reqBean = new ProfitReqBean();
        reqBean.historicalBasePrice = ViewUtil.getText(etHistoryAmount, "");
        reqBean.premiumAmount = ViewUtil.getText(etAmountRatio, "");
        reqBean.premiumType = tempBean.premiumType;
        // The service values are written into tempBean first, the same way getReqInfo does it, so
        // the query and a later save use the same objects.
        tempBean.dealPublicServiceBase.ratio = ViewUtil.getText(etDealerRatio, "");
        tempBean.dealPublicServiceBase.fixedAmount = ViewUtil.getText(etBasicAmout2, "");
        tempBean.dealPrivateServiceBase.ratio = ViewUtil.getText(etRatio, "");
        tempBean.dealPrivateServiceBase.fixedAmount = ViewUtil.getText(etBasicAmout, "");
        reqBean.dealPublicServiceBase = tempBean.dealPublicServiceBase;
        reqBean.dealPrivateServiceBase = tempBean.dealPrivateServiceBase;
        XLog.i(reqBean);
        addSubscription(RetrofitUtil.getInstance().queryProfitAmount(
                new ProgressSubscriber<CommonResp>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp commonResp) {
                        XLog.i(commonResp);
                        if (commonResp.isSuccess()) {
                            if (!TextUtils.isEmpty(commonResp.body)&&Double.valueOf(commonResp.body) == 0D){
                                etProfit.setEnabled(true);
                                etProfit.setHint("请输入利润预测");
                            }
                            else {
                                etProfit.setText(commonResp.body);
                                etProfit.setEnabled(false);
                            }
                        } else {
                            ToastUtil.show(commonResp.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                }, getActivity()), reqBean)
        );

    }

    /**
     * Resource-titled dialog used for four arrays only. It switches on the array id and stores the
     * picked index plus one, for example the third entry stores "3". Any other array id would show
     * the dialog but change nothing.
     */
    private void showTypeChoose(int res, int titleRes) {
        final int tempRes = res;
        final String[] type = getResources().getStringArray(res);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titleRes);
        builder.setItems(type, (dialog, which) -> {
            switch (tempRes) {
                case R.array.dealer_type:
                    tvDealerType.setText(type[which]);
                    tempBean.type = ("" + (which + 1));
                    break;
                case R.array.dealer_level:
                    tvDealerLevel.setText(type[which]);
                    tempBean.levelType = ("" + (which + 1));
                    break;
                case R.array.dealer_account_type:
                    tvAccountType.setText(type[which]);
                    tempBean.settlementType = ("" + (which + 1));
                    break;
                case R.array.dealer_model:
                    tvDealerModel.setText(type[which]);
                    tempBean.dealerStyle = ("" + (which + 1));
                    break;
            }
        });
        builder.show();
    }

    /**
     * String-titled dialog that dispatches on the title text, because dealer_deposit_info and
     * dealer_ratio_type are each shared by several pickers. Most cases store the 1-based index as
     * a string, and a set entry index clears both the label and the code to null.
     */
    private void showTypeChoose(int res, String title) {
        final String[] type = getResources().getStringArray(res);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(type, (dialog, which) -> {
            switch (title) {
                case "选择合作范围":
                    tvScopeType.setText(type[which]);
                    tempBean.scopeType = ("" + (which + 1));
                    break;
                case "选择合作模式":
                    tvCooperateType.setText(type[which]);
                    tempBean.cooperateFlag = ("" + (which + 1));
                    // The new cooperation mode is posted on EventBus as well as stored.
                    EventBus.getDefault().post(new CooperateEvent(tempBean.cooperateFlag));
                    break;
                case "选择服务费类型":
                    // For these pickers, the third entry (which == 2) clears the choice. For
                    // example, picking the first entry stores "1", and picking the third stores
                    // null and shows an empty label.
                    if (which == 2) {
                        tvFeeType.setText("");
                        tempBean.dealPrivateServiceBase.serviceType = null;
                    } else {
                        tvFeeType.setText(type[which]);
                        tempBean.dealPrivateServiceBase.serviceType = ("" + (which + 1));
                    }
                    break;
                case "选择经销商比率类型":
                    if (which == 2) {
                        tvDealerRatioType.setText("");
                        tempBean.dealPublicServiceBase.ratioType = null;
                    } else {
                        tvDealerRatioType.setText(type[which]);
                        tempBean.dealPublicServiceBase.ratioType = ("" + (which + 1));
                    }
                    break;
                case "选择比率类型":
                    if (which == 2) {
                        tvRatioType.setText("");
                        tempBean.dealPrivateServiceBase.ratioType = null;
                    } else {
                        tvRatioType.setText(type[which]);
                        tempBean.dealPrivateServiceBase.ratioType = ("" + (which + 1));
                    }
                    break;
                case "选择加价":
                    // For the premium type, the second entry clears the choice, and the third
                    // entry stores "3".
                    if (which == 1) {
                        tvPriceUp.setText("");
                        tempBean.premiumType = null;
                    } else {
                        tvPriceUp.setText(type[which]);
                        tempBean.premiumType = ("" + (which + 1));
                    }
                    break;
                case "选择合同类型":
                    // For the contract type, the fourth entry is the one that clears the choice.
                    if (which == 3) {
                        tvContType.setText("");
                        tempBean.contType = null;
                    } else {
                        tvContType.setText(type[which]);
                        tempBean.contType = ("" + (which + 1));
                    }
                    break;
                case "选择原厂延保":
                    if (which == 2) {
                        tvExtensionType.setText("");
                        tempBean.originalFactoryInsurance = null;
                    } else {
                        tvExtensionType.setText(type[which]);
                        tempBean.originalFactoryInsurance = ("" + (which + 1));
                    }
                    break;
                case "选择保证金":
                    if (which == 2) {
                        tvDeposit.setText("");
                        tempBean.cashDeposit = null;
                    } else {
                        tvDeposit.setText(type[which]);
                        tempBean.cashDeposit = ("" + (which + 1));
                    }

                    // llReturnInfo is shown only for the first entry, which stores cashDeposit
                    // "1". Choosing the clearing entry also hides it.
                    ViewUtil.setVisibleOrGone(llReturnInfo, which == 0);
                    LogUtils.e("" + tempBean.cashDeposit);
                    break;
                case "选择是否兜底":
                    if (which == 2) {
                        tvIsRemark.setText("");
                        tempBean.isPocketOut = null;
                    } else {
                        tvIsRemark.setText(type[which]);
                        tempBean.isPocketOut = ("" + (which + 1));
                    }
                    break;
                case "选择是否有其他非常规合同条款":
                    if (which == 2) {
                        tvUnconventionalContract.setText("");
                        tempBean.isUnconventionalContTerms = null;
                    } else {
                        tvUnconventionalContract.setText(type[which]);
                        tempBean.isUnconventionalContTerms = ("" + (which + 1));
                    }
                    break;
            }

        });
        builder.show();
    }

    /**
     * Maps each switch id to its tempBean setter. An id not listed is ignored.
     */
    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.btn_data:
                tempBean.setDataCompleteFlag(isChecked);
                break;
            case R.id.btn_group:
                tempBean.setGroupType(isChecked);
                break;
            case R.id.btn_big_customer:
                tempBean.setPartTimeType(isChecked);
                break;
            case R.id.btn_print_contract:
                tempBean.setSpecTempFlag(isChecked);
                break;
            case R.id.btn_sign_protocol:
                tempBean.setSignType(isChecked);
                break;
            case R.id.btn_auto_sign:
                tempBean.setAutoSignType(isChecked);
                break;
            case R.id.btn_seat_buckle:
                tempBean.setBuckleFlag(isChecked);
                break;
        }
    }

    /**
     * Ids of saved clauses deleted in the list since the last setDealerInterface, which clears it.
     */
    private List<Integer> deleteItemsIdList = new ArrayList<>();

    /**
     * Handles only an OK result from the group picker. It reads the GroupBean extra and stores its
     * id as a string for the group check in getReqInfo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_GROUP) {
                GroupBean bean = data.getParcelableExtra("group");
                tempBean.dealerGroupIdFlag = "" + bean.id;
                tempBean.dealerGroupName = bean.name;
                ViewUtil.setText(tvGroup, bean.name);
            }
        }
    }

    /**
     * Replaces the brand selection with the list in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandEvent(BrandEventBean data) {
        if (data == null) return;
        // brandIdList is cleared before getBrands adds to it, because getBrands only appends ids.
        brandIdList.clear();
        mDataList.clear();
        mDataList.addAll(data.list);
        if (data.list.isEmpty()) {
            tvSaleBrand.setText("");
            vehicId = "";
        } else {
            tvSaleBrand.setText(getBrands());
            // The first brand's id drives queryHistoryAmount. For example, brands with ids 3 and 7
            // give vehicId "3".
            vehicId = "" + String.valueOf(brandIdList.get(0));
        }
        // Any brand change, including clearing all brands, wipes and locks the history price and
        // profit fields, so they have to be queried again.
        clearAmount();
    }

    /**
     * Empties and disables both amount fields. Only a query reply can enable one of them again,
     * and only when that reply is zero.
     */
    private void clearAmount() {
        etHistoryAmount.setText("");
        etHistoryAmount.setHint("");
        etHistoryAmount.setEnabled(false);
        etProfit.setText("");
        etProfit.setHint("");
        etProfit.setEnabled(false);
    }

    /**
     * Joins brand names with commas and appends each id to brandIdList as a side effect. For
     * example, names A and B build ",A,B" and return "A,B". It is called only when mDataList is
     * non-empty, so substring(1) always has a leading comma to drop.
     */
    private String getBrands() {
        StringBuilder sb = new StringBuilder();
        for (VehiBrandBean bean : mDataList) {
            sb.append(",").append(bean.name);
            brandIdList.add(bean.id);
        }
        return sb.substring(1);
    }

    /**
     * Loads a dealer's details into the form when one is posted on EventBus. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerEvent(DealerDeatailBean data) {
        if (data == null) return;
        setDealerInterface(data);
    }


    /**
     * Copies a loaded dealer into the views, tempBean, the brand lists and the clause list. It
     * ends by forgetting pending clause deletions, so changes not yet saved are lost.
     */
    private void setDealerInterface(DealerDeatailBean detailBean) {
        LogUtils.e(new Gson().toJson(detailBean));
        XLog.i(detailBean.seatBuckleType);
        XLog.i("利润预测:"+detailBean.profitForecast);
        ViewUtil.setText(etDealerName, detailBean.name);
        ViewUtil.setText(etEnterpriseCode, detailBean.licenseNumber);
        ViewUtil.setText(etDealerBank, detailBean.bankBranch);
        ViewUtil.setText(etDealerAccount, detailBean.account);
        ViewUtil.setText(etDealerAccountName, detailBean.accountName);
        ViewUtil.setText(etAddress, detailBean.address);
        ViewUtil.setText(etPosNumber, detailBean.posNumber);
        ViewUtil.setText(etPhone, detailBean.phone);
        ViewUtil.setText(etPublicAccount, detailBean.publicAccount);
        ViewUtil.setText(etRegistMoney, detailBean.capital);
        ViewUtil.setText(etSaleCount, detailBean.monthCountFlag);
        ViewUtil.setText(etEntryCount, detailBean.entryCountFlag);
        ViewUtil.setText(etRemark, detailBean.remark);
        ViewUtil.setText(etContactName, detailBean.contactName);
        ViewUtil.setText(etContactJob, detailBean.contactTitle);
        ViewUtil.setText(etContactPhone, detailBean.contactPhone);

        ViewUtil.setText(tvGroup, detailBean.getGroupName());
        ViewUtil.setText(tvDealerType, detailBean.getDealerType());
        ViewUtil.setText(tvDealerLevel, detailBean.getDealerLevel());
        ViewUtil.setText(tvAccountType, detailBean.getSettlementType());
        ViewUtil.setText(tvSaleBrand, detailBean.getSaleBrand());

        ViewUtil.setText(tvScopeType, detailBean.getScopeType());
        ViewUtil.setText(tvCooperateType, detailBean.getCooperateFlag());

        // tempBean is created in initView. This guard covers a call that comes earlier, in which
        // case the no-argument constructor is used.
        if (tempBean == null) tempBean = new DealerBaseBean();
        // When a service base is missing from the detail, a new empty one is put in its place,
        // because getReqInfo and queryProfitAmount write into these objects.
        if (detailBean.dealPrivateServiceBase != null) {
            tempBean.dealPrivateServiceBase = detailBean.dealPrivateServiceBase;
            ViewUtil.setText(tvFeeType, detailBean.dealPrivateServiceBase.getServiceType());
            ViewUtil.setText(tvRatioType, detailBean.dealPrivateServiceBase.getRatioType());
            ViewUtil.setText(etRatio, detailBean.dealPrivateServiceBase.ratio);
            ViewUtil.setText(etBasicAmout, detailBean.dealPrivateServiceBase.fixedAmount);
        } else {
            tempBean.dealPrivateServiceBase = new DealPrivateServiceBase();
        }

        if (detailBean.dealPublicServiceBase != null) {
            tempBean.dealPublicServiceBase = detailBean.dealPublicServiceBase;
            ViewUtil.setText(tvDealerRatioType, detailBean.dealPublicServiceBase.getRatioType());
            ViewUtil.setText(etDealerRatio, detailBean.dealPublicServiceBase.ratio);
            ViewUtil.setText(etBasicAmout2, detailBean.dealPublicServiceBase.fixedAmount);
        } else {
            tempBean.dealPublicServiceBase = new DealPublicServiceBase();
        }

        ViewUtil.setText(tvPriceUp, detailBean.getPremiumType());
        ViewUtil.setText(etAmountRatio, detailBean.premiumAmount);
        ViewUtil.setText(etRemarkOther, detailBean.pocketOut);
        ViewUtil.setText(etHistoryAmount, detailBean.historicalBasePrice);
        ViewUtil.setText(etProfit, detailBean.profitForecast);
        ViewUtil.setText(tvSettleDate, detailBean.closeDate);
        ViewUtil.setText(tvContType, detailBean.getContType());
        ViewUtil.setText(tvExtensionType, detailBean.getOriginalFactoryInsurance());
        ViewUtil.setText(tvDeposit, detailBean.getCashDeposit());
        ViewUtil.setText(etCondition, detailBean.returnTheCondition);
        ViewUtil.setText(tvReturnDate, detailBean.returnTheTime);
        // The return info block is shown only when the loaded deposit code is "1", the same rule
        // the deposit dialog uses.
        ViewUtil.setVisibleOrGone(llReturnInfo, "1".equals(detailBean.cashDeposit));

        ViewUtil.setText(tvDealerModel, detailBean.getDealerStyle());

        btnData.setChecked(detailBean.getDataCompleteFlag());
        btnGroup.setChecked(detailBean.getGroupType());
        btnBigCustomer.setChecked(detailBean.getPartTimeType());
        btnPrintContract.setChecked(detailBean.getSpecTempFlag());
        btnSignProtocol.setChecked(detailBean.getSignType());
        btnAutoSign.setChecked(detailBean.getAutoSignType());
        btnSeatBuckle.setChecked(detailBean.getBuckleType());

        // Brands are replaced only when the detail has some. Otherwise the previous brand lists,
        // and so vehicId, are kept. Loaded brands are marked checked before they go to
        // BrandSelectActivity.
        if (detailBean.brandDOList != null && !detailBean.brandDOList.isEmpty()) {//销售品牌tag
            mDataList.clear();
            brandIdList.clear();
            for (VehiBrandBean brandBean : detailBean.brandDOList) {
                brandBean.checked = true;
                mDataList.add(brandBean);
                brandIdList.add(brandBean.id);
            }
        }
        // Unlike onBrandEvent, this does not clear vehicId when brandIdList is empty.
        if (!brandIdList.isEmpty()) vehicId = "" + String.valueOf(brandIdList.get(0));
        XLog.i("" + detailBean.type);
        // These three codes are turned into strings by concatenation, while the other codes below
        // are assigned directly.
        tempBean.type = "" + detailBean.type;
        tempBean.levelType = "" + detailBean.levelType;
        tempBean.settlementType = "" + detailBean.settlementType;


        // The raw flag fields are assigned after the switches are set, so the loaded values are
        // what getReqInfo sends.
        tempBean.dataComplete = detailBean.dataComplete;
        tempBean.groupTypeFlag = detailBean.groupTypeFlag;
        tempBean.partTimeType = detailBean.partTimeType;
        tempBean.specTempFlag = detailBean.specTempFlag;
        tempBean.signType = detailBean.signType;
        tempBean.autoSignType = detailBean.autoSignType;
        tempBean.seatBuckleType = detailBean.seatBuckleType;

        tempBean.scopeType = detailBean.scopeType;
        tempBean.cooperateFlag = detailBean.cooperateFlag;

        tempBean.dealerStyle = detailBean.dealerStyle;
        tempBean.number = detailBean.number;
        tempBean.dealerGroupIdFlag = detailBean.dealerGroupIdFlag;
        tempBean.dealerGroupName = detailBean.dealerGroupName;
        tempBean.reviewedDate = detailBean.reviewedDate;
        tempBean.filedStatus = "" + detailBean.filedStatus;

        tempBean.premiumType = detailBean.premiumType;
        tempBean.contType = detailBean.contType;
        tempBean.originalFactoryInsurance = detailBean.originalFactoryInsurance;
        tempBean.cashDeposit = detailBean.cashDeposit;

        // Only a review-passed dealer changes clickability. The four grouped sections follow perm
        // being "1", while the dealer model label is always made clickable.
        if (detailBean.isReviewPass()) {
            ccll1.setChildClickable("1".equals(perm));
            ccll2.setChildClickable("1".equals(perm));
            ccll3.setChildClickable("1".equals(perm));
            ccll4.setChildClickable("1".equals(perm));
            tvDealerModel.setClickable(true);
        }

        tempBean.amountDeposit = detailBean.amountDeposit;
        tempBean.isPocketOut = detailBean.isPocketOut;
        tempBean.isUnconventionalContTerms = detailBean.isUnconventionalContTerms;
        tempBean.itemsList = detailBean.itemsList;

        ViewUtil.setText(tvIsRemark, detailBean.getIsPocketOut());
        ViewUtil.setText(tvUnconventionalContract, detailBean.getIsUnconventionalContTerms());
        ViewUtil.setText(etDeposit, detailBean.amountDeposit != null ? detailBean.amountDeposit : "");

        // mData is refilled in place instead of replaced, and the adapter is notified only if
        // initView has already created it.
        mData.clear();
        if (detailBean.itemsList!=null&&detailBean.itemsList.size()>0){
            mData.addAll(detailBean.itemsList);
        }
        LogUtils.e(new Gson().toJson(mData));
        if (mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
        // Clause deletions made before this load are dropped, because the clause list now mirrors
        // the loaded dealer.
        deleteItemsIdList.clear();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_basic_info;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
