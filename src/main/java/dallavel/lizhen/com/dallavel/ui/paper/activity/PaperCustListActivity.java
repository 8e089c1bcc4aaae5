/*
 * Shows a customer list supplied by the caller and opens the customer detail screen for a tapped
 * row. getIntentData reads the parcelable list from "param1" and the title from "param2", and
 * initViews displays both. onItemClick takes the customer at the tapped position from that same
 * list and starts CustomerDetailActivity with its id.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.CustomerListAdapter;
import dallavel.lizhen.com.dallavel.bean.CustomerBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

public class PaperCustListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    TextView tvTitle;
    RecyclerView rv;

    private ArrayList<CustomerBean> mDataList;
    private String title;

    @Override public int layoutRes() {
        return R.layout.activity_paper_cust_list;
    }

    @Override protected void getIntentData(Intent intent) {
        mDataList = intent.getParcelableArrayListExtra("param1");
        title = intent.getStringExtra("param2");
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText(title);

        // The layout manager is built with BMapManager's context instead of this activity.
        rv.setLayoutManager(new LinearLayoutManager(BMapManager.getContext()));
        CustomerListAdapter adapter = new CustomerListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setNewData(mDataList);
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index mDataList directly; it is the same list given to the adapter, so rows
        // and entries line up.
        CustomerBean customerBean = mDataList.get(position);
        if (customerBean != null) start(this, customerBean.id);
    }

    private void start(Context context, int id) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        // The id is sent as an int extra under "param1".
        intent.putExtra("param1", id);
        context.startActivity(intent);
    }
}
