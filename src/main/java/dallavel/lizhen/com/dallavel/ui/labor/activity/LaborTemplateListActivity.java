/*
 * Loads the labour template list from the server, filtered by a name, and returns the tapped
 * template to the caller. A search from the keyboard stores the typed text in name and reloads. A
 * pull to refresh reloads with the stored name. Every load replaces all rows and ends the refresh
 * animation, whether it succeeds or fails. Tapping a row sets it as the result and finishes the
 * activity.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.LaborTemplateAdapter;
import dallavel.lizhen.com.dallavel.bean.LaborTemplateBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 选择劳动合同模板: the labour templates (offer/getOfferBaseList), searchable by name. The tapped
 * template goes back to NewLaborContractActivity as the Parcelable extra "param1" with RESULT_OK;
 * it shows the name and sends the id.
 */
public class LaborTemplateListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private LaborTemplateAdapter mAdapter;
    /** The name typed in the last search; empty lists every template. */
    private String name = "";

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_template_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "选择模板");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LaborTemplateAdapter();
        // The empty view is placed in the refresh layout, so an empty list still shows it.
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The list comes in one piece, so there is nothing to load after it.
        mRefreshLayout.setEnableLoadMore(false);
        // A pull reloads with the last searched name, not the current box text; text typed without
        // pressing search is ignored.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getTemplateList());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The box is read only here, so name always holds the last text actually
                    // searched for.
                    name = ViewUtil.getText(etSearch, "");
                    Utils.hideInputMethod(etSearch);
                    getTemplateList();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        getTemplateList();
    }

    private void getTemplateList() {
        // The stored name is sent as the filter argument of getOfferBaseList; an empty name lists
        // every template.
        addSubscription(RetrofitUtil.getInstance().getOfferBaseList(new ProgressSubscriber<>(
                new SubscriberOnNextListener<ResultBean<LaborTemplateBean>>() {
                    @Override
                    public void onNext(ResultBean<LaborTemplateBean> bean) {
                        if (bean.isOk()) {
                            // An empty reply clears the old rows, so the empty view shows.
                            mAdapter.setNewData(bean.body);
                        } else {
                            // Shows msg if present, otherwise falls back to message.
                            ToastUtil.show(TextUtils.isEmpty(bean.msg) ? bean.message : bean.msg);
                        }
                        // Also runs after the first load from handleLogic, so the refresh state is
                        // always ended whatever started the load.
                        finishRefresh(bean.isOk());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the refresh animation and leaves the rows on
                        // screen unchanged.
                        finishRefresh(false);
                    }
                }, this), name));
    }

    private void finishRefresh(boolean success) {
        mRefreshLayout.finishRefresh(success);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which the latest load set.
        LaborTemplateBean item = mAdapter.getItem(position);
        Intent data = new Intent();
        // The whole template goes back as a Parcelable under "param1", the key the caller reads.
        data.putExtra("param1", item);
        setResult(RESULT_OK, data);
        finish();
    }
}
