/*
 * Shows one room's bookable time slots for a chosen day and lets the user pick slots before
 * opening the booking form. getMeetRoomDetail loads the slots for the date shown in mTvDate, puts
 * an all-day tile in front and gives the list to the adapter, and the date picker rewrites that
 * label and loads again. onItemClick toggles tiles between free (1) and picked (11) and keeps the
 * all-day tile and isAll in step with the other slots. The confirm button passes every picked
 * tile, the date, the room and isAll to ConferenceRoomAppointmentActivity.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ConferenceRoomDetailAdapter;
import dallavel.lizhen.com.dallavel.bean.RoomDetailBean;
import dallavel.lizhen.com.dallavel.bean.RoomListBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

public class ConferenceRoomDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    TextView mToolbarText;
    TextView mTvRoomName;
    TextView mTvDesc;
    TextView mTvDate;
    RecyclerView mRecycler;
    TextView mTvEnsure;

    private ConferenceRoomDetailAdapter mAdapter;
    private RoomListBean.DataBean mData;
    private String mDate;
    private TimePickerView pvTime;
    /**
     * Set by onItemClick to whether every free slot is picked, and passed on with the booking.
     */
    private boolean isAll = false;

    /**
     * getIntentData reads param1 back as a RoomListBean.DataBean, so data must be one; date is the
     * yyyy-MM-dd day shown first.
     */
    public static void start(Context context, Parcelable data, String date) {
        Intent intent = new Intent(context, ConferenceRoomDetailActivity.class);
        intent.putExtra("param1", data);
        intent.putExtra("param2", date);
        context.startActivity(intent);
    }


    @Override
    protected void getIntentData(Intent intent) {
        mData = intent.getParcelableExtra("param1");
        mDate = intent.getStringExtra("param2");
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        getMeetRoomDetail();
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_conference_room_detail;
    }

    private void getMeetRoomDetail() {
        // mDate is re-read from the label on each load, so after a date is picked it holds the new
        // day, and both this request and the later booking use it.
        mDate = mTvDate.getText().toString().trim();
        addSubscription(RetrofitUtil.getInstance().getMeetRoomDetail
                (new OnnextSubscriber<RoomDetailBean>(
                        new SubscriberOnNextListener<RoomDetailBean>() {
                            @Override
                            public void onNext(RoomDetailBean data) {
                                if (data.isSuccess() && data.getData() != null) {
                                    List<RoomDetailBean.DataBean.PartitionsBean> list = data.getData().getList();
                                    // The all-day tile has id -1 so the booking form can find and
                                    // drop it. It starts free (1) only when isAllEmpty is true and
                                    // at 0 otherwise, a status onItemClick never toggles. Because
                                    // the tile is inserted into the response's own list, that list
                                    // must allow adds.
                                    list.add(0, new RoomDetailBean.DataBean.PartitionsBean(-1, "全天",
                                            data.getData().isAllEmpty() ? 0 : 1));
                                    // setNewData replaces the previous day's tiles, so picks made
                                    // on them are gone.
                                    mAdapter.setNewData(list);
                                } else Utils.showToast(data.msg);

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }), getLoginUserId() + "", mDate, mData.getId()));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbarText.setText("会议室详情");
        // initViews creates mAdapter and fills mTvDate, and getMeetRoomDetail needs both, so
        // initViews must run before handleLogic.
        mTvDate.setText(mDate);
        mTvRoomName.setText(mData.getRoomName());
        mTvDesc.setText(mData.getDescInfo());
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ConferenceRoomDetailAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initTimePicker();
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so each month argument is one below its calendar month;
        // the picker cannot leave this range.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2199, 2, 28);
        //时间选择器
        pvTime = new TimePickerBuilder(this, (date, view) -> {//选中事件回调
            ((TextView) view).setText(getTime(date));
            getMeetRoomDetail();
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(false)
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    public void onClick(View view) {
//        非连续点击
        if (!AntiShake.check(view.getId()))
            switch (view.getId()) {
                case R.id.tv_date:
                    pvTime.show(view);
                    break;
                case R.id.tv_ensure:
                    ArrayList<RoomDetailBean.DataBean.PartitionsBean> datas = new ArrayList<>();
                    for (RoomDetailBean.DataBean.PartitionsBean data : mAdapter.getData()) {
                        // Tiles are scanned in adapter order, so a picked all-day tile ends up
                        // first in the list, which is where the booking form looks for it.
                        if (data.getStatus() == 11) {
                            datas.add(data);
                        }
                    }
                    if (datas.isEmpty())
                        Utils.showToast("未选中会议时间");
                    else {
                        // Finishing here means going back from the booking form does not return to
                        // this screen.
                        ConferenceRoomAppointmentActivity.start(this, datas, mDate, mData, isAll);
                        finish();
                    }
                    break;
            }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RoomDetailBean.DataBean.PartitionsBean data = (RoomDetailBean.DataBean.PartitionsBean) adapter
                .getItem(position);
        // Only free (1) and picked (11) tiles toggle; tiles that can't be booked stay as they are.
        if (data == null || data.getStatus() != 1 && data.getStatus() != 11) return;

        // The tapped tile is flipped first, so every check below sees its new status.
        data.setStatus(data.getStatus() == 1 ? 11 : 1);
        List<RoomDetailBean.DataBean.PartitionsBean> list = mAdapter.getData();
        // Take the list all-day 1, A 1, B 11, C 0. Tapping A makes it 11; no slot after index 0 is
        // still 1, so the all-day tile becomes 11 and isAll becomes true. Tapping A again sets it
        // to 1, which sets the all-day tile to 1 and isAll to false. While the all-day tile is at
        // 0, neither branch runs and isAll is unchanged.
        if (position != 0) {
            if (data.getStatus() == 1 && list.get(0).getStatus() != 0) {
                list.get(0).setStatus(1);
                isAll = false;
            }
            if (data.getStatus() == 11 && list.get(0).getStatus() != 0) {
                boolean allCheck = true;
                // The loop starts at index 1 to skip the all-day tile; slots at 0 don't clear
                // allCheck, only free ones do.
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 1) {
                        allCheck = false;
                        break;
                    }
                }
                list.get(0).setStatus(allCheck ? 11 : 1);
                isAll = allCheck;
            }
        }
        // Tapping "全天" selects or clears every slot at 1 or 11 together, and slots at 0 are left
        // alone.
        if (position == 0) {
            if (data.getStatus() == 11) {
                for (RoomDetailBean.DataBean.PartitionsBean datum : list) {
                    if (datum.getStatus() == 1) datum.setStatus(11);
                }
                isAll = true;
            }
            // Both checks test the status after the flip, so exactly one of them runs for a tap on
            // the all-day tile.
            if (data.getStatus() == 1) {
                for (RoomDetailBean.DataBean.PartitionsBean datum : list) {
                    if (datum.getStatus() == 11) datum.setStatus(1);
                }
                isAll = false;
            }

        }
        // A full refresh is needed because one tap can change the all-day tile as well as the
        // tapped one, or every slot.
        mAdapter.notifyDataSetChanged();
    }
}
