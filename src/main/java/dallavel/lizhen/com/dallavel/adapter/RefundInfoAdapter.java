/*
 * Displays refund details for each RefundInfoBean: order number, product name, refund amount, paid
 * amount and service fee, each copied directly into its own text view.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.RefundInfoBean;

/**
 * @description: 退订信息列表适配器
 */

public class RefundInfoAdapter extends BaseQuickAdapter<RefundInfoBean,BaseViewHolder>{
    public RefundInfoAdapter() {
        super(R.layout.item_refund_info);

    }

    @Override
    protected void convert(BaseViewHolder helper, RefundInfoBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_product_name, item.getProductName());
        // The getters are passed straight to setText, with no unit or number formatting added
        // here.
        helper.setText(R.id.tv_refund_amount, item.getRefundAmount());
        helper.setText(R.id.tv_amount, item.getAmount());
        helper.setText(R.id.tv_fee_amount, item.getServiceExpenses());
    }


}
