/*
 * Shows a dealer's product entries for review and submits the reviewer's approve or reject
 * decision. requestNet loads two product lists from one query into mData and mTempData, which back
 * the adapters for mRvAgency and mRvApply; the response handler fills those same list objects and
 * notifies the adapters. The submit and reject clicks use the ApproveBean-based endpoints when
 * statusReviewFlag is "1" and the older argument-based ones otherwise. Rejection first validates
 * reasons chosen in a checkbox dialog, whose confirmed state lives in the three m*Checked flags.
 * Every successful decision posts a TypeRefreshBean and finishes the host activity.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.BaseInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.AgreeDealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.ApproveBean;
import dallavel.lizhen.com.dallavel.bean.DealerProductInfoTwoBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.ShowInfoBean;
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

/**
 * Implements OnClickListener itself, so one onClick dispatches by view id for both the bottom-bar
 * buttons and the buttons inside the reason dialog.
 */
public class AgenctProductInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.choose_refuse_reason)
    TextView mChooseRefuseReason;
    @BindView(R.id.disagree_tv)
    TextView mTvDisagree;
    @BindView(R.id.show_layout)
    LinearLayout mShowLayout;
    @BindView(R.id.tv_connection_type)
    TextView mTvConnectType;
    @BindView(R.id.tv_have_type)
    TextView mTvHaveType;
    @BindView(R.id.rv_agency)
    RecyclerView mRvAgency;
    @BindView(R.id.no_data)
    ImageView mNoData;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_refuse_reason)
    EditText mEtRefuseReson;
    @BindView(R.id.rv_apply)
    RecyclerView mRvApply;
    @BindView(R.id.tv_apply_type)
    TextView mTvApplyType;
    @BindView(R.id.first_commit)
    TextView mFirstCommit;

    @BindView(R.id.linear_tip1)
    LinearLayout linearTip1;
    @BindView(R.id.linear_tip2)
    LinearLayout linearTip2;
    @BindView(R.id.linear_tip3)
    LinearLayout linearTip3;
    @BindView(R.id.edit_unfinished_matters)
    EditText editUnfinishedMatters;

    /**
     * Set only through the pager constructor; it is null after the no-argument constructor, and
     * then initView skips the pager registration.
     */
    private CustomeViewPager mVp;
    /**
     * Product names from the response's productList, shown in mRvAgency.
     */
    private List<ShowInfoBean> mData;
    /**
     * Product names from the response's productListTemp, shown in mRvApply.
     */
    private List<ShowInfoBean> mTempData;
    private BaseInfoAdapter mAdapter;
    private BaseInfoAdapter mTempAdapter;
    /**
     * Dealer id from the fragment arguments, sent with every approve or reject call and in the
     * refresh event; requestNet reads its own dealerId from the activity intent instead.
     */
    private String mDealerId;

    /**
     * Type sent with the product query; requestNet overwrites it from the intent extra "type",
     * defaulting to 1.
     */
    private int mType = 1;
    /**
     * Built once, on the first call to showChooseRefuseDialog, and reused; first, second and third
     * are its checkboxes and stay null until then.
     */
    AlertDialog dialog;
    CheckBox first;
    CheckBox second;
    CheckBox third;
    /**
     * Loaded from shared preferences by setReviewProcessId before each submit; its current value
     * is the fallback when the preference key is absent.
     */
    private String mReviewProcessId;
    /**
     * mRelationTypeCode and mReason are outputs of setmRelationTypeCode, which both reject paths
     * read after it returns true.
     */
    private String mRelationTypeCode;
    private String mReason;
    private String mDescription;
    private String statusReviewFlag;//是否走新流程（1：走新流程）
    private String reviewPermissionFlag;//经销商提交类型 （1:提交财务尽调申请单 2: 提交法务尽调申请单 ）

    /**
     * Confirmed dialog state, updated only by the confirm button; closing the dialog another way
     * discards checkbox changes, and the next showing restores these values.
     */
    boolean mFirstChecked = false;
    boolean mSecondChecked = false;
    boolean mThirdChecked = false;

    public AgenctProductInfoFragment() {
    }

    public AgenctProductInfoFragment(CustomeViewPager mVp) {
        this.mVp = mVp;
    }


    /**
     * requestNet must run before the adapters are built because it creates mData and mTempData,
     * the lists the adapters wrap; onNext later adds rows to those same lists and calls
     * notifyDataSetChanged.
     */
    @Override
    protected void initView() {
        requestNet();
        mChooseRefuseReason.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
        mAdapter = new BaseInfoAdapter(R.layout.base_info_item_layout, mData);
        mRvAgency.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvAgency.setAdapter(mAdapter);
        tvSubmit.setOnClickListener(this);
        mTempAdapter = new BaseInfoAdapter(R.layout.base_info_item_layout, mTempData);
        mRvApply.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvApply.setAdapter(mTempAdapter);
        // Registers a freshly inflated copy of this fragment's layout with the pager at position
        // 2, not the view this fragment itself displays.
        if (mVp != null)
            mVp.setObjectForPosition(View.inflate(getContext(), getLayoutRes(), null), 2);
        setmReviewCount();

        // Permission flag "1" or "2" hides the first two tip blocks and shows the
        // unfinished-matters block with a finance or legal hint; any other value, or null when
        // getBundle found no such argument, shows the first two tips instead.
        if (reviewPermissionFlag != null) {
            if (reviewPermissionFlag.equals("1")) {
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("财务未尽事宜:");
            } else if (reviewPermissionFlag.equals("2")) {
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
     * Returns an empty string; this fragment hands no data to its caller.
     */
    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_agenct_product_info;
    }

    //获取产品二级子界面数据
    private void requestNet() {
        // Both lists are recreated on every call, so earlier rows are discarded; the adapters must
        // be built after this so they wrap the new lists.
        mData = new ArrayList<>();
        mTempData = new ArrayList<>();
        String mPayId = "";
        // mPayId stays "" only when the intent is null; an intent without a "dealerId" extra
        // yields null from getStringExtra.
        if (getActivity().getIntent() != null) {
            mType = getActivity().getIntent().getIntExtra("type", 1);
            mPayId = getActivity().getIntent().getStringExtra("dealerId");
        }
        RetrofitUtil.getInstance().queryDealerProductInfoTwo(new OnnextSubscriber<DealerProductInfoTwoBean>(new SubscriberOnNextListener<DealerProductInfoTwoBean>() {
            @Override
            public void onNext(DealerProductInfoTwoBean mDealerProductInfoTwoBean) {
                // Rows are added only when the code is 0 and a body exists; any other response
                // leaves both lists empty without a toast.
                if (mDealerProductInfoTwoBean.getCode() == 0) {
                    if (mDealerProductInfoTwoBean.getBody() != null) {
                        List<DealerProductInfoTwoBean.ProductListBean> productList = mDealerProductInfoTwoBean.getBody().getProductList();
                        if (productList != null) {
                            if (productList.size() > 0) {
                                // The relation-type label comes from the first entry of a list;
                                // because productListTemp is handled afterwards, its first entry's
                                // code wins when both lists have one.
                                if (!TextUtils.isEmpty(productList.get(0).getRelationTypeCode()))
                                    mTvConnectType.setText("关联类型：" + productList.get(0).getRelationTypeCode());
                            }
                            for (int i = 0; i < productList.size(); i++) {
                                // Each row shows the product name, or "--" when the name is null
                                // or empty, with two spaces as the second column.
                                mData.add(new ShowInfoBean(TextUtils.isEmpty(productList.get(i).getName()) ? "--" : productList.get(i).getName(), "  "));
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                        List<DealerProductInfoTwoBean.ProductListBean> productListTemp = mDealerProductInfoTwoBean.getBody().getProductListTemp();
                        if (productListTemp != null) {
                            if (productListTemp.size() > 0) {
                                if (!TextUtils.isEmpty(productListTemp.get(0).getRelationTypeCode()))
                                    mTvConnectType.setText("关联类型：" + productListTemp.get(0).getRelationTypeCode());
                            }
                            for (int i = 0; i < productListTemp.size(); i++) {
                                mTempData.add(new ShowInfoBean(TextUtils.isEmpty(productListTemp.get(i).getName()) ? "--" : productListTemp.get(i).getName(), "  "));
                            }
                            mTempAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误，请检查您的网络连接");
            }
        }), mPayId, mType + "");
    }

    @Override
    protected void getBundle() {
        // Reads the "type" boolean that toggles the bottom action layout, plus the dealer id and
        // the two flags that initView and onClick branch on.
        mShowBottom = getArguments().getBoolean("type");
        if (mShowBottom)
            mShowLayout.setVisibility(View.VISIBLE);
        else mShowLayout.setVisibility(View.GONE);
        mDealerId = getArguments().getString("dealerId");
        statusReviewFlag = getArguments().getString("statusReviewFlag");
        reviewPermissionFlag = getArguments().getString("reviewPermissionFlag");
    }

    /**
     * Set only in getBundle.
     */
    boolean mShowBottom;

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_refuse_reason:
                showChooseRefuseDialog();
                break;
            // Both reject and submit choose the new endpoint only when statusReviewFlag is exactly
            // "1"; null or any other value takes the older call.
            case R.id.disagree_tv:  //拒绝按钮
                if (statusReviewFlag != null && statusReviewFlag.equals("1"))
                    newDisAgreeSubmit();
                else disagreeSubmit();
                break;
            case R.id.dialog_dismiss:
                dialog.dismiss();
                break;
            // Confirm copies the checkbox state into the flags and rebuilds the label; for
            // example, first and third checked gives the first reason with its trailing comma,
            // followed by the "other" text.
            case R.id.choose_reason_sure:
                mFirstChecked = first.isChecked();
                mSecondChecked = second.isChecked();
                mThirdChecked = third.isChecked();
                dialog.dismiss();
                mChooseRefuseReason.setText("");
                mChooseRefuseReason.append(first.isChecked() ? "产品选择错误," : "");
                mChooseRefuseReason.append(second.isChecked() ? "经销商品牌选择错误," : "");
                mChooseRefuseReason.append(third.isChecked() ? "其他（选择其他时必须填写备注）" : "");
                break;
            case R.id.tv_submit:
                if (statusReviewFlag != null && statusReviewFlag.equals("1"))
                    newAgreeSubmit();
                else agreeSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Re-reads the process id from the "review_process" preferences under "process_key", keeping
     * the current value when the key is missing; each submit path calls this before sending.
     */
    public void setReviewProcessId() {
        mReviewProcessId = SpUtils.getString("review_process", "process_key", mReviewProcessId);
    }

    /**
     * Maps the confirmed checkboxes to a relation code and reason text, and returns false after a
     * toast when nothing must be sent: no box checked, or "other" checked while mDescription is
     * empty. First alone gives "29", second alone "30", both give "29|30"; "other" alone gives a
     * null code and the "other" label. Callers must set mDescription before calling.
     */
    private boolean setmRelationTypeCode() {
        if (!mFirstChecked && !mSecondChecked && !mThirdChecked) {
            Utils.showToast("请选择驳回原因");
            return false;
        }
        // With "other" checked alongside the first or second box, the reason holds only those
        // boxes' labels, not the "other" text.
        if (mThirdChecked) {
            if (mFirstChecked && !mSecondChecked) {
                mRelationTypeCode = "29";
                mReason = "产品选择错误";
            } else if (mSecondChecked && mFirstChecked) {
                mRelationTypeCode = "29|30";
                mReason = "产品选择错误,经销商品牌选择错误";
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
        } else {
            if (mFirstChecked && !mSecondChecked) {
                mRelationTypeCode = "29";
                mReason = "产品选择错误";
            } else if (mSecondChecked && mFirstChecked) {
                mRelationTypeCode = "29|30";
                mReason = "产品选择错误,经销商品牌选择错误";
            } else if (mSecondChecked) {
                mRelationTypeCode = "30";
                mReason = "经销商品牌选择错误";
            }
        }
        return true;
    }

    /**
     * Builds an ApproveBean from the dealer id, the user id parsed from the stored login JSON, and
     * the process id, then posts it to statusAgree. On an ok result it opens CheckSuccessActivity,
     * posts the refresh event and finishes the host activity; a non-ok result only shows a toast
     * and leaves the screen open.
     */
    private void newAgreeSubmit() {
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId()+"");
        approveBean.setReviewProcessId(mReviewProcessId);
        // Permission flag "1" or "2" makes the unfinished-matters text required. These are the
        // values for which initView shows the field's layout.
        if ("1".equals(reviewPermissionFlag) || "2".equals(reviewPermissionFlag)) {
            if (TextUtils.isEmpty(editUnfinishedMatters.getText().toString())) {
                ToastUtil.show("请填写未尽事宜！");
                return;
            }
            approveBean.setUnfinishedMatters(editUnfinishedMatters.getText().toString());
        }

        RetrofitUtil.getInstance().statusAgree(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> mapResultBean) {
                if (mapResultBean.isOk()) {
                    Intent intent = new Intent(getActivity(), CheckSuccessActivity.class);
                    startActivity(intent);
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("审批失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误");
            }
        }), approveBean);
    }

    //通过
    private void agreeSubmit() {
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        setReviewProcessId();
        RetrofitUtil.getInstance().agreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(
                new SubscriberOnNextListener<AgreeDealerReviewBean>() {
                    @Override
                    public void onNext(AgreeDealerReviewBean mDealerReviewBean) {
                        if (mDealerReviewBean.getCode() == 0) {
                            Intent intent = new Intent(getActivity(), CheckSuccessActivity.class);
                            startActivity(intent);
                            sendListRefreshEvent();
                            getActivity().finish();
                        } else {
                            Utils.showToast("审批失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast("网络错误！");
                    }
                }
        ), mDealerId, loginBean.getBody().getUserId() + "", mReviewProcessId, null);
    }

    /**
     * Reject path for the new flow. The remark text must be copied into mDescription before
     * setmRelationTypeCode runs, because the "other" check reads it; if validation fails, nothing
     * is sent. Unlike approval, success finishes the activity without opening
     * CheckSuccessActivity.
     */
    private void newDisAgreeSubmit() {
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId()+"");
        approveBean.setReviewProcessId(mReviewProcessId);
        approveBean.setDescription(mEtRefuseReson.getText().toString());
        mDescription = mEtRefuseReson.getText().toString();
        if (!setmRelationTypeCode()) return;
        approveBean.setRelationTypeCode(mRelationTypeCode);
        approveBean.setReason(mReason);
        RetrofitUtil.getInstance().statusReject(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> mapResultBean) {
                if (mapResultBean.isOk()) {
                    Utils.showToast("驳回成功！");
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("驳回失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误");
            }
        }), approveBean);
    }

    //驳回
    private void disagreeSubmit() {
        // Older reject path, with the same validation order as newDisAgreeSubmit; it sends the
        // ids, relation code, reason and description as separate arguments and treats code 0 as
        // success.
        mDescription = mEtRefuseReson.getText().toString();
        setReviewProcessId();
        if (!setmRelationTypeCode()) return;

        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        RetrofitUtil.getInstance().disagreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(
                new SubscriberOnNextListener<AgreeDealerReviewBean>() {
                    @Override
                    public void onNext(AgreeDealerReviewBean mAgreeDealerReviewBean) {
                        if (mAgreeDealerReviewBean.getCode() == 0) {
                            Utils.showToast("驳回成功！");
                            sendListRefreshEvent();
                            getActivity().finish();
                        } else {
                            Utils.showToast("驳回失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast("网络错误");
                    }
                }
        ), mDealerId, loginBean.getBody().getUserId() + "", mReviewProcessId, mRelationTypeCode, mReason, mDescription);
    }

    /**
     * Posts a TypeRefreshBean carrying the reviewed dealer id to the default EventBus; each
     * success branch calls it before finish().
     */
    private void sendListRefreshEvent() {
        EventBus.getDefault().post(new TypeRefreshBean(mDealerId));
    }

    /**
     * Main-thread subscriber for EmptyEvent; receiving one does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent emptyEvent) {

    }

    /**
     * Each call restores the checkboxes from the confirmed flags, so any unconfirmed changes from
     * the previous showing are dropped.
     */
    private void showChooseRefuseDialog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogNoBg);
            View dialogCustome = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_refuse_layout, null);
            first = dialogCustome.findViewById(R.id.choose_reason_one);
            second = dialogCustome.findViewById(R.id.choose_reason_two);
            third = dialogCustome.findViewById(R.id.choose_reason_three);
            Button sureBtn = dialogCustome.findViewById(R.id.choose_reason_sure);
            ImageView dismissView = dialogCustome.findViewById(R.id.dialog_dismiss);
            sureBtn.setOnClickListener(this);
            dismissView.setOnClickListener(this);
            dialog = builder.setView(dialogCustome).create();
        }
        dialog.show();
        first.setChecked(mFirstChecked);
        second.setChecked(mSecondChecked);
        third.setChecked(mThirdChecked);
        // Runs after show() and sets the dialog width to 80% of the screen width, for example 864
        // px on a 1080 px wide screen.
        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        param.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(param);
    }

    /**
     * Reads "review_count" from the "review_process" preferences; "1" shows the first-submission
     * note, and anything else shows the resubmitted note, including the case where the key is
     * missing and mReviewProcessId is returned as the fallback.
     */
    private void setmReviewCount() {
        if ("1".equals(SpUtils.getString("review_process", "review_count", mReviewProcessId))) {
            mFirstCommit.setText("（经销商为初次提交,请浏览所有信息）");
        } else {
            mFirstCommit.setText("（经销商曾经提交过,请浏览所有信息）");
        }
    }
}
