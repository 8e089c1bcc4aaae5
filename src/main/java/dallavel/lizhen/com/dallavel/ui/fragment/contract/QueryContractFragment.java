/*
 * Shows a salesperson's contract list, filtered by a date range, several status filters and a
 * keyword, and starts per-contract actions from each row. initView sets the default dates, builds
 * the list and wires the filter widgets. The filter choices live in fields that queryContractList
 * reads each time it runs: on start, from the query button, and on pull-to-refresh. Row buttons
 * and the "more" menu either open another activity with the contract id as an extra, or call a
 * RetrofitUtil endpoint. On success, most of those endpoint handlers call refresh(), which starts
 * the refresh layout's auto refresh and so runs the query again.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContractAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.ContInfoBean;
import dallavel.lizhen.com.dallavel.bean.QuerySalerContractBean;
import dallavel.lizhen.com.dallavel.bean.VerifyDetailBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender.SurrenderWarnDetailActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender.SurrenderWarnLaunchActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.CustomerLetterActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.AuthorizationLetterActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.NewContractActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.AuthenticationActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.UploadPicFragment;

/**
 * Acts as the click listener for the filter labels, the query-type popup items and the list rows.
 * Every dialog and request on this screen is started from this fragment, so all of them share its
 * filter fields and the datas list.
 */
@SuppressWarnings("ALL")
public class QueryContractFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tv_cur_date) TextView mTvCurDate;
    @BindView(R.id.tv_old_date) TextView mTvOldDate;
    @BindView(R.id.tv_contract_status) TextView mTvContractStatus;
    @BindView(R.id.et_input_type) EditText mEtInputType;
    @BindView(R.id.bt_query) Button mBtQuery;
    @BindView(R.id.tv_refund_status) TextView mTvRefundStatus;
    @BindView(R.id.tv_review_status) TextView mTvReviewStatus;
    @BindView(R.id.tv_warn_status) TextView mTvWarnStatus;
    /**
     * Holds the popup created by the latest showTypeDialog call. onClick dismisses it through this
     * field when one of its three items is tapped, and those items exist only while a popup has
     * been shown.
     */
    private PopupWindow       popupWindow;
    @BindView(R.id.anchor) LinearLayout mAnchor;
    @BindView(R.id.choose_type) TextView mTvChooseType;
    @BindView(R.id.recycler) RecyclerView mRecycler;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout mRefreshLayout;
    /**
     * This same list instance is handed to ContractAdapter in initRecycler. queryContractList
     * clears and refills it in place, then notifies the adapter. Replacing the reference would
     * leave the adapter showing the old list.
     */
    private List<QuerySalerContractBean.BodyBean> datas             = new ArrayList<>();
    private ContractAdapter                       mContractAdapter;
    /**
     * Contract status filter sent as "status". It starts at 4 and otherwise holds the index picked
     * in the contract status dialog.
     */
    private int                                   contact_status    = 4;
    /**
     * Refund approval filter sent as "reviewStatus". An empty string means no filter, which is
     * what picking index 4 in its dialog sets.
     */
    private String                                refundStatus      = "";
    /**
     * Contract approval filter sent as "contReviewStatus". It is empty for no filter, which
     * picking index 4 sets; otherwise it holds the picked index as text.
     */
    private String                                reviewStatus      = "";
    /**
     * Refund dissuasion filter sent as "refundDissuadeStatus". Unlike the other two status
     * filters, index 0 of its dialog clears it.
     */
    private String                                warnStatus        = "";
    /**
     * Which verification step the real-name dialog will open, from 1 to 3.
     * showAuthenticationDialog resets it to 1 and then recomputes it, because the field outlives
     * each dialog.
     */
    private int                                   checkedFlag       = 1;
    private int                                   currentType       = 1;// 查询方式 1代表焦点在合同编号框 2代表客户姓名框，3代表车架号填写框
    private String                                mOldDate; //开始日期
    private String                                mCurrentDate; //结束日期


    /**
     * Runs every time the fragment becomes visible again, so returning from any activity launched
     * here reloads the list with the current filters.
     */
    @Override
    public void onStart() {
        super.onStart();
        //每次  页面重新显示时,查询合同数据
        queryContractList();//查询合同列表

    }

    /**
     * Dates are set before any click handler is wired, so the first query already reads filled-in
     * date labels.
     */
    @Override
    protected void initView() {
        setCurrentDate();//初始化默认日期
        initRecycler();//初始化列表view

        ///设置日期选择框的监听事件
        RxView.clicks(mTvCurDate)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> DatePickerUtil.showDialog(mTvCurDate, getActivity(), mCurrentDate));
        ///设置日期选择框的监听事件
        RxView.clicks(mTvOldDate)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> DatePickerUtil.showDialog(mTvOldDate, getActivity(), mOldDate));
        ///设置查询按钮的监听事件
        RxView.clicks(mBtQuery)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> queryContractList());


        ////设置列表下拉刷新事件
        mRefreshLayout.setOnRefreshListener(refreshLayout -> queryContractList());

        ///设置选择查询方式监听事件
        mTvChooseType.setOnClickListener(this);
        ///设置选择合同状态监听事件
        mTvContractStatus.setOnClickListener(this);
        ///设置选择 退保状态监听事件
        mTvRefundStatus.setOnClickListener(this);
        ///设置选择 审批状态监听事件
        mTvReviewStatus.setOnClickListener(this);
        ///设置选择 退保劝阻状态监听事件
        mTvWarnStatus.setOnClickListener(this);

    }

    // 查询合同列表
    private void queryContractList() {

        String number = "";
        String plateNumber = "";
        String custName = "";

        // The dates are read back from the labels rather than kept from setCurrentDate, so
        // whatever the date picker wrote into them is what gets sent.
        mOldDate = ViewUtil.getText(mTvOldDate, "");//开始日期
        mCurrentDate = ViewUtil.getText(mTvCurDate, "");//结束日期

        // Only one of the three keyword parameters carries the input text; the other two are sent
        // as empty strings. For example, with currentType 2 and input "abc", custName is "abc" and
        // both number and plateNumber are "". If currentType matches no branch, all three stay
        // empty.
        if (currentType == 1) {
            number = ViewUtil.getText(mEtInputType, "");
            plateNumber = "";
            custName = "";

        } else if (currentType == 2) {
            number = "";
            plateNumber = "";
            custName = ViewUtil.getText(mEtInputType, "");
        } else if (currentType == 3) {
            number = "";
            plateNumber = ViewUtil.getText(mEtInputType, "");
            custName = "";
        }

        // The raw Map is filled with string values only. The user id and contact_status are turned
        // into text by appending "".
        Map param = new ArrayMap<>();
        param.put("userId", getUserId() + "");
        param.put("fromDate", mOldDate);
        param.put("toDate", mCurrentDate);

        param.put("status", contact_status + "");
        param.put("number", number);
        param.put("plateNumber", plateNumber);
        param.put("custName", custName);
        //分别为 退保、合同、和劝阻状态 筛选
        param.put("reviewStatus", refundStatus);
        param.put("contReviewStatus", reviewStatus);
        param.put("refundDissuadeStatus", warnStatus);

        addSubscription(RetrofitUtil.getInstance().queryContract(
                new ProgressSubscriber<>(new SubscriberOnNextListener<QuerySalerContractBean>() {
                    @Override
                    public void onNext(QuerySalerContractBean bean) {
                        LogUtils.e(new Gson().toJson(bean));
                        // The list is cleared before the result is checked. A failed or empty
                        // reply therefore leaves an empty list, shown through the adapter's empty
                        // view, together with a "no contract data" toast.
                        datas.clear();
                        if (bean.isSuccess() && !bean.isEmpty()) {
                            datas.addAll(bean.getBody());
                        } else {
                            Utils.showToast("无合同数据!");

                        }
                        mContractAdapter.notifyDataSetChanged();

                        // Stops the pull-to-refresh animation, marked failed when the reply is not
                        // a success. onError does the same, so the spinner never stays running
                        // after a request ends.
                        finishRefresh(bean.isSuccess());

                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh(false);
                    }
                }, this), param)

        );
    }

    /**
     * Ends the refresh animation. It does nothing while mRefreshLayout is null.
     */
    private void finishRefresh(boolean success) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(success);

        }
    }

    /**
     * Reloads the list indirectly: autoRefresh triggers the refresh listener set in initView,
     * which runs queryContractList. It does nothing while mRefreshLayout is null.
     */
    private void refresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();

        }
    }

    /**
     * Builds a new popup on each call to choose between contract number, customer name and VIN
     * search. Picking an item only sets currentType in onClick and dismisses the popup; the list
     * is not queried until the next query, refresh or start.
     */
    private void showTypeDialog() {
        View popView = View.inflate(getContext(), R.layout.dialog_query_contract_type, null);
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvContractNum = popView.findViewById(R.id.dialog_tv_contract_num);
        TextView tvContractName = popView.findViewById(R.id.dialog_tv_contract_name);
        TextView tvContractVin = popView.findViewById(R.id.dialog_tv_contract_vin);
        tvContractNum.setText("合同编号");
        tvContractName.setText("客户姓名");
        tvContractVin.setText("车架号");


        //设置监听
        tvContractNum.setOnClickListener(this);
        tvContractName.setOnClickListener(this);
        tvContractVin.setOnClickListener(this);

        //初始化选择状态
        if (currentType == 1) {
            tvContractNum.setBackgroundResource(R.drawable.shape_dialog_type_item_bg);
            tvContractNum.setTextColor(Color.parseColor("#4F8DFE"));
            tvContractName.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvContractName.setTextColor(Color.parseColor("#333333"));
            tvContractVin.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvContractVin.setTextColor(Color.parseColor("#333333"));
        } else if (currentType == 2) {
            tvContractName.setBackgroundResource(R.drawable.shape_dialog_type_item_bg);
            tvContractName.setTextColor(Color.parseColor("#4F8DFE"));
            tvContractNum.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvContractNum.setTextColor(Color.parseColor("#333333"));
            tvContractVin.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvContractVin.setTextColor(Color.parseColor("#333333"));

        } else {
            tvContractVin.setBackgroundResource(R.drawable.shape_dialog_type_item_bg);
            tvContractVin.setTextColor(Color.parseColor("#4F8DFE"));
            tvContractName.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvContractName.setTextColor(Color.parseColor("#333333"));
            tvContractNum.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvContractNum.setTextColor(Color.parseColor("#333333"));
        }


        //点击外部弹出能隐藏,必须和下一句代码一起设置
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //设置背景透明度
        initWindow(0.8f);

        //设置 PopupWindows 消失的时候事件监听
        popupWindow.setOnDismissListener(() -> {
            //设置背景颜色的透明度
            initWindow(1.0f);
        });
        // Drops the popup down below the anchor layout, at full screen width.
        popupWindow.showAsDropDown(mAnchor);

    }

    //设置背景透明度
    private void initWindow(float v) {
        // Changes the alpha of the activity window's attributes and writes them back.
        // setAttributes is needed for the change to take effect.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = v;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_type: //选择 查询方式
                showTypeDialog();
                break;
            case R.id.dialog_tv_contract_num: //合同编号

                // Each type item dismisses the shared popup first, which also restores the window
                // alpha through its dismiss listener, and then records the chosen search type.
                popupWindow.dismiss();
                currentType = 1;
                break;

            case R.id.dialog_tv_contract_name://客户姓名

                popupWindow.dismiss();
                currentType = 2;
                break;

            case R.id.dialog_tv_contract_vin: // 车架号

                popupWindow.dismiss();
                currentType = 3;
                break;
            case R.id.tv_contract_status:

                // The four status labels reuse one list dialog. The array resource id passed in
                // tells the dialog's handler which filter field to update.
                showCardTypeDialog("选择合同状态", R.array.contact_status);

                break;
            case R.id.tv_refund_status:

                showCardTypeDialog("选择退保审批状态", R.array.cont_refund_status);

                break;
            case R.id.tv_review_status:

                showCardTypeDialog("选择合同审批状态", R.array.cont_review_status);

                break;

            case R.id.tv_warn_status:

                showCardTypeDialog("选择退保劝阻状态", R.array.cont_warn_status);

                break;
        }

    }

    private void initRecycler() {
        // The empty-state layout is shown by the adapter whenever datas is empty, for example
        // after a failed query.
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mContractAdapter = new ContractAdapter(R.layout.item_contract, datas);
        mContractAdapter.setEmptyView(emptyView);
        mRecycler.setAdapter(mContractAdapter);
        mContractAdapter.setOnItemChildClickListener(this);
        mContractAdapter.setOnItemClickListener(this);


    }

    //设置默认 日期
    private void setCurrentDate() {

        //初始化默认 日期
        mOldDate = DateUtil.getOldDate(-2);
        mCurrentDate = DateUtil.getCurrentDate();

        mTvOldDate.setText(mOldDate);
        mTvCurDate.setText(mCurrentDate);

    }


    /**
     * Shows the string array barId as a list. The picked index is turned into a filter value by
     * the switch on barId. The label is updated at once, but the filter only applies on the next
     * query.
     */
    private void showCardTypeDialog(String title, final int barId) {
        final String[] items = getResources().getStringArray(barId);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);

        builder.setItems(items, (dialog, which) -> {
            // 选中"不限"时清空对应条件
            switch (barId) {
                case R.array.contact_status:

                    mTvContractStatus.setText(items[which]);
                    // Both branches store the picked index, so index 4 stays 4, which is also the
                    // field's default.
                    if (which == 4) {
                        contact_status=4;
                    } else {
                        contact_status=which;
                    }
                    break;
                case R.array.cont_review_status:

                    mTvReviewStatus.setText(items[which]);
                    // Index 4 clears the filter. For example, index 2 sends contReviewStatus "2",
                    // while index 4 sends "".
                    if (which == 4) {
                        reviewStatus = "";
                    } else {
                        reviewStatus = which + "";

                    }
                    break;
                case R.array.cont_warn_status:

                    mTvWarnStatus.setText(items[which]);
                    // Here the cleared value is at index 0. Index 3, for example, sends
                    // refundDissuadeStatus "3".
                    if (which == 0) {
                        warnStatus = "";
                    } else {
                        warnStatus = which + "";

                    }
                    break;
                case R.array.cont_refund_status:
                    mTvRefundStatus.setText(items[which]);
                    // Same rule as the review status: index 4 sends an empty refund filter, and
                    // any other index is sent as its number.
                    if (which == 4) {
                        refundStatus = "";
                    } else {
                        refundStatus = which + "";

                    }
                    break;

            }

        });
        builder.show();

    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_query_contract;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    /**
     * Handles the buttons inside a row; a tap on the row itself goes to onItemClick. The position
     * indexes datas directly, which works because the adapter was built on that same list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When AntiShake.check returns true for this view id, the tap is dropped before any action
        // runs.
        if (AntiShake.check(view.getId())) {
            return;

        }

        QuerySalerContractBean.BodyBean bean = datas.get(position);

        switch (view.getId()) {
            case R.id.tv_buid: //生成电子合同或者生成补充协议
                buildContract(bean);
                break;
            case R.id.tv_commit: //提交合同审批

                commit(bean.getId());

                break;
            case R.id.tv_edit: //编辑合同

                editContract(bean);

                break;
            case R.id.tv_more: //更多

                showMoreDialog(bean);

                break;
            case R.id.tv_upload_pic: //上传影像文件

                uploadPic(bean);

                break;
        }

    }

    //提交合同审批
    private void commit(int contId) {
        // Asks for confirmation first. Only the positive button sends the commit request, and the
        // negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否确认提交合同审批?");
        builder.setPositiveButton("确定", (dialog, which) -> commitContract(contId));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Builds the "more" menu from the row's flags. Document items appear only when refundFlag is
     * 0, each one when its own flag is 0. The server-supplied refund text is added whatever the
     * refundFlag.
     */
    private void showMoreDialog(QuerySalerContractBean.BodyBean bean) {
        List<String> stringList = new ArrayList<>();

        if (bean.getRefundFlag() == 0) {
            if (bean.getIsCardPrint() == 0) {
                //分期换卡打印
                stringList.add("分期换卡生成");

            }

            if (bean.getIsPayTypePrint() == 0) {
                //支付方式变更打印
                stringList.add("支付方式变更生成");

            }
            if (bean.getIsCustomerPrint() == 0) {
                //客户声明书打印
                stringList.add("客户声明书生成");

            }
            if (bean.getIsAuthorizationPrint() == 0) {
                ////个人承诺函打印
                stringList.add("个人承诺函生成");

            }

            if (bean.getCanReplacement() == 0) {
                //合同终止协议

                stringList.add("合同终止协议");

            }

            if (bean.getIsRelievePrint() == 0) {
                //合同解除申请打印
                stringList.add("合同解除申请生成");

            }
            if (bean.getIsIneffectivePrint() == 0) {
                //合同未生效打印
                stringList.add("合同未生效告知函生成");
            }
        }


        // The refund text becomes a menu item as it is. Only the texts matched in the switch below
        // ("start refund dissuasion" and "view dissuasion details") lead to startRefund; any other
        // text does nothing when picked.
        if (!TextUtils.isEmpty(bean.getRefundText())) {
            //合同是否可以发起退保
            stringList.add(bean.getRefundText());
        }

        // The emptiness check runs before the real-name item is added. A contract that would only
        // offer real-name verification therefore gets the "nothing more" toast and no menu.
        if (stringList.isEmpty()) {
            ToastUtil.show(R.string.text_no_more);
            return;
        }

        if (bean.getContApplyFlag() == 1 && !bean.getContProdType().equals("2")) {
            stringList.add("实名认证");
        }

        // "Cancel" is always last. Picking it hits the default case and does nothing, since the
        // dialog closes on any item tap.
        stringList.add("取消");
        String[] items = new String[stringList.size()];
        stringList.toArray(items);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, (dialog, which) -> {
            String tag = items[which];
            // Actions are chosen by comparing the tapped label text. Changing a label string above
            // also requires changing its case here, or the item silently does nothing.
            switch (tag) {
                case "合同终止协议":

                    endContract(bean.getId());
                    break;
                case "支付方式变更生成":

                    updatePayment(bean.getId());
                    break;
                case "分期换卡生成":
                    addEcontract(bean.getId(), "5");
                    break;
                case "客户声明书生成":

                    startLetter(CustomerLetterActivity.class, bean.getId());
                    break;
                case "个人承诺函生成":

                    startLetter1(AuthorizationLetterActivity.class, bean.getId(), bean.getPersonalFlag());
                    break;
                case "发起退保劝阻":
                case "查看劝阻详情":
                    startRefund(bean);

                    break;
                case "合同解除申请生成":

                    relieveApply(bean.getId());
                    break;

                case "实名认证":
                    // Online verification is only fetched when insurancePilofDealFlag is 1;
                    // otherwise a toast says paper contracts have no online real-name
                    // verification.
                    if (bean.getInsurancePilofDealFlag() == 1) {
                        getVerifyDetail(bean.getId(), bean.getCaFlag());
                    } else {
                        ToastUtils.showShort("纸质合同无线上实名认证");
                    }

                    break;
                case "合同未生效告知函生成":

                    ineffectiveApply(bean.getId());
                    break;

                default:
                    break;
            }

        });

        builder.show();
    }

    /**
     * Requests the "contract not in effect" notice for the given contract. On success it shows a
     * toast and reloads the list; otherwise it shows the server's msg.
     */
    private void ineffectiveApply(int id) {
        addSubscription(RetrofitUtil.getInstance().ineffectiveContract(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()) {
                            ToastUtil.show("合同未生效告知函生成成功");
                            refresh();
                        } else {
                            ToastUtil.show(resp.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), id)
        );
    }


    //查询实名认证信息
    private void getVerifyDetail(int contId, int caFlag) {
        // Fetches the three-step verification status for the contract and, on success, opens the
        // dialog with it. contId and caFlag are passed through so the dialog can forward them to
        // AuthenticationActivity.
        addSubscription(RetrofitUtil.getInstance().verifyDetail(
                new ProgressSubscriber<>(new SubscriberOnNextListener<VerifyDetailBean>() {
                    @Override
                    public void onNext(VerifyDetailBean bean) {
                        if (bean.isSuccess()) {
                            showAuthenticationDialog(bean, contId, caFlag);
                        } else {
                            ToastUtil.show(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), contId, caFlag)
        );
    }

    //删除实名认证信息
    private void getDelVerify(int id) {
        // Deletes one verification record by the id of that step, not the contract id. It shows
        // the server msg whether or not the call succeeded, and reloads the list only on success.
        addSubscription(RetrofitUtil.getInstance().delVerify(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.isSuccess()) {
                            ToastUtil.show(bean.msg);
                            refresh();

                        } else {
                            ToastUtil.show(bean.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), id)
        );
    }

    /**
     * 功能简述:弹出实名认证对话框
     */
    private void showAuthenticationDialog(VerifyDetailBean bean, int contId, int caFlag) {
        // Reset first because checkedFlag is shared across dialogs; every branch below then sets
        // it again.
        checkedFlag = 1;
        AlertDialog dialog2 = new AlertDialog.Builder(getContext()).create();
        // show() comes before getWindow().setContentView, so the dialog window already exists when
        // its content is replaced. The findViewById calls only work after that replacement.
        dialog2.show();
        Window window = dialog2.getWindow();
        window.setContentView(R.layout.view_authentication_dialog);

        RadioButton rbTip1 = window.findViewById(R.id.rb_tip1);
        RadioButton rbTip2 = window.findViewById(R.id.rb_tip2);
        RadioButton rbTip3 = window.findViewById(R.id.rb_tip3);
        TextView tvStop1 = window.findViewById(R.id.tv_stop1);
        TextView tvStop2 = window.findViewById(R.id.tv_stop2);
        TextView tvStop3 = window.findViewById(R.id.tv_stop3);

        String text = "";
        // Each step's status code picks a coloured label: 1 pending, 2 passed, 3 failed, 4 in
        // progress. Only 4 gives that step's stop button the red background. Any other code shows
        // the bare step name and leaves the button's background unchanged.
        switch (bean.getData().getOne().getStatus()) {
            case 1:
                text = "运营商三要素：<font color='#999999'>待认证</font>";
                tvStop1.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 2:
                text = "运营商三要素：<font color='#09bd5a'>认证通过</font>";
                tvStop1.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 3:
                text = "运营商三要素：<font color='#FF0000'>认证失败</font>";
                tvStop1.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 4:
                text = "运营商三要素：<font color='#4F8DFE'>认证中</font>";
                tvStop1.setBackground(getResources().getDrawable(R.drawable.shape_tv_red_5dp));


                break;
            default:
                text = "运营商三要素：";
                break;
        }
        // Html.fromHtml drops the font tags. Comparing getText().toString() below therefore
        // matches plain text such as the step name followed directly by its status word.
        rbTip1.setText(Html.fromHtml(text));

        String text1 = "";
        switch (bean.getData().getTwo().getStatus()) {
            case 1:
                text1 = "刷脸认证：<font color='#999999'>待认证</font>";
                tvStop2.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 2:
                text1 = "刷脸认证：<font color='#09bd5a'>认证通过</font>";
                tvStop2.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 3:
                text1 = "刷脸认证：<font color='#FF0000'>认证失败</font>";
                tvStop2.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 4:
                text1 = "刷脸认证：<font color='#4F8DFE'>认证中</font>";
                tvStop2.setBackground(getResources().getDrawable(R.drawable.shape_tv_red_5dp));


                break;
            default:
                text1 = "刷脸认证：";
                break;
        }
        rbTip2.setText(Html.fromHtml(text1));

        String text2 = "";
        switch (bean.getData().getThree().getStatus()) {
            case 1:
                text2 = "个人二要素：<font color='#999999'>待认证</font>";
                tvStop3.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 2:
                text2 = "个人二要素：<font color='#09bd5a'>认证通过</font>";
                tvStop3.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 3:
                text2 = "个人二要素：<font color='#FF0000'>认证失败</font>";
                tvStop3.setBackground(getResources().getDrawable(R.drawable.shape_tv_grey_5dp));


                break;
            case 4:
                text2 = "个人二要素：<font color='#4F8DFE'>认证中</font>";
                tvStop3.setBackground(getResources().getDrawable(R.drawable.shape_tv_red_5dp));


                break;
            default:
                text2 = "个人二要素：";
                break;
        }
        rbTip3.setText(Html.fromHtml(text2));

        // caFlag 0 forces the third step: the first two are disabled and checkedFlag becomes 3.
        // The radio listener below ignores changes unless caFlag is 1, so this choice stays fixed.
        if (caFlag == 0) {
            rbTip1.setChecked(false);
            rbTip2.setChecked(false);
            rbTip3.setChecked(true);
            rbTip1.setEnabled(false);
            rbTip2.setEnabled(false);
            checkedFlag = 3;
        } else if (rbTip1.getText().toString().equals("运营商三要素：待认证") && rbTip2.getText().toString().equals("刷脸认证：待认证") && rbTip3.getText().toString().equals("个人二要素：待认证")) {
            rbTip1.setChecked(true);
            rbTip2.setChecked(false);
            rbTip2.setEnabled(false);
            rbTip3.setEnabled(false);
            rbTip3.setChecked(false);
            checkedFlag = 1;
        } else if (rbTip1.getText().toString().equals("运营商三要素：认证失败") && rbTip2.getText().toString().equals("刷脸认证：待认证") && rbTip3.getText().toString().equals("个人二要素：待认证")) {
            rbTip1.setChecked(false);
            rbTip2.setChecked(true);
            rbTip3.setEnabled(false);
            rbTip3.setChecked(false);
            checkedFlag = 2;
        } else if (rbTip2.getText().toString().equals("刷脸认证：认证失败")) {
            rbTip1.setChecked(false);
            rbTip2.setChecked(false);
            rbTip3.setChecked(true);
            checkedFlag = 3;
        } else if (rbTip2.getText().toString().equals("个人二要素：认证失败")) {
            rbTip1.setChecked(false);
            rbTip2.setChecked(false);
            rbTip3.setChecked(true);
            checkedFlag = 3;
        } else if (rbTip2.getText().toString().equals("个人二要素：认证通过")) {
            rbTip1.setChecked(false);
            rbTip2.setChecked(false);
            rbTip3.setChecked(true);
            checkedFlag = 3;
        } else if (rbTip2.getText().toString().equals("运营商三要素：认证通过")) {
            rbTip1.setChecked(true);
            rbTip2.setChecked(false);
            rbTip3.setChecked(false);
            checkedFlag = 1;
        } else if (rbTip2.getText().toString().equals("刷脸认证：认证通过")) {
            rbTip1.setChecked(false);
            rbTip2.setChecked(true);
            rbTip3.setChecked(false);
            checkedFlag = 2;
        } else {
            rbTip1.setEnabled(true);
            rbTip2.setEnabled(true);
            rbTip3.setEnabled(true);
            rbTip1.setChecked(true);
            checkedFlag = 1;
        }

        RadioGroup radioGroup = window.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only when caFlag is 1 does the user's radio choice update checkedFlag, which the
                // confirm button later sends.
                if (caFlag == 1) {
                    switch (checkedId) {
                        case R.id.rb_tip1:
                            checkedFlag = 1;
                            break;
                        case R.id.rb_tip2:
                            checkedFlag = 2;
                            break;
                        case R.id.rb_tip3:
                            checkedFlag = 3;
                            break;
                    }
                }

            }
        });
        TextView tvYes = window.findViewById(R.id.tv_yes);
        // The confirm button is hidden when isEdit is 1, which leaves only the stop buttons and
        // the close icon.
        if (bean.getData().getIsEdit() == 1) {
            tvYes.setVisibility(View.GONE);
        } else {
            tvYes.setVisibility(View.VISIBLE);
        }
        ImageView ivClose = window.findViewById(R.id.iv_close);
        dialog2.setCanceledOnTouchOutside(false);
        // Opens AuthenticationActivity with the chosen step as param1, the contract id as param2
        // and caFlag as param3, then closes the dialog.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                intent.putExtra("param1", checkedFlag);
                intent.putExtra("param2", contId);
                intent.putExtra("param3", caFlag);
                startActivity(intent);
                dialog2.dismiss();
            }
        });
        tvStop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stop tap acts only on a step in status 4, the one drawn in red. It deletes
                // that step's verification record and closes the dialog. In any other status the
                // tap does nothing.
                if (bean.getData().getOne().getStatus() == 4) {
                    getDelVerify(bean.getData().getOne().getId());
                    dialog2.dismiss();
                }
            }
        });
        tvStop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getData().getTwo().getStatus() == 4) {
                    getDelVerify(bean.getData().getTwo().getId());
                    dialog2.dismiss();
                }
            }
        });
        tvStop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getData().getThree().getStatus() == 4) {
                    getDelVerify(bean.getData().getThree().getId());
                    dialog2.dismiss();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
    }

    ///合同解除申请
    private void relieveApply(int id) {
        // Requests the contract termination application. On success it shows a toast and reloads
        // the list; otherwise it shows the server's msg.
        addSubscription(RetrofitUtil.getInstance().relieveContract(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()) {
                            ToastUtil.show("合同解除申请签署成功");
                            refresh();
                        } else {
                            ToastUtil.show(resp.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), id)
        );
    }

    /**
     * hasRefundFlag "1" opens the dissuasion details with the contract id as a string. "2" opens
     * the launch screen with a ContInfoBean built from the row's id, number, customer name, phone
     * and product name. Any other value opens nothing.
     */
    private void startRefund(QuerySalerContractBean.BodyBean bean) {
        if ("1".equals(bean.getHasRefundFlag())) {
            Intent intent = new Intent(getActivity(), SurrenderWarnDetailActivity.class);
            intent.putExtra("param1", bean.getId() + "");
            startActivity(intent);
        } else if ("2".equals(bean.getHasRefundFlag())) {
            Intent intent = new Intent(getActivity(), SurrenderWarnLaunchActivity.class);
            ContInfoBean data = new ContInfoBean(bean.getId() + "", bean.getNumber());
            data.setCustomerName(bean.getPersonal_name());
            data.setMobileNumber(bean.getPersonal_phone());
            data.setProductName(bean.getProduct_name());
            intent.putExtra("param1", data);
            startActivity(intent);
        }
    }

    /**
     * Like startLetter, but it also passes the row's personalFlag as param2.
     */
    private void startLetter1(Class<?> clazz, int id, int personalFlag) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("param1", id);
        intent.putExtra("param2", personalFlag);
        startActivity(intent);
    }

    /**
     * Opens the given letter activity with the contract id as an int in param1.
     */
    private void startLetter(Class<?> clazz, int id) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("param1", id);
        startActivity(intent);
    }

    //生成电子合同或者生成补充协议
    private void buildContract(QuerySalerContractBean.BodyBean bean) {

        // 判断是否能直接生成
        if (bean.getIsEditable() == 0) {

            addEcontract(bean.getId(), "");

        } else if (bean.getIsEndorsement() == 0) {

            addEcontract(bean.getId(), "3");

        } else {
            Utils.showToast("无法生成电子合同或补充协议");
        }
    }

    //contType电子合同contType=空，创建补充协议contType=3 分期换卡生成 contType=5
    private void addEcontract(int contId, final String contType) {
        addSubscription(RetrofitUtil.getInstance().addEcontract(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()) {
                            // The success toast depends on contType. Any value other than "", "3"
                            // or "5" shows no toast but still reloads the list.
                            switch (contType) {
                                case "":
                                    ToastUtil.show("生成电子合同成功");
                                    break;
                                case "3":
                                    ToastUtil.show("生成补充协议成功");
                                    break;
                                case "5":
                                    ToastUtil.show("分期换卡生成成功");
                                    break;
                            }
                            refresh();
                        } else {
                            ToastUtil.show(resp.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), contId, contType)
        );
    }

    //支付方式变更生成
    private void updatePayment(int contId) {
        // Requests the payment-method change document. On success it shows a toast and reloads the
        // list; otherwise it shows the server's msg.
        addSubscription(RetrofitUtil.getInstance().updatePayment(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()) {
                            ToastUtil.show("支付方式变更生成成功");
                            refresh();
                        } else {
                            ToastUtil.show(resp.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), contId)
        );
    }

    private void commitContract(int contId) {
        addSubscription(RetrofitUtil.getInstance().commitContract(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp resp) {
                        // On success the list is reloaded, a toast is shown, and the assistance
                        // dialog opens. On failure the server message is shown in a dialog instead
                        // of a toast.
                        if (resp.isSuccess()) {
                            refresh();
                            ToastUtil.show("提交成功");
                            showAssistDialog(getActivity());
                        } else {
                            showTips(resp.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), contId)
        );
    }

    /**
     * Requests the contract termination agreement. On success it shows a toast and reloads the
     * list; otherwise it shows the server's msg.
     */
    private void endContract(int contId) {
        addSubscription(RetrofitUtil.getInstance().endContract(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp resp) {
                        if (resp.isSuccess()) {
                            ToastUtil.show("合同终止协议生成成功");
                            refresh();
                        } else {
                            ToastUtil.show(resp.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), contId)
        );

    }

    //编辑合同
    private void editContract(QuerySalerContractBean.BodyBean bean) {
        XLog.i("contId:" + bean.getId());
        LogUtils.e(bean.isRenewalCont());
        // Both branches open NewContractActivity with the id as a string in param1. The "int"
        // extra is 1001 for contract editing or 1002 for endorsement editing, and only the 1001
        // case also passes the renewal flag as param2.
        if (bean.getIsEditable() == 0) { //页面1：编辑合同信息状态前跳转
            Intent intent = new Intent(getActivity(), NewContractActivity.class);
            intent.putExtra("param1", bean.getId() + "");
            intent.putExtra("int", 1001);
            intent.putExtra("contType", bean.isMixCont());
            intent.putExtra("param2", bean.isRenewalCont());
            startActivity(intent);
        } else if (bean.getIsEndorsement() == 0) { //页面2：批单信息状态前跳转
            Intent intent = new Intent(getActivity(), NewContractActivity.class);
            intent.putExtra("param1", bean.getId() + "");
            intent.putExtra("int", 1002);
            intent.putExtra("contType", bean.isMixCont());

            startActivity(intent);
        } else {
            Utils.showToast("该合同无法编辑或批单");

        }
    }

    //上传影像文件
    private void uploadPic(QuerySalerContractBean.BodyBean bean) {
        // ShowActivity receives the fragment class to host plus a bundle holding the contract id.
        // Here the id is an int, unlike the string id given to NewContractActivity.
        if (bean.getIsFileUpload() == 0) {
            Intent intent = new Intent(getActivity(), ShowActivity.class);
            intent.putExtra("fragment", UploadPicFragment.class);
            Bundle bundle = new Bundle();
            bundle.putInt("param1", bean.getId());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else {
            Utils.showToast("该合同无法上传影像");

        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body opens NewContractActivity with "int" set to 1003 and without the
        // contract-type or renewal extras.
        Intent intent = new Intent(getActivity(), NewContractActivity.class);
        intent.putExtra("param1", datas.get(position).getId() + "");
        intent.putExtra("int", 1003);
        startActivity(intent);
    }


    /**
     * 功能简述:提交成功后弹出协助提示框
     */
    private void showAssistDialog(Context context) {
        //1。使用Dialog、设置style
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        //2.设置布局
        View view = View.inflate(context, R.layout.dialog_assist, null);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 功能简述:显示错误弹框
     *
     * @param msg 错误消息提示
     */
    private void showTips(String msg) {
        // A null or empty message shows nothing at all, so a failed commit with no msg gives no
        // feedback here.
        if (!TextUtils.isEmpty(msg)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(msg);
            builder.setNegativeButton("我知道了", null);
            builder.show();

        }

    }

}
