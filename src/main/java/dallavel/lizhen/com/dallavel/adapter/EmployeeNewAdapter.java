/*
 * Binds employee rows to layout_employee_item_new with name and organization text, plus a check
 * icon whose selected state mirrors the item's checked field.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;

public class EmployeeNewAdapter extends BaseQuickAdapter<EmployeeInfoBean, BaseViewHolder> {

    public EmployeeNewAdapter() {
        super(R.layout.layout_employee_item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeInfoBean item) {
        helper.setText(R.id.tv_name, item.getNameInfo());
        helper.setText(R.id.tv_organization, item.getOrgaNameInfo());

        ImageView ivCheck =helper.getView(R.id.iv_check);
        // The icon changes only when this row is rebound, so a caller that flips checked must
        // notify the adapter.
        ivCheck.setSelected(item.checked);
    }
}
