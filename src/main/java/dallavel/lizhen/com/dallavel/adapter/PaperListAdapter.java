/*
 * Renders one manager return-visit report per row. It shows an avatar letter, name, date and
 * dealer, then paired pre-sale and after-sale counts for cars, customers, agreements and
 * introductions, plus a remark.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.PaperBean;

/**
 * @description: 经理回访列表适配器
 */

public class PaperListAdapter extends BaseQuickAdapter<PaperBean,BaseViewHolder>{

    public PaperListAdapter() {
        super(R.layout.item_paper);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperBean item) {
        // Taps on the customer area reach the host through the item-child click callback.
        helper.addOnClickListener(R.id.rl_customer);

        // Uses the first character of name as the avatar text, so name must be non-null and at
        // least one character long.
        helper.setText(R.id.tv_nick, item.name.charAt(0) + "");
        helper.setText(R.id.tv_name, item.getNameInfo());
        helper.setText(R.id.tv_date, item.getApplyDate());

        // The fields from here down are bound in pre-sale/after-sale pairs, so each pair of views
        // in the layout lines up side by side.
        helper.setText(R.id.tv_pre_sale_car_num, item.presaleHandoverCarnum);
        helper.setText(R.id.tv_after_sale_income_num, item.aftersaleIncomingCarnum);

        helper.setText(R.id.tv_pre_sale_cust_num, item.presaleCount);
        helper.setText(R.id.tv_after_sale_cust_num, item.aftersaleCount);

        helper.setText(R.id.tv_pre_sale_agree_num, item.saleAgoAgreeCount);
        helper.setText(R.id.tv_after_sale_agree_num, item.saleAfterAgreeCount);

        helper.setText(R.id.tv_deposit_cust_num, item.depositCustomerCount);
        helper.setText(R.id.tv_dealer, item.dname);

        helper.setText(R.id.tv_pre_introduce_num, item.saleAgoIntroduceCustomerCount);
        helper.setText(R.id.tv_after_introduce_num, item.saleAfterIntroduceCustomerCount);

        helper.setText(R.id.tv_pre_introduce_agree_num, item.saleAgoIntroduceAgreeCount);
        helper.setText(R.id.tv_after_introduce_agree_num, item.saleAfterIntroduceAgreeCount);
        helper.setText(R.id.tv_remark, item.remark);

    }

}
