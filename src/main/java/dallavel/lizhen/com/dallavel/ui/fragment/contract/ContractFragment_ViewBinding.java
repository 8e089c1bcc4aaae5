/*
 * Connects ContractFragment's five view fields to views found by id under a given root, and
 * detaches them again. The constructor looks up toolbar and the four tv_ ids, failing if any is
 * absent or not of the stated type; unbind nulls the same fields so the fragment stops referencing
 * those views.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ContractFragment_ViewBinding implements Unbinder {
    private ContractFragment target;

    public ContractFragment_ViewBinding(ContractFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvSearchContract = Utils.findRequiredViewAsType(source, R.id.tv_search_contract, "field 'mTvSearchContract'", TextView.class);
        target.mTvAddContract = Utils.findRequiredViewAsType(source, R.id.tv_add_contract, "field 'mTvAddContract'", TextView.class);
        target.mTvEditContract = Utils.findRequiredViewAsType(source, R.id.tv_edit_contract, "field 'mTvEditContract'", TextView.class);
        target.mTvEditBrand = Utils.findRequiredViewAsType(source, R.id.tv_edit_brand, "field 'mTvEditBrand'", TextView.class);
    }

    @Override
    public void unbind() {
        ContractFragment target = this.target;
        // A second unbind throws, since target was already set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvSearchContract = null;
        target.mTvAddContract = null;
        target.mTvEditContract = null;
        target.mTvEditBrand = null;
    }
}
