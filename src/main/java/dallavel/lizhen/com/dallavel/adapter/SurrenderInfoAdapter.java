/*
 * Binds each SurrenderInfoBean's title and content into item_surrender_info.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.SurrenderInfoBean;

/**
 * 退租信息
 */

public class SurrenderInfoAdapter extends BaseQuickAdapter<SurrenderInfoBean, BaseViewHolder> {

    public SurrenderInfoAdapter() {
        super(R.layout.item_surrender_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurrenderInfoBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The flag icon is visible only for items whose isMust is true and is GONE for the rest.
        helper.setGone(R.id.iv_flag, item.isMust());
    }
}
