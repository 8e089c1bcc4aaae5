/*
 * Looks up the type label, the list and the choose button in the fragment's inflated view, and
 * writes the first two into the fragment's fields. Both clickable views get a debouncing listener
 * that passes the clicked view to onViewClicked. The clickable views are kept here so unbind can
 * detach them, and after unbind the fragment's fields are null.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the product type chooser and the product list, and sends clicks on the type and on the
 * choose button to onViewClicked.
 */
public class DealerProductInfoFragment_ViewBinding implements Unbinder {
    private DealerProductInfoFragment target;

    /**
     * The choose button has no field in the fragment, so this is the only reference to it.
     */
    private View tvChooseView;
    private View tvTypeView;

    public DealerProductInfoFragment_ViewBinding(final DealerProductInfoFragment target, View source) {
        this.target = target;

        View view;
        // tv_type is both a field and a click target, so it is found once and then cast, instead
        // of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is only bound here; no click handling is attached to it.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
        tvChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DealerProductInfoFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        // Any use of tvType or rv by the fragment after this point sees null.
        target.rv = null;

        // Detaching the listeners drops the views' references back to the fragment.
        tvChooseView.setOnClickListener(null);
        // The choose button is released before the type label; the order has no effect, since the
        // two are independent.
        tvChooseView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
    }
}
