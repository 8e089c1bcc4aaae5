/*
 * Shows the brands passed in as brandList and lets the user choose among them, starting with all
 * selected. mDataList holds the chosen brands and is mirrored by each item's checked flag and by
 * the count on the confirm label. A row tap toggles one brand, while iv_check toggles all of them.
 * Confirm posts the selection as a BrandEventBean and closes; the add-brand button forwards a copy
 * of the selection to BrandAddActivity and closes.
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

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.BrandNewAdapter;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;
import dallavel.lizhen.com.dallavel.eventbusbean.BrandEventBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class BrandSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    private ArrayList<VehiBrandBean> list;
    private List<VehiBrandBean> mDataList;
    private BrandNewAdapter adapter;
    /**
     * True means every brand is selected; it starts true to match the initial full selection.
     */
    private boolean check = true;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrandNewAdapter();
        mDataList=new ArrayList<>();
        rv.setAdapter(adapter);
        // The adapter shows list itself, so rows, list and mDataList share the same brand objects.
        adapter.setNewData(list);
        adapter.setOnItemClickListener(this);
        // Reads list, so getIntentData must have run first. Only a non-empty list marks the
        // select-all control and fills the selection.
        if (!list.isEmpty()) {
            ivCheck.setSelected(check);
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_brand_select;
    }

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("brandList");
    }




    @OnClick({R.id.tv_ensure, R.id.iv_check,R.id.tv_add_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                // Unlike the search screen, this posts even an empty selection.
                BrandEventBean eventBean = new BrandEventBean(mDataList);
                EventBus.getDefault().post(eventBean);
                finish();
                break;
            case R.id.iv_check:
                handleCheck();
                break;
            case R.id.tv_add_brand:
                Intent intent=new Intent(this,BrandAddActivity.class);
                // The current selection is passed on, and this screen closes.
                intent.putParcelableArrayListExtra("brandList",new ArrayList<>(mDataList));
                startActivity(intent);
                finish();
                break;
        }
    }

    private void handleCheck() {
        // With no brands there is nothing to toggle, so the control and check keep their state.
        if (list.isEmpty()) {
            return;
        }
        // Example with three brands while all are selected: check becomes false, each flag is
        // cleared, mDataList is emptied and the label reads 确定; the next tap restores all three
        // and shows 确定(3).
        check = !check;
        ivCheck.setSelected(check);
        for (VehiBrandBean brandBean : list) {
            brandBean.checked = check;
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VehiBrandBean item = this.adapter.getItem(position);
        if (!item.checked) {
            item.checked = !item.checked;
            mDataList.add(item);
        } else {
            // Removal finds the item because the adapter row and the entry in mDataList are the
            // same object.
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
