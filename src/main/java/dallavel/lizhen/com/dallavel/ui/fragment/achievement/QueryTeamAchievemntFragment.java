/*
 * Queries a team's contract totals and per-team figures for a chosen date range, and lists the
 * teams sorted by contract count or by amount. getBundle takes the subject bean, date range and
 * flag from the arguments, and initView shows the dates and wires the date pickers, the query
 * button, the spinner and swipe refresh. getNetData reads the dates back from the text views,
 * requests the data, and fills the shared datas list and the total fields. The date listeners
 * write beginDate, endDate and their text views, and the spinner sets sortType. Tapping a team
 * opens a QueryOrgAchievementFragment in ShowActivity with the same range and that team's id.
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.AchievementTeamAdapter;
import dallavel.lizhen.com.dallavel.bean.AchievementBean;
import dallavel.lizhen.com.dallavel.bean.NewAchievementTeamBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import rx.functions.Action1;

public class QueryTeamAchievemntFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    Toolbar mToolbar;
    SwipeRefreshLayout mSwip;

    RecyclerView mRecycler;
    TextView mTvCount;
    TextView mTvCountUnit;
    TextView mTvValue;
    TextView mTvValueUnit;
    TextView mTvPDAmount;
    TextView mTvProductUnit;

    Spinner mSpinner;
    TextView mQueryData;

    ImageView mBack;

    ImageView mStartIcon;
    ImageView mEndIcon;
    TextView mTvToolbarName;

    TextView mTvDate;
    TextView mTvBeginDate;

    /**
     * Holds the last date picked or parsed. Both pickers share these fields, and they are
     * overwritten each time a dialog opens.
     */
    private int mYear, mMonth, mDay;
    /**
     * The query button compares these as strings, which follows date order when both are
     * zero-padded yyyy-MM-dd, as the pickers write them.
     */
    private String beginDate, endDate;
    private AchievementTeamAdapter mAdapter;
    /**
     * Rows shown by mAdapter. The adapter holds this same list, so it is cleared and refilled in
     * place and never reassigned.
     */
    private List<NewAchievementTeamBean.TeamCount> datas = new ArrayList<>();
    private AchievementBean.BodyBean mBean;
    private String mFlag;

    /**
     * The sort codes equal spinner positions, so R.array.sort_type must list count first and
     * amount second.
     */
    public static final int SORT_BY_COUNT = 0;
    public static final int SORT_BY_VALUE = 1;
    private int sortType = SORT_BY_COUNT;
    private DatePickerDialog.OnDateSetListener mBegindateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // monthOfYear is zero-based, hence the +1, and the "00" pattern pads to two digits, so
            // month index 2 and day 5 become "-03-05".
            DecimalFormat df = new DecimalFormat("00");
            beginDate = new StringBuffer().append(mYear)
                    .append("-").append(df.format((mMonth + 1)))
                    .append("-").append(df.format(mDay)).toString();
            mTvBeginDate.setText(beginDate);

        }
    };

    /**
     * End-date counterpart of mBegindateListener, which writes endDate and mTvDate instead.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            DecimalFormat df = new DecimalFormat("00");
            endDate = new StringBuffer().append(mYear)
                    .append("-").append(df.format((mMonth + 1)))
                    .append("-").append(df.format(mDay)).toString();
            mTvDate.setText(endDate);

        }
    };

    private void getNetData() {
        // The dates are reread from the text views so the request uses exactly the dates on
        // screen.
        endDate = mTvDate.getText().toString().trim();
        beginDate = mTvBeginDate.getText().toString().trim();

        // Flag "1" queries by the bean's user id, and any other flag queries by its id.
        int userId = mFlag.equals("1") ? mBean.getUserId() : mBean.getId();

        addSubscription(RetrofitUtil.getInstance().getTeamAchievement(new ProgressSubscriber<>(new SubscriberOnNextListener<NewAchievementTeamBean>() {
            @Override
            public void onNext(NewAchievementTeamBean bean) {
                // The list is emptied before either branch, so a failed or empty response leaves
                // no stale rows once the adapter is notified.
                datas.clear();
                if (!bean.isSuccess() || bean.getBody() == null) {
                    Utils.showToast("无团队相关数据");
                    mAdapter.notifyDataSetChanged();
                    mTvCount.setText("0");
                    mTvValue.setText("0");
                    mTvPDAmount.setText("0");
                } else {
                    // On an empty team list the totals are reset to zero and the method
                    // returns before the final notify.
                    if (bean.getBody().getTeamCont().size() <= 0) {
                        Utils.showToast("没有数据");
                        mAdapter.notifyDataSetChanged();
                        mTvCount.setText("0");
                        mTvValue.setText("0");
                        mTvPDAmount.setText("0");
                        return;
                    }
                    // Each total is formatted together with its unit view and base unit, "单" for
                    // the count and "元" for the two amounts.
                    mTvCount.setText(Utils.checkDouble(bean.getBody().getAllTeamContractInfo().getContract_num(), mTvCountUnit, "单"));
                    mTvValue.setText(Utils.checkDouble(bean.getBody().getAllTeamContractInfo().getContract_amount(), mTvValueUnit, "元"));
                    mTvPDAmount.setText(Utils.checkDouble(bean.getBody().getAllTeamContractInfo().getProduct_amount(), mTvProductUnit, "元"));
                    datas.addAll(bean.getBody().getTeamCont());
                    // Applies the current spinner sort to the fresh rows, so a new query keeps the
                    // order the user chose.
                    switch (sortType) {
                        case SORT_BY_COUNT:
                            Collections.sort(datas, new SortByNum());
                            mAdapter.notifyDataSetChanged();
                            break;
                        case SORT_BY_VALUE:
                            Collections.sort(datas, new SortByValue());
                            mAdapter.notifyDataSetChanged();
                            break;
                    }

                    Utils.showToast("查询成功");
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mSwip), getUserId(), userId, beginDate, endDate, mFlag));


    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        mBean = bundle.getParcelable("bundleinfo");
        endDate = bundle.getString("endDate");
        beginDate = bundle.getString("startDate");
        mFlag = bundle.getString("flag", "2");
    }

    @Override
    protected void initView() {
        mTvToolbarName.setText("团队业绩查询");
        mTvDate.setText(endDate);
        mTvBeginDate.setText(beginDate);
        mTvValue.setText(Utils.format(ViewUtil.getText(mTvValue, "")));
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AchievementTeamAdapter(R.layout.item_achievement, datas);
        mRecycler.setAdapter(mAdapter);
        // throttleFirst keeps only the first click in each 2-second window, so a double tap opens
        // one dialog.
        RxView.clicks(mTvDate).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog();
            }
        });
        RxView.clicks(mTvBeginDate).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showBeginDialog();
            }
        });
        // The calendar icons open the same dialogs as tapping the date text.
        RxView.clicks(mEndIcon).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog();
            }
        });
        RxView.clicks(mStartIcon).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showBeginDialog();
            }
        });
        RxView.clicks(mQueryData).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Compares the yyyy-MM-dd strings, and an end before the start blocks the request.
                // Equal dates are allowed.
                if (endDate.compareTo(beginDate) < 0) {
                    Utils.showToast("日期错误");
                    return;
                }
                getNetData();
            }
        });
        mAdapter.setOnItemClickListener(this);
        mSwip.setOnRefreshListener(this);
        // Sort choices come from R.array.sort_type, and the selected position becomes sortType.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, getResources().getStringArray(R.array.sort_type));
        mSpinner.setAdapter(adapter);
        mSpinner.setDropDownVerticalOffset(100);
        // Position 0 is selected before the listener is attached, which matches sortType's default
        // of SORT_BY_COUNT.
        mSpinner.setSelection(0, true);
        mSpinner.setOnItemSelectedListener(this);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }

    public void showDialog() {
        String data = mTvDate.getText().toString().trim();
        // Expects the text in yyyy-MM-dd form. Text with fewer than three dash-separated numbers
        // throws while it is parsed.
        String split[] = data.split("-");
        mYear = Integer.valueOf(split[0]);
        // DatePickerDialog takes a zero-based month, so the displayed month is reduced by one.
        mMonth = Integer.valueOf(split[1]) - 1;
        mDay = Integer.valueOf(split[2]);
        // 创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, mdateListener,
                mYear, mMonth, mDay).show();
    }

    /**
     * Same parsing as showDialog, applied to the start date, with mBegindateListener as the
     * callback.
     */
    public void showBeginDialog() {
        String data = mTvBeginDate.getText().toString().trim();
        String split[] = data.split("-");
        mYear = Integer.valueOf(split[0]);
        mMonth = Integer.valueOf(split[1]) - 1;
        mDay = Integer.valueOf(split[2]);
        // 创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, mBegindateListener,
                mYear, mMonth, mDay).show();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_query_achievement;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the sort code, and the list is re-sorted in place and
        // redrawn without a new request.
        sortType = position;
        switch (sortType) {
            case SORT_BY_COUNT:
                Collections.sort(datas, new SortByNum());
                mAdapter.notifyDataSetChanged();
                break;
            case SORT_BY_VALUE:
                Collections.sort(datas, new SortByValue());
                mAdapter.notifyDataSetChanged();
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes datas directly, which is the list the adapter shows.
        NewAchievementTeamBean.TeamCount bean = datas.get(position);
        Intent intent = new Intent(getContext(), ShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundleinfo", mBean);
        bundle.putString("endDate", endDate);
        bundle.putString("startDate", beginDate);
        // The same subject bean, flag and date range are forwarded, plus the tapped team's id
        // under "int" and its name under "noTeam".
        bundle.putInt("int", bean.getTeam_id());
        bundle.putString("flag", mFlag);
        bundle.putString("noTeam", bean.getName());
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", QueryOrgAchievementFragment.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Swipe refresh reruns the query with the dates currently shown, without the
        // end-before-start check that the query button makes.
        getNetData();
    }

    //业绩件数排序
    public class SortByNum implements Comparator<NewAchievementTeamBean.TeamCount> {
        @Override
        public int compare(NewAchievementTeamBean.TeamCount lhs, NewAchievementTeamBean.TeamCount rhs) {
            // Sorts by count in descending order. With counts 3 and 7, and lhs being 3, rhs - lhs
            // is 7 - 3 = 4 > 0, so 7 sorts first.
            return rhs.getContract_num() - lhs.getContract_num();
        }
    }

    //业绩金额排序
    public class SortByValue implements Comparator<NewAchievementTeamBean.TeamCount> {
        @Override
        public int compare(NewAchievementTeamBean.TeamCount lhs, NewAchievementTeamBean.TeamCount rhs) {
            // Sorts by amount in descending order, and Double.compare gives the sign without
            // truncating fractional differences to an int.
            return Double.compare(rhs.getContract_amount(), lhs.getContract_amount());
        }
    }


}
