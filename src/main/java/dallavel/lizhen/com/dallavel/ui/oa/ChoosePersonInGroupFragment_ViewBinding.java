/*
 * Connects the fragment's view fields to views in the inflated layout by id, and sends back-view
 * clicks to onClickView through ButterKnife's debouncing listener. The constructor needs each view
 * to exist with the expected type before it assigns it. unbind nulls every field it set, detaches
 * the click listener, and throws if it is called a second time.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.customer.OaSearchView;

public class ChoosePersonInGroupFragment_ViewBinding implements Unbinder {
  private ChoosePersonInGroupFragment target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131297252;

  public ChoosePersonInGroupFragment_ViewBinding(final ChoosePersonInGroupFragment target,
      View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
    view2131297252 = view;
    // The debouncing listener drops repeat taps that come in quick succession, so a double tap
    // does not close the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtChooseSearch = Utils.findRequiredViewAsType(source, R.id.et_choose_search, "field 'mEtChooseSearch'", OaSearchView.class);
    target.mRvChooseList = Utils.findRequiredViewAsType(source, R.id.rv_choose_list, "field 'mRvChooseList'", RecyclerView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_choose_group_name, "field 'mTvGroupName'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChoosePersonInGroupFragment target = this.target;
    // Clearing target first makes a second unbind fail at once rather than touch fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEtChooseSearch = null;
    target.mRvChooseList = null;
    target.mTvGroupName = null;
    target.mSrlRefresh = null;
    target.mRlOnLoading = null;
    target.mIvLoading = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
  }
}
