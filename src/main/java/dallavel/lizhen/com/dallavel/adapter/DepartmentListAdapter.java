/*
 * Lists departments by their dName field in the organization item layout, with the items supplied
 * later through the base adapter.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DepartmentBean;

public class DepartmentListAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {
    /**
     * No list is passed to the base adapter here, so the adapter starts out empty.
     */
    public DepartmentListAdapter() {
        super(R.layout.layout_organization_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepartmentBean item) {
        holder.setText(R.id.tv_name, item.dName);
    }
}
