/*
 * Binds an AtMeFragment to its inflated layout with ButterKnife. The constructor finds each
 * required view by id, casts it into the fragment's package-private fields, and routes clicks from
 * five views to onClickView. unbind reverses this once, nulling the fields and removing the five
 * listeners.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class AtMeFragment_ViewBinding implements Unbinder {
    private AtMeFragment target;

    /**
     * Views that hold click listeners, kept so unbind can detach them. In declaration order they
     * are the back, query, filter, search and shrink views.
     */
    private View view7f0903e4;

    private View view7f09076d;

    private View view7f09076a;

    private View view7f09076e;

    private View view7f090315;

    public AtMeFragment_ViewBinding(final AtMeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws with the description string, so the layout
        // passed as source must provide every id used here.
        view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
        target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
        view7f0903e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTlSponsorTab = Utils.findRequiredViewAsType(source, R.id.tl_sponsor_tab, "field 'mTlSponsorTab'", TabLayout.class);
        target.mVpSponsorContainer = Utils.findRequiredViewAsType(source, R.id.vp_sponsor_container, "field 'mVpSponsorContainer'", ViewPager.class);
        target.mLlSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mLlSearchContainer'", LinearLayout.class);
        target.mLlEtContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_et_container, "field 'mLlEtContainer'", LinearLayout.class);
        target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
        // tv_review_query is stored as mTvReviewQuery, whose visibility AtMeFragment toggles, and
        // is also wired for clicks.
        view = Utils.findRequiredView(source, R.id.tv_review_query, "field 'mTvReviewQuery' and method 'onClickView'");
        target.mTvReviewQuery = Utils.castView(view, R.id.tv_review_query, "field 'mTvReviewQuery'", TextView.class);
        view7f09076d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mEtReviewSearch = Utils.findRequiredViewAsType(source, R.id.et_review_search, "field 'mEtReviewSearch'", EditText.class);
        // The filter, search and shrink views are wired for clicks only, with no field on the
        // fragment; onClickView separates them by id.
        view = Utils.findRequiredView(source, R.id.tv_review_filter, "method 'onClickView'");
        view7f09076a = view;
        // DebouncingOnClickListener drops quick repeat clicks. AtMeFragment's own mAnimIsRunning
        // check still refuses a toggle while an animation runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review_search, "method 'onClickView'");
        view7f09076e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shrink_et_search, "method 'onClickView'");
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw rather than touch the fragment.
        AtMeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTlSponsorTab = null;
        target.mVpSponsorContainer = null;
        target.mLlSearchContainer = null;
        target.mLlEtContainer = null;
        target.mLlFilterContainer = null;
        target.mTvReviewQuery = null;
        target.mEtReviewSearch = null;

        // Detaching the listeners releases the views' references to the fragment held through the
        // anonymous listeners.
        view7f0903e4.setOnClickListener(null);
        view7f0903e4 = null;
        view7f09076d.setOnClickListener(null);
        view7f09076d = null;
        view7f09076a.setOnClickListener(null);
        view7f09076a = null;
        view7f09076e.setOnClickListener(null);
        view7f09076e = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
    }
}
