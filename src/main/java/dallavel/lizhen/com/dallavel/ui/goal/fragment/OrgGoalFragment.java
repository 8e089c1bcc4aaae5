/*
 * Shows a goal list for one area and month. The fragment arguments supply the area id, the month
 * and the area name. The month appears in a header and is sent with the request, and a
 * swipe-refreshable list shows a summary row for the area followed by one row per sub-area.
 * initView first builds the date formats, the list and a zero-valued summary row, then starts the
 * request. The month picker and pull-to-refresh run the same request again. mDataList is the same
 * list object given to the adapter, so each response rewrites it in place and then notifies the
 * adapter.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.GoalAreaAdapter;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.GoalAreaBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

/**
 * 下级机构查询结果列表页面
 */
public class OrgGoalFragment extends BaseFragment {

  /**
   * Dispatches clicks from the back icon, the month label and the search icon, which the view
   * binding routes here; any other id is ignored.
   */
  void onClickView(View view) {
    switch (view.getId()) {
      case R.id.goal_back:
        getActivity().finish();
        break;
      case R.id.tv_goal_month:
        showMonthDialog();
        break;
      case R.id.iv_goal_search:
        jumpToSearch();
        break;
      default:
        break;
    }
  }

  @Override public Toolbar getToolbar() {
    return mToolbar;
  }

  Toolbar mToolbar;
  ImageView mIvBack;
  TextView mTvTitle;
  TextView mTvMonth;
  ImageView mIvSearch;
  SwipeRefreshLayout mSrlRefresh;
  RecyclerView mRvInfo;

  /**
   * Month currently shown. It starts as the parsed argument month, each picker choice replaces it,
   * and it is the picker's initial selection.
   */
  private Date mCurrentChooseDate;
  /**
   * Header format: the year followed by 年, then the two-digit month followed by 月.
   */
  SimpleDateFormat mDateFormat;
  private int mAreaId;

  /**
   * Shared with mAdapter; when a summary row exists, it sits at index 0.
   */
  private List<GoalAreaBean.AreaListBean> mDataList;
  private int mUserId;
  private GoalAreaAdapter mAdapter;
  private TimePickerView mTimePickerView;
  private SimpleDateFormat mLineDateFormat;
  /**
   * 请求 网络的格式 yyyy-MM
   */
  private String mRequestDate;
  private String mAreaName;

  /**
   * 跳转到搜索页面
   */
  private void jumpToSearch() {
    // ShowActivity receives the class of the fragment to host under the "fragment" extra.
    Intent intent = new Intent(getActivity(), ShowActivity.class);
    intent.putExtra("fragment",GoalSearchFragment.class);
    startActivity(intent);
  }

  /**
   * Argument keys read by getBundle; a caller must supply all three, or getBundle throws.
   */
  public static final String AREA_ID = "areaId";
  public static final String QUERY_TIME = "queryTime";
  public static final String AREA_NAME = "areaName";

  @Override
  protected void getBundle() {
    Bundle arguments = getArguments();
    // The defaults -1 and "" mark a missing argument, so any absent value reaches the exception
    // below before the view is built.
    mAreaId = arguments.getInt(AREA_ID, -1);
    mRequestDate = arguments.getString(QUERY_TIME, "");
    mAreaName = arguments.getString(AREA_NAME, "");
    if (mAreaId == -1 || TextUtils.isEmpty(mRequestDate)|| TextUtils.isEmpty(mAreaName)) {
      throw new IllegalArgumentException("参数不正确 ！ OrgGoalFragment页面");
    }
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_area_goal;
  }

  @Override public Object getData() {
    return "";
  }

  @Override protected void initView() {
    //初始化IDate
    initAdapterAndTitle();
    // 根据时间请求数据， 显示
    initAdapterAfterNet();
  }

  /**
   * 点击后显示年月选择器
   *
   * @dateOfRequest 网络请求的时间格式 yyyy-MM
   */
  private void showMonthDialog() {
    Calendar endCalendar = Calendar.getInstance();
    // The picker range ends in December of the current year and starts in January of a fixed year,
    // so no month after this year can be picked.
    endCalendar.set(Calendar.MONTH, 11);
    Calendar startCalendar = Calendar.getInstance();
    startCalendar.set(2018, 0, 1);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(mCurrentChooseDate);

    // A pick updates both the header text and mRequestDate before requesting again, so the new
    // request carries the new month.
    mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        mCurrentChooseDate = date;
        mTvMonth.setText(mDateFormat.format(mCurrentChooseDate));
        mRequestDate = mLineDateFormat.format(mCurrentChooseDate);
        // 根据年月重新请求网络数据 更新adapter
        initAdapterAfterNet();
      }
    }).setDate(calendar)
        .setType(new boolean[] { true, true, false, false, false, false })
        .setRangDate(startCalendar, endCalendar)
       .build();
    mTimePickerView.show();
  }

  private void initAdapterAndTitle() {
    mTvTitle.setText("机构目标追踪");
    // Display format for the header; mLineDateFormat below is the yyyy-MM form exchanged with the
    // server.
    mDateFormat = new SimpleDateFormat("yyyy年MM月");
    mLineDateFormat = new SimpleDateFormat("yyyy-MM");
    try {
      // getBundle has already rejected an empty mRequestDate; the value is expected in the yyyy-MM
      // form that mLineDateFormat parses.
      mCurrentChooseDate = mLineDateFormat.parse(mRequestDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    mTvMonth.setText(mDateFormat.format(mCurrentChooseDate));
    mDataList = new ArrayList<>();

    // Placeholder summary row with zero amounts, so the list shows the area name before the first
    // response arrives.
    GoalAreaBean.AreaListBean fristItem = new GoalAreaBean.AreaListBean();
    fristItem.setId(mAreaId);
    fristItem.setName(mAreaName);
    fristItem.setCompanyTargetAmoutYear(0.0);
    fristItem.setCompanyTargetAmoutYue(0.0);
    fristItem.setContractAmountYear(0.0);
    fristItem.setContractAmountYue(0.0);
    mDataList.add(0, fristItem);
    mAdapter = new GoalAreaAdapter(R.layout.adapter_area_goal_item, mDataList);
    mRvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
    mRvInfo.setAdapter(mAdapter);
    mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        initAdapterAfterNet();
      }
    });
    // Read here because the first request, started right after this method, sends mUserId.
    mUserId = getUserId();
  }

  /**
   * 请求网络数据并刷新列表
   */
  private void initAdapterAfterNet() {
    // The request goes through BaseFragment's addSubscription and carries the user id, the area id
    // and the request month.
    addSubscription(NetWorkManager.getInstance()
        .queryOrgGoal(new NewSubscriber<>(new CustomerCallback<GoalAreaBean>() {
              @Override public void onSuccess(GoalAreaBean bean) {
                // The null check covers a response that arrives after the view binding has cleared
                // mSrlRefresh.
                if (mSrlRefresh != null) {
                  mSrlRefresh.setRefreshing(false);
                }
                // The list is rebuilt with sub-areas first, then the summary row inserted at index
                // 0. With three sub-areas and a targetSum, the list holds four rows with the
                // summary first; without a targetSum, no summary row is shown.
                mDataList.clear();
                if(bean.getAreaList() != null){
                  mDataList.addAll(bean.getAreaList());
                }
                GoalAreaBean.TargetBean targetSum = bean.getTargetSum();
                if(targetSum != null){
                  GoalAreaBean.AreaListBean fristItem = new GoalAreaBean.AreaListBean();
                  fristItem.setId(mAreaId);
                  fristItem.setName(mAreaName);
                  fristItem.setCompanyTargetAmoutYear(targetSum.getAllTargetYear());
                  fristItem.setCompanyTargetAmoutYue(targetSum.getAllTargetYue());
                  fristItem.setContractAmountYear(targetSum.getAllContractYear());
                  fristItem.setContractAmountYue(targetSum.getAllContractYue());
                  mDataList.add(0, fristItem);
                }
                mAdapter.notifyDataSetChanged();
              }

              // On failure only the spinner stops; the list keeps its previous rows.
              @Override public void onFail(Throwable e) {
                if (mSrlRefresh != null) {
                  mSrlRefresh.setRefreshing(false);
                }
              }
            }), mUserId, mAreaId,
            mRequestDate));
  }
}
