/*
 * Binds the filter screen's own views on top of what the parent binding sets up from the same
 * root. The back image and the action text each become a field and a click source forwarding to
 * onClickView, while the toolbar, title and filter grid are bound as fields only. Unbind clears
 * this class's fields and listeners before handing over to the parent.
 */
package dallavel.lizhen.com.dallavel.ui.oa.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity_ViewBinding;

/**
 * Binds the OA toolbar (back, title, action) and the filter type grid, and sends clicks on back
 * and on the action text to onClickView.
 */
public class FilterMyReviewActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind, which uses it to detect a repeated call.
     */
    private FilterMyReviewActivity target;

    /**
     * Kept only so that unbind can detach the listeners of these two views.
     */
    private View oaToolbarBackView;
    private View tvToolbarActView;

    @UiThread
    public FilterMyReviewActivity_ViewBinding(FilterMyReviewActivity target) {
        // With only the activity given, the views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterMyReviewActivity_ViewBinding(final FilterMyReviewActivity target, View source) {
        // The parent binding runs first with the same source, so its views are in place before
        // this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // If the layout lacks this id, the lookup throws with the quoted field and method names,
        // which stops construction.
        view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
        target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
        oaToolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The toolbar, filter grid and title are bound as fields only and take no clicks.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvFilterType = Utils.findRequiredViewAsType(source, R.id.rv_filter_type, "field 'mRvFilterType'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_act, "field 'mTvAct' and method 'onClickView'");
        target.mTvAct = Utils.castView(view, R.id.tv_toolbar_act, "field 'mTvAct'", TextView.class);
        tvToolbarActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FilterMyReviewActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mToolbar = null;
        target.mRvFilterType = null;
        target.mTvTitle = null;
        target.mTvAct = null;

        // Detaching the listeners drops the views' references back to the activity.
        oaToolbarBackView.setOnClickListener(null);
        oaToolbarBackView = null;
        tvToolbarActView.setOnClickListener(null);
        tvToolbarActView = null;

        // The parent's unbind runs last, after every field and listener of this class is released.
        super.unbind();
    }
}
