/*
 * Renders approval home entries as an icon, a title and a count badge, taking the icon resource,
 * name and number from each bean.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ApprovalHomeAdapterBean;

public class OaApprovalHomeAdapter extends BaseQuickAdapter<ApprovalHomeAdapterBean, BaseViewHolder> {
    public OaApprovalHomeAdapter(int layoutResId, List<ApprovalHomeAdapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalHomeAdapterBean item) {
        helper.setImageResource(R.id.iv_icon, item.getIconRes());
        helper.setText(R.id.tv_title, item.getItemName());
        // The badge text is set from getNumber even when isShowNum hides the badge. setVisible
        // hides it as INVISIBLE, so its space stays in the layout.
        helper.setVisible(R.id.tv_num, item.isShowNum());
        helper.setText(R.id.tv_num, item.getNumber() + "");
    }
}
