/*
 * Lets the user search the activities of one organization and pick several, starting from a
 * selection passed in the intent. The organization id arrives through sticky event-bus events,
 * each of which stores it and triggers an unfiltered load; the keyboard search action reloads with
 * the typed name. Loaded rows whose id is already picked are marked checked. Row taps add or
 * remove entries and update the count on the confirm label, and confirming posts the selection as
 * an ActivityEventBean and closes the screen.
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

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ActivityAdapter;
import dallavel.lizhen.com.dallavel.bean.ActivityBean;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ActivityEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityAddActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    TextView tvEnsure;
    EditText etSearch;
    RecyclerView rv;
    /**
     * Selection handed in under "activityList"; initViews calls isEmpty on it, so the extra has to
     * be present.
     */
    private ArrayList<ActivityBean> list;
    private ActivityAdapter adapter;
    /**
     * Running selection: seeded from list, matched against each loaded page, edited by row taps
     * and posted on confirm.
     */
    private List<ActivityBean> mDataList;
    /**
     * Stays null until an organization or dealer event arrives; initData refuses to query while it
     * is null.
     */
    private Integer organizationId;

    /**
     * Opts in to event-bus registration so the two sticky subscribers below receive events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("activityList");
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_activity_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new ActivityAdapter(true);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The count is only shown when something is preselected; otherwise the label is left as it
        // is.
        if (!list.isEmpty()) {
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads and is consumed by returning true; any
                // other action gets the default handling.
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

    private void initData(String name) {
        // A search typed before any organization event arrives only shows a prompt.
        if (organizationId == null) {
            ToastUtil.show("请先选择所属机构！");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().getActivityList(new OnnextSubscriber<ResultBean<ActivityBean>>(new SubscriberOnNextListener<ResultBean<ActivityBean>>() {

            @Override
            public void onNext(ResultBean<ActivityBean> dealerListBean) {
                XLog.i("code:" + dealerListBean.code + " msg:" + dealerListBean.message);
                if (dealerListBean.isOk()) {
                    // Selection is restored by matching ids rather than object identity: a picked
                    // bean with id 7 marks the returned row with id 7 as checked.
                    if (!mDataList.isEmpty()) {
                        for (ActivityBean bean : mDataList) {
                            for (ActivityBean bean1 : dealerListBean.body) {
                                if (bean1.id == bean.id) {
                                    bean1.checked = true;
                                }
                            }
                        }
                    }
                    adapter.setNewData(dealerListBean.body);
                } else {
                    ToastUtil.show(dealerListBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }), organizationId, name));
    }


    /**
     * Bound to the confirm view; posts the current selection, then closes.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(new ActivityEventBean(mDataList));
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityBean item = this.adapter.getItem(position);
        if (!item.checked) {
            item.checked = !item.checked;
            mDataList.add(item);
        } else {
            // remove uses equals; when that fails, as for a loaded row that only shares an id with
            // a preselected bean, the first bean with the same id is removed instead, and the loop
            // breaks at once so the list is not iterated after being changed.
            if (!mDataList.remove(item)) {
                for (ActivityBean bean : mDataList) {
                    if (bean.id == item.id) {
                        mDataList.remove(bean);
                        break;
                    }
                }
            }
            item.checked = !item.checked;
        }
        // The label shows the count, e.g. three picks give "确定(3)", and falls back to the bare
        // text when nothing is picked.
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sticky, so the last posted organization is delivered on registration; it sets the id and
     * loads all activities with an empty name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrganizeInfoBean bean) {
        if (bean != null) {
            organizationId = bean.id;
            initData("");
        }
    }

    /**
     * Same as onEvent but takes the organization id from a dealer's details; whichever event is
     * delivered last decides the id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDealerEvent(DealerDeatailBean bean) {
        if (bean != null) {
            organizationId = bean.organizationId;
            initData("");
        }
    }
}
