/*
 * Binds brand beans to the fixed layout_brand_item. Unlike BrandAdapter, it neither sorts nor
 * shows letter headers, so rows appear in the order of the list handed to the library.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;

/**
 * Vehicle brand rows with a check icon, for the chosen-brands and brand-search screens.
 */
public class BrandNewAdapter extends BaseQuickAdapter<VehiBrandBean, BaseViewHolder> {

    public BrandNewAdapter() {
        super(R.layout.layout_brand_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehiBrandBean item) {
        helper.setText(R.id.tv_name, item.name);
        // Reset on every bind so a recycled row does not keep another row's check.
        helper.getView(R.id.iv_check).setSelected(item.checked);
    }
}
