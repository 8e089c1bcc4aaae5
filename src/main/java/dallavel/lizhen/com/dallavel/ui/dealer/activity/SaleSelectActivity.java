/*
 * Lets the user pick employees for a sale from a list passed in by intent, then hands the picks
 * on. getIntentData reads "saleList", and initViews shows it and counts every incoming entry as
 * already selected. Each row tap flips the entry's checked flag and adds it to or removes it from
 * mDataList. Confirming posts mDataList in a SaleEventBean on EventBus and finishes, while the add
 * view forwards the same selection to SaleAddActivity instead.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.EmployeeNewAdapter;
import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SaleEventBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class SaleSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Filled by SaleSelectActivity_ViewBinding before use.
     */
    TextView tvEnsure;
    RecyclerView rv;


    private EmployeeNewAdapter adapter;
    private ArrayList<EmployeeInfoBean> list;
    /**
     * Holds the current selection in tap order, and its size drives the confirm label.
     */
    private List<EmployeeInfoBean> mDataList;


    @Override
    protected int layoutRes() {
        return R.layout.activity_sale_select;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // initViews reads list, so it has to be set before then.
        list = intent.getParcelableArrayListExtra("saleList");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        rv.setLayoutManager(new LinearLayoutManager(SaleSelectActivity.this));
        mDataList = new ArrayList<>();
        adapter = new EmployeeNewAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(this);
        if (!list.isEmpty()) {
            mDataList.addAll(list);
            // For example, three incoming entries give the label 确定(3).
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_sale:
                Intent intent = new Intent(SaleSelectActivity.this, SaleAddActivity.class);
                // The current selection is handed to SaleAddActivity, and this screen finishes
                // instead of waiting for a result.
                intent.putParcelableArrayListExtra("saleList", new ArrayList<>(mDataList));
                startActivity(intent);
                finish();
                break;
            case R.id.tv_ensure:
                EventBus.getDefault().post(new SaleEventBean(mDataList));
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EmployeeInfoBean employeeInfoBean = this.adapter.getItem(position);
        // An unchecked row is marked and then appended, and a checked one is removed and then
        // unmarked, so the flag and membership in mDataList change together.
        if (!employeeInfoBean.checked) {
            employeeInfoBean.checked = !employeeInfoBean.checked;
            mDataList.add(employeeInfoBean);
        } else {
            mDataList.remove(employeeInfoBean);
            employeeInfoBean.checked = !employeeInfoBean.checked;
        }
        // With nothing selected the label drops the count rather than showing 确定(0).
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }

        // Refreshes the whole list so the tapped row redraws its checked state.
        this.adapter.notifyDataSetChanged();
    }
}
