/*
 * Lets the user choose a product price entry from a list passed in "param1" and returns it.
 * ProdPriceListAdapter shows the list, and a tap returns the whole bean under the "product" extra
 * with RESULT_OK before the screen closes.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ProdPriceListAdapter;
import dallavel.lizhen.com.dallavel.bean.ProdPriceBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

public class ProdPriceListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    RecyclerView rv;


    private List<ProdPriceBean> mDataList;

    @Override protected int layoutRes() {
        return R.layout.activity_prod_price_list;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        ProdPriceListAdapter adapter = new ProdPriceListAdapter();
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);

        // Displays the list stored by getIntentData.
        adapter.setNewData(mDataList);
    }

    @Override protected void getIntentData(Intent intent) {
        mDataList = intent.getParcelableArrayListExtra("param1");
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list the adapter shows, so the tapped row and the returned
        // bean match.
        ProdPriceBean itemChoose = mDataList.get(position);
        Intent intent = new Intent();
        // The bean is put on the intent as a parcelable and returned whole, not just its id.
        intent.putExtra("product", itemChoose);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
