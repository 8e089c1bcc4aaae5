/*
 * Connects CarInfoFragment's fields to views in the inflated layout, and sends date-view clicks to
 * onViewClicked. The constructor binds all three fields and sets the click listener. unbind clears
 * them and may run only once per binding.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class CarInfoFragment_ViewBinding implements Unbinder {
    private CarInfoFragment target;

    private View mCarInfoDateView;

    public CarInfoFragment_ViewBinding(final CarInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so a missing
        // view fails at bind time rather than on later use.
        view = Utils.findRequiredView(source, R.id.car_info_date, "field 'mTvDate' and method 'onViewClicked'");
        target.mTvDate = Utils.castView(view, R.id.car_info_date, "field 'mTvDate'", TextView.class);
        // Kept so unbind can detach the listener from the same view.
        mCarInfoDateView = view;
        // The debouncing listener drops rapid repeat taps, so the date dialog is not opened
        // several times by one quick burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEtInitialKm = Utils.findRequiredViewAsType(source, R.id.car_info_initial_km, "field 'mEtInitialKm'", EditText.class);
        target.mEtCarPrice = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'mEtCarPrice'", EditText.class);
    }

    @Override
    public void unbind() {
        CarInfoFragment target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
        target.mEtInitialKm = null;
        target.mEtCarPrice = null;

        // Removing the listener stops the view from calling back into a fragment whose fields are
        // already nulled.
        mCarInfoDateView.setOnClickListener(null);
        mCarInfoDateView = null;
    }
}
