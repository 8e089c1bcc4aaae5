/*
 * Binds one contract record per row. convert sets six labelled texts: every text field goes
 * through orDash and the amount goes through Utils.checkDouble.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.AchievementPersonBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * One contract of a person's achievement list: number, customer, product, dealer, amount and
 * sign date. Empty texts show as "-".
 */
public class AchievementPersonAdapter extends BaseQuickAdapter<AchievementPersonBean.BodyBean, BaseViewHolder> {

    public AchievementPersonAdapter(int layoutResId, List<AchievementPersonBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementPersonBean.BodyBean item) {
        // Each label is joined to its value by string concatenation, so without orDash a null
        // field would print as the word null, e.g. 客户姓名：null.
        helper.setText(R.id.tv_contract_num, "合同编号：" + orDash(item.getNumber()))
                .setText(R.id.tv_customer_name, "客户姓名：" + orDash(item.getPersonal_name()))
                .setText(R.id.tv_product_name, "产品名称：" + orDash(item.getProduct_name()))
                .setText(R.id.tv_dealer_name, "经销商：" + orDash(item.getDeal_name()))
                .setText(R.id.tv_contract_amount, "合同金额：" + Utils.checkDouble(item.getContract_amount(), "元"))
                .setText(R.id.tv_date, "签单日期：" + orDash(item.getSign_date()));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both become "-". Whitespace-only text is not
     * empty and is shown as it is.
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }
}
