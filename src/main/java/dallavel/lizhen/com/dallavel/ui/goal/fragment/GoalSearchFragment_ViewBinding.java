/*
 * Connects GoalSearchFragment's view fields to its layout and sends clicks on the back icon and
 * the date text to onClickView. The constructor looks up and casts each required view. unbind
 * clears those fields and removes both click listeners, and may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.customer.OaSearchView;

public class GoalSearchFragment_ViewBinding implements Unbinder {
  private GoalSearchFragment target;

  /**
   * The back icon, kept so unbind can remove its listener; the next field holds the date text for
   * the same reason.
   */
  private View view2131296915;

  private View view2131297947;

  @UiThread
  public GoalSearchFragment_ViewBinding(final GoalSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goal_back, "field 'mBack' and method 'onClickView'");
    target.mBack = Utils.castView(view, R.id.goal_back, "field 'mBack'", ImageView.class);
    view2131296915 = view;
    // Debounced, so a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.goal_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_goal_month, "field 'mTvMonth' and method 'onClickView'");
    target.mTvMonth = Utils.castView(view, R.id.tv_goal_month, "field 'mTvMonth'", TextView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The search box is looked up as an OaSearchView; the fragment attaches its text watcher to
    // this instance.
    target.mSvSearch = Utils.findRequiredViewAsType(source, R.id.sv_goal_search, "field 'mSvSearch'", OaSearchView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_search_info, "field 'mRvInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalSearchFragment target = this.target;
    // Because target is cleared first, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvMonth = null;
    target.mSvSearch = null;
    target.mRvInfo = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are now
    // null.
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
  }
}
