/*
 * Looks up every view field of SurrenderBasicFragment inside the fragment's root view. It also
 * wires clicks on tv_reason, tv_date and tv_bank to onViewClicked, passing the clicked view. Each
 * required lookup throws if an id is missing or has the wrong type, and its description string
 * names the field in that error. unbind nulls all fields and detaches the three listeners. There
 * is no base class and no decor-view fallback, so the caller must pass the root view.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment;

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

public class SurrenderBasicFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SurrenderBasicFragment target;

  /**
   * These references are kept only so unbind can remove the listeners.
   */
  private View viewTvReason;
  private View viewTvDate;
  private View viewTvBank;

  /**
   * source must contain every listed id; the first one missing throws and stops binding.
   */
  public SurrenderBasicFragment_ViewBinding(final SurrenderBasicFragment target, View source) {
    this.target = target;

    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvCustName = Utils.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'tvCustName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    View view;
    // Fetched untyped first because the same view is both a field and a click source; castView
    // then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    viewTvReason = view;
        // Passes the clicked view so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });

    // Views with no click handler are found and type-checked in one step.
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });

    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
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
    SurrenderBasicFragment target = this.target;
    // Throws instead of clearing twice.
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

    // Listeners are removed because each captures the fragment; nothing is passed up, since this
    // class has no base binding.
    viewTvReason.setOnClickListener(null);
    viewTvReason = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;

  }
}
