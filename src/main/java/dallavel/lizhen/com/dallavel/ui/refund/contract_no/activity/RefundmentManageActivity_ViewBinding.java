/*
 * Binds tab and vp into RefundmentManageActivity and sends clicks on tv_choose, through a
 * debouncing listener, to onViewClicked, which opens the filter popup. The click view is kept in a
 * field so unbind can detach its listener. unbind clears everything once, then lets the base class
 * clear its bindings; a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class RefundmentManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundmentManageActivity target;

  private View tvChooseView;

  @UiThread
  public RefundmentManageActivity_ViewBinding(RefundmentManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundmentManageActivity_ViewBinding(final RefundmentManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    tvChooseView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not stack two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundmentManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    // Detaching the listener drops the click view's reference to the activity.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;

    super.unbind();
  }
}
