/*
 * Connects an OrgGoalFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. Clicks on the back icon, the month label and the
 * search icon are routed to onClickView. The three clickable views are also kept here, so unbind
 * can detach their listeners and drop every view reference the fragment holds.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class OrgGoalFragment_ViewBinding implements Unbinder {
  private OrgGoalFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View monthView;
  private View searchView;

  public OrgGoalFragment_ViewBinding(final OrgGoalFragment target,
      View source) {
    this.target = target;
    // findRequiredViewAsType fails, naming the field in the description, if the id is missing from
    // the layout or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
          Toolbar.class);
    View backClickView = Utils.findRequiredView(source, R.id.goal_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(backClickView, R.id.goal_back, "field 'mIvBack'", ImageView.class);
    backView = backClickView;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open two
    // pickers or two search pages.
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.goal_title, "field 'mTvTitle'",
          TextView.class);
    View monthClickView = Utils.findRequiredView(source, R.id.tv_goal_month, "field 'mTvMonth' and "
          + "method 'onClickView'");
    target.mTvMonth = Utils.castView(monthClickView, R.id.tv_goal_month, "field "
          + "'mTvMonth'", TextView.class);
    monthView = monthClickView;
    monthClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    View searchClickView = Utils.findRequiredView(source, R.id.iv_goal_search, "field 'mIvSearch' "
          + "and method 'onClickView'");
    target.mIvSearch = Utils.castView(searchClickView, R.id.iv_goal_search, "field 'mIvSearch'", ImageView.class);
    searchView = searchClickView;
    searchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'",
          SwipeRefreshLayout.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_goal_info_list, "field 'mRvInfo'",
          RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: the first unbind sets it to null, so a second unbind finds
    // null and throws.
    OrgGoalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvMonth = null;
    target.mIvSearch = null;
    target.mSrlRefresh = null;
    target.mRvInfo = null;

    // The listeners capture the fragment, so they are removed; otherwise the views would keep the
    // fragment reachable.
    backView.setOnClickListener(null);
    backView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
