/*
 * Loads the whole organisation list in one request and filters it on the phone. Each reply
 * replaces mAllData, and showFiltered builds the shown list from mAllData and the current keyword.
 * Both a new reply and a new search therefore go through the same filter. Pull-down reloads the
 * data, load-more is switched off, and tapping a row ends the screen.
 */
package dallavel.lizhen.com.dallavel.ui.oa.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.OrgaListAdapter;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择机构: every active organisation (organization/getOrgaListCondition, status 1), narrowed on
 * the phone by the name typed in the search box. The tapped OrganizeInfoBean is posted on the
 * EventBus, where the OA apply form (CommitModeAdapter.onOrgaChoose) takes it, and the screen
 * closes.
 */
public class OrgaListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter only ever receives a fresh filtered copy, never mAllData itself.
     */
    private OrgaListAdapter adapter;
    /** Everything the server sent; the list shows the part that matches the keyword. */
    private final List<OrganizeInfoBean> mAllData = new ArrayList<>();
    /**
     * Starts empty, so the first reply is shown in full.
     */
    private String keyword = "";

    @Override
    protected int layoutRes() {
        return R.layout.activity_orga_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "选择机构");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrgaListAdapter();
        adapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The whole list comes in one reply, so there is nothing to load after it.
        mRefreshLayout.setEnableLoadMore(false);
        // A refresh fetches the list again, and the current keyword stays applied to the new data.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> queryOrgaList());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searching needs no request, since it filters the data already held, and an
                    // empty box shows everything.
                    keyword = ViewUtil.getText(etSearch, "");
                    Utils.hideInputMethod(etSearch);
                    showFiltered();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        queryOrgaList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrganizeInfoBean bean = this.adapter.getItem(position);
        // The form receives the organisation as an event rather than an activity result.
        EventBus.getDefault().post(bean);
        finish();
    }

    private void queryOrgaList() {
        addSubscription(NetWorkManager.getInstance().getOrgaList(new OnnextSubscriber<>(
                new SubscriberOnNextListener<ResultBean<OrganizeInfoBean>>() {
                    @Override
                    public void onNext(ResultBean<OrganizeInfoBean> bean) {
                        XLog.i("code:" + bean.code + "  msg:" + bean.message);
                        if (bean.isOk()) {
                            // Clearing first keeps a refresh from doubling the list; an empty
                            // reply leaves it empty.
                            mAllData.clear();
                            if (!bean.isEmpty()) {
                                mAllData.addAll(bean.body);
                            }
                            // The stored keyword is reapplied, so a refresh does not undo an
                            // earlier search.
                            showFiltered();
                        } else {
                            // When message is empty, the text from msg is shown instead.
                            ToastUtil.show(TextUtils.isEmpty(bean.message) ? bean.msg : bean.message);
                        }
                        // A failed reply keeps the old data and rows and only ends the refresh as
                        // failed.
                        mRefreshLayout.finishRefresh(bean.isOk());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error leaves mAllData unchanged and reports the failed
                        // refresh.
                        mRefreshLayout.finishRefresh(false);
                        ToastUtil.show(e.getMessage());
                    }
                })));
    }

    /** Shows the organisations whose name contains the keyword; all of them for no keyword. */
    private void showFiltered() {
        List<OrganizeInfoBean> shown = new ArrayList<>();
        for (OrganizeInfoBean item : mAllData) {
            // The match uses a case-sensitive contains. For example, with keyword "北", "北京分部" is
            // kept, while an item with a null name shows only when the keyword is empty.
            if (TextUtils.isEmpty(keyword)
                    || (item.getName() != null && item.getName().contains(keyword))) {
                shown.add(item);
            }
        }
        // The shown list replaces the adapter's rows, and an empty result reveals the empty view.
        adapter.setNewData(shown);
    }
}
