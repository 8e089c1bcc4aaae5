/*
 * Lets the user pick copy recipients from a paged, searchable person list and returns the picks to
 * the calling activity. Recipients picked earlier arrive in the arguments and seed mCopyDataList.
 * Each tap on a row adds to or removes from that list, and it is used to mark rows as selected
 * whenever a page arrives. Pull-to-refresh, load-more and the query button all go through
 * onRefreshOrLoad, which sets mPage and calls queryCopyPersonList with the current search text,
 * organization id and department id. The organization and department dialogs only change those
 * filters, so the list changes on the next query or refresh, and the commit button hands
 * mCopyDataList back with RESULT_OK.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ChooseCopyPersonAdapter;
import dallavel.lizhen.com.dallavel.adapter.OaChooseDepAdapter;
import dallavel.lizhen.com.dallavel.adapter.OaChooseOrgAdapter;
import dallavel.lizhen.com.dallavel.bean.CopyPersonBean;
import dallavel.lizhen.com.dallavel.bean.OaDepartmentBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.OaOrganizationBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

//Oa选择抄送人页面
public class ChooseCopyPersonFragment extends BaseFragment {
    //返回数据的key
    public static final String RESULT_CHOOSE_ITEM_KEY = "resultChooseItem";
    //传递过来的数据key
    public static final String HAVE_CHOOSE_ITEM_KEY = "haveChooseItem";
    /**
     * Set by ChooseCopyPersonFragment_ViewBinding and cleared to null by its unbind, which is why
     * the network callbacks check mSrlSmartRefresh for null before touching any view.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvCommit;
    EditText mEtSearch;
    TextView mTvQuery;
    TextView mTvDepartment;
    TextView mTvOrganization;
    RecyclerView mRvPersonList;
    SmartRefreshLayout mSrlSmartRefresh;
    RelativeLayout mRlOnLoading;
    ImageView mIvLoading;
    //查询条件
    private String mNameOrNumber;
    /**
     * Organization filter sent with the person query. Null means the 'all' entry is in effect, and
     * queryDepartmentList will not run while it is null.
     */
    private Integer mOrgId = null;
    /**
     * Department filter, where null means all departments. It is reset to null whenever the
     * organization changes, so a department id from another organization is never sent.
     */
    private Integer mDepartId = null;
    /**
     * Name of the extra entry inserted at index 0 of each dialog list, and the text shown when
     * that entry is picked or the department is reset.
     */
    private final String ORG_ITEM_ALL = "机构全部";
    private final String DEP_ITEM_ALL = "部门全部";
    /**
     * Page numbers start at 1. A refresh resets this to 1 and a load-more increments it before the
     * request, and a failed load-more steps it back.
     */
    private int mPage = 1;
    /**
     * Page size sent with every person-list request.
     */
    private int mSize = 10;
    //人员列表数据
    private List<CopyPersonBean.ListBean> mDataList;
    //抄送人列表
    private ArrayList<OaModeBean.CopyListBean> mCopyDataList;
    /**
     * Backed by the same mDataList instance, so clearing or appending to mDataList and then
     * calling notifyDataSetChanged is how the list is redrawn.
     */
    private ChooseCopyPersonAdapter mAdapter;

    /**
     * Sets the title, wires the refresh layout and adapter, then fires the first page request.
     * initRefreshAndRv must run first because the request's callback fills mDataList and mAdapter,
     * which it creates, and matching preselected rows needs mCopyDataList from getBundle.
     */
    @Override
    protected void initView() {
        initStatusBarView();
        initRefreshAndRv();
        //第一次进入默认执行获取人员列表
        onRefreshOrLoad(true);
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCopyDataList = bundle.getParcelableArrayList(HAVE_CHOOSE_ITEM_KEY);
        }
        // Falls back to an empty list when there are no arguments or no entry under the key, so
        // the add, remove and match loops never see null.
        if (mCopyDataList == null) {
            mCopyDataList = new ArrayList<>();
        }
    }

    public void onClickView(View view) {
        // Hides the keyboard first so it does not stay open under a dialog or when the activity
        // closes.
        Utils.hideInputMethod(view);
        switch (view.getId()) {
            case R.id.oa_toolbar_back:
                getActivity().finish();
                break;
            case R.id.oa_toolbar_commit:
                //提交
                onCommit();
                break;
            //选择部门
            case R.id.tv_choose_copy_department:
                queryDepartmentList();
                break;
            //选择机构
            case R.id.tv_choose_copy_organization:
                queryOrganizationList();
                break;
            //查询即刷新重新加载
            case R.id.tv_oa_choose_copy_query:
                // A query is a refresh: the page goes back to 1 and the current rows are replaced.
                onRefreshOrLoad(true);
                break;
            default:
                break;
        }
    }

    //初始化刷新和布局控件
    private void initRefreshAndRv() {
        //开放加载功能
        mSrlSmartRefresh.setEnableLoadMore(true);
        mSrlSmartRefresh.setEnableRefresh(true);
        //监听下拉刷新和上拉加载动作
        mSrlSmartRefresh.setOnRefreshListener(refreshLayout -> onRefreshOrLoad(true));
        mSrlSmartRefresh.setOnLoadMoreListener(refreshLayout -> onRefreshOrLoad(false));
        mDataList = new ArrayList<>();
        mAdapter = new ChooseCopyPersonAdapter(R.layout.adapter_choose_copy_person, mDataList);
        mRvPersonList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPersonList.setAdapter(mAdapter);
        // Reads the old flag once so the recipient list and the row flag change together. A
        // selected row is removed by its eid and deselected, and an unselected one is appended and
        // selected.
        mAdapter.setOnItemClickListener((baseAdapter, view1, position) -> {
            boolean isSelect = mDataList.get(position).isSelect();
            if (isSelect) {
                removeCopyPerson(mDataList.get(position).getEid());
            } else {
                addCopyPerson(mDataList.get(position));
            }
            mDataList.get(position).setSelect(!isSelect);
            mAdapter.notifyDataSetChanged();
        });
    }

    //将条目从选中列表中移除
    private void removeCopyPerson(int itemId) {
        // Removes only the first recipient whose typeUserId equals the row's eid, and the break
        // stops the loop before the shifted indices are read. With no match the list is left as
        // is.
        for (int i = 0; i < mCopyDataList.size(); i++) {
            if (mCopyDataList.get(i).getTypeUserId() == itemId) {
                mCopyDataList.remove(i);
                break;
            }
        }
    }

    //将条目添加到选中列表中
    private void addCopyPerson(CopyPersonBean.ListBean item) {
        // Builds a recipient from the row, with eid as typeUserId and ename as userName, so
        // removeCopyPerson and setItemSelect can match it back by eid.
        OaModeBean.CopyListBean data = new OaModeBean.CopyListBean();
        data.setSelect(true);
        data.setTypeUserId(item.getEid());
        data.setUserName(item.getEname());
        //用户传3
        data.setUserType(3);
        mCopyDataList.add(data);
    }

    /**
     * 刷新或加载
     * @param isRefresh true刷新 false加载
     */
    private void onRefreshOrLoad(boolean isRefresh) {
        // Example: page 2 is shown and load-more makes mPage 3 before the request. If that request
        // fails, queryCopyPersonList steps it back to 2.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        queryCopyPersonList(isRefresh);
    }

    private void initStatusBarView() {
        mTvTitle.setText("请选择");
    }

    //查询抄送人员列表
    private void queryCopyPersonList(boolean isRefresh) {
        // The search box is read on every request, so a load-more also uses whatever text it holds
        // now.
        mNameOrNumber = mEtSearch.getText().toString();
        addSubscription(RetrofitUtil.getInstance().getCopyPersonList(new OnnextSubscriber<CopyPersonBean>(new SubscriberOnNextListener<CopyPersonBean>() {
            @Override
            public void onNext(CopyPersonBean copyPersonBean) {
                // The view may have been unbound before the response arrives, so stop rather than
                // touch null views.
                if (mSrlSmartRefresh == null) {
                    return;
                }
                if (isRefresh) {
                    // finishRefresh and finishLoadMore end the header or footer animation after a
                    // 2000 ms delay.
                    mSrlSmartRefresh.finishRefresh(2000);
                } else {
                    mSrlSmartRefresh.finishLoadMore(2000);
                }

                CopyPersonBean.BodyBean body = copyPersonBean.getBody();
                if (copyPersonBean.isSuccess() && body != null) {
                    // Example: with pages 3, reaching mPage 3 disables load-more, and a refresh
                    // back to page 1 enables it again.
                    if (mPage >= body.getPages()) {
                        mSrlSmartRefresh.setEnableLoadMore(false);
                    }else {
                        mSrlSmartRefresh.setEnableLoadMore(true);
                    }
                    if (body.getList() != null && body.getList().size() > 0) {
                        mRlOnLoading.setVisibility(View.GONE);
                        if (isRefresh) {
                            //刷新动作
                            onRefreshSuccess(body.getList());
                        } else {
                            //加载动作
                            onLoadMoreSuccess(body.getList());
                        }
                    } else {
                        // An empty page on refresh clears the list and shows the no-data image. An
                        // empty page on load-more leaves the rows and mPage as they are.
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            //无数据展示
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                        }
                    }
                }else {
                    // On an unsuccessful response, a refresh clears the list and shows no-data. A
                    // load-more undoes its page increment, so the next load-more asks for the same
                    // page.
                    if (isRefresh) {
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mRlOnLoading.setVisibility(View.VISIBLE);
                        //无数据展示
                        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                    } else {
                        mPage--;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                //无数据展示
                if (mSrlSmartRefresh == null) {
                    return;
                }
                // A network failure is handled like an unsuccessful response, and the refresh or
                // load-more animation is finished here because onNext did not run.
                if (isRefresh) {
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    //无数据展示
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                    mSrlSmartRefresh.finishRefresh(2000);
                } else {
                    mPage--;
                    mSrlSmartRefresh.finishLoadMore(2000);
                }
            }
        }), mNameOrNumber, mOrgId, mDepartId, mPage, mSize));
    }

    //刷新成功
    private void onRefreshSuccess(List<CopyPersonBean.ListBean> bodyList) {
        //更新选中状态
        mDataList.clear();
        // Selection flags are set on the incoming items before they join mDataList, so rows for
        // people already chosen show as selected.
        setItemSelect(bodyList);
        mDataList.addAll(bodyList);
        mAdapter.notifyDataSetChanged();
    }

    //设置选中状态
    private void setItemSelect(List<CopyPersonBean.ListBean> bodyList) {
        // For each chosen recipient, marks the first row in the page whose eid equals its
        // typeUserId. Example: chosen ids [5, 9] and a page with eids [3, 5, 7] marks only the row
        // with eid 5. Flags are only ever set to true here.
        for (int i = 0; i < mCopyDataList.size(); i++) {
            for (int j = 0; j < bodyList.size(); j++) {
                if (mCopyDataList.get(i).getTypeUserId() == bodyList.get(j).getEid()) {
                    bodyList.get(j).setSelect(true);
                    break;
                }
            }
        }
    }

    //加载成功
    private void onLoadMoreSuccess(List<CopyPersonBean.ListBean> bodyList) {
        // Works like a refresh, but the rows are appended so earlier pages stay in place.
        setItemSelect(bodyList);
        mDataList.addAll(bodyList);
        mAdapter.notifyDataSetChanged();
    }

    //查询机构列表
    private void queryOrganizationList() {
        addSubscription(RetrofitUtil.getInstance().getOrganizationList(new ProgressSubscriber<OaOrganizationBean>(new SubscriberOnNextListener<OaOrganizationBean>() {
            @Override
            public void onNext(OaOrganizationBean organizationBean) {
                // Only a successful response with a body opens the dialog; anything else shows a
                // toast.
                if (organizationBean.isSuccess() && organizationBean.getBody() != null) {
                    showChooseOrgDialog(organizationBean.getBody());
                } else {
                    Utils.showToast("机构查询失败");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext())));
    }

    //机构选择弹窗
    private void showChooseOrgDialog(List<OaOrganizationBean.BodyBean> bodyList) {
        //加一条全部
        bodyList.add(0, new OaOrganizationBean.BodyBean(ORG_ITEM_ALL));
        // The list passed in now has the 'all' entry at index 0, so dialog position 0 means no
        // filter and position n is server item n-1.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = View.inflate(getActivity(), R.layout.dialog_oa_choose_org_dep, null);
        builder.setView(inflate);
        RecyclerView rv = inflate.findViewById(R.id.rv_choose_list);
        TextView tvTitle = inflate.findViewById(R.id.tv_choose_hint_title);
        tvTitle.setText("请选择机构");
        AlertDialog dialog;
        OaChooseOrgAdapter adapter = new OaChooseOrgAdapter(R.layout.tv_layout, bodyList);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        dialog = builder.create();
        // The anonymous listener captures dialog, which must be assigned by create before this
        // point so the listener can dismiss it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                mTvOrganization.setText(bodyList.get(position).getName());
                //选择后重置部门
                if (position == 0) {
                    //全部
                    if (mOrgId != null) {
                        // Only resets the department if an organization was set. While mOrgId is
                        // null, mDepartId is already null because departments can only be picked
                        // after an organization.
                        mTvDepartment.setText(DEP_ITEM_ALL);
                        mDepartId = null;
                    }
                    mOrgId = null;
                } else {
                    //具体机构
                    if (mOrgId == null || mOrgId != bodyList.get(position).getId()) {
                        // A different organization resets the department so mDepartId always
                        // belongs to mOrgId. Picking the same organization again keeps the
                        // department.
                        mTvDepartment.setText(DEP_ITEM_ALL);
                        mDepartId = null;
                    }
                    // Nothing is re-queried here; the new filter takes effect on the next query,
                    // refresh or load-more.
                    mOrgId = bodyList.get(position).getId();
                }
            }
        });
        dialog.show();
    }

    //查询部门列表
    private void queryDepartmentList() {
        // Departments are listed per organization, so an organization must be chosen first, and
        // mOrgId is passed to the request.
        if (mOrgId == null) {
            Utils.showToast("请选择机构后再选择部门");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().getDepartmentList(new ProgressSubscriber<OaDepartmentBean>(new SubscriberOnNextListener<OaDepartmentBean>() {
            @Override
            public void onNext(OaDepartmentBean oaDepartmentBean) {
                if (oaDepartmentBean.isSuccess() && oaDepartmentBean.getBody() != null) {
                    showChooseDepartmentDialog(oaDepartmentBean.getBody());
                } else {
                    Utils.showToast("部门查询失败");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext()), mOrgId));
    }

    //部门选择弹窗
    private void showChooseDepartmentDialog(List<OaDepartmentBean.BodyBean> bodyList) {
        // Same index-0 'all' entry as the organization dialog; picking it sets mDepartId back to
        // null.
        bodyList.add(0, new OaDepartmentBean.BodyBean(DEP_ITEM_ALL));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = View.inflate(getActivity(), R.layout.dialog_oa_choose_org_dep, null);
        builder.setView(inflate);
        RecyclerView rv = inflate.findViewById(R.id.rv_choose_list);
        TextView tvTitle = inflate.findViewById(R.id.tv_choose_hint_title);
        tvTitle.setText("请选择部门");
        AlertDialog dialog;
        OaChooseDepAdapter adapter = new OaChooseDepAdapter(R.layout.tv_layout, bodyList);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        dialog = builder.create();
        dialog.show();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                mTvDepartment.setText(bodyList.get(position).getName());
                if (position == 0) {
                    //全部
                    mDepartId = null;
                } else {
                    //具体部门
                    mDepartId = bodyList.get(position).getId();
                }
            }
        });
    }

    private void onCommit() {
        Intent intent = new Intent();
        // Returns the whole recipient list under RESULT_CHOOSE_ITEM_KEY. This includes entries
        // passed in through HAVE_CHOOSE_ITEM_KEY that were not removed.
        intent.putExtra(RESULT_CHOOSE_ITEM_KEY, mCopyDataList);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Layout inflated for this fragment; it must contain every id the view binding looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_choose_copy_person;
    }
}
