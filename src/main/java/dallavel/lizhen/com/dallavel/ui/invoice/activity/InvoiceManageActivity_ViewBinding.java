/*
 * Binds InvoiceManageActivity's tab layout and pager to their views, routes debounced clicks on
 * tv_choose to onViewClicked, and fills titles from the invoice_title_arr string array. unbind
 * clears the view fields and removes the listener.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class InvoiceManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvoiceManageActivity target;

  private View view2131297805;

  @UiThread
  public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManageActivity_ViewBinding(final InvoiceManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabInvoice = Utils.findRequiredViewAsType(source, R.id.tab_invoice, "field 'tabInvoice'", TabLayout.class);
    target.vpInvoice = Utils.findRequiredViewAsType(source, R.id.vp_invoice, "field 'vpInvoice'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titles = source.getContext().getResources().getStringArray(R.array.invoice_title_arr);
  }

  @Override
  public void unbind() {
    InvoiceManageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInvoice = null;
    target.vpInvoice = null;

    // The click view is kept in a field only so its listener can be removed here.
    view2131297805.setOnClickListener(null);
    view2131297805 = null;

    super.unbind();
  }
}
