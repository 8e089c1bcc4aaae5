/*
 * Binds the tab layout and view pager of InvoiceDetailActivity and loads the tab titles from a
 * string array resource through the source view's context. unbind clears the two views but leaves
 * titles in place, and a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class InvoiceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvoiceDetailActivity target;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabInvoice = Utils.findRequiredViewAsType(source, R.id.tab_invoice, "field 'tabInvoice'", TabLayout.class);
    target.vpInvoice = Utils.findRequiredViewAsType(source, R.id.vp_invoice, "field 'vpInvoice'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Titles are read here, so the pager adapter's count and labels depend on this binding having
    // run.
    target.titles = res.getStringArray(R.array.invoice_detail_title_arr);
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInvoice = null;
    target.vpInvoice = null;

    super.unbind();
  }
}
