/*
 * Binds DealerManageActivity to its layout. The constructor assigns the toolbar, pager and tab
 * layout fields and wires the search icon to onViewClicked through a listener that ignores rapid
 * repeat clicks. It also loads the dealer_status_arr string array into the activity's titles,
 * which the pager uses for the tab count and labels. unbind clears the fields and detaches the
 * click listener before the base binding releases its own state.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class DealerManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DealerManageActivity target;

  /**
   * Kept so unbind can detach the click listener that was set on this view.
   */
  private View dealerSearchView;

  @UiThread
  public DealerManageActivity_ViewBinding(DealerManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerManageActivity_ViewBinding(final DealerManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpDealer = Utils.findRequiredViewAsType(source, R.id.vp_dealer, "field 'vpDealer'", ViewPager.class);
    target.tabDealer = Utils.findRequiredViewAsType(source, R.id.tab_dealer, "field 'tabDealer'", TabLayout.class);
    // Resolved as a plain View because only its click is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.iv_dealer_search, "method 'onViewClicked'");
    dealerSearchView = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap does not
    // start the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Context context = source.getContext();
    // titles is set here, after the views are bound, and is not cleared in unbind.
    target.titles = context.getResources().getStringArray(R.array.dealer_status_arr);
  }

  @Override
  public void unbind() {
    DealerManageActivity target = this.target;
    // A second unbind fails instead of dereferencing the already nulled dealerSearchView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vpDealer = null;
    target.tabDealer = null;

    // Detaching the listener drops its reference to the activity before the view reference is
    // cleared.
    dealerSearchView.setOnClickListener(null);
    dealerSearchView = null;

    super.unbind();
  }
}
