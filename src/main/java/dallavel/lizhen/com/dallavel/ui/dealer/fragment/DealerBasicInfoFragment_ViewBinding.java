/*
 * Looks up the views of a dealer basic-info layout from a root view and stores them in fields of a
 * DealerBasicInfoFragment, using the ButterKnife helpers. The constructor finds each view, checks
 * its type, assigns it to the fragment and, for the selectable text rows and the three action
 * views, attaches a debounced click listener. Every one of those listeners calls the same
 * target.onViewClicked method and passes the tapped view. unbind must be called once, after the
 * constructor, to null the fragment's view fields and detach the listeners; a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.VoiceInputView;

public class DealerBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set in the constructor and nulled by unbind, which is how
   * a repeated unbind is detected.
   */
  private DealerBasicInfoFragment target;

  /**
   * Each clickable view is kept in its own field, separate from the fragment's field, so unbind
   * can still remove its listener after the fragment's references are cleared.
   */
  private View viewTvDealerType;

  private View viewTvDealerLevel;

  private View viewTvSaleBrand;

  private View viewTvGroup;

  private View viewTvAccountType;

  private View viewTvFeeType;

  private View viewTvSettleDate;

  private View viewTvRatioType;

  private View viewTvDealerRatioType;

  private View viewTvPriceUp;

  private View viewTvContType;

  private View viewTvExtensionType;

  private View viewTvDeposit;

  private View viewTvReturnDate;

  private View viewTvScopeType;

  private View viewTvCooperateType;

  private View viewTvDealerModel;

  private View viewTvIsRemark;

  private View viewTvUnconventionalContract;

  /**
   * The two query buttons and the add-clause view below have no matching field on the fragment;
   * these binding fields are the only references kept to them, and they exist just so unbind can
   * detach their listeners.
   */
  private View viewBtnQueryAmount;

  private View viewBtnQueryProfit;

  private View viewTvAddClause;

  /**
   * Runs every lookup against source in a fixed order. If a required id is missing or has the
   * wrong class, the ButterKnife helper throws IllegalStateException with the quoted description,
   * and the fields assigned before that point stay set. The listeners capture target, so the
   * fragment stays reachable from these views until unbind runs.
   */
  public DealerBasicInfoFragment_ViewBinding(final DealerBasicInfoFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field assignment and a listener.
    View view;
    // Voice-input field, bound with a single lookup that both finds the view and checks that it is
    // a VoiceInputView, because it needs no click listener.
    target.etDealerName = Utils.findRequiredViewAsType(source, R.id.et_dealer_name, "field 'etDealerName'", VoiceInputView.class);
    // Clickable rows take two steps: find the view untyped first, so the same instance can be cast
    // for the field and also stored for the listener.
    view = Utils.findRequiredView(source, R.id.tv_dealer_type, "field 'tvDealerType' and method 'onViewClicked'");
    // castView checks the class and throws if the layout puts something other than a TextView
    // under this id.
    target.tvDealerType = Utils.castView(view, R.id.tv_dealer_type, "field 'tvDealerType'", TextView.class);
    viewTvDealerType = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. That flag is shared by all such listeners, so a quick double
    // tap, even across two different rows, reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; all twenty-two listeners in this constructor route here, so the
        // fragment can tell the rows apart only through this argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealer_level, "field 'tvDealerLevel' and method 'onViewClicked'");
    target.tvDealerLevel = Utils.castView(view, R.id.tv_dealer_level, "field 'tvDealerLevel'", TextView.class);
    viewTvDealerLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_brand, "field 'tvSaleBrand' and method 'onViewClicked'");
    target.tvSaleBrand = Utils.castView(view, R.id.tv_sale_brand, "field 'tvSaleBrand'", TextView.class);
    viewTvSaleBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    viewTvGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener; the text fields mix VoiceInputView and ordinary EditText, so
    // the class named in each call has to match the layout.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", VoiceInputView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", VoiceInputView.class);
    target.etEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.et_enterprise_code, "field 'etEnterpriseCode'", VoiceInputView.class);
    target.etDealerAccount = Utils.findRequiredViewAsType(source, R.id.et_dealer_account, "field 'etDealerAccount'", VoiceInputView.class);
    target.etDealerAccountName = Utils.findRequiredViewAsType(source, R.id.et_dealer_account_name, "field 'etDealerAccountName'", VoiceInputView.class);
    // Bank name and POS number are plain EditText rather than VoiceInputView; changing either type
    // here without changing the layout and the fragment field makes the cast fail.
    target.etDealerBank = Utils.findRequiredViewAsType(source, R.id.et_dealer_bank, "field 'etDealerBank'", EditText.class);
    target.etPosNumber = Utils.findRequiredViewAsType(source, R.id.et_pos_number, "field 'etPosNumber'", EditText.class);
    target.etPublicAccount = Utils.findRequiredViewAsType(source, R.id.et_public_account, "field 'etPublicAccount'", VoiceInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType' and method 'onViewClicked'");
    target.tvAccountType = Utils.castView(view, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    viewTvAccountType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegistMoney = Utils.findRequiredViewAsType(source, R.id.et_regist_money, "field 'etRegistMoney'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Toggle switches from the SwitchButton widget library; they are bound without click handlers,
    // so the fragment reads or watches their state on its own.
    target.btnData = Utils.findRequiredViewAsType(source, R.id.btn_data, "field 'btnData'", SwitchButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", SwitchButton.class);
    target.btnBigCustomer = Utils.findRequiredViewAsType(source, R.id.btn_big_customer, "field 'btnBigCustomer'", SwitchButton.class);
    target.btnPrintContract = Utils.findRequiredViewAsType(source, R.id.btn_print_contract, "field 'btnPrintContract'", SwitchButton.class);
    target.btnSignProtocol = Utils.findRequiredViewAsType(source, R.id.btn_sign_protocol, "field 'btnSignProtocol'", SwitchButton.class);
    target.btnAutoSign = Utils.findRequiredViewAsType(source, R.id.btn_auto_sign, "field 'btnAutoSign'", SwitchButton.class);
    target.etSaleCount = Utils.findRequiredViewAsType(source, R.id.et_sale_count, "field 'etSaleCount'", EditText.class);
    target.etEntryCount = Utils.findRequiredViewAsType(source, R.id.et_entry_count, "field 'etEntryCount'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", VoiceInputView.class);
    target.etContactJob = Utils.findRequiredViewAsType(source, R.id.et_contact_job, "field 'etContactJob'", VoiceInputView.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", VoiceInputView.class);
    // Four ChildClickableLinearLayout containers, bound by their numbered ids with no listener.
    target.ccll1 = Utils.findRequiredViewAsType(source, R.id.ccll_1, "field 'ccll1'", ChildClickableLinearLayout.class);
    target.ccll2 = Utils.findRequiredViewAsType(source, R.id.ccll_2, "field 'ccll2'", ChildClickableLinearLayout.class);
    target.ccll3 = Utils.findRequiredViewAsType(source, R.id.ccll_3, "field 'ccll3'", ChildClickableLinearLayout.class);
    target.ccll4 = Utils.findRequiredViewAsType(source, R.id.ccll_4, "field 'ccll4'", ChildClickableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType' and method 'onViewClicked'");
    target.tvFeeType = Utils.castView(view, R.id.tv_fee_type, "field 'tvFeeType'", TextView.class);
    viewTvFeeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_date, "field 'tvSettleDate' and method 'onViewClicked'");
    target.tvSettleDate = Utils.castView(view, R.id.tv_settle_date, "field 'tvSettleDate'", TextView.class);
    viewTvSettleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ratio_type, "field 'tvRatioType' and method 'onViewClicked'");
    target.tvRatioType = Utils.castView(view, R.id.tv_ratio_type, "field 'tvRatioType'", TextView.class);
    viewTvRatioType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ratio and amount inputs sit between the ratio-type selector and the dealer-ratio selector in
    // lookup order; order only matters for which error surfaces first when a view is missing.
    target.etRatio = Utils.findRequiredViewAsType(source, R.id.et_ratio, "field 'etRatio'", EditText.class);
    target.etBasicAmout = Utils.findRequiredViewAsType(source, R.id.et_basic_amout, "field 'etBasicAmout'", EditText.class);
    target.etBasicAmout2 = Utils.findRequiredViewAsType(source, R.id.et_basic_amout2, "field 'etBasicAmout2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dealer_ratio_type, "field 'tvDealerRatioType' and method 'onViewClicked'");
    target.tvDealerRatioType = Utils.castView(view, R.id.tv_dealer_ratio_type, "field 'tvDealerRatioType'", TextView.class);
    viewTvDealerRatioType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDealerRatio = Utils.findRequiredViewAsType(source, R.id.et_dealer_ratio, "field 'etDealerRatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price_up, "field 'tvPriceUp' and method 'onViewClicked'");
    target.tvPriceUp = Utils.castView(view, R.id.tv_price_up, "field 'tvPriceUp'", TextView.class);
    viewTvPriceUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAmountRatio = Utils.findRequiredViewAsType(source, R.id.et_amount_ratio, "field 'etAmountRatio'", EditText.class);
    target.etHistoryAmount = Utils.findRequiredViewAsType(source, R.id.et_history_amount, "field 'etHistoryAmount'", EditText.class);
    target.etProfit = Utils.findRequiredViewAsType(source, R.id.et_profit, "field 'etProfit'", EditText.class);
    target.etRemarkOther = Utils.findRequiredViewAsType(source, R.id.et_remark_other, "field 'etRemarkOther'", EditText.class);
    // Plain LinearLayout container with no listener.
    target.llReturnInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_info, "field 'llReturnInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cont_type, "field 'tvContType' and method 'onViewClicked'");
    target.tvContType = Utils.castView(view, R.id.tv_cont_type, "field 'tvContType'", TextView.class);
    viewTvContType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extension_type, "field 'tvExtensionType' and method 'onViewClicked'");
    target.tvExtensionType = Utils.castView(view, R.id.tv_extension_type, "field 'tvExtensionType'", TextView.class);
    viewTvExtensionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_deposit is a clickable TextView, while et_deposit, bound further down, is a separate
    // EditText; the two ids must stay distinct.
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    viewTvDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_date, "field 'tvReturnDate' and method 'onViewClicked'");
    target.tvReturnDate = Utils.castView(view, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    viewTvReturnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCondition = Utils.findRequiredViewAsType(source, R.id.et_condition, "field 'etCondition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_scope_type, "field 'tvScopeType' and method 'onViewClicked'");
    target.tvScopeType = Utils.castView(view, R.id.tv_scope_type, "field 'tvScopeType'", TextView.class);
    viewTvScopeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cooperate_type, "field 'tvCooperateType' and method 'onViewClicked'");
    target.tvCooperateType = Utils.castView(view, R.id.tv_cooperate_type, "field 'tvCooperateType'", TextView.class);
    viewTvCooperateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSeatBuckle = Utils.findRequiredViewAsType(source, R.id.btn_seat_buckle, "field 'btnSeatBuckle'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_dealer_model, "field 'tvDealerModel' and method 'onViewClicked'");
    target.tvDealerModel = Utils.castView(view, R.id.tv_dealer_model, "field 'tvDealerModel'", TextView.class);
    viewTvDealerModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_remark, "field 'tvIsRemark' and method 'onViewClicked'");
    target.tvIsRemark = Utils.castView(view, R.id.tv_is_remark, "field 'tvIsRemark'", TextView.class);
    viewTvIsRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unconventional_contract, "field 'tvUnconventionalContract' and method 'onViewClicked'");
    target.tvUnconventionalContract = Utils.castView(view, R.id.tv_unconventional_contract, "field 'tvUnconventionalContract'", TextView.class);
    viewTvUnconventionalContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clause list; the RecyclerView class comes from the support library, matching the import.
    target.rvClause = Utils.findRequiredViewAsType(source, R.id.rv_clause, "field 'rvClause'", RecyclerView.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    // Found with findRequiredView only, and with no cast, because there is no fragment field; the
    // error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_query_amount, "method 'onViewClicked'");
    viewBtnQueryAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_profit, "method 'onViewClicked'");
    viewBtnQueryProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; it also forwards to onViewClicked, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_add_clause, "method 'onViewClicked'");
    viewTvAddClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, in two passes: first the fragment's fields, then the
   * listeners on the retained views.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the rest of the method can still reach the
    // fragment.
    DealerBasicInfoFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // listener fields that are by then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding itself drops its link to the fragment.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without holding those
    // views; any fragment code that runs after unbind sees null here.
    target.etDealerName = null;
    target.tvDealerType = null;
    target.tvDealerLevel = null;
    target.tvSaleBrand = null;
    target.tvGroup = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etEnterpriseCode = null;
    target.etDealerAccount = null;
    target.etDealerAccountName = null;
    target.etDealerBank = null;
    target.etPosNumber = null;
    target.etPublicAccount = null;
    target.tvAccountType = null;
    target.etRegistMoney = null;
    target.etRemark = null;
    target.btnData = null;
    target.btnGroup = null;
    target.btnBigCustomer = null;
    target.btnPrintContract = null;
    target.btnSignProtocol = null;
    target.btnAutoSign = null;
    target.etSaleCount = null;
    target.etEntryCount = null;
    target.etContactName = null;
    target.etContactJob = null;
    target.etContactPhone = null;
    target.ccll1 = null;
    target.ccll2 = null;
    target.ccll3 = null;
    target.ccll4 = null;
    target.tvFeeType = null;
    target.tvSettleDate = null;
    target.tvRatioType = null;
    target.etRatio = null;
    target.etBasicAmout = null;
    target.etBasicAmout2 = null;
    target.tvDealerRatioType = null;
    target.etDealerRatio = null;
    target.tvPriceUp = null;
    target.etAmountRatio = null;
    target.etHistoryAmount = null;
    target.etProfit = null;
    target.etRemarkOther = null;
    target.llReturnInfo = null;
    target.tvContType = null;
    target.tvExtensionType = null;
    target.tvDeposit = null;
    target.tvReturnDate = null;
    target.etCondition = null;
    target.tvScopeType = null;
    target.tvCooperateType = null;
    target.btnSeatBuckle = null;
    target.tvDealerModel = null;
    target.tvIsRemark = null;
    target.tvUnconventionalContract = null;
    target.rvClause = null;
    target.etDeposit = null;

    // Removing the listener cuts the path from the view to the anonymous listener and from there
    // to the captured fragment; nulling the binding field after it drops this object's hold on the
    // view.
    viewTvDealerType.setOnClickListener(null);
    viewTvDealerType = null;
    viewTvDealerLevel.setOnClickListener(null);
    viewTvDealerLevel = null;
    viewTvSaleBrand.setOnClickListener(null);
    viewTvSaleBrand = null;
    viewTvGroup.setOnClickListener(null);
    viewTvGroup = null;
    viewTvAccountType.setOnClickListener(null);
    viewTvAccountType = null;
    viewTvFeeType.setOnClickListener(null);
    viewTvFeeType = null;
    viewTvSettleDate.setOnClickListener(null);
    viewTvSettleDate = null;
    viewTvRatioType.setOnClickListener(null);
    viewTvRatioType = null;
    viewTvDealerRatioType.setOnClickListener(null);
    viewTvDealerRatioType = null;
    viewTvPriceUp.setOnClickListener(null);
    viewTvPriceUp = null;
    viewTvContType.setOnClickListener(null);
    viewTvContType = null;
    viewTvExtensionType.setOnClickListener(null);
    viewTvExtensionType = null;
    viewTvDeposit.setOnClickListener(null);
    viewTvDeposit = null;
    viewTvReturnDate.setOnClickListener(null);
    viewTvReturnDate = null;
    viewTvScopeType.setOnClickListener(null);
    viewTvScopeType = null;
    viewTvCooperateType.setOnClickListener(null);
    viewTvCooperateType = null;
    viewTvDealerModel.setOnClickListener(null);
    viewTvDealerModel = null;
    viewTvIsRemark.setOnClickListener(null);
    viewTvIsRemark = null;
    viewTvUnconventionalContract.setOnClickListener(null);
    viewTvUnconventionalContract = null;
    // The three views with no fragment field are detached in the same way, since this object holds
    // their only references.
    viewBtnQueryAmount.setOnClickListener(null);
    viewBtnQueryAmount = null;
    viewBtnQueryProfit.setOnClickListener(null);
    viewBtnQueryProfit = null;
    viewTvAddClause.setOnClickListener(null);
    viewTvAddClause = null;
  }
}
