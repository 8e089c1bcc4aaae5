/*
 * Looks up the four views the order list screen needs and wires the back button. The button's view
 * is kept so unbind can remove the listener again. A missing view, or a view of the wrong type,
 * makes the constructor throw.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the toolbar, title, tab and pager of the order list, and sends clicks on the back button
 * to onClickView.
 */
public class OrderTabFragment_ViewBinding implements Unbinder {
  private OrderTabFragment target;

  private View generalBackView;

  @UiThread
  public OrderTabFragment_ViewBinding(final OrderTabFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.general_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.general_title, "field 'mTvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // The back button has no field on the fragment. It is found only to take the click listener.
    view = Utils.findRequiredView(source, R.id.general_back, "method 'onClickView'");
    generalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderTabFragment target = this.target;
    // A second call reaches this check with target already null from the first call, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTab = null;
    target.mVp = null;

    // Removing the listener drops the view's reference to the fragment before the view field is
    // cleared.
    generalBackView.setOnClickListener(null);
    generalBackView = null;
  }
}
