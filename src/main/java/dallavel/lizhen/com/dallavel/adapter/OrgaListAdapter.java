/*
 * Shows each organisation entry as a single name line, using a fixed layout that OrganizeAdapter
 * also uses.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;

/**
 * @description: 组织架构列表适配器
 */

public class OrgaListAdapter extends BaseQuickAdapter<OrganizeInfoBean,BaseViewHolder>{

    public OrgaListAdapter() {
        super(R.layout.layout_organization_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeInfoBean item) {

        // The row binds only the public name field; data is supplied by the caller through the
        // base adapter.
        helper.setText(R.id.tv_name, item.name);
    }

}
