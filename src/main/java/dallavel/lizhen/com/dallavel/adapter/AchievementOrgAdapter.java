/*
 * Turns each per-person bean into a row with three texts. The constructor takes the layout and the
 * list, and the library calls convert for each bound position.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.AchievementOrgBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Achievement row of one person of an organisation or team: name, contract count and contract
 * amount. A tap opens the person's contract list.
 */
public class AchievementOrgAdapter extends BaseQuickAdapter<AchievementOrgBean.BodyBean, BaseViewHolder> {

    public AchievementOrgAdapter(int layoutResId, List<AchievementOrgBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementOrgBean.BodyBean item) {
        // There is no product amount here, so a layout used with this adapter needs no
        // tv_product_amount view. The count is a primitive int, so it never prints as null.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_contract_num, "合同数：" + item.getContractNum() + "单")
                .setText(R.id.tv_contract_amount, "合同金额：" + Utils.checkDouble(item.getContractAmount(), "元"));
    }
}
