/*
 * Shows a contract's approval history. initView attaches an empty row list to a
 * ContractReviewAdapter. setApplyUser runs on the main thread whenever a
 * ContractDetailBean.PostBodyBean is posted, and it fills the status line, the refusal reason and
 * the rows. Each row is a map whose keys "name", "two", "three" and "four" carry the adapter's
 * values. When there is an applicant, the first row is the application itself, followed by one row
 * for each Process of each ReviewProcess, in list order.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContractReviewAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用途:延保审核记录Fragment
 */
public class YanbaoReviewFragment extends BaseFragment implements View.OnFocusChangeListener {

    TextView mReviewState;
    RecyclerView mRvReviewList;
    TextView mRefuseReason;
    TextView mCheckReview;
    /**
     * Shared with the adapter by reference, so setApplyUser edits this list in place and then
     * notifies the adapter.
     */
    private List<HashMap<String, String>> mData;
    private ContractReviewAdapter mAdapter;
    ContractDetailBean.ApplyUser mApplyUser;
    List<ContractDetailBean.ReviewProcess> mReviewProcess;

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    protected void initView() {

        // setApplyUser clears and fills this list, so it has to exist before the first event is
        // delivered.
        mData = new ArrayList<>();
        mAdapter = new ContractReviewAdapter(R.layout.contract_review_item_layout, mData);
        mRvReviewList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvReviewList.setAdapter(mAdapter);

    }

    private void initmData() {
        for (int i = 0; i < 4; i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", "0000001 -张三");
            hashMap.put("two", "发起申请");
            hashMap.put("three", "审批通过");
            hashMap.put("four", "2018-05-25 13:12:00");
            mData.add(hashMap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setApplyUser(ContractDetailBean.PostBodyBean postBody) {
        // Runs on the main thread because it writes to views. A null review process list is
        // treated as empty.
        mApplyUser = postBody.getApplyUser();
        mReviewProcess = postBody.getReviewProcess() != null ? postBody.getReviewProcess() : new ArrayList<ContractDetailBean.ReviewProcess>();

        // With no applicant the method returns here, leaving any earlier rows and refusal reason
        // as they were.
        if (mApplyUser == null) {
            mCheckReview.setText("无审批记录");
            mReviewState.setText("当前审批状态：" + " 无记录");
            return;
        }

        //通过/不通过
        if (mReviewProcess.size() > 0) {
            // Only the last review process decides the overall state. For example, statuses [1, 2]
            // show 审批驳回. Any other value keeps the previous text.
            int reviewStatus = mReviewProcess.get(mReviewProcess.size() - 1).getReview_status();
            if (reviewStatus == 0) {
                mReviewState.setText("当前审批状态：" + " 审批中");
            } else if (reviewStatus == 1) {
                mReviewState.setText("当前审批状态：" + " 审批通过");
            } else if (reviewStatus == 2) {
                mReviewState.setText("当前审批状态：" + " 审批驳回");
            }


        } else {
            // An applicant with no review processes yet is shown as awaiting approval.
            mReviewState.setText("当前审批状态：" + " 待审批");
        }


        mCheckReview.setText("审批记录");
        // The rows are cleared first, so a second event replaces the history already shown.
        mData.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        // The job number and the name are joined with two spaces, and a missing part becomes
        // empty. For example, job number "A12" with no name gives "A12  ", and both missing gives
        // "".
        if (TextUtils.isEmpty(mApplyUser.getApplyJobNumber()) && TextUtils.isEmpty(mApplyUser.getApplyUser())) {
            hashMap.put("name", "");
        } else {
            hashMap.put("name", (TextUtils.isEmpty(mApplyUser.getApplyJobNumber()) ? "" : mApplyUser.getApplyJobNumber()) + "  " + (TextUtils.isEmpty(mApplyUser.getApplyUser()) ? "" : mApplyUser.getApplyUser()));
        }
        hashMap.put("two", "发起申请");
        // The applicant row stores -1 as its status, outside the 0, 1 and 2 used by review steps.
        hashMap.put("three", "" + -1);
        hashMap.put("four", transformDate(mApplyUser.getApplyDate()));
        mData.add(hashMap);

        for (ContractDetailBean.ReviewProcess reviewProcess : mReviewProcess) {
            List<ContractDetailBean.Process> process = reviewProcess.getProcess();
            if (process != null) {
                for (ContractDetailBean.Process bean : process) {
                    HashMap<String, String> hashMap1 = new HashMap<>();
                    // Review rows use the columns differently from the applicant row: "name" holds
                    // the permission base, and "two" holds the reviewer number and name.
                    hashMap1.put("name", bean.getReviewPermBase());

                    if (TextUtils.isEmpty(bean.getReviewNumber()) && TextUtils.isEmpty(bean.getReviewUser())) {
                        hashMap1.put("two", "");
                    } else {
                        hashMap1.put("two", (TextUtils.isEmpty(bean.getReviewNumber()) ? "" : bean.getReviewNumber()) + "  " + (TextUtils.isEmpty(bean.getReviewUser()) ? "" : bean.getReviewUser()));
                    }

                    // The numeric status is stored as text. For example, 2 becomes "2".
                    hashMap1.put("three", bean.getReviewStatus() + "");
                    hashMap1.put("four", transformDate(bean.getReviewTime()));
                    mData.add(hashMap1);
                    //驳回时显示驳回原因
                    if (bean.getReviewStatus() == 2) {
                        // Each rejected step overwrites the reason, so the last rejection in list
                        // order is the one displayed.
                        mRefuseReason.setText(TextUtils.isEmpty(bean.getReviewDescription()) ? "" : bean.getReviewDescription());
                    }
                }
            }

        }

        // One full refresh after all rows are rebuilt, because the whole list was replaced in
        // place.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Formats the timestamp with the pattern yyyy-MM-dd HH:mm:ss. The expected unit and time zone
     * are those of DateUtil.timeToDate.
     */
    private String transformDate(long applyDate) {
        return DateUtil.timeToDate(applyDate, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yanbao_review;
    }

}
