/*
 * Shows each area's yearly and monthly target and completed amounts, formatted by
 * Utils.checkDouble with a currency suffix, plus each completion percentage. An item whose id
 * equals JUST_SHOW_ID_FLAG keeps its row but hides the flag icon.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.GoalAreaBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class GoalAreaAdapter extends BaseQuickAdapter<GoalAreaBean.AreaListBean, BaseViewHolder> {

    /**
     * Items with this id hide their flag icon. INVISIBLE keeps the icon's space, so the rest of
     * the row stays in place.
     */
    public static final int JUST_SHOW_ID_FLAG = -1;

    public GoalAreaAdapter(int layoutResId, List<GoalAreaBean.AreaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoalAreaBean.AreaListBean item) {
        ImageView flag = helper.getView(R.id.iv_goal_flag);

        if (item.getId() == JUST_SHOW_ID_FLAG) {
            flag.setVisibility(View.INVISIBLE);
        } else {
            flag.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_goal_name, item.getName());

        helper.setText(R.id.tv_target_year, Utils.checkDouble(item.getCompanyTargetAmoutYear(), "元"));
        helper.setText(R.id.tv_complete_year, Utils.checkDouble(item.getContractAmountYear(), "元"));
        // The percentage is contract amount divided by target, times 100. For example, 20000
        // against a target of 10000 gives 200 before formatting, so values above 100 are shown as
        // they are. A target of zero or less shows 0 instead of dividing.
        if (item.getCompanyTargetAmoutYear() > 0) {
            helper.setText(R.id.tv_complete_year_percent,
                    Utils.checkDouble(item.getContractAmountYear() / item.getCompanyTargetAmoutYear() * 100) + "%");
        } else {
            helper.setText(R.id.tv_complete_year_percent,
                    Utils.checkDouble(0.0) + "%");
        }

        helper.setText(R.id.tv_target_month, Utils.checkDouble(item.getCompanyTargetAmoutYue(), "元"));
        helper.setText(R.id.tv_complete_month, Utils.checkDouble(item.getContractAmountYue(), "元"));
        // The monthly percentage follows the same rule, using the monthly target and contract
        // amounts.
        if (item.getCompanyTargetAmoutYue() > 0) {
            helper.setText(R.id.tv_complete_month_percent,
                    Utils.checkDouble(item.getContractAmountYue() / item.getCompanyTargetAmoutYue() * 100) + "%");
        } else {
            helper.setText(R.id.tv_complete_month_percent,
                    Utils.checkDouble(0.0) + "%");
        }
    }
}
