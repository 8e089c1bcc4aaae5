package dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment;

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

/**
 * Looks up each view the fragment uses in the source view by id and assigns it to the matching
 * field; a missing or wrongly typed view makes the lookup fail. The reason, date and bank views
 * also get click listeners that route to the fragment's onViewClicked. Those three views are kept
 * in fields so that unbind can detach their listeners. unbind nulls every bound field and may be
 * called only once.
 */
public class RefundmentBasicFragment_ViewBinding implements Unbinder {
    private RefundmentBasicFragment target;

    /**
     * Held only so unbind can remove the click listeners it set on these views.
     */
    private View viewTvReason;
    private View viewTvDate;
    private View viewTvBank;

    /**
     * source is the root view of the fragment's inflated layout.
     */
    public RefundmentBasicFragment_ViewBinding(final RefundmentBasicFragment target, View source) {
        this.target = target;

        // Reused as a scratch reference for each view that gets both a field and a click listener.
        View view;
        target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
        target.tvCustName = Utils.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'tvCustName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
        target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
        // Uses a plain lookup and then a cast, so the same view can serve as both the typed field
        // and the click source. The description string names both the field and the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
        target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
        viewTvReason = view;
        // ButterKnife's debouncing listener ignores repeated clicks that come in quick succession,
        // so a double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        viewTvDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        viewTvBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RefundmentBasicFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit null fields.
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

        // The anonymous listeners hold the fragment, so detaching them stops these views from
        // keeping it reachable after unbind.
        viewTvReason.setOnClickListener(null);
        viewTvReason = null;
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewTvBank.setOnClickListener(null);
        viewTvBank = null;
    }
}
