/*
 * Supplies a fragment that only names its layout, returns an empty string from getData and does no
 * setup in initView.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class UnpaidDetailFragment extends BaseFragment {


    @Override
    protected void initView() {

    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_unpaid_detail;
    }

}
