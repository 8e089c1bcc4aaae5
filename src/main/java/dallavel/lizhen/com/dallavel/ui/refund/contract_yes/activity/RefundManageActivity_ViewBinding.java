/*
 * Binds the refund manager activity. The activity-only constructor searches the decor view; the
 * main one lets the base binding run, then stores tab, vp and the title and wires tv_choose.
 * unbind clears these, detaches the click listener and then hands over to the base class.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds tab, vp and the title, and sends clicks on tv_choose to onViewClicked with no arguments.
 */
public class RefundManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundManageActivity target;

  private View tvChooseView;

  @UiThread
  public RefundManageActivity_ViewBinding(RefundManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundManageActivity_ViewBinding(final RefundManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no arguments. Every click opens
        // the filter popup.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.tvTitle = null;

    // Detaching first keeps a click after unbind from opening a popup on a cleared activity.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;

    super.unbind();
  }
}
