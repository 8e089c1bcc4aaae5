/*
 * Displays a fixed layout; getData returns an empty string and initView sets nothing up.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class OrderCarInfoFragment extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_car_detail_info;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    protected void initView() {

    }
}
