/*
 * Connects a YanbaoContractFragment to its inflated layout. The constructor looks up each required
 * child of source, checks its widget type and stores it in a fragment field. It also routes clicks
 * on five views to the fragment's single onViewClicked(View) handler. Those five views are kept in
 * this object's own fields so unbind can detach their listeners later. unbind releases every view
 * reference and listener exactly once, and a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;

/**
 * Implements Unbinder so whoever holds this object can drop all of the fragment's view references
 * and click listeners through one call to unbind.
 */
public class YanbaoContractFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, so a null value here is how a
     * repeated unbind is detected.
     */
    private YanbaoContractFragment target;

    /**
     * This field and the four below each hold one view that received a click listener. Two of
     * those views, the clear-signature button and the tip row, have no field on the fragment, so
     * without these references unbind could not reach them to remove their listeners.
     */
    private View view2131296343;

    private View view2131297361;

    private View view2131297511;

    private View view2131296340;

    private View view2131297143;

    /**
     * source must be the root that contains every id used below. Each lookup is required, so a
     * missing id or a view of the wrong class throws at that line. The message quotes the
     * description string, and fields assigned earlier stay set on the fragment while later ones
     * remain unassigned.
     */
    public YanbaoContractFragment_ViewBinding(final YanbaoContractFragment target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, because that view is needed both untyped, to
        // attach the listener and remember it, and cast, to store in the fragment field.
        View view;
        target.mCiSignDate = Utils.findRequiredViewAsType(source, R.id.ci_sign_date, "field 'mCiSignDate'", CustomInputView.class);//签字日期
        // findRequiredViewAsType combines the lookup and the type check; the description string is
        // only used to name the field in the failure message.
        target.mCiSaleMode = Utils.findRequiredViewAsType(source, R.id.ci_sale_mode, "field 'mCiSaleMode'", CustomInputView.class);
        target.mCiFromType = Utils.findRequiredViewAsType(source, R.id.ci_from_type, "field 'mCiFromType'", CustomInputView.class);
        target.mEtContractRemark = Utils.findRequiredViewAsType(source, R.id.et_contract_remark, "field 'mEtContractRemark'", EditText.class);
        target.mCiFactoryContinueFlag = Utils.findRequiredViewAsType(source, R.id.factory_continue_flag, "field 'mCiFactoryContinueFlag'", CustomInputView.class);
        target.mCiWarrantyAmount = Utils.findRequiredViewAsType(source, R.id.ci_warranty_amount, "field 'mCiWarrantyAmount'", CustomInputView.class);
        target.mCiContractAmount = Utils.findRequiredViewAsType(source, R.id.ci_contract_amount, "field 'mCiContractAmount'", CustomInputView.class);
        target.mEtFinanceRemark = Utils.findRequiredViewAsType(source, R.id.et_finance_remark, "field 'mEtFinanceRemark'", EditText.class);
        target.mCiSalespersonName = Utils.findRequiredViewAsType(source, R.id.ci_salesperson_name, "field 'mCiSalespersonName'", CustomInputView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mCiSpecialFlag = Utils.findRequiredViewAsType(source, R.id.ci_special_flag, "field 'mCiSpecialFlag'", CustomInputView.class);
        target.mCiPackageFlag = Utils.findRequiredViewAsType(source, R.id.ci_package_flag, "field 'mCiPackageFlag'", CustomInputView.class);
        target.mCiAdvanceFlag = Utils.findRequiredViewAsType(source, R.id.ci_advance_flag, "field 'mCiAdvanceFlag'", CustomInputView.class);
        target.mCiAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.ci_advance_amount, "field 'mCiAdvanceAmount'", CustomInputView.class);
        target.mCiPayFlag = Utils.findRequiredViewAsType(source, R.id.ci_pay_flag, "field 'mCiPayFlag'", CustomInputView.class);
        target.mCiPayAllOrInstalment = Utils.findRequiredViewAsType(source, R.id.ci_pay_all_or_instalment, "field 'mCiPayAllOrInstalment'", CustomInputView.class);
        target.mCiPayTypeCode = Utils.findRequiredViewAsType(source, R.id.ci_pay_type_code, "field 'mCiPayTypeCode'", CustomInputView.class);
        target.mCiPayDate = Utils.findRequiredViewAsType(source, R.id.ci_pay_date, "field 'mCiPayDate'", CustomInputView.class);
        target.mEtPayInfo = Utils.findRequiredViewAsType(source, R.id.et_pay_info, "field 'mEtPayInfo'", EditText.class);
        target.mLlInstalment = Utils.findRequiredViewAsType(source, R.id.ll_instalment, "field 'mLlInstalment'", LinearLayout.class);
        target.mCiInstalmentPayType = Utils.findRequiredViewAsType(source, R.id.ci_instalment_pay_type, "field 'mCiInstalmentPayType'", CustomInputView.class);
        target.mCiInstalmentName = Utils.findRequiredViewAsType(source, R.id.ci_instalment_name, "field 'mCiInstalmentName'", CustomInputView.class);
        target.mCiInstalmentCardType = Utils.findRequiredViewAsType(source, R.id.ci_instalment_card_type, "field 'mCiInstalmentCardType'", CustomInputView.class);
        target.mCiInstalmentCardNum = Utils.findRequiredViewAsType(source, R.id.ci_instalment_card_num, "field 'mCiInstalmentCardNum'", CustomInputView.class);
        target.mCiInstalmentPhone = Utils.findRequiredViewAsType(source, R.id.ci_instalment_phone, "field 'mCiInstalmentPhone'", CustomInputView.class);
        target.mCiInstalmentDebitCardNum = Utils.findRequiredViewAsType(source, R.id.ci_instalment_debit_card_num, "field 'mCiInstalmentDebitCardNum'", CustomInputView.class);
        target.mCiInstalmentBank = Utils.findRequiredViewAsType(source, R.id.ci_instalment_bank, "field 'mCiInstalmentBank'", CustomInputView.class);
        target.mCiInstalmentBankCard = Utils.findRequiredViewAsType(source, R.id.ci_instalment_bank_card, "field 'mCiInstalmentBankCard'", CustomInputView.class);
        target.mCiInstalmentBranch = Utils.findRequiredViewAsType(source, R.id.ci_instalment_branch, "field 'mCiInstalmentBranch'", CustomInputView.class);
        target.mCiInstalmentProvince = Utils.findRequiredViewAsType(source, R.id.ci_instalment_province, "field 'mCiInstalmentProvince'", CustomInputView.class);
        target.mCiInstalmentCity = Utils.findRequiredViewAsType(source, R.id.ci_instalment_city, "field 'mCiInstalmentCity'", CustomInputView.class);
        target.mCiInstalmentDownpayment = Utils.findRequiredViewAsType(source, R.id.ci_instalment_downpayment, "field 'mCiInstalmentDownpayment'", CustomInputView.class);
        target.mCiInstalmentInstalmentPayment = Utils.findRequiredViewAsType(source, R.id.ci_instalment_instalment_payment, "field 'mCiInstalmentInstalmentPayment'", CustomInputView.class);
        target.mCiInstalmentStagePayment = Utils.findRequiredViewAsType(source, R.id.ci_instalment_stage_payment, "field 'mCiInstalmentStagePayment'", CustomInputView.class);
        target.mCiInstalmentCycle = Utils.findRequiredViewAsType(source, R.id.ci_instalment_cycle, "field 'mCiInstalmentCycle'", CustomInputView.class);
        // Containers and buttons are checked as LinearLayout and Button. Changing a tag in the
        // layout to an unrelated class makes this line throw rather than fail later inside the
        // fragment.
        target.mShowContainer = Utils.findRequiredViewAsType(source, R.id.ci_instalment_show_verify_container, "field 'mShowContainer'", LinearLayout.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.ci_instalment_verify_code, "field 'mVerifyCode'", CustomInputView.class);
        target.mGetVerify = Utils.findRequiredViewAsType(source, R.id.ci_instalment_get_verify, "field 'mGetVerify'", Button.class);
        // Two-step lookup: the untyped view is kept for the listener and for unbind, then cast
        // into the field. The description names both the field and the handler, so a missing id
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.bt_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view, R.id.bt_preview, "field 'tvPreview'", TextView.class);
        view2131296343 = view;
        // The listener is a debouncing one, so a second tap arriving before the first has been
        // released is dropped instead of calling onViewClicked twice. The clicked view v is passed
        // through, so one handler serves all five views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The signature pad comes from the gcacace signaturepad library and is bound like any
        // other view, with its exact class checked.
        target.mSpSignature = Utils.findRequiredViewAsType(source, R.id.sp_signature, "field 'mSpSignature'", SignaturePad.class);
        target.mLlSigntureContainer = Utils.findRequiredViewAsType(source, R.id.signature_container, "field 'mLlSigntureContainer'", LinearLayout.class);
        target.ciInstallmentPaidCycle = Utils.findRequiredViewAsType(source, R.id.ci_installment_paid_cycle, "field 'ciInstallmentPaidCycle'", CustomInputView.class);
        target.ciInstallmentStatus = Utils.findRequiredViewAsType(source, R.id.ci_installment_status, "field 'ciInstallmentStatus'", CustomInputView.class);
        target.ciInstallmentRepayDate = Utils.findRequiredViewAsType(source, R.id.ci_installment_repay_date, "field 'ciInstallmentRepayDate'", CustomInputView.class);
        target.llInstallmentRepayInfo = Utils.findRequiredViewAsType(source, R.id.ll_installment_repay_info, "field 'llInstallmentRepayInfo'", LinearLayout.class);
        // Same field-plus-listener pattern as the preview button; the stage-cycle text both shows
        // a value and reacts to taps through onViewClicked.
        view = Utils.findRequiredView(source, R.id.pay_info_stage_cycle, "field 'mTvStageCycle' and method 'onViewClicked'");
        target.mTvStageCycle = Utils.castView(view, R.id.pay_info_stage_cycle, "field 'mTvStageCycle'", TextView.class);
        view2131297361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ratio text beside the stage cycle is only bound, with no listener, so taps on it do
        // not reach onViewClicked.
        target.mTvStageRatio = Utils.findRequiredViewAsType(source, R.id.pay_info_stage_ratio, "field 'mTvStageRatio'", TextView.class);
        target.llStageType = Utils.findRequiredViewAsType(source, R.id.ll_stage_type, "field 'llStageType'", LinearLayout.class);
        // The content root is cast to the custom ChildClickableLinearLayout, so a plain
        // LinearLayout with this id fails the cast here.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", ChildClickableLinearLayout.class);
        // The installment-detail row is a RelativeLayout that is both stored in mRlDetail and
        // clickable through the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_installment_detail, "field 'mRlDetail' and method 'onViewClicked'");
        target.mRlDetail = Utils.castView(view, R.id.rl_installment_detail, "field 'mRlDetail'", RelativeLayout.class);
        view2131297511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        // The clear-signature button is looked up only for its click; the fragment gets no field
        // for it, so the view is reachable afterwards only through view2131296340.
        view = Utils.findRequiredView(source, R.id.bt_clear_signature, "method 'onViewClicked'");
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tip row is bound the same way, listener only, and is kept solely so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.ll_tip, "method 'onViewClicked'");
        view2131297143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must follow construction and may run once. It drops the fragment's references to the view
     * tree and removes the five click listeners, so the old views no longer point back to the
     * fragment.
     */
    @Override
    public void unbind() {
        YanbaoContractFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a call made while this one is still
        // running hits the guard above.
        this.target = null;

        // After this block, any fragment code that touches these fields gets null rather than a
        // view from a layout that may no longer be shown.
        target.mCiSignDate = null;
        target.mCiSaleMode = null;
        target.mCiFromType = null;
        target.mEtContractRemark = null;
        target.mCiFactoryContinueFlag = null;
        target.mCiWarrantyAmount = null;
        target.mCiContractAmount = null;
        target.mEtFinanceRemark = null;
        target.mCiSalespersonName = null;
        target.mTvNext = null;
        target.mCiSpecialFlag = null;
        target.mCiPackageFlag = null;
        target.mCiAdvanceFlag = null;
        target.mCiAdvanceAmount = null;
        target.mCiPayFlag = null;
        target.mCiPayAllOrInstalment = null;
        target.mCiPayTypeCode = null;
        target.mCiPayDate = null;
        target.mEtPayInfo = null;
        target.mLlInstalment = null;
        target.mCiInstalmentPayType = null;
        target.mCiInstalmentName = null;
        target.mCiInstalmentCardType = null;
        target.mCiInstalmentCardNum = null;
        target.mCiInstalmentPhone = null;
        target.mCiInstalmentDebitCardNum = null;
        target.mCiInstalmentBank = null;
        target.mCiInstalmentBankCard = null;
        target.mCiInstalmentBranch = null;
        target.mCiInstalmentProvince = null;
        target.mCiInstalmentCity = null;
        target.mCiInstalmentDownpayment = null;
        target.mCiInstalmentInstalmentPayment = null;
        target.mCiInstalmentStagePayment = null;
        target.mCiInstalmentCycle = null;
        target.mShowContainer = null;
        target.mVerifyCode = null;
        target.mGetVerify = null;
        target.tvPreview = null;
        target.mSpSignature = null;
        target.mLlSigntureContainer = null;
        target.ciInstallmentPaidCycle = null;
        target.ciInstallmentStatus = null;
        target.ciInstallmentRepayDate = null;
        target.llInstallmentRepayInfo = null;
        target.mTvStageCycle = null;
        target.mTvStageRatio = null;
        target.llStageType = null;
        target.mLlContent = null;
        target.mRlDetail = null;
        target.rv = null;
        target.ivCheck = null;

        // Each anonymous listener captured the final target parameter, so leaving it on the view
        // would keep the fragment reachable from the view. After removal, taps on these views call
        // nothing.
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
        view2131297511.setOnClickListener(null);
        view2131297511 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
    }
}
