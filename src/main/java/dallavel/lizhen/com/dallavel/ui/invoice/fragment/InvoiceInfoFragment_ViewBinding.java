/*
 * Connects InvoiceInfoFragment's list and remark fields to the views with matching ids in the
 * inflated layout, and clears them in unbind.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class InvoiceInfoFragment_ViewBinding implements Unbinder {
  private InvoiceInfoFragment target;

  @UiThread
  public InvoiceInfoFragment_ViewBinding(InvoiceInfoFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from source or has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceInfoFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvRemark = null;
  }
}
