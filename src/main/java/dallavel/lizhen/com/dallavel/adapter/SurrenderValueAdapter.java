/*
 * Binds one refund-information row per RefundmentInfoBean into item_refundment_info2, filling the
 * fixed text fields from the bean. The type string, fixed at construction, picks one of two
 * layouts for the pay amount: an editable field whose edits are written back into the bound bean,
 * or a read-only text. In editable mode each recycled EditText carries its own TextWatcher as a
 * view tag, so it can be detached before the view is refilled for another item.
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

public class SurrenderValueAdapter extends BaseQuickAdapter<RefundmentInfoBean,BaseViewHolder> {

    /**
     * Mode selector read on every bind; only the exact value "5" enables the editable pay-amount
     * row, and any other value, including null, gives the read-only text.
     */
    private String type;

    public SurrenderValueAdapter(String type) {
        super(R.layout.item_refundment_info2);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RefundmentInfoBean item) {
        helper.setText(R.id.tv_number,item.getNumber());
        helper.setText(R.id.tv_contract_number,item.getContractNumber());
        helper.setText(R.id.tv_product_name,item.getProductName());
        helper.setText(R.id.tv_product_amount,item.getContractAmount());
        helper.setText(R.id.tv_order_amount,item.getContractAmount());
        helper.setText(R.id.tv_installment_amount,item.getInstallmentInitialAmount());
        helper.setText(R.id.tv_installment_cycle,item.getInstallmentCycle());
        helper.setText(R.id.tv_amount,item.getReceivedAmount());
        helper.setText(R.id.tv_fee_amount,item.getServiceExpenses());
        helper.setText(R.id.tv_refund_amount,item.getRefundAmount());
        // Both visibilities are set on every bind because holders are recycled across items. For
        // example, type "5" hides tv_pay_amount and shows rl_pay, and any other type does the
        // reverse.
        boolean status = "5".equals(type);
        helper.setGone(R.id.tv_pay_amount,!status);
        helper.setGone(R.id.rl_pay,status);
        if(status){
            EditText amountView = helper.getView(R.id.et_pay_amount);
            // The watcher from the previous bind of this recycled view is kept under the
            // et_pay_amount tag. It must be removed before setText, or setting this row's text
            // would fire it and write the value into the previously bound item.
            Object oldWatcher = amountView.getTag(R.id.et_pay_amount);
            if (oldWatcher instanceof TextWatcher) {
                amountView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Text is set while no watcher is attached, so filling the field does not itself call
            // setAmount on the item.
            amountView .setText(item.getPaymentAmount());
            // Each edit stores the trimmed text on the bean through setAmount, which the shown
            // code reads back nowhere. The watcher captures this bind's item.
            TextWatcher watcher = new MyTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    item.setAmount(s.toString().trim());
                }
            };
            amountView .addTextChangedListener(watcher);
            // Tagged so the next bind of this view can find and detach exactly this watcher.
            amountView.setTag(R.id.et_pay_amount, watcher);
        }else {
            helper.setText(R.id.tv_pay_amount,item.getPaymentAmount2());
        }
    }

}
