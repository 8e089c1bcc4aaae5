/*
 * Shows a paged list of dealers filtered by one review status, and handles the buttons inside each
 * row. The status comes from the fragment arguments, initView wires the list, adapter and pull
 * callbacks, and onStart reloads the first page each time the fragment starts. getDealerList keeps
 * the shared page counter in step with what the adapter holds: refresh resets it to 1, load-more
 * advances it and steps back on error. Row buttons open the detail or edit screens, a
 * status-change dialog that fills a DealerStatusBean, or a confirm dialog for delete or archive,
 * and a successful status change reloads the list.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DealerListAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerStatusBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerEditActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerInprovalInfoActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * 经销商
 */

public class DealerListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set by DealerListFragment_ViewBinding and set back to null by its unbind, which is why
     * finishRefresh checks for null.
     */
    @BindView(R.id.rv)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private DealerListAdapter mAdapter;

    /**
     * One-based number of the page last requested, shared by refresh and load-more so that each
     * load-more asks for the next page.
     */
    private int page = 1;
    /**
     * Review status sent as reviewStatus and passed on to the edit screen; it stays 0 when the
     * fragment has no arguments.
     */
    private int status = 0;

    /**
     * Stores the filter under the "status" key that getBundle reads back.
     */
    public static DealerListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", type);

        DealerListFragment fragment = new DealerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer;
    }

    @Override
    protected void initView() {

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DealerListAdapter();
        // Shows the empty layout inside the refresh layout whenever the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.layout_empty, mRefreshLayout);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        // Pull-down reloads from page 1, and pull-up asks for the next page; both end through
        // finishRefresh.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getDealerList(true));

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDealerList(false));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs on every start, returning from the edit or detail screens shows fresh
        // data, but it also drops any extra pages loaded before, since page goes back to 1.
        getDealerList(true);
    }

    /**
     * The page counter moves before the request is sent. For example, after two load-mores page is
     * 3; a third load-more sets it to 4, and if that call fails onError sets it back to 3, so the
     * next pull asks for page 4 again.
     */
    private void getDealerList(boolean isRefresh) {
        if (isRefresh) page = 1;
        else page++;
        // Only the status, page and fixed page size of 10 filter the list; the other filters are
        // sent empty.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("reviewStatus", status + "");
        params.put("signUserName", "");
        params.put("dealerName", "");
        params.put("organizationName", "");
        params.put("beginDate", "");
        params.put("endDate", "");
        params.put("page", page + "");
        params.put("pageSize", "" + 10);
        addSubscription(RetrofitUtil.getInstance().getDealerList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<DealerInfoBean>>() {
            @Override
            public void onNext(ResultBean<DealerInfoBean> bean) {
                XLog.i("code:" + bean.code + " msg:" + bean.message);
                // An OK refresh replaces the rows, even when empty; load-more changes the adapter
                // only for an OK, non-empty page. The indicator is closed either way, and marked
                // successful when isOk().
                if (bean.isOk() && (isRefresh || !bean.isEmpty())) {
                    LogUtils.e(new Gson().toJson(bean));
                    if (isRefresh) {
                        mAdapter.setNewData(bean.body);
                    } else {
                        mAdapter.addData(bean.body);
                    }
                }
                finishRefresh(isRefresh, bean.isOk());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
                // Undoes the increment made before the request, so a failed page is asked for
                // again on the next pull.
                if (!isRefresh) page--;
                finishRefresh(isRefresh, false);
            }
        }, this), getUserId(), params));
    }

    /**
     * The response can arrive after the views were unbound, so the null guard stops the callback
     * from touching a cleared layout.
     */
    private void finishRefresh(boolean isRefresh, boolean success) {
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        // Rows whose item lookup yields null are ignored.
        DealerInfoBean item = mAdapter.getItem(position);
        if (item == null) return;
        switch (view.getId()) {
            case R.id.dealer_info://查看审核进度
                Intent intent = new Intent(getActivity(), DealerInprovalInfoActivity.class);
                intent.putExtra("dealerId", item.id + "");
                startActivity(intent);
                break;
            case R.id.dealer_edit://编辑申请
                // An approved dealer is edited only after a server permission check, which
                // supplies the permission value. Any other dealer opens the editor at once with an
                // empty permission.
                if (item.isReviewPass()) {//审核通过
                    checkUserPerm(item.id + "");
                } else {
                    DealerEditActivity.start(getActivity(), item.id + "", "", status);
                }
                break;
            case R.id.dealer_status_edit://经销商状态编辑
                showDealerStatusDialog(item.id, item);
                break;
            case R.id.dealer_save://归档
                // Archive and delete share one confirm dialog, and the string resource id decides
                // both the message and the action.
                handleDealer(getActivity(), R.string.dealer_save_tip, item.id, position, view);
                break;
            case R.id.dealer_delete://删除
                handleDealer(getActivity(), R.string.dealer_delete_tip, item.id, position, view);
                break;
        }

    }

    /**
     * 状态变更Dialog
     *
     * @param dealId
     */
    private void showDealerStatusDialog(int dealId, DealerInfoBean info) {
        // The dialog is shown before its window content is set, so the views below can only be
        // found after setContentView.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog dialog = builder.create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.view_dealer_status_edit_dialog);
        final RadioButton rb1 = window.findViewById(R.id.rb_tip1);
        final RadioButton rb2 = window.findViewById(R.id.rb_tip2);
        final RadioButton rb3 = window.findViewById(R.id.rb_tip3);
        final RadioButton rb4 = window.findViewById(R.id.rb_tip4);
        final TextView tv2 = window.findViewById(R.id.tv_tip2);
        final TextView editText = window.findViewById(R.id.edit_input);
        final RadioGroup radioGroup = window.findViewById(R.id.radio_group);
        final RadioGroup radioGroup2 = window.findViewById(R.id.radio_group2);
        // Clearing this flag lets the soft keyboard open for the reason input inside the dialog.
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final DealerStatusBean bean = new DealerStatusBean();
        bean.setDealId(dealId);
        bean.setUserId(Utils.getUserId());
        // Status 0 shows the activation choices, checking the second radio when isActivate is 2
        // and the first otherwise. Status 1 hides them, and any other status leaves the radios as
        // the layout sets them.
        if (info.status == 0) {
            radioGroup2.setVisibility(View.VISIBLE);
            tv2.setText("是否待激活：");
            rb2.setChecked(true);
            rb1.setChecked(false);
            if (info.isActivate != null) {
                if (info.isActivate == 1) {
                    rb3.setChecked(true);
                    rb4.setChecked(false);
                } else if (info.isActivate == 2) {
                    rb3.setChecked(false);
                    rb4.setChecked(true);
                } else {
                    rb3.setChecked(true);
                    rb4.setChecked(false);
                }
            } else {
                rb3.setChecked(true);
                rb4.setChecked(false);
            }
        } else if (info.status == 1) {
            rb2.setChecked(false);
            rb1.setChecked(true);
            tv2.setText("是否待激活：  -");
            radioGroup2.setVisibility(View.GONE);
        }
        // Until the user changes a radio, the bean carries the dealer's current status.
        bean.setStatus(info.status + "");
        // For status 0 the activation value matches the radio checked above; otherwise the current
        // value is copied as it is, null included.
        bean.setIsActivate(info.status == 0
                ? (info.isActivate != null && info.isActivate == 2 ? "2" : "1")
                : (info.isActivate == null ? null : info.isActivate + ""));
        // Switching the status clears the reason. Choosing rb_tip1 sends status "1" with no
        // activation, and choosing rb_tip2 sends status "0" with activation reset to "1".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tip1:
                        radioGroup2.setVisibility(View.GONE);
                        tv2.setText("是否待激活：  -");
                        editText.setText("");
                        bean.setStatus("1");
                        bean.setIsActivate(null);
                        break;
                    case R.id.rb_tip2:
                        radioGroup2.setVisibility(View.VISIBLE);
                        tv2.setText("是否待激活：");
                        editText.setText("");
                        bean.setStatus("0");
                        rb3.setChecked(true);
                        rb4.setChecked(false);
                        bean.setIsActivate("1");
                        break;
                }
            }
        });
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tip3:
                        bean.setIsActivate("1");
                        break;
                    case R.id.rb_tip4:
                        bean.setIsActivate("2");
                        break;
                }
                // Any change of the activation choice also clears the reason, so the reason is
                // typed after the final choice.
                editText.setText("");
            }
        });

        TextView btnYes = window.findViewById(R.id.tv_yes);
        TextView btnNo = window.findViewById(R.id.tv_no);
        dialog.setCanceledOnTouchOutside(false);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is never null here, since it is set from info.status before the dialog
                // can be used. For status "0" an activation value is required, and a reason is
                // required for every status.
                if (bean.getStatus().equals("0")) {
                    if (bean.getIsActivate() == null) {
                        Utils.showToast("请选择是否待激活！");
                        return;
                    }
                }
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.show("请输入渠道变更理由！");
                    return;
                }

                bean.setReasonsStatusChange(editText.getText().toString());
                // The dialog closes as soon as the request starts, and the outcome is shown only
                // as a toast.
                doApplyStatusEdit(bean);
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交变更
     *
     * @param bean
     */
    private void doApplyStatusEdit(DealerStatusBean bean) {
        // On success the list is reloaded from page 1 so the row shows the new status.
        addSubscription(RetrofitUtil.getInstance().doApplyStatusEdit(new ProgressSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                XLog.i(bean);
                if (bean.isOk()) {
                    ToastUtil.show("提交成功");
                    getDealerList(true);
                } else {
                    ToastUtil.show(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), bean));

    }

    /**
     * The type is a string resource id: it is the dialog text and also selects delete or archive
     * when OK is pressed.
     */
    private void handleDealer(Context context, int type, int dealerId, int position, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mView = View.inflate(context, R.layout.dialog_common, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(mView);
        TextView msg = mView.findViewById(R.id.tv_msg);
        msg.setText(type);
        mView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            switch (type) {
                case R.string.dealer_delete_tip://删除
                    // The position is the one captured when the row was clicked, and only that
                    // adapter row is removed, with no reload.
                    deleteDealer(dealerId, position);
                    break;
                case R.string.dealer_save_tip://存档
                    // The view is the archive button that was clicked. It is hidden on success in
                    // place of reloading the list.
                    filedDealer(dealerId, view);
                    break;
            }

            dialog.dismiss();
        });
        mView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void deleteDealer(int dealerId, int position) {
        addSubscription(RetrofitUtil.getInstance().deleteDealer(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                if (bean.isOk()) {
                    mAdapter.remove(position);
                    ToastUtil.show("删除成功！");
                } else {
                    ToastUtil.show(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }), dealerId));
    }

    private void filedDealer(int dealerId, View view) {
        addSubscription(RetrofitUtil.getInstance().filedDealer(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                if (bean.isOk()) {
                    view.setVisibility(View.GONE);
                    showSuccess(getActivity());
                } else {
                    ToastUtil.show(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }), dealerId));
    }

    /**
     * Confirms a successful archive. The dialog closes from its close icon.
     */
    private void showSuccess(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mView = View.inflate(context, R.layout.dialog_common_success, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(mView);
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The id is only forwarded to the edit screen, while the request itself sends the user id. The
     * edit permission and perm value come from the response.
     */
    private void checkUserPerm(String id) {
        addSubscription(RetrofitUtil.getInstance().checkUserPerm(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                XLog.i(bean);
                if (bean.isOk()) {
                    if (bean.canEdit()) {//是否有编辑权限
                        DealerEditActivity.start(getActivity(), id, bean.perm, status);
                    } else {
                        ToastUtil.show("没有权限！");
                    }
                } else {
                    ToastUtil.show(bean.message);
                }

            }

            @Override
            public void onError(Throwable e) {

                ToastUtil.show(e.getMessage());
            }
        }), getUserId()));

    }
}
