/*
 * Binds OAApprovalFragment's toolbar views and its three lists from the fragment's root view, and
 * sends back-button clicks to onClickView with the tapped view. It implements Unbinder directly,
 * so there is no base binding to call and no constructor that finds a root on its own; the caller
 * supplies source. unbind clears the fields and the listener, and may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the OA home toolbar and its three icon grids, and sends clicks on the back button to
 * onClickView.
 */
public class OAApprovalFragment_ViewBinding implements Unbinder {
    private OAApprovalFragment target;

    private View oaToolbarBackView;

    public OAApprovalFragment_ViewBinding(final OAApprovalFragment target, View source) {
        this.target = target;

        View view;
        // The back button is looked up once and serves as both the mIvBack field and the click
        // target, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
        target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
        oaToolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
        // The three lists are bound as plain RecyclerViews; their layout managers and adapters are
        // set by the fragment.
        target.mRvLinkList = Utils.findRequiredViewAsType(source, R.id.rv_link_list, "field 'mRvLinkList'", RecyclerView.class);
        target.mRvBusinessList = Utils.findRequiredViewAsType(source, R.id.rv_business_list, "field 'mRvBusinessList'", RecyclerView.class);
        target.mRvLaborList = Utils.findRequiredViewAsType(source, R.id.rv_labor_list, "field 'mRvLaborList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OAApprovalFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mRvLinkList = null;
        target.mRvBusinessList = null;
        target.mRvLaborList = null;

        // Detaching the listeners drops the views' references back to the fragment.
        oaToolbarBackView.setOnClickListener(null);
        // With no super.unbind to call, clearing this reference is the last step.
        oaToolbarBackView = null;
    }
}
