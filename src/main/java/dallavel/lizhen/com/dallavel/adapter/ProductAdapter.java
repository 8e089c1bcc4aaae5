/*
 * Lists products by name, with an optional check mark whose selected state mirrors each item's
 * checked flag. Whether the mark shows at all is fixed when the adapter is constructed.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ProductBean;

/**
 * @description: 所属产品列表适配器
 */

public class ProductAdapter extends BaseQuickAdapter<ProductBean,BaseViewHolder>{

    /**
     * Fixed at construction. When false, setVisible hides the mark as INVISIBLE, so it still keeps
     * its space in the row.
     */
    private boolean showCheck;

    public ProductAdapter(boolean showCheck) {
        super(R.layout.layout_product_item);
        this.showCheck=showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setVisible(R.id.iv_check, showCheck);
        helper.setText(R.id.tv_name, item.name);
        // The selected state is set on every bind, even when the mark is hidden, so recycled rows
        // never keep a previous item's state.
        helper.getView(R.id.iv_check).setSelected(item.checked);

    }

}
