/*
 * Lists organizations, optionally filtered by a keyword, and returns the tapped one to the caller
 * under "organize" as an OrganizeInfoBean holding its id and name. The first load uses an empty
 * keyword, and a search action on the keyboard reloads with etSearch's text.
 * EmployeeSelectActivity reads that extra in onActivityResult and compares the name with "总部" to
 * choose the department type.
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
import dallavel.lizhen.com.dallavel.adapter.OrganizeAdapter;
import dallavel.lizhen.com.dallavel.bean.OrganizeBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class OrganizationSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;

    private OrganizeAdapter adapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_organization_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrganizeAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The initial load uses an empty keyword, before any search text exists.
        initData("");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action triggers a reload and is consumed; other actions fall
                // through to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name=ViewUtil.getText(etSearch,"");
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
        OrganizeBean ob = this.adapter.getItem(position);
        // BaseQuickAdapter.getItem returns null for a position outside its data; in that case
        // nothing is returned and the screen stays open.
        if (ob != null){
            Intent intent=new Intent();
            intent.putExtra("organize",new OrganizeInfoBean(ob.id,ob.name));
            setResult(RESULT_OK,intent);
            finish();
        }
    }


    private void initData(String keyword) {
        addSubscription(RetrofitUtil.getInstance().getOrganizeList(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<OrganizeBean>>() {
            @Override
            public void onNext(ResultBean<OrganizeBean> organizeBeanModel) {
                XLog.i("code:" + organizeBeanModel.code +"  msg:"+organizeBeanModel.message);
                // The list is replaced only when the reply is ok and isEmpty reports false.
                // Otherwise the previous list stays, and the server message is toasted, so a
                // search with no matches still shows the earlier results.
                if (organizeBeanModel.isOk() && !organizeBeanModel.isEmpty())
                    adapter.setNewData(organizeBeanModel.body);
                else ToastUtil.show(organizeBeanModel.message);
            }

            @Override
            public void onError(Throwable e) {
                // Network errors only toast the exception message; the list is left unchanged.
                ToastUtil.show(e.getMessage());
            }
        }), keyword, getLoginUserId()));
    }


}
