/*
 * Keeps two lists in step: mDataList holds the page rows the adapter draws, and mCopyDataList
 * holds the chosen people that will be returned. Paging state is mPage with a fixed size of 10. A
 * refresh resets to page 1 and replaces the rows, a load-more advances and appends, and a failed
 * load-more steps the page back. The organisation and department filters are nullable ids, read at
 * request time together with the search text, so a changed filter takes effect only with the next
 * query or refresh. Ticks on the rows are set by comparing eids with the chosen list each time a
 * page arrives.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ChooseCopyPersonAdapter;
import dallavel.lizhen.com.dallavel.bean.CopyListBean;
import dallavel.lizhen.com.dallavel.bean.CopyPersonBean;
import dallavel.lizhen.com.dallavel.bean.OaDepartmentBean;
import dallavel.lizhen.com.dallavel.bean.OaOrganizationBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 选择抄送人 of a new labour contract. The staff list (empl) is paged and can be narrowed by name or
 * job number, organisation and department; a tap ticks or unticks a person. The people added so
 * far come in as the Parcelable list extra "param1" (shown ticked), and "确定" hands the whole
 * list back under the same key with RESULT_OK. Added people are users (type 3), marked selected
 * so that NewLaborContractActivity lets them be removed again.
 */
public class ChooseCopyPersonActivity extends BaseActivity {

    /** Copy receivers of type 3 are single users, as the copy adapter draws them. */
    private static final int TYPE_USER = 3;
    /**
     * Label of the first dialog item, which means no organisation filter; it is also the starting
     * text.
     */
    private static final String ORG_ITEM_ALL = "机构全部";
    private static final String DEP_ITEM_ALL = "部门全部";

    @BindView(R.id.oa_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_choose_copy_search)
    EditText mEtSearch;
    @BindView(R.id.tv_choose_copy_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_choose_copy_department)
    TextView mTvDepartment;
    @BindView(R.id.srl_choose_copy_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_choose_copy_person_list)
    RecyclerView mRvPersonList;
    @BindView(R.id.rl_oa_on_loading)
    RelativeLayout mRlOnLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    /** The people chosen so far; handed back as the result. */
    private ArrayList<CopyListBean> mCopyDataList;
    /** The rows shown; the adapter holds this very list. */
    private List<CopyPersonBean.ListBean> mDataList;
    private ChooseCopyPersonAdapter mAdapter;

    /** Null means no organisation (or department) filter. */
    private Integer mOrgId = null;
    private Integer mDepartId = null;
    /**
     * Page last requested; it starts at 1 and counts from 1.
     */
    private int mPage = 1;
    private static final int PAGE_SIZE = 10;

    @Override
    protected int layoutRes() {
        return R.layout.activity_choose_copy_person;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The caller must supply this list, even if empty, because ticking and markSelected read
        // it without a null check.
        mCopyDataList = intent.getParcelableArrayListExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(mTvTitle, "选择抄送人");
        ViewUtil.setText(mTvOrganization, ORG_ITEM_ALL);
        ViewUtil.setText(mTvDepartment, DEP_ITEM_ALL);

        mDataList = new ArrayList<>();
        mAdapter = new ChooseCopyPersonAdapter(R.layout.adapter_choose_copy_person, mDataList);
        mRvPersonList.setLayoutManager(new LinearLayoutManager(this));
        mRvPersonList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mDataList directly, because the adapter was built over that same
            // list.
            CopyPersonBean.ListBean item = mDataList.get(position);
            // The tick and the chosen list change together, so what is shown is what is returned.
            if (item.isSelect()) {
                removeCopyPerson(item.getEid());
            } else {
                addCopyPerson(item);
            }
            // The flip comes after the chosen list is updated, because the add-or-remove choice
            // above reads the old state.
            item.setSelect(!item.isSelect());
            // notifyDataSetChanged redraws every row, though only this one changed.
            mAdapter.notifyDataSetChanged();
        });

        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.setEnableLoadMore(true);
        mSrlRefresh.setOnRefreshListener(refreshLayout -> onRefreshOrLoad(true));
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> onRefreshOrLoad(false));
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // First load is page 1 with no filters, as soon as the screen is set up.
        onRefreshOrLoad(true);
    }

    @OnClick({R.id.oa_toolbar_back, R.id.oa_toolbar_commit, R.id.tv_oa_choose_copy_query,
            R.id.tv_choose_copy_organization, R.id.tv_choose_copy_department})
    public void onClickView(View view) {
        // The keyboard is hidden for every click, including back and commit.
        Utils.hideInputMethod(view);
        switch (view.getId()) {
            case R.id.oa_toolbar_back:
                finish();
                break;
            case R.id.oa_toolbar_commit:
                onCommit();
                break;
            case R.id.tv_oa_choose_copy_query:
                // The query button reuses refresh, so new search text and filters always start
                // again from page 1.
                onRefreshOrLoad(true);
                break;
            case R.id.tv_choose_copy_organization:
                queryOrganizationList();
                break;
            case R.id.tv_choose_copy_department:
                queryDepartmentList();
                break;
            default:
                break;
        }
    }

    private void onCommit() {
        Intent data = new Intent();
        // Returns the whole chosen list, including people passed in and not unticked, not only
        // those added here.
        data.putParcelableArrayListExtra("param1", mCopyDataList);
        setResult(RESULT_OK, data);
        finish();
    }

    private void addCopyPerson(CopyPersonBean.ListBean item) {
        // Built from the row's eid and name. For example, ticking eid 42 adds a type-3 entry with
        // typeUserId 42 and the row's name.
        CopyListBean bean = new CopyListBean(TYPE_USER);
        bean.setSelect(true);
        bean.setTypeUserId(item.getEid());
        bean.setUserName(item.getEname());
        mCopyDataList.add(bean);
    }

    /**
     * Removes the first entry whose typeUserId equals eid, then stops. Nothing changes when no
     * entry matches.
     */
    private void removeCopyPerson(int eid) {
        for (int i = 0; i < mCopyDataList.size(); i++) {
            if (mCopyDataList.get(i).getTypeUserId() == eid) {
                mCopyDataList.remove(i);
                return;
            }
        }
    }

    /** Ticks the rows of people already chosen. */
    private void markSelected(List<CopyPersonBean.ListBean> rows) {
        // A row is ticked when any chosen entry's typeUserId equals its eid; other rows keep the
        // flag the server sent. For example, chosen ids {7, 9} against rows 5 and 7 tick only row
        // 7.
        for (CopyPersonBean.ListBean row : rows) {
            for (CopyListBean chosen : mCopyDataList) {
                if (chosen.getTypeUserId() == row.getEid()) {
                    row.setSelect(true);
                    break;
                }
            }
        }
    }

    /**
     * For example, after pages 1 and 2 are loaded, a load-more asks for page 3, and a refresh goes
     * back to 1.
     */
    private void onRefreshOrLoad(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        queryCopyPersonList(isRefresh);
    }

    private void queryCopyPersonList(final boolean isRefresh) {
        String nameOrNumber = ViewUtil.getText(mEtSearch, "");
        // RetrofitUtil sends its arguments as nameOrNumber, orgaId, deptId, page and size.
        addSubscription(RetrofitUtil.getInstance().getCopyPersonList(new OnnextSubscriber<>(
                new SubscriberOnNextListener<CopyPersonBean>() {
                    @Override
                    public void onNext(CopyPersonBean bean) {
                        finishLoading(isRefresh);
                        CopyPersonBean.BodyBean body = bean.getBody();
                        if (bean.isSuccess() && body != null) {
                            // Load-more stays enabled only while pages remain. For example, page 3
                            // of 3 turns it off, while page 2 of 3 keeps it on.
                            mSrlRefresh.setEnableLoadMore(mPage < body.getPages());
                            List<CopyPersonBean.ListBean> rows = body.getList();
                            // An empty page shows the no-data view on refresh. On load-more it
                            // leaves the list as it was and keeps the advanced page number.
                            if (rows != null && !rows.isEmpty()) {
                                markSelected(rows);
                                if (isRefresh) {
                                    mDataList.clear();
                                }
                                mDataList.addAll(rows);
                                mAdapter.notifyDataSetChanged();
                                // Hides the overlay that showNoData may have left visible.
                                mRlOnLoading.setVisibility(View.GONE);
                            } else if (isRefresh) {
                                showNoData();
                            }
                        } else if (isRefresh) {
                            showNoData();
                        } else {
                            // A failed load-more undoes the increment, so the next attempt asks
                            // for the same page again.
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoading(isRefresh);
                        if (isRefresh) {
                            showNoData();
                        } else {
                            mPage--;
                        }
                    }
                }), nameOrNumber, mOrgId, mDepartId, mPage, PAGE_SIZE));
    }

    /**
     * Ends the matching SmartRefreshLayout animation, refresh or load-more, whatever the outcome
     * of the request.
     */
    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            mSrlRefresh.finishRefresh();
        } else {
            mSrlRefresh.finishLoadMore();
        }
    }

    /**
     * Only the shown rows are cleared; the chosen list is untouched, so earlier picks are still
     * returned.
     */
    private void showNoData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        mRlOnLoading.setVisibility(View.VISIBLE);
        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
    }

    private void queryOrganizationList() {
        addSubscription(RetrofitUtil.getInstance().getOrganizationList(new ProgressSubscriber<>(
                new SubscriberOnNextListener<OaOrganizationBean>() {
                    @Override
                    public void onNext(OaOrganizationBean bean) {
                        if (bean.isSuccess() && bean.getBody() != null) {
                            showOrganizationDialog(bean.getBody());
                        } else {
                            Utils.showToast("机构查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this)));
    }

    /** The first item clears the filter; choosing another organisation clears the department. */
    private void showOrganizationDialog(final List<OaOrganizationBean.BodyBean> list) {
        // One slot more than the list for the "all" item at index 0, so dialog index which maps to
        // list index which - 1.
        final String[] names = new String[list.size() + 1];
        names[0] = ORG_ITEM_ALL;
        for (int i = 0; i < list.size(); i++) {
            names[i + 1] = list.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle("请选择机构")
                .setItems(names, (dialog, which) -> {
                    Integer orgId = which == 0 ? null : list.get(which - 1).getId();
                    // The department is reset only when the organisation really changes: null to
                    // an id, an id to null, or one id to another. For example, with mOrgId 3,
                    // picking 3 again keeps the department, while picking the first item clears
                    // it.
                    if (orgId == null ? mOrgId != null : !orgId.equals(mOrgId)) {
                        mDepartId = null;
                        ViewUtil.setText(mTvDepartment, DEP_ITEM_ALL);
                    }
                    // The id is only stored here; the list reloads on the next query tap or
                    // refresh.
                    mOrgId = orgId;
                    ViewUtil.setText(mTvOrganization, names[which]);
                })
                .show();
    }

    private void queryDepartmentList() {
        // Departments are listed per organisation, so that comes first.
        if (mOrgId == null) {
            Utils.showToast("请选择机构后再选择部门");
            return;
        }
        // The departments requested are those of the organisation chosen at this moment.
        addSubscription(RetrofitUtil.getInstance().getDepartmentList(new ProgressSubscriber<>(
                new SubscriberOnNextListener<OaDepartmentBean>() {
                    @Override
                    public void onNext(OaDepartmentBean bean) {
                        if (bean.isSuccess() && bean.getBody() != null) {
                            showDepartmentDialog(bean.getBody());
                        } else {
                            Utils.showToast("部门查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this), mOrgId));
    }

    private void showDepartmentDialog(final List<OaDepartmentBean.BodyBean> list) {
        final String[] names = new String[list.size() + 1];
        names[0] = DEP_ITEM_ALL;
        for (int i = 0; i < list.size(); i++) {
            names[i + 1] = list.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle("请选择部门")
                .setItems(names, (dialog, which) -> {
                    // Index 0 clears the filter; any other index takes the id of list item which -
                    // 1.
                    mDepartId = which == 0 ? null : list.get(which - 1).getId();
                    ViewUtil.setText(mTvDepartment, names[which]);
                })
                .show();
    }
}
