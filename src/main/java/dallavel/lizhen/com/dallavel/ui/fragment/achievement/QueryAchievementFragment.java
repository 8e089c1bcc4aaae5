/*
 * Shows contract totals for one organisation over a start-to-end date range, with a sortable list
 * of its sub-units. getBundle reads the organisation and both dates from the arguments, and
 * initView fills the texts, builds the list and wires the pickers, query button, spinner and back
 * icon. queryDepartmentContract runs from initData, the query button and swipe refresh. It sends
 * the user id, both dates, the organisation id and mFlag, then replaces datas and re-sorts it by
 * sortType. beginDate and endDate are changed only by the picker listeners, and tapping a row
 * opens ShowActivity with those dates and a fragment chosen by mFlag.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.AchievementAdapter;
import dallavel.lizhen.com.dallavel.bean.AchievementAreaBean;
import dallavel.lizhen.com.dallavel.bean.AchievementBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import rx.functions.Action1;

public class QueryAchievementFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.query_data)
    TextView mQueryData;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.swip)
    SwipeRefreshLayout mSwip;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    TextView mTvCountUnit;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    TextView mTvValueUnit;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    TextView mTvProductUnit;
    @BindView(R.id.tv_control_pd_amount)
    TextView mTvPDAmount;
    @BindView(R.id.tv_begin)
    TextView mTvBeginDate;
    //Toolbar回退的View
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_toolbar_name)
    TextView mTvToolbarName;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.iv_start)
    ImageView mStartIcon;
    @BindView(R.id.iv_end)
    ImageView mEndIcon;

    /**
     * Organisation passed in by the caller. Its name decides mFlag, and its id goes into every
     * request.
     */
    private AchievementAreaBean.BodyBean mBean;

    /**
     * Backing list owned jointly with mContractAdapter. It is cleared, refilled and sorted in
     * place, so the adapter must be notified after each change.
     */
    private ArrayList<AchievementBean.BodyBean> datas = new ArrayList<AchievementBean.BodyBean>();
    private AchievementAdapter mContractAdapter;
    /**
     * Scratch values for the date dialogs; mMonth is zero-based, as android.widget.DatePicker
     * reports it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Either "1" or "2", recomputed on each query; it is also passed to the detail screen and
     * selects which fragment that screen shows.
     */
    private String mFlag;
    /**
     * Both dates are zero-padded year-month-day strings, so comparing them as strings orders them
     * by date.
     */
    private String endDate;
    private String beginDate;
    /**
     * These values equal the spinner positions, so the order of R.array.sort_type must match them.
     */
    public static final int SORT_BY_COUNT = 0;
    public static final int SORT_BY_VALUE = 1;
    private int sortType = SORT_BY_COUNT;
    /**
     * Builds beginDate from the picked values, adding 1 because the picker's month is zero-based
     * and padding with "00". Month index 2 and day 5 become "03" and "05". Only the field and text
     * change here; nothing is re-queried until the user presses the query button.
     */
    private DatePickerDialog.OnDateSetListener mBegindateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            DecimalFormat df = new DecimalFormat("00");
            beginDate = new StringBuffer()
                    .append(mYear).append("-")
                    .append(df.format((mMonth + 1))).append("-")
                    .append(df.format(mDay)).toString();
            mTvBeginDate.setText(beginDate);
        }
    };
    /**
     * Same formatting as the start listener, but it writes endDate and mTvDate.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            DecimalFormat df = new DecimalFormat("00");
            endDate = new StringBuffer()
                    .append(mYear).append("-")
                    .append(df.format((mMonth + 1))).append("-")
                    .append(df.format(mDay)).toString();
            mTvDate.setText(endDate);
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; data
     * comes through the arguments instead.
     */
    public QueryAchievementFragment() {
    }

    @Override
    protected void getBundle() {
        // Requires arguments carrying "bundleinfo", "endDate" and "startDate", the same keys
        // onItemClick writes for the next screen.
        Bundle arguments = getArguments();
        mBean = (AchievementAreaBean.BodyBean) arguments.getParcelable("bundleinfo");
        endDate = arguments.getString("endDate");
        beginDate = arguments.getString("startDate");
    }

    @Override
    public Object getData() {
        // Returns an empty string as this fragment's data.
        return "";
    }

    @Override
    protected void initData() {
        queryDepartmentContract();
    }

    @Override
    protected void initView() {
        mTvToolbarName.setText("机构业绩查询");
        mTvDate.setText(endDate);
        mTvBeginDate.setText(beginDate);
        mTvValue.setText(Utils.format(ViewUtil.getText(mTvValue, "")));
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mContractAdapter = new AchievementAdapter(R.layout.item_achievement, datas);
        mRecycler.setAdapter(mContractAdapter);

        // The date text and its icon each open the same picker, and every click source is
        // throttled to one dialog per two seconds.
        RxView.clicks(mTvDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog();
            }
        });
        RxView.clicks(mTvBeginDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showBeginDialog();
            }
        });
        RxView.clicks(mEndIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog();
            }
        });
        RxView.clicks(mStartIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showBeginDialog();
            }
        });
        RxView.clicks(mQueryData).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The string comparison works as a date comparison because of the fixed padded
                // format. An end date before the start date shows a toast and skips the request,
                // while equal dates are allowed.
                if (endDate.compareTo(beginDate) < 0) {
                    Utils.showToast("日期错误");
                    return;
                }
                queryDepartmentContract();
            }
        });
        mContractAdapter.setOnItemClickListener(this);
        mSwip.setOnRefreshListener(this);
        // Spinner entries come from R.array.sort_type. The first entry is selected before the
        // listener is attached.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_layout,getResources().getStringArray(R.array.sort_type));
        mSpinner.setAdapter(adapter);
        mSpinner.setDropDownVerticalOffset(100);
        mSpinner.setSelection(0,true);
        mSpinner.setOnItemSelectedListener(this);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Seeds the end-date dialog from mTvDate, which must hold three numeric parts split on '-'.
     * One is subtracted from the month to match the dialog's zero-based months.
     */
    public void showDialog() {
        String str = mTvDate.getText().toString().trim();
        String[] split = str.split("-");
        mYear = Integer.valueOf(split[0]);
        mMonth = Integer.valueOf(split[1]) - 1;
        mDay = Integer.valueOf(split[2]);
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, mdateListener, mYear, mMonth, mDay);
        mDatePickerDialog.show();
    }

    /**
     * Same parsing as showDialog, but it reads the start-date text and reports to
     * mBegindateListener.
     */
    public void showBeginDialog() {
        String str = mTvBeginDate.getText().toString().trim();
        String[] split = str.split("-");
        mYear = Integer.valueOf(split[0]);
        mMonth = Integer.valueOf(split[1]) - 1;
        mDay = Integer.valueOf(split[2]);
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, mBegindateListener, mYear, mMonth, mDay);
        mDatePickerDialog.show();
    }

    private void queryDepartmentContract() {
        // The flag defaults to "2" and becomes "1" only for one specific organisation name; equals
        // is called on getName(), so that name must be non-null.
        mFlag = "2";
        if (mBean.getName().equals("易拓")) {
            mFlag = "1";
        }
        addSubscription(
                RetrofitUtil.getInstance().
                        getDepartmentContract(
                                new ProgressSubscriber<>(
                                        new SubscriberOnNextListener<AchievementBean>() {
                                            @Override
                                            public void onNext(AchievementBean s) {
                                                // The old rows are dropped before either branch. The
                                                // body branch relies on the sort methods to notify
                                                // the adapter, while the empty branch notifies
                                                // directly and zeroes the three totals.
                                                datas.clear();
                                                if (s.getBody() != null) {
                                                    // The totals come from getAllOrgaContractInfo, and
                                                    // Utils.checkDouble formats each one with its unit
                                                    // text.
                                                    mTvCount.setText(Utils.checkDouble(s.getAllOrgaContractInfo().getContract_num(),mTvCountUnit,"单"));
                                                    mTvValue.setText(Utils.checkDouble(s.getAllOrgaContractInfo().getContract_amount(),mTvValueUnit,"元"));
                                                    mTvPDAmount.setText(Utils.checkDouble(s.getAllOrgaContractInfo().getProduct_amount(),mTvProductUnit,"元"));
                                                    datas.addAll(s.getBody());
                                                    // Re-applies the spinner's current order so new
                                                    // results appear sorted the same way; any other
                                                    // sortType leaves them in response order without a
                                                    // notify.
                                                    switch (sortType) {
                                                        case SORT_BY_COUNT:
                                                            sortByOrderNum();
                                                            break;
                                                        case SORT_BY_VALUE:
                                                            sortByOrderValue();
                                                            break;
                                                    }
                                                    Utils.showToast("查询成功");
                                                } else {
                                                    mContractAdapter.notifyDataSetChanged();
                                                    Utils.showToast("当天无数据");
                                                    mTvCount.setText("0");
                                                    mTvValue.setText("0");
                                                    mTvPDAmount.setText("0");
                                                }
                                            }

                                            // Errors are ignored; the list and totals keep their
                                            // previous contents.
                                            @Override
                                            public void onError(Throwable e) {
                                            }
                                        }, mSwip), getUserId(), beginDate, endDate, mBean.getId(), mFlag));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_query_achievement;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexing datas directly matches the displayed row because sorting reorders this same
        // list the adapter shows.
        AchievementBean.BodyBean bean = datas.get(position);
        Intent intent = new Intent(getContext(), ShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("flag", mFlag);
        bundle.putParcelable("bundleinfo", bean);
        bundle.putString("endDate", endDate);
        bundle.putString("startDate", beginDate);
        intent.putExtra("bundle", bundle);
        // Flag "1" opens QueryNowFragment and any other value opens QueryTeamAchievemntFragment;
        // both get the same flag, row bean and dates.
        if (mFlag.equals("1")) {
            intent.putExtra("fragment", QueryNowFragment.class);
        } else {
            intent.putExtra("fragment", QueryTeamAchievemntFragment.class);
        }
        startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // Refresh re-runs the query with the current dates and does not apply the date-order check
        // the query button uses.
        queryDepartmentContract();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored as sortType even when it matches neither constant, in which case
        // the list is left unsorted until the next query.
        sortType = position;
        switch(position) {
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
     * Sorts by contract amount, largest first, because the arguments are passed to Double.compare
     * in swapped order.
     */
    public class SortByValue implements Comparator<AchievementBean.BodyBean> {
        @Override
        public int compare(AchievementBean.BodyBean bean, AchievementBean.BodyBean bean1) {
            return Double.compare(bean1.getContract_amount(), bean.getContract_amount());
        }
    }

    public class SortByNum implements Comparator<AchievementBean.BodyBean> {

        @Override
        public int compare(AchievementBean.BodyBean bean, AchievementBean.BodyBean bean1) {
            // Sorts by count, largest first: for counts 5 and 8, 8 - 5 = 3 is positive, so the row
            // with 8 comes first.
            return bean1.getContract_num() - bean.getContract_num();
        }
    }

    private void sortByOrderValue() {
        // Collections.sort is stable, so rows with equal keys keep their previous relative order.
        Collections.sort(datas, new SortByValue());
        mContractAdapter.notifyDataSetChanged();
    }

    private void sortByOrderNum() {
        Collections.sort(datas, new SortByNum());
        mContractAdapter.notifyDataSetChanged();
    }
}
