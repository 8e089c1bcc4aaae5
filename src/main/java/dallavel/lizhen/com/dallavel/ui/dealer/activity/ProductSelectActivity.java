/*
 * Shows the products passed in as "productList", all selected at first, and lets the user toggle
 * them one by one or all at once before confirming. The selection lives in mDataList and is posted
 * over EventBus on confirm. The add button instead hands the current selection to
 * ProductAddActivity and closes this screen. The adapter's rows are the intent list's own objects,
 * and every selection entry is one of those objects.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ProductAdapter;
import dallavel.lizhen.com.dallavel.bean.ProductBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ProductEventBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ProductSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ProductAdapter adapter;
    private List<ProductBean> mDataList;
    /**
     * State of the select-all toggle; it starts true to match the initially all-selected
     * mDataList.
     */
    private boolean check = true;

    /**
     * Intent list shown as the rows; initViews reads it, so getIntentData must have set it first.
     */
    private ArrayList<ProductBean> list;

    @Override
    protected int layoutRes() {
        return R.layout.activity_product_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new ProductAdapter(true);
        rv.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(this);
        // With an empty list the toggle stays unselected and the label stays plain.
        if (!list.isEmpty()) {
            ivCheck.setSelected(check);
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("productList");
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_ensure, R.id.iv_check, R.id.tv_add_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                // Posts mDataList itself, not a copy.
                EventBus.getDefault().post(new ProductEventBean(mDataList));
                finish();
                break;
            case R.id.iv_check:
                handleCheck();
                break;
            case R.id.tv_add_product:
                Intent intent = new Intent(this, ProductAddActivity.class);
                // Passes only the currently selected products; this screen finishes so only the add
                // screen stays open.
                intent.putParcelableArrayListExtra("productList", new ArrayList<>(mDataList));
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Flips select-all and rewrites every row's checked flag and the selection: when on, mDataList
     * becomes the whole list; when off, it is emptied. With an empty list nothing happens, so the
     * toggle cannot switch.
     */
    private void handleCheck() {
        if (!list.isEmpty()) {
            check = !check;
            ivCheck.setSelected(check);
            for (ProductBean bean : list) {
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

    /**
     * Removing by object is enough here because rows and selection entries are the same list
     * objects, including after handleCheck has rebuilt the selection.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductBean productBean = this.adapter.getItem(position);
        if (!productBean.checked) {
            productBean.checked = true;
            mDataList.add(productBean);
        } else {
            mDataList.remove(productBean);
            productBean.checked = false;
        }
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        this.adapter.notifyDataSetChanged();
    }
}
