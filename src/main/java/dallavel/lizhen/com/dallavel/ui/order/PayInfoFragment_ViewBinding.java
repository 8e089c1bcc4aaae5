/*
 * Looks up the payment and deposit views of the order form in one pass and stores them in the
 * fragment's fields. Seven of them are also made clickable, and each of these is kept in its own
 * field of this class. Every click goes to the one method onClickView with the clicked view, so
 * the fragment tells the choosers apart by that view's id. unbind reverses all of it: it clears
 * the fragment's fields, then detaches and forgets the seven clickable views.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the payment and deposit views of the order form and sends clicks on the seven choosers
 * (pay method, deposit customer, deposit way, deposit date, pay date, pay way, stage cycle) to
 * onClickView. The debouncing listener drops rapid repeat clicks, so a double tap opens one dialog.
 */
public class PayInfoFragment_ViewBinding implements Unbinder {
    private PayInfoFragment target;

    /**
     * Kept only so unbind can remove the click listeners. None of these is read anywhere else
     * here.
     */
    private View payInfoDepositCustomerView;
    private View payInfoDepositWayView;
    private View payInfoPayMethodView;
    private View payInfoDepositDateView;
    private View payInfoPayDateView;
    private View payInfoPayWayView;
    private View payInfoStageCycleView;

    /**
     * The order of lookups has no effect, but a required view that is missing from source or has
     * the wrong type throws here. Any fields assigned before that point stay set.
     */
    public PayInfoFragment_ViewBinding(final PayInfoFragment target, View source) {
        this.target = target;

        View view;
        // A clickable view is found once with findRequiredView and then cast to the field's type
        // with castView. The same view therefore both fills mTvPayDate and takes the listener.
        view = Utils.findRequiredView(source, R.id.pay_info_pay_date, "field 'mTvPayDate' and method 'onClickView'");
        target.mTvPayDate = Utils.castView(view, R.id.pay_info_pay_date, "field 'mTvPayDate'", TextView.class);
        payInfoPayDateView = view;
        // The anonymous listener captures target, which is why the constructor parameter is
        // declared final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // This is the only view in the form bound as an EditText. The others are bound as
        // TextViews, whatever their prefix.
        target.mEtPayContractPrice = Utils.findRequiredViewAsType(source, R.id.pay_info_pay_contract_price, "field 'mEtPayContractPrice'", EditText.class);
        target.mEtPayDetail = Utils.findRequiredViewAsType(source, R.id.pay_info_pay_detail, "field 'mEtPayDetail'", TextView.class);
        // Same pattern as the pay date: one view both fills mTvPayMethod and forwards its clicks.
        view = Utils.findRequiredView(source, R.id.pay_info_pay_method, "field 'mTvPayMethod' and method 'onClickView'");
        target.mTvPayMethod = Utils.castView(view, R.id.pay_info_pay_method, "field 'mTvPayMethod'", TextView.class);
        payInfoPayMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Price and amount are display fields only, with no click handling.
        target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_info_pay_price, "field 'mTvPayPrice'", TextView.class);
        target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_info_pay_amount, "field 'mTvPayAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_info_pay_way, "field 'mTvPayWay' and method 'onClickView'");
        target.mTvPayWay = Utils.castView(view, R.id.pay_info_pay_way, "field 'mTvPayWay'", TextView.class);
        payInfoPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The stage cycle is clickable, while the stage ratio view bound next is not.
        view = Utils.findRequiredView(source, R.id.pay_info_stage_cycle, "field 'mTvStageCycle' and method 'onClickView'");
        target.mTvStageCycle = Utils.castView(view, R.id.pay_info_stage_cycle, "field 'mTvStageCycle'", TextView.class);
        payInfoStageCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTvStageRatio = Utils.findRequiredViewAsType(source, R.id.pay_info_stage_ratio, "field 'mTvStageRatio'", TextView.class);
        // The deposit customer view is stored in the fragment as mTvDeposit.
        view = Utils.findRequiredView(source, R.id.pay_info_deposit_customer, "field 'mTvDeposit' and method 'onClickView'");
        target.mTvDeposit = Utils.castView(view, R.id.pay_info_deposit_customer, "field 'mTvDeposit'", TextView.class);
        payInfoDepositCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Bound as a TextView, so calls that exist only on EditText need a cast.
        target.mEtDepositMoney = Utils.findRequiredViewAsType(source, R.id.pay_info_deposit_money, "field 'mEtDepositMoney'", TextView.class);
        target.mTvDepositMoneyTitle = Utils.findRequiredViewAsType(source, R.id.pay_info_deposit_money_title, "field 'mTvDepositMoneyTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_info_deposit_way, "field 'mTvDepositWay' and method 'onClickView'");
        target.mTvDepositWay = Utils.castView(view, R.id.pay_info_deposit_way, "field 'mTvDepositWay'", TextView.class);
        payInfoDepositWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTvDepositWayTitle = Utils.findRequiredViewAsType(source, R.id.pay_info_deposit_way_title, "field 'mTvDepositWayTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_info_deposit_date, "field 'mTvDepositDate' and method 'onClickView'");
        target.mTvDepositDate = Utils.castView(view, R.id.pay_info_deposit_date, "field 'mTvDepositDate'", TextView.class);
        payInfoDepositDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mEtDepositDetail = Utils.findRequiredViewAsType(source, R.id.pay_info_deposit_detail, "field 'mEtDepositDetail'", TextView.class);
        // The only layout container bound here, held as a LinearLayout.
        target.llStageType = Utils.findRequiredViewAsType(source, R.id.ll_stage_type, "field 'llStageType'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayInfoFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on, target is the local copy, so the fields can still be cleared after the
        // instance field is null.
        this.target = null;

        // Every field set in the constructor is nulled here. A field added there must be added
        // here too, or the fragment keeps a view after unbind.
        target.mTvPayDate = null;
        target.mEtPayContractPrice = null;
        target.mEtPayDetail = null;
        target.mTvPayMethod = null;
        target.mTvPayPrice = null;
        target.mTvPayAmount = null;
        target.mTvPayWay = null;
        target.mTvStageCycle = null;
        target.mTvStageRatio = null;
        target.mTvDeposit = null;
        target.mEtDepositMoney = null;
        target.mTvDepositMoneyTitle = null;
        target.mTvDepositWay = null;
        target.mTvDepositWayTitle = null;
        target.mTvDepositDate = null;
        target.mEtDepositDetail = null;
        target.llStageType = null;

        // Detaching the listeners drops the views' references back to the fragment.
        payInfoDepositCustomerView.setOnClickListener(null);
        payInfoDepositCustomerView = null;
        // The listeners are removed in a different order from binding. The order has no effect,
        // since each view is handled on its own.
        payInfoDepositWayView.setOnClickListener(null);
        payInfoDepositWayView = null;
        payInfoPayMethodView.setOnClickListener(null);
        payInfoPayMethodView = null;
        payInfoDepositDateView.setOnClickListener(null);
        payInfoDepositDateView = null;
        payInfoPayDateView.setOnClickListener(null);
        payInfoPayDateView = null;
        payInfoPayWayView.setOnClickListener(null);
        payInfoPayWayView = null;
        payInfoStageCycleView.setOnClickListener(null);
        payInfoStageCycleView = null;
    }
}
