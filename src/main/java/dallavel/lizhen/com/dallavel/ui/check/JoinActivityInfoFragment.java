/*
 * Shows a dealer's activity information before and after a change, and lets a reviewer approve or
 * reject that change. Arguments read in getBundle decide whether the action area is shown, which
 * review flow is used and which note boxes appear. initView sets up two lists that requestNet
 * fills asynchronously from one server response. Button taps go through onClick, which picks the
 * submit method from statusReviewFlag. The reject paths read the reasons confirmed in the choice
 * dialog from fields that persist between dialog openings. A successful submit posts a refresh
 * event and finishes the host activity.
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
 * Handles its own clicks, including the buttons inside the lazily built reason dialog, through a
 * single onClick switch on view id.
 */
public class JoinActivityInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.agency_recycle)
    RecyclerView mRvAgency;
    @BindView(R.id.dealer_no_data)
    ImageView mNoData;
    /**
     * Pager supplied through the second constructor; it stays null when the no-argument
     * constructor is used, and initView then skips the pager registration.
     */
    private CustomeViewPager mVp;
    private List<ShowInfoBean> mData;
    private BaseInfoAdapter mAdapter;
    /**
     * Defaults to 1 and is replaced by the intent's "type" extra in requestNet, which sends it to
     * the server as a string such as "1".
     */
    private int mType = 1;
    @BindView(R.id.linear_tip1)
    LinearLayout linearTip1;
    @BindView(R.id.linear_tip2)
    LinearLayout linearTip2;
    @BindView(R.id.unfinishedMatters)
    EditText editUnfinishedMatters;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.linear_tip3)
    LinearLayout linearTip3;
    @BindView(R.id.info_connect_type)
    TextView mTvConnectType;
    @BindView(R.id.info_have_type)
    TextView mTvHaveType;
    @BindView(R.id.info_apply_type)
    TextView mTvApplyType;
    /**
     * Holds rows for the changed activity list, shown in mRvApply, while mData holds the list from
     * before the change.
     */
    private List<ShowInfoBean> mTempData;
    private BaseInfoAdapter mTempAdapter;
    @BindView(R.id.agency_recycle_apply)
    RecyclerView mRvApply;
    @BindView(R.id.show_or_hide)
    LinearLayout mShowLayout;
    /**
     * Copied from the "type" boolean argument; when false the whole approve/reject area is hidden.
     */
    boolean mShowBottom;
    @BindView(R.id.first_commit)
    TextView mFirstCommit;
    @BindView(R.id.choose_refuse_reason)
    TextView mChooseRefuseReason;
    @BindView(R.id.refuse_reason)
    EditText mEtRefuseReson;
    @BindView(R.id.disagree_tv)
    TextView mTvDisagree;
    private String mDealerId;
    private String mReviewProcessId;
    AlertDialog dialog;
    CheckBox first, second, third;
    /**
     * Confirmed checkbox states; they change only when the dialog's confirm button is pressed, so
     * closing the dialog keeps the earlier choice.
     */
    boolean mFirstChecked = false, mSecondChecked = false, mThirdChecked = false;
    private String mReason;
    private String mDescription;
    private String mRelationTypeCode;
    /**
     * When this is "1", both submit buttons use the ApproveBean-based flow; any other value,
     * including null, uses the older positional-argument calls.
     */
    private String statusReviewFlag;
    //审批权限（1财务审批 2法务审批）
    private String reviewPermissionFlag;


    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must stay
     * even though it sets nothing.
     */
    public JoinActivityInfoFragment() {

    }

    /**
     * 处理vp数据
     *
     * @param vp
     */
    public JoinActivityInfoFragment(CustomeViewPager vp) {
        mVp = vp;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The connection-type label is hidden, and the two remaining headers mark the old and new
        // activity lists.
        mTvConnectType.setVisibility(View.GONE);
        mTvHaveType.setText("活动信息[变更前]：");
        mTvApplyType.setText("活动信息[变更后]：");
        mChooseRefuseReason.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
        // Creates both backing lists and starts the request before the adapters are built on them;
        // the rows arrive later in the callback, which then notifies these adapters.
        requestNet();
        mAdapter = new BaseInfoAdapter(R.layout.base_info_item_layout, mData);
        mRvAgency.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvAgency.setAdapter(mAdapter);


        mTempAdapter = new BaseInfoAdapter(R.layout.base_info_item_layout, mTempData);
        mRvApply.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvApply.setAdapter(mTempAdapter);
        if (mVp != null) {
            // Registers this fragment's own root view at pager position 3.
            mVp.setObjectForPosition(getView() != null ? getView() : mRvAgency.getRootView(), 3);
        }

        setmReviewCount();
        tvSubmit.setOnClickListener(this);

        // reviewPermissionFlag comes from the arguments read in getBundle. "1" or "2" hides the
        // two tip rows and shows the unfinished-matters box with a finance or legal hint. Any
        // other value, or null, shows the tips and hides the box.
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
     * The lists are recreated before the intent check, so the adapters always get non-null lists
     * even when the request is skipped.
     */
    private void requestNet() {
        mData = new ArrayList<>();
        mTempData = new ArrayList<>();
        if (getActivity().getIntent() == null) {
            return;
        }
        mType = getActivity().getIntent().getIntExtra("type", 1);
        String dealerId = getActivity().getIntent().getStringExtra("dealerId");
        // Only a response with code 0 and a body fills the lists; any other code is ignored
        // without a message, and only a failure shows a toast.
        RetrofitUtil.getInstance().queryDealerActivityInfoTwo(new OnnextSubscriber<DealerProductInfoTwoBean>(new SubscriberOnNextListener<DealerProductInfoTwoBean>() {
            @Override
            public void onNext(DealerProductInfoTwoBean bean) {
                if (bean.getCode() == 0) {
                    DealerProductInfoTwoBean.BodyBean body = bean.getBody();
                    if (body != null) {
                        List<DealerProductInfoTwoBean.ProductListBean> activityList = body.getActivityList();
                        if (activityList != null) {
                            for (int i = 0; i < activityList.size(); i++) {
                                // A blank activity name is shown as "--"; the value column is
                                // always two spaces.
                                mData.add(new ShowInfoBean(TextUtils.isEmpty(activityList.get(i).getName()) ? "--" : activityList.get(i).getName(), ("  ")));
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        List<DealerProductInfoTwoBean.ProductListBean> activityListTemp = body.getActivityListTemp();
                        if (activityListTemp != null) {
                            for (int i = 0; i < activityListTemp.size(); i++) {
                                mTempData.add(new ShowInfoBean(TextUtils.isEmpty(activityListTemp.get(i).getName()) ? "--" : activityListTemp.get(i).getName(), ("  ")));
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
        }), dealerId, mType + "");
    }

    /**
     * Reads the fragment arguments; a missing "type" argument reads as false and hides the action
     * area.
     */
    @Override
    protected void getBundle() {
        mShowBottom = getArguments().getBoolean("type");
        if (mShowBottom) {
            mShowLayout.setVisibility(View.VISIBLE);
        } else {
            mShowLayout.setVisibility(View.GONE);
        }
        mDealerId = getArguments().getString("dealerId");
        statusReviewFlag = getArguments().getString("statusReviewFlag");
        reviewPermissionFlag = getArguments().getString("reviewPermissionFlag");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_agenct_product_info;
    }

    @Override
    public Object getData() {
        return "";
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_refuse_reason:
                showChooseRefuseDialog();
                break;
            // Confirm button inside the dialog. It saves the checkbox states and rebuilds the
            // summary text, so first and second checked gives "产品选择错误,经销商品牌选择错误,".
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
            case R.id.dialog_dismiss:
                dialog.dismiss();
                break;
            // Rejection and approval both branch the same way: flag "1" uses the new-binding
            // request, anything else the older one.
            case R.id.disagree_tv:
                if (statusReviewFlag != null) { //1 新绑定审核
                    if (statusReviewFlag.equals("1")) {
                        newDisAgreeSubmit();
                        return;
                    }
                }
                disagreeSubmit();
                break;
            case R.id.tv_submit:
                if (statusReviewFlag != null) { //1 新绑定审核
                    if (statusReviewFlag.equals("1")) {
                        newAgreeSubmit();
                        return;
                    }
                }
                agreeSubmit();
                break;
        }
    }


    //获取 reviewProcessId
    public void setReviewProcessId() {
        // The current mReviewProcessId is the default, so an unset stored value leaves the field
        // unchanged.
        mReviewProcessId = SpUtils.getString("review_process", "process_key", mReviewProcessId);
    }

    //设置 relationTypeCode 和驳回原因
    private boolean setmRelationTypeCode() {
        if (!mFirstChecked && !mSecondChecked && !mThirdChecked) {
            Utils.showToast("请选择驳回原因");
            return false;
        } else {
            if (mThirdChecked) {
                if (mFirstChecked && !mSecondChecked) {
                    mRelationTypeCode = "29";
                    mReason = "产品选择错误";
                } else {
                    if (mSecondChecked && mFirstChecked) {
                        mRelationTypeCode = "29|30";
                        mReason = "产品选择错误,经销商品牌选择错误";
                    } else {
                        if (mSecondChecked) {
                            mRelationTypeCode = "30";
                            mReason = "经销商品牌选择错误";
                        } else {
                            mRelationTypeCode = null;
                            mReason = "其他（选择其他时必须填写备注）";
                        }
                    }
                }
                // Example: first and third checked gives code "29", but the method still returns
                // false if the description is empty.
                if (TextUtils.isEmpty(mDescription)) {
                    Utils.showToast("选择其他，必须填写说明");
                    return false;
                }
            } else {

                // "Other" is not checked here, so at least one of the first two is, and these
                // branches cover every remaining combination.
                if (mFirstChecked && !mSecondChecked) {
                    mRelationTypeCode = "29";
                    mReason = "产品选择错误";
                } else {
                    if (mSecondChecked && mFirstChecked) {
                        mRelationTypeCode = "29|30";
                        mReason = "产品选择错误,经销商品牌选择错误";
                    } else {
                        if (mSecondChecked) {
                            mRelationTypeCode = "30";
                            mReason = "经销商品牌选择错误";
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * 新绑定审核新增
     */
    private void newAgreeSubmit() {
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();
        // The stored login JSON supplies the user id, which is sent as a string.
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId() + "");
        approveBean.setReviewProcessId(mReviewProcessId);

        // When the review permission flag is "1" or "2", which shows the box, the agree request
        // needs non-empty "unfinished matters" text. With any other flag that field is never set.
        if ("1".equals(reviewPermissionFlag) || "2".equals(reviewPermissionFlag)) {
            if (TextUtils.isEmpty(editUnfinishedMatters.getText().toString())) {
                ToastUtil.show("请填写未尽事宜！");
                return;
            }
            approveBean.setUnfinishedMatters(editUnfinishedMatters.getText().toString());
        }

        RetrofitUtil.getInstance().statusAgree(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                if (bean.isOk()) {
                    // Success opens the success screen, tells list subscribers to refresh, then
                    // closes this screen.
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

    //同意提交
    private void agreeSubmit() {
        // Older approval call: dealer id, user id and process id go as separate arguments, with
        // null in the last position.
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        setReviewProcessId();
        RetrofitUtil.getInstance().agreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean bean) {
                if (bean.getCode() == 0) {
                    Intent intent = new Intent(getActivity(), CheckSuccessActivity.class);
                    startActivity(intent);
                    sendListRefreshEvent();//刷新列表
                    getActivity().finish();
                } else {
                    Utils.showToast("审批失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误！");
            }
        }), mDealerId, loginBean.getBody().getUserId() + "", mReviewProcessId, null);
    }

    /**
     * 新绑定审核时 -- 不同意提交时使用
     */
    private void newDisAgreeSubmit() {
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId() + "");
        approveBean.setReviewProcessId(mReviewProcessId);
        // The description must be stored before setmRelationTypeCode runs, because that method
        // checks it when "other" is chosen.
        mDescription = mEtRefuseReson.getText().toString();
        approveBean.setDescription(mEtRefuseReson.getText().toString());

        // Validation comes after the bean is filled, so a failed check just returns and nothing is
        // sent.
        if (!setmRelationTypeCode()) {
            return;
        }
        approveBean.setRelationTypeCode(mRelationTypeCode);
        approveBean.setReason(mReason);

        RetrofitUtil.getInstance().statusReject(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                if (bean.isOk()) {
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

    //不同意提交
    private void disagreeSubmit() {
        // Same checks as newDisAgreeSubmit; the chosen code, reason and description go as separate
        // arguments.
        mDescription = mEtRefuseReson.getText().toString();
        setReviewProcessId();
        // 设置理由 和原因
        if (!setmRelationTypeCode()) {
            return;
        }
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        RetrofitUtil.getInstance().disagreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean bean) {
                if (bean.getCode() == 0) {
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
        }), mDealerId, loginBean.getBody().getUserId() + "", mReviewProcessId, mRelationTypeCode, mReason, mDescription);
    }


    /**
     * Shows the first-submission note only when the stored "review_count" is exactly "1"; any
     * other value, or none, shows the resubmitted note.
     */
    private void setmReviewCount() {
        String key = "review_count";
        String reviewCount = SpUtils.getString("review_process", key, mReviewProcessId);
        if ("1".equals(reviewCount)) {
            mFirstCommit.setText("（经销商为初次提交,请浏览所有信息）");
        } else {
            mFirstCommit.setText("（经销商曾经提交过,请浏览所有信息）");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent bean) {

    }

    /**
     * Posts the dealer id so subscribers to TypeRefreshBean can reload the affected entry.
     */
    private void sendListRefreshEvent() {
        TypeRefreshBean refreshBean = new TypeRefreshBean(mDealerId);
        EventBus.getDefault().post(refreshBean);
    }

    /**
     * 显示选择驳回理由dialog
     */
    private void showChooseRefuseDialog() {
        // The dialog and its checkboxes are built once and reused. Each showing restores the last
        // confirmed states, so unconfirmed ticks from an earlier opening are discarded.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogNoBg);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_refuse_layout, null);
            first = view.findViewById(R.id.choose_reason_one);
            second = view.findViewById(R.id.choose_reason_two);
            third = view.findViewById(R.id.choose_reason_three);
            Button button = view.findViewById(R.id.choose_reason_sure);
            ImageView dismiss = view.findViewById(R.id.dialog_dismiss);
            button.setOnClickListener(this);
            dismiss.setOnClickListener(this);
            dialog = builder.setView(view).create();
        }
        dialog.show();
        first.setChecked(mFirstChecked);
        second.setChecked(mSecondChecked);
        third.setChecked(mThirdChecked);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is set after show() to 80% of the screen width, for example 864 px on a 1080 px
        // screen.
        layoutParams.width = (int) (dm.widthPixels * 0.8);

        dialog.getWindow().setAttributes(layoutParams);
    }
}
