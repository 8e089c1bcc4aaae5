/*
 * Drives the signing step of a contract form: it captures a handwritten signature, checks the
 * signer's identity and SMS code, and hands off to the host activity. The contract type from the
 * arguments and the caFlag, status, paperless flag and customer data that arrive as EventBus
 * events decide which views are shown. When caFlag is nonzero, a submit needs a flowId, which only
 * a successful SMS request sets. The flow then runs from the information dialog through the
 * signature confirmation to the save prompt. Only that last step calls
 * NewContractActivity.applyNewContract, passing along a type code: 0, 1 or 2.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ApplyContractBean;
import dallavel.lizhen.com.dallavel.bean.AuthcodeBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ContPreviewBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.ShowCommitBean;
import dallavel.lizhen.com.dallavel.eventbusbean.RennwalContUnEditEvent;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.ui.activity.PdfPreviewActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YanbaoSignFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and getBundle; both must use the same strings or the
     * values read back fall to their defaults.
     */
    private static final String ARG_CONTRACT_ID = "param1";
    private static final String ARG_EDIT_CONTRACT_TYPE = "int";
    @BindView(R.id.sp_signature)
    SignaturePad mSpSignature;
    @BindView(R.id.ll_signture_container)
    LinearLayout mLlSigntureContainer;
    @BindView(R.id.bt_save_signature)
    Button mSaveSignature;
    @BindView(R.id.bt_clear_signature)
    Button mBtClear;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ll_amount)
    LinearLayout mLlAmount;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_isagent)
    TextView tvIsagent;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.operate_container)
    LinearLayout operateContainer;
    @BindView(R.id.tv_ispaperless)
    TextView tvIspaperless;
    private ApplyContractBean applyContractBean;
    private String mContractId;
    private int mEditContractType;
    /**
     * Copied from each EditContactEvent; 0 sends Next straight to the signature confirmation, any
     * other value requires the SMS flow first.
     */
    private int caFlag;


    private CountDownTimer mTimer;
    /**
     * Toggled by the ll_tip row and mirrored by ivCheck; every path that confirms a drawn
     * signature checks it before opening a dialog.
     */
    public boolean signFlag = false;//签名声明

    /**
     * Only set for contract type 1002; its value picks which wording applyNewYanbaoContract shows.
     */
    private String endorsementCount = ""; //保全批改次数
    private String agent_name = "";
    private String agent_certificate_number = "";
    private String agent_phone = "";
    private String name = "";
    private String certificate_number = "";
    private String phone = "";
    /**
     * Empty until getOperatorsMessage gets a success reply with data; cleared again on any failed
     * request, which blocks Next when caFlag is nonzero.
     */
    private String flowId = "";
    private boolean exit = false;
    /**
     * Set from EditContactEvent; the agent path of the information dialog proceeds only when this
     * equals 1.
     */
    private int authorization;//是否授权过个人承诺函

    public YanbaoSignFragment() {
        // Required empty public constructor
    }

    /**
     * @param type 合同类型
     * @param id   合同ID
     * @return A new instance of fragment YanbaoSignFragment.
     */
    public static YanbaoSignFragment newInstance(int type, String id) {
        // The values go through the arguments Bundle, not fields, so getBundle can read them back
        // after the fragment is recreated.
        YanbaoSignFragment fragment = new YanbaoSignFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_EDIT_CONTRACT_TYPE, type);
        args.putString(ARG_CONTRACT_ID, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yanbao_sign_info;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void getBundle() {
        if (getArguments() != null) {
            // -1 when the key is missing, so no type-specific branch below matches.
            mEditContractType = getArguments().getInt(ARG_EDIT_CONTRACT_TYPE, -1);
            mContractId = getArguments().getString(ARG_CONTRACT_ID, "");
        }
        // Type 0 always shows the paperless flag as "否" and hides the agent and signature
        // sections; onEditContactEvent skips its own paperless handling for this type.
        if (mEditContractType == 0) {
            tvIspaperless.setText("否");
            llAgent.setVisibility(View.GONE);
            mLlSigntureContainer.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenwalUnEditEvent(RennwalContUnEditEvent event) {
        // Status 2 or 4 with caFlag 1 shows the stored signature image and hides the pad and its
        // buttons; status 1 or 3 restores the pad; other combinations leave the views as they are.
        if (event.getBean().getCaFlag() == 1 && (event.getBean().getIndividualStatus() == 2 || event.getBean().getIndividualStatus() == 4)) {
            mSpSignature.setEnabled(false);
            mSpSignature.setVisibility(View.GONE);
            operateContainer.setVisibility(View.GONE);
            ivSign.setVisibility(View.VISIBLE);
            // Glide loads only when a URL is present, so a null URL leaves ivSign empty but
            // visible.
            if (event.getBean().getSignUrl() != null)
                Glide.with(this).load(event.getBean().getSignUrl()).into(ivSign);
        } else if (event.getBean().getCaFlag() == 1 && (event.getBean().getIndividualStatus() == 1 || event.getBean().getIndividualStatus() == 3)) {
            mSpSignature.setEnabled(true);
            mSpSignature.setVisibility(View.VISIBLE);
            operateContainer.setVisibility(View.VISIBLE);
            ivSign.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // The save (preview) button and the amount row only appear for type 1001.
        ViewUtil.setVisibleOrGone(mSaveSignature, mEditContractType == 1001);
        ViewUtil.setVisibleOrGone(mLlAmount, mEditContractType == 1001);
        // throttleFirst drops further clicks within one second, so a double tap cannot open two
        // dialogs or submit twice.
        RxView.clicks(mTvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!mSpSignature.isEmpty()) {
                // With a drawn signature, caFlag 0 needs only the declaration tick; otherwise an
                // SMS flowId must already exist before the information check runs in commit mode.
                if (caFlag == 0) {
                    if (signFlag) {
                        showDialog(getActivity(), 0);
                    } else {
                        ToastUtil.show(R.string.msg_sign_tip);
                    }
                } else {
                    if (!flowId.equals("")) {
                        showInformationCheckDialog(true);
                    } else {
                        ToastUtils.showShort("请先点击实名认证发送短信验证码");
                    }
                }
            } else {
                // With an empty pad no signature confirmation or SMS check is done; the save
                // prompt opens directly with type 0.
                applyNewYanbaoContract(0);
            }
        });
        // Non-commit mode: confirming this dialog sends the SMS code instead of submitting.
        RxView.clicks(tvAuthentication).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showInformationCheckDialog(false);
        });
        mSpSignature.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // For caFlag 1 and type 1001 the cl section is revealed once a stroke is drawn,
                // and Next stays disabled and greyed until a code is typed.
                if (caFlag == 1 && mEditContractType == 1001) {
                    cl.setVisibility(View.VISIBLE);
                    if (etVerificationCode.getText().toString().isEmpty()) {
                        mTvNext.setEnabled(false);
                        mTvNext.setBackgroundColor(getResources().getColor(R.color.textColorBlack99));
                    } else {
                        mTvNext.setEnabled(true);
                        mTvNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                }

            }

            @Override
            public void onClear() {
                // Clearing the pad hides that section again and re-enables Next, since an empty
                // pad submits without a code.
                if (caFlag == 1 && mEditContractType == 1001) {
                    cl.setVisibility(View.GONE);
                    mTvNext.setEnabled(true);
                    mTvNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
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
                // Runs for every edit whatever the caFlag: Next is enabled only when both the code
                // and the signature are present.
                if (!s.toString().isEmpty() && !mSpSignature.isEmpty()) {
                    mTvNext.setEnabled(true);
                    mTvNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    mTvNext.setEnabled(false);
                    mTvNext.setBackgroundColor(getResources().getColor(R.color.textColorBlack99));
                }

            }
        });
    }

    /**
     * Routes view clicks by id; ids not listed are ignored.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_save_signature:
                preview();
                break;
            case R.id.bt_clear_signature:
                // Clearing the pad also fires onClear on the pad's listener when it is registered;
                // the re-enable below repeats that for caFlag 1 and type 1001.
                mSpSignature.clear();
                if (caFlag == 1 && mEditContractType == 1001) {
                    mTvNext.setEnabled(true);
                    mTvNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case R.id.ll_tip:
                signFlag = !signFlag;
                ivCheck.setSelected(signFlag);
                break;
        }
    }

    /**
     * Returns null when the pad is missing or empty or the bitmap has zero width; otherwise writes
     * the transparent-background signature as a PNG and wraps the returned path.
     */
    public File getSignFile() {
        if (null != mSpSignature && !mSpSignature.isEmpty()) {
            Bitmap bitmap = mSpSignature.getTransparentSignatureBitmap();
            if (bitmap != null && bitmap.getWidth() != 0) {
                String signPath = FileUtil.saveBitmapAsPng(bitmap);
                return new File(signPath);
            }
        }
        return null;
    }

    /**
     * 信息查看弹窗
     *
     * @param isCommit 是否是最后一步信息校验
     */
    private void showInformationCheckDialog(boolean isCommit) {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_information_check_dialog);
        TextView tvIsAgent = window.findViewById(R.id.tv_is_agent);
        TextView tvName = window.findViewById(R.id.tv_name);
        TextView tvIdCard = window.findViewById(R.id.tv_idCard);
        TextView tvPhone = window.findViewById(R.id.tv_phone);
        String isAgent;
        if (tvIsagent.getText().toString().equals("是")) {
            // Html.fromHtml renders the font tag, so the answer is shown in red for agent handling
            // and green otherwise.
            isAgent = "是否代办：<font color='#FF0000'>" + tvIsagent.getText().toString() + "</font>";
            tvName.setText("代办人姓名：" + agent_name);
            tvIdCard.setText("代办人证件号码：" + agent_certificate_number);
            tvPhone.setText("代办人联系电话：" + agent_phone);
        } else {
            isAgent = "是否代办：<font color='#09bd5a'>" + tvIsagent.getText().toString() + "</font>";
            tvName.setText("客户姓名：" + name);
            tvIdCard.setText("证件号码：" + certificate_number);
            tvPhone.setText("联系电话：" + phone);
        }
        tvIsAgent.setText(Html.fromHtml(isAgent));
        TextView tvYes = window.findViewById(R.id.tv_yes);
        TextView tvNo = window.findViewById(R.id.tv_no);
        dialog.setCanceledOnTouchOutside(false);
        LogUtils.e(signFlag);
        // All three identity fields must be non-empty; the agent path also needs authorization ==
        // 1. Commit mode then needs signFlag and opens the signature confirmation with type 1;
        // non-commit mode requests an SMS code for the same identity.
        tvYes.setOnClickListener(v -> {
            if (tvIsagent.getText().toString().equals("是")) {
                if (!TextUtils.isEmpty(agent_name) && !TextUtils.isEmpty(agent_certificate_number) && !TextUtils.isEmpty(agent_phone)) {
                    if (authorization == 1) {
                        if (isCommit) {
                            if (signFlag) {
                                showDialog(getActivity(), 1);
                            } else {
                                ToastUtil.show(R.string.msg_sign_tip);
                            }
                        } else {
                            getOperatorsMessage(agent_name, agent_certificate_number, agent_phone);
                        }
                    } else {
                        ToastUtils.showShort("请先签署个人承诺函");
                    }
                } else {
                    ToastUtils.showShort("实名认证信息缺失");
                }
            } else {
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(certificate_number) && !TextUtils.isEmpty(phone)) {
                    if (isCommit) {
                        if (signFlag) {
                            showDialog(getActivity(), 1);
                        } else {
                            ToastUtil.show(R.string.msg_sign_tip);
                        }
                    } else {
                        getOperatorsMessage(name, certificate_number, phone);
                    }
                } else {
                    ToastUtils.showShort("实名认证信息缺失");
                }
            }
            // Runs after every branch, so the dialog closes even when a toast reports a missing
            // field.
            dialog.dismiss();
        });
        tvNo.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 获取短信验证码
     *
     * @param name              姓名
     * @param certificateNumber 证件号
     * @param phone             手机号
     */
    private void getOperatorsMessage(String name, String certificateNumber, String phone) {
        // The request arguments are the contract id, the literal 1, then name, phone and
        // certificate number in that order, which differs from this method's parameter order.
        addSubscription(RetrofitUtil.getInstance().getOperatorsMessage(new ProgressSubscriber<>(new SubscriberOnNextListener<AuthcodeBean>() {
            @Override
            public void onNext(AuthcodeBean bean) {
                if (bean.getCode() == 0) {
                    // Cleared before reading the data so a success reply without data leaves no
                    // earlier flowId behind.
                    flowId = "";
                    ToastUtils.showShort(bean.getMsg());
                    if (bean.getData() != null) {
                        flowId = bean.getData().getFlowId();
                    }
                    // Starts the 90-second resend lock on the authentication button.
                    countDownTime();
                } else {
                    flowId = "";
                    // Only this exact server message opens the limit dialog (type 2); any other
                    // failure text is just toasted.
                    if (bean.getMsg().equals("今日短信发送次数已超过三次，请明日再试")) {
                        showVerificationDialog("当天次数已达上限", "今日短信发送次数已超过三次，请明日再试", 2);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, getContext()), mContractId, 1, name, phone, certificateNumber));
    }

    /**
     * 失败弹窗
     */
    private void showVerificationDialog(String title, String content, int type) {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_verification_failed_dialog);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvContent = window.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        ImageView ivClose = window.findViewById(R.id.iv_close);
        TextView tvYes = window.findViewById(R.id.tv_yes);
        TextView tvNo = window.findViewById(R.id.tv_no);
        // Type 2 hides the confirm button, leaving the relabelled alternative button and the close
        // icon.
        if (type == 2) {
            tvYes.setVisibility(View.GONE);
        }
        tvNo.setText("试试刷脸");
        dialog.setCanceledOnTouchOutside(false);
        tvYes.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvNo.setOnClickListener(v -> {
            // For type 2 the alternative button skips the SMS code and goes to the signature
            // confirmation with type 2, still gated on the declaration tick.
            if (type == 2) {
                if (signFlag) {
                    showDialog(getActivity(), 2);
                } else {
                    ToastUtil.show(R.string.msg_sign_tip);
                }
            }
            dialog.dismiss();
        });
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 倒计时
     */
    public void countDownTime() {
        // Counts 90000 ms in 1000 ms steps; the label shows whole seconds, e.g. 89500 ms left
        // gives 89500 / 1000 = 89.
        mTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long l) {
                tvAuthentication.setText(l / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Re-enables the button disabled in countDownTime so the user can request a new
                // code.
                tvAuthentication.setEnabled(true);
                tvAuthentication.setText("重新实名认证");
                cancel();
            }
        };

        mTimer.start();
        // Disabled after start so no second SMS request can be made while the label counts down.
        tvAuthentication.setEnabled(false);
    }

    /**
     * 签名确认弹窗
     */
    public void showDialog(Context context, int type) {
        // Overload taking a Context; confirming passes the same type code on to
        // applyNewYanbaoContract.
        View dialogView = View.inflate(context, R.layout.dialog_common, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(dialogView);
        TextView tvTip = dialogView.findViewById(R.id.tv_msg);
        tvTip.setText("是否确认签名？");
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            applyNewYanbaoContract(type);
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 提交合同申请
     */
    public void applyNewYanbaoContract(int type) {
        String msg = "";

        // Picks the save-prompt wording from endorsementCount: "1" turns every "二" in contract_tip
        // into "三", "2" keeps it, "3" turns it into "一", and any other value or an empty count
        // gives the plain save question.
        if (!TextUtils.isEmpty(endorsementCount)) {
            msg = getString(R.string.contract_tip);
            if ("1".equals(endorsementCount)) {
                msg = msg.replace("二", "三");
            } else if ("2".equals(endorsementCount)) {
                //nothing to do
            } else if ("3".equals(endorsementCount)) {
                msg = msg.replace("二", "一");
            } else {
                msg = "确认保存合同?";
            }
        } else {
            msg = "确认保存合同?";
        }
        showDialog(msg, type);
    }

    /**
     * 申请新合约
     */
    public void showDialog(String msg, int type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            // The cast ties this fragment to NewContractActivity as its host.
            NewContractActivity activity = (NewContractActivity) getActivity();
            if (activity != null) {
                activity.applyNewContract(type);
            }


        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    /**
     * 获取验证码
     */
    public ApplyContractBean getAuthCode(ApplyContractBean bean) {
        if (etVerificationCode.getText().toString().isEmpty()) {
            ToastUtil.show("请输入短信验证码");
            return null;
        }
        bean.setAuthcode(etVerificationCode.getText().toString());
        bean.setFlowId(flowId);
        switch (tvIsagent.getText().toString()) {
            case "是":
                bean.setName(agent_name);
                bean.setIdCard(agent_certificate_number);
                bean.setPhone(agent_phone);
                break;
            case "否":
                bean.setName(name);
                bean.setIdCard(certificate_number);
                bean.setPhone(phone);
                break;
            // Any text other than "是" or "否" sends blank identity fields.
            default:
                bean.setName("");
                bean.setIdCard("");
                bean.setPhone("");
                break;

        }
        return bean;
    }

    /**
     * 获取验证码
     */
    public ApplyContractBean getAuthCode1(ApplyContractBean bean) {
        bean.setAuthcode(etVerificationCode.getText().toString() + "");
        bean.setFlowId(flowId);
        switch (tvIsagent.getText().toString()) {
            case "是":
                bean.setName(agent_name);
                bean.setIdCard(agent_certificate_number);
                bean.setPhone(agent_phone);
                break;
            case "否":
                bean.setName(name);
                bean.setIdCard(certificate_number);
                bean.setPhone(phone);
                break;
            default:
                bean.setName("");
                bean.setIdCard("");
                bean.setPhone("");
                break;

        }
        return bean;
    }

    /**
     * Asks the server to print the contract by id and opens PdfPreviewActivity with the returned
     * data under "param1"; a failed reply only shows its message.
     */
    private void preview() {
        addSubscription(RetrofitUtil.getInstance().printContract(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<ContPreviewBean>>() {
            @Override
            public void onNext(CommonBean<ContPreviewBean> bean) {
                if (bean.isSuccess() && bean.body != null) {
                    Intent intent = new Intent(getActivity(), PdfPreviewActivity.class);
                    intent.putExtra("param1", bean.body.data);
                    startActivity(intent);
                } else {
                    ToastUtil.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext()), mContractId));
    }

    /**
     * Main update from the contract detail: sets the amount, the stored caFlag, endorsementCount
     * and authorization, and shows or hides the signature views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditContactEvent(EditContactEvent event) {
        ContractDetailBean.BodyBean bodyBean = event.getBean();
        mTvAmount.setText(bodyBean.getContractAmountTotal());
        if (getArguments() != null) {
            // For type 1002 an existing electronic signature id hides the signing section.
            if (bodyBean.getElectronicSignatureId() > 0 && mEditContractType == 1002) {
                mLlSigntureContainer.setVisibility(View.GONE);
            }
            if (mEditContractType == 1002) {
                endorsementCount = bodyBean.getEndorsement_count();
            }

        }
        caFlag = bodyBean.getCaFlag();
        // Same status rules as onRenwalUnEditEvent, but applied only to types 1001 and 1003.
        if (caFlag == 1 && (bodyBean.getIndividualStatus() == 2 || bodyBean.getIndividualStatus() == 4) && (mEditContractType == 1001 || mEditContractType == 1003)) {
            mSpSignature.setEnabled(false);
            mSpSignature.setVisibility(View.GONE);
            operateContainer.setVisibility(View.GONE);
            ivSign.setVisibility(View.VISIBLE);
            if (event.getBean().getSignUrl() != null)
                Glide.with(this).load(event.getBean().getSignUrl()).into(ivSign);
        } else if (caFlag == 1 && (bodyBean.getIndividualStatus() == 1 || bodyBean.getIndividualStatus() == 3) && (mEditContractType == 1001 || mEditContractType == 1003)) {
            mSpSignature.setEnabled(true);
            mSpSignature.setVisibility(View.VISIBLE);
            operateContainer.setVisibility(View.VISIBLE);
            ivSign.setVisibility(View.GONE);
        }
        // For non-zero types the paperless flag decides the text; when it is not 1 the agent and
        // signature sections are hidden, as type 0 does in getBundle.
        if (mEditContractType != 0) {
            if (bodyBean.getInsurancePilofDealFlag() == 1) {
                tvIspaperless.setText("是");
            } else {
                tvIspaperless.setText("否");
                llAgent.setVisibility(View.GONE);
                mLlSigntureContainer.setVisibility(View.GONE);
            }
        }
        authorization = event.getBean().getAuthorization();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShowCommitEvent(ShowCommitBean bean) {
        // Once hidden, nothing in this class shows Next again.
        mTvNext.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomerInfoEvent(ApplyContractBean bean) {
        LogUtils.e(new Gson().toJson(bean));
        agent_name = bean.getAgent_name();
        agent_certificate_number = bean.getAgent_certificate_number();
        agent_phone = bean.getAgentPhone();
        name = bean.getEnter_personal_name();
        certificate_number = bean.getCertificate_number();
        // Phone falls back from phone1 to phone2, then to an empty string.
        if (TextUtils.isEmpty(bean.getPhone1())) {
            if (TextUtils.isEmpty(bean.getPhone2())) {
                phone = "";
            } else {
                phone = bean.getPhone2();
            }
        } else {
            phone = bean.getPhone1();
        }
        // "否" is set only when personal_flag is "1", the certificate code is "1" or "3", and all
        // three agent fields are empty; every other case reads "是".
        if (bean.getPersonal_flag().equals("1")) {
            if (bean.getCertificate_code().equals("1") || bean.getCertificate_code().equals("3")) {
                if (TextUtils.isEmpty(agent_name) && TextUtils.isEmpty(agent_certificate_number) && TextUtils.isEmpty(agent_phone)) {
                    tvIsagent.setText("否");
                } else {
                    tvIsagent.setText("是");
                }
            } else {
                tvIsagent.setText("是");
            }
        } else {
            tvIsagent.setText("是");
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer keeps its own callbacks, so it is cancelled here to stop onTick writing to the
        // view after the view is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }

    }
}
