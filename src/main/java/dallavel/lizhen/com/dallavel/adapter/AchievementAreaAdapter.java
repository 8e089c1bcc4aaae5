/*
 * Fills the shared achievement row from an area bean. The library inflates the given layout and
 * calls convert for each bound row, and no state is kept between rows.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.AchievementAreaBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Achievement row of one area, in the same layout as AchievementAdapter: area name, contract
 * count, contract amount and product amount.
 */
public class AchievementAreaAdapter extends BaseQuickAdapter<AchievementAreaBean.BodyBean, BaseViewHolder> {

    public AchievementAreaAdapter(int layoutResId, List<AchievementAreaBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementAreaBean.BodyBean item) {
        // The labels and units match AchievementAdapter word for word, so a change to the row text
        // has to be made in both adapters. A null name is passed to setText as it is.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_contract_num, "合同数：" + item.getContract_num() + "单")
                .setText(R.id.tv_contract_amount, "合同金额：" + Utils.checkDouble(item.getContract_amount(), "元"))
                .setText(R.id.tv_product_amount, "产品金额：" + Utils.checkDouble(item.getProduct_amount(), "元"));
    }
}
