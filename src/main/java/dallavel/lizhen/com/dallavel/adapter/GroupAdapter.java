package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.GroupBean;

/**
 * Organization group list showing only each group's name.
 */
public class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    public GroupAdapter() {
        super(R.layout.layout_organization_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        helper.setText(R.id.tv_name, item.name);
    }
}
