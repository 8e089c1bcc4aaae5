/*
 * Shows a paged contact list loaded from the network, the user's organization and department, and
 * links to contact detail, search, own-area and own-department screens hosted in ShowActivity.
 * onStart and pull-to-refresh request page 1 and replace the list, while load-more steps mPage and
 * appends, with failed or empty loads stepping it back. A successful response also stores the
 * user's organization and department ids and names, which jumpToDepartmentPerson needs before it
 * will navigate. Tapping a row opens its detail, and tapping a row's child view dials its mobile
 * number once CALL_PHONE permission is held.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.HomeContactsAdapter;
import dallavel.lizhen.com.dallavel.bean.HomeContactsBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description ：主页面通讯录列表
 */

public class HomeContactsFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
  private static final int RC_CALL_PHONE = 104;

  TextView mTvTitle;
  Toolbar mToolbar;
  TextView mTvOrg;
  TextView mTvDepartment;
  SmartRefreshLayout mSrlRefresh;
  RecyclerView mRvList;
  ImageView mIvSearch;
  private HomeContactsAdapter mAdapter;
  /**
   * The same list instance is given to mAdapter and changed in place with clear and addAll, so the
   * reference must never be swapped for a new list.
   */
  private List<HomeContactsBean.ListBean> mDataList;

  // 分页参数
  private int mPage = 1;
  /**
   * Page size sent with each request; a page shorter than this turns load-more off.
   */
  private final int mSize = 10;

  // 保存用户的信息
  private int mOrgId = -1;
  /**
   * Stays 0 until a successful response sets it; jumpToDepartmentPerson treats 0 here, or -1 in
   * mOrgId, as no saved user info.
   */
  private int mDepId;
  private String mOrgStr;
  private String mDepStr;
  private String mAreaStr;
  /**
   * Number of the last tapped row, kept in a field because checkPermission takes no arguments and
   * may run again later, after the permission dialog.
   */
  private String mobile;

  @Override
  protected void initView() {
    initAdapter();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Reloads from page 1 each time the fragment starts, so returning from another screen
    // refreshes the list and the saved user info.
    initAdapterAfterNet(true);
  }

  private void initAdapter() {
    // 初始化数据
    mDataList = new ArrayList<>();
    // The adapter shares mDataList, so later changes to the list only show after
    // notifyDataSetChanged.
    mAdapter = new HomeContactsAdapter(R.layout.adapter_home_contacts, mDataList);
    // 设置布局管理器
    mRvList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
    // 设置 recyclerView 的适配器
    mRvList.setAdapter(mAdapter);
    // adapter 子 View 点击监听
    mAdapter.setOnItemChildClickListener(this);

    // Taps on a whole row open its detail; taps on child views go to onItemChildClick instead.
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpToDetail(position);
      }
    });

    mSrlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // false means append the next page rather than replace the list.
        initAdapterAfterNet(false);
      }
    });
    // 设置上拉加载多多少触发
    mSrlRefresh.setFooterTriggerRate(1);
    mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        initAdapterAfterNet(true);
      }
    });
  }

  /**
   * ShowActivity receives the fragment class to show in the "fragment" extra and its arguments in
   * the "bundle" extra; pos indexes mDataList directly.
   */
  private void jumpToDetail(int pos) {
    Intent intent = new Intent(getContext(), ShowActivity.class);
    intent.putExtra("fragment", ContactsDetailFragment.class);
    Bundle bundle = new Bundle();
    bundle.putInt("employId", mDataList.get(pos).getId());
    intent.putExtra("bundle", bundle);
    startActivity(intent);
  }

  /**
   * true resets to page 1, and false increments mPage before the request so the request asks for
   * the next page. Each failure path of a load-more decrements it again. Example: pages 1 and 2
   * are loaded (mPage 2), load-more sets 3, an error returns it to 2, and the next attempt asks
   * for page 3 again.
   */
  private void initAdapterAfterNet(final boolean flag) {
    if (flag) mPage = 1;
    else mPage++;
    addSubscription(NetWorkManager.getInstance().getHomeList(new OnnextSubscriber<>(new SubscriberOnNextListener<HomeContactsBean>() {
      @Override
      public void onNext(HomeContactsBean homeContactsBean) {
        // Responses with a nonzero code or no body only end the refresh or load-more indicator
        // and undo the page step.
        if (homeContactsBean.getCode() == 0 && homeContactsBean.getBody() != null) {
          // 保存的信息
          mOrgId = homeContactsBean.getBody().getEmpl().getOid();
          mDepId = homeContactsBean.getBody().getEmpl().getDid();
          mOrgStr = homeContactsBean.getBody().getEmpl().getOname();
          mDepStr = homeContactsBean.getBody().getEmpl().getDname();
          // mAreaStr is only passed on to the department screen. The label below shows the
          // organization name followed directly by the department name, with no separator, and
          // stays blank when the organization name is empty.
          mAreaStr = homeContactsBean.getBody().getEmpl().getAname();
          // 控件显示的信息
          mTvDepartment.setText(TextUtils.isEmpty(homeContactsBean.getBody().getEmpl().getOname()) ? ""
              : (homeContactsBean.getBody().getEmpl().getOname() + (TextUtils.isEmpty(homeContactsBean.getBody().getEmpl().getDname()) ?
              "" : homeContactsBean.getBody().getEmpl().getDname())));
          // A missing page list is handled like a failure: the indicator stops and a load-more is
          // rolled back.
          if (homeContactsBean.getBody().getList().getList() != null) {
            // Old rows are cleared only once a new page has arrived, so a failed refresh keeps
            // them on screen. If mSrlRefresh is null the method returns without touching the list.
            if (flag && mSrlRefresh != null) {
              mDataList.clear();
              mSrlRefresh.finishRefresh();
            } else if (mSrlRefresh != null && !flag) mSrlRefresh.finishLoadMore();
            else return;

            // With mSize 10, a page of 7 rows turns load-more off, while a full page of 10 leaves
            // it on even when no more rows exist. An empty page on load-more keeps mPage advanced
            // but turns load-more off.
            if (homeContactsBean.getBody().getList().getList().size() < mSize) mSrlRefresh.setEnableLoadMore(false);
            else mSrlRefresh.setEnableLoadMore(true);
            mDataList.addAll(homeContactsBean.getBody().getList().getList());
            mAdapter.notifyDataSetChanged();
          } else {
            if (mSrlRefresh == null) return;

            if (flag) mSrlRefresh.finishRefresh();
            else {
              mSrlRefresh.finishLoadMore();
              mPage--;
            }
          }
        } else {
          if (mSrlRefresh == null) return;
          if (flag) mSrlRefresh.finishRefresh();
          else {
            mSrlRefresh.finishLoadMore();
            mPage--;
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        // A network error stops whichever indicator was started and rolls back a load-more page
        // step, as the failed-response branch does.
        if (mSrlRefresh == null) return;
        if (flag) mSrlRefresh.finishRefresh();
        else {
          mSrlRefresh.finishLoadMore();
          mPage--;
        }
      }
    }), getUserId(), mPage, mSize));
  }

  /**
   * Receives the debounced clicks wired by HomeContactsFragment_ViewBinding; an id not listed here
   * does nothing.
   */
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.tv_contacts_organization: // 跳转本地区
        jumpToOwnArea();
        break;
      case R.id.tv_contacts_department: // 跳转本部门
        jumpToDepartmentPerson();
        break;
      case R.id.iv_contacts_toolbar_search: // 跳转查询
        jumpToSearch();
        break;
    }
  }

  // 跳转到搜索界面
  private void jumpToSearch() {
    Intent searchIntent = new Intent(getActivity(), ShowActivity.class);
    searchIntent.putExtra("fragment", ContactsSearchFragment.class);
    startActivity(searchIntent);
  }

  // 跳转到本地区页面
  private void jumpToOwnArea() {
    Intent ownAreaIntent = new Intent(getContext(), ShowActivity.class);
    ownAreaIntent.putExtra("fragment", ContactsOwnAreaFragment.class);
    startActivity(ownAreaIntent);
  }

  // 跳转本部门页面
  private void jumpToDepartmentPerson() {
    // 没有保存信息，则提示刷新
    if (mOrgId == -1 || mDepId == 0) {
      Utils.showToast("\u4e2a\u4eba\u4fe1\u606f\u67e5\u8be2\u5931\u8d25\uff01\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5");
      return;
    }
    // Passes the ids and names saved from the last successful response, with originalFlag set to
    // true.
    Intent departmentPersonInt = new Intent(getContext(), ShowActivity.class);
    departmentPersonInt.putExtra("fragment", ContactsDepartmentPersonFragment.class);
    Bundle departmentPersonBundle = new Bundle();
    departmentPersonBundle.putInt("orgId", mOrgId);
    departmentPersonBundle.putInt("departmentId", mDepId);
    departmentPersonBundle.putString("ownAreaStr", mAreaStr);
    departmentPersonBundle.putString("ownOrganizationStr", mOrgStr);
    departmentPersonBundle.putString("ownDepartStr", mDepStr);
    departmentPersonBundle.putBoolean("originalFlag", true);
    departmentPersonInt.putExtra("bundle", departmentPersonBundle);
    startActivity(departmentPersonInt);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_home_contacts;
  }

  /**
   * Rows with an empty or null mobile are ignored and nothing is dialed.
   */
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    mobile = mDataList.get(position).getMobile();
    if (!TextUtils.isEmpty(mobile)) checkPermission();
  }

  /**
   * If permission is missing the request is made, and after a grant EasyPermissions calls this
   * method again, so it then dials the stored mobile.
   */
  @AfterPermissionGranted(RC_CALL_PHONE)
  private void checkPermission() {
    if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE))
      Utils.phoneDial(this, mobile);
    else
      EasyPermissions.requestPermissions(this, getString(R.string.perm_call_phone), RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
  }
}
