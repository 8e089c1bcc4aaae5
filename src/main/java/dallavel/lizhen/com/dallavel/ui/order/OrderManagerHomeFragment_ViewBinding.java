/*
 * Binds OrderManagerHomeFragment to its layout with ButterKnife. The constructor looks up the
 * title and toolbar into the fragment's fields and attaches a debounced click listener to five
 * views. Each listener forwards the clicked view to onClickView, which dispatches on its id. Each
 * clicked view is kept in a field so unbind can detach its listener and drop the reference, after
 * which the binding cannot be used again.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class OrderManagerHomeFragment_ViewBinding implements Unbinder {
  private OrderManagerHomeFragment target;

  private View view2131624153;

  private View view2131624168;

  private View view2131624169;

  private View view2131624170;

  private View view2131624171;

  public OrderManagerHomeFragment_ViewBinding(final OrderManagerHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has a different type. A
    // layout change therefore fails here at binding time rather than later as a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.general_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.general_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.general_back, "method 'onClickView'");
    view2131624153 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_order, "method 'onClickView'");
    view2131624168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_order, "method 'onClickView'");
    view2131624169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_order, "method 'onClickView'");
    view2131624170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_contract, "method 'onClickView'");
    view2131624171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderManagerHomeFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;

    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624168.setOnClickListener(null);
    view2131624168 = null;
    view2131624169.setOnClickListener(null);
    view2131624169 = null;
    view2131624170.setOnClickListener(null);
    view2131624170 = null;
    view2131624171.setOnClickListener(null);
    view2131624171 = null;
  }
}
