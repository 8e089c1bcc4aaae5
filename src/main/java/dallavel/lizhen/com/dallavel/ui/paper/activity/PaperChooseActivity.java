/*
 * Offers two choices: one button opens CreateCustomerActivity and the other opens
 * CreatePaperActivity. Clicks reach onViewClicked through listeners that the binding class
 * attaches.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.os.Bundle;
import android.view.View;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

/**
 * 开单选择页
 */

public class PaperChooseActivity extends BaseActivity {

    @Override protected int layoutRes() {
        return R.layout.activity_paper_choose;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_customer:
                start(CreateCustomerActivity.class);
                break;
            case R.id.btn_paper:
                start(CreatePaperActivity.class);
                break;
            default:
                break;
        }
        // Runs for every id, including the default branch, so this screen closes after any click
        // sent here.
        finish();
    }
}
