/*
 * Shows a fixed list of refund reasons read from a string-array resource and hands the tapped
 * reason back to the caller. The result carries the text under the "param1" extra with RESULT_OK,
 * and the screen then closes. No network or saved state is involved, and handleLogic is left
 * empty.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundReasonListAdapter;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

/**
 * 退保原因Activity。
 */

public class SurrenderReasonListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Assigned and later nulled by SurrenderReasonListActivity_ViewBinding.
     */
    RecyclerView rv;

    private RefundReasonListAdapter adapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_refund_reason;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundReasonListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        String[] stringArray = getResources().getStringArray(R.array.refund_reason_list);
        // Arrays.asList returns a fixed-size list backed by the resource array, so the rows can be
        // read and replaced but not added to or removed from.
        List<String> list = Arrays.asList(stringArray);
        adapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the adapter field rather than the same-named parameter. The two refer to
        // the same adapter here, because this activity registers itself only on that adapter.
        String value = this.adapter.getItem(position);
        // An empty or null reason leaves the screen open with no result, so the caller never
        // receives a blank value.
        if (!TextUtils.isEmpty(value)) {
            Intent intent = new Intent();
            intent.putExtra("param1", value);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
