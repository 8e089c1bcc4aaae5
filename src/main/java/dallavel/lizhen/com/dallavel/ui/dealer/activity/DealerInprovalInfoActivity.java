/*
 * Shows one dealer's review history. The screen reads a dealer id from the launching intent and
 * fetches the check info for that id. It fills the status text views and the unfinished-matter
 * rows from the response. It then builds one list row for the applicant plus one row per reviewer
 * record, all in the list that the RecyclerView adapter renders. Requests whose code is not 0, and
 * failures, leave the views as the layout defines them.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DealerReviewInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerCheckInfoBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;

/**
 * 经销商审核历史信息
 */
public class DealerInprovalInfoActivity extends BaseActivity {
    /**
     * View fields are assigned by DealerInprovalInfoActivity_ViewBinding and must not be touched
     * before that binding has run.
     */
    RecyclerView mRvCheckInfo;
    Toolbar mTlToolBar;
    TextView legalUnfinishedMatters;
    LinearLayout linearTip1;
    TextView mCurrentReview;
    TextView mFileStatus;
    TextView mFirstReview;
    TextView financeUnfinishedMatters;
    TextView mTvRefuseReasonChecked;

    /**
     * Taken from the "dealerId" intent extra and passed unchanged as the query argument in
     * requestNet.
     */
    private String dealerId;

    private DealerReviewInfoAdapter mAdapter;
    /**
     * Shared with mAdapter by reference. Each row is a map with the keys "name", "two", "three",
     * "four" and optionally "five".
     */
    private List<HashMap<String,String>> mData;
    LinearLayout linearTip2;

    @Override
    protected int layoutRes() {
        return R.layout.activity_dealer_approval_info;
    }


    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra yields null when the extra is absent, and that null is still sent with
        // the request.
        dealerId = intent.getStringExtra("dealerId");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The same list instance goes to the adapter, so rows added later in dealData appear once
        // notifyDataSetChanged is called.
        mData = new ArrayList<>();
        mAdapter = new DealerReviewInfoAdapter(R.layout.dealer_review_item_layout, mData);
        mRvCheckInfo.setLayoutManager(new FullyLinearLayoutManager(this));
        mRvCheckInfo.setAdapter(mAdapter);
        // The request is started only after the adapter and list exist, because dealData writes
        // into mData and notifies mAdapter.
        requestNet();
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    private void requestNet() {
        addSubscription(RetrofitUtil.getInstance().queryDealerCheckInfo(new OnnextSubscriber<DealerCheckInfoBean>(new SubscriberOnNextListener<DealerCheckInfoBean>() {
            @Override
            public void onNext(DealerCheckInfoBean dealerCheckInfoBean) {
                XLog.i(dealerCheckInfoBean);
                // Only a response code of 0 reaches dealData. Any other code is logged and
                // otherwise ignored.
                if (dealerCheckInfoBean.getCode() == 0) {
                    dealData(dealerCheckInfoBean);
                }
            }

            // Failures are swallowed, so the screen keeps its initial layout text.
            @Override
            public void onError(Throwable e) {

            }
        }), dealerId));
    }

    private void dealData(DealerCheckInfoBean dealerCheckInfoBean) {
        // The reject-reason view is overwritten only for a non-empty reason. Otherwise it keeps
        // its layout text.
        String rjectReason = dealerCheckInfoBean.getRjectReason();
        if(!TextUtils.isEmpty(rjectReason)){
            mTvRefuseReasonChecked.setText(rjectReason);
        }
        // A null value is shown as "-" after the label, but an empty string is appended as is,
        // leaving nothing after the colon.
        String legalMatters = dealerCheckInfoBean.getLegalUnfinishedMatters() == null ? "最近经销商关闭法务未尽事宜：-" : "最近经销商关闭法务未尽事宜：" + dealerCheckInfoBean.getLegalUnfinishedMatters();
        String accountingMatters = dealerCheckInfoBean.getFinanceUnfinishedMatters() == null ? "最近经销商关闭财务未尽事宜：-" : "最近经销商关闭财务未尽事宜：" + dealerCheckInfoBean.getFinanceUnfinishedMatters();

        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(accountingMatters);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff777777"));
        int startPos=0;
        // 14 is the character count of each label prefix including the full-width colon (e.g.
        // 最近经销商关闭财务未尽事宜： has 14 chars), so only the label is tinted and the value keeps the
        // default colour.
        int endPos = 14;
        mSpannableStringBuilder.setSpan(foregroundColorSpan,
                startPos,
                endPos,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        SpannableStringBuilder mSpannableStringBuilder1 = new SpannableStringBuilder(legalMatters);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff777777"));
        int startPos1=0;
        int endPos1 = 14;
        mSpannableStringBuilder1.setSpan(foregroundColorSpan1,
                startPos1,
                endPos1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        financeUnfinishedMatters.setText(mSpannableStringBuilder);
        legalUnfinishedMatters.setText(mSpannableStringBuilder1);

        // Visibility depends on null only. An empty string still shows the row, matching the text
        // built above.
        if(dealerCheckInfoBean.getFinanceUnfinishedMatters() == null){
            linearTip2.setVisibility(View.GONE);
        }else{
            linearTip2.setVisibility(View.VISIBLE);
        }

        if(dealerCheckInfoBean.getLegalUnfinishedMatters() == null){
            linearTip1.setVisibility(View.GONE);
        }else{
            linearTip1.setVisibility(View.VISIBLE);
        }

        DealerCheckInfoBean.BodyBean body = dealerCheckInfoBean.getBody();
        if (body != null) {

            Integer reviewStatus = body.getReviewStatus();
            // 1, 2 and 3 map to approved, in progress and rejected. Any other non-null value
            // leaves the view's text unchanged.
            if(reviewStatus == null){
                mCurrentReview.setText("-");
            }else{
                if(reviewStatus==1){
                    mCurrentReview.setText("审批通过");
                }else if(reviewStatus==2){
                    mCurrentReview.setText("审批中");
                }else if(reviewStatus==3){
                    mCurrentReview.setText("驳回");
                }
            }

            Integer firstReview = body.getFirstReview();
            if(firstReview == null) {
                mFirstReview.setText("-");
            }else{
                // Only the value 1 shows 是. Every other non-null value, including 0, shows 否.
                mFirstReview.setText(firstReview == 1 ? "是" : "否");
            }

            Integer fileStatus = body.getFileStatus();
            if(fileStatus == null) {
                mFileStatus.setText("-");
            }else{
                mFileStatus.setText(fileStatus == 1 ? "是" : "否");
            }

            // 第一条是申请人的信息
            HashMap<String, String> hashMap = new HashMap<>();
            // Account and name are joined with "-", and an empty part becomes "". For example,
            // account "a1" with a null name gives "a1-".
            hashMap.put("name", (TextUtils.isEmpty(body.getApplyAccount()) ? "" : body.getApplyAccount()) + "-" + (TextUtils.isEmpty(body.getApplyName()) ? "" : body.getApplyName()));
            hashMap.put("two", "发起申请");
            // The applicant row carries "-1" where reviewer rows carry their review_status, and it
            // has no "five" entry.
            hashMap.put("three", "-1");
            hashMap.put("four", transformDate(body.getApplyDate()));
            mData.add(hashMap);

            // Reviewer rows follow the applicant row in the order the response lists them. A null
            // list yields only the applicant row.
            List<DealerCheckInfoBean.BodyListBean> bodylist = dealerCheckInfoBean.getBodylist();
            if (bodylist != null) {
                for (DealerCheckInfoBean.BodyListBean bodyListBean : bodylist) {
                    HashMap<String, String> hashMap1 = new HashMap<>();
                    hashMap1.put("name", TextUtils.isEmpty(bodyListBean.getName()) ? "" : bodyListBean.getName());
                    // "two" is empty when the account is empty. Otherwise it is account-name, with
                    // the name part blank if missing.
                    hashMap1.put("two", TextUtils.isEmpty(bodyListBean.getAccount()) ? "" : (bodyListBean.getAccount() + "-" + (TextUtils.isEmpty(bodyListBean.getName()) ? "" : bodyListBean.getName())));
                    hashMap1.put("three", bodyListBean.getReview_status() + "");
                    hashMap1.put("four", transformDate(bodyListBean.getObj_modifydate()));
                    // May store null when the record has no unfinished matters.
                    hashMap1.put("five", bodyListBean.getUnfinished_matters());
                    mData.add(hashMap1);
                }
            }
            // The adapter is notified only when a body is present. A response without a body adds
            // no rows.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Treats the value as milliseconds since the epoch and formats it in the device's default time
     * zone. A new formatter is built per call.
     */
    private String transformDate(long objModifydate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(objModifydate));
    }

}
