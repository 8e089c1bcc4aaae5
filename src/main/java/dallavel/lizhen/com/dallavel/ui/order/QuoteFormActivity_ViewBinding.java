/*
 * Connects a quote-form activity's fields to the views in its layout and routes taps on eleven of
 * those views to the activity's single click handler. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity. For each clickable view it also
 * keeps its own reference so the listener can be removed later. unbind() reverses this: it clears
 * every field and listener, then hands control to the parent binding, and it can run only once per
 * instance.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding so the parent's fields are bound first in the constructor and
 * released last in unbind().
 */
public class QuoteFormActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind(); a null value here is how unbind() detects a second
     * call.
     */
    private QuoteFormActivity target;

    /**
     * One reference per view that received a click listener, kept so unbind() can detach that
     * listener even after the activity's own fields are cleared.
     */
    private View view2131298088;
    private View view2131297846;
    private View view2131297797;
    private View view2131298122;
    private View view2131298127;
    private View view2131298121;
    private View view2131298077;
    private View view2131297865;
    private View view2131296829;
    private View view2131297762;
    private View view2131297978;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole window content, not within one sub-layout.
     */
    public QuoteFormActivity_ViewBinding(QuoteFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The parameter is final because every anonymous click listener below captures it and calls
     * back into it directly.
     */
    public QuoteFormActivity_ViewBinding(final QuoteFormActivity target, View source) {
        // The parent binds its own views from the same source before any field of this activity is
        // touched.
        super(target, source);

        // Saved before any lookup, so unbind() can find the activity once the constructor has
        // returned.
        this.target = target;

        // Each required lookup throws if the id is missing from the source hierarchy or the view
        // is not of the requested class, so a layout change that drops or retypes a view fails
        // here at bind time rather than later as a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One local is reused for every clickable view; it only carries the found view from the
        // lookup to the cast, the listener and the saved field.
        View view;
        // For clickable views the lookup and the cast are split so the same uncast view can both
        // fill the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_person_info, "field 'tvPersonInfo' and method 'onViewClicked'");
        target.tvPersonInfo = Utils.castView(view, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
        // Saving the view here lets unbind() remove this listener.
        view2131298088 = view;
        // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
        // run on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call this same method with the tapped view, so the activity
                // must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // Plain display fields with no listener; they are only looked up, cast and assigned.
        target.tvIsPersonal = Utils.findRequiredViewAsType(source, R.id.tv_isPersonal, "field 'tvIsPersonal'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvIdCardType = Utils.findRequiredViewAsType(source, R.id.tv_idCardType, "field 'tvIdCardType'", TextView.class);
        target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_idCardNum, "field 'tvIdCardNum'", TextView.class);
        target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birthDate, "field 'tvBirthDate'", TextView.class);
        target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
        target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvEmailAddress'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
        target.tvOtherContacts = Utils.findRequiredViewAsType(source, R.id.tv_other_contacts, "field 'tvOtherContacts'", TextView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        target.tvAgentCardNum = Utils.findRequiredViewAsType(source, R.id.tv_agent_cardNum, "field 'tvAgentCardNum'", TextView.class);
        // Container layouts are bound as ConstraintLayout; a container in the layout with another
        // class makes the cast throw.
        target.clPerson = Utils.findRequiredViewAsType(source, R.id.cl_person, "field 'clPerson'", ConstraintLayout.class);
        target.clTip1 = Utils.findRequiredViewAsType(source, R.id.cl_tip1, "field 'clTip1'", ConstraintLayout.class);
        // Same pattern as the person-info view: find, cast, save for unbind(), then attach the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.tv_contract_info, "field 'tvContractInfo' and method 'onViewClicked'");
        target.tvContractInfo = Utils.castView(view, R.id.tv_contract_info, "field 'tvContractInfo'", TextView.class);
        view2131297846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.tvContractSale = Utils.findRequiredViewAsType(source, R.id.tv_contract_sale, "field 'tvContractSale'", TextView.class);
        target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contractNum, "field 'tvContractNum'", TextView.class);
        target.tvIsApply = Utils.findRequiredViewAsType(source, R.id.tv_isApply, "field 'tvIsApply'", TextView.class);
        target.clContractInfo = Utils.findRequiredViewAsType(source, R.id.cl_contract_info, "field 'clContractInfo'", ConstraintLayout.class);
        target.clTip2 = Utils.findRequiredViewAsType(source, R.id.cl_tip2, "field 'clTip2'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo' and method 'onViewClicked'");
        target.tvCarInfo = Utils.castView(view, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
        view2131297797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
        // Bound as EditText, so this view must be editable in the layout even though its
        // neighbours are plain TextViews.
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tvCarNum'", EditText.class);
        target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
        target.tvEngineNum = Utils.findRequiredViewAsType(source, R.id.tv_engineNum, "field 'tvEngineNum'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
        target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'tvTip5'", TextView.class);
        // Also bound as EditText; casting it to TextView elsewhere still works because EditText
        // extends TextView.
        target.tvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tvLong'", EditText.class);
        target.tvBuyCarDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_date, "field 'tvBuyCarDate'", TextView.class);
        target.tvBuyCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_price, "field 'tvBuyCarPrice'", TextView.class);
        target.clCarInfo = Utils.findRequiredViewAsType(source, R.id.cl_car_info, "field 'clCarInfo'", ConstraintLayout.class);
        target.clTip3 = Utils.findRequiredViewAsType(source, R.id.cl_tip3, "field 'clTip3'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_product_info, "field 'tvProductInfo' and method 'onViewClicked'");
        target.tvProductInfo = Utils.castView(view, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
        view2131298122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarOutput = Utils.findRequiredViewAsType(source, R.id.tv_car_output, "field 'tvCarOutput'", TextView.class);
        target.tvProductModel = Utils.findRequiredViewAsType(source, R.id.tv_product_model, "field 'tvProductModel'", TextView.class);
        // Two RadioButtons bound by id only; any grouping or checked state comes from the layout
        // or the activity, not from here.
        target.rbTip1 = Utils.findRequiredViewAsType(source, R.id.rb_tip1, "field 'rbTip1'", RadioButton.class);
        target.rbTip2 = Utils.findRequiredViewAsType(source, R.id.rb_tip2, "field 'rbTip2'", RadioButton.class);
        target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tv_tip6, "field 'tvTip6'", TextView.class);
        target.tvTip7 = Utils.findRequiredViewAsType(source, R.id.tv_tip7, "field 'tvTip7'", TextView.class);
        // Clickable like the section headers and routed to the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_product_select, "field 'tvProductSelect' and method 'onViewClicked'");
        target.tvProductSelect = Utils.castView(view, R.id.tv_product_select, "field 'tvProductSelect'", TextView.class);
        view2131298127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSearchQuote = Utils.findRequiredViewAsType(source, R.id.tv_search_quote, "field 'tvSearchQuote'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.clProductInfo = Utils.findRequiredViewAsType(source, R.id.cl_product_info, "field 'clProductInfo'", ConstraintLayout.class);
        target.clTip4 = Utils.findRequiredViewAsType(source, R.id.cl_tip4, "field 'clTip4'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_product_apply_info, "field 'tvProductApplyInfo' and method 'onViewClicked'");
        target.tvProductApplyInfo = Utils.castView(view, R.id.tv_product_apply_info, "field 'tvProductApplyInfo'", TextView.class);
        view2131298121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buyNum, "field 'tvBuyNum'", TextView.class);
        target.tvExtendedInfo = Utils.findRequiredViewAsType(source, R.id.tv_extended_info, "field 'tvExtendedInfo'", TextView.class);
        target.clProductApplyInfo = Utils.findRequiredViewAsType(source, R.id.cl_product_apply_info, "field 'clProductApplyInfo'", ConstraintLayout.class);
        target.clTip5 = Utils.findRequiredViewAsType(source, R.id.cl_tip5, "field 'clTip5'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_info, "field 'tvPayInfo' and method 'onViewClicked'");
        target.tvPayInfo = Utils.castView(view, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
        view2131298077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIsPay = Utils.findRequiredViewAsType(source, R.id.tv_isPay, "field 'tvIsPay'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvContractPrice = Utils.findRequiredViewAsType(source, R.id.tv_contract_price, "field 'tvContractPrice'", TextView.class);
        // This clickable view, like the others, reaches the activity through onViewClicked;
        // nothing here checks the form's state before forwarding the tap.
        view = Utils.findRequiredView(source, R.id.tv_create_quote_form, "field 'tvCreateQuoteForm' and method 'onViewClicked'");
        target.tvCreateQuoteForm = Utils.castView(view, R.id.tv_create_quote_form, "field 'tvCreateQuoteForm'", TextView.class);
        view2131297865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip8 = Utils.findRequiredViewAsType(source, R.id.tv_tip8, "field 'tvTip8'", TextView.class);
        target.tvTip9 = Utils.findRequiredViewAsType(source, R.id.tv_tip9, "field 'tvTip9'", TextView.class);
        // From here, each field assigned was already filled above from an id spelled differently;
        // this later lookup replaces that reference, and both ids must exist in the layout because
        // both lookups are required.
        target.tvAgentCardNum = Utils.findRequiredViewAsType(source, R.id.tv_agent_card_num, "field 'tvAgentCardNum'", TextView.class);
        target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", EditText.class);
        target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
        target.tvEngineNum = Utils.findRequiredViewAsType(source, R.id.tv_engine_num, "field 'tvEngineNum'", TextView.class);
        target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tvIdCardNum'", TextView.class);
        target.tvIdCardType = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tvIdCardType'", TextView.class);
        target.tvIsApply = Utils.findRequiredViewAsType(source, R.id.tv_is_apply, "field 'tvIsApply'", TextView.class);
        target.tvIsPay = Utils.findRequiredViewAsType(source, R.id.tv_is_pay, "field 'tvIsPay'", TextView.class);
        target.tvIsPersonal = Utils.findRequiredViewAsType(source, R.id.tv_is_personal, "field 'tvIsPersonal'", TextView.class);
        // Bound as a TextView and made clickable; the tap goes to onViewClicked, not to text
        // entry.
        view = Utils.findRequiredView(source, R.id.et_pay_type, "field 'etPayType' and method 'onViewClicked'");
        target.etPayType = Utils.castView(view, R.id.et_pay_type, "field 'etPayType'", TextView.class);
        view2131296829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pay and applicant containers follow the same ConstraintLayout rule as the earlier
        // sections.
        target.clPayInfo = Utils.findRequiredViewAsType(source, R.id.cl_pay_info, "field 'clPayInfo'", ConstraintLayout.class);
        target.clTip6 = Utils.findRequiredViewAsType(source, R.id.cl_tip6, "field 'clTip6'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_applicant_info, "field 'tvApplicantInfo' and method 'onViewClicked'");
        target.tvApplicantInfo = Utils.castView(view, R.id.tv_applicant_info, "field 'tvApplicantInfo'", TextView.class);
        view2131297762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvSaleId = Utils.findRequiredViewAsType(source, R.id.tv_sale_id, "field 'tvSaleId'", TextView.class);
        target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tv_distributor_name, "field 'tvDistributorName'", TextView.class);
        target.clApplicantInfo = Utils.findRequiredViewAsType(source, R.id.cl_applicant_info, "field 'clApplicantInfo'", ConstraintLayout.class);
        target.clTip7 = Utils.findRequiredViewAsType(source, R.id.cl_tip7, "field 'clTip7'", ConstraintLayout.class);
        // The last clickable view; with it, eleven views share the one handler and each has a
        // saved reference for unbind().
        view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onViewClicked'");
        target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        view2131297978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last; the order of assignments matters only for fields assigned twice, where the
        // later lookup wins.
        target.tvAgentMobile = Utils.findRequiredViewAsType(source, R.id.tv_agent_mobile, "field 'tvAgentMobile'", TextView.class);
    }

    @Override
    public void unbind() {
        // Works on a local copy so the field can be cleared before the activity's fields are
        // touched.
        QuoteFormActivity target = this.target;
        // A second unbind() finds the field already null and throws, so callers must call it
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that if anything below throws, a repeated call still reports the
        // bindings as cleared.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so code that runs after
        // unbind() sees null rather than a detached view.
        target.tvTitle = null;
        target.toolbar = null;
        target.tvPersonInfo = null;
        target.tvIsPersonal = null;
        target.tvPersonName = null;
        target.tvIdCardType = null;
        target.tvIdCardNum = null;
        target.tvBirthDate = null;
        target.tvPhone1 = null;
        target.tvPhone2 = null;
        target.tvSex = null;
        target.tvAddress = null;
        target.tvEmailAddress = null;
        target.tvWx = null;
        target.tvPostcode = null;
        target.tvOtherContacts = null;
        target.tvAgentName = null;
        target.tvAgentCardNum = null;
        target.clPerson = null;
        target.clTip1 = null;
        target.tvContractInfo = null;
        target.tvSignDate = null;
        target.tvTip1 = null;
        target.tvContractSale = null;
        target.tvContractNum = null;
        target.tvIsApply = null;
        target.clContractInfo = null;
        target.clTip2 = null;
        target.tvCarInfo = null;
        target.tvTip3 = null;
        target.tvCarNum = null;
        target.tvCarVin = null;
        target.tvEngineNum = null;
        target.tvTip2 = null;
        target.tvTip5 = null;
        target.tvLong = null;
        target.tvBuyCarDate = null;
        target.tvBuyCarPrice = null;
        target.clCarInfo = null;
        target.clTip3 = null;
        target.tvProductInfo = null;
        target.tvBrand = null;
        target.tvCarSeries = null;
        target.tvCarType = null;
        target.tvCarOutput = null;
        target.tvProductModel = null;
        target.rbTip1 = null;
        target.rbTip2 = null;
        target.tvTip6 = null;
        target.tvTip7 = null;
        target.tvProductSelect = null;
        target.tvSearchQuote = null;
        target.tvProductName = null;
        target.clProductInfo = null;
        target.clTip4 = null;
        target.tvProductApplyInfo = null;
        target.tvBuyNum = null;
        target.tvExtendedInfo = null;
        target.clProductApplyInfo = null;
        target.clTip5 = null;
        target.tvPayInfo = null;
        target.tvIsPay = null;
        target.tvPayType = null;
        target.tvContractPrice = null;
        target.tvCreateQuoteForm = null;
        target.tvTip8 = null;
        target.tvTip9 = null;
        // These fields were already nulled above; clearing them again has no further effect and
        // mirrors their second assignment in the constructor.
        target.tvAgentCardNum = null;
        target.tvBirthDate = null;
        target.tvBuyNum = null;
        target.tvCarNum = null;
        target.tvContractNum = null;
        target.tvEngineNum = null;
        target.tvIdCardNum = null;
        target.tvIdCardType = null;
        target.tvIsApply = null;
        target.tvIsPay = null;
        target.tvIsPersonal = null;
        target.etPayType = null;
        target.clPayInfo = null;
        target.clTip6 = null;
        target.tvApplicantInfo = null;
        target.tvSaleName = null;
        target.tvSaleId = null;
        target.tvDistributorName = null;
        target.clApplicantInfo = null;
        target.clTip7 = null;
        target.tvIssue = null;
        target.tvAgentMobile = null;

        // Detaching each listener breaks the path from the view back to the activity, so a late
        // tap cannot reach onViewClicked on an unbound activity; the saved reference is then
        // dropped.
        view2131298088.setOnClickListener(null);
        view2131298088 = null;
        view2131297846.setOnClickListener(null);
        view2131297846 = null;
        view2131297797.setOnClickListener(null);
        view2131297797 = null;
        view2131298122.setOnClickListener(null);
        view2131298122 = null;
        view2131298127.setOnClickListener(null);
        view2131298127 = null;
        view2131298121.setOnClickListener(null);
        view2131298121 = null;
        view2131298077.setOnClickListener(null);
        view2131298077 = null;
        view2131297865.setOnClickListener(null);
        view2131297865 = null;
        view2131296829.setOnClickListener(null);
        view2131296829 = null;
        view2131297762.setOnClickListener(null);
        view2131297762 = null;
        view2131297978.setOnClickListener(null);
        view2131297978 = null;

        // The parent runs its own cleanup only after this class has cleared everything it bound,
        // the reverse of the constructor's order.
        super.unbind();
    }
}
