/*
 * Binds RefundBasicFragment's view fields to the views of an inflated layout and wires its
 * clickable views, using Butter Knife. The constructor looks up each required id in source and
 * assigns it straight to the fragment's package-visible fields. The reason, date and bank views
 * also get a debouncing click listener that forwards to target.onViewClicked. unbind reverses this
 * by nulling every field and detaching the three listeners, and may be called only once per
 * binding.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class RefundBasicFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private RefundBasicFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these three views.
   */
  private View reasonView;
  private View dateView;
  private View bankView;

  public RefundBasicFragment_ViewBinding(final RefundBasicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field from the description string
    // if the id is missing or has another type, so the layout must contain every one of these ids.
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvCustName = Utils.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'tvCustName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    reasonView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundBasicFragment target = this.target;
    // A second unbind call throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundNumber = null;
    target.tvOrderNumber = null;
    target.tvOrganization = null;
    target.tvCustName = null;
    target.tvPhone = null;
    target.rvRefund = null;
    target.rvPay = null;
    target.tvReason = null;
    target.rlReason = null;
    target.etAmount = null;
    target.tvDate = null;
    target.tvBank = null;
    target.llPayInfo = null;
    target.etRemark = null;
    target.llReason = null;

    // Listeners are detached as well as the fields cleared, so the views no longer hold a
    // reference back to the fragment.
    reasonView.setOnClickListener(null);
    reasonView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
