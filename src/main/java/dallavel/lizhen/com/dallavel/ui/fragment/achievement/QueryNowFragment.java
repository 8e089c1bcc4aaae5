/*
 * Shows the contract totals and per-team rows for one manager over a chosen date range, and lets
 * the user re-query, re-sort and drill down. getBundle supplies the manager bean and both dates.
 * initView fills the date labels and wires the throttled clicks, pull-to-refresh and the sort
 * spinner, and initData runs the first query. Each query empties the datas list that backs the
 * adapter, refills it, writes the three totals and then sorts by the remembered sortType. Tapping
 * a row opens ShowActivity with either the org fragment or the team fragment for the same date
 * range.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.achievement;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.AchievementAdapter;
import dallavel.lizhen.com.dallavel.bean.AchievementBean;
import dallavel.lizhen.com.dallavel.bean.YtMannagerBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import rx.functions.Action1;

public class QueryNowFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {
    /**
     * Positions in the sort spinner: index 0 sorts by contract count and index 1 by contract
     * amount, and onItemSelected matches the raw index against these values.
     */
    public static final int SORT_BY_COUNT = 0;
    public static final int SORT_BY_VALUE = 1;
    TextView mQueryData;
    /**
     * The start of the range as yyyy-MM-dd text, paired with endTime; both are set from the
     * arguments, then by the date pickers, and are compared as strings before a query.
     */
    private String beginTime;
    Toolbar mToolbar;
    RecyclerView mRecycler;
    SwipeRefreshLayout mSwip;
    TextView mTvDate;

    TextView mStartTime;
    TextView mTvCount;
    TextView mTvValue;
    TextView mTvToolbarName;
    private AchievementAdapter mAchievementAdapter;
    /**
     * The adapter is built over this same list instance, so every clear, addAll or sort must be
     * followed by notifyDataSetChanged before the rows change on screen.
     */
    private ArrayList<AchievementBean.BodyBean> datas = new ArrayList<>();
    /**
     * Scratch date parts shared by both pickers; opening either dialog overwrites them from its
     * own label, so they hold whichever date was edited last.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String endTime;
    TextView mTvPDAmount;
    /**
     * The manager row from the arguments; its id keys every query and is forwarded as orgId when a
     * row is opened.
     */
    AchievementBean.BodyBean mBean;
    Spinner mSpinner;

    /**
     * Kept so that a reload or refresh re-applies the order the user last picked.
     */
    private int sortType = SORT_BY_COUNT;
    ImageView mBack;


    ImageView mStartIcon;
    ImageView mEndIcon;
    TextView mTvCountUnit;
    TextView mTvValueUnit;
    TextView mTvProductUnit;
    ImageView mSpinnerIcon;

    @Override
    protected void initView() {
        mTvToolbarName.setText("易拓经理业绩查询");
        mTvDate.setText(endTime);
        mStartTime.setText(beginTime);
        mTvValue.setText(Utils.format(ViewUtil.getText(mTvValue,"")));
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAchievementAdapter = new AchievementAdapter(R.layout.item_achievement, datas);
        mRecycler.setAdapter(mAchievementAdapter);
        // Each date label and its icon open the same picker; throttleFirst passes only the first
        // click in any two-second window, so quick repeated taps don't stack dialogs.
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
                // Plain string comparison matches date order only because both values are
                // zero-padded yyyy-MM-dd; an end before the start shows a toast and no query is
                // sent.
                if (endTime.compareTo(beginTime) < 0) {
                    Utils.showToast("日期错误");
                } else {
                    queryDepartmentContract();
                }
            }
        });


        mAchievementAdapter.setOnItemClickListener(this);
        mSwip.setOnRefreshListener(this);
        // The spinner rows come from the sort_type string array, and its first two entries must
        // stay in SORT_BY_COUNT, SORT_BY_VALUE order for the switch below to pick the right
        // comparator.
        final ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_layout, getResources().getStringArray(R.array.sort_type));
        mSpinner.setAdapter(adapter);
        mSpinner.setDropDownVerticalOffset(100);
        // Selecting index 0 before the listener is attached keeps the spinner's default in line
        // with sortType's initial SORT_BY_COUNT.
        mSpinner.setSelection(0, true);
        mSpinner.setOnItemSelectedListener(this);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        mSpinnerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        queryDepartmentContract();
    }

    @Override
    protected void getBundle() {
        // Expects an arguments bundle holding the manager bean and both dates; initView reads the
        // dates, so these must be set before it runs, and a null bundle fails here.
        Bundle bundle = getArguments();
        mBean = bundle.getParcelable("bundleinfo");
        endTime = bundle.getString("endDate");
        beginTime = bundle.getString("startDate");
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_query_achievement;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    /**
     * Splits the end label on dashes into year, month and day. The month is lowered by one because
     * DatePickerDialog counts months from zero. A label that is not three numeric parts makes the
     * parse throw.
     */
    public void showDialog() {
        Calendar endCal = Calendar.getInstance();
        //结束时间
        String s[] = mTvDate.getText().toString().trim().split("-");
        mYear = Integer.valueOf(s[0]);
        mMonth = Integer.valueOf(s[1]) - 1;
        mDay = Integer.valueOf(s[2]);
        new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, mdateListener, mYear, mMonth, mDay).show();
    }

    /**
     * Works like showDialog but is seeded from the start label and reports to mStartListener.
     */
    public void showStartDialog() {
        Calendar endCal = Calendar.getInstance();
        //开始时间
        String s[] = mStartTime.getText().toString().trim().split("-");
        mYear = Integer.valueOf(s[0]);
        mMonth = Integer.valueOf(s[1]) - 1;
        mDay = Integer.valueOf(s[2]);
        new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, mStartListener, mYear, mMonth, mDay).show();
    }

    /**
     * Writes the picked end date back as yyyy-MM-dd. The picker's month is zero-based, so month 2
     * and day 5 become "-03-05", and this two-digit padding is what keeps the query's string
     * comparison valid.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            DecimalFormat df = new DecimalFormat("00");
            endTime = new StringBuffer().append(mYear).append("-").append(df.format(mMonth + 1)).append("-").append(df.format(mDay)).toString();
            mTvDate.setText(endTime);
        }
    };
    /**
     * Mirrors mdateListener for the start date; only beginTime and its label change, and nothing
     * is queried until the query button is pressed.
     */
    private DatePickerDialog.OnDateSetListener mStartListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            DecimalFormat df = new DecimalFormat("00");
            beginTime = new StringBuffer().append(mYear).append("-").append(df.format(mMonth + 1)).append("-").append(df.format(mDay)).toString();
            mStartTime.setText(beginTime);
        }
    };

    private void queryDepartmentContract() {
        // Loads the manager's team contracts for beginTime through endTime; the subscription goes
        // to addSubscription, and the swipe layout is handed to ProgressSubscriber.
        addSubscription(RetrofitUtil.getInstance().getYtManager(new ProgressSubscriber<>(new SubscriberOnNextListener<YtMannagerBean>() {
            @Override
            public void onNext(YtMannagerBean datas) {
                // The list is cleared first so a refresh replaces rows instead of appending; the
                // response parameter shadows the field name, hence the qualified reference.
                QueryNowFragment.this.datas.clear();
                YtMannagerBean.DataBean bean = datas.getData();
                // With no data, the table is emptied and all three totals are reset to zero.
                if (bean == null) {
                    mAchievementAdapter.notifyDataSetChanged();
                    mTvCount.setText("0");
                    mTvValue.setText("0");
                    mTvPDAmount.setText("0");
                    Utils.showToast("当天无数据");
                } else {
                    // Each total goes through Utils.checkDouble together with its unit label and
                    // default unit text.
                    mTvCount.setText(Utils.checkDouble(bean.getAllTeamContractInfo().getContract_num(),mTvCountUnit,"单"));
                    mTvValue.setText(Utils.checkDouble(bean.getAllTeamContractInfo().getContract_amount(),mTvValueUnit,"元"));
                    mTvPDAmount.setText(Utils.checkDouble(bean.getAllTeamContractInfo().getProduct_amount(),mTvProductUnit,"元"));
                    if (bean.getTeamCont() != null)
                        QueryNowFragment.this.datas.addAll(bean.getTeamCont());
                    // Sorting also calls notifyDataSetChanged, and on this branch that call is
                    // what refreshes the rows.
                    switch (sortType) {
                        case SORT_BY_COUNT:
                            sortByOrderNum();
                            break;
                        case SORT_BY_VALUE:
                            sortByOrderValue();
                            break;
                    }
                    Utils.showToast("查询成功");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mSwip), mBean.getId(), beginTime, endTime));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The drill-down carries flag "1", the row, the current dates and the manager id as orgId;
        // because of that flag, QueryOrgAchievementFragment keeps this orgId instead of taking the
        // row's id.
        AchievementBean.BodyBean personAchievementBean = datas.get(position);
        Intent intent = new Intent(getContext(), ShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("flag", "1");
        bundle.putParcelable("bundleinfo", personAchievementBean);
        bundle.putString("endDate", endTime);
        bundle.putString("startDate", beginTime);
        bundle.putInt("orgId", mBean.getId());
        intent.putExtra("bundle", bundle);
        // A row whose name equals the literal "其他" opens the org-level list; any other row opens
        // the team-level view.
        if (personAchievementBean.getName().equals("其他")) {
            intent.putExtra("fragment", QueryOrgAchievementFragment.class);
        } else {
            intent.putExtra("fragment", QueryTeamAchievemntFragment.class);
        }
        startActivity(intent);

    }

    @Override
    public void onRefresh() {
        queryDepartmentContract();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The raw position is stored as sortType; positions other than 0 and 1 are stored but
        // trigger no sort.
        sortType = i;
        switch (i) {
            case SORT_BY_COUNT:
                sortByOrderNum();
                break;
            case SORT_BY_VALUE:
                sortByOrderValue();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void sortByOrderValue() {
        Collections.sort(datas, new QueryNowFragment.SortByValue());
        mAchievementAdapter.notifyDataSetChanged();
    }

    private void sortByOrderNum() {
        Collections.sort(datas, new QueryNowFragment.SortByNum());
        mAchievementAdapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by contract amount, largest first: for amounts 120.0 and 80.0, compare(120, 80)
     * returns 80 - 120 = -40, so the 120 row goes first. The double difference is truncated to
     * int.
     */
    public class SortByValue implements Comparator<AchievementBean.BodyBean> {

        @Override
        public int compare(AchievementBean.BodyBean o1, AchievementBean.BodyBean o2) {
            return (int) (o2.getContract_amount() - o1.getContract_amount());

        }
    }

    /**
     * Orders rows by contract count, largest first: for counts 3 and 7, compare(3, 7) returns 7 -
     * 3 = 4, so the 7 row moves ahead.
     */
    public class SortByNum implements Comparator<AchievementBean.BodyBean> {

        @Override
        public int compare(AchievementBean.BodyBean o1, AchievementBean.BodyBean o2) {

            return o2.getContract_num() - o1.getContract_num();
        }
    }
}
