/*
 * Shows area achievement figures for a chosen date range: a list with one row per area, plus
 * totals for order count, contract value and product amount. initView wires the views, sets both
 * dates to today and adds throttled click handlers, and initData runs the first query.
 * queryContract sends beginTime and endTime to the server, refills the list that the adapter
 * shares and re-sorts it by the current sortType. Changing the spinner re-sorts the list in place.
 * Tapping a row opens ShowActivity with the date range and a flag chosen from the area's name.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.achievement;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.AchievementAreaAdapter;
import dallavel.lizhen.com.dallavel.bean.AchievementAreaBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import rx.functions.Action1;

public class QueryAreaAchievementFragment extends BaseFragment
                            implements BaseQuickAdapter.OnItemClickListener,
                                        SwipeRefreshLayout.OnRefreshListener,
                                          AdapterView.OnItemSelectedListener{
  private AchievementAreaAdapter mAchievementAdapter;
  /**
   * The adapter is built on this same list object. All updates are therefore made in place (clear,
   * addAll, sort) followed by notifyDataSetChanged, and the field must never be replaced.
   */
  private ArrayList<AchievementAreaBean.BodyBean> datas = new ArrayList<>();
  /**
   * Scratch date parts shared by both pickers. Each open and each pick overwrites them, so they
   * only hold the most recent dialog's values.
   */
  private int mYear;
  private int mMonth;
  private int mDay;
  /**
   * The date pickers write both values as year-MM-dd with a zero-padded month and day. Later code
   * compares and sends them as plain strings.
   */
  private String endTime;
  private String beginTime;
  /**
   * Holds the spinner position. Position 0 sorts by count and position 1 by value; any other
   * position leaves the order unchanged.
   */
  private int sortType=SORT_BY_COUNT;
  public static final int SORT_BY_COUNT = 0;
  public static final int SORT_BY_VALUE = 1;
  /**
   * These flags go into the bundle under "flag" and are chosen by area name in onItemClick.
   */
  public static final String HUI_REN_FLAG = "3";
  public static final String DIAN_XIAO_FLAG = "4";
  public static final String NUO_BAO_FLAG = "5";

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.recycler) RecyclerView mRecycler;
  @BindView(R.id.swip) SwipeRefreshLayout mSwip;
  @BindView(R.id.tv_choose_date) TextView mTvDate;
  @BindView(R.id.tv_choose_start_date) TextView mStartTime;
  @BindView(R.id.tv_count)TextView mTvCount;
  @BindView(R.id.tv_value)TextView mTvValue;
  @BindView(R.id.tv_toolbar_name)TextView mTvToolbarName;
  @BindView(R.id.tv_product_amount)TextView mTvPDAmount;
  @BindView(R.id.sp_sort)Spinner mSpinner;
  @BindView(R.id.ig_toolbar_back)ImageView mBack;
  @BindView(R.id.icon_start_date)ImageView mStartIcon;
  @BindView(R.id.icon_end_date)ImageView mEndIcon;
  @BindView(R.id.query_data)TextView mQueryData;
  @BindView(R.id.tv_count_unit)TextView mTvCountUnit;
  @BindView(R.id.tv_value_unit)TextView mTvValueUnit;
  @BindView(R.id.tv_product_amount_unit)TextView mTvProductUnit;
  @BindView(R.id.spinner_icon)ImageView mSpinnerIcon;
  @BindView(R.id.tv_job_number)TextView tvJobNumber;

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_query_achievement;
  }

  @Override
  protected void initView() {
    mTvToolbarName.setText("区域业绩查询");
    setCurrentDate();
    mTvValue.setText(Utils.format(ViewUtil.getText(mTvValue,"")));
    mRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
    mAchievementAdapter = new AchievementAreaAdapter(R.layout.item_achievement,datas);
    mRecycler.setAdapter(mAchievementAdapter);

    // throttleFirst lets through the first click in each 2-second window and drops the rest. A
    // quick double tap therefore opens only one date picker.
    RxView.clicks(mTvDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        showDialog();
      }
    });
    RxView.clicks(mEndIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        showDialog();
      }
    });

    RxView.clicks(mStartTime).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        showStartDialog();
      }
    });
    RxView.clicks(mStartIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        showStartDialog();
      }
    });

    RxView.clicks(mQueryData).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // A plain string comparison gives calendar order here only because month and day are
        // zero-padded. Padded "09" sorts before "10", but unpadded "9" would sort after it.
        if (endTime.compareTo(beginTime) < 0) {
          Utils.showToast("日期错误");
          return;
        }
        queryContract();
      }
    });

    mAchievementAdapter.setOnItemClickListener(this);
    mSwip.setOnRefreshListener(this);
    // Spinner positions come from R.array.sort_type, so that array's order must match
    // SORT_BY_COUNT and SORT_BY_VALUE.
    ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(),R.layout.spinner_layout,getResources().getStringArray(R.array.sort_type));
    mSpinner.setAdapter(spinnerAdapter);
    mSpinner.setDropDownVerticalOffset(100);
    mSpinner.setSelection(0,true);
    mSpinner.setOnItemSelectedListener(this);
    mBack.setOnClickListener(v->{
      getActivity().finish();
    });
    // The job number is filled only when a logged-in user is found. Otherwise the text stays as
    // the layout set it.
    LoginBean loginBean = Utils.getLoginUser();
    if (loginBean != null) {
      ViewUtil.setText(tvJobNumber,loginBean.getBody().getAccount());
    }
  }

  @Override
  protected void initData() {
    queryContract();
  }

  /**
   * Both ends start on the same day. The first query therefore covers one day and passes the
   * end-before-start check.
   */
  private void setCurrentDate() {
    endTime = DateUtil.getCurrentDate();
    mTvDate.setText(endTime);
    beginTime = endTime;
    mStartTime.setText(beginTime);
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  private DatePickerDialog.OnDateSetListener mdateListener =
      new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
          // DatePicker months are 0-based, hence the +1. With "00" padding, month index 2 and day
          // 7 become "-03-07". This only updates the text; nothing is queried until the query
          // button is pressed.
          mYear = year;
          mMonth = month;
          mDay = day;
          DecimalFormat df = new DecimalFormat("00");
          endTime = new StringBuffer().append(mYear).append("-")
              .append(df.format(mMonth+1)).append("-")
              .append(df.format(mDay)).toString();
          mTvDate.setText(endTime);
        }
  };

  private DatePickerDialog.OnDateSetListener mStartListener =
      new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
          // This mirrors the end-date listener but writes beginTime and the start-date label.
          mYear = year;
          mMonth = month;
          mDay = day;
          DecimalFormat df = new DecimalFormat("00");
          beginTime= new StringBuffer().append(mYear).append("-")
              .append(df.format(mMonth+1)).append("-")
              .append(df.format(mDay)).toString();
          mStartTime.setText(beginTime);
        }
      };


  /**
   * The picker opens at the date currently shown. The text is split on "-" and the month is turned
   * back to 0-based. Text with fewer than three numeric parts would throw while parsing.
   */
  public void showDialog() {
    String date = ViewUtil.getText(mTvDate,"");
    String[] split = date.split("-");
    mYear = Integer.valueOf(split[0]);
    mMonth = Integer.valueOf(split[1])-1;
    mDay = Integer.valueOf(split[2]);
    new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,mdateListener,mYear,mMonth,mDay).show();
  }

  /**
   * Same parsing as showDialog, but for the start label; the result goes to mStartListener.
   */
  public void showStartDialog() {
    String startDate = ViewUtil.getText(mStartTime,"");
    String[] startDates = startDate.split("-");
    mYear = Integer.valueOf(startDates[0]);
    mMonth = Integer.valueOf(startDates[1])-1;
    mDay = Integer.valueOf(startDates[2]);
   new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,mStartListener,mYear,mMonth,mDay).show();
  }

  //查询区域业绩
  private void queryContract() {
    // Called from initData, the query button and pull-to-refresh. The response replaces the list
    // contents and the totals.
    SubscriberOnNextListener<AchievementAreaBean> subscriberOnNextListener = new SubscriberOnNextListener<AchievementAreaBean>() {
      @Override
      public void onNext(AchievementAreaBean achievementAreaBean) {
        // The list is cleared before either branch runs. An empty response therefore leaves an
        // empty list rather than the old rows.
        datas.clear();
        AchievementAreaBean.AllAreaContractInfo allAreaContractInfo = achievementAreaBean.getAllOrgaContractInfo();
        // The totals are updated only when the summary object is present; otherwise the previous
        // totals stay on screen.
        if (allAreaContractInfo != null) {
          mTvCount.setText(Utils.checkDouble(allAreaContractInfo.getContract_num(),mTvCountUnit,"单"));
          mTvValue.setText(Utils.checkDouble(allAreaContractInfo.getContract_amount(),mTvValueUnit,"元"));
          mTvPDAmount.setText(Utils.checkDouble(allAreaContractInfo.getProduct_amount(),mTvProductUnit,"元"));
        }
        if(!achievementAreaBean.isEmpty()) {
          datas.addAll(achievementAreaBean.getBody());
          // Sorting also notifies the adapter, so the non-empty branch needs no separate refresh.
          switch (sortType){
            case SORT_BY_COUNT:
              sortByOrderNum();
              break;
            case SORT_BY_VALUE:
              sortByOrderValue();
              break;
          }
          Utils.showToast("查询成功");
        }else {
          // The empty branch resets count, value and product amount to zero.
          mAchievementAdapter.notifyDataSetChanged();
          mTvCount.setText("0");
          mTvValue.setText("0");
          mTvPDAmount.setText("0");
          Utils.showToast("当天无数据");
        }
      }

      @Override
      public void onError(Throwable e) {
       Utils.showToast("查询异常");
      }
    };
    // The request passes beginTime before endTime. ProgressSubscriber receives this fragment along
    // with the listener above.
    addSubscription(RetrofitUtil.getInstance()
        .getOrgAchievement(new ProgressSubscriber<>(subscriberOnNextListener,this),getUserId(),beginTime,endTime));
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The position indexes datas directly, which is valid because the adapter shows this very
    // list.
    AchievementAreaBean.BodyBean bean = datas.get(position);
    Intent intent = new Intent(getContext(), ShowActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("bundleinfo",bean);
    bundle.putString("endDate",endTime);
    bundle.putString("startDate",beginTime);
    String name = bean.getName();
    // A row with an empty name opens nothing.
    if (!TextUtils.isEmpty(name)) {
      // Any name containing "电销" is matched, while the other two names must match exactly. Every
      // other name opens QueryAchievementFragment with no flag.
      if(name.contains("电销")) {
        //代表为电销
        bundle.putString("flag",DIAN_XIAO_FLAG);
        intent.putExtra("fragment",QueryOrgAchievementFragment.class);

      }else if(name.equals("惠奢")) {
        bundle.putString("flag",HUI_REN_FLAG);
        intent.putExtra("fragment",QueryOrgAchievementFragment.class);

      }else if(name.equals("诺保")) {
        bundle.putString("flag",NUO_BAO_FLAG);
        intent.putExtra("fragment",QueryOrgAchievementFragment.class);
      }else {
       intent.putExtra("fragment",QueryAchievementFragment.class);
      }
      intent.putExtra("bundle", bundle);
      startActivity(intent);
    }
  }

  @Override
  public void onRefresh() {
    queryContract();
  }


  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The position is stored first so that later queries keep sorting the same way.
    sortType = position;
    switch (sortType){
      case SORT_BY_COUNT:
        sortByOrderNum();
        break;
      case SORT_BY_VALUE:
        sortByOrderValue();
        break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }


  /**
   * 按照合同金额和合同数排序
   */
  private void sortByOrderValue() {
    // Collections.sort is stable, so rows with equal amounts keep their previous relative order.
    Collections.sort(datas,new SortByValue());
    mAchievementAdapter.notifyDataSetChanged();
  }

  private void sortByOrderNum() {
    Collections.sort(datas,new SortByNum());
    mAchievementAdapter.notifyDataSetChanged();
  }

  /**
   * 按照交易金额排序
   */
  public class SortByValue implements Comparator<AchievementAreaBean.BodyBean>{

    @Override
    public int compare(AchievementAreaBean.BodyBean lhs, AchievementAreaBean.BodyBean rhs) {
      // The arguments are swapped to give descending order, largest amount first.
      return Double.compare(rhs.getContract_amount(), lhs.getContract_amount());
    }
  }

  /**
   * 按照合同数排序
   */
  public class SortByNum implements Comparator<AchievementAreaBean.BodyBean> {

    @Override
    public int compare(AchievementAreaBean.BodyBean lhs, AchievementAreaBean.BodyBean rhs) {
      // Descending by count. With rhs 5 and lhs 3 the result is 2, so the row with 5 comes first.
      return rhs.getContract_num()-lhs.getContract_num();
    }
  }
}
