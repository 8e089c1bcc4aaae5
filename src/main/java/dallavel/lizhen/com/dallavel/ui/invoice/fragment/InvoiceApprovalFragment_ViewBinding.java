/*
 * Connects InvoiceApprovalFragment's three view fields to the views with matching ids in the
 * inflated layout, and clears them again in unbind.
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

public class InvoiceApprovalFragment_ViewBinding implements Unbinder {
  private InvoiceApprovalFragment target;

  @UiThread
  public InvoiceApprovalFragment_ViewBinding(InvoiceApprovalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if no view with this id exists in source or
    // the view is not of the given type.
    target.mRvCheckInfo = Utils.findRequiredViewAsType(source, R.id.check_info_list, "field 'mRvCheckInfo'", RecyclerView.class);
    target.mCurrentReview = Utils.findRequiredViewAsType(source, R.id.current_review, "field 'mCurrentReview'", TextView.class);
    target.mTvRefuseReasonChecked = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mTvRefuseReasonChecked'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApprovalFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCheckInfo = null;
    target.mCurrentReview = null;
    target.mTvRefuseReasonChecked = null;
  }
}
