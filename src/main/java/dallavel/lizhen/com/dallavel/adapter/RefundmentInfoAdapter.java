/*
 * Binds one refund-detail row per RefundmentInfoBean from item_refundment_info, filling the fixed
 * text fields straight from the bean. The type string given at construction applies to every row
 * alike. It decides whether the payment amount is shown as read-only text or placed in an editable
 * EditText whose edits are written back into the bound bean through setAmount.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.RefundmentInfoBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;

public class RefundmentInfoAdapter extends BaseQuickAdapter<RefundmentInfoBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; only the value "5" turns on the editable payment field.
     */
    private String type;


    public RefundmentInfoAdapter(String type) {
        super(R.layout.item_refundment_info);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundmentInfoBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_product_amount, item.getContractAmount());
        helper.setText(R.id.tv_order_amount, item.getContractAmount());
        helper.setText(R.id.tv_installment_amount, item.getInstallmentInitialAmount());
        helper.setText(R.id.tv_installment_cycle, item.getInstallmentCycle());
        helper.setText(R.id.tv_amount, item.getReceivedAmount());
        helper.setText(R.id.tv_fee_amount, item.getServiceExpenses());
        helper.setText(R.id.tv_refund_amount, item.getRefundAmount());
        // 类型为 5 时付款金额可编辑
        boolean mIsRefundment = "5".equals(type);
        // BaseViewHolder.setGone shows a view when its flag is true and sets it GONE otherwise, so
        // exactly one of the read-only text and the rl_pay block is visible.
        helper.setGone(R.id.tv_pay_amount, !mIsRefundment);
        helper.setGone(R.id.rl_pay, mIsRefundment);
        if (mIsRefundment) {
            EditText et = helper.getView(R.id.et_pay_amount);
            Object oldWatcher = et.getTag(R.id.et_pay_amount);
            if (oldWatcher instanceof TextWatcher) {
                et.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // The old watcher is detached before this setText and the new one is attached after
            // it. So filling the field neither writes into the previous row's bean nor calls
            // setAmount on this one.
            et.setText(item.getPaymentAmount());
            // The listener from the previous bind is removed, so a recycled EditText only writes
            // into the item it is currently bound to.
            MyTextWatcher watcher = new MyTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    item.setAmount(s.toString().trim());
                }
            };
            et.addTextChangedListener(watcher);
            // The watcher is kept in the view's tag under et_pay_amount so that the next bind of
            // this recycled view can find it and remove it.
            et.setTag(R.id.et_pay_amount, watcher);
        } else {
            helper.setText(R.id.tv_pay_amount, item.getPaymentAmount2());
        }
    }
}
