/*
 * Binds LaborListActivity's title, tab strip and pager from the activity's view tree after the
 * parent binding has run. It sends clicks on tv_choose to onViewClicked. unbind clears these
 * fields and the listener, then unbinds the parent, and it may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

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
 * Binds the title, tab and vp, and sends clicks on tv_choose to onViewClicked with no arguments.
 */
public class LaborListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LaborListActivity target;

  /**
   * Kept only so unbind can remove the listener; tv_choose is not a field on the activity.
   */
  private View tvChooseView;

  @UiThread
  public LaborListActivity_ViewBinding(LaborListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborListActivity_ViewBinding(final LaborListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // The lookup throws if tv_choose is absent from the layout, so a missing filter button fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no arguments; debouncing
        // suppresses a quick second click.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LaborListActivity target = this.target;
    // A second call throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.vp = null;

    tvChooseView.setOnClickListener(null);
    tvChooseView = null;

    super.unbind();
  }
}
