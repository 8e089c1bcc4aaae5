/*
 * Shows a meeting room's time slots, colouring each by its numeric status. A slot that carries a
 * booker name shows that name and has its status overwritten to 12 on the bean itself, so the
 * change stays in the data list after binding. The switch enables the slot container for statuses
 * 1 and 11 and disables it for 0, 2 and 12, which decides which slots respond to taps; any other
 * value leaves the container as the recycled row had it.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.RoomDetailBean;

/**
 * 会议室详情适配器adapter
 */
public class ConferenceRoomDetailAdapter extends BaseQuickAdapter<RoomDetailBean.DataBean.PartitionsBean, BaseViewHolder> {

    public ConferenceRoomDetailAdapter() {
        super(R.layout.item_meeting_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomDetailBean.DataBean.PartitionsBean item) {
        // 有预订人时显示预订人并标记为我的已选
        boolean temp = !TextUtils.isEmpty(item.getName());
        // Runs on every bind, so a recycled row never keeps an earlier slot's booker line.
        helper.setGone(R.id.tv_user,temp);
        if(temp){
            helper.setText(R.id.tv_user,item.getName());
            // Because the bean itself is changed, a later rebind reads 12 even if the slot arrived
            // as 1 or 11.
            item.setStatus(12);
        }
        helper.setText(R.id.tv_name, item.getTimePartition());

        TextView tvName = helper.getView(R.id.tv_name);
        LinearLayout linearLayout = helper.getView(R.id.ll_time);
        switch (item.getStatus()) {
            case 0://不可预订
                linearLayout.setEnabled(false);
                tvName.setTextColor(Color.parseColor("#363636"));
                linearLayout.setBackgroundResource(R.drawable.shape_bg_meeting_time_unavailable);
                break;
            case 1://可预订
                linearLayout.setEnabled(true);
                tvName.setTextColor(Color.parseColor("#363636"));
                linearLayout.setBackgroundResource(R.drawable.shape_bg_meeting_time_unselected);
                break;
            case 2://已预定(不可预订  申请预约)
                linearLayout.setEnabled(false);
                tvName.setTextColor(Color.parseColor("#C07B46"));
                linearLayout.setBackgroundResource(R.drawable.shape_bg_meeting_time_used);
                break;
            case 11://已选
                linearLayout.setEnabled(true);
                tvName.setTextColor(Color.parseColor("#FF4553"));
                linearLayout.setBackgroundResource(R.drawable.shape_bg_meeting_time_selected);
                break;
            case 12://我的已选
                linearLayout.setEnabled(false);
                tvName.setTextColor(Color.parseColor("#FF4553"));
                linearLayout.setBackgroundResource(R.drawable.shape_bg_meeting_time_selected);
                break;
        }

    }
}
