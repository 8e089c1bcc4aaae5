/*
 * Shows one person's contract records for a date range as a paged list with pull-to-refresh and
 * load-more. getBundle reads the person, organization, date range, flag and team id from the
 * fragment arguments, and initView wires the list and the refresh layout. initData and both
 * refresh gestures call getNetData, which sends those values with the current page and page size
 * and fills the shared datas list that the adapter displays. mPage is the only state carried from
 * one request to the next.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.achievement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.AchievementPersonAdapter;
import dallavel.lizhen.com.dallavel.bean.AchievementOrgBean;
import dallavel.lizhen.com.dallavel.bean.AchievementPersonBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Description：个人业绩查询
 */
public class QueryPersonAchievementFragment extends BaseFragment {

    RecyclerView mRecycler;
    SmartRefreshLayout mRefreshLayout;
    Toolbar mToolbar;

    private List<AchievementPersonBean.BodyBean> datas = new ArrayList<>();
    /**
     * Page size sent with every request.
     */
    private static final int mSize = 10;

    private AchievementPersonAdapter mAdapter;

    private AchievementOrgBean.BodyBean mBean = null;
    private String mDate, mBegin, mFlag, mUserId = "";
    private int mOrganizationId = 0, mPage = 1;
    private String mTeamId = null;

    public QueryPersonAchievementFragment() {
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        mFlag = bundle.getString("flag", "2");
        // The arguments must carry this parcelable, because the next line dereferences it and a
        // missing entry throws a NullPointerException.
        mBean = bundle.getParcelable("bundleinfo");
        mUserId = mBean.getUserId() + "";
        mOrganizationId = bundle.getInt("orgId", 0);

        mDate = bundle.getString("endDate");
        mBegin = bundle.getString("startDate");
        // The team id is optional, and null is passed through to the request when the key is
        // absent.
        mTeamId = bundle.getString("int", null);
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AchievementPersonAdapter(R.layout.item_achievement_person, datas);
        mRecycler.setAdapter(mAdapter);


        // Pull-down restarts from page 1 and pull-up appends the next page, and both go through
        // getNetData.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getNetData(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getNetData(false));

    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initData() {
        getNetData(true);

    }

    private void getNetData(boolean isRefresh) {
        // The page counter moves before the request; a failed load-more steps it back in onError.
        if (isRefresh)
            mPage = 1;
        else
            mPage++;
        addSubscription(RetrofitUtil.getInstance().getPersonDetailContract(new ProgressSubscriber<>(new SubscriberOnNextListener<AchievementPersonBean>() {
            @Override
            public void onNext(AchievementPersonBean bean) {
                // Page 1 means a refresh or the first load, so old rows are dropped before the new
                // page is added, while later pages append. For example, a refresh loads 10 rows on
                // page 1, then a load-more moves to page 2 and the list grows to 20 rows.
                if (mPage == 1) {
                    datas.clear();
                }

                if (!bean.isSuccess() || bean.getBody() == null) {
                    Utils.showToast("无更多出单记录");
                } else {
                    datas.addAll(bean.getBody());
                    mAdapter.notifyDataSetChanged();
                }

                // The refresh layout is nulled when the view binding unbinds, so a response that
                // arrives after the view is gone only updates the data list.
                if (mRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    // The gesture's indicator is closed with the response's success flag, so an
                    // unsuccessful response shows as a failed refresh or load.
                    mRefreshLayout.finishRefresh(bean.isSuccess());
                } else {
                    mRefreshLayout.finishLoadMore(bean.isSuccess());
                }
            }


            @Override
            public void onError(Throwable e) {
                Utils.showToast(e.getMessage());
                if (!isRefresh) {
                    // Undoes the increment made for this load-more, so the next attempt requests
                    // the same page again.
                    mPage--;
                }
                if (mRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        }, QueryPersonAchievementFragment.this), mUserId, mBegin, mDate, mFlag, mSize, mPage, mOrganizationId, mTeamId));
    }


    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_query_person_achievement;
    }
}
