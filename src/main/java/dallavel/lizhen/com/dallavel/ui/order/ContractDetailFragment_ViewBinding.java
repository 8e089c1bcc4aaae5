/*
 * Wires a ContractDetailFragment's views from a root view into its fields and later clears them.
 * The constructor looks up each required view by resource id, casts it to the expected type, and
 * gives the back image a debouncing click listener that forwards to target.onClickView. unbind
 * nulls the same fields and detaches that listener. unbind may run only once, because a second
 * call finds target already null and throws IllegalStateException.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.CustomerTextView;

public class ContractDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null also marks the
   * bindings as cleared.
   */
  private ContractDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View ivBackView;

  public ContractDetailFragment_ViewBinding(final ContractDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description names both the field and
    // the click method so the error message points at them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Held in a field because the local variable view is reused and lost after the constructor
    // returns.
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on back does not
    // call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the captured constructor parameter, not this.target, so it would still reach
        // the fragment after unbind if the listener were not removed there.
        target.onClickView(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast and throws if the view is missing or
    // has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.order_contract_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The array holds 36 views in exactly this order, from order number at index 0 to phone number
    // at index 35. Any code that fills mCtvList by position depends on this order.
    target.mCtvList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.ctv_order_number, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_orderCreateDateStr, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_saleModeName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_remark, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_empName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_jobNumber, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_orgName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_dealName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_dealTypeName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_initKilometers, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_vinNumber, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_engineNumber, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_buyDateStr, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_personalFlag, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_customName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_vehibrandName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_vehiName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_vehicleModelName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_displacement, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_proName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_activityName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_count, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_advanceFlag, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_advanceAmount, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_advancePayTypeCodeName, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_advancePayDate, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_advancePayInfo, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_payFlag, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_paymentType, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_paymentTypeCodeStr, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_payDateStr, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_payInfo, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_productAmount, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_contractAmount, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_payAmount, "field 'mCtvList'", CustomerTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ctv_order_phoneNumber, "field 'mCtvList'", CustomerTextView.class));
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been nulled.
    ContractDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mCtvList = null;

    // Removing the listener drops the view's reference to the fragment held through the click
    // callback.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
