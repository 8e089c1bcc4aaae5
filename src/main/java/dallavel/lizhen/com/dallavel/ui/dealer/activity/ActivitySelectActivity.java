/*
 * Shows the activities passed in the intent and lets the user narrow the choice, starting with all
 * of them selected. A header check toggles every row at once and row taps toggle one entry; both
 * keep the count on the confirm label in step with the selection. Confirming posts the selection
 * as an ActivityEventBean, while the add button opens ActivityAddActivity with the current
 * selection.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ActivityAdapter;
import dallavel.lizhen.com.dallavel.bean.ActivityBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ActivityEventBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ActivitySelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    TextView tvEnsure;
    ImageView ivCheck;
    RecyclerView rv;
    private ArrayList<ActivityBean> list;
    private ActivityAdapter adapter;
    /**
     * Starts true because initViews seeds the selection with every passed item.
     */
    private boolean check = true;
    /**
     * Holds the same bean objects as list, which is why a plain remove finds a tapped row.
     */
    private List<ActivityBean> mDataList;

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("activityList");
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_activity_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new ActivityAdapter(true);
        rv.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(this);
        // With an empty list the header check stays unselected and the label shows no count.
        if (!list.isEmpty()) {
            ivCheck.setSelected(check);
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }


    public void onViewClicked(View view) {
        // One handler serves three bound views and dispatches on the clicked id.
        switch (view.getId()) {
            case R.id.iv_check:
                handleCheck();
                break;
            case R.id.tv_add_activity:
                Intent intent = new Intent(this, ActivityAddActivity.class);
                // The current selection is forwarded, and this screen closes so only the add screen
                // posts the result.
                intent.putParcelableArrayListExtra("activityList", new ArrayList<>(mDataList));
                startActivity(intent);
                finish();
                break;
            case R.id.tv_ensure:
                EventBus.getDefault().post(new ActivityEventBean(mDataList));
                finish();
                break;
        }
    }

    private void handleCheck() {
        // Does nothing when no activities were passed. Example with four items: the first tap
        // clears every flag and the selection and shows "确定"; the next tap checks all four again
        // and shows "确定(4)".
        if (!list.isEmpty()) {
            check = !check;
            ivCheck.setSelected(check);
            for (ActivityBean bean : list) {
                bean.checked = check;
            }
            mDataList.clear();
            if (check) {
                mDataList.addAll(list);
            }
            if (mDataList.isEmpty()) {
                tvEnsure.setText("确定");
            } else {
                tvEnsure.setText("确定(" + mDataList.size() + ")");
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityBean item = this.adapter.getItem(position);
        // Toggling one row leaves the header check and the check field untouched.
        if (!item.checked) {
            item.checked = !item.checked;
            mDataList.add(item);
        } else {
            mDataList.remove(item);
            item.checked = !item.checked;
        }
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        this.adapter.notifyDataSetChanged();
    }
}
