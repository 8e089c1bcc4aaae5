/*
 * Child adapter of the grouped application list: each cell of the nested grid shows one
 * application type's name. OaApplyAdapter creates one per group and attaches the click handler
 * that opens the apply form.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ResOaNewApplyBean;

public class OaApplyItemAdapter extends BaseQuickAdapter<ResOaNewApplyBean.ItemBean, BaseViewHolder> {
    public OaApplyItemAdapter(int layoutResId, List<ResOaNewApplyBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResOaNewApplyBean.ItemBean item) {
        helper.setText(R.id.tv_apply_item_name, item.getName());
    }
}
