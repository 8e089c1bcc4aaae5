/*
 * Binds the activity's RecyclerView from its layout onto the activity's rv field, and clears that
 * field again on unbind before handing the rest of the work to the base binding.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class RefundmentReasonListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RefundmentReasonListActivity target;

    public RefundmentReasonListActivity_ViewBinding(RefundmentReasonListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs, or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public RefundmentReasonListActivity_ViewBinding(RefundmentReasonListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundmentReasonListActivity target = this.target;
        // A binding can be cleared only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
