/*
 * Lists contract numbers, one per item_contract_number row. It registers no child clicks, so only
 * whole-row item clicks can reach the host.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContractNumberBean;

public class ContractNumberAdapter extends BaseQuickAdapter<ContractNumberBean,BaseViewHolder> {

    public ContractNumberAdapter() {
        super(R.layout.item_contract_number);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractNumberBean item) {
        helper.setText(R.id.tv_number,item.number);
    }
}
