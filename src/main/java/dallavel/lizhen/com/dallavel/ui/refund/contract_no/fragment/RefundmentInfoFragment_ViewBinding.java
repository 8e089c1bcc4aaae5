/*
 * Fills the fragment's rv field with the required RecyclerView rv from its view. unbind empties
 * the field and forgets the fragment, so it works only once.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the refund detail list (RecyclerView "rv") from the inflated fragment view and clears it
 * on unbind.
 */
public class RefundmentInfoFragment_ViewBinding implements Unbinder {
    private RefundmentInfoFragment target;

    public RefundmentInfoFragment_ViewBinding(RefundmentInfoFragment target, View source) {
        this.target = target;

        // If the layout has no rv, or rv is some other kind of view, this throws and names field
        // 'rv'.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundmentInfoFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
