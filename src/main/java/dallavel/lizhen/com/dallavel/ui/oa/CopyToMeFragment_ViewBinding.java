/*
 * Binds the fragment's annotated view fields and click handler with Butter Knife, and undoes that
 * binding. The constructor looks up each required view in the inflated layout and assigns it to
 * the matching fragment field. For five clickable views it installs a debounced listener that
 * forwards the click to onClickView. It also keeps references to those five views so unbind can
 * detach their listeners. unbind nulls every bound field; the fragment's null checks on
 * mSmartRefresh rely on that to tell that its views are gone.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class CopyToMeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private CopyToMeFragment target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View mBackView;

  private View mSearchView;

  private View mFilterView;

  private View mShrinkView;

  private View mQueryView;

  public CopyToMeFragment_ViewBinding(final CopyToMeFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType fails with an exception naming the field when the id
    // is missing or the view has the wrong type.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRvSponsorList = Utils.findRequiredViewAsType(source, R.id.rv_copy_to_me_list, "field 'mRvSponsorList'", RecyclerView.class);
    target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    // The view is looked up once and reused for both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
    // Search, filter, shrink and query clicks all go to the same onClickView, which dispatches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.tv_review_search, "field 'mTvSearch' and method 'onClickView'");
    target.mTvSearch = Utils.castView(view, R.id.tv_review_search, "field 'mTvSearch'", TextView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review_filter, "field 'mTvFilter' and method 'onClickView'");
    target.mTvFilter = Utils.castView(view, R.id.tv_review_filter, "field 'mTvFilter'", TextView.class);
    mFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLlSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mLlSearchContainer'", LinearLayout.class);
    target.mLlEtContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_et_container, "field 'mLlEtContainer'", LinearLayout.class);
    target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
    // The shrink icon's click starts the collapse animation through onClickView.
    view = Utils.findRequiredView(source, R.id.iv_shrink_et_search, "field 'mIvShrinkEtSearch' and method 'onClickView'");
    target.mIvShrinkEtSearch = Utils.castView(view, R.id.iv_shrink_et_search, "field 'mIvShrinkEtSearch'", ImageView.class);
    mShrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The query button starts a keyword search through onClickView.
    view = Utils.findRequiredView(source, R.id.tv_review_query, "field 'mTvReviewQuery' and method 'onClickView'");
    target.mTvReviewQuery = Utils.castView(view, R.id.tv_review_query, "field 'mTvReviewQuery'", TextView.class);
    mQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound last; no listener is attached, and the fragment only reads its text.
    target.mEtReviewSearch = Utils.findRequiredViewAsType(source, R.id.et_review_search, "field 'mEtReviewSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    CopyToMeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled.
    this.target = null;

    // Once this is null, the fragment's network callbacks return early instead of touching views.
    target.mSmartRefresh = null;
    target.mRvSponsorList = null;
    target.mRlOnLoading = null;
    target.mIvLoading = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvSearch = null;
    target.mTvFilter = null;
    target.mLlSearchContainer = null;
    target.mLlEtContainer = null;
    target.mLlFilterContainer = null;
    target.mIvShrinkEtSearch = null;
    target.mTvReviewQuery = null;
    target.mEtReviewSearch = null;

    // Removing the listeners keeps the views from calling back into a fragment whose fields are
    // now null.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mFilterView.setOnClickListener(null);
    mFilterView = null;
    mShrinkView.setOnClickListener(null);
    mShrinkView = null;
    mQueryView.setOnClickListener(null);
    mQueryView = null;
  }
}
