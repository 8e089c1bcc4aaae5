/*
 * Drives one TextView from CountDownTimer's callbacks; the view is fixed at construction, and both
 * callbacks set its enabled state, clickability and text.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while running the button is disabled and shows the
 * seconds left ("59s后重新获取"); at the end it is enabled again and reads "重新获取".
 */
public class MyCountDownTimer extends CountDownTimer {

    private final TextView mView;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        mView.setClickable(false);
        // Rounds up to whole seconds, so 59001 ms left shows "60s…" and 58500 ms shows "59s…".
        mView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mView.setText("重新获取");
        mView.setEnabled(true);
        mView.setClickable(true);
    }
}
