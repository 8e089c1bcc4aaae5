/*
 * Shows the meeting rooms for a day picked in a calendar, and opens a room's detail screen when a
 * row is tapped. Each time the screen starts, and each time the user clicks a day, getMeetRoomList
 * requests the room list for the date built by getCalendarDate. The quick adapter shows each
 * room's name, description and vacancy label. The toolbar follows the month the calendar is
 * scrolled to. ConferenceRoomListActivity_ViewBinding assigns the view fields and sends clicks on
 * the history view to onClick.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.DecimalFormat;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.itemdoctarion.MyDivider;
import dallavel.lizhen.com.dallavel.bean.RoomListBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

/**
 * 会议室列表
 */
public class ConferenceRoomListActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener {

    /**
     * The view binding assigns these from the toolbar_text, calendarView, recyclerView and
     * calendarLayout ids, and sets them back to null in unbind.
     */
    TextView mToolbarText;
    CalendarView mCalendarView;
    RecyclerView mRecyclerView;
    CalendarLayout mCalendarLayout;

    /**
     * Starts the screen with no extras. The date used for the list comes from the calendar's
     * selection, not from the intent.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ConferenceRoomListActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list reloads on every start, so coming back from the detail or history screens
        // fetches fresh vacancy data for the day still selected.
        getMeetRoomList();
    }

    /**
     * Sends the request through a progress subscriber registered with addSubscription. On success
     * with data, the adapter's whole list is replaced. Otherwise the server message is shown as a
     * toast and the rows already shown stay.
     */
    private void getMeetRoomList() {
        addSubscription(RetrofitUtil.getInstance().getMeetRoomList(
            new ProgressSubscriber<RoomListBean>(new SubscriberOnNextListener<RoomListBean>() {
                @Override
                public void onNext(RoomListBean listBean) {
                    if (listBean.isSuccess() && listBean.getData() != null) {
                        mAdapter.setNewData(listBean.getData());
                    }else {
                        Utils.showToast(listBean.msg);
                    }

                }

                @Override
                public void onError(Throwable e) {

                }
            }, this), getCalendarDate()
        ));
    }

    /**
     * Reads the calendar's current selection. The list request and the detail screen both use this
     * one string, so they always refer to the same day.
     */
    private String getCalendarDate() {
        Calendar calendar = mCalendarView.getSelectedCalendar();
        // Both the month and the day are zero-padded. For example, 5 March 2024 gives
        // "2024-03-05".
        String date = calendar.getYear() + "-" + new DecimalFormat("00").format(calendar.getMonth()) + "-" + new DecimalFormat("00").format(calendar.getDay());
        return date;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_conference_room;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This activity receives day selections and month changes, and single mode keeps one
        // selected day for getCalendarDate to read.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setSelectSingleMode();
        mToolbarText.setText(getDateText(mCalendarView.getCurYear(), mCalendarView.getCurMonth()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new MyDivider(this, 16));
        mRecyclerView.setAdapter(mAdapter);
        // The empty layout appears when the adapter has no rows, and setHeaderAndEmpty(true) lets
        // a header show at the same time as that empty view.
        final View emptyView = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setHeaderAndEmpty(true);
        // A tap passes the room item and the same selected date to the detail screen. AntiShake
        // ignores a quick repeat click on the same view id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShake.check(view.getId())) {   //判读是否是快速点击
                return;
            }
            ConferenceRoomDetailActivity.start(this, (RoomListBean.DataBean) mAdapter.getItem(position),
                getCalendarDate());
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user clicks reload the list. Selections where isClick is false send no request.
        if (isClick) {
            getMeetRoomList();
        }
    }

    private String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
            calendar.getMonth() + "月" + calendar.getDay() + "日",
            calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
            TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
            TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
            TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
            calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    public void onClick(View v) {
        // The binding wires this handler only to tv_history, which opens the user's reservation
        // records. Any other id does nothing.
        switch (v.getId()){
            case R.id.tv_history:
                RoomAppointmentListActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Runs when the calendar pages to another month. Only the toolbar text changes here, and
        // the room list is not reloaded.
        mToolbarText.setText(getDateText(year, month));
    }

    /**
     * Formats the month without padding. For example, 2024 and 3 give "2024年3月".
     */
    private String getDateText(int year, int month) {
        return year + "年" + month + "月";
    }

    /**
     * 适配器
     */
    private BaseQuickAdapter mAdapter = new BaseQuickAdapter<RoomListBean.DataBean, BaseViewHolder>(R.layout.item_conference_room) {
        // Fills one room row. The field holding this adapter is created when the activity object
        // is built, so it exists before initViews attaches it. An isVacant value of exactly 1
        // shows "有空闲" and enables the state view. Any other value, including 0, shows "无空闲" with
        // the state view disabled.
        @Override
        protected void convert(BaseViewHolder helper, RoomListBean.DataBean item) {

            helper.getView(R.id.tv_state).setEnabled(item.getIsVacant() == 1);
            helper
                .setText(R.id.tv_name, item.getRoomName())
                .setText(R.id.tv_state, item.getIsVacant() == 1 ? "有空闲" : "无空闲")
                .setText(R.id.tv_desc, item.getDescInfo());
            helper.getView(R.id.tv_state).setEnabled(item.getIsVacant() == 1);
        }
    };
}
