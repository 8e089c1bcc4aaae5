/*
 * Shows one reservation, fetched by its id, and lets the user cancel it. start stores the id under
 * "param1". getIntentData reads it back, with 0 as the default, and handleLogic then requests the
 * details. The response fills the text views, and setState turns the active status into a label,
 * colour and background. The cancel view opens a confirmation dialog, and confirming sends a
 * cancel request for the same id. Both requests send the id field, so it must be set from the
 * intent before either one runs.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.ReservationDetailBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

/**
 * 会议预约详情
 */
public class RoomAppointmentDetailActivity extends BaseActivity {

    /**
     * The view binding assigns these, and the detail response is the only thing that fills them
     * with text.
     */
    TextView mToolbarText;
    TextView mTvRoomName;
    TextView mTvDesc;
    TextView mTvState;
    TextView mEtTopic;
    TextView mEtMeetingTime;
    TextView mEtStartTime;
    TextView mEtEndTime;
    TextView mEtCount;
    TextView mEtName;
    TextView mEtPhone;
    TextView mEtAppointmentTime;

    /**
     * The reservation id from the intent, or 0 if the extra is absent. Both the detail request and
     * the cancel request send it unchanged.
     */
    private int id;
    /**
     * setState makes this visible only for status 0, and no branch hides it. Cancelling is offered
     * only for reservations that have not started.
     */
    TextView mTvCancel;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, RoomAppointmentDetailActivity.class);
        // This key must match the one read in getIntentData.
        intent.putExtra("param1", id);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_room_appointment_detail;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        getReservationDetails();
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getIntExtra("param1", 0);
    }

    /**
     * On success with data, every text field is written from the response. On a failed or empty
     * response nothing on screen changes and no message is shown.
     */
    private void getReservationDetails() {
        addSubscription(RetrofitUtil.getInstance().getReservationDetails(
            new ProgressSubscriber<ReservationDetailBean>(
                new SubscriberOnNextListener<ReservationDetailBean>() {
                    @Override
                    public void onNext(ReservationDetailBean revisionListBean) {
                        if (revisionListBean.isSuccess() && revisionListBean.getData() != null) {
                            ReservationDetailBean.DataBean dataBean = revisionListBean.getData();
                            mTvRoomName.setText(dataBean.getRoomName());
                            mTvDesc.setText(dataBean.getDescInfo());
                            mEtTopic.setText(dataBean.getMeetItem());
                            mEtMeetingTime.setText(dataBean.getmDate());
                            mEtStartTime.setText(dataBean.getOpen());
                            mEtEndTime.setText(dataBean.getClose());
                            mEtCount.setText(dataBean.getParticipantsCount());
                            mEtName.setText(dataBean.getReservingPerson());
                            mEtPhone.setText(dataBean.getReservingPhone());
                            mEtAppointmentTime.setText(dataBean.getCreateDate());
                            setState(dataBean.getActiveStatus());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), id));
    }

    /**
     * Statuses 0 and 1 get their own colours. Statuses 2 and 3 share white text on the unavailable
     * background and differ only in the label. A value outside 0 to 3 matches no case, so the
     * state view keeps its layout defaults.
     */
    private void setState(int activeStatus) {
        switch (activeStatus) {
            /*0=未开始、1=进行中、2=已结束、3=已失效*/
            case 0:
                mTvCancel.setVisibility(View.VISIBLE);
                mTvState.setText("未开始");
                mTvState.setTextColor(Color.parseColor("#3E61FE"));
                mTvState.setBackgroundResource(R.drawable.shape_bg_meeting_time_unstart);
                break;
            case 1:
                mTvState.setText("进行中");
                mTvState.setTextColor(Color.parseColor("#F34A57"));
                mTvState.setBackgroundResource(R.drawable.shape_bg_meeting_time_selected);
                break;
            case 2:
                mTvState.setText("已结束");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvState.setBackgroundResource(R.drawable.shape_bg_meeting_time_unavailable);
                break;
            case 3:
                mTvState.setText("已失效");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvState.setBackgroundResource(R.drawable.shape_bg_meeting_time_unavailable);
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title is fixed. All other text waits for the detail response.
        mToolbarText.setText("预约详情");
    }

    public void onClick(View v) {
        // This check comes on top of the binding's debouncing, and it drops a repeat click on the
        // same view id before the switch.
        if (AntiShake.check(v.getId())) {   //判读是否是快速点击
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                showDialog(this);
                break;
        }
    }

    /**
     * Builds the confirmation from a custom layout. The positive button dismisses the dialog and
     * then sends the cancel request. The negative button only dismisses it, so nothing is sent
     * unless the user confirms.
     */
    private void showDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_warn_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        view.findViewById(R.id.tv_positive).setOnClickListener(v -> {
            dialog.dismiss();
            cancelMeet();
        });
        view.findViewById(R.id.tv_negative).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The response is logged, and its message is shown as a toast whether or not the cancel
     * succeeded. Only success finishes this screen. The record list then reloads in its onStart.
     */
    private void cancelMeet() {
        addSubscription(RetrofitUtil.getInstance().cancelReservation(
            new ProgressSubscriber<CommonResp>(new SubscriberOnNextListener<CommonResp>() {
                @Override
                public void onNext(CommonResp meetRoomBean) {
                    XLog.i(meetRoomBean);
                    if (meetRoomBean.isSuccess()) {
                        finish();

                    }
                    Utils.showToast(meetRoomBean.msg);
                }

                @Override
                public void onError(Throwable e) {

                }
            }, this), id));
    }
}
