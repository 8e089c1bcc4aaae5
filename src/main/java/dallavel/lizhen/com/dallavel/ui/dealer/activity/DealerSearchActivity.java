/*
 * Lets the user search dealers by a typed name, a date range and a review status, and page through
 * the results with pull-to-refresh and load-more. The name is applied to one of three request
 * fields, chosen in a popup that sets mSearchType. getDealerList reads the filters from the views
 * on every call, builds the request from them and from the shared page and status fields, and
 * feeds the result into mAdapter. Row buttons open the editor (behind a permission check for rows
 * whose review passed), archive or delete through a confirmation dialog, open the detail screen,
 * or open a status dialog. A successful status change reloads the list from page 1.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DealerListAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerInfoBean;
import dallavel.lizhen.com.dallavel.bean.DealerStatusBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class DealerSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Indexed in step with the items of R.array.dealer_status_arr: picking item `which` in the
     * status dialog sends DEALER_STATUS[which] as reviewStatus, so the array needs at least as
     * many entries as that resource has items.
     */
    private static final String[] DEALER_STATUS = {"0", "2", "3", "1"};

    @BindView(R.id.choose_type)
    TextView mTvChooseType;
    @BindView(R.id.input_type)
    EditText mEtInputContent; //输入框
    @BindView(R.id.query_bt)
    Button mBtQuery;
    @BindView(R.id.tv_old_date)
    TextView mTvOldDate;
    @BindView(R.id.tv_cur_date)
    TextView mTvCurrentDate;
    @BindView(R.id.tv_order_status)
    TextView mTvStatus;
    @BindView(R.id.rv)
    RecyclerView mRvList;
    @BindView(R.id.anchor_pop_window)
    LinearLayout mAnchor;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * At most one of these three holds text on any request, because getDealerList clears all of
     * them and then fills only the one that matches mSearchType.
     */
    private String pioneerName = "";
    private String dealerName = "";
    private String organizeName = "";

    /**
     * Set by the three popup items and read in two places: when the popup opens, to mark the
     * current choice, and when a query picks which name field gets the input text.
     */
    private int mSearchType = 1; // 用户搜索类型 1 为开户人, 2 为组织, 3 为经销商
    /**
     * Copied from the two date TextViews at the start of every getDealerList call, and passed to
     * DatePickerUtil.showDialog when a date field is tapped.
     */
    private String mNextDate, // 结束日期
            mPreDate; // 开始日期
    /**
     * The 1-based page of the last request. getDealerList moves it before sending, and its error
     * path moves it back.
     */
    private int page = 1;
    /**
     * Starts empty, so reviewStatus goes out as an empty string until a choice is made in the
     * status dialog.
     */
    private String status = "";

    private DealerListAdapter mAdapter;

    /**
     * Created again on each showTypeDialog call. The three search-type cases in onClickView
     * dismiss it; their views exist only inside this popup, so those clicks always come after it
     * has been created.
     */
    private PopupWindow popupWindow = null;

    @Override
    protected int layoutRes() {
        return R.layout.activity_dealer_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new DealerListAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Refresh and load-more both go through getDealerList; the flag picks between resetting to
        // page 1 and moving to the next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getDealerList(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDealerList(false));
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    /**
     * Gets clicks from the views wired in the binding class and from the three popup items wired
     * in showTypeDialog. Search-type clicks only store the type; the typed text is applied on the
     * next query.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.choose_type: // 搜索类型选择
                showTypeDialog();
                break;
            case R.id.query_bt: // 搜索
                getDealerList(true);
                break;
            case R.id.tv_cur_date: // 结束日期
                // The picked date ends up in the TextView, and getDealerList reads it back from
                // there on the next query.
                DatePickerUtil.showDialog(this, mNextDate, mTvCurrentDate);
                break;
            case R.id.tv_old_date: // 开始日期
                DatePickerUtil.showDialog(this, mPreDate, mTvOldDate);
                break;
            case R.id.tv_order_status: // 经销商状态
                // Uses the same TextView to show the label of the chosen status.
                showCardTypeDialog(mTvStatus);
                break;
            //以下为搜索类型枚举
            case R.id.tv_open_person: //开户人
                mSearchType = 1;
                popupWindow.dismiss();
                break;
            case R.id.tv_organization: //组织
                mSearchType = 2;
                popupWindow.dismiss();
                break;
            case R.id.tv_dealer_name: //经销商
                mSearchType = 3;
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 经销商状态弹框
     */
    private void showCardTypeDialog(final TextView cardTypeView) {
        final String[] stringArrays = getResources().getStringArray(R.array.dealer_status_arr);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dealer_approval_dialog_title);
        builder.setItems(stringArrays, (dialog, which) -> {
            // The same index gives both the label shown and the code sent. For example, picking
            // the third item shows stringArrays[2] and sends "3".
            cardTypeView.setText(stringArrays[which]);
            // The list is not reloaded here; the new status applies on the next query or refresh.
            status = DEALER_STATUS[which];
        });
        builder.show();
    }

    /**
     * 搜索类型选择弹窗
     */
    private void showTypeDialog() {
        // 创建弹出式窗口,设置宽度和高度
        View contentView = View.inflate(this, R.layout.dialog_query_dealer_type, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView openPerson = contentView.findViewById(R.id.tv_open_person);
        TextView organization = contentView.findViewById(R.id.tv_organization);
        TextView dealerName = contentView.findViewById(R.id.tv_dealer_name);
        openPerson.setOnClickListener(this::onClickView);
        organization.setOnClickListener(this::onClickView);
        dealerName.setOnClickListener(this::onClickView);
        // Marks the current type as selected. For example, with mSearchType 2 only the
        // organization item is selected.
        if (mSearchType == 1) {
            openPerson.setSelected(true);
            organization.setSelected(false);
            dealerName.setSelected(false);
        } else if (mSearchType == 2) {
            openPerson.setSelected(false);
            organization.setSelected(true);
            dealerName.setSelected(false);
        } else if (mSearchType == 3) {
            openPerson.setSelected(false);
            organization.setSelected(false);
            dealerName.setSelected(true);
        }

        // 设置可以获取焦点
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // initWindow is called with 0.8 when the popup opens and with 1.0 from the dismiss
        // listener. Whatever it adjusts is therefore restored however the popup closes.
        initWindow(0.8f);
        popupWindow.setOnDismissListener(() -> initWindow(1.0f));
        // 显示PopupWindow
        popupWindow.showAsDropDown(mAnchor);
    }

    /**
     * A refresh resets to page 1; a load-more advances the page before the request. The page
     * number is rolled back if a load-more request ends in an error.
     */
    private void getDealerList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // The filters are read again on every call, including load-more. Editing a field and then
        // scrolling fetches the next page with the new filter values.
        mPreDate = ViewUtil.getText(mTvOldDate, "");
        mNextDate = ViewUtil.getText(mTvCurrentDate, "");
        // Clearing all three first stops a name typed under an earlier search type from being sent
        // in the old field. For example, a query under type 1 with "abc" followed by a query under
        // type 3 sends signUserName "" and dealerName "abc".
        clearType();

        String content = ViewUtil.getText(mEtInputContent, "");
        if (mSearchType == 1) {
            pioneerName = content;
        } else if (mSearchType == 2) {
            organizeName = content;
        } else if (mSearchType == 3) {
            dealerName = content;
        }

        XLog.i(DealerSearchActivity.this.dealerName + "=====" + mPreDate + "=====" + mNextDate);
        // The same eight keys go on every request, and filters that are not in use are still
        // included. The page size is fixed at 10, matching the page counter above.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("reviewStatus", "" + status);
        params.put("signUserName", pioneerName);
        params.put("dealerName", dealerName);
        params.put("organizationName", organizeName);
        params.put("beginDate", mPreDate);
        params.put("endDate", mNextDate);
        params.put("page", "" + page);
        params.put("pageSize", "10");

        // The request carries the logged-in user id and the filter map. The callbacks below update
        // the adapter and end the refresh or load-more animation.
        addSubscription(RetrofitUtil.getInstance()
                .getDealerList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<DealerInfoBean>>() {
                    @Override
                    public void onNext(ResultBean<DealerInfoBean> result) {
                        XLog.i("code:" + result.code + " msg:" + result.message);
                        // The adapter changes only when the result is OK. A refresh replaces the
                        // list, even with no rows; a load-more appends only non-empty pages.
                        if (result.isOk()) {
                            if (isRefresh) {
                                mAdapter.setNewData(result.body);
                            } else if (!result.isEmpty()) {
                                mAdapter.addData(result.body);
                            }
                        }
                        // Runs for OK and non-OK results alike, so the animation always stops; it
                        // is marked failed when the result is not OK.
                        finishRefresh(isRefresh, result.isOk());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                        // Only load-more moved the page forward, so only load-more moves it back.
                        // For example, if page 3 fails, page returns to 2 and the next load-more
                        // asks for 3 again.
                        if (!isRefresh) page--;
                        finishRefresh(isRefresh, false);
                    }
                }, this), getLoginUserId(), params));
    }

    private void finishRefresh(boolean isRefresh, boolean success) {
        // The binding class nulls this field when it unbinds, and a response can still arrive
        // after that.
        if (mRefreshLayout == null) return;
        if (isRefresh) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    private void clearType() {
        dealerName = "";
        organizeName = "";
        pioneerName = "";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem is checked for null before the row is used, so a position with no item is
        // ignored.
        DealerInfoBean bean = mAdapter.getItem(position);
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dealer_edit:    //editing dealer
                // Rows whose review passed go through checkUserPerm, which opens the editor only
                // if the server allows it. Other rows open the editor directly with an empty
                // permission argument and the row's review status.
                if (bean.isReviewPass()) {
                    checkUserPerm("" + bean.id);
                } else {
                    DealerEditActivity.start(this, "" + bean.id, "", bean.reviewStatus);
                }
                break;
            case R.id.dealer_save:    //saving dealer
                // Save and delete share one confirmation dialog; the string resource id is both
                // the message shown and the key for the action taken on OK.
                handleDealer(this, R.string.dealer_save_tip, bean.id, position, view);
                break;
            case R.id.dealer_delete:   //deleting dealer
                handleDealer(this, R.string.dealer_delete_tip, bean.id, position, view);
                break;
            case R.id.dealer_info: //查看详情
                Intent intent = new Intent(this, DealerInprovalInfoActivity.class);
                intent.putExtra("dealerId", "" + bean.id);
                startActivity(intent);
                break;
            case R.id.dealer_status_edit: //修改经销商状态
                showDealerStatusDialog(bean.id, bean);
                break;
        }
    }


    /**
     * 经销商状态修改弹框
     */
    private void showDealerStatusDialog(int dealId, DealerInfoBean dealerInfo) {
        // The dialog is shown before its window content is set, and every view below is then found
        // through that window.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_dealer_status_edit_dialog);
        RadioButton rbTip1 = window.findViewById(R.id.rb_tip1);
        RadioButton rbTip2 = window.findViewById(R.id.rb_tip2);
        RadioButton rb3 = window.findViewById(R.id.rb_tip3);
        RadioButton rb4 = window.findViewById(R.id.rb_tip4);
        TextView tvTip2 = window.findViewById(R.id.tv_tip2);
        final TextView editInput = window.findViewById(R.id.edit_input);
        RadioGroup group = window.findViewById(R.id.radio_group);
        RadioGroup rg2 = window.findViewById(R.id.radio_group2);
        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM; clearing it lets the soft keyboard
        // open for the reason input in this custom layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final DealerStatusBean statusBean = new DealerStatusBean();
        statusBean.setDealId(dealId);
        statusBean.setUserId(Utils.getUserId());
        // The starting radio state follows the stored status. Status 0 checks rb_tip2 and shows
        // the activation group, with rb_tip4 checked only for isActivate 2 and rb_tip3 otherwise.
        // Status 1 checks rb_tip1 and hides the group. Any other status leaves the layout as it
        // is.
        if (dealerInfo.status == 0) {
            rg2.setVisibility(View.VISIBLE);
            tvTip2.setText("是否待激活：");
            rbTip2.setChecked(true);
            rbTip1.setChecked(false);
            if (dealerInfo.isActivate != null) {
                if (dealerInfo.isActivate == 1) {
                    rb3.setChecked(true);
                    rb4.setChecked(false);
                } else if (dealerInfo.isActivate == 2) {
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
        } else if (dealerInfo.status == 1) {
            rbTip2.setChecked(false);
            rbTip1.setChecked(true);
            tvTip2.setText("是否待激活：  -");
            rg2.setVisibility(View.GONE);
        }
        // The bean starts from the dealer's stored status. With status 0, isActivate matches the
        // radio checked above ("2" only for a stored 2); otherwise the stored value is copied.
        statusBean.setStatus("" + dealerInfo.status);
        statusBean.setIsActivate(dealerInfo.status == 0
                ? (dealerInfo.isActivate != null && dealerInfo.isActivate == 2 ? "2" : "1")
                : (dealerInfo.isActivate == null ? null : "" + dealerInfo.isActivate));
        // Switching the top choice clears the reason. rb_tip1 sends status "1" with no activation
        // value. rb_tip2 sends status "0", checks rb_tip3 again and sets the activation value to
        // "1" to match it.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tip1:
                        rg2.setVisibility(View.GONE);
                        tvTip2.setText("是否待激活：  -");
                        editInput.setText("");
                        statusBean.setStatus("1");
                        statusBean.setIsActivate(null);
                        break;
                    case R.id.rb_tip2:
                        rg2.setVisibility(View.VISIBLE);
                        tvTip2.setText("是否待激活：");
                        editInput.setText("");
                        statusBean.setStatus("0");
                        rb3.setChecked(true);
                        rb4.setChecked(false);
                        statusBean.setIsActivate("1");
                        break;
                }
            }
        });
        // The activation choice writes "1" for rb_tip3 or "2" for rb_tip4 into the bean, and also
        // clears the typed reason.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tip3:
                        statusBean.setIsActivate("1");
                        break;
                    case R.id.rb_tip4:
                        statusBean.setIsActivate("2");
                        break;
                }
                editInput.setText("");
            }
        });

        TextView tv1_yse = window.findViewById(R.id.tv_yes);
        TextView tv2_no = window.findViewById(R.id.tv_no);

        // A touch outside does not close this dialog; the two text buttons below close it.
        dialog.setCanceledOnTouchOutside(false);
        tv1_yse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status "0" an activation value is required, and every case requires a
                // non-empty reason. If either check fails, the dialog stays open and a toast is
                // shown.
                if (statusBean.getStatus().equals("0")) {
                    if (statusBean.getIsActivate() == null) {
                        Utils.showToast("请选择是否待激活！");
                        return;
                    }
                }
                if (TextUtils.isEmpty(editInput.getText().toString())) {
                    ToastUtil.show("请输入渠道变更理由！");
                    return;
                }
                statusBean.setReasonsStatusChange(editInput.getText().toString());
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                doApplyStatusEdit(statusBean);
                dialog.dismiss();  //点击"是"按钮后，关闭对话框类
            }
        });
        tv2_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();  //点击"否"按钮后，关闭对话框类
            }
        });
    }

    private void doApplyStatusEdit(DealerStatusBean bean) {
        addSubscription(RetrofitUtil.getInstance()
                .doApplyStatusEdit(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
                    @Override
                    public void onNext(ResultBean<Object> result) {
                        XLog.i(result);
                        if (result.isOk()) {
                            ToastUtil.show("提交成功");
                            // After a successful change the list reloads from page 1, so the row
                            // shows the new status.
                            getDealerList(true);
                        } else {
                            ToastUtil.show(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this), bean));
    }

    /**
     * On OK the chosen action is sent and the dialog is then dismissed; the result is shown by the
     * request's own callbacks.
     */
    private void handleDealer(final Context context, final int res, final int dealerId, final int position, final View itemView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = View.inflate(context, R.layout.dialog_common, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(contentView);
        TextView tvTip = contentView.findViewById(R.id.tv_msg);
        tvTip.setText(res);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            switch (res) {
                case R.string.dealer_delete_tip: //delete dealer
                    // The row position is the one captured when the button was tapped.
                    deleteDealer(dealerId, position);
                    break;
                case R.string.dealer_save_tip: //filed dealer
                    filedDealer(dealerId, itemView);
                    break;
            }
            alertDialog.dismiss();
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }

    private void deleteDealer(final int dealerId, final int position) {
        addSubscription(RetrofitUtil.getInstance()
                .deleteDealer(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
                    @Override
                    public void onNext(ResultBean<Object> result) {
                        if (result.isOk()) {
                            // The row is removed by the position saved when the dialog opened.
                            mAdapter.remove(position);
                            ToastUtil.show("删除成功！");
                        } else {
                            ToastUtil.show(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                }, this), dealerId));
    }

    private void filedDealer(final int dealerId, final View itemView) {
        addSubscription(RetrofitUtil.getInstance()
                .filedDealer(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
                    @Override
                    public void onNext(ResultBean<Object> result) {
                        if (result.isOk()) {
                            // After a successful archive, the row's view is hidden and a success
                            // dialog opens; the adapter data is not changed.
                            itemView.setVisibility(View.GONE);
                            showSuccess(DealerSearchActivity.this);
                        } else {
                            ToastUtil.show(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                }, this), dealerId));
    }

    /**
     * The dialog is closed with its close icon.
     */
    private void showSuccess(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = View.inflate(context, R.layout.dialog_common_success, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(contentView);
        contentView.findViewById(R.id.iv_close).setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }


    /**
     * 检查用户权限
     */
    private void checkUserPerm(String dealerId) {
        // Sends only the logged-in user id; the dealer id is kept in the closure for opening the
        // editor. The editor opens only when the result is OK and canEdit is true, and result.perm
        // is passed to it.
        addSubscription(RetrofitUtil.getInstance()
                .checkUserPerm(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
                    @Override
                    public void onNext(ResultBean<Object> result) {
                        XLog.i(result);
                        if (result.isOk()) {
                            if (result.canEdit()) {
                                DealerEditActivity.start(DealerSearchActivity.this, dealerId, result.perm);
                            } else {
                                ToastUtil.show("没有权限！");
                            }
                        } else {
                            ToastUtil.show(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                }, this), getLoginUserId()));
    }
}
