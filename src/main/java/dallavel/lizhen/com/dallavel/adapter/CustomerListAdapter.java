/*
 * Fills item_customer rows with a customer's name, type and creation date, plus an avatar label
 * made from the first character of the name. The name is therefore expected to be non-null and
 * non-empty.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CustomerBean;

public class CustomerListAdapter  extends BaseQuickAdapter<CustomerBean,BaseViewHolder> {

    public CustomerListAdapter() {
        super(R.layout.item_customer);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        helper.setText(R.id.tv_nick,""+item.name.charAt(0))
                .setText(R.id.tv_name,item.name)
                .setText(R.id.tv_status,item.type)
                .setText(R.id.tv_date,item.getCreateDate());
    }
}
