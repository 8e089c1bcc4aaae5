/*
 * Shows the approval steps handed over by the detail screen in a vertical list. getIntentData
 * takes the list from the intent, and initViews creates the adapter with an empty view.
 * handleLogic then passes the list to the adapter unchanged, so the rows keep the order of the
 * list.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.LaborReviewInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.LaborReviewInfoBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 审批流程 of a labour contract: one row per approval node, in the order the detail screen
 * (LaborDetailActivity) hands them over in the Parcelable list extra "param1". Nothing is loaded
 * here; an empty list shows the empty view.
 */
public class LaborReviewInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Holds the list exactly as received; it is never reloaded or changed here.
     */
    private ArrayList<LaborReviewInfoBean> mDataList;
    private LaborReviewInfoAdapter mAdapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_review_info;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The list is taken in getIntentData but shown only in handleLogic, after the adapter
        // exists.
        mDataList = intent.getParcelableArrayListExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "审批流程");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LaborReviewInfoAdapter(this);
        // The empty view is attached before any data, so an empty list shows it instead of a blank
        // list.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // Relies on initViews having created mAdapter; the received list becomes the adapter's
        // data as it is.
        mAdapter.setNewData(mDataList);
    }
}
