/*
 * Lists per-person contract results under a team, org or area for a date range, and opens a
 * person's detail when one is tapped. getBundle uses the flag to decide whether bundleinfo is an
 * achievement row or an area row, and it normalises the team id and the no-team mode. getNetData
 * turns that state into the org or area id for the request. Each response replaces datas and is
 * sorted by count; the spinner re-sorts in place, and a tap forwards the same scope to
 * QueryPersonAchievementFragment.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.AchievementOrgAdapter;
import dallavel.lizhen.com.dallavel.bean.AchievementAreaBean;
import dallavel.lizhen.com.dallavel.bean.AchievementBean;
import dallavel.lizhen.com.dallavel.bean.AchievementOrgBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class QueryOrgAchievementFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private AchievementOrgAdapter mAdapter;
    private List<AchievementOrgBean.BodyBean> datas = new ArrayList<>();
    private AchievementBean.BodyBean mBean;
    private String mDate;
    private String mBegin;
    private String teamId;
    private int mOrgId;
    private AchievementAreaBean.BodyBean mHrBean;
    /**
     * -1 means the request is not for an area; it is replaced by the area row's id only when the
     * argument was an area row.
     */
    private int mAreaId = -1;
    @BindView(R.id.sp_sort)
    Spinner mSpinner;
    private String mFlag;
    /**
     * True when the caller passed the literal "未归队" as noTeam; the request then goes out with a
     * null team id.
     */
    private boolean mNoTeam;

    private void getNetData() {
        // getBundle sets exactly one of mBean and mHrBean. With flag "1", the orgId from the
        // arguments is kept; with any other flag, the row's own id becomes the org id.
        if (mBean != null) {
            mAreaId = -1;
            if (!mFlag.equals("1")) {
                mOrgId = mBean.getId();
            }
        } else {
            mAreaId = mHrBean.getId();
        }
        addSubscription(RetrofitUtil.getInstance().getPersonContract(new ProgressSubscriber<>(new SubscriberOnNextListener<AchievementOrgBean>() {
            @Override
            public void onNext(AchievementOrgBean achievementOrgBean) {
                // Replaces the rows instead of appending; a null body leaves the list empty and
                // only notifies the adapter.
                datas.clear();
                if (achievementOrgBean.getBody() != null) {
                    datas.addAll(achievementOrgBean.getBody());
                    // Every load sorts by count, whatever the spinner currently shows; the sort
                    // also notifies the adapter.
                    sortByOrderNum();
                } else {
                    mAdapter.notifyDataSetChanged();
                    Utils.showToast("暂无出单相关信息");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, QueryOrgAchievementFragment.this), mOrgId, mBegin, mDate, teamId, getUserId() + "", mNoTeam, mFlag, mAreaId));
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        // Flags 3, 4 and 5 carry an area row; any other flag, including the default "2", carries
        // an achievement row.
        mFlag = bundle.getString("flag", "2");
        if (mFlag.equals("3") || mFlag.equals("4") || mFlag.equals("5")) {
            mHrBean = bundle.getParcelable("bundleinfo");
            mBean = null;
        } else {
            mBean = bundle.getParcelable("bundleinfo");
            mHrBean = null;
        }
        mDate = bundle.getString("endDate");
        mBegin = bundle.getString("startDate");
        // Bundle.getInt returns 0 when "int" is absent, which is the case when QueryNowFragment
        // opens this screen, or when the key holds another type; "0" is then turned into null so
        // no team filter is sent.
        teamId = bundle.getInt("int") + "";
        if (teamId.equals("0")) {
            teamId = null;
        }
        mOrgId = bundle.getInt("orgId");
        // An absent noTeam key falls back to an empty name, which leaves mNoTeam false.
        String teamName = bundle.getString("noTeam", "");
        mNoTeam = teamName.equals("未归队");
        if (mNoTeam) {
            teamId = null;
        }
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AchievementOrgAdapter(R.layout.item_achievement_org, datas);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSpinner.setOnItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_query_org_achievement;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The next screen receives the same flag, dates, team id and org id, so its query covers
        // the same scope as this list.
        AchievementOrgBean.BodyBean bean = datas.get(position);
        Intent intent = new Intent(getContext(), ShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundleinfo", bean);
        bundle.putString("flag", mFlag);
        bundle.putString("endDate", mDate);
        bundle.putString("startDate", mBegin);
        bundle.putString("int", teamId);
        bundle.putInt("orgId", mOrgId);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", QueryPersonAchievementFragment.class);
        startActivity(intent);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 sorts by count and 1 by amount; the choice is not stored, so the next load
        // goes back to count order.
        switch (i) {
            case 0:
                sortByOrderNum();
                break;
            case 1:
                sortByOrderValue();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void sortByOrderValue() {
        Collections.sort(datas, new QueryOrgAchievementFragment.SortByValue());
        mAdapter.notifyDataSetChanged();
    }

    private void sortByOrderNum() {
        Collections.sort(datas, new QueryOrgAchievementFragment.SortByNum());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Largest amount first; the double difference is truncated to int before it is returned.
     */
    public class SortByValue implements Comparator<AchievementOrgBean.BodyBean> {

        @Override
        public int compare(AchievementOrgBean.BodyBean o1, AchievementOrgBean.BodyBean o2) {
            return (int) (o2.getContractAmount() - o1.getContractAmount());

        }
    }

    /**
     * Largest count first: counts 2 and 9 give compare(2, 9) = 9 - 2 = 7, which places the 9 row
     * ahead.
     */
    public class SortByNum implements Comparator<AchievementOrgBean.BodyBean> {

        @Override
        public int compare(AchievementOrgBean.BodyBean o1, AchievementOrgBean.BodyBean o2) {

            return o2.getContractNum() - o1.getContractNum();
        }
    }
}
