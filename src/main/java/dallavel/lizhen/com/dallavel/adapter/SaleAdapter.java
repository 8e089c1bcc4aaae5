/*
 * Binds salesperson entries into layout_sales_item, where an item flagged by isAdd acts as an add
 * button. An add item shows the add icon and hides the sale-type label; other items show the head
 * icon and their sale type.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class SaleAdapter extends BaseQuickAdapter<EmployeeInfoBean, BaseViewHolder> {

    public SaleAdapter() {
        super(R.layout.layout_sales_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, EmployeeInfoBean item) {
        ViewUtil.setVisible(helper.getView(R.id.iv_delete), item.showDelete);
        ViewUtil.setVisible(helper.getView(R.id.tv_sale_type), !item.isAdd());
        helper.setText(R.id.tv_sale_name, item.getNameInfo());
        helper.setText(R.id.tv_sale_type, item.getSaleTypeInfo());
        // The three child clicks are registered for every row, add rows included, so the
        // item-child click handler also receives taps from add rows.
        helper.addOnClickListener(R.id.tv_sale_type);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.iv_delete);
        if (item.isAdd()) {
            ((ImageView) helper.getView(R.id.iv_head)).setImageResource(R.drawable.ic_add);
        } else {
            ((ImageView) helper.getView(R.id.iv_head)).setImageResource(R.drawable.ic_head);
        }
    }
}
