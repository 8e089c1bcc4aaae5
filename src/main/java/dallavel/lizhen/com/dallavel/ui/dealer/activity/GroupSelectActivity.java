/*
 * Lists groups for the logged-in user, optionally filtered by a keyword, and returns the tapped
 * GroupBean to the caller under "group". initViews loads once with an empty keyword. After that,
 * each search action from the keyboard reloads with etSearch's text, and every ok reply replaces
 * the adapter's data. Unlike the organization and department pickers, the result carries the list
 * item itself rather than a smaller info bean.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.GroupAdapter;
import dallavel.lizhen.com.dallavel.bean.GroupBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class GroupSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    private GroupAdapter adapter;


    @Override
    protected int layoutRes() {
        return R.layout.activity_group_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The initial load uses an empty keyword; the search listener is registered after it.
        initData("");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed. Returning false for any other action
                // leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = ViewUtil.getText(etSearch, "");
                    initData(name);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the callback parameter of the same name shadows the
        // field.
        GroupBean db = this.adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("group", db);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void initData(String keyword) {
        // The arguments are the login user id, then the keyword; the organization list request
        // takes them in the opposite order.
        addSubscription(RetrofitUtil.getInstance().getGroupList(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<GroupBean>>() {
            @Override
            public void onNext(ResultBean<GroupBean> departmentBeanListModel) {
                XLog.i("code:" + departmentBeanListModel.code + " msg:" + departmentBeanListModel.message);
                // A failed code leaves the previous list on screen, so a failed search still shows
                // earlier results alongside the toast.
                if (departmentBeanListModel.isOk()) {
                    adapter.setNewData(departmentBeanListModel.body);
                } else ToastUtil.show(departmentBeanListModel.message);
            }

            @Override
            public void onError(Throwable e) {
                // Network errors only toast the exception message; the list is left unchanged.
                ToastUtil.show(e.getMessage());
            }
        }), getLoginUserId(), keyword));
    }
}
