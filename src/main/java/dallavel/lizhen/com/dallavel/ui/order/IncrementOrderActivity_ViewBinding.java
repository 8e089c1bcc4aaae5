/*
 * Binds IncrementOrderActivity's annotated views to the views in the given root and routes taps on
 * bt_next to onViewClicked through a debounced listener. unbind clears those fields and detaches
 * the listener, and the base class binding handles its own part before and after.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity_ViewBinding;

public class IncrementOrderActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private IncrementOrderActivity target;

  /**
   * Keeps the bt_next view so that unbind can remove its click listener.
   */
  private View view2131296341;

  public IncrementOrderActivity_ViewBinding(IncrementOrderActivity target) {
    // Uses the window's decor view as the root searched for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  public IncrementOrderActivity_ViewBinding(final IncrementOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.order_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSliderRv = Utils.findRequiredViewAsType(source, R.id.order_slider_rv, "field 'mSliderRv'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    View view;
    // Each lookup throws if the id is missing from the layout; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    view2131296341 = view;
    // ButterKnife's debounced listener drops a second click that arrives in the same frame before
    // forwarding the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncrementOrderActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mSliderRv = null;
    target.mToolbarTitle = null;
    target.mBtNext = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;

    super.unbind();
  }
}
