/*
 * Butter Knife view binding for QuotationActivity. The constructor finds each required view by id
 * under the root and assigns it to the activity's fields. It also wires the save button's click to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls the fields, removes
 * that listener and then lets the base binding clean up its part.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class QuotationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QuotationActivity target;

    /**
     * Kept so unbind can remove the click listener from the save button after the activity field
     * is cleared.
     */
    private View viewTvSavePhoto;

    @UiThread
    public QuotationActivity_ViewBinding(QuotationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Looked up as a plain View first because the same view serves both as a field and as a
        // click target; the error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
        // castView throws if the view under tv_save_photo is not a TextView.
        target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
        viewTvSavePhoto = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread's next posted
        // task re-enables it, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each of these lookups throws if the id is absent or the view has another type, so the
        // layout must contain all of them.
        target.clForm = Utils.findRequiredViewAsType(source, R.id.cl_form, "field 'clForm'", ConstraintLayout.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tv_output, "field 'tvOutput'", TextView.class);
        target.tvProductModel = Utils.findRequiredViewAsType(source, R.id.tv_product_model, "field 'tvProductModel'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tvLong'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    }

    @Override
    public void unbind() {
        QuotationActivity target = this.target;
        // Calling unbind twice throws, because target was already set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSavePhoto = null;
        target.clForm = null;
        target.cl = null;
        target.tvBrand = null;
        target.tvCarSeries = null;
        target.tvCarModel = null;
        target.tvOutput = null;
        target.tvProductModel = null;
        target.tvProductName = null;
        target.tvLong = null;
        target.tvProductPrice = null;
        target.tvPersonName = null;
        target.tvPersonNum = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps it reachable.
        viewTvSavePhoto.setOnClickListener(null);
        viewTvSavePhoto = null;

        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
