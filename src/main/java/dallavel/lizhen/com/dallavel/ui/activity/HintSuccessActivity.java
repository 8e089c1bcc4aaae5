/*
 * Shows a confirmation after a punch. initViews picks the headline and the second line from the
 * punch kind that getIntentData read, and stamps the current time. The button only finishes the
 * screen, and handleLogic is empty because nothing is loaded.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * The page shown after a successful punch (Utils.startHintSuccess and the punch screen put the
 * punch kind in the extra "type": 2 clock-in, 3 clock-out, the upload types of LocationFragment).
 * It tells which punch succeeded and when; its button closes it, back to the punch screen.
 */
public class HintSuccessActivity extends BaseActivity {

    /** Punch kinds as the punch screens send them (pathType). */
    public static final int TYPE_START_WORK = 2;
    /**
     * 3 selects the clock-out wording; any value other than 2 or 3 falls through to the generic
     * text.
     */
    public static final int TYPE_OFF_DUTY = 3;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint_title)
    TextView mTvHintTitle;
    @BindView(R.id.tv_hint_content)
    TextView mTvHintContent;
    @BindView(R.id.tv_hint_time)
    TextView mTvHintTime;
    @BindView(R.id.bt_ensure)
    Button mBtEnsure;

    private int type;

    @Override
    protected int layoutRes() {
        return R.layout.activity_hint_success;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra gives 0, which shows the generic 打卡成功 with an empty second line.
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(mTvTitle, "考勤打卡");
        switch (type) {
            case TYPE_START_WORK:
                ViewUtil.setText(mTvHintTitle, "上班打卡成功");
                ViewUtil.setText(mTvHintContent, "新的一天, 加油!");
                break;
            case TYPE_OFF_DUTY:
                ViewUtil.setText(mTvHintTitle, "下班打卡成功");
                ViewUtil.setText(mTvHintContent, "辛苦了, 路上注意安全!");
                break;
            default:
                ViewUtil.setText(mTvHintTitle, "打卡成功");
                ViewUtil.setText(mTvHintContent, "");
                break;
        }
        // The time is the device clock at the moment the views are built, shown to the minute with
        // no seconds; it is not read from the intent.
        ViewUtil.setText(mTvHintTime, "打卡时间: " + Utils.getFormatTime("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
        ViewUtil.setText(mBtEnsure, "我知道了");
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @OnClick(R.id.bt_ensure)
    public void onViewClicked(View view) {
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
