/*
 * Screen where a user signs a contract by drawing a signature and passing one of three identity
 * checks, chosen by the "param1" extra: 1 is operator three-factor with an SMS code, 2 is face
 * recognition in a web page, 3 is two-factor. getIntentData reads the extras and sets the title,
 * and the pad and code-field listeners switch the commit button on and off. On commit the
 * signature is saved as a PNG and sent through authService. For checks 1 and 2 the result is then
 * fetched by getAuthResult after the five-second wait in postDelayTimeToRequest, either straight
 * after the response or when an H5EventBusBean close event arrives. flowId is the shared state:
 * getOperatorsMessage or the face response sets it, and both later requests send it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.AuthServiceBean;
import dallavel.lizhen.com.dallavel.bean.AuthcodeBean;
import dallavel.lizhen.com.dallavel.bean.VerifyInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.H5EventBusBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.activity.H5Activity;
import dallavel.lizhen.com.dallavel.ui.views.CustomDialog;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity {

    public static final int REQUEST_PERMISSION_STORAGE = 0;
    public static final int REQUEST_PERMISSION_CAMERA = 1;
    ImageView ivBack;
    SignaturePad spSignature;
    Button btClearSignature;
    LinearLayout operateContainer;
    ImageView ivCheck;
    LinearLayout llTip;
    EditText etVerificationCode;
    TextView tvAuthentication;
    ConstraintLayout clTip1;
    LinearLayout signatureContainer;
    TextView tvCommit;
    /**
     * Resend countdown, kept in a field so onStop can cancel it.
     */
    CountDownTimer mTimer;
    TextView tvTitle;
    /**
     * Holds the SMS code, copied from etVerificationCode just before authService for check 1. The
     * other checks send it as it stands, empty by default.
     */
    private String autocode = ""; //验证码
    /**
     * Id of the current verification flow. While it is empty, committing a drawn signature under
     * check 1 is refused. getOperatorsMessage and a face-check response set it, and getAuthResult
     * sends it.
     */
    private String flowId = "";
    /**
     * Verification channel from "param1". It is 0 when the extra is missing, and then no title
     * case in getIntentData applies.
     */
    private int checkFlag;
    private int mContractId;
    /**
     * Read from "param3" and passed unchanged to authService.
     */
    private int caFlag;
    /**
     * Progress dialog shown during the five-second wait before the result query.
     */
    private CustomDialog mLDialog;
     /**
      * Agreement checkbox state, toggled by ll_tip. Committing a drawn signature requires it to be
      * true.
      */
     public boolean signFlag=false;
    @Override
    protected int layoutRes() {

        return R.layout.activity_authentication;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Both listeners set the same two things on tvCommit: primary colour means enabled,
     * textColorBlack99 means disabled.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {


        spSignature.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {


            }

            @Override
            public void onSigned() {
                // Commit is enabled as soon as a stroke ends, whatever the code field holds. For
                // check 1 the code is therefore only checked later, in RealNameAuthentication.
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onClear() {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundColor(getResources().getColor(R.color.textColorBlack99));
            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commit stays enabled only while both the code text and the pad have content.
                // Deleting the code disables it again even though a signature is still drawn.
                if (!s.toString().isEmpty() && !spSignature.isEmpty()) {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.textColorBlack99));
                }
            }
        });
    }

    @Override
    protected void getIntentData(Intent mIntent) {

        // Reads from getIntent() rather than the mIntent argument. Missing extras default to 0.
        Intent intent = getIntent();
        checkFlag = intent.getIntExtra("param1", 0); //验证渠道  1：运营商三要素 2：刷脸 3：二要素
        mContractId = intent.getIntExtra("param2", 0);  //合同id
        caFlag = intent.getIntExtra("param3", 0);

        // Only check 1 shows clTip1. A value outside 1 to 3 leaves the title and clTip1 as the
        // layout defines them.
        switch (checkFlag) {
            case 1:
                tvTitle.setText("运营商三要素认证");
                clTip1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTitle.setText("刷脸认证");
                clTip1.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setText("二要素认证");
                clTip1.setVisibility(View.GONE);
                break;
        }
        /**
         * 默认暂无签名提交不可点击
         */
        tvCommit.setEnabled(false);
        tvCommit.setBackgroundColor(getResources().getColor(R.color.textColorBlack99));
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    /**
     * 页面点击事件
     */
    public void onViewClicked(View view) {
        // Called by the binding's click listeners for the five ids below.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_clear_signature:  //清空签名
                spSignature.clear();
                break;
            case R.id.ll_tip: //协议选中
                // Flips the agreement flag and mirrors it in ivCheck's selected state.
                signFlag = !signFlag;
                ivCheck.setSelected(signFlag);
                break;
            case R.id.tv_authentication: //运营商重新发送验证码
                getOperatorsMessage();
                break;
            case R.id.tv_commit: //提交
                // fileImg stays null when getSignFile returns null, so the request then carries no
                // signature part.
                MultipartBody.Part fileImg = null;
                File signFile = getSignFile();
                if (signFile != null) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), signFile);
                    fileImg = MultipartBody.Part.createFormData("fileImg", "icon.png", requestFile);
                }
                // With a signature drawn, check 1 first needs a flowId from the SMS request, then
                // the agreement box must be ticked before the confirm dialog appears. For example,
                // check 1 with a signature and no code requested yet gives the toast and returns.
                // With no signature, the request goes straight on with a null fileImg.
                if (!spSignature.isEmpty()) {
                    if (flowId.equals("") && checkFlag == 1) {
                        ToastUtils.showShort("请先点击实名认证发送短信验证码");
                        return;
                    }
                    if (signFlag) {
                        showDialog(this, fileImg);
                    } else {
                        ToastUtil.show(R.string.msg_sign_tip);
                    }
                } else {
                    RealNameAuthentication(fileImg);
                }
                break;
        }
    }

    /**
     * 提交确认框
     */
    public void showDialog(Context context, MultipartBody.Part fileImg) {
        // Uses the dialog_common layout. Only the OK button goes on to RealNameAuthentication;
        // cancel just closes the dialog.
        View view_dialog = View.inflate(context, R.layout.dialog_common, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view_dialog);
        TextView tvMsg = view_dialog.findViewById(R.id.tv_msg);
        tvMsg.setText("是否确认签名？");
        view_dialog.findViewById(R.id.btn_ok).setOnClickListener(V -> {
            dialog.dismiss();
            RealNameAuthentication(fileImg);
        });
        view_dialog.findViewById(R.id.btn_cancel).setOnClickListener(V -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * checkFlag
     * 认证信息
     */
    private void RealNameAuthentication(MultipartBody.Part fileImg) {
        // For check 1 the typed SMS code is required and flowId from getOperatorsMessage is kept.
        // For checks 2 and 3 flowId is emptied before the request.
        if (checkFlag == 1) {
            String option = etVerificationCode.getText().toString();
            if (TextUtils.isEmpty(option)) {
                Utils.showToast("请填写短信验证码");
                return;
            }
            autocode = etVerificationCode.getText().toString();
        } else {
            flowId = "";
        }
        // The contract id is sent as a string, followed by caFlag, checkFlag, three empty strings,
        // autocode, flowId and a fixed address literal.
        addSubscription(RetrofitUtil.getInstance().authService(
                new ProgressSubscriber<>(new SubscriberOnNextListener<AuthServiceBean>() {
                    @Override
                    public void onNext(AuthServiceBean o) {
                        // Code 0 means success. Any other code only shows the server message.
                        if (o.getCode() == 0) {
                            // Face check: opens the returned auth page with the record id, then
                            // stores the new flowId for the result query that follows the page's
                            // close event.
                            if (checkFlag == 2 && o.getData() != null && o.getData().getOriginalUrl() != null && o.getData().getId() != null) {
                                goToWeb(o.getData().getAuthUrl(), o.getData().getId());
                                flowId = o.getData().getFlowId();
                            }
                            /**
                             * 短信验证
                             */
                            if (checkFlag == 1) {
                                // For the SMS check the result is queried after the five-second
                                // wait.
                                postDelayTimeToRequest();
                            }
                            /**
                             * 二要素
                             */
                            if (checkFlag == 3) {
                                // Two-factor has no later query: the message is shown and the
                                // screen closes.
                                Utils.showToast(o.getMsg());
                                finish();
                            }
                        } else {
                            Utils.showToast(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, AuthenticationActivity.this), fileImg, mContractId + "", caFlag, checkFlag, "", "", "", autocode, flowId, "https://www.company.example/")
        );
    }


    /**
     * 获取签名文件
     */
    public File getSignFile() {
        // Returns null when the pad is missing or empty, or when its bitmap has zero width.
        // Otherwise the transparent-background signature is written to a PNG by FileUtil and
        // wrapped in a File.
        File file = null;
        if (spSignature != null && !spSignature.isEmpty()) {
            Bitmap bitmap = spSignature.getTransparentSignatureBitmap();
            if (bitmap != null && bitmap.getWidth() != 0) {
                String filePath = FileUtil.saveBitmapAsPng(bitmap);
                file = new File(filePath);
            }
        }
        return file;
    }

    /**
     * 跳转H5认证页面
     */
    private void goToWeb(String surl, String id) {

        // H5Activity receives the page address and record id as the "url" and "id" extras.
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", surl);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * getOperatorsMessage
     * 获取运营商验证码
     *
     */
    private void getOperatorsMessage() {
        // Requests a new SMS code for the contract. The literal 2 and the empty strings are passed
        // as they stand.
        addSubscription(RetrofitUtil.getInstance().getOperatorsMessage(
                new ProgressSubscriber<>(new SubscriberOnNextListener<AuthcodeBean>() {
                    @Override
                    public void onNext(AuthcodeBean o) {
                        if (o.getCode() == 0) {
                            // flowId is cleared first, so a success without data leaves it empty
                            // instead of keeping the previous flow. A failure also empties it,
                            // which blocks commit for check 1 again.
                            flowId = "";
                            ToastUtils.showShort(o.getMsg());
                            if (o.getData() != null) {
                                flowId = o.getData().getFlowId();
                            }
                            countDownTime();
                        } else {
                            flowId = "";
                            ToastUtils.showShort(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), mContractId + "", 2, "", "", "")
        );
    }

    /**
     * 重新发送短信倒计时
     */
    public void countDownTime() {
        // Runs for 90 seconds with 1-second ticks; for example, 45000 ms remaining shows 45. The
        // resend link stays disabled until onFinish enables it again.
        mTimer = new CountDownTimer(90 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAuthentication.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvAuthentication.setEnabled(true);
                tvAuthentication.setText("重新实名认证");
                this.cancel();
            }
        };
        mTimer.start();
        tvAuthentication.setEnabled(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown when the screen leaves the foreground, and onFinish is not called
        // then.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Runs on the main thread for each H5EventBusBean posted while this screen is registered,
     * which useEventBus turns on. Only a close event starts the delayed result query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryAuthReult(H5EventBusBean bean) {
        if (bean.isClose()) {
            // 延迟查询间隔 等同步
            postDelayTimeToRequest();
        }
    }

    /**
     * 展示进度条 延迟五秒查询接口
     */
    private void postDelayTimeToRequest() {
        // Each call creates a new dialog and replaces the reference. After 5000 ms the current
        // dialog is dismissed if still showing, and the result is queried.
        mLDialog = new CustomDialog(this, R.style.CustomDialog);
        mLDialog.show();
        LogUtils.e(TimeUtils.getNowString());
        LogUtils.e(mLDialog.isShowing());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TimeUtils.getNowString());
                if (mLDialog != null && mLDialog.isShowing()) {
                    mLDialog.dismiss();
                }
                getAuthResult();
            }
        }, 5000);
    }

    /**
     *
     * 获取认证结果 刷脸和短信验证
     */
    private void getAuthResult() {
        // Queries the verification status for flowId, with the data field parsed as a JSON string.
        // Status SUCCESS closes the screen; otherwise a non-empty failReason is shown. Malformed
        // data or a missing key lands in the catch, and nothing is shown.
        addSubscription(RetrofitUtil.getInstance().queryVerifyInfo(
                new ProgressSubscriber<>(new SubscriberOnNextListener<VerifyInfoBean>() {
                    @Override
                    public void onNext(VerifyInfoBean o) {
                        if (o.getCode() == 0) {
                            try {
                                JSONObject json = new JSONObject(o.getData());
                                if (json.getString("status").equals("SUCCESS")) {
                                    ToastUtils.showShort("认证成功");
                                    finish();
                                } else {
                                    String message = json.getString("failReason");
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.showShort(message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), flowId)
        );
    }

}
