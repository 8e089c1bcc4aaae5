/*
 * Connects InvoiceBasicFragment's remark text, three lists and image container to the views with
 * matching ids in the inflated layout, and clears those fields in unbind.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class InvoiceBasicFragment_ViewBinding implements Unbinder {
  private InvoiceBasicFragment target;

  @UiThread
  public InvoiceBasicFragment_ViewBinding(InvoiceBasicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must contain all five views with these types.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceBasicFragment target = this.target;
    // Clearing target before the fields makes any later unbind throw, so the bindings are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.rvBasic = null;
    target.rvInvoice = null;
    target.rvImage = null;
    target.llImage = null;
  }
}
