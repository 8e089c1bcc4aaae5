/*
 * Lists the departments of one organization and opens the people screen for a department that is
 * tapped. The area name, organization name and organization id come from the fragment arguments
 * and are checked in getBundle. They fill the toolbar and breadcrumb views, and the id drives the
 * department query. Loading follows the area list's pattern: the shared list is cleared and
 * refilled in place on success, and the refresh animation ends on both success and error. Going
 * back up the hierarchy finishes this activity, and the area link also posts
 * FinishOrganizationBean on the EventBus first; a FinishDepartmentBean posted elsewhere finishes
 * this screen too.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContactsOwnAreaAdapter;
import dallavel.lizhen.com.dallavel.bean.ContactsOwnAreaBean;
import dallavel.lizhen.com.dallavel.eventbusbean.FinishDepartmentBean;
import dallavel.lizhen.com.dallavel.eventbusbean.FinishOrganizationBean;
import dallavel.lizhen.com.dallavel.net.callback.CallbackSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录 所属部门 界面
 **/

public class ContactsOwnDepartmentFragment extends BaseFragment {

    /**
     * Argument keys: both strings must be non-empty and the id must be other than -1, or getBundle
     * throws.
     */
    public static final String OWN_AREA = "own_area";
    public static final String OWN_ORGANIZATION = "own_organization";
    public static final String OWN_ORGANIZATION_ID = "own_organization_id";

    ImageView           mIvBack;
    Toolbar             mToolbar;
    TextView            mTvArea;
    TextView            mTvOrganization;
    TextView            mTvTitle;
    SmartRefreshLayout  mSrlRefresh;
    TextView            mTvDepartment;
    RecyclerView        mRvOrgList;
    private List<ContactsOwnAreaBean> mDataList;
    private ContactsOwnAreaAdapter mAdapter;
    private String  mAreaStr;
    private String  mOrgStr;
    private int     mOrgId;

    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.contacts_org_toolbar_back:
                getActivity().finish();
                break;
            // Opens the same search screen as the area list.
            case R.id.iv_contacts_toolbar_search:
                jumpToSearch();
                break;
            // The area text only finishes this screen, while tv_jump_to_area below also posts an
            // event before finishing.
            case R.id.tv_contacts_org_area:
                getActivity().finish();
                break;
            case R.id.tv_jump_to_area:
                // Any subscriber to FinishOrganizationBean receives this event, then this activity
                // finishes as well.
                EventBus.getDefault().post(new FinishOrganizationBean());
                getActivity().finish();
                break;
        }
    }

    private void jumpToSearch(){
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", ContactsSearchFragment.class);
        startActivity(intent);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        initStatusBarAndToolbar();
        initAdapter();
        refreshAdapterAfterNet();
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        mAreaStr = bundle.getString(OWN_AREA);
        mOrgStr = bundle.getString(OWN_ORGANIZATION);
        // -1 is both the default for a missing key and the rejected value.
        mOrgId = bundle.getInt(OWN_ORGANIZATION_ID,-1);
        // TextUtils.isEmpty treats null and "" alike, so a missing string key fails here too.
        if (TextUtils.isEmpty(mAreaStr) || TextUtils.isEmpty(mOrgStr) || mOrgId == -1)
            throw new IllegalArgumentException("ContactsOwnDepartmentFragment 参数不正确");
    }

    private void initAdapter() {
        mDataList = new ArrayList<>();
        mAdapter = new ContactsOwnAreaAdapter(R.layout.adapter_contacts_own_area,mDataList);
        mRvOrgList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvOrgList.setAdapter(mAdapter);

        // A tapped department opens its people list rather than another drill-down level.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            jumpToDetail(position);
        });

        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshListener(refreshlayout -> {
            refreshAdapterAfterNet();
        });
    }

    private void jumpToDetail(int position){
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", ContactsDepartmentPersonFragment.class);
        Bundle bundle = new Bundle();
        // The department's own id and name, plus this screen's org id and its area and
        // organization names, are passed under five keys.
        bundle.putInt("departmentId",mDataList.get(position).getId());
        bundle.putInt("orgId",mOrgId);
        bundle.putString("ownAreaStr",mAreaStr);
        bundle.putString("ownOrganizationStr",mOrgStr);
        bundle.putString("ownDepartStr",mDataList.get(position).getName());
        intent.putExtra("bundle",bundle);
        startActivity(intent);
    }

    private void refreshAdapterAfterNet() {
        // Unlike the area query, this one is keyed by the organization id, not the user id.
        addSubscription(NetWorkManager.getInstance().getContractsOwnDepartment(new CallbackSubscriber<List<ContactsOwnAreaBean>>() {
            @Override
            public void onNext(List<ContactsOwnAreaBean> list) {
                // The null check covers a response arriving after unbind; the 1500 ms delay
                // matches the area screen.
                if (mSrlRefresh != null) mSrlRefresh.finishRefresh(1500);
                mDataList.clear();
                mDataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Throwable e) {
                if (mSrlRefresh != null) mSrlRefresh.finishRefresh(1500);
            }
        }, mOrgId));
    }

    private void initStatusBarAndToolbar(){
        mTvTitle.setText("所属部门");
        // The area breadcrumb is made visible and filled, and mTvDepartment shows the organization
        // name, not a department.
        mTvArea.setVisibility(View.VISIBLE);
        mTvArea.setText(mAreaStr);
        mTvDepartment.setText(mOrgStr);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the activity is finished there
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishDepartmentBean bean) {
        getActivity().finish();
    }

    @Override
    public int getLayoutRes() {
        // Uses the organization screen's layout, which holds the breadcrumb views used here.
        return R.layout.fragment_contacts_own_organization;
    }

}
