/*
 * Shows a fixed list of refund reasons from the refund_reason_list string array. It returns the
 * tapped reason to the caller as "param1" with RESULT_OK, then closes. No server request is made,
 * and handleLogic does nothing.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundReasonListAdapter;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

public class RefundmentReasonListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    private RefundReasonListAdapter adapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_refund_reason;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter =new RefundReasonListAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // Arrays.asList gives a fixed-size list backed by the resource array, and the adapter uses
        // it as its data.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.refund_reason_list));
        adapter.setNewData(list);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = this.adapter.getItem(position);
        // An empty or missing entry is ignored: the tap does nothing and the screen stays open.
        if (!TextUtils.isEmpty(item)) {
            Intent data = new Intent();
            data.putExtra("param1", item);
            // The caller reads the chosen reason in its onActivityResult.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
