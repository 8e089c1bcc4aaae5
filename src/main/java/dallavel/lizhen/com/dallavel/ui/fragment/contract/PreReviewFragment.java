/*
 * Shows a contract's review history as a status line, a time line and a list, all filled from
 * EditContactEvent messages that EventBus delivers on the main thread. initView must run before
 * any event arrives, because the handler fills mData and notifies mAdapter, and initView creates
 * both. Each row is a map with the keys "name", "two", "three" and "four", which
 * ContractReviewAdapter reads. The applicant row comes first, followed by one row for each Process
 * inside each review step.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContractReviewAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreReviewFragment extends BaseFragment implements View.OnFocusChangeListener {

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.review_list)
    RecyclerView mRvReviewList;
    @BindView(R.id.check_review)
    TextView mCheckReview;

    /**
     * The adapter holds this same list. The handler changes it in place and then notifies, so it
     * must not be replaced with a new list object.
     */
    private List<HashMap<String, String>> mData;
    private ContractReviewAdapter mAdapter;

    ContractDetailBean.ApplyUser mApplyUser;
    List<ContractDetailBean.ReviewProcess> mReviewProcess;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yanbao_review2;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        mAdapter = new ContractReviewAdapter(R.layout.contract_review_item_layout, mData);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        mRvReviewList.setLayoutManager(manager);
        mRvReviewList.setAdapter(mAdapter);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditContactEvent(EditContactEvent event) {
        mTvStatus.setText(event.getBean().getAfterReviewStatus());
        mTvTime.setText(event.getBean().getDataUploadTime());
        //获取申请审核的数据
        mApplyUser = event.getBean().getApplyUser1();
        //获取审核流程的数据
        mReviewProcess = event.getBean().getContAfterReviewProcess();
        mData.clear();
        HashMap<String, String> map = new HashMap<>();
        // The applicant row is added only when getApplyUser1 is non-null. Its name is the job
        // number and the user joined by two spaces, with an empty part left blank; for example
        // "A01" and an empty user give "A01  ", and two empty parts give "".
        if (mApplyUser != null) {
            if (!TextUtils.isEmpty(mApplyUser.getApplyJobNumber()) || !TextUtils.isEmpty(mApplyUser.getApplyUser())) {
                map.put("name", (TextUtils.isEmpty(mApplyUser.getApplyJobNumber()) ? "" : mApplyUser.getApplyJobNumber()) + "  " + (TextUtils.isEmpty(mApplyUser.getApplyUser()) ? "" : mApplyUser.getApplyUser()));
            } else {
                map.put("name", "");
            }
            map.put("two", "发起申请");
            // "two" holds the fixed text for starting the application, and "three" holds the fixed
            // "-1". Reviewer rows store getReviewStatus there instead.
            map.put("three", "-1");
            map.put("four", transformDate(mApplyUser.getApplyDate()));
            mData.add(map);
        }
        // A null mReviewProcess is treated as empty, and each step's getProcess list is skipped
        // when null.
        for (ContractDetailBean.ReviewProcess process : mReviewProcess != null ? mReviewProcess : new ArrayList<ContractDetailBean.ReviewProcess>()) {
            List<ContractDetailBean.Process> process1 = process.getProcess();
            if (process1 != null) {
                for (ContractDetailBean.Process pro : process1) {
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("name", pro.getReviewPermBase());
                    // 审核人工号和姓名
                    if (TextUtils.isEmpty(pro.getReviewNumber()) && TextUtils.isEmpty(pro.getReviewUser())) {
                        map2.put("two", "");
                    } else {
                        map2.put("two", (TextUtils.isEmpty(pro.getReviewNumber()) ? "" : pro.getReviewNumber()) + "  " + (TextUtils.isEmpty(pro.getReviewUser()) ? "" : pro.getReviewUser()));
                    }
                    map2.put("three", pro.getReviewStatus() + "");
                    map2.put("four", transformDate(pro.getReviewTime()));
                    mData.add(map2);
                }
            }
        }
        // mData is cleared first, so each new event replaces the rows already shown.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a long timestamp into text through DateUtil with a fixed pattern. It is used for both
     * the applicant date and each review time.
     */
    private String transformDate(long time) {
        return DateUtil.timeToDate(time, "yyyy-MM-dd HH:mm:ss");
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
