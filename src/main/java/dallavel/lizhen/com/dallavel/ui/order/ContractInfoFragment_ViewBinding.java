/*
 * Finds the RecyclerView with id rv in the fragment's view and puts it in the fragment's rv field.
 * unbind nulls that field and forgets the fragment.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the contract list (RecyclerView "rv") from the inflated fragment view and clears it on
 * unbind.
 */
public class ContractInfoFragment_ViewBinding implements Unbinder {
    private ContractInfoFragment target;

    public ContractInfoFragment_ViewBinding(ContractInfoFragment target, View source) {
        this.target = target;

        // A missing rv, or an rv of another view type, makes this constructor throw with field
        // 'rv' named in the message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContractInfoFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
