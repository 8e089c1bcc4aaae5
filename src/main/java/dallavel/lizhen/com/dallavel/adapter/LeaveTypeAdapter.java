/*
 * Shows the leave types as a choosable list with a checked or unchecked icon. Where the balance is
 * displayed, the remaining days are added to the name, and the text is greyed when the balance is
 * below the least one unit of leave needs.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.HolidayBean;

public class LeaveTypeAdapter extends BaseQuickAdapter<HolidayBean, BaseViewHolder> {

    public LeaveTypeAdapter(int layoutResId, List<HolidayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HolidayBean item) {
        // The icon reflects the item's own select flag; the adapter never changes it.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_leave_type_choose_flag, R.drawable.icon_oa_copy_choose);
        } else {
            helper.setImageResource(R.id.iv_leave_type_choose_flag, R.drawable.icon_oa_copy_unchoose);

        }
        //按请假单位得到最少需要的剩余天数
        float limit = item.getUnit() == 0 ? 1f : item.getUnit() == 1 ? 0.5f : 0f;

        // Greyed only when the balance is shown; with unit 1 and 0.3 days left, 0.3 < 0.5, so the
        // row is grey.
        if (item.getDisplay() == 1 && (item.getDays() == 0 || item.getDays() < limit)) {

            helper.setTextColor(R.id.tv_leave_type_content, Color.parseColor("#777777"));
        } else {

            // Every other case gets the normal text colour, which resets recycled rows.
            helper.setTextColor(R.id.tv_leave_type_content, Color.parseColor("#333333"));
        }
        //0不显示1显示
        if (item.getDisplay() == 1) {
            //显示剩余天数
            helper.setText(R.id.tv_leave_type_content, item.getName() + "(剩余" + item.getDays() + "天)");
        } else {
            //不显示剩余天数
            helper.setText(R.id.tv_leave_type_content, item.getName());
        }
    }
}
