/*
 * Binds each installment to a row showing its period number, due date, amount, status, confirmed
 * date and remark. Each value is written to its own text view.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.InstallmentDetailBean;

public class InstallmentDetailAdapter extends BaseQuickAdapter<InstallmentDetailBean,BaseViewHolder>{
    public InstallmentDetailAdapter() {
        super(R.layout.item_installment_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallmentDetailBean item) {
        // The period number gets the Chinese period suffix, so a count of 3 shows as "3期".
        helper.setText(R.id.tv_cycle,item.getCount()+"期")
                .setText(R.id.tv_pay_date,item.getRepaymentDate())
                .setText(R.id.tv_amount,item.getRepaymentAmount())
                .setText(R.id.tv_status,item.getStatus())
                .setText(R.id.tv_ensure_date,item.getConfirmRepaymentDate())
                .setText(R.id.tv_remark,item.getRemark());
    }
}
