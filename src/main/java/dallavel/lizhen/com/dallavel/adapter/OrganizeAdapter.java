/*
 * Shows each OrganizeBean as one name line, using the same organisation item layout as
 * OrgaListAdapter.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrganizeBean;

/**
 * @description: 组织架构列表适配器
 */

public class OrganizeAdapter extends BaseQuickAdapter<OrganizeBean,BaseViewHolder>{

    public OrganizeAdapter() {
        super(R.layout.layout_organization_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeBean item) {

        helper.setText(R.id.tv_name, item.name);
    }

}
