/*
 * Shows one work order for a contract and lets the user copy its number, open its progress, or act
 * on it through one bottom button. The contract id arrives as the "param1" extra.
 * getSurrenderDetail fetches the detail with that id on every onStart and on each pull-to-refresh.
 * Its response fills the header texts and the info list, and sets dissuadeId, cancelFlag and bean,
 * which the click handlers read later. A successful cancel() triggers autoRefresh, which runs the
 * refresh listener and so reloads the detail.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SurrenderInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.ContInfoBean;
import dallavel.lizhen.com.dallavel.bean.SurrenderDetailBean;
import dallavel.lizhen.com.dallavel.bean.SurrenderInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ClipboardUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class SurrenderWarnDetailActivity extends BaseActivity {
    RecyclerView rv;
    TextView tvNumber;
    TextView tvDate;
    TextView tvPerson;
    TextView tvStatus;
    TextView tvProgress;
    Button btnCancel;
    RelativeLayout rlBottom;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Row titles, filled by the binding from a string array resource; a "*" marks a required row,
     * and the array length sets how many rows initRvData builds.
     */
    String[] titles;
    private SurrenderInfoAdapter mAdapter;

    private String contId;
    /**
     * Starts empty, so opening the progress screen before the detail has loaded passes an empty
     * id.
     */
    private String dissuadeId = "";
    /**
     * The default "0" matches neither branch in onViewClicked, so the button does nothing until a
     * detail response sets the flag.
     */
    private String cancelFlag = "0"; //  1.点击弹出撤销确认  2.点击跳转到发起页
    /**
     * Last loaded detail; it is null until the first successful response, which is why startApply
     * checks it.
     */
    private SurrenderDetailBean bean;

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here refreshes the page each time it becomes visible again, for example on
        // return from the progress screen.
        getSurrenderDetail();
    }

    @Override
    protected void getIntentData(Intent intent) {
        contId = intent.getStringExtra("param1");
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_surrender_warn_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        mAdapter = new SurrenderInfoAdapter();
        rv.setAdapter(mAdapter);

        // The same fetch serves manual pulls and the autoRefresh fired after a successful cancel.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> getSurrenderDetail());
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                String text = ViewUtil.getText(tvNumber, "");
                if (!TextUtils.isEmpty(text)) {
                    ClipboardUtils.copyText(text);
                    ToastUtil.show("工单号已复制到剪贴板!");
                }
                break;
            case R.id.btn_cancel:
                // Any flag other than "1" or "2" leaves the click without effect.
                if ("1".equals(cancelFlag)) {
                    showDialog(this);
                } else if ("2".equals(cancelFlag)) {
                    startApply();
                }
                break;
            case R.id.tv_progress_info:
                startProgress();
                break;
        }
    }

    /**
     * Passes the order id from the last detail response, not the contract id.
     */
    private void startProgress() {
        Intent intent = new Intent(this, SurrenderWarnProgressActivity.class);
        intent.putExtra("param1", dissuadeId);
        startActivity(intent);
    }

    private void startApply() {
        // Without a loaded detail there is nothing to prefill the launch screen with.
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, SurrenderWarnLaunchActivity.class);
        ContInfoBean infoBean = new ContInfoBean(contId, bean.getContNumber());
        infoBean.setCustomerName(bean.getCustName());
        infoBean.setMobileNumber(bean.getCustMobile());
        infoBean.setProductName(bean.getProductName());
        intent.putExtra("param1", infoBean);
        startActivity(intent);
        // This screen closes after handing over, so going back from the launch screen skips it.
        finish();
    }

    private void initRvData(String[] infos) {
        List<SurrenderInfoBean> infoBeans = new ArrayList<>();
        // The row count follows titles, so infos must hold at least titles.length entries; content
        // i is paired with title i.
        for (int i = 0; i < titles.length; i++) {
            SurrenderInfoBean infoBean = new SurrenderInfoBean();
            infoBean.setContent(infos[i]);
            // contains looks for "*" anywhere but substring(1) drops only the first character,
            // e.g. "*Name" becomes title "Name" with must set to true.
            if (titles[i].contains("*")) {
                infoBean.setTitle(titles[i].substring(1));
                infoBean.setMust(true);
            } else {
                infoBean.setTitle(titles[i]);
                infoBean.setMust(false);
            }
            infoBeans.add(infoBean);
        }
        // Replaces the whole list on each load rather than appending.
        mAdapter.setNewData(infoBeans);
    }

    private void showDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您确定要撤销退保劝阻工单吗？");
        builder.setPositiveButton("立即撤销", (dialog, which) -> cancel());

        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 获取退保劝阻详情
     */
    private void getSurrenderDetail() {
        addSubscription(RetrofitUtil.getInstance().surrenderDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<SurrenderDetailBean>>() {
            @Override
            public void onNext(CommonBean<SurrenderDetailBean> bodyBean) {
                if (bodyBean.isSuccess() && bodyBean.body != null) {
                    bean = bodyBean.body;
                    initRvData(bean.getContInfo());
                    ViewUtil.setText(tvNumber, bean.getNumber());
                    ViewUtil.setText(tvDate, bean.getCreateDate());
                    ViewUtil.setText(tvPerson, bean.getCreateUserName());
                    ViewUtil.setText(tvStatus, bean.getEndCaseStatusName());
                    ViewUtil.setText(tvProgress, bean.getStatusName());
                    ViewUtil.setText(btnCancel, bean.getBtnText());
                    // Whether rlBottom is hidden comes straight from showCancel(). Its mapping is
                    // decided by ViewUtil.setVisibleOrGone.
                    ViewUtil.setVisibleOrGone(rlBottom, bean.showCancel());
                    dissuadeId = bean.getId();
                    cancelFlag = bean.getCancleFlag();
                } else {
                    ToastUtil.show(bodyBean.msg);
                }
                // Ends the refresh animation according to the server's success flag, which is true
                // even when a successful reply came with a null body.
                finishRefresh(bodyBean.isSuccess());
            }

            @Override
            public void onError(Throwable e) {
                // A network error only ends the refresh as failed; no message is shown.
                finishRefresh(false);
            }
        }, this), contId));
    }

    /**
     * Sends the logged-in user id and the order id taken from the last detail response.
     */
    private void cancel() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", Utils.getLoginUserId());
        map.put("dissuadeId", dissuadeId);
        addSubscription(RetrofitUtil.getInstance().cancelSurrender(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.isSuccess()) {
                    ToastUtil.show("工单已撤销!");
                    if (mRefreshLayout != null) {
                        mRefreshLayout.autoRefresh();
                    }
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), map));
    }

    /**
     * The binding's unbind sets mRefreshLayout to null, so a callback that arrives after that is
     * skipped instead of throwing.
     */
    private void finishRefresh(boolean success) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(success);
        }
    }
}
