/*
 * Binds PerformanceTrackingFragment's back icon, title, toolbar, action text, ViewPager and four
 * tab titles from the inflated layout by id, failing if any required view is missing or of another
 * type. unbind clears those same fields so the fragment no longer holds its views. No click
 * listeners are set here, so the back icon and tabs react only to what the fragment wires itself.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class PerformanceTrackingFragment_ViewBinding implements Unbinder {
  private PerformanceTrackingFragment target;

  public PerformanceTrackingFragment_ViewBinding(PerformanceTrackingFragment target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_back, "field 'mIvBack'",
          ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'",
          TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
          Toolbar.class);
    target.mTvAct = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_act, "field 'mTvAct'",
          TextView.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container_pager, "field 'mVpContainer'",
          ViewPager.class);
    // The array order normal, notice, warn, eliminate fixes which title each page position
    // highlights, since dealTabTitleChange indexes this array by page position.
    target.mTabsTitle =
          Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.tv_performance_tab_normal, "field 'mTabsTitle'", TextView
                .class),
            Utils.findRequiredViewAsType(source, R.id.tv_performance_tab_notice, "field 'mTabsTitle'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_performance_tab_warn, "field 'mTabsTitle'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_performance_tab_eliminate, "field 'mTabsTitle'", TextView
                .class));
  }

  @Override
  public void unbind() {
    // target serves as the bound flag: the first unbind sets it to null, and a second call throws.
    PerformanceTrackingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvAct = null;
    target.mVpContainer = null;
    target.mTabsTitle = null;
  }
}
