/*
 * Lets the user pick an organization from a server list and returns the choice to the caller.
 * initData requests the list for the logged-in user id. An ok reply fills the adapter, and any
 * other reply shows its message as a toast. A tapped row is wrapped as an OrganizeInfoBean under
 * the "organize" extra and returned with RESULT_OK, and then the screen closes.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.OrganizeAdapter;
import dallavel.lizhen.com.dallavel.bean.OrganizeBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

public class OrganizationListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    RecyclerView rv;
    EditText etSearch;

    private OrganizeAdapter adapter;

    @Override protected int layoutRes() {
        return R.layout.activity_organization_list;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrganizeAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {
        initData();
    }

    /**
     * Reads the row from this activity's own adapter field. A null row leaves the screen open with
     * no result set.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrganizeBean item = this.adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent();
            // Only the id and name are sent back, inside a new OrganizeInfoBean.
            intent.putExtra("organize", new OrganizeInfoBean(item.id, item.name));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void initData() {
        // The subscription is registered through addSubscription, and the query is scoped by the
        // id from getLoginUserId.
        addSubscription(RetrofitUtil.getInstance()
                .queryOrgaList(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<OrganizeBean>>() {
                    @Override public void onNext(ResultBean<OrganizeBean> result) {
                        XLog.i("code:" + result.code + "  msg:" + result.message);
                        if (result.isOk()) {
                            adapter.setNewData(result.body);
                        } else {
                            // A reply that is not ok keeps the current rows and toasts result.msg.
                            ToastUtil.show(result.msg);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // Request or parsing failures show the exception's message as a toast.
                        ToastUtil.show(e.getMessage());
                    }
                }), getLoginUserId()));

    }
}
