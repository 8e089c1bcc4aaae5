/*
 * Lists refund applications with order number, review status, customer, amount, date, organisation
 * and applicant. The action button is labelled "审 批" or "详 情" depending on the status the adapter
 * was built with.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.RefundBean;

/**
 * @description: 退订申请列表适配器
 */

public class RefundListAdapter extends BaseQuickAdapter<RefundBean,BaseViewHolder>{

    /**
     * The list-wide status passed in by the caller; only the value 1 changes behaviour, switching
     * the button label.
     */
    private int status;

    public RefundListAdapter(int layoutResId,int status) {
        super(layoutResId);
        this.status=status;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean item) {
        // The detail button's taps reach the host via the item-child callback, whichever label it
        // shows.
        helper.addOnClickListener(R.id.tv_detail);
        helper.setText(R.id.tv_order_number, item.number);
        helper.setText(R.id.tv_status, item.getReviewType());
        helper.setText(R.id.tv_cust_name, item.getCustName());
        helper.setText(R.id.tv_amount, item.getRefundAmount());
        helper.setText(R.id.tv_apply_date, item.getApplyDate());
        helper.setText(R.id.tv_organization, item.organizationName);
        helper.setText(R.id.tv_apply_user, item.applyUserName);
        // For example, an adapter built with status 1 labels every row "审 批", while any other
        // value such as 2 gives "详 情".
        helper.setText(R.id.tv_detail, status==1 ? "审 批" : "详 情");
    }

}
