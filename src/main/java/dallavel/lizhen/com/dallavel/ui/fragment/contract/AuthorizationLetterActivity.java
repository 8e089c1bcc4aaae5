/*
 * Collects a signer's name, ID card number, mobile number and a date range, then submits them as
 * an authorization letter for the record whose id arrived in the launching intent. getIntentData
 * reads the record id and the signer type, and initViews labels the form from that type. A
 * TextWatcher checks the ID number while it is typed and keeps the result in isIdAvailable.
 * commit() requires that result as well as the other field checks before sending the request.
 * Clicks on the two date fields, the ID type field and the commit button all arrive through
 * onViewClicked.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.LogUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class AuthorizationLetterActivity extends BaseActivity {

    EditText etIdNo;
    EditText etName;
    EditText etMobile;
    TextView tvDateBegin;
    TextView tvDateEnd;
    TextView tvIdtype;
    TextView tvIsPersonal;
    Button btnCommit;
    TextView tvName;
    TextView tvIdCardType;
    TextView tvIdCard;

    /**
     * Primary key from extra "param1", or -1 when the extra is missing; it is passed unchanged to
     * printAuthorization.
     */
    private int id;
    private String personalCertificateCode;
    /**
     * Signer type from extra "param2": 1 labels the form for a proxy signer, 2 for a legal person,
     * and -1 means the extra was absent. For any other value initViews changes no labels, and
     * commit() rejects empty fields without showing a message.
     */
    private int personalFlag;

    /**
     * Set only when exactly 18 characters have been typed. commit() reads it together with the
     * length, so an ID that failed the check is not submitted.
     */
    private boolean isIdAvailable = false;// 判断身份证是否可用标识
    /**
     * Both dates start as today's date; commit() reloads them from the two TextViews before
     * sending, so the text on screen is what gets submitted.
     */
    private String mBeginDate;
    private String mEndDate;


    @Override
    protected int layoutRes() {
        return R.layout.activity_auth_letter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and installs the click listeners through
        // AuthorizationLetterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getIntExtra("param1", -1);//主键id
        personalFlag = intent.getIntExtra("param2", -1);//代签人类型
        LogUtils.i("TAG",personalFlag+"");
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both ends default to the same day, so a form whose dates are left untouched submits a
        // range that starts and ends today.
        mBeginDate = mEndDate = DateUtil.getCurrentDate();
        tvDateBegin.setText(mBeginDate);
        tvDateEnd.setText(mEndDate);
        if (personalFlag == 1) {
            tvIsPersonal.setText("是");
            tvName.setText("代签人姓名");
            tvIdCardType.setText("代签人证件类型");
            tvIdCard.setText("代签人证件号码");
        }
        if (personalFlag == 2) {
            tvIsPersonal.setText("否");
            tvName.setText("法人姓名");
            tvIdCardType.setText("法人证件类型");
            tvIdCard.setText("法人证件号码");
        }
        // -1 is the default given to getIntExtra, so this branch means the intent carried no
        // "param2"; the form stays usable with generic labels.
        if (personalFlag == -1) {
            tvIsPersonal.setText("");
            tvName.setText("姓名");
            tvIdCardType.setText("证件类型");
            tvIdCard.setText("证件号码");
            ToastUtil.show("获取用户类型失败！");
        }

        etIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is stored through SpUtils.saveCustomerNum, including partial or
                // invalid input, before any length check runs.
                SpUtils.saveCustomerNum(editable.toString());
                // Validation runs only at exactly 18 characters. For example, typing the 18th
                // digit runs Utils.is18ByteIdCardComplex and shows a toast with the result.
                if (editable.length() == 18) {
                    String cardid = editable.toString();
                    isIdAvailable = Utils.is18ByteIdCardComplex(cardid);
                    if (isIdAvailable)
                        Utils.showToast("身份证可用");
                    else
                        Utils.showToast("身份证不可用");
                } else if (editable.length() > 18) {
                    // Removing the 19th character changes the Editable, so afterTextChanged fires
                    // again on the shorter text. For a pasted 20-character value this trims twice
                    // and then validates the remaining 18 characters.
                    editable.delete(18, 19);
                    Utils.showToast("身份证为18位");
                }
            }
        });
    }

    /**
     * Shared click handler for the four views wired by the binding class; it dispatches on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_begin:
                // The picker gets the stored date and the TextView; commit() later reads the
                // chosen dates back from these TextViews.
                DatePickerUtil.showDialog(this, mBeginDate, tvDateBegin);
                break;
            case R.id.tv_date_end:
                DatePickerUtil.showDialog(this, mEndDate, tvDateEnd);
                break;
            case R.id.tv_idtype:
                showCardTypeDialog("请选择证件类型", R.array.customer_card_type);
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * Shows the entries of the given string-array resource in a titled list dialog. Only
     * R.array.customer_card_type has an effect on selection.
     */
    private void showCardTypeDialog(String message, final int resId) {
        final String[] typeArr = getResources().getStringArray(resId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(message);
        /**
         * 需要先创建对话框中需要显示的内容数组
         * 然后将内容传递给对象，并且监听用户的点击
         *
         * 用户点击条目的同时，dialog会自动隐藏
         */
        builder.setItems(typeArr, (dialog, position) -> {
            if (resId == R.array.customer_card_type) {
                // The field is set to the first entry whichever row is tapped, and any other row
                // also shows a toast, so the type set through this dialog is always typeArr[0].
                tvIdtype.setText(typeArr[0]);//目前仅支持身份证
                if (position != 0)
                    ToastUtil.show("目前仅支持身份证！");
            }
        });
        // 不要忘记show方法，才显示在界面上。
        builder.show();
    }

    /**
     * Checks the name, then the ID type, then the ID number, stopping at the first failure with a
     * prompt worded for the signer type. If all checks pass, it sends the form and closes the
     * screen on success.
     */
    private void commit() {
        String name = ViewUtil.getText(etName, "");
        if (TextUtils.isEmpty(name)) {
            if (personalFlag == 1)
                ToastUtil.show("请输入代签人姓名");
            if (personalFlag == 2)
                ToastUtil.show("请输入法人姓名");
            if (personalFlag == -1)
                ToastUtil.show("请输入姓名");
            return;
        }
        String idtype = ViewUtil.getText(tvIdtype, "");
        if (TextUtils.isEmpty(idtype)) {
            if (personalFlag == 1)
                ToastUtil.show("请选择代签人证件类型");
            if (personalFlag == 2)
                ToastUtil.show("请选择法人证件类型");
            if (personalFlag == -1)
                ToastUtil.show("请选择证件类型");
            return;
        }
        String idno = ViewUtil.getText(etIdNo, "");
        if (TextUtils.isEmpty(idno)) {
            if (personalFlag == 1)
                ToastUtil.show("请输入代签人证件号码");
            if (personalFlag == 2)
                ToastUtil.show("请输入法人证件号码");
            if (personalFlag == -1)
                ToastUtil.show("请输入证件号码");
            return;
        }
        // For example, a 17-digit entry fails on length alone, and an 18-digit entry fails unless
        // the watcher's last check passed.
        if (idno.length() != 18 || !isIdAvailable) {
            ToastUtil.show("身份证不可用");
            return;
        }
        // The mobile number is not validated and is sent as read.
        String mobile = ViewUtil.getText(etMobile, "");
        mBeginDate = ViewUtil.getText(tvDateBegin, "");
        mEndDate = ViewUtil.getText(tvDateEnd, "");
        LogUtils.i(id + "," + name + "," + idno + "," + mobile);
        // The ProgressSubscriber wraps the listener with this activity as its context; the
        // trailing 1 is sent as given along with the form values.
        addSubscription(RetrofitUtil.getInstance().printAuthorization(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                // On success the activity finishes. Otherwise the response's msg is shown and the
                // form stays open for correction.
                if (resp.isSuccess()) {
                    ToastUtil.show("提交成功");
                    AuthorizationLetterActivity.this.finish();
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), id, name, idno, mobile, mBeginDate, mEndDate, 1));
    }
}
