/*
 * Two requests start after initView. queryDetail fills mDetail, the form fields and the copy list,
 * then recomputes which buttons show. queryReviewLinks fills the steps list, and it runs again
 * when the screen comes back and after a comment is deleted. mStatus starts from the arguments and
 * is replaced by the detail's own state; the visible operations depend on it, on mPageType and
 * mFlag, and on whether mDetail has arrived. Taps open other screens through ShowActivity with a
 * Bundle, and the screen closes after a cancel or on a FinishSponsorDetailBean event.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DetailCopyAdapter;
import dallavel.lizhen.com.dallavel.adapter.DetailModeAdapter;
import dallavel.lizhen.com.dallavel.adapter.OaReviewLinkRecordAdapter;
import dallavel.lizhen.com.dallavel.bean.FinishSponsorDetailBean;
import dallavel.lizhen.com.dallavel.bean.OaApplyDetailBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.OaResp;
import dallavel.lizhen.com.dallavel.bean.RefuseApplyBean;
import dallavel.lizhen.com.dallavel.bean.ReviewLinkBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OnOperateSuccessBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批详情 of one OA application, opened in ShowActivity from the application lists
 * (OnSimpleItemClickListener). Arguments: "pageType" (1 my applications, 2 applications I
 * review, 3 copied to me, 4 where I am mentioned), "instanceId", "status" (the list's isAppr),
 * "flag" (for pageType 2: 1 waiting for me, 2 done) and "processName".
 * <p>
 * Shows the applicant, the form's fields (proc/detail), the approval steps with their comments
 * (proc/nodeDetail) and the people it is copied to. Everyone may comment; the applicant may
 * cancel an application still in progress (proc/del); an approver it waits for may agree, reject
 * (both in AddReviewInfoFragment) or hand it on (ReviewTransferFragment). Those screens post
 * FinishSponsorDetailBean when done, which closes this one; a comment shows when the screen comes
 * back.
 */
public class SponsorDetailInfoFragment extends BaseFragment {

    /**
     * Argument keys read in getBundle; callers must use exactly these names.
     */
    public static final String PARAM_PAGE_TYPE = "pageType";
    public static final String PARAM_INSTANCE_ID = "instanceId";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_FLAG = "flag";
    public static final String PARAM_PROCESS_NAME = "processName";

    /**
     * Values of the pageType argument that change the buttons; other page types only ever get the
     * comment action.
     */
    public static final int PAGE_SPONSOR = 1;
    public static final int PAGE_REVIEW = 2;
    /** For PAGE_REVIEW: the application is waiting for the user. */
    public static final int FLAG_REVIEW_PENDING = 1;

    @BindView(R.id.oa_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.oa_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_detail_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_detail_depart)
    TextView mTvDepart;
    @BindView(R.id.tv_detail_number)
    TextView mTvNumber;
    @BindView(R.id.tv_detail_time)
    TextView mTvTime;
    @BindView(R.id.tv_detail_status)
    TextView mTvStatus;
    @BindView(R.id.rv_detail_mode)
    RecyclerView mRvMode;
    @BindView(R.id.rv_detail_review_link)
    RecyclerView mRvReviewLink;
    @BindView(R.id.ll_detail_copy)
    LinearLayout mLlCopy;
    @BindView(R.id.rv_detail_copy)
    RecyclerView mRvCopy;
    @BindView(R.id.rl_oa_on_loading)
    RelativeLayout mRlOnLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.ll_detail_operate)
    LinearLayout mLlOperate;
    @BindView(R.id.tv_detail_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_detail_transfer)
    TextView mTvTransfer;
    @BindView(R.id.tv_detail_reject)
    TextView mTvReject;
    @BindView(R.id.tv_detail_agree)
    TextView mTvAgree;

    /**
     * Copied from the arguments once, in getBundle. mStatus is later overwritten by the detail's
     * isAppr.
     */
    private int mPageType;
    private int mInstanceId;
    private int mStatus;
    private int mFlag;
    private String mProcessName;

    /**
     * Null until a successful proc/detail response. showOperations keeps cancel, agree, reject and
     * transfer hidden until then, and openReview and openTransfer read it.
     */
    private OaApplyDetailBean.BodyBean mDetail;

    /**
     * The adapters are built over these same lists, so the lists are cleared and refilled in place
     * and never replaced. Replacing one would leave its adapter showing the old objects.
     */
    private final List<OaApplyDetailBean.ModeBean> mModeList = new ArrayList<>();
    private final List<ReviewLinkBean.BodyBean> mLinkList = new ArrayList<>();
    private final List<OaModeBean.CopyListBean> mCopyList = new ArrayList<>();
    private DetailModeAdapter mModeAdapter;
    private OaReviewLinkRecordAdapter mLinkAdapter;
    private DetailCopyAdapter mCopyAdapter;

    /** True once the screen has been shown; coming back to it reloads the comments. */
    private boolean mShownOnce = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sponsor_detail_info;
    }

    @Override
    protected void getBundle() {
        Bundle args = getArguments();
        // A missing int argument reads as 0. For example, a missing status gives mStatus 0, which
        // shows as in progress until the detail says otherwise.
        mPageType = args.getInt(PARAM_PAGE_TYPE);
        mInstanceId = args.getInt(PARAM_INSTANCE_ID);
        mStatus = args.getInt(PARAM_STATUS);
        mFlag = args.getInt(PARAM_FLAG);
        mProcessName = args.getString(PARAM_PROCESS_NAME);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initView() {
        // The process name from the arguments is only a first title; showDetail replaces it with
        // the server's name when one is given.
        mTvTitle.setText(TextUtils.isEmpty(mProcessName) ? "审批详情" : mProcessName);
        // Shows the status passed in by the list right away, with no handler name, before any
        // request returns.
        showStatus(mStatus, null);

        mModeAdapter = new DetailModeAdapter(mModeList);
        mRvMode.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        // With nested scrolling off, the list leaves scrolling to its parent instead of scrolling
        // on its own.
        mRvMode.setNestedScrollingEnabled(false);
        mRvMode.setAdapter(mModeAdapter);

        mLinkAdapter = new OaReviewLinkRecordAdapter(R.layout.adapter_oa_review_link, mLinkList);
        mRvReviewLink.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvReviewLink.setNestedScrollingEnabled(false);
        mRvReviewLink.setAdapter(mLinkAdapter);
        // Only taps on a row's delete icon do anything. The position indexes mLinkList, which the
        // adapter shows directly.
        mLinkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                confirmDeleteComment(mLinkList.get(position));
            }
        });

        mCopyAdapter = new DetailCopyAdapter(R.layout.adapter_commit_copy, mCopyList);
        // Copy recipients are shown in one horizontal row; the section stays hidden until the
        // detail shows there are any.
        mRvCopy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvCopy.setAdapter(mCopyAdapter);
        mLlCopy.setVisibility(View.GONE);

        // Until the detail arrives only commenting is offered.
        showOperations();
        mRlOnLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The two requests run independently and may finish in either order. The detail drives the
        // header and buttons; the links drive only the steps list.
        queryDetail();
        queryReviewLinks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back from a comment (or any other screen): the steps and comments may have changed.
        if (mShownOnce) {
            queryReviewLinks();
        }
        // The flag is set after the check, so the first onStart never reloads; only later ones do.
        mShownOnce = true;
    }

    private void queryDetail() {
        // RetrofitUtil hands its second argument on as "instanceId" and its third as "userId".
        addSubscription(RetrofitUtil.getInstance().queryApplyDetail(new ProgressSubscriber<>(
                new SubscriberOnNextListener<OaApplyDetailBean>() {
                    @Override
                    public void onNext(OaApplyDetailBean bean) {
                        // A successful response without a body is treated like a failure: the
                        // server's message is shown if there is one, and the no-data image
                        // replaces the loading one.
                        if (bean.isSuccess() && bean.getBody() != null) {
                            showDetail(bean.getBody());
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                Utils.showToast(bean.getMsg());
                            }
                            showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves mDetail null, so only commenting stays offered.
                        showNoData();
                    }
                }, this), mInstanceId, getUserId()));
    }

    private void queryReviewLinks() {
        // RetrofitUtil hands its second argument on as "instanceId" and its third as "userId".
        addSubscription(RetrofitUtil.getInstance().getReviewLinkList(new OnnextSubscriber<>(
                new SubscriberOnNextListener<ReviewLinkBean>() {
                    @Override
                    public void onNext(ReviewLinkBean bean) {
                        if (bean.isSuccess()) {
                            // The steps list is replaced as a whole, so reloading after a comment
                            // or a deletion never duplicates entries.
                            mLinkList.clear();
                            mLinkList.addAll(bean.getBody());
                            mLinkAdapter.notifyDataSetChanged();
                        } else {
                            // A failed steps request is only logged; the list keeps whatever it
                            // showed before.
                            XLog.i("nodeDetail: " + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }), mInstanceId, getUserId()));
    }

    private void showDetail(OaApplyDetailBean.BodyBean detail) {
        // Stored first, because showOperations at the end reads it.
        mDetail = detail;
        mRlOnLoading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detail.getProcessName())) {
            mTvTitle.setText(detail.getProcessName());
        }
        mTvUserName.setText(orDash(detail.getUserName()));
        mTvDepart.setText(orDash(detail.getdName()));
        mTvNumber.setText("审批编号：" + orDash(detail.getNumber()));
        // A createDate of 0 is shown as a dash; any other value is formatted as year-month-day
        // hour:minute.
        mTvTime.setText("提交时间：" + (detail.getCreateDate() == 0 ? "-"
                : Utils.getFormatTime("yyyy-MM-dd HH:mm", detail.getCreateDate())));
        // The server's state replaces the one from the list, so the buttons follow the current
        // state even if the list was out of date. For example, a list status of 0 with isAppr 1
        // here hides cancel.
        mStatus = detail.getIsAppr();
        // geteName is added only to the in-progress text; the other states ignore it.
        showStatus(mStatus, detail.geteName());

        mModeList.clear();
        mModeList.addAll(detail.getList());
        mModeAdapter.notifyDataSetChanged();

        mCopyList.clear();
        mCopyList.addAll(detail.getCopyList());
        mCopyAdapter.notifyDataSetChanged();
        mLlCopy.setVisibility(mCopyList.isEmpty() ? View.GONE : View.VISIBLE);

        showOperations();
    }

    /** The state in the words and colours of the application lists. */
    private void showStatus(int isAppr, String handler) {
        // Any value other than 0, 1, -1 or 2 falls through to the default text.
        switch (isAppr) {
            case 0:
                mTvStatus.setText("审批中" + (TextUtils.isEmpty(handler) ? "" : "-" + handler));
                mTvStatus.setTextColor(Color.parseColor("#398BFB"));
                break;
            case 1:
                mTvStatus.setText("审批通过");
                mTvStatus.setTextColor(Color.parseColor("#398BFB"));
                break;
            case -1:
                mTvStatus.setText("审批驳回");
                mTvStatus.setTextColor(Color.parseColor("#FF2F51"));
                break;
            case 2:
                mTvStatus.setText("撤销");
                mTvStatus.setTextColor(Color.parseColor("#777777"));
                break;
            default:
                mTvStatus.setText("审批链有改动，请重新申请。");
                mTvStatus.setTextColor(Color.parseColor("#FF0000"));
                break;
        }
    }

    /**
     * Cancel: the applicant, while the application is in progress. Agree and reject: an approver
     * the application waits for; transfer as well when the server named the node. Commenting is
     * always there.
     */
    private void showOperations() {
        // Example: pageType 2, flag 1, mStatus 0 and a loaded detail with nodeId 5 show agree,
        // reject and transfer. With nodeId 0, transfer stays hidden. pageType 1 with mStatus 0
        // shows only cancel.
        boolean inProgress = mStatus == 0;
        boolean canCancel = mPageType == PAGE_SPONSOR && inProgress && mDetail != null;
        boolean canReview = mPageType == PAGE_REVIEW && mFlag == FLAG_REVIEW_PENDING && inProgress
                && mDetail != null;
        mTvCancel.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        mTvAgree.setVisibility(canReview ? View.VISIBLE : View.GONE);
        mTvReject.setVisibility(canReview ? View.VISIBLE : View.GONE);
        // canReview is checked first, so mDetail is never read while it is null.
        mTvTransfer.setVisibility(canReview && mDetail.getNodeId() > 0 ? View.VISIBLE : View.GONE);
        mLlOperate.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        // The loading overlay stays up, now showing the no-data image instead.
        mRlOnLoading.setVisibility(View.VISIBLE);
        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
    }

    @OnClick({R.id.oa_toolbar_back, R.id.tv_detail_comment, R.id.tv_detail_cancel,
            R.id.tv_detail_transfer, R.id.tv_detail_reject, R.id.tv_detail_agree})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.oa_toolbar_back:
                // Back closes the hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_detail_comment:
                openReview(AddReviewInfoFragment.ACTION_REMARK);
                break;
            case R.id.tv_detail_agree:
                openReview(AddReviewInfoFragment.ACTION_AGREE);
                break;
            case R.id.tv_detail_reject:
                openReview(AddReviewInfoFragment.ACTION_REJECT);
                break;
            case R.id.tv_detail_transfer:
                openTransfer();
                break;
            case R.id.tv_detail_cancel:
                confirmCancel();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the remark screen for a comment, an agreement or a rejection. The approver id is the
     * one the server gave for this user's node, else the user's own id (a comment is made as the
     * user). An agreement also carries the leave data and control values of the application; the
     * ones it does not have are left out.
     */
    private void openReview(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt(AddReviewInfoFragment.PARAM_ACT, action);
        bundle.putInt(AddReviewInfoFragment.PARAM_INSTANCE, mInstanceId);
        int typeUserId = getUserId();
        // The remark check comes first, so a comment never reads mDetail and works before the
        // detail arrives; agree and reject are only shown once the detail has arrived.
        if (action != AddReviewInfoFragment.ACTION_REMARK && mDetail.getTypeUserId() > 0) {
            typeUserId = mDetail.getTypeUserId();
        }
        bundle.putInt(AddReviewInfoFragment.PARAM_TYPE_USER_ID, typeUserId);
        if (action == AddReviewInfoFragment.ACTION_AGREE) {
            // Each value is added only when it is positive or non-empty. A holidayId of 0, for
            // example, adds no key at all.
            if (mDetail.getHolidayId() > 0) {
                bundle.putInt(AddReviewInfoFragment.PARAM_TYPE_HOLIDAY_ID, mDetail.getHolidayId());
            }
            if (mDetail.getUserReqId() > 0) {
                bundle.putInt(AddReviewInfoFragment.PARAM_TYPE_REQ_USER, mDetail.getUserReqId());
            }
            if (mDetail.getProcessId() > 0) {
                bundle.putInt(AddReviewInfoFragment.PARAM_TYPE_PROCESS, mDetail.getProcessId());
            }
            if (!TextUtils.isEmpty(mDetail.getBegin())) {
                bundle.putString(AddReviewInfoFragment.PARAM_TYPE_BEGIN, mDetail.getBegin());
            }
            if (!TextUtils.isEmpty(mDetail.getEnd())) {
                bundle.putString(AddReviewInfoFragment.PARAM_TYPE_END, mDetail.getEnd());
            }
            if (mDetail.getDays() > 0) {
                bundle.putDouble(AddReviewInfoFragment.PARAM_TYPE_DAYS, mDetail.getDays());
            }
            if (mDetail.getControl() != null) {
                // The control value goes under the plain key "param1", unlike the other values.
                bundle.putString("param1", mDetail.getControl());
            }
        }
        Intent intent = new Intent(getContext(), ShowActivity.class);
        // ShowActivity receives the fragment class and its arguments as extras.
        intent.putExtra(ShowActivity.EXTRA_FRAGMENT, AddReviewInfoFragment.class);
        intent.putExtra(ShowActivity.EXTRA_BUNDLE, bundle);
        startActivity(intent);
    }

    /** Hands the application on to someone else, for this user's node. */
    private void openTransfer() {
        Bundle bundle = new Bundle();
        bundle.putInt(ReviewTransferFragment.PARAM_INSTANCE_ID, mInstanceId);
        // nodeId is above 0 here, since the transfer button is shown only in that case.
        bundle.putInt(ReviewTransferFragment.PARAM_NODE_ID, mDetail.getNodeId());
        // An empty list goes under HAVE_CHOOSE_ITEM_KEY, so nobody is passed in as already chosen.
        bundle.putParcelableArrayList(ReviewTransferFragment.HAVE_CHOOSE_ITEM_KEY, new ArrayList<OaModeBean.CopyListBean>());
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra(ShowActivity.EXTRA_FRAGMENT, ReviewTransferFragment.class);
        intent.putExtra(ShowActivity.EXTRA_BUNDLE, bundle);
        startActivity(intent);
    }

    private void confirmCancel() {
        new AlertDialog.Builder(getContext())
                .setMessage("确认撤销此申请？")
                .setPositiveButton("确定", (dialog, which) -> cancelApply())
                .setNegativeButton("取消", null)
                .show();
    }

    private void cancelApply() {
        addSubscription(RetrofitUtil.getInstance().cancelApply(new ProgressSubscriber<>(
                new SubscriberOnNextListener<RefuseApplyBean>() {
                    @Override
                    public void onNext(RefuseApplyBean bean) {
                        // Code 0 counts as success; any other code shows the failure toast and
                        // leaves the screen open.
                        if (bean.getCode() == 0) {
                            Utils.showToast("撤销成功！");
                            // The lists reload; this screen has nothing left to show.
                            EventBus.getDefault().post(new OnOperateSuccessBean());
                            getActivity().finish();
                        } else {
                            Utils.showToast("撤销失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this), mInstanceId));
    }

    private void confirmDeleteComment(final ReviewLinkBean.BodyBean item) {
        new AlertDialog.Builder(getContext())
                .setMessage("确认删除此评论？")
                .setPositiveButton("确定", (dialog, which) -> deleteComment(item.getId()))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The comment is deleted by its own id, taken from the tapped row.
     */
    private void deleteComment(int commentId) {
        addSubscription(NetWorkManager.getInstance().deleteComment(new ProgressSubscriber<>(
                new SubscriberOnNextListener<OaResp>() {
                    @Override
                    public void onNext(OaResp resp) {
                        if (resp.isOk()) {
                            Utils.showToast("删除成功");
                            // After a deletion the steps are fetched again instead of the row
                            // being removed locally, so the list matches the server.
                            queryReviewLinks();
                        } else {
                            // The server's message is preferred; the fixed text is used only when
                            // that message is empty.
                            Utils.showToast(TextUtils.isEmpty(resp.message) ? "删除失败" : resp.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this), commentId));
    }

    /** Sent by the agree, reject and transfer screens once they are done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishSponsorDetailBean bean) {
        // Closes the hosting activity rather than removing only this fragment.
        getActivity().finish();
    }

    private static String orDash(String text) {
        // Empty or null text becomes a dash, so a missing field never leaves a blank value.
        return TextUtils.isEmpty(text) ? "-" : text;
    }
}
