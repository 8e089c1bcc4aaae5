/*
 * Binds employee rows to layout_employee_item, showing name and organization text and sending taps
 * on tv_add to the adapter's child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;

public class EmployeeAdapter extends BaseQuickAdapter<EmployeeInfoBean, BaseViewHolder> {

    public EmployeeAdapter() {
        super(R.layout.layout_employee_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeInfoBean item) {
        // Registering tv_add separates its taps from taps on the rest of the row.
        helper.addOnClickListener(R.id.tv_add);

        helper.setText(R.id.tv_name, item.getNameInfo());
        helper.setText(R.id.tv_organization, item.getOrgaNameInfo());
    }
}
