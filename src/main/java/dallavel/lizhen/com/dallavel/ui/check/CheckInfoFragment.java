/*
 * Shows a dealer's review record and lets the current reviewer approve or reject it. requestNet
 * fetches the record for the hosting activity's "dealerId" extra, and dealData turns the reply
 * into status text and into rows of mData, which DealerReviewAdapter shows: one applicant row,
 * then one row per review step. getBundle reads the arguments that steer behaviour: which bottom
 * layout shows, the dealer id used for submits, and the two flags. When statusReviewFlag is "1",
 * approve and reject go through statusAgree/statusReject with an ApproveBean; otherwise they go
 * through agreeDealer/disagreeDealer. A successful submit posts a TypeRefreshBean on EventBus and
 * finishes the activity.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DealerReviewAdapter;
import dallavel.lizhen.com.dallavel.bean.AgreeDealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.ApproveBean;
import dallavel.lizhen.com.dallavel.bean.DealerCheckInfoBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.TypeRefreshBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.EmptyEvent;
import dallavel.lizhen.com.dallavel.ui.activity.CheckSuccessActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.CustomeViewPager;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.GsonUtil;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 经销商详情 审批
 */
public class CheckInfoFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.linear_tip1)
    LinearLayout linearTip1;
    @BindView(R.id.linear_tip2)
    LinearLayout linearTip2;
    @BindView(R.id.edit_unfinished_matters)
    EditText editUnfinishedMatters;
    @BindView(R.id.linear_tip3)
    LinearLayout linearTip3;
    @BindView(R.id.finance_unfinished_matters)
    TextView financeUnfinishedMatters;
    @BindView(R.id.linear_finance)
    LinearLayout linearFinance;
    @BindView(R.id.legal_unfinished_matters)
    TextView legalUnfinishedMatters;
    @BindView(R.id.linear_legal)
    LinearLayout linearLegal;
    @BindView(R.id.choose_refuse_reason)
    TextView mChooseRefuseReason;
    @BindView(R.id.current_review)
    TextView mCurrentReview;
    @BindView(R.id.first_review)
    TextView mFirstReview;
    @BindView(R.id.file_status)
    TextView mFileStatus;
    @BindView(R.id.rv_check_info)
    RecyclerView mRvCheckInfo;
    LinearLayout mLlContainer;
    @BindView(R.id.agree_tv)
    TextView mTvAgree;
    @BindView(R.id.disagree_tv)
    TextView mTvDisagree;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.show_layout)
    LinearLayout mShowLayout;
    @BindView(R.id.tv_refuse_reason_checked)
    TextView mTvRefuseReasonChecked;
    @BindView(R.id.first_commit)
    TextView mFirstCommit;
    /**
     * Optional pager; when present, initView inflates a fresh copy of this fragment's layout and
     * registers it with the pager at position 5.
     */
    private CustomeViewPager mVp;
    /**
     * Reject-reason dialog, built on first use and reused, so its checkboxes persist between
     * openings.
     */
    AlertDialog dialog;

    private DealerReviewAdapter mAdapter;


    /**
     * Row maps for the adapter, keyed "name", "two", "three", "four" and "five". The adapter keeps
     * this same list instance, so dealData appends to it and the reply callback only has to call
     * notifyDataSetChanged.
     */
    private List<HashMap<String, String>> mData;
    /**
     * Read from the intent's "type" extra, defaulting to 1 when the extra is absent.
     */
    private int mType = 1;
    /**
     * Confirm-before-approve dialog; agree() builds a new one on every call and replaces this
     * reference.
     */
    AlertDialog agreeDialog;
    CheckBox first, second, third;
    /**
     * The confirmed reject-reason selections. Only the dialog's confirm button writes them, so
     * closing the dialog another way discards any checkbox changes.
     */
    boolean mFirstChecked = false;
    boolean mSecondChecked = false;
    boolean mThirdChecked = false;
    boolean mShowBottom;

    private String mDealerId;

    private String mReviewProcessId;
    /**
     * Reject note copied from mEtRefuseReson right before validation; setmRelationTypeCode reads
     * it, so it must be assigned first.
     */
    private String mDescription;
    /**
     * Reason codes sent with a rejection: "29", "30", "29|30", or null when only "other" is
     * chosen.
     */
    private String mRelationTypeCode;
    private String mReason;
    @BindView(R.id.et_refuse_reson)
    EditText mEtRefuseReson;
    /**
     * Once set, agreeSubmit and disagreeSubmit skip the request. Each fragment instance therefore
     * sends at most one request of each kind, and later taps send nothing.
     */
    private Subscription agreeSubscription;
    private Subscription disagreeSubscription;
    /**
     * With "1", approve and reject use the ApproveBean status endpoints; with null or any other
     * value they use the older positional-argument endpoints.
     */
    private String statusReviewFlag;//经销商修改状态
    /**
     * Also picks the tip layout in initView: "1" and "2" show the unfinished-matters input, and
     * newAgreeSubmit then requires it.
     */
    private String reviewPermissionFlag;//财务/法务审批标识

    public CheckInfoFragment() {
    }

    /**
     * Lets the host pass a pager so initView can register this layout at pager position 5.
     */
    public CheckInfoFragment(CustomeViewPager mVp) {
        this.mVp = mVp;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The list must exist before requestNet, because the reply appends to it. mAdapter, which
        // the reply callback also uses, is assigned a few lines below.
        mData = new ArrayList<>();

        requestNet();
        mChooseRefuseReason.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);
        mTvAgree.setVisibility(View.VISIBLE);
        mTvDisagree.setOnClickListener(this);
        mAdapter = new DealerReviewAdapter(R.layout.contract_review_item_layout, mData);
        mRvCheckInfo.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRvCheckInfo.setAdapter(mAdapter);
        if (mVp != null) {
            mVp.setObjectForPosition(View.inflate(getContext(), getLayoutRes(), null), 5);
        }
        // Runs before any submit, so mReviewProcessId is still unassigned at this point.
        setmReviewCount();
        tvSubmit.setOnClickListener(this);

        // Reads reviewPermissionFlag, which only getBundle assigns. If that has not run yet, the
        // field is null and the default tip layout (tips 1 and 2 shown, tip 3 hidden) is used.
        if (reviewPermissionFlag != null) {
            if (reviewPermissionFlag.equals("1")) {//财务
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("财务未尽事宜:");
            } else if (reviewPermissionFlag.equals("2")) {//法务
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("法务未尽事宜:");
            } else {
                linearTip1.setVisibility(View.VISIBLE);
                linearTip2.setVisibility(View.VISIBLE);
                linearTip3.setVisibility(View.GONE);
            }
        } else {
            linearTip1.setVisibility(View.VISIBLE);
            linearTip2.setVisibility(View.VISIBLE);
            linearTip3.setVisibility(View.GONE);
        }


    }

    /**
     * Takes the dealer id from the hosting activity's intent, not from the fragment arguments that
     * supply mDealerId for submits. A reply with a non-zero code skips dealData but still
     * refreshes the list. The empty onError leaves the list and status fields as they were and
     * shows no message.
     */
    private void requestNet() {

        if (getActivity().getIntent() != null) {
            mType = getActivity().getIntent().getIntExtra("type", 1);
            String dealerId = getActivity().getIntent().getStringExtra("dealerId");
            RetrofitUtil.getInstance().queryDealerCheckInfo(new OnnextSubscriber<>(new SubscriberOnNextListener<DealerCheckInfoBean>() {
                @Override
                public void onNext(DealerCheckInfoBean dealerCheckInfoBean) {
                    if (dealerCheckInfoBean.getCode() == 0) {

                        dealData(dealerCheckInfoBean);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }), dealerId);

        }
    }

    private void dealData(DealerCheckInfoBean dealerCheckInfoBean) {


        // The reject-reason view is only overwritten when the server sends a non-empty reason;
        // otherwise it keeps its layout text.
        if (!TextUtils.isEmpty(dealerCheckInfoBean.getRjectReason()))
            mTvRefuseReasonChecked.setText(dealerCheckInfoBean.getRjectReason());
        String financeText;
        String legalText;
        if (dealerCheckInfoBean.getFinanceUnfinishedMatters() != null) {
            financeText = "最近经销商关闭财务未尽事宜："+ dealerCheckInfoBean.getFinanceUnfinishedMatters();
        } else {
            financeText = "最近经销商关闭财务未尽事宜：-";
        }
        if (dealerCheckInfoBean.getLegalUnfinishedMatters() !=null){
            legalText = "最近经销商关闭法务未尽事宜：" + dealerCheckInfoBean.getLegalUnfinishedMatters();
        }else {
            legalText="最近经销商关闭法务未尽事宜：-" ;
        }
        // Characters 0 to 13 are exactly the 14-character label prefix, so only the label is grey
        // and the value after it keeps the default colour. For example, with matters "无", indices
        // 0–13 are grey and index 14 ("无") is not. The legal label has the same length, so the
        // same range fits both.
        SpannableStringBuilder financeText1 = new SpannableStringBuilder(financeText);
        financeText1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff777777")), 0, 14, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder legalText1 = new SpannableStringBuilder(legalText);
        legalText1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff777777")), 0, 14, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        financeUnfinishedMatters.setText(financeText1);
        legalUnfinishedMatters.setText(legalText1);
        // Each block is hidden whenever its value is null. The "-" fallback text built above
        // therefore never appears on screen.
        if (dealerCheckInfoBean.getFinanceUnfinishedMatters() ==null){
            linearFinance.setVisibility(View.GONE);
        }else {
            linearFinance.setVisibility(View.VISIBLE);
        }
        if (dealerCheckInfoBean.getLegalUnfinishedMatters() ==null){
            linearLegal.setVisibility(View.GONE);
        }else {
            linearLegal.setVisibility(View.VISIBLE);
        }
        DealerCheckInfoBean.BodyBean body = dealerCheckInfoBean.getBody();
        if (body != null) {
            // Maps 1, 2 and 3 to approved, in review and rejected. Any other non-null value leaves
            // mCurrentReview with its previous text.
            Integer reviewStatus = body.getReviewStatus();
            if (reviewStatus == null) {
                mCurrentReview.setText("-");
            } else {
                if (reviewStatus == 1) {
                    mCurrentReview.setText("审批通过");
                } else if (reviewStatus == 2) {
                    mCurrentReview.setText("审批中");
                } else if (reviewStatus == 3) {
                    mCurrentReview.setText("驳回");
                }
            }
            Integer firstReview = body.getFirstReview();
            if (firstReview == null) {
                mFirstReview.setText("-");
            } else {
                // Only 1 shows "是"; every other non-null value shows "否". The same rule applies to
                // fileStatus below.
                mFirstReview.setText(firstReview == 1 ? "是" : "否");
            }
            Integer fileStatus = body.getFileStatus();
            if (fileStatus == null) {
                mFileStatus.setText("-");
            } else {
                mFileStatus.setText(fileStatus == 1 ? "是" : "否");
            }

            // The first row describes the applicant. "name" holds account and name joined by "-":
            // account "a01" with an empty name gives "a01-". "three" is fixed at "-1", while the
            // later rows hold their review_status as text.
            HashMap map = new HashMap();
            String applyAccount = TextUtils.isEmpty(body.getApplyAccount()) ? "" : body.getApplyAccount();
            String applyName = TextUtils.isEmpty(body.getApplyName()) ? "" : body.getApplyName();
            String s = applyAccount + "-" + applyName;
            map.put("name", s);
            map.put("two", "发起申请");
            map.put("three", "-1");
            String applyDate = transformDate(body.getApplyDate());
            map.put("four", applyDate);
            mData.add(map);
            List<DealerCheckInfoBean.BodyListBean> bodylist = dealerCheckInfoBean.getBodylist();
            if (bodylist != null) {
                for (DealerCheckInfoBean.BodyListBean bodyListBean : bodylist) {

                    HashMap map1 = new HashMap();
                    map1.put("name", TextUtils.isEmpty(bodyListBean.getName()) ? "" : bodyListBean.getName());
                    // The ternary covers the whole concatenation. An empty account yields "" even
                    // when a name exists; account "u1" with name "Li" gives "u1-Li".
                    map1.put("two", TextUtils.isEmpty(bodyListBean.getAccount()) ? "" : bodyListBean.getAccount() + "-" + (TextUtils.isEmpty(bodyListBean.getName()) ? "" : bodyListBean.getName()));
                    map1.put("three", bodyListBean.getReview_status() + "");
                    map1.put("four", transformDate(bodyListBean.getObj_modifydate()));
                    // May be null; it is put into the map as returned.
                    map1.put("five", bodyListBean.getUnfinished_matters());//未尽事宜
                    mData.add(map1);
                }
            }
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone. "hh" is the 12-hour field and
     * the pattern has no AM/PM marker, so 13:05:00 and 01:05:00 on the same day both format as
     * "01:05:00".
     */
    private String transformDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        return format.format(new Date(time));
    }

    @Override
    protected void getBundle() {
        // Argument "type" true shows mShowLayout and hides the container; false does the reverse.
        // The dealer id and both flags read below are used by the submit paths and by initView.
        mShowBottom = getArguments().getBoolean("type");
        if (mShowBottom) {
            mShowLayout.setVisibility(View.VISIBLE);
            mLlContainer.setVisibility(View.GONE);
        } else {
            mShowLayout.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.VISIBLE);
        }
        mDealerId = getArguments().getString("dealerId");
        statusReviewFlag = getArguments().getString("statusReviewFlag");
        reviewPermissionFlag = getArguments().getString("reviewPermissionFlag");


    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_info;
    }


    /**
     * Every clickable registers this fragment, including the buttons inside both dialogs, so this
     * switch serves the fragment's views and the two dialogs alike.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_refuse_reason:
                showChooseRefuseDialog();
                break;
            case R.id.dialog_dismiss:
                dialog.dismiss();
                break;
            // Saves the checkbox state for setmRelationTypeCode and for restoring the dialog next
            // time. It then rebuilds the label: first and third checked gives
            // "产品选择错误,其他（选择其他时必须填写备注）".
            case R.id.choose_reason_sure:
                //保存本次选择情况
                mFirstChecked = first.isChecked();
                mSecondChecked = second.isChecked();
                mThirdChecked = third.isChecked();
                dialog.dismiss();
                mChooseRefuseReason.setText("");
                mChooseRefuseReason.append(first.isChecked() ? "产品选择错误," : "");
                mChooseRefuseReason.append(second.isChecked() ? "经销商品牌选择错误," : "");
                mChooseRefuseReason.append(third.isChecked() ? "其他（选择其他时必须填写备注）" : "");
                break;

            // Rejection goes straight to a submit, which validates the chosen reasons first. There
            // is no confirm dialog.
            case R.id.disagree_tv:
                if (statusReviewFlag != null) {//新版 经销商修改
                    if (statusReviewFlag.equals("1")) {
                        newDisAgreeSubmit();
                    } else {
                        disagreeSubmit();
                    }
                } else {
                    disagreeSubmit();
                }
                break;
            // Approval via agree_tv opens the confirm dialog; the request is sent only from its
            // sure_submit button.
            case R.id.agree_tv://同意
                agree();
                break;
            case R.id.cancel://取消提交
                agreeDialog.dismiss();
                break;
            case R.id.sure_submit://提交
                agreeDialog.dismiss();
                if (statusReviewFlag != null) {//新版 经销商修改
                    if (statusReviewFlag.equals("1")) {
                        newAgreeSubmit();
                    } else {
                        agreeSubmit();
                    }
                } else {
                    agreeSubmit();
                }
                break;
            // tv_submit approves immediately, with the same routing as sure_submit but without the
            // confirm dialog.
            case R.id.tv_submit:
                if (statusReviewFlag != null) {//新版 经销商修改
                    if (statusReviewFlag.equals("1")) {
                        newAgreeSubmit();
                    } else {
                        agreeSubmit();
                    }
                } else {
                    agreeSubmit();
                }
                break;
        }
    }

    /**
     * Reads "process_key" from the "review_process" store through SpUtils, or null if it is
     * absent. Each submit path calls this right before building its request, so the current stored
     * value is sent.
     */
    public void setReviewProcessId() {
        String string = SpUtils.getString("review_process", "process_key", null);
        mReviewProcessId = string;
    }

    /**
     * The checkboxes are restored from the saved flags on every opening, after show(). The width
     * is set to 80% of the screen width, e.g. 1080 px gives 864 px.
     */
    private void showChooseRefuseDialog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogNoBg);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_refuse_layout, null);
            first = ((CheckBox) view.findViewById(R.id.choose_reason_one));
            second = ((CheckBox) view.findViewById(R.id.choose_reason_two));
            third = ((CheckBox) view.findViewById(R.id.choose_reason_three));
            Button button = view.findViewById(R.id.choose_reason_sure);
            ImageView ivDismiss = view.findViewById(R.id.dialog_dismiss);
            button.setOnClickListener(this);
            ivDismiss.setOnClickListener(this);
            dialog = builder.setView(view).create();
        }
        dialog.show();
        //再次打开时恢复上次选中的
        first.setChecked(mFirstChecked);
        second.setChecked(mSecondChecked);
        third.setChecked(mThirdChecked);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        attributes.width = (int) (outMetrics.widthPixels * 0.8);
        dialog.getWindow().setAttributes(attributes);

    }

    /**
     * Converts the saved selections into mRelationTypeCode and mReason. It returns false, and
     * callers then send nothing, when no reason is checked or when "other" is checked with an
     * empty mDescription. Example: first and third checked with a note gives "29" and "产品选择错误";
     * only third checked gives a null code and the "other" text. The fields are overwritten even
     * when validation then fails.
     */
    private boolean setmRelationTypeCode() {
        if (mFirstChecked || mSecondChecked || mThirdChecked) {
            if (mThirdChecked) {//选择其他
                if (mSecondChecked && mFirstChecked) {//选择产品和品牌
                    mRelationTypeCode = "29|30";
                    mReason = "产品选择错误,经销商品牌选择错误";
                } else if (mFirstChecked) {
                    mRelationTypeCode = "29";
                    mReason = "产品选择错误";
                } else if (mSecondChecked) {
                    mRelationTypeCode = "30";
                    mReason = "经销商品牌选择错误";
                } else {
                    mRelationTypeCode = null;
                    mReason = "其他（选择其他时必须填写备注）";
                }
                if (TextUtils.isEmpty(mDescription)) {
                    Utils.showToast("选择其他，必须填写说明");
                    return false;
                }
            } else {//未勾选其他
                // In this branch at least one of the first two flags is true, so one of the three
                // cases always assigns the fields.
                if (mSecondChecked && mFirstChecked) {//选择产品和品牌
                    mRelationTypeCode = "29|30";
                    mReason = "产品选择错误,经销商品牌选择错误";
                } else if (mFirstChecked) {
                    mRelationTypeCode = "29";
                    mReason = "产品选择错误";
                } else if (mSecondChecked) {
                    mRelationTypeCode = "30";
                    mReason = "经销商品牌选择错误";
                }
            }
        } else {
            Utils.showToast("请选择驳回原因");
            return false;
        }
        return true;
    }

    /**
     * 新版 同意审批
     */
    private void newAgreeSubmit() {
        // Builds the new-style approval. The login JSON is read from the "userlogin" store with ""
        // as the default, and the user id is taken from its body.
        setReviewProcessId();
        ApproveBean ApproveBean = new ApproveBean();
        LoginBean loginBeanSp = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        ApproveBean.setDealId(mDealerId);
        ApproveBean.setUserId(loginBeanSp.getBody().getUserId() + "");
        ApproveBean.setReviewProcessId(mReviewProcessId);
        // Permission flag "1" or "2", which shows the unfinished-matters box, makes its text
        // required. An empty field stops the submit before any request is made.
        if ("1".equals(reviewPermissionFlag) || "2".equals(reviewPermissionFlag)) {
            if (TextUtils.isEmpty(editUnfinishedMatters.getText().toString())) {
                ToastUtil.show("请填写未尽事宜！");
                return;
            } else {
                ApproveBean.setUnfinishedMatters(editUnfinishedMatters.getText().toString());
            }
        }
        // There is no subscription guard on this path, so each tap sends a new request. On success
        // it opens CheckSuccessActivity, posts the refresh event and finishes the activity.
        RetrofitUtil.getInstance().statusAgree(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> o) {
                if (o.isOk()) {
                    Intent intent = new Intent(getActivity(), CheckSuccessActivity.class);
                    startActivity(intent);
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("审批失败！");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Utils.showToast("网络错误");
            }
        }), ApproveBean);
    }

    /**
     * 新版 驳回
     */
    private void newDisAgreeSubmit() {
        // The note is put on the bean and copied into mDescription before validation, because
        // setmRelationTypeCode checks mDescription when "other" is selected.
        setReviewProcessId();
        ApproveBean ApproveBean = new ApproveBean();
        LoginBean loginBeanSp = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        ApproveBean.setDealId(mDealerId);
        ApproveBean.setUserId(loginBeanSp.getBody().getUserId() + "");
        ApproveBean.setReviewProcessId(mReviewProcessId);
        ApproveBean.setDescription(mEtRefuseReson.getText().toString());
        mDescription = mEtRefuseReson.getText().toString();
        // Stops before the reason fields are set and before any request when the selection is
        // invalid; the toast comes from setmRelationTypeCode.
        if (!setmRelationTypeCode()) return;
        ApproveBean.setRelationTypeCode(mRelationTypeCode);
        ApproveBean.setReason(mReason);
        RetrofitUtil.getInstance().statusReject(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> o) {
                if (o.isOk()) {
                    Utils.showToast("驳回成功！");
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("驳回失败！");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Utils.showToast("网络错误");
            }
        }), ApproveBean);
    }

    /**
     * Older reject path. It validates the reasons before reading the login data, then sends dealer
     * id, user id, process id, codes, reason and note as separate arguments.
     */
    private void disagreeSubmit() {
        mDescription = mEtRefuseReson.getText().toString();

        if (!setmRelationTypeCode()) return;
        LoginBean loginBeanSp = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        setReviewProcessId();
        // Sent only once per fragment instance. After the first request, including a failed one,
        // further taps do nothing.
        if (disagreeSubscription == null) {
            disagreeSubscription = RetrofitUtil.getInstance().disagreeDealer(new OnnextSubscriber<>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
                @Override
                public void onNext(AgreeDealerReviewBean agreeDealerReviewBean) {
                    if (agreeDealerReviewBean.getCode() == 0) {
                        Utils.showToast("驳回成功！");
                        sendListRefreshEvent();
                        getActivity().finish();
                    } else {
                        Utils.showToast("驳回失败！");
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Utils.showToast("网络错误");
                }
            }), mDealerId, "" + loginBeanSp.getBody().getUserId(), mReviewProcessId, mRelationTypeCode, mReason, mDescription);
            addSubscription(disagreeSubscription);
        }
    }


    /**
     * 获取当前是审批的第几次提交（经销商）
     */
    private void setmReviewCount() {
        // Reads "review_count" with mReviewProcessId as the fallback, which is still null here
        // because it is assigned only on submit. Only "1" shows the first-submission text; any
        // other value, including null, shows the resubmitted text.
        String string = SpUtils.getString("review_process", "review_count", mReviewProcessId);
        if ("1".equals(string)) {
            mFirstCommit.setText("（经销商为初次提交,请浏览所有信息）");
        } else {
            mFirstCommit.setText("（经销商曾经提交过,请浏览所有信息）");
        }
    }

    /**
     * Carries the dealer id in a TypeRefreshBean so EventBus subscribers can refresh their lists
     * after a decision.
     */
    private void sendListRefreshEvent() {
        EventBus.getDefault().post(new TypeRefreshBean(mDealerId));
    }

    /**
     * Builds a fresh confirm dialog on each call. Its buttons route back to onClick's sure_submit
     * and cancel cases, and it is sized to 70% of the screen width (1080 px gives 756 px).
     */
    private void agree() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_agree_layout, null);
        Button submitButton = view.findViewById(R.id.sure_submit);
        Button cancelButton = view.findViewById(R.id.cancel);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        agreeDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        agreeDialog.show();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams attributes = agreeDialog.getWindow().getAttributes();
        attributes.width = (int) (outMetrics.widthPixels * 0.7);
        agreeDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Older approve path. The last argument to agreeDealer is passed as null, and the request is
     * sent at most once per fragment instance.
     */
    private void agreeSubmit() {
        LoginBean loginBeanSp = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        setReviewProcessId();

        if (agreeSubscription == null) {
            agreeSubscription = RetrofitUtil.getInstance().agreeDealer(new OnnextSubscriber<>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
                @Override
                public void onNext(AgreeDealerReviewBean agreeDealerReviewBean) {
                    if (agreeDealerReviewBean.getCode() == 0) {
                        Intent intent = new Intent(getActivity(), CheckSuccessActivity.class);
                        startActivity(intent);
                        sendListRefreshEvent();
                        getActivity().finish();
                    } else {
                        Utils.showToast("审批失败！");
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Utils.showToast("网络错误！");
                }
            }), mDealerId, "" + loginBeanSp.getBody().getUserId(), mReviewProcessId, null);
            addSubscription(agreeSubscription);
        }

    }

    /**
     * Receives EmptyEvent on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent event) {
    }
}
