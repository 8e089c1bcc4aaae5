/*
 * Lists bank beans in item_bank rows. The layout is fixed in the no-argument constructor, so
 * callers supply only the data.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.BankBean;

/**
 * Bank names to pick from; the row shows only the name.
 */
public class BankListAdapter extends BaseQuickAdapter<BankBean.BodyBean, BaseViewHolder> {

    public BankListAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean.BodyBean item) {
        // Only tv_name is set; the rest of the row stays as inflated.
        helper.setText(R.id.tv_name, item.getName());
    }
}
