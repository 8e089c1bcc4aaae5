/*
 * Finds the RecyclerView that SurrenderReasonListActivity needs inside a root view and clears it
 * again on unbind. The base binding handles the rest of the layout.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SurrenderReasonListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SurrenderReasonListActivity target;

    public SurrenderReasonListActivity_ViewBinding(SurrenderReasonListActivity target) {
        // Uses the window's decor view as the root so the lookup covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SurrenderReasonListActivity_ViewBinding(SurrenderReasonListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        SurrenderReasonListActivity target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        // Only this class's field is cleared first; then the base class releases what it bound.
        super.unbind();
    }

}
