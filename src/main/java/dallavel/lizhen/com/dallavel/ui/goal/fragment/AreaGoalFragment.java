/*
 * Shows per-area goal figures for a chosen date, with a summary row on top and bars for year and
 * month progress. The companion binding class fills the view fields and sends clicks on the back
 * icon, search icon and date text to onClickView. initView first builds the list, the adapter and
 * the default date, then requests the data. Picking a date, pulling to refresh and the first load
 * all go through initAdapterAfterNet, which uses the shared mRequestDate and mUserId. Tapping an
 * area row opens the organisation goal screen for that area and date.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.GoalAreaAdapter;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.GoalAreaBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class AreaGoalFragment extends BaseFragment {
    ImageView mIvBack;
    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvMonth;
    ImageView mIvSearch;
    SwipeRefreshLayout mSrlRefresh;
    RecyclerView mRvInfo;
    ProgressBar pbYear;
    TextView tvYearPg;
    ProgressBar pbMonth;
    TextView tvMonthPg;

    /**
     * Rows backing the adapter. Index 0 holds the summary row (id -1) whenever one is present. The
     * same list instance is handed to the adapter, so it is changed in place and never replaced.
     */
    private List<GoalAreaBean.AreaListBean> mDataList;
    private GoalAreaAdapter mAdapter;
    private int mUserId;
    /**
     * Date the picker opens on; it starts as today and is overwritten by each selection.
     */
    private Date mCurrentChooseDate;
    private SimpleDateFormat mLineDateFormat;
    /**
     * Query date as yyyy-MM-dd. It is sent to the server, shown in mTvMonth, used for the progress
     * bars and passed on to the organisation screen.
     */
    private String mRequestDate;

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_area_goal;
    }

    void onClickView(View view) {
        // Dispatches by view id; any id other than the three bound ones does nothing.
        switch (view.getId()) {
            case R.id.goal_back:
                getActivity().finish();
                break;
            case R.id.iv_goal_search:
                jumpToSearch();
                break;
            case R.id.tv_goal_month:
                showMonthDialog();
                break;
        }
    }

    private void jumpToSearch() {
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        // The fragment class to show is passed as the extra "fragment", with no further arguments.
        intent.putExtra("fragment", GoalSearchFragment.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // Order matters: initAdapterAndTitle creates mDataList, mAdapter, mRequestDate and
        // mUserId, and initAdapterAfterNet reads all of them.
        initAdapterAndTitle();
        initAdapterAfterNet();
    }

    private void showMonthDialog() {
        // The selectable range runs from 1 January 2018 to December of the current year. maxCal
        // keeps today's day and time; only its month is moved to 11, which is December in
        // Calendar's zero-based months.
        Calendar maxCal = Calendar.getInstance();
        maxCal.set(Calendar.MONTH, 11);
        Calendar minCal = Calendar.getInstance();
        minCal.set(Calendar.YEAR, 2018);
        minCal.set(Calendar.MONTH, 0);
        minCal.set(Calendar.DATE, 1);
        // The picker opens on the last chosen date rather than on today.
        Calendar chooseDateCal = Calendar.getInstance();
        chooseDateCal.setTime(mCurrentChooseDate);
        // setType shows only the year, month and day wheels and hides hour, minute and second.
        new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mCurrentChooseDate = date;
                // A selection updates the date text and both progress bars before reloading, so
                // the header shows the new date even if the request then fails.
                mRequestDate = mLineDateFormat.format(mCurrentChooseDate);
                mTvMonth.setText(mRequestDate);
                initProgress(mRequestDate);
                initAdapterAfterNet();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(chooseDateCal)
                .setRangDate(minCal, maxCal).build()
                .show();
    }


    private void initAdapterAndTitle() {
        mTvTitle.setText("区域目标追踪");
        mCurrentChooseDate = new Date(System.currentTimeMillis());
        mLineDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mRequestDate = mLineDateFormat.format(mCurrentChooseDate);
        mTvMonth.setText(mRequestDate);
        initProgress(mRequestDate);
        mDataList = new ArrayList<>();
        // Placeholder summary row with zero totals, so a total line is shown before the first
        // response arrives; initAdapterAfterNet replaces it.
        GoalAreaBean.AreaListBean areaListBean = new GoalAreaBean.AreaListBean();
        areaListBean.setId(-1);
        areaListBean.setName("目标总和");
        areaListBean.setCompanyTargetAmoutYear(0.0);
        areaListBean.setCompanyTargetAmoutYue(0.0);
        areaListBean.setContractAmountYear(0.0);
        areaListBean.setContractAmountYue(0.0);
        mDataList.add(0, areaListBean);
        mAdapter = new GoalAreaAdapter(R.layout.adapter_area_goal_item, mDataList);
        mRvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvInfo.setAdapter(mAdapter);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initAdapterAfterNet();
            }
        });
        // The user id is read once here and reused for every later request.
        mUserId = getUserId();
        //adapter条目点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from mDataList at the clicked position, so the list and the
                // adapter must stay in step. Rows with id -1 (the summary row), 9 or 10 open
                // nothing.
                final int id = mDataList.get(position).getId();
                if (id == -1 || id == 9 || id == 10) {
                    return;
                }
                jumpToOrg(position);
            }
        });
    }

    private void initProgress(String mRequestDate) {
        // Both values come from DateUtil for the given date string and are used unchanged as bar
        // progress and as label text; for example, 42 is shown as "42%".
        int yearPg = DateUtil.computeYearProgress(mRequestDate);
        int monthPg = DateUtil.computeMonthProgress(mRequestDate);
        pbYear.setProgress(yearPg);
        pbMonth.setProgress(monthPg);
        ViewUtil.setText(tvYearPg, String.valueOf(yearPg) + "%");
        ViewUtil.setText(tvMonthPg, String.valueOf(monthPg) + "%");
    }

    /**
     * 跳转到组织目标页面
     */
    private void jumpToOrg(int position) {
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        intent.putExtra("fragment", OrgGoalFragment.class);
        Bundle bundle = new Bundle();
        // The organisation screen receives the area id, the current query date and the area name
        // in a Bundle stored under the extra "bundle".
        bundle.putInt("areaId", mDataList.get(position).getId());
        bundle.putString("queryTime", mRequestDate);
        bundle.putString("areaName", mDataList.get(position).getName());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void initAdapterAfterNet() {
        // Loads area goals for mUserId and mRequestDate. On success the rows replace the list
        // contents in place.
        addSubscription(NetWorkManager.getInstance().queryAreaGoal(new
                NewSubscriber<>(new CustomerCallback<GoalAreaBean>() {
                    @Override
                    public void onSuccess(GoalAreaBean areaBean) {
                        // The binding's unbind can null the views, so the refresh indicator is
                        // stopped only if it still exists.
                        if (mSrlRefresh != null) {
                            mSrlRefresh.setRefreshing(false);
                        }
                        // Clearing first also drops the old summary row, so rows never pile up
                        // across reloads.
                        mDataList.clear();
                        if (areaBean.getAreaList() != null) {
                            mDataList.addAll(areaBean.getAreaList());
                        }
                        GoalAreaBean.TargetBean sumTarget = areaBean.getTargetSum();
                        // The summary row is rebuilt from targetSum and inserted at index 0. If
                        // targetSum is null there is no summary row and every row is an area.
                        if (sumTarget != null) {
                            GoalAreaBean.AreaListBean sumTargetList = new GoalAreaBean.AreaListBean();
                            sumTargetList.setId(-1);
                            sumTargetList.setName("目标总和");
                            sumTargetList.setCompanyTargetAmoutYear(sumTarget.getAllTargetYear());
                            sumTargetList.setCompanyTargetAmoutYue(sumTarget.getAllTargetYue());
                            sumTargetList.setContractAmountYear(sumTarget.getAllContractYear());
                            sumTargetList.setContractAmountYue(sumTarget.getAllContractYue());
                            mDataList.add(0, sumTargetList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure only the spinner stops; the previous rows stay on screen.
                        if (mSrlRefresh != null) {
                            mSrlRefresh.setRefreshing(false);
                        }
                    }
                }), mUserId, mRequestDate));
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

}
