/*
 * Binds meeting-room bookings into item_meeting_list, filling the topic, room and date,
 * description and time period. It then styles a status badge from the booking's active status.
 * Each of the four status codes has a helper that sets the badge text, text colour and background
 * together.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.RoomRevisionListBean;

/**
 * 会议室预约的adapter
 */
public class RoomAppointmentListAdapter extends BaseQuickAdapter<RoomRevisionListBean.BodyBean.DataBean, BaseViewHolder> {

    public RoomAppointmentListAdapter() {
        super(R.layout.item_meeting_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomRevisionListBean.BodyBean.DataBean item) {
        // setText returns the holder, so the four calls chain; a room "A" on date "D" reads "A D".
        helper.setText(R.id.tv_topic, item.getMeetItem())
                .setText(R.id.tv_room_name, item.getRoomName() + " " + item.getmDate())
                .setText(R.id.tv_desc, item.getDescInfo())
                .setText(R.id.tv_time, item.getMeetPeriod());
        TextView tv = helper.getView(R.id.tv_state);
        int state = item.getActiveStatus();
        // 0 is not started, 1 in progress, 2 ended and 3 invalid. Any other value matches no case,
        // and the badge keeps the text and colours it already had.
        switch (state) {
            case 0:
                setNotStart(tv);
                break;
            case 1:
                setGoing(tv);
                break;
            case 2:
                setEnd(tv);
                break;
            case 3:
                setInvalid(tv);
                break;
        }
    }

    // 未开始
    private void setNotStart(TextView tv) {
        tv.setText("未开始");
        tv.setTextColor(Color.parseColor("#3E61FE"));
        tv.setBackgroundResource(R.drawable.shape_bg_meeting_time_unstart);
    }

    // 进行中
    private void setGoing(TextView tv) {
        tv.setText("进行中");
        tv.setTextColor(Color.parseColor("#F34A57"));
        tv.setBackgroundResource(R.drawable.shape_bg_meeting_time_selected);
    }

    // 已结束
    private void setEnd(TextView tv) {
        tv.setText("已结束");
        tv.setTextColor(ContextCompat.getColor(MyApplication.getApp(), R.color.white));
        tv.setBackgroundResource(R.drawable.shape_bg_meeting_time_unavailable);
    }

    // 失效
    private void setInvalid(TextView tv) {
        // Uses the same white text and unavailable background as the ended state; only the label
        // differs.
        tv.setText("已失效");
        tv.setTextColor(ContextCompat.getColor(MyApplication.getApp(), R.color.white));
        tv.setBackgroundResource(R.drawable.shape_bg_meeting_time_unavailable);
    }
}
