/*
 * Lets the user pick a person to hand an open review task over to, then sends that transfer to the
 * server. A paged person list is fetched using the search text and optional organization and
 * department filters. Refresh resets to page 1, and load-more moves to the next page, stepping
 * back again when that load fails. The organization and department pickers open dialogs whose
 * first row means "all" and clears the matching id, and changing the organization resets the
 * department. Tapping a person asks for confirmation plus an input text; on success an event is
 * posted and the hosting activity is finished.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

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
import dallavel.lizhen.com.dallavel.bean.FinishSponsorDetailBean;
import dallavel.lizhen.com.dallavel.bean.OaDepartmentBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.OaOrganizationBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.response.CommonResponse;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 代办转交选择人员页面
 */
public class ReviewTransferFragment extends BaseFragment {

    /**
     * 已经选择的抄送人
     */
    public static final String HAVE_CHOOSE_ITEM_KEY = "haveChooseItem";
    /**
     * The view fields below are filled by ReviewTransferFragment_ViewBinding and set back to null
     * on unbind, which is why the list callbacks check mSrlSmartRefresh for null before touching
     * views.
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

    /**
     * People already chosen, read from the arguments under HAVE_CHOOSE_ITEM_KEY; getBundle makes
     * it non-null, and setItemSelect uses it to pre-mark matching rows in each fetched page.
     */
    private ArrayList<OaModeBean.CopyListBean> mCopyDataList;
    // 机构id 部门id
    private Integer mOrgId = null;
    /**
     * Null means no department filter; the organization picker sets it back to null when the
     * organization changes, so the department id sent always belongs to the current mOrgId.
     */
    private Integer mDepartId = null;
    // 获取机构　部门列表时，针对全部　不传id 值

    private final String ORG_ITEM_ALL = "机构全部";
    private final String DEP_ITEM_ALL = "部门全部";
    /**
     * Search text copied from mEtSearch at the start of each list query and sent as the
     * name-or-number filter.
     */
    private String mNameOrNumber;
    /**
     * 1-based page of the person list most recently requested; compared with the server's page
     * count to decide whether load-more stays enabled.
     */
    private int mPage = 1;
    /**
     * Page size sent with every person-list query.
     */
    private int mSize = 10;
    private ChooseCopyPersonAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; it is only cleared and appended to in place and then the
     * adapter is notified, so replacing it with a new list would leave the adapter showing stale
     * data.
     */
    private List<CopyPersonBean.ListBean> mDataList;

    public static final String PARAM_INSTANCE_ID = "instanceId";
    public static final String PARAM_NODE_ID = "nodeId";
    /**
     * Both ids are required arguments; -1 is the read default that getBundle rejects, and both are
     * sent unchanged with the transfer request.
     */
    private int mNodeId;
    private int mInstanceId;

    public ReviewTransferFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initView() {
        // Order matters: the header is set first, then initRefreshAndRv creates mDataList and
        // mAdapter, which the first refresh needs before its response arrives.
        initStatusBarView();
        initRefreshAndRv();
        onRefreshOrLoad(true);
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_review_transfer;
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        // A missing chosen list is treated as an empty one rather than null.
        mCopyDataList = bundle.getParcelableArrayList(HAVE_CHOOSE_ITEM_KEY);
        if (mCopyDataList == null) {
            mCopyDataList = new ArrayList<>();
        }

        mNodeId = bundle.getInt(PARAM_NODE_ID, -1);
        mInstanceId = bundle.getInt(PARAM_INSTANCE_ID, -1);
        // Missing node or instance id fails at startup with an exception instead of sending -1 in
        // a later transfer request.
        if (mNodeId == -1 || mInstanceId == -1) {
            throw new IllegalArgumentException("ReviewTransferFragment 页面参数错误！");
        }
    }

    public void onClickView(View view) {
        // The soft keyboard is hidden for every tap routed here, including ids with no case below.
        Utils.hideInputMethod(view);
        switch (view.getId()) {
            case R.id.oa_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tv_oa_choose_copy_query: // 查询
                // Query restarts from page 1 so the new search text and filters replace the
                // current rows.
                onRefreshOrLoad(true);
                break;
            case R.id.tv_choose_copy_department: // 选择部门
                queryDepartmentList();
                break;
            case R.id.tv_choose_copy_organization: // 选择机构
                queryOrganizationList();
                break;
            default:
                break;
        }
    }

    private void initRefreshAndRv() {
        // Both gestures go through onRefreshOrLoad, so page counting happens in one place.
        mSrlSmartRefresh.setEnableLoadMore(true);
        mSrlSmartRefresh.setEnableRefresh(true);
        mSrlSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshOrLoad(true);
            }
        });

        mSrlSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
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
                // Tapping a row opens the confirmation for that row's person.
                transferReview(position);
            }
        });
    }

    /**
     * 转交代办
     *
     * @param position
     */
    private void transferReview(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflateView = View.inflate(getContext(), R.layout.dialog_oa_input, null);
        builder.setView(inflateView);
        AlertDialog alertDialog = builder.create();
        // The dialog has its own input box; its text is sent with the transfer as an extra value.
        final EditText etInput = ((EditText) inflateView.findViewById(R.id.et_input));
        TextView tvMsg = ((TextView) inflateView.findViewById(R.id.tv_msg));
        // The row is looked up by the tapped position in mDataList, which is the adapter's data.
        tvMsg.setText("确认转交给 " + mDataList.get(position).getEname() + " ?");
        inflateView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        inflateView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Text from the input box, with "" passed as the fallback, goes to transfer with the
            // tapped position.
            String input = ViewUtil.getText(etInput, "");
            transfer(position, input);
            // The dialog closes as soon as the request starts; the outcome arrives later in
            // transfer's subscriber.
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * 转交代办
     *
     * @param position
     * @param input
     */
    private void transfer(int position, String input) {
        // Arguments are sent in this order: node id, the chosen person's eid, instance id and the
        // input text. ProgressSubscriber is given the context it needs to show progress during the
        // call.
        addSubscription(NetWorkManager.getInstance()
                .transferReview(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResponse<Boolean>>() {
                    @Override
                    public void onNext(CommonResponse<Boolean> response) {
                        // A code of 0 counts as success; any other code shows the server's message
                        // and leaves the page open for another choice.
                        if (response.getCode() == 0) {
                            Utils.showToast("转交成功！");
                            //通知 销毁页面
                            EventBus.getDefault().post(new FinishSponsorDetailBean());
                            // The activity is finished right after the event is posted, so this
                            // page never stays on screen after a successful transfer.
                            getActivity().finish();
                        } else {
                            Utils.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors only show the exception message.
                        Utils.showToast(e.getMessage());
                    }
                }, getContext()),
                        mNodeId,
                        mDataList.get(position).getEid(),
                        mInstanceId,
                        input)
        );
    }

    /**
     * Removes only the first chosen entry whose typeUserId equals userId; returning right after
     * the removal also keeps the index from skipping an element.
     */
    private void removeCopyPerson(final int userId) {
        for (int i = 0; i < mCopyDataList.size(); i++) {
            if (mCopyDataList.get(i).getTypeUserId() == userId) {
                mCopyDataList.remove(i);
                return;
            }
        }
    }

    /**
     * Wraps a list row as a chosen entry marked selected, copying its eid and ename into
     * typeUserId and userName.
     */
    private void addCopyPerson(CopyPersonBean.ListBean bean) {
        OaModeBean.CopyListBean copyPersonModeBean = new OaModeBean.CopyListBean();
        copyPersonModeBean.setSelect(true);
        copyPersonModeBean.setTypeUserId(bean.getEid());
        copyPersonModeBean.setUserName(bean.getEname());
        copyPersonModeBean.setUserType(3);
        mCopyDataList.add(copyPersonModeBean);
    }

    /**
     * @param isRefresh 是否为刷新
     */
    private void onRefreshOrLoad(boolean isRefresh) {
        // Example: with pages 1 and 2 loaded, load-more sets mPage to 3 before querying; if that
        // page fails or comes back unsuccessful, the callback sets it back to 2.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage += 1;
        }
        queryCopyPersonList(isRefresh);
    }

    private void initStatusBarView() {
        mTvCommit.setVisibility(View.GONE);
        mTvTitle.setText("请选择");
    }

    private void queryCopyPersonList(final boolean isRefresh) {
        // Read at query time, so text typed without pressing query is still used by the next
        // refresh or load-more.
        mNameOrNumber = mEtSearch.getText().toString();
        addSubscription(RetrofitUtil.getInstance()
                .getCopyPersonList(new OnnextSubscriber<>(new SubscriberOnNextListener<CopyPersonBean>() {
                    @Override
                    public void onNext(CopyPersonBean personBean) {
                        // The views may already be unbound when the response arrives; then nothing
                        // is updated.
                        if (mSrlSmartRefresh == null) {
                            return;
                        }
                        if (isRefresh) {
                            mSrlSmartRefresh.finishRefresh(2000);
                        } else {
                            mSrlSmartRefresh.finishLoadMore(2000);
                        }
                        CopyPersonBean.BodyBean body = personBean.getBody();
                        if (personBean.isSuccess() && body != null) {
                            // Load-more is turned off once mPage reaches the server's page count;
                            // for example pages = 3 with mPage = 3 disables it, and mPage = 2
                            // keeps it on.
                            if (mPage >= body.getPages()) {
                                mSrlSmartRefresh.setEnableLoadMore(false);
                            } else {
                                mSrlSmartRefresh.setEnableLoadMore(true);
                            }

                            if (body.getList() != null && body.getList().size() > 0) {//有数据
                                // The placeholder is hidden only when rows arrived.
                                mRlOnLoading.setVisibility(View.GONE);
                                if (isRefresh) {
                                    onRefreshSuccess(body.getList());
                                } else {
                                    onLoadMoreSuccess(body.getList());
                                }
                            } else {
                                // An empty page on refresh clears the rows and shows the no-data
                                // image; an empty load-more page keeps the current rows and does
                                // not roll mPage back.
                                if (isRefresh) {
                                    mDataList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    mRlOnLoading.setVisibility(View.VISIBLE);
                                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                                }
                            }
                        } else {// 数据为空
                            if (isRefresh) {
                                mDataList.clear();
                                mAdapter.notifyDataSetChanged();
                                mRlOnLoading.setVisibility(View.VISIBLE);
                                mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                            } else {
                                // An unsuccessful load-more steps the page back so the next
                                // attempt asks for the same page again.
                                mPage -= 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mSrlSmartRefresh == null) {
                            return;
                        }
                        // Errors are handled like an empty result: refresh clears and shows
                        // no-data, load-more rolls the page back; the refresh or load-more spinner
                        // is ended in both cases.
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                            mSrlSmartRefresh.finishRefresh(2000);
                        } else {
                            mPage -= 1;
                            mSrlSmartRefresh.finishLoadMore(2000);
                        }
                    }
                }), mNameOrNumber, mOrgId, mDepartId, mPage, mSize));
    }

    /**
     * A refresh replaces all rows, after marking those already chosen.
     */
    private void onRefreshSuccess(List<CopyPersonBean.ListBean> list) {
        mDataList.clear();
        setItemSelect(list);
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks each incoming row whose eid matches a chosen person's typeUserId; it only sets flags
     * and never clears one. The work is the number of chosen people times the page size.
     */
    private void setItemSelect(List<CopyPersonBean.ListBean> dataList) {
        // 设置　是否被选中
        for (int i = 0; i < mCopyDataList.size(); i++) {
            for (int j = 0; j < dataList.size(); j++) {
                if (mCopyDataList.get(i).getTypeUserId() == dataList.get(j).getEid()) {
                    dataList.get(j).setSelect(true);
                    break;
                }
            }
        }
    }

    /**
     * Load-more appends the new page to the existing rows after the same marking.
     */
    private void onLoadMoreSuccess(List<CopyPersonBean.ListBean> list) {
        setItemSelect(list);
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 查询机构
     */
    private void queryOrganizationList() {
        // Fetches the organizations and opens the picker dialog; an unsuccessful response or null
        // body shows a toast, while onError shows nothing.
        addSubscription(RetrofitUtil.getInstance()
                .getOrganizationList(new ProgressSubscriber<>(new SubscriberOnNextListener<OaOrganizationBean>() {
                    @Override
                    public void onNext(OaOrganizationBean bean) {
                        if (bean.isSuccess() && bean.getBody() != null) {
                            showChooseOrgDialog(bean.getBody());
                        } else {
                            Utils.showToast("机构查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, getContext())));
    }

    private void showChooseOrgDialog(List<OaOrganizationBean.BodyBean> list) {
        // An "all" entry is inserted at index 0 of the received list, so position 0 in the dialog
        // means no filter and each real organization sits one place later.
        list.add(0, new OaOrganizationBean.BodyBean(ORG_ITEM_ALL));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflateView = View.inflate(getActivity(), R.layout.dialog_oa_choose_org_dep, null);
        builder.setView(inflateView);
        RecyclerView rvChooseList = ((RecyclerView) inflateView.findViewById(R.id.rv_choose_list));
        TextView tvChooseHintTitle = ((TextView) inflateView.findViewById(R.id.tv_choose_hint_title));
        tvChooseHintTitle.setText("请选择机构");

        final OaChooseOrgAdapter adapter = new OaChooseOrgAdapter(R.layout.tv_layout, list);
        rvChooseList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChooseList.setAdapter(adapter);

        // The dialog is created before the click listener is set so the listener can dismiss it.
        AlertDialog dialog = builder.create();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                dialog.dismiss();
                mTvOrganization.setText(list.get(position).getName());
                // Choosing "all" resets the department only if an organization had been chosen;
                // mOrgId ends null either way.
                if (position == 0) { // 全部 时 不传 id
                    if (mOrgId != null) {
                        mTvDepartment.setText(DEP_ITEM_ALL);
                        mDepartId = null;
                    }
                    mOrgId = null;
                } else { // 限制查询数据 ，需要传机构id
                    // When no organization was set or the chosen id differs from it, the
                    // department label and id go back to "all" before the new organization id is
                    // stored.
                    if (mOrgId == null || mOrgId != list.get(position).getId()) { // 机构换了
                        mTvDepartment.setText(DEP_ITEM_ALL);
                        mDepartId = null;
                    }
                    mOrgId = list.get(position).getId();
                }
            }
        });
        dialog.show();
    }

    /**
     * 查询部门
     */
    private void queryDepartmentList() {
        // Departments are fetched for one organization, so an organization must be chosen first.
        if (mOrgId == null) {
            Utils.showToast("请选择机构后再选择部门");
            return;
        }

        addSubscription(RetrofitUtil.getInstance()
                .getDepartmentList(
                        new ProgressSubscriber(new SubscriberOnNextListener<OaDepartmentBean>() {
                            @Override
                            public void onNext(OaDepartmentBean bean) {
                                if (bean.isSuccess() && bean.getBody() != null) {
                                    showChooseDepartmentDialog(bean.getBody());
                                } else {
                                    Utils.showToast("部门查询失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, getContext()),
                        mOrgId
                ));
    }

    private void showChooseDepartmentDialog(List<OaDepartmentBean.BodyBean> list) {
        // Same "all" entry at index 0 as in the organization dialog, so position 0 clears
        // mDepartId.
        list.add(0, new OaDepartmentBean.BodyBean(DEP_ITEM_ALL));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflateView = View.inflate(getActivity(), R.layout.dialog_oa_choose_org_dep, null);
        builder.setView(inflateView);
        RecyclerView rvChooseList = ((RecyclerView) inflateView.findViewById(R.id.rv_choose_list));
        TextView tvChooseHintTitle = ((TextView) inflateView.findViewById(R.id.tv_choose_hint_title));
        tvChooseHintTitle.setText("请选择部门");

        final OaChooseDepAdapter adapter = new OaChooseDepAdapter(R.layout.tv_layout, list);
        rvChooseList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChooseList.setAdapter(adapter);

        AlertDialog dialog = builder.create();
        dialog.show();
        // The listener is attached after the dialog is shown; taps only arrive on the main thread
        // after this method returns, so none are missed.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                dialog.dismiss();
                mTvDepartment.setText(list.get(position).getName());
                if (position == 0) { // 全部 时 不传 id
                    mDepartId = null;
                } else { // 限制查询数据 ，需要传部门id
                    mDepartId = list.get(position).getId();
                }
            }
        });
    }
}
