/*
 * Looks up the product step's views into the fragment's fields and wires four clickable views to
 * onClickView. Two of them, the activity chooser and the clear button, are also stored as fields.
 * The product and brand choosers are only clickable, while their text goes to separate views,
 * tv_choose_product and tv_brands. The four clickable views are kept here so unbind can detach
 * their listeners.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the product step's views and sends clicks on the product, activity and brand choosers
 * and on the clear button to onClickView.
 */
public class ProductInfoFragment_ViewBinding implements Unbinder {
    private ProductInfoFragment target;

    /**
     * Used only by unbind, to remove each click listener.
     */
    private View productInfoChooseProductView;
    private View productInfoActivityView;
    private View productInfoBrandsView;
    private View tvClearView;

    public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the mTvActivity field and the click wiring.
        view = Utils.findRequiredView(source, R.id.product_info_activity, "field 'mTvActivity' and method 'onClickView'");
        target.mTvActivity = Utils.castView(view, R.id.product_info_activity, "field 'mTvActivity'", TextView.class);
        productInfoActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The amount, brand, car model, product and output views are all bound as TextViews,
        // whatever their prefix.
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", TextView.class);
        target.mTvBrands = Utils.findRequiredViewAsType(source, R.id.tv_brands, "field 'mTvBrands'", TextView.class);
        target.mEtCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'mEtCarModel'", TextView.class);
        target.mTvChooseProduct = Utils.findRequiredViewAsType(source, R.id.tv_choose_product, "field 'mTvChooseProduct'", TextView.class);
        target.mEtOutput = Utils.findRequiredViewAsType(source, R.id.et_output, "field 'mEtOutput'", TextView.class);
        // A second amount view, et_amount2, bound as an EditText into etAmount. mEtAmount above
        // holds et_amount, a different view.
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount2, "field 'etAmount'", EditText.class);
        // yanbaoPrice is an EditText, while tvYanbaoPrice, bound next, is a TextView.
        target.yanbaoPrice = Utils.findRequiredViewAsType(source, R.id.yanbao_price, "field 'yanbaoPrice'", EditText.class);
        target.tvYanbaoPrice = Utils.findRequiredViewAsType(source, R.id.tv_yanbao_price, "field 'tvYanbaoPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClickView'");
        target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // This row gets a click listener but no field. The product text sits in mTvChooseProduct,
        // a separate view.
        view = Utils.findRequiredView(source, R.id.product_info_choose_product, "method 'onClickView'");
        productInfoChooseProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Same for brands: the clickable row has no field, and the text sits in mTvBrands.
        view = Utils.findRequiredView(source, R.id.product_info_brands, "method 'onClickView'");
        productInfoBrandsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductInfoFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled. A new binding must be cleared here too.
        target.mTvActivity = null;
        target.mEtAmount = null;
        target.mTvBrands = null;
        target.mEtCarModel = null;
        target.mTvChooseProduct = null;
        target.mEtOutput = null;
        target.etAmount = null;
        target.yanbaoPrice = null;
        target.tvYanbaoPrice = null;
        target.mTvClear = null;

        // Detaching the listeners drops the views' references back to the fragment.
        productInfoChooseProductView.setOnClickListener(null);
        productInfoChooseProductView = null;
        // Each listener is removed before its field is nulled, since the field is the only handle
        // this class has on that view.
        productInfoActivityView.setOnClickListener(null);
        productInfoActivityView = null;
        productInfoBrandsView.setOnClickListener(null);
        productInfoBrandsView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
