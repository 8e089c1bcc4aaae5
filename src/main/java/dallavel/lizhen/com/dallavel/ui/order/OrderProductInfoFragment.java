/*
 * Fragment showing the order product detail layout, with no view setup or data of its own; getData
 * returns an empty string.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class OrderProductInfoFragment extends BaseFragment {
    @Override
    protected void initView() {

    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_product_detail_info;
    }
}
