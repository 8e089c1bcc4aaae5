/*
 * Connects YanbaoCarInfoFragment's car-info form views to its fields by id with ButterKnife. These
 * are the custom input rows, the text views, the edit text for the no-maintenance reason and the
 * content container. The constructor runs the lookups against the inflated root view. unbind
 * releases every field and may be called only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;

public class YanbaoCarInfoFragment_ViewBinding implements Unbinder {
    private YanbaoCarInfoFragment target;

    /**
     * Each lookup searches the given root view and throws IllegalStateException if the id is
     * absent or the view is not the named class. The fragment's fields therefore need a layout
     * that holds all of these ids with matching types.
     */
    public YanbaoCarInfoFragment_ViewBinding(YanbaoCarInfoFragment target, View source) {
        this.target = target;

        target.mCiBrandSeries = Utils.findRequiredViewAsType(source, R.id.ci_brand_series, "field 'mCiBrandSeries'", CustomInputView.class);
        target.mCiVin = Utils.findRequiredViewAsType(source, R.id.ci_vin, "field 'mCiVin'", CustomInputView.class);
        target.mCiEngineNum = Utils.findRequiredViewAsType(source, R.id.ci_engine_num, "field 'mCiEngineNum'", CustomInputView.class);
        target.mCiStartKm = Utils.findRequiredViewAsType(source, R.id.ci_start_km, "field 'mCiStartKm'", CustomInputView.class);
        target.mCiPurchaseDate = Utils.findRequiredViewAsType(source, R.id.ci_purchase_date, "field 'mCiPurchaseDate'", CustomInputView.class);
        target.mCiDealers = Utils.findRequiredViewAsType(source, R.id.ci_dealers, "field 'mCiDealers'", CustomInputView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mCiPlate = Utils.findRequiredViewAsType(source, R.id.ci_plate, "field 'mCiPlate'", CustomInputView.class);
        target.mCiInvoice = Utils.findRequiredViewAsType(source, R.id.ci_invoice, "field 'mCiInvoice'", CustomInputView.class);
        target.mCiIfMaintenance = Utils.findRequiredViewAsType(source, R.id.ci_if_maintenance, "field 'mCiIfMaintenance'", CustomInputView.class);
        // This is the only EditText field. The rest are CustomInputView or TextView, apart from
        // the container below.
        target.mEtNomaintenanceReason = Utils.findRequiredViewAsType(source, R.id.et_nomaintenance_reason, "field 'mEtNomaintenanceReason'", EditText.class);
        target.mCiSubmitDate = Utils.findRequiredViewAsType(source, R.id.ci_submit_date, "field 'mCiSubmitDate'", CustomInputView.class);
        target.mTvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tv_choose_product, "field 'mTvChooseProduct'", TextView.class);
        target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
        target.mTvModName = Utils.findRequiredViewAsType(source, R.id.tv_mod_name, "field 'mTvModName'", TextView.class);
        target.mTvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'mTvDisplacement'", TextView.class);
        target.mTvExtendtime = Utils.findRequiredViewAsType(source, R.id.tv_extendtime, "field 'mTvExtendtime'", TextView.class);
        target.mTvExtendkm = Utils.findRequiredViewAsType(source, R.id.tv_extendkm, "field 'mTvExtendkm'", TextView.class);
        target.mCiCarSaleMode = Utils.findRequiredViewAsType(source, R.id.ci_car_sale_mode, "field 'mCiCarSaleMode'", CustomInputView.class);
        // The content container must be a ChildClickableLinearLayout in the layout, or the typed
        // lookup fails.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", ChildClickableLinearLayout.class);
    }

    @Override
    public void unbind() {
        YanbaoCarInfoFragment target = this.target;
        // Clearing target first means the binding no longer holds the fragment, and a repeated
        // call fails here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set to null here. Fragment code that reads these
        // views after unbind sees null.
        target.mCiBrandSeries = null;
        target.mCiVin = null;
        target.mCiEngineNum = null;
        target.mCiStartKm = null;
        target.mCiPurchaseDate = null;
        target.mCiDealers = null;
        target.mTvNext = null;
        target.mCiPlate = null;
        target.mCiInvoice = null;
        target.mCiIfMaintenance = null;
        target.mEtNomaintenanceReason = null;
        target.mCiSubmitDate = null;
        target.mTvChooseProduct = null;
        target.mTvProName = null;
        target.mTvModName = null;
        target.mTvDisplacement = null;
        target.mTvExtendtime = null;
        target.mTvExtendkm = null;
        target.mCiCarSaleMode = null;
        target.mLlContent = null;
    }
}
