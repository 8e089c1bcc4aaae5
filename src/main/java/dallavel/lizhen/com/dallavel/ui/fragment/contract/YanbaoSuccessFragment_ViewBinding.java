/*
 * Binds the success fragment's toolbar, contract-number text and mTvEnsure text by id in the
 * constructor and sets them to null in unbind. A missing view or one of the wrong type makes
 * construction throw.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class YanbaoSuccessFragment_ViewBinding implements Unbinder {
    private YanbaoSuccessFragment target;

    @UiThread
    public YanbaoSuccessFragment_ViewBinding(YanbaoSuccessFragment target, View source) {
        this.target = target;

        // The same toolbar id is used by the product binding as well; each binding searches only
        // its own source view.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'mTvContractNum'", TextView.class);
        target.mTvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    }

    @Override
    public void unbind() {
        YanbaoSuccessFragment target = this.target;
        // Only the first unbind succeeds; after it, target is null and this check throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvContractNum = null;
        target.mTvEnsure = null;
    }
}
