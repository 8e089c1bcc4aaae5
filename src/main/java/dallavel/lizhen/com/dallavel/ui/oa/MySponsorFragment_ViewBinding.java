/*
 * Binds the MySponsorFragment layout's views into the fragment's fields and sends clicks on five
 * of them to the fragment's onClickView. The constructor looks up each view under the given source
 * view and casts it to the field's type. It keeps the five clickable views in private fields so
 * that unbind can later detach their listeners. The constructor must run before the fragment reads
 * any bound field. unbind may succeed only once, because a second call finds target already null
 * and throws IllegalStateException.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Holds the fragment and the five clickable views from construction until unbind clears them.
 */
public class MySponsorFragment_ViewBinding implements Unbinder {

	private MySponsorFragment target;

	/**
	 * The back button view is kept only so unbind can remove its listener; the next four fields do
	 * the same for the search, filter, shrink and query views.
	 */
	private View view2131297252;

	private View view2131298158;

	private View view2131298154;

	private View view2131297045;

	private View view2131298157;

	@UiThread
	public MySponsorFragment_ViewBinding(final MySponsorFragment target, View source) {
		this.target = target;

		View view;
		// Clickable views are fetched first as a plain View, then cast, so one reference both
		// fills the field and receives the listener.
		view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
		target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
		view2131297252 = view;
		// All five listeners forward to the same target.onClickView, so that method must tell the
		// views apart by id; each anonymous listener also captures target.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		// These views only fill fields; no listener is attached.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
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
		// Filter, shrink and query follow the same pattern as the back and search views: the field
		// is filled, the view is stored, and a listener forwards to onClickView.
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
		// The search input is bound as an EditText field without a click handler.
		target.mEtReviewSearch = Utils.findRequiredViewAsType(source, R.id.et_review_search, "field 'mEtReviewSearch'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MySponsorFragment target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling every bound field leaves the fragment holding no view references after
		// unbinding.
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

		// Removing each listener drops the view's path back to the fragment through the captured
		// target; the stored view is then released from this binding.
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
