/*
 * Binds the list view of ProdPriceListActivity by id, with the window's decor view as the root
 * when no source is given. unbind nulls that field and this binding's reference.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ProdPriceListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ProdPriceListActivity target;

    public ProdPriceListActivity_ViewBinding(ProdPriceListActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public ProdPriceListActivity_ViewBinding(ProdPriceListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProdPriceListActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
