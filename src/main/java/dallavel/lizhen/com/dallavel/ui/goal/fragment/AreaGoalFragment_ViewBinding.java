/*
 * Connects AreaGoalFragment's view fields to views in its layout and routes clicks on the back
 * icon, the date text and the search icon to onClickView. The constructor looks up each required
 * view by id and casts it to the field's type. unbind reverses this: it clears the fragment's
 * fields and detaches the three click listeners. unbind may run only once per binding.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class AreaGoalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private AreaGoalFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners. This field is the back
   * icon, the next is the date text and the last is the search icon.
   */
  private View view2131296915;

  private View view2131297947;

  private View view2131296992;

  @UiThread
  public AreaGoalFragment_ViewBinding(final AreaGoalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has the wrong type, so each field is non-null once the constructor returns.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.goal_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.goal_back, "field 'mIvBack'", ImageView.class);
    view2131296915 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not open two pickers or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.goal_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goal_month, "field 'mTvMonth' and method 'onClickView'");
    target.mTvMonth = Utils.castView(view, R.id.tv_goal_month, "field 'mTvMonth'", TextView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goal_search, "field 'mIvSearch' and method 'onClickView'");
    target.mIvSearch = Utils.castView(view, R.id.iv_goal_search, "field 'mIvSearch'", ImageView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_goal_info_list, "field 'mRvInfo'", RecyclerView.class);
    target.pbYear = Utils.findRequiredViewAsType(source, R.id.pb_year, "field 'pbYear'", ProgressBar.class);
    target.tvYearPg = Utils.findRequiredViewAsType(source, R.id.tv_year_pg, "field 'tvYearPg'", TextView.class);
    target.pbMonth = Utils.findRequiredViewAsType(source, R.id.pb_month, "field 'pbMonth'", ProgressBar.class);
    target.tvMonthPg = Utils.findRequiredViewAsType(source, R.id.tv_month_pg, "field 'tvMonthPg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaGoalFragment target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the view fields are null, so fragment callbacks that run later must check
    // them, as AreaGoalFragment does for mSrlRefresh.
    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvMonth = null;
    target.mIvSearch = null;
    target.mSrlRefresh = null;
    target.mRvInfo = null;
    target.pbYear = null;
    target.tvYearPg = null;
    target.pbMonth = null;
    target.tvMonthPg = null;

    // Detaching the listeners stops these views from calling back into the fragment after
    // unbinding.
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
  }
}
