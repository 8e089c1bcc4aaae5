/*
 * Binds MyReviewFragment's view fields from the inflated layout and routes clicks on five of those
 * views to its onClickView method. The constructor fills each field by id and keeps a reference to
 * every view given a click listener. unbind reverses both steps, clearing the fields and detaching
 * those listeners, and may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class MyReviewFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MyReviewFragment target;

    /**
     * Each of these holds one view that was given a click listener, kept only so unbind can remove
     * that listener.
     */
    private View view2131297252;
    private View view2131298157;
    private View view2131298154;
    private View view2131297045;
    private View view2131298158;

    /**
     * source is the inflated root searched for every id; target receives the fields.
     */
    public MyReviewFragment_ViewBinding(final MyReviewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, putting the quoted field
        // and method description in the message. castView then checks the view's type the same
        // way.
        view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
        target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
        view2131297252 = view;
        // ButterKnife's debouncing listener ignores clicks on debounced views until a re-enable
        // posted to the main thread has run. It then forwards the view to onClickView, which picks
        // the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in one call.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", android.support.v7.widget.Toolbar.class);
        target.mTlSponsorTab = Utils.findRequiredViewAsType(source, R.id.tl_sponsor_tab, "field 'mTlSponsorTab'", TabLayout.class);
        target.mVpSponsorContainer = Utils.findRequiredViewAsType(source, R.id.vp_sponsor_container, "field 'mVpSponsorContainer'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_review_search, "field 'mTvSearch' and method 'onClickView'");
        target.mTvSearch = Utils.castView(view, R.id.tv_review_search, "field 'mTvSearch'", TextView.class);
        view2131298158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review_filter, "field 'mTvFilter' and method 'onClickView'");
        target.mTvFilter = Utils.castView(view, R.id.tv_review_filter, "field 'mTvFilter'", TextView.class);
        view2131298154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mLlSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mLlSearchContainer'", LinearLayout.class);
        target.mLlEtContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_et_container, "field 'mLlEtContainer'", LinearLayout.class);
        target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_shrink_et_search, "field 'mIvShrinkEtSearch' and method 'onClickView'");
        target.mIvShrinkEtSearch = Utils.castView(view, R.id.iv_shrink_et_search, "field 'mIvShrinkEtSearch'", ImageView.class);
        view2131297045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review_query, "field 'mTvReviewQuery' and method 'onClickView'");
        target.mTvReviewQuery = Utils.castView(view, R.id.tv_review_query, "field 'mTvReviewQuery'", TextView.class);
        view2131298157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // No listener is set on the edit text here; its text is read only when the query button is
        // clicked.
        target.mEtReviewSearch = Utils.findRequiredViewAsType(source, R.id.et_review_search, "field 'mEtReviewSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        MyReviewFragment target = this.target;
        // A second unbind call fails here instead of touching a fragment that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTlSponsorTab = null;
        target.mVpSponsorContainer = null;
        target.mTvSearch = null;
        target.mTvFilter = null;
        target.mLlSearchContainer = null;
        target.mLlEtContainer = null;
        target.mLlFilterContainer = null;
        target.mIvShrinkEtSearch = null;
        target.mTvReviewQuery = null;
        target.mEtReviewSearch = null;

        // Listeners are removed from the stored views rather than from the fragment's fields,
        // which were nulled just above.
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
        view2131298158.setOnClickListener(null);
        view2131298158 = null;
        view2131298154.setOnClickListener(null);
        view2131298154 = null;
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131298157.setOnClickListener(null);
        view2131298157 = null;
    }
}
