/*
 * Binds a team's counts to the shared achievement row. convert first reduces the possibly missing
 * contract amount to a plain double, then sets the four texts.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.NewAchievementTeamBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Achievement row of one team, in the same layout as AchievementAdapter: team name, contract
 * count, contract amount and product amount.
 */
public class AchievementTeamAdapter extends BaseQuickAdapter<NewAchievementTeamBean.TeamCount, BaseViewHolder> {

    public AchievementTeamAdapter(int layoutResId, List<NewAchievementTeamBean.TeamCount> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAchievementTeamBean.TeamCount item) {
        // The amount is a boxed Double in this bean; a missing one counts as 0.
        double amount = item.getContract_amount() == null ? 0 : item.getContract_amount();
        // A bean with no contract amount reaches checkDouble as 0, e.g. checkDouble(0, "元"). Only
        // that value is guarded; the name, count and product amount are used as the bean returns
        // them.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_contract_num, "合同数：" + item.getContract_num() + "单")
                .setText(R.id.tv_contract_amount, "合同金额：" + Utils.checkDouble(amount, "元"))
                .setText(R.id.tv_product_amount, "产品金额：" + Utils.checkDouble(item.getProduct_amount(), "元"));
    }
}
