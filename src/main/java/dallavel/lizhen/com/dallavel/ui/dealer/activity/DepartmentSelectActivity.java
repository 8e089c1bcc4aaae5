/*
 * Shows a department list fetched from the server and returns the tapped department to the caller
 * as a result. The caller passes an int extra "type", which getIntentData stores and initData
 * sends, together with an empty string, to getDepartmentList. An ok reply replaces the adapter's
 * data. Tapping a row wraps its id and name in a DepartmentInfoBean under the "department" extra,
 * sets RESULT_OK and finishes.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DepartmentNewAdapter;
import dallavel.lizhen.com.dallavel.bean.DepartmentBean;
import dallavel.lizhen.com.dallavel.bean.DepartmentInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

public class DepartmentSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    private DepartmentNewAdapter adapter;
    /**
     * Department kind taken from the "type" extra. It defaults to 0 when the caller sets none and
     * is sent unchanged with the list request.
     */
    private int type;

    @Override
    protected int layoutRes() {
        return R.layout.activity_department_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DepartmentNewAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The list is requested only after the adapter exists, because onNext writes straight into
        // it.
        initData();
    }

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the callback parameter of the same name shadows the
        // field.
        DepartmentBean db = this.adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("department", new DepartmentInfoBean(db.id, db.name));
        // The caller gets the pick only through onActivityResult with RESULT_OK;
        // EmployeeSelectActivity reads it under "department".
        setResult(RESULT_OK, intent);
        finish();
    }


    private void initData() {
        addSubscription(RetrofitUtil.getInstance().getDepartmentList(new OnnextSubscriber(new SubscriberOnNextListener<ResultBean<DepartmentBean>>() {
            @Override
            public void onNext(ResultBean<DepartmentBean> departmentBeanListModel) {
                XLog.i("code:" + departmentBeanListModel.code + " msg:" + departmentBeanListModel.message);
                // On a failed code the list keeps what it showed before, and only the server
                // message is toasted.
                if (departmentBeanListModel.isOk()) {
                    adapter.setNewData(departmentBeanListModel.body);
                } else ToastUtil.show(departmentBeanListModel.message);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }), "", type));
    }
}
