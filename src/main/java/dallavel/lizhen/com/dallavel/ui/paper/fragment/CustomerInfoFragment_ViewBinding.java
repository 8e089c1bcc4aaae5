/*
 * Attaches CustomerInfoFragment to its layout. It fills the four lists and the remark view, and
 * loads the three tables used to turn age, price and driving codes into text. unbind nulls the
 * views, leaves the tables in place, and throws if the bindings were already cleared.
 */
package dallavel.lizhen.com.dallavel.ui.paper.fragment;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
    private CustomerInfoFragment target;

    public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
        this.target = target;

        target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
        target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
        target.rvCar2 = Utils.findRequiredViewAsType(source, R.id.rv_car2, "field 'rvCar2'", RecyclerView.class);
        target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);

        // The tables come from the same resources as the layout, so they are set as soon as the
        // binding is built.
        Resources res = source.getContext().getResources();
        target.ageArray = res.getStringArray(R.array.customer_age_arr);
        target.priceArray = res.getStringArray(R.array.customer_car_price);
        target.driveArray = res.getStringArray(R.array.car_drive_age);
    }

    @Override
    public void unbind() {
        CustomerInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a second unbind call hits the null check and throws.
        this.target = null;

        // Only view references are cleared; ageArray, priceArray and driveArray keep their values.
        target.rvBasic = null;
        target.rvCar = null;
        target.rvCar2 = null;
        target.rvOther = null;
        target.tvRemark = null;

    }
}
