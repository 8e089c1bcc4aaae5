/*
 * Lists departments by their name field, not dName, reusing the organization item layout and
 * starting with no items.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DepartmentBean;

public class DepartmentNewAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {

    /**
     * The layout is fixed here, and the data is set afterwards through the base adapter.
     */
    public DepartmentNewAdapter() {
        super(R.layout.layout_organization_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepartmentBean item) {
        holder.setText(R.id.tv_name, item.name);

    }
}
