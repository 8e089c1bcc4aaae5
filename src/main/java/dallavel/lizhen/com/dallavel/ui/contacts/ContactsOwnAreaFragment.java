/*
 * Lists the areas returned for the current user and opens the organization screen for an area that
 * is tapped. initView builds an empty list, the adapter and the pull-to-refresh handler, then
 * loads data. Each successful load replaces the list contents in place and notifies the adapter,
 * and every completed load, success or error, ends the refresh animation. Item taps read the same
 * list by position and pass that area's name and id to ContactsOwnOrganizationFragment through
 * ShowActivity. The search icon opens ContactsSearchFragment through ShowActivity as well.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContactsOwnAreaAdapter;
import dallavel.lizhen.com.dallavel.bean.ContactsOwnAreaBean;
import dallavel.lizhen.com.dallavel.net.callback.CallbackSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

/**
 * 通讯录 区域 界面
 **/

public class ContactsOwnAreaFragment extends BaseFragment {

    ImageView           mIvBack;
    TextView            mTvTitle;
    Toolbar             mToolbar;
    ImageView           mIvSearch;
    SmartRefreshLayout  mSrlRefresh;
    RecyclerView        mRvAreaList;
    /**
     * Shared with the adapter as its backing list, so it must be changed in place, not replaced.
     */
    private List<ContactsOwnAreaBean> mDataList;
    private ContactsOwnAreaAdapter mAdapter;

    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.contacts_area_toolbar_back:
                getActivity().finish();
                break;
            case R.id.iv_contacts_toolbar_search:
                jumpToSearch();
                break;
        }
    }

    private void jumpToSearch(){
        Intent intent = new Intent(getContext(), ShowActivity.class);
        // The fragment class to show travels as the "fragment" extra; any arguments go in a Bundle
        // under "bundle", as jumpToOrganization does.
        intent.putExtra("fragment", ContactsSearchFragment.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        initAdapter();
        refreshAdapterAfterNet();
    }

    private void initAdapter() {
        mDataList = new ArrayList<>();
        mAdapter = new ContactsOwnAreaAdapter(R.layout.adapter_contacts_own_area,mDataList);
        mRvAreaList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAreaList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            jumpToOrganization(position);
        });

        // Only pull-to-refresh is used: the request carries just the user id and no page, so the
        // whole list comes at once and load-more is off.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshListener(refreshlayout -> {
            refreshAdapterAfterNet();
        });
    }

    private void jumpToOrganization(int position){
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", ContactsOwnOrganizationFragment.class);
        Bundle bundle = new Bundle();
        // The tapped area's name and id are passed under own_area and own_area_id, read from
        // mDataList at the adapter position.
        bundle.putString("own_area",mDataList.get(position).getName());
        bundle.putInt("own_area_id",mDataList.get(position).getId());
        intent.putExtra("bundle",bundle);
        startActivity(intent);
    }

    private void refreshAdapterAfterNet() {
        addSubscription(NetWorkManager.getInstance().getContractsOwnArea(new CallbackSubscriber<List<ContactsOwnAreaBean>>() {
            @Override
            public void onNext(List<ContactsOwnAreaBean> list) {
                // finishRefresh(1500) ends the refresh animation after a 1500 ms delay; the null
                // check covers a response arriving after unbind has cleared the view fields.
                if (mSrlRefresh != null) mSrlRefresh.finishRefresh(1500);
                // Clear followed by addAll keeps the adapter's list reference; an empty result
                // leaves the list empty.
                mDataList.clear();
                mDataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Throwable e) {
                if (mSrlRefresh != null) mSrlRefresh.finishRefresh(1500);
            }
        }, getUserId()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contacts_own_area;
    }

}
