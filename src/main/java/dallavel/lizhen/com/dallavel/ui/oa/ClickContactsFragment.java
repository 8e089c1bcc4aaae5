/*
 * Shows a searchable, paged list of contacts that can be narrowed first by organization and then
 * by department, and posts the tapped contact on the default EventBus before closing the host
 * activity. Pull-to-refresh, the query button and load-more all go through onRefreshOrLoad, which
 * sets mPage and calls queryCopyPersonList. That request sends the search text with mOrgId,
 * mDepartId, mPage and mSize, and its reply replaces, appends or clears rows in mDataList, a list
 * shared with the adapter. The organization and department dialogs only change the filter fields,
 * and the new filters take effect on the next refresh or query. A department can be picked only
 * once an organization is set, and picking a different organization clears the department.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ChooseCopyPersonAdapter;
import dallavel.lizhen.com.dallavel.adapter.OaChooseDepAdapter;
import dallavel.lizhen.com.dallavel.adapter.OaChooseOrgAdapter;
import dallavel.lizhen.com.dallavel.bean.CopyPersonBean;
import dallavel.lizhen.com.dallavel.bean.OaDepartmentBean;
import dallavel.lizhen.com.dallavel.bean.OaOrganizationBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OaContactChooseBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class ClickContactsFragment extends BaseFragment {

    /**
     * ClickContactsFragment_ViewBinding fills these view fields and sets them back to null in
     * unbind, so the network callbacks check mSrlSmartRefresh for null before they touch any view.
     */
    EditText mEtSearch;
    TextView mTvQuery;
    TextView mTvDepartment;
    TextView mTvOrganization;
    RecyclerView mRvPersonList;
    SmartRefreshLayout mSrlSmartRefresh;
    RelativeLayout mRlOnLoading;
    ImageView mIvBack;
    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvCommit;
    ImageView mIvLoading;
    /**
     * Handed to mAdapter in initRefreshAndRv and always changed in place, followed by
     * notifyDataSetChanged, so adapter positions and item-click lookups index the same rows.
     */
    private List<CopyPersonBean.ListBean> mDataList;
    private ChooseCopyPersonAdapter mAdapter;
    /**
     * Read again from mEtSearch each time a person query is sent.
     */
    private String mNameOrNumber;
    /**
     * null means no organization filter; queryDepartmentList refuses to run while it is null.
     */
    private Integer mOrgId = null;//机构Id
    /**
     * null means no department filter; cleared whenever the chosen organization changes.
     */
    private Integer mDepartId = null;//部门Id
    /**
     * Label for the extra row placed at index 0 of each choice dialog; picking that row clears the
     * matching filter.
     */
    private final String ORG_ITEM_ALL = "机构全部";
    private final String DEP_ITEM_ALL = "部门全部";
    /**
     * Page of the latest person request, starting at 1 on refresh; each page asks for mSize rows.
     */
    private int mPage = 1;
    private int mSize = 10;

    @Override
    protected void initView() {
        initStatusBarView();
        initRefreshAndRv();
        mTvCommit.setVisibility(View.GONE);
    }

    /**
     * Click handler for the views wired in ClickContactsFragment_ViewBinding; the commit view is
     * wired as well but has no case here, so its clicks fall through.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.oa_toolbar_back: // 返回
                // Hides the soft keyboard before finishing so it does not stay up over the
                // previous screen.
                Utils.hideInputMethod(view);
                getActivity().finish();
                break;
            case R.id.tv_choose_copy_department: // 选择部门
                queryDepartmentList();
                break;
            case R.id.tv_choose_copy_organization:  // 选择机构
                queryOrganizationList();
                break;
            case R.id.tv_oa_choose_copy_query:  // 查询
                // Starts again from page 1 with the current search text and filters.
                onRefreshOrLoad(true);
                break;
        }
    }

    /**
     * Must run before any query, since the reply callbacks write into mDataList and call mAdapter.
     */
    private void initRefreshAndRv() {
        mSrlSmartRefresh.setEnableLoadMore(true);
        mSrlSmartRefresh.setEnableRefresh(true);
        mSrlSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshOrLoad(true);
            }
        });

        mSrlSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onRefreshOrLoad(false);
            }
        });
        mDataList = new ArrayList<>();
        mAdapter = new ChooseCopyPersonAdapter(R.layout.adapter_choose_copy_person, mDataList);
        mRvPersonList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPersonList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the contact up in mDataList by the adapter position, which lines up
                // because the adapter holds the same list; any subscriber to OaContactChooseBean
                // receives the name and id.
                EventBus.getDefault().post(new OaContactChooseBean(mDataList.get(position).getEname(), mDataList.get(position).getEid()));
                getActivity().finish();
            }
        });
    }

    /**
     * A refresh goes back to page 1 and a load-more asks for the next page. Example: with pages 1
     * and 2 shown, load-more sets mPage to 3; if that request fails, the callbacks step mPage back
     * to 2, so the next load-more asks for page 3 again.
     */
    private void onRefreshOrLoad(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        queryCopyPersonList(isRefresh);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_choose_copy_person;
    }

    private void initStatusBarView() {
        mTvTitle.setText("选择联系人");
    }

    /**
     * The reply first ends the refresh or load-more animation, then decides whether load-more
     * stays enabled, and then replaces, appends or clears rows. The isRefresh flag captured by the
     * callback belongs to the call that sent the request, so each reply is handled the way it was
     * asked for.
     */
    private void queryCopyPersonList(boolean isRefresh) {
        mNameOrNumber = ViewUtil.getText(mEtSearch, "");
        addSubscription(RetrofitUtil.getInstance().getCopyPersonList(new OnnextSubscriber<>(new SubscriberOnNextListener<CopyPersonBean>() {
            @Override
            public void onNext(CopyPersonBean copyPersonBean) {
                // The views may already be unbound when the reply arrives, and mSrlSmartRefresh
                // stands as the check for that.
                if (mSrlSmartRefresh == null) {
                    return;
                }
                if (isRefresh) {
                    // The 2000 argument is the delay in milliseconds before the refresh header or
                    // load-more footer closes.
                    mSrlSmartRefresh.finishRefresh(2000);
                } else {
                    mSrlSmartRefresh.finishLoadMore(2000);
                }
                CopyPersonBean.BodyBean bodyBean = copyPersonBean.getBody();
                if (copyPersonBean.isSuccess() && bodyBean != null) {
                    // Load-more is switched off once the current page reaches the reported page
                    // count. Example: if the body reports 3 pages and mSize is 10, load-more is
                    // disabled after page 3 arrives. A later refresh sets mPage to 1 and enables
                    // it again, as long as more than one page is reported.
                    if (mPage >= bodyBean.getPages()) {
                        mSrlSmartRefresh.setEnableLoadMore(false);
                    } else {
                        mSrlSmartRefresh.setEnableLoadMore(true);
                    }
                    // On refresh an empty page clears the list and shows the no-data image. On
                    // load-more it only shows a toast, and the rows already loaded stay.
                    if (bodyBean.getList() != null && bodyBean.getList().size() > 0) {
                        if (isRefresh) {
                            onRefreshSuccess(bodyBean.getList());
                        } else {
                            onLoadMoreSuccess(bodyBean.getList());
                        }
                    } else {
                        if (isRefresh) {
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                        } else {
                            Utils.showToast("没有更多数据");
                        }
                    }
                } else {
                    // On a failed or bodiless load-more reply, mPage steps back, so the next
                    // load-more asks for the same page instead of skipping it.
                    if (isRefresh) {
                        mRlOnLoading.setVisibility(View.VISIBLE);
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                    } else {
                        Utils.showToast("查询失败");
                        mPage--;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mSrlSmartRefresh == null) {
                    return;
                }
                // On refresh a network error shows the empty state like a failed reply. On
                // load-more the loaded rows stay and mPage steps back, so the same page is asked again.
                if (isRefresh) {
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                } else {
                    mPage--;
                }
                if (isRefresh) {
                    mSrlSmartRefresh.finishRefresh(2000);
                } else {
                    mSrlSmartRefresh.finishLoadMore(2000);
                }
            }
        }), mNameOrNumber, mOrgId, mDepartId, mPage, mSize));
    }

    /**
     * Replaces every row with the first page and hides the overlay that an earlier empty or failed
     * refresh may have shown.
     */
    private void onRefreshSuccess(List<CopyPersonBean.ListBean> data) {
        mRlOnLoading.setVisibility(View.GONE);
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the new page after the rows already shown.
     */
    private void onLoadMoreSuccess(List<CopyPersonBean.ListBean> data) {
        mRlOnLoading.setVisibility(View.GONE);
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the organization dialog only for a successful reply that has a body; otherwise it
     * shows a toast.
     */
    private void queryOrganizationList() {
        addSubscription(RetrofitUtil.getInstance().getOrganizationList(
                new ProgressSubscriber<OaOrganizationBean>(new SubscriberOnNextListener<OaOrganizationBean>() {
                    @Override
                    public void onNext(OaOrganizationBean oaOrganizationBean) {
                        if (oaOrganizationBean.isSuccess() && oaOrganizationBean.getBody() != null) {
                            showChooseOrgDialog(oaOrganizationBean.getBody());
                        } else {
                            Utils.showToast("机构查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, getContext())));
    }

    /**
     * Inserts the "all" row at index 0 of the received list itself, so server items sit one
     * position later in the dialog, and position 0 means no organization filter.
     */
    private void showChooseOrgDialog(final List<OaOrganizationBean.BodyBean> list) {
        list.add(0, new OaOrganizationBean.BodyBean(ORG_ITEM_ALL));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = View.inflate(getActivity(), R.layout.dialog_oa_choose_org_dep, null);
        builder.setView(dialogView);
        RecyclerView rvList = dialogView.findViewById(R.id.rv_choose_list);
        TextView tvChooseTitle = dialogView.findViewById(R.id.tv_choose_hint_title);
        tvChooseTitle.setText("请选择机构");
        OaChooseOrgAdapter adapter = new OaChooseOrgAdapter(R.layout.tv_layout, list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        final AlertDialog dialog = builder.create();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                dialog.dismiss();
                mTvOrganization.setText(list.get(position).getName());
                // When the organization changes, the department label and mDepartId are reset, so
                // a department chosen under one organization is never sent with another. This
                // happens when "all" replaces a specific organization, or when the pick differs
                // from mOrgId.
                if (position == 0) {//全部状态
                    if (mOrgId != null) {
                        mTvDepartment.setText(DEP_ITEM_ALL);
                        mDepartId = null;//机构有变化，部门从新选择
                    }
                    mOrgId = null;
                } else {//对应的状态
                    if (mOrgId == null || (mOrgId != null && mOrgId != list.get(position).getId())) {
                        mTvDepartment.setText(DEP_ITEM_ALL);
                        mDepartId = null;//机构有变化，部门从新选择
                    }
                    mOrgId = list.get(position).getId();
                }
            }
        });

        dialog.show();
    }

    /**
     * Departments are requested per organization using mOrgId, so without one the user only gets a
     * toast asking for an organization first.
     */
    private void queryDepartmentList() {
        if (mOrgId == null) {
            Utils.showToast("请选择机构后再选择部门");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().getDepartmentList(
                new ProgressSubscriber(new SubscriberOnNextListener<OaDepartmentBean>() {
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

    /**
     * Uses the same dialog layout as the organization choice, with an "all" row at index 0 that
     * sets mDepartId to null. This changes only the department filter and leaves mOrgId as it is.
     */
    private void showChooseDepartmentDialog(final List<OaDepartmentBean.BodyBean> list) {
        list.add(0, new OaDepartmentBean.BodyBean(DEP_ITEM_ALL));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = View.inflate(getActivity(), R.layout.dialog_oa_choose_org_dep, null);
        builder.setView(dialogView);
        RecyclerView rvList = dialogView.findViewById(R.id.rv_choose_list);
        TextView tvChooseTitle = dialogView.findViewById(R.id.tv_choose_hint_title);
        tvChooseTitle.setText("请选择部门");
        OaChooseDepAdapter adapter = new OaChooseDepAdapter(R.layout.tv_layout, list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        final AlertDialog dialog = builder.create();
        dialog.show();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                dialog.dismiss();
                mTvDepartment.setText(list.get(position).getName());
                if (position == 0) {//全部状态
                    mDepartId = null;
                } else {//对应的状态
                    mDepartId = list.get(position).getId();
                }
            }
        });
    }
}
