/*
 * Binds each product to a row with a check icon, its name, price and three labelled details. The
 * row has no click handling of its own.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.IncreaseProductBean;

public class IncreaseProductAdapter extends BaseQuickAdapter<IncreaseProductBean, BaseViewHolder> {

    public IncreaseProductAdapter() {
        super(R.layout.adapter_increase_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncreaseProductBean item) {
        ImageView ivCheckedIc = helper.getView(R.id.iv_check);
        // The selected state is set on every bind, so a recycled row never keeps the previous
        // product's check mark.
        ivCheckedIc.setSelected(item.isChecked());
        // Each value is joined to a fixed Chinese prefix or a yuan sign, so a null getter result
        // shows as the text "null" after the prefix.
        helper.setText(R.id.tv_product_name, item.getProName())
                .setText(R.id.tv_amount, "¥" + item.getProductPrice())
                .setText(R.id.tv_product_number, "产品编号:" + item.getProNumber())
                .setText(R.id.tv_count, "养护次数:" + item.getMaintenanceNumber())
                .setText(R.id.tv_remark, "备注:" + item.getRemark());

    }
}
