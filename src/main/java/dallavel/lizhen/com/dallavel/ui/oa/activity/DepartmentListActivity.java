/*
 * Lets the user search and pick a department within the organization passed in "param1", from a
 * paged, pull-to-refresh list. queryDepartList does all loading: a refresh resets the page to 1
 * and replaces the rows, a load more raises the page and appends, and a failed load more lowers
 * the page back. Tapping a row posts its DepartmentBean on the default EventBus and closes the
 * screen, so the caller gets the choice as an event, not as an activity result. The search text is
 * taken when the keyboard's search action fires.
 */
package dallavel.lizhen.com.dallavel.ui.oa.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DepartmentListAdapter;
import dallavel.lizhen.com.dallavel.bean.DepartWrapperBean;
import dallavel.lizhen.com.dallavel.bean.DepartmentBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class DepartmentListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    RecyclerView rv;
    private DepartmentListAdapter adapter;
    EditText etSearch;
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based; raised before a load-more request, so it must be lowered again if that request
     * fails.
     */
    private int page=1;
    /**
     * Stays null until a search is submitted, then is sent with every later page.
     */
    private String name=null;
    private String organId=null;

    @Override
    protected void getIntentData(Intent intent) {
        organId=intent.getStringExtra("param1");
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_department_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new DepartmentListAdapter();
        // The empty layout is shown by the adapter while it holds no rows.
        adapter.setEmptyView(R.layout.layout_empty,mRefreshLayout);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            queryDepartList(true);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            queryDepartList(false);
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    // Keeping the text in name makes load more use the same filter as the search.
                    name=ViewUtil.getText(etSearch,"");
                    queryDepartList(true);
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
    protected void onStart() {
        super.onStart();
        // Each onStart reloads page 1, dropping any pages loaded before.
        queryDepartList(true);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter of the same name hides the field.
        DepartmentBean bean = this.adapter.getItem(position);
        // Posted before finish so the event is sent while this screen is still open.
        EventBus.getDefault().post(bean);
        finish();
    }

    private void queryDepartList(final boolean refresh){
        // Example: after two load mores page is 3; if the third fails it drops back to 2.
        if(refresh) page=1;
        else page+=1;
        addSubscription(NetWorkManager.getInstance().getDepartList(new OnnextSubscriber<>(
                new SubscriberOnNextListener<DepartWrapperBean>() {
                    @Override
                    public void onNext(DepartWrapperBean bean) {
                        XLog.i("code:"+bean.code+"  msg:"+bean.message);
                        if (bean.isSuccess()){
                            // On refresh a non-empty page replaces the rows and an empty page
                            // clears them; on load more a non-empty page is appended.
                            if(!bean.isEmpty()){
                                if(refresh){
                                    adapter.setNewData(bean.body.list);
                                }else{
                                    adapter.addData(bean.body.list);
                                }
                            }else if(refresh){
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else if (!refresh) {
                            page-=1;
                        }
                        // The data is updated before this check; only the refresh layout is used
                        // below, and it is null after unbind.
                        if (mRefreshLayout==null) return;
                        if (refresh){
                            // The success flag of the reply tells the layout whether the refresh
                            // succeeded.
                            mRefreshLayout.finishRefresh(bean.isSuccess());
                        }else{
                            mRefreshLayout.finishLoadMore(bean.isSuccess());
                        }
                    }

                    // On error a toast is shown and the refresh or load more animation is
                    // finished as failed.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                        // The page is lowered here as in onNext, before the view check, so it is
                        // lowered even after unbind.
                        if (!refresh) page-=1;
                        if (mRefreshLayout==null) return;
                        if (refresh){
                            mRefreshLayout.finishRefresh(false);
                        }else{
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                }),organId,name,page));
    }
}
