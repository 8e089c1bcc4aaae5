/*
 * Finds the more-info screen's back icon, test text view, toolbar and two grids in the inflated
 * layout, stores them in a MoreInfoFragment's fields, and sets them back to null on unbind. The
 * fragment's initView reads these fields at once, so it relies on this constructor having run
 * first.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class MoreInfoFragment_ViewBinding implements Unbinder {
    private MoreInfoFragment target;

    public MoreInfoFragment_ViewBinding(MoreInfoFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at once, with the quoted field name in
        // the message.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
        target.mTvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTvTest'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvMoreInfo = Utils.findRequiredViewAsType(source, R.id.rv_more_info, "field 'mRvMoreInfo'", RecyclerView.class);
        target.mRvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'mRvOther'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreInfoFragment target = this.target;
        // Unbinding twice throws. target is cleared before the view fields, so the binding cannot
        // be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTest = null;
        target.mToolbar = null;
        target.mRvMoreInfo = null;
        target.mRvOther = null;
    }
}
