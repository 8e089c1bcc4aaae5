/*
 * Shows whether a meeting-room booking succeeded and offers two follow-up buttons. start carries
 * the outcome as the boolean extra "param1", and getIntentData reads it into isSuccess. initViews
 * then chooses the result text, the icon and the first button's label from it, so isSuccess must
 * be read before initViews runs.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

/**
 * @Description 预约会议室结果
 */
public class RoomAppointmentResultActivity extends BaseActivity {
    TextView mToolbarText;
    ImageView mIvResult;
    TextView mTvResult;
    TextView mTvReappointment;
    TextView mTvMyAppointment;

    private boolean isSuccess;

    public static void start(Context context, boolean is_success) {
        Intent intent = new Intent(context, RoomAppointmentResultActivity.class);
        intent.putExtra("param1", is_success);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra counts as failure.
        isSuccess = intent.getBooleanExtra("param1", false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbarText.setText("会议室预约");
        if (isSuccess) {
            mTvResult.setText("预约成功");
            mIvResult.setImageResource(R.drawable.ic_meet_success);
            mTvReappointment.setText("返回首页");
        } else {
            mTvResult.setText("预约失败");
            mIvResult.setImageResource(R.drawable.ic_meet_fail);
            mTvReappointment.setText("重新预约");
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_room_appointment_result;
    }

    /**
     * Both buttons act and then finish this screen. The first opens MainActivity only after a
     * success; after a failure it just closes. The second opens the appointment list. When
     * AntiShake.check returns true for the view id, the click is dropped and the screen stays
     * open.
     */
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reappointment:
                if (isSuccess) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            case R.id.tv_my_appointment:
                RoomAppointmentListActivity.start(this);
                break;
        }
        finish();
    }
}
