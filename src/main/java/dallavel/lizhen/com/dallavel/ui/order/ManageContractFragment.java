/*
 * Lists the current user's contracts within a date range and filters, and lets a row open the
 * customer's info or a surrender quote form. queryManageContractList reads the two date views, the
 * search text and the two status labels. It routes the search text to one request field according
 * to currentType, which the popup from showTypeDialog sets, and maps each label to a status code.
 * It then sends a RenewalContlistBean and refills datas, which madapter displays. The query runs
 * on each onStart, on pull-to-refresh and on the query button. The response handler uses madapter,
 * which initRecycler creates.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ManageContractAdapter;
import dallavel.lizhen.com.dallavel.bean.QueryManageContractBean;
import dallavel.lizhen.com.dallavel.bean.RenewalContlistBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import rx.functions.Action1;

public class ManageContractFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_old_date)
    TextView mTvOldDate;
    @BindView(R.id.tv_cur_date)
    TextView mTvCurDate;
    /**
     * Start and end of the date range. setCurrentDate sets them, and each query reloads them from
     * the date views. They are also the initial dates handed to the pickers, so a picker opens on
     * the last queried value, not necessarily the one on screen.
     */
    private String mOldDate;
    private String mCurrentDate;
    @BindView(R.id.anchor_pop_window)
    LinearLayout anchorPopWindow;
    /**
     * The adapter was built on this same list object, so it is cleared and refilled in place,
     * never reassigned.
     */
    private List<QueryManageContractBean.DataBean> datas = new ArrayList<>();
    private ManageContractAdapter madapter;
    /**
     * A new popup is built on each showTypeDialog call, and its item listeners dismiss whichever
     * one this field holds.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_contract_review_status)
    TextView tvContractReviewStatus;
    /**
     * Default 1. A value outside 1 to 3 leaves all three search fields empty in the request.
     */
    private int currentType = 1;    // 1  合同编号  2  客户名称  3  车辆识别码
    private String status = "";    // 0  未审批  1  审批中   2  审批完成  3  退保完成  4  合同终止
    @BindView(R.id.input_type)
    EditText inputType;
    Unbinder unbinder;

    /**
     * Review codes are not in label order: 审批中 maps to "2" and 审批通过 to "1".
     */
    private String reviewStatus = "";   // 0  待提交  2  审批中    1  审批通过   3  审批驳回  4  合同终止

    /**
     * Builds the request entirely from what is on screen at call time, so filters take effect only
     * when this runs, not when they are picked.
     */
    private void queryManageContractList() {
        mOldDate = ViewUtil.getText(mTvOldDate, "");
        mCurrentDate = ViewUtil.getText(mTvCurDate, "");
        String contractNum = "";
        String clientName = "";
        String clientIdentity = "";
        // Only one search field gets the text. For example, with currentType 2 and input "abc",
        // clientName is "abc" while contractNum and clientIdentity stay "".
        if (currentType == 1) {     // 合同编号
            contractNum = ViewUtil.getText(inputType, "");
        } else if (currentType == 2) {  // 客户名称
            clientName = ViewUtil.getText(inputType, "");
        } else if (currentType == 3) {  // 车辆识别码
            clientIdentity = ViewUtil.getText(inputType, "");
        }
        // A label that matches no case leaves status at its value from the previous query. An
        // empty label or "所有" clears the filter to "".
        if (!tvContractStatus.getText().toString().isEmpty()) {
            switch (tvContractStatus.getText().toString()) {
                case "未审批":
                    status = "0";
                    break;
                case "审批中":
                    status = "1";
                    break;
                case "审批完成":
                    status = "2";
                    break;
                case "退保完成":
                    status = "3";
                    break;
                case "合同终止":
                    status = "4";
                    break;
                case "所有":
                    status = "";
                    break;
            }
        } else {
            status = "";
        }
        // Same label-to-code rule as above, with the review mapping's own codes.
        if (!tvContractReviewStatus.getText().toString().isEmpty()) {
            switch (tvContractReviewStatus.getText().toString()) {
                case "待提交":
                    reviewStatus = "0";
                    break;
                case "审批中":
                    reviewStatus = "2";
                    break;
                case "审批通过":
                    reviewStatus = "1";
                    break;
                case "审批驳回":
                    reviewStatus = "3";
                    break;
                case "合同终止":
                    reviewStatus = "4";
                    break;
                case "所有":
                    reviewStatus = "";
                    break;
            }
        } else {
            reviewStatus = "";
        }
        // Constructor order is user id, vehicle identification, client name, contract number,
        // start date, end date, status, review status.
        RenewalContlistBean renewalContlistBean = new RenewalContlistBean(Utils.getUserId(), clientIdentity, clientName, contractNum, mOldDate, mCurrentDate, status, reviewStatus);
        LogUtils.e("RenewalContlistBean:  " + new Gson().toJson(renewalContlistBean));
        addSubscription(RetrofitUtil.getInstance().queryManageContract(new ProgressSubscriber<QueryManageContractBean>(new SubscriberOnNextListener<QueryManageContractBean>() {
            @Override
            public void onNext(QueryManageContractBean bean) {
                // The list is cleared before the code is checked, so a non-200 response shows the
                // empty view and a toast instead of stale rows.
                datas.clear();
                if (bean.getCode() == 200) {
                    datas.addAll(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
                // Runs for both branches, and the refresh header is marked successful only when
                // the code is 200.
                madapter.notifyDataSetChanged();
                finishRefresh(bean.getCode() == 200);
            }

            @Override
            public void onError(Throwable e) {
                // On a failed call, datas and the adapter are left as they were, and only the
                // refresh header is closed as failed.
                finishRefresh(false);
            }
        }, this), renewalContlistBean));
    }

    /**
     * mRefreshLayout is nulled by the binding's unbind, so the check keeps a response that arrives
     * after the view is gone from throwing.
     */
    private void finishRefresh(boolean isSuccess) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public void onStart() {
        // Re-queries each time the fragment starts, for example after returning from
        // QuoteFormActivity or PersonInfoActivity, using whatever filters are on screen.
        super.onStart();
        queryManageContractList();
    }

    //刷新

    private void refresh() {
        // autoRefresh shows the header and fires the listener set in initView, which runs the
        // query.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manage_contract;
    }

    @Override
    protected void initView() {
        // Dates are filled before anything can query, so the first request carries a range rather
        // than empty strings.
        setCurrentDate();
        initRecycler();
        // throttleFirst keeps the first tap and drops further taps for 2 seconds, so a quick
        // double tap opens one picker.
        RxView.clicks(mTvCurDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DatePickerUtil.showDialog(mTvCurDate, getActivity(), mCurrentDate);
            }
        });
        RxView.clicks(mTvOldDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DatePickerUtil.showDialog(mTvOldDate, getActivity(), mOldDate);
            }
        });
        // Pull-to-refresh runs the same query, and finishRefresh closes the header when the
        // response or error arrives.
        mRefreshLayout.setOnRefreshListener(layout1 -> queryManageContractList());
    }

    private void initRecycler() {
        // Shown by the adapter in place of rows whenever datas is empty.
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        madapter = new ManageContractAdapter(R.layout.item_manage_contract, datas);
        madapter.setEmptyView(emptyView);
        mRecycler.setAdapter(madapter);
        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_person_info:   // 查看用户信息
                        // adapter.getData() is the datas list, so position indexes the last
                        // successful query's rows.
                        QueryManageContractBean.DataBean bean = (QueryManageContractBean.DataBean) adapter.getData().get(position);
                        PersonInfoActivity.startSelf(getContext(), bean.getClientPhone());
                        break;
                    case R.id.tv_offer_out:     // 退保 生成报价单
                        QueryManageContractBean.DataBean bean2 = (QueryManageContractBean.DataBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), QuoteFormActivity.class);
                        // The id is turned into a String by concatenation and sent under the key
                        // "param1".
                        intent.putExtra("param1", bean2.getContBaseId() + "");
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    // 设置当前日期
    private void setCurrentDate() {
        // The start date comes from DateUtil.getOldDate with offset -2, and the end date is the
        // current date. Both are written to the views that later queries read.
        mOldDate = DateUtil.getOldDate(-2);
        mCurrentDate = DateUtil.getCurrentDate();
        mTvOldDate.setText(mOldDate);
        mTvCurDate.setText(mCurrentDate);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @OnClick({R.id.tv_contract_status, R.id.tv_contract_review_status, R.id.iv_back, R.id.choose_type, R.id.query_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_status:
                showCardTypeDialog("选择合同状态", R.array.contract_status);
                break;
            case R.id.tv_contract_review_status:
                showCardTypeDialog("选择合同审批状态", R.array.contract_review_status);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.query_bt:
                queryManageContractList();
                break;
            case R.id.choose_type:
                showTypeDialog();
                break;
        }
    }

    //选择状态 type为所选类型 array为指定String数组
    private void showCardTypeDialog(String type, int array) {
        // The chosen array entry is written as the label text, and the next query maps that text
        // back to a code. An entry that matches no case in queryManageContractList has no effect
        // on that filter.
        final String[] items = getResources().getStringArray(array);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(type);
        //设置条目和点击事件
        builder.setItems(items, (dialogInterface, i) -> {
            switch (array) {
                case R.array.contract_status:
                    tvContractStatus.setText(items[i]);
                    break;
                case R.array.contract_review_status:
                    tvContractReviewStatus.setText(items[i]);
                    break;
            }
        });
        builder.show();
    }

    /**
     * 显示类型dialog
     */
    private void showTypeDialog() {
        // Choosing an option only changes currentType and closes the popup; the search text is
        // kept and no query runs.
        View view = View.inflate(getContext(), R.layout.dialog_query_contract_type, null);
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCode = view.findViewById(R.id.dialog_tv_contract_num);
        TextView tvCustomerName = view.findViewById(R.id.dialog_tv_contract_name);
        TextView tvIdentificationNum = view.findViewById(R.id.dialog_tv_contract_vin);
        tvCode.setText("合同编号");
        tvCustomerName.setText("客户名称");
        tvIdentificationNum.setText("车辆识别码");
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                currentType = 1;
            }
        });
        tvCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                currentType = 2;
            }
        });
        tvIdentificationNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                currentType = 3;
            }
        });
        // The item for currentType gets the highlighted background and blue text, and the other
        // two get the plain background and grey text. Any value other than 1 or 2 highlights the
        // vehicle identification item.
        if (currentType == 1) {
            tvCode.setBackgroundResource(R.drawable.shape_dialog_type_item_bg);
            tvCode.setTextColor(Color.parseColor("#4F8DFE"));
            tvCustomerName.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvCustomerName.setTextColor(Color.parseColor("#333333"));
            tvIdentificationNum.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvIdentificationNum.setTextColor(Color.parseColor("#333333"));
        } else if (currentType == 2) {
            tvCustomerName.setBackgroundResource(R.drawable.shape_dialog_type_item_bg);
            tvCustomerName.setTextColor(Color.parseColor("#4F8DFE"));
            tvCode.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvCode.setTextColor(Color.parseColor("#333333"));
            tvIdentificationNum.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvIdentificationNum.setTextColor(Color.parseColor("#333333"));
        } else {
            tvIdentificationNum.setBackgroundResource(R.drawable.shape_dialog_type_item_bg);
            tvIdentificationNum.setTextColor(Color.parseColor("#4F8DFE"));
            tvCustomerName.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvCustomerName.setTextColor(Color.parseColor("#333333"));
            tvCode.setBackgroundResource(R.drawable.shape_dialog_type_item_bg1);
            tvCode.setTextColor(Color.parseColor("#333333"));
        }
        popupWindow.setBackgroundDrawable(null);
        // Being focusable and outside-touchable lets a touch outside close the popup. Every way of
        // closing it goes through onDismiss, which undims the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the whole host window to 0.8 alpha while the popup is open.
        initWindow(0.8f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initWindow(1.0f);
            }
        });
        popupWindow.showAsDropDown(anchorPopWindow);
    }

    /**
     * Sets the alpha of the host activity's window: 0.8 dims it and 1.0 restores it.
     */
    private void initWindow(float v) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = v;
        getActivity().getWindow().setAttributes(lp);
    }
}
