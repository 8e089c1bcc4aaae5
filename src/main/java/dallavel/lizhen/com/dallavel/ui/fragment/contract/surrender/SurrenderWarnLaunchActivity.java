/*
 * Collects a surrender-dissuasion request for one contract and submits it to the server. The
 * contract arrives as the "param1" parcelable extra and fills the read-only header fields. Radio
 * groups write string codes into the activity's fields. Type and reason are picked from dialogs
 * built from server lists, and the reason list can only be fetched once a type code exists. commit
 * checks each required value in a fixed order, sends one flat string map, and on success opens the
 * detail screen with the contract id and closes itself.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.ContInfoBean;
import dallavel.lizhen.com.dallavel.bean.ReasonBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.TypeBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 发起退保劝阻
 */
public class SurrenderWarnLaunchActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    TextView tvTitle;
    TextView tvNumber;
    TextView tvCustomerName;
    TextView tvPhoneNumber;
    TextView tvProductName;
    TextView tvType;
    TextView tvReason;
    TextView tvFlag;
    EditText etReason;
    EditText etRemark;
    Button btnCommit;
    RadioGroup rgCalm;
    RadioGroup rgUrgent;
    RadioGroup rgNeed;
    RadioGroup rgComplaint;
    RadioGroup rgHesitate;
    RadioGroup rgOrgan;

    /**
     * Code of the chosen surrender type, set only by the type dialog; it stays null until then,
     * and both getReasonList and commit stop while it is empty.
     */
    private String typeCode;
    /**
     * Set only by the reason dialog and reset to null whenever a new type is picked, so a reason
     * chosen for an earlier type is never submitted.
     */
    private String reasonCode;
    /**
     * Copied from the reason-list response and sent unchanged; for display, "0" shows as 否 and any
     * other value, null included, shows as 是.
     */
    private String damageFlag;
    private ContInfoBean contBean;

    /**
     * calmType and urgentType start as "0", so they count as answered without a tap; the other
     * four start empty, so the user must pick yes or no in each before commit gets past its
     * checks.
     */
    private String calmType = "0", urgentType = "0", needType = "", complaintType = "", hesitateType = "", organType = "";

    @Override
    protected int layoutRes() {
        return R.layout.activity_surrender_warn_launch;
    }

    @Override
    protected void getIntentData(Intent data) {
        // May be null if the extra is absent; initViews then leaves the header blank and commit
        // returns without a message.
        contBean = data.getParcelableExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "发起退保劝阻");

        if(contBean != null) {
            ViewUtil.setText(tvNumber, contBean.getNumber());
            ViewUtil.setText(tvCustomerName, contBean.getCustomerName());
            ViewUtil.setText(tvPhoneNumber, contBean.getMobileNumber());
            ViewUtil.setText(tvProductName, contBean.getProductName());
        }

        // The calm group has its own listener because its buttons rb0 to rb3 map straight to the
        // codes "0" to "3"; an id not listed leaves calmType unchanged.
        rgCalm.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb0:
                    calmType = "0";
                    break;
                case R.id.rb1:
                    calmType = "1";
                    break;
                case R.id.rb2:
                    calmType = "2";
                    break;
                case R.id.rb3:
                    calmType = "3";
                    break;
            }
        });
        // The remaining five groups share onCheckedChanged, which tells them apart only by button
        // id, so every yes/no button id must be unique across these groups.
        rgUrgent.setOnCheckedChangeListener(this);
        rgNeed.setOnCheckedChangeListener(this);
        rgComplaint.setOnCheckedChangeListener(this);
        rgHesitate.setOnCheckedChangeListener(this);
        rgOrgan.setOnCheckedChangeListener(this);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    /**
     * Reached through the click listeners the binding class sets on the type view, the reason view
     * and the commit button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                getTypeList();
                break;
            case R.id.tv_reason:
                getReasonList();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each group has its own pair of ids; the yes button stores "1" and the no button "0" in
        // that group's field.
        switch (checkedId) {
            case R.id.rb_yes://是否紧急
                urgentType = "1";
                break;
            case R.id.rb_no:
                urgentType = "0";
                break;
            case R.id.rb_yes_need://是否需要客服劝阻
                needType = "1";
                break;
            case R.id.rb_no_need:
                needType = "0";
                break;
            case R.id.rb_yes_complaint://是否为退保投诉
                complaintType = "1";
                break;
            case R.id.rb_no_complaint:
                complaintType = "0";
                break;
            case R.id.rb_yes_hesitate://是否为犹豫期退保
                hesitateType = "1";
                break;
            case R.id.rb_no_hesitate:
                hesitateType = "0";
                break;
            case R.id.rb_yes_organ://是否已联系机构
                organType = "1";
                break;
            case R.id.rb_no_organ:
                organType = "0";
                break;
        }
    }

    private void commit() {
        // Without a contract there is no number or id to send, so the method stops silently.
        if(contBean == null) {
            return;
        }
        // The checks run in this order, and the first one that fails shows its toast and returns,
        // so the user sees one missing item at a time.
        if(TextUtils.isEmpty(typeCode)) {
            ToastUtil.show("请选择退保类型!");
            return;
        }
        if(TextUtils.isEmpty(reasonCode)) {
            ToastUtil.show("请选择退保原因!");
            return;
        }
        if(TextUtils.isEmpty(calmType)) {
            ToastUtil.show("请选择冷静期!");
            return;
        }
        if(TextUtils.isEmpty(needType)) {
            ToastUtil.show("请选择是否需要客服劝阻!");
            return;
        }
        if(TextUtils.isEmpty(complaintType)) {
            ToastUtil.show("请选择是否为退保投诉!");
            return;
        }
        if(TextUtils.isEmpty(hesitateType)) {
            ToastUtil.show("请选择是否为犹豫期退保!");
            return;
        }
        if(TextUtils.isEmpty(organType)) {
            ToastUtil.show("请选择是否已联系机构!");
            return;
        }
        // ViewUtil.getText is given "" as its fallback; TextUtils.isEmpty only tests for length
        // zero, so text made of spaces passes.
        String reason = ViewUtil.getText(etReason, "");
        if(TextUtils.isEmpty(reason)) {
            ToastUtil.show("请输入退保说明!");
            return;
        }
        String remark = ViewUtil.getText(etRemark, "");
        if(TextUtils.isEmpty(remark)) {
            ToastUtil.show("请输入备注!");
            return;
        }
        // Keys are the request's field names and every value is a string; for example urgentType
        // is sent as hurryFlag and etReason's text as description.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", Utils.getLoginUserId());
        params.put("contNumber", contBean.getNumber());
        params.put("contId", contBean.getId());
        params.put("type", typeCode);
        params.put("reasonType", reasonCode);
        params.put("damageFlag", damageFlag);
        params.put("calm", calmType);
        params.put("hurryFlag", urgentType);
        params.put("description", reason);
        params.put("remark", remark);
        params.put("needService", needType);
        params.put("surrenderComplaints", complaintType);
        params.put("hesitation", hesitateType);
        params.put("contactOrg", organType);
        // The listener is wrapped in a ProgressSubscriber built with this activity, and the
        // resulting request is passed to addSubscription.
        addSubscription(RetrofitUtil.getInstance().commitSurrender(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp commonResp) {
                // On success the user is sent to the detail screen; on failure the server's msg is
                // shown and the form keeps its input for another try.
                if (commonResp.isSuccess()) {
                    ToastUtil.show("提交成功");
                    startDetail();
                } else {
                    ToastUtil.show(commonResp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, this), params));
    }

    /**
     * Passes the contract id as the "param1" string extra, then finishes so Back does not return
     * to the submitted form.
     */
    private void startDetail() {
        Intent intent = new Intent(this, SurrenderWarnDetailActivity.class);
        intent.putExtra("param1", contBean.getId());
        startActivity(intent);
        finish();
    }

    private void getTypeList() {
        addSubscription(RetrofitUtil.getInstance().getRefundTypeList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<TypeBean>>() {
            @Override
            public void onNext(ResultBean<TypeBean> typeResp) {
                // The dialog opens only for an ok, non-empty list; otherwise the server's msg is
                // shown.
                if (typeResp.isOk() && !typeResp.isEmpty()) {
                    showDialog("退保类型", typeResp.body);
                } else {
                    ToastUtil.show(typeResp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, this)));
    }

    private void getReasonList() {
        // The reason list depends on the type, whose code is the request argument.
        if(TextUtils.isEmpty(typeCode)) {
            ToastUtil.show("请先选择退保类型!");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().getRefundReasonTypeList(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<ReasonBean>>() {
            @Override
            public void onNext(CommonBean<ReasonBean> reasonResp) {
                if (reasonResp.isSuccess()) {
                    ReasonBean body = reasonResp.body;
                    // A null or empty body ends here with neither a dialog nor a toast.
                    if(body == null || body.isEmpty()) {
                        return;
                    }
                    // damageFlag is stored and shown before the dialog opens, so it keeps this
                    // value even if the user dismisses the dialog without picking a reason.
                    damageFlag = body.getDamageFlag();
                    tvFlag.setText("0".equals(damageFlag) ? "否" : "是");
                    showDialog("退保原因", body.getReasonTypeOption());
                } else {
                    ToastUtil.show(reasonResp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, this), typeCode));
    }

    /**
     * Labels are built from each item's alias in list order, so the dialog's which index points at
     * the same entry in both items and list. The title also chooses which field a pick updates, so
     * callers must pass exactly "退保类型" or "退保原因".
     */
    private void showDialog(String title, List<TypeBean> list) {
        List<String> nameList = new ArrayList<>();
        for (TypeBean reasonBean : list) {
            nameList.add(reasonBean.getAlias());
        }
        String[] items = new String[nameList.size()];
        nameList.toArray(items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择" + title);
        builder.setItems(items, (dialog, which) -> {
            switch (title) {
                case "退保类型":
                    // Prefixing "" turns the code into a string. Picking a type clears the reason
                    // text and code and resets the flag to "-". Example: type A, reason R, then
                    // type B gives reasonCode null, so commit stops at the reason toast until a
                    // reason is picked again.
                    typeCode = "" + list.get(which).getCode();
                    tvType.setText(items[which]);
                    tvReason.setText("");
                    tvFlag.setText("-");
                    reasonCode = null;
                    break;
                case "退保原因":
                    reasonCode = "" + list.get(which).getCode();
                    tvReason.setText(items[which]);
                    break;
            }
        });
        builder.show();
    }
}
