/*
 * Shows the organizations under one area chosen on an earlier screen, loaded from the network into
 * a pull-to-refresh list, and opens the next level when a row is tapped. getBundle supplies the
 * area name and id. initView then fills the header text, builds the adapter and starts the first
 * request, and each pull repeats that request. Tapping a row opens either the department-person
 * screen or the own-department screen inside ShowActivity, chosen by the area id. The back arrow,
 * the jump-to-area text and a FinishOrganizationBean event each finish the host activity.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContactsOwnAreaAdapter;
import dallavel.lizhen.com.dallavel.bean.ContactsOwnAreaBean;
import dallavel.lizhen.com.dallavel.eventbusbean.FinishOrganizationBean;
import dallavel.lizhen.com.dallavel.net.callback.CallbackSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsOwnOrganizationFragment extends BaseFragment {

  /**
   * Argument keys read by getBundle. OWN_AREA is also reused as a key when opening the department
   * screen.
   */
  public static final String OWN_AREA = "own_area";
  public static final String OWN_AREA_ID = "own_area_id";

  Toolbar mToolbar;
  ImageView mIvBack;
  TextView mTvTitle;
  TextView mTvJumpToArea;
  TextView mTvArea;
  TextView mTvOrganization;
  TextView mTvDepartment;
  SmartRefreshLayout mSrlRefresh;
  RecyclerView mRvOrgList;

  private List<ContactsOwnAreaBean> mDataList;
  private ContactsOwnAreaAdapter mAdapter;

  private String mAreaStr;
  /**
   * A value of -1 marks a missing argument and is rejected in getBundle. A value of 0 sends row
   * taps straight to the person screen.
   */
  private int mAreaId;

  @Override public int getLayoutRes() {
    return R.layout.fragment_contacts_own_organization;
  }

  /**
   * Answers true to the base class's event-bus hook. finishSelf below is an EventBus subscriber
   * and receives nothing unless the fragment is registered.
   */
  @Override protected boolean userEventBus() {
    return true;
  }

  /**
   * Called from the bound click listeners. The back arrow and the jump-to-area text both just
   * finish the host activity.
   */
  void onClickView(View view) {
    switch (view.getId()) {
      case R.id.contacts_org_toolbar_back:
        getActivity().finish();
        break;
      case R.id.iv_contacts_toolbar_search:
        jumpToSearch();
        break;
      case R.id.tv_jump_to_area:
        getActivity().finish();
        break;
    }
  }

  @Override protected void initView() {
    initStatusBarAndToolbar();
    initAdapter();
    // Runs after the adapter exists, because the reply handler writes into mDataList and notifies
    // mAdapter.
    refreshAdapterAfterNet();
  }

  private void jumpToSearch() {
    Intent intent = new Intent(getContext(), ShowActivity.class);
    intent.putExtra("fragment", ContactsSearchFragment.class);
    startActivity(intent);
  }

  /**
   * Both arguments are required. For example, a name with no OWN_AREA_ID falls back to -1 and
   * throws, as does an empty name with a valid id.
   */
  @Override protected void getBundle() {
    Bundle bundle = getArguments();
    mAreaStr = bundle.getString(OWN_AREA);
    mAreaId = bundle.getInt(OWN_AREA_ID, -1);
    if (TextUtils.isEmpty(mAreaStr) || mAreaId == -1) {
      throw new IllegalArgumentException("ContactsOwnOrganizationFragment 参数不正确");
    }
  }

  private void initAdapter() {
    mDataList = new ArrayList<>();
    // The adapter holds this same list instance, so later clear and addAll calls followed by
    // notifyDataSetChanged are what update the rows.
    mAdapter = new ContactsOwnAreaAdapter(R.layout.adapter_contacts_own_area, mDataList);
    mRvOrgList.setLayoutManager(new LinearLayoutManager(getContext()));
    mRvOrgList.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpToDepartment(position);
      }
    });
    // Only pull-to-refresh is used, because the request takes no page arguments and is simply
    // repeated.
    mSrlRefresh.setEnableLoadMore(false);
    mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        refreshAdapterAfterNet();
      }
    });
  }

  private void jumpToDepartment(int position) {
    // With area id 0, the tapped row's id goes out as departmentId and 0 as orgId. Otherwise the
    // row's name and id become own_organization and own_organization_id for the department screen,
    // along with the area name.
    if (mAreaId == 0) {  // 跳转到人员界面
      Intent intent = new Intent(getContext(), ShowActivity.class);
      intent.putExtra("fragment", ContactsDepartmentPersonFragment.class);
      Bundle bundle = new Bundle();
      bundle.putInt("departmentId", mDataList.get(position).getId());
      bundle.putInt("orgId", mAreaId);
      bundle.putString("ownOrganizationStr", mAreaStr);
      bundle.putString("ownDepartStr", mDataList.get(position).getName());
      intent.putExtra("bundle", bundle);
      startActivity(intent);
      return;
    }
    Intent intent = new Intent(getContext(), ShowActivity.class);
    intent.putExtra("fragment", ContactsOwnDepartmentFragment.class);
    Bundle bundle = new Bundle();
    bundle.putString(ContactsOwnOrganizationFragment.OWN_AREA, mAreaStr);
    bundle.putString("own_organization", mDataList.get(position).getName());
    bundle.putInt("own_organization_id", mDataList.get(position).getId());
    intent.putExtra("bundle", bundle);
    startActivity(intent);
  }

  private void refreshAdapterAfterNet() {
    addSubscription(NetWorkManager.getInstance()
        .getContractsOwnOrg(new CallbackSubscriber<List<ContactsOwnAreaBean>>() {
          @Override public void onError(Throwable e) {
            if (null == mSrlRefresh) {
              return;
            }
            // On failure the refresh indicator closes after a 1500 ms delay and the current rows
            // stay as they are.
            mSrlRefresh.finishRefresh(1500);
          }

          @Override public void onNext(List<ContactsOwnAreaBean> bean) {
            // The layout may already be unbound when the reply arrives, so only the indicator call
            // is guarded; the list is still replaced.
            if (null != mSrlRefresh) {
              mSrlRefresh.finishRefresh(1500);
            }
            // Clearing before addAll makes every successful reply replace the rows rather than
            // append to them.
            mDataList.clear();
            mDataList.addAll(bean);
            mAdapter.notifyDataSetChanged();
          }
        }, getUserId(), mAreaId)
    );
  }

  private void initStatusBarAndToolbar() {
    // mTvDepartment shows mAreaStr, so getBundle must have run before this.
    mTvTitle.setText("所属机构");
    mTvDepartment.setText(mAreaStr);
  }

  /**
   * Runs on the main thread whenever a FinishOrganizationBean is posted, letting another screen
   * close this one.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finishSelf(FinishOrganizationBean bean) {
    getActivity().finish();
  }

}
