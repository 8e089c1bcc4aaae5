/*
 * Lists StageTypeBean entries in item_stage_type, binding each entry's public name field as the
 * only text and registering no child clicks.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.StageTypeBean;

public class StageTypeListAdapter extends BaseQuickAdapter<StageTypeBean, BaseViewHolder> {

    public StageTypeListAdapter() {
        super(R.layout.item_stage_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageTypeBean item) {
        helper.setText(R.id.tv_name, item.name);
    }
}
