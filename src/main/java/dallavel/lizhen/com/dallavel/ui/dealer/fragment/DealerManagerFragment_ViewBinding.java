/*
 * Binds DealerManagerFragment's toolbar and entry views into its fields. Clicks on the back button
 * and the three dealer entries go through debouncing listeners to target.onViewClicked. The
 * clickable views are retained so unbind can detach their listeners. unbind also nulls the
 * fragment's fields and may be called only once.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class DealerManagerFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. Its null value after unbind is what the guard in unbind checks.
   */
  private DealerManagerFragment target;

  /**
   * Kept only so unbind can clear the click listener on the matching view.
   */
  private View view2131297863;

  private View view2131298001;

  private View view2131296909;

  private View view2131297882;

  /**
   * Every lookup is required, so a layout missing any of these ids fails while the fragment's view
   * is being bound, not later on first use.
   */
  public DealerManagerFragment_ViewBinding(final DealerManagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_dealer, "field 'mCreateDealer' and method 'onViewClicked'");
    target.mCreateDealer = Utils.castView(view, R.id.tv_create_dealer, "field 'mCreateDealer'", TextView.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_dealer, "field 'mManageDealer' and method 'onViewClicked'");
    target.mManageDealer = Utils.castView(view, R.id.tv_manage_dealer, "field 'mManageDealer'", TextView.class);
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar, title and search icon are bound without listeners, so tapping the search icon
    // triggers nothing from this binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.general_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.general_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.general_back, "field 'mIvBack'", ImageView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.general_title, "field 'mTvTitle'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.general_search, "field 'mIvSearch'", ImageView.class);
    // tv_dealer_manage gets a click handler but no fragment field, so this view field is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_dealer_manage, "method 'onViewClicked'");
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls fragment fields first, then removes each stored view's listener so the captured fragment
   * is released.
   */
  @Override
  public void unbind() {
    DealerManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateDealer = null;
    target.mManageDealer = null;
    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvSearch = null;

    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
  }
}
