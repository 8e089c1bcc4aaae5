/*
 * Shows the booking form for the time slots picked on ConferenceRoomDetailActivity and sends the
 * booking. The slot list, date string, room and all-day flag arrive as intent extras, which
 * getIntentData stores before initViews renders the room name, the formatted date, the description
 * and a three-column grid of the slots. A tap on the confirm button passes the AntiShake check and
 * reaches createReservation. That method drops the all-day tile, serializes the slots to JSON and
 * checks the four form fields. When all four are filled, it posts the booking and hands the
 * server's success flag to RoomAppointmentResultActivity.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.RoomDetailBean;
import dallavel.lizhen.com.dallavel.bean.RoomListBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

public class ConferenceRoomAppointmentActivity extends BaseActivity {
    TextView mToolbarText;
    TextView mTvRoomName;
    TextView mTvDesc;
    RecyclerView mRecycler;
    EditText mEtTopic;
    EditText mEtCount;
    EditText mEtName;
    EditText mEtPhone;

    /**
     * Picked slots in the order the detail screen listed them; when the all-day tile was picked,
     * it is the first entry and has id -1.
     */
    private List<RoomDetailBean.DataBean.PartitionsBean> datas = new ArrayList<>();
    private String date;
    private RoomListBean.DataBean roomData;
    /**
     * Each grid cell shows only the slot's time text; no item click listener is set on this
     * adapter.
     */
    private BaseQuickAdapter mAdapter = new BaseQuickAdapter<RoomDetailBean.DataBean.PartitionsBean, BaseViewHolder>(R.layout
            .item_meeting_time) {
        @Override
        protected void convert(BaseViewHolder helper, RoomDetailBean.DataBean.PartitionsBean item) {
            helper.setText(R.id.tv_name, item.getTimePartition());
        }
    };
    /**
     * Sent unchanged with the booking; the detail screen sets it to true when every free slot
     * there was picked.
     */
    private boolean isAll;

    /**
     * The extra keys param1 to param4 must match what getIntentData reads; the slots need an
     * ArrayList because they travel as a parcelable list extra.
     */
    public static void start(Context context, ArrayList<RoomDetailBean.DataBean.PartitionsBean> datas, String
            date, RoomListBean.DataBean data, boolean isAll) {
        Intent intent = new Intent(context, ConferenceRoomAppointmentActivity.class);
        intent.putParcelableArrayListExtra("param1", datas);
        intent.putExtra("param2", date);
        intent.putExtra("param3", data);
        intent.putExtra("param4", isAll);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_conference_room_appointment;
    }

    @Override
    protected void getIntentData(Intent intent) {
        datas = intent.getParcelableArrayListExtra("param1");
        date = intent.getStringExtra("param2");
        roomData = intent.getParcelableExtra("param3");
        isAll = intent.getBooleanExtra("param4", false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbarText.setText("会议室预约");
        // Prefills the contact name with the logged-in user's name, which the user can still edit.
        mEtName.setText(Utils.getUserName());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        // date must be yyyy-MM-dd text; it is parsed back to a Date and shown as yyyy年MM月dd日 after
        // the room name.
        String formatDate = sdf1.format(DateUtil.getDate(date, "yyyy-MM-dd"));
        mTvRoomName.setText(roomData.getRoomName() + "  " + formatDate);
        mTvDesc.setText(roomData.getDescInfo());
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setNewData(datas);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    public void onClick(View view) {
//        非连续点击
        if (!AntiShake.check(view.getId()))
            switch (view.getId()) {
                case R.id.tv_ensure:
                    createReservation();
            }
    }

    private void createReservation() {
        List<RoomDetailBean.DataBean.PartitionsBean> slots = datas;
        // Index 0 is read without a size check, so this relies on the detail screen starting this
        // activity only when at least one slot is picked.
        if (datas.get(0).getId() == -1) {
            // This copies the other entries, so the list the adapter shows keeps the tile and a
            // second tap after a failure tests the same entry again.
            slots = new ArrayList<>(datas.subList(1, datas.size()));
        }
        // The server receives the JSON array of the remaining slot objects as the meeting times,
        // not just their ids.
        String meetTime = JsonUtils.toJson(slots);
        String topic = mEtTopic.getText().toString().trim();
        String count = mEtCount.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        LogUtils.e(meetTime);
        // All four fields are trimmed first, so whitespace-only input counts as empty; then only
        // the prompt toast is shown and nothing is sent.
        if (!(TextUtils.isEmpty(topic) || TextUtils.isEmpty(count) || TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(phone))) {
            // addSubscription registers the request with BaseActivity; the login user id is
            // concatenated into a String for the call.
            addSubscription(RetrofitUtil.getInstance().createReservation(new ProgressSubscriber<CommonResp>
                    (new SubscriberOnNextListener<CommonResp>() {
                @Override
                public void onNext(CommonResp data) {
                    Utils.showToast(data.msg);
                    // The reply's msg is toasted whatever the outcome and its success flag goes to
                    // the result screen; finish removes this form from the back stack.
                    RoomAppointmentResultActivity.start(ConferenceRoomAppointmentActivity.this,data.isSuccess());
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                }
            }, this), meetTime, date, topic, count, getLoginUserId() + "", name, phone, roomData.getId(), isAll));
        } else
            Utils.showToast("请完善预约内容");
    }
}
