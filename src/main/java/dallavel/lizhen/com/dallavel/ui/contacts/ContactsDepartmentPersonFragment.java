/*
 * Lists the people of one department page by page and lets the user open a person's details, dial
 * their number, or go back up the area, organization and department trail. getBundle validates the
 * arguments and normalizes the area name and organization id. initView then fills the title trail,
 * builds the adapter over mDataList and loads the first page. Pull-to-refresh and load-more both
 * go through refreshAdapterAfterNet, which moves mPage and then replaces or extends mDataList from
 * the response. Row taps open ContactsDetailFragment inside ShowActivity, and a child tap stores
 * the mobile number and asks for call permission before dialing.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.Manifest;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DepartmentPersonAdapter;
import dallavel.lizhen.com.dallavel.eventbusbean.FinishDepartmentBean;
import dallavel.lizhen.com.dallavel.eventbusbean.FinishOrganizationBean;
import dallavel.lizhen.com.dallavel.net.callback.CallbackSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.DepartmentPersonBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：部门人员列表
 * <p>
 */

public class ContactsDepartmentPersonFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Argument keys read in getBundle. Both ids and the organization and department names are
     * required; the area name is required only when the organization id is not 0.
     */
    public static final String OWN_DEPART_ID = "departmentId";
    public static final String OWN_ORGANIZATION_ID = "orgId";
    public static final String OWN_AREA_STR = "ownAreaStr";
    public static final String OWN_ORGANIZATION_STR = "ownOrganizationStr";
    public static final String OWN_DEPARTMENT_STR = "ownDepartStr";
    /**
     * 区分是从主页来的还是从详情页面来的
     */
    public static final String ORIGINAL_FLAG = "originalFlag";

    Toolbar mToolbar;
    ImageView mIvBack;
    TextView mTvTitle;
    TextView mTvArea;
    TextView mTvOrganization;
    TextView mTvDepartment;
    SmartRefreshLayout mSrlRefresh;
    RecyclerView mRvOrgList;

    /**
     * 人员列表的数据
     */
    private List<DepartmentPersonBean.ListBean> mDataList;
    private DepartmentPersonAdapter mAdapter;

    /**
     * mPage is the 1-based page last requested and mSize the page size; a page shorter than mSize
     * is taken as the last one.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int mDepartmentId;
    private int mOrgId;
    private String mAreaStr;
    private String mOrgStr;
    private String mDepStr;
    /**
     * When true, the area and organization labels ignore clicks and are drawn in black, and the
     * jump-to-area button opens the area list instead of posting finish events.
     */
    private boolean mOriginalFlag = false;

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contacts_own_organization;
    }

    /**
     * Search opens the search screen and keeps this one. Every other handled id finishes this
     * screen, except a trail label tapped while mOriginalFlag is true, which does nothing.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.contacts_org_toolbar_back:
                getActivity().finish();
                break;
            case R.id.iv_contacts_toolbar_search:
                //跳到搜索页面
                jumpToSearch();
                break;
            case R.id.tv_contacts_org_area:
                //mOriginalFlag 为 true 时不可点击
                if (mOriginalFlag) {
                    return;
                }
                //否则发送消息关闭前面的页面，返回所在的区域页面
                EventBus.getDefault().post(new FinishDepartmentBean());
                getActivity().finish();
                break;
            case R.id.tv_contacts_org_organization:
                //mOriginalFlag 为 true 时不可点击
                if (mOriginalFlag) {
                    return;
                }
                //否则只销毁自己
                getActivity().finish();
                break;
            case R.id.tv_jump_to_area:
                //mOriginalFlag 为 true 时直接打开区域页面
                if (mOriginalFlag) {
                    jumpToOwnArea();
                } else {
                    //否则发送消息关闭前面的页面
                    EventBus.getDefault().post(new FinishOrganizationBean());
                    EventBus.getDefault().post(new FinishDepartmentBean());
                }
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called after getBundle has filled the names and ids. initAdapter must come before the first
     * load because the response handler writes into mDataList and mAdapter.
     */
    @Override
    protected void initView() {

        //初始化标题栏
        initStatusBarAndToolbar();
        //初始化Adapter
        initAdapter();
        //刷新Adapter
        refreshAdapterAfterNet(true);
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        mDepartmentId = arguments.getInt(OWN_DEPART_ID, -1);
        mOrgId = arguments.getInt(OWN_ORGANIZATION_ID, -1);
        mAreaStr = arguments.getString(OWN_AREA_STR, "");
        mOrgStr = arguments.getString(OWN_ORGANIZATION_STR, "");
        mDepStr = arguments.getString(OWN_DEPARTMENT_STR, "");
        mOriginalFlag = arguments.getBoolean(ORIGINAL_FLAG, false);
        if (mDepartmentId == -1 || mOrgId == -1) {
            throw new IllegalArgumentException("ContactsDepartmentPersonFragment 参数不正确");
        }
        if (TextUtils.isEmpty(mOrgStr) || TextUtils.isEmpty(mDepStr)) {
            throw new IllegalArgumentException("ContactsDepartmentPersonFragment 参数不正确");
        }
        if (mOrgId != 0) {
            if (TextUtils.isEmpty(mAreaStr)) {
                throw new IllegalArgumentException("ContactsDepartmentPersonFragment 参数不正确");
            }
        }
        // Validation has already run, so an area named 其他 passes but then behaves like no area,
        // and initStatusBarAndToolbar does not show the area label.
        if (mAreaStr.equals("其他")) {
            mAreaStr = "";
        }
        // Organization 0 may arrive without an area name and is then requested as organization 1;
        // for example orgId 0 with area "" passes the checks, and the list request uses orgId 1.
        if (mOrgId == 0) {
            mOrgId = 1;
        }
    }

    /**
     * 跳到搜索界面
     */
    private void jumpToSearch() {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", ContactsSearchFragment.class);
        startActivity(intent);
    }

    /**
     * 选择区域
     */
    private void jumpToOwnArea() {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", ContactsOwnAreaFragment.class);
        startActivity(intent);
    }

    /**
     * 初始化Adapter设置数据
     */
    private void initAdapter() {
        // mDataList is the adapter's backing list, so clearing it or adding to it and then calling
        // notifyDataSetChanged updates the rows, and adapter positions index it directly.
        mDataList = new ArrayList<>();
        mAdapter = new DepartmentPersonAdapter(R.layout.adapter_home_contacts, mDataList);
        mRvOrgList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvOrgList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToDetail(position);
            }
        });

        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshAdapterAfterNet(true);
            }
        });
        mSrlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshAdapterAfterNet(false);
            }
        });
    }

    /**
     * 跳到详情
     */
    private void jumpToDetail(int position) {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", ContactsDetailFragment.class);
        Bundle bundle = new Bundle();
        // ShowActivity receives the fragment class under "fragment" and that fragment's arguments
        // nested under "bundle", here only the employee id of the tapped row.
        bundle.putInt("employId", mDataList.get(position).getId());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * 从网络刷新Adapter
     *
     * @param refresh 刷新还是加载
     */
    private void refreshAdapterAfterNet(final boolean refresh) {
        // The page is changed before the request; a failed load-more steps mPage back in
        // onError.
        if (refresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        addSubscription(
                NetWorkManager.getInstance().getDepartmentPersonList(new CallbackSubscriber<DepartmentPersonBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!refresh) {
                            mPage--;
                        }
                        // Both indicators are finished as successful even on error, so the header
                        // or footer stops spinning. The null check covers views already cleared by
                        // unbind.
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishRefresh(true);
                            mSrlRefresh.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onNext(DepartmentPersonBean bean) {
                        if (mSrlRefresh != null) {
                            if (refresh) {
                                mSrlRefresh.finishRefresh(1500);
                            } else {
                                mSrlRefresh.finishLoadMore(1500);
                            }
                        }
                        if (refresh) {
                            // A refresh replaces the list; a load-more appends to it.
                            mDataList.clear();
                        }
                        // A null list adds nothing and leaves load-more as it was. The adapter is
                        // still notified, so after a refresh the cleared list is shown.
                        if (bean.getList() != null) {
                            // With mSize 10, a page of 7 rows turns load-more off as the last
                            // page. A full page of 10 keeps it on even if no rows remain, and the
                            // next load then returns fewer than 10 and turns it off.
                            if (bean.getList().size() < mSize) {
                                mSrlRefresh.setEnableLoadMore(false);
                            } else {
                                mSrlRefresh.setEnableLoadMore(true);
                            }
                            mDataList.addAll(bean.getList());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, mOrgId, mDepartmentId, mPage, mSize));
    }

    /**
     * //初始化标题栏
     */
    private void initStatusBarAndToolbar() {
        // Uses the names from getBundle. The area label is only made visible here when the area
        // name is non-empty.
        mTvTitle.setText("部门人员列表");
        mTvOrganization.setVisibility(View.VISIBLE);
        mTvOrganization.setText(mOrgStr);
        if (mOriginalFlag) {
            mTvOrganization.setTextColor(getResources().getColor(R.color.textColorBlack));
            mTvDepartment.setTextColor(getResources().getColor(R.color.textColorBlack));
            mTvArea.setTextColor(getResources().getColor(R.color.textColorBlack));
        }
        mTvDepartment.setText(mDepStr);
        if (!TextUtils.isEmpty(mAreaStr)) {
            mTvArea.setVisibility(View.VISIBLE);
            mTvArea.setText(mAreaStr);
        }
    }

    /**
     * 打电话
     */
    private String mobile;

    /**
     * The row's number is kept in the mobile field rather than passed on, because checkPermission
     * takes no arguments so EasyPermissions can call it again after the permission is granted. An
     * empty number does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mobile = mDataList.get(position).getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            checkPermission();
        }
    }

    /**
     * The request code 104 must equal the one passed to requestPermissions, so that a grant for
     * that request runs this method again and dials the stored number.
     */
    @AfterPermissionGranted(104)
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
            Utils.phoneDial(ContactsDepartmentPersonFragment.this, mobile);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_call_phone), 104, Manifest.permission.CALL_PHONE);
        }
    }
}
