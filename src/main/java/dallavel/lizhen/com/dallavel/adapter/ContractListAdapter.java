/*
 * Binds contract summaries into item_contract_info rows, showing number, organisation, amount and
 * customer name. The choose button is registered for child clicks so the host can react to a
 * selection.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContractInfoBean;

public class ContractListAdapter extends BaseQuickAdapter<ContractInfoBean,BaseViewHolder> {

    public ContractListAdapter() {
        super(R.layout.item_contract_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractInfoBean item) {
        helper.addOnClickListener(R.id.tv_choose);
        helper.setText(R.id.tv_contract_number,item.number);
        helper.setText(R.id.tv_organize,item.oname);
        helper.setText(R.id.tv_contract_amount,item.getContractAmount());
        helper.setText(R.id.tv_cust_name,item.name);
    }
}
