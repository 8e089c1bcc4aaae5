/*
 * Searches area goals by free text and a chosen date, and lists the matches. The companion binding
 * class fills the view fields and sends clicks on the back icon and the date text to onClickView.
 * initView prepares the list, the adapter and today's date, then attaches a text watcher. From
 * then on, each edit of the search box and each picked date runs initAdapterAfterNet with the
 * current text, mRequestDate and mUserId. A counter tags each request so that only the newest
 * successful response updates the list.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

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
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.customer.OaSearchView;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class GoalSearchFragment extends BaseFragment {
    TextView mTvMonth;
    Toolbar mToolbar;
    OaSearchView mSvSearch;
    RecyclerView mRvInfo;
    ImageView mBack;
    TextView mTvTitle;


    /**
     * The most recent picker built; a new one is created each time the dialog opens.
     */
    private TimePickerView mTimePickerView;
    /**
     * Search text sent with the most recent request.
     */
    private String mFuzzyQueryStr;
    private SimpleDateFormat mLineDateFormat;
    private Date mCurrentChooseDate;
    private int mUserId;
    private GoalAreaAdapter mAdapter;
    private List<GoalAreaBean.AreaListBean> mDataList;
    private String mRequestDate;
    /**
     * Incremented once per request. A success callback whose captured number no longer matches
     * this value is a stale response.
     */
    private int mRequestSeq;

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_goal_search;
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.goal_back:
                getActivity().finish();
                break;
            case R.id.tv_goal_month:
                showMonthDialog();
                break;
        }
    }

    @Override
    protected void initView() {
        initViewAndAdapter();
        // Only afterTextChanged acts. Each edit starts a new query, so typing three letters sends
        // three requests.
        mSvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initAdapterAfterNet();
            }
        });
    }

    private void showMonthDialog() {
        // Same range and wheel setup as the area screen: from 1 January 2018 to December of this
        // year, with only year, month and day shown.
        Calendar maxCal = Calendar.getInstance();
        maxCal.set(Calendar.MONTH, 11);
        Calendar minCal = Calendar.getInstance();
        minCal.set(Calendar.YEAR, 2018);
        minCal.set(Calendar.MONTH, 0);
        minCal.set(Calendar.DATE, 1);
        Calendar chooseDateCal = Calendar.getInstance();
        chooseDateCal.setTime(mCurrentChooseDate);
        mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mCurrentChooseDate = date;
                // A pick changes only the date; initAdapterAfterNet reuses the current search
                // text.
                mRequestDate = mLineDateFormat.format(mCurrentChooseDate);
                mTvMonth.setText(mRequestDate);
                initAdapterAfterNet();
            }
        }).setDate(chooseDateCal).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(minCal, maxCal).build();
        mTimePickerView.show();
    }

    private void initViewAndAdapter() {
        mLineDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mCurrentChooseDate = new Date(System.currentTimeMillis());
        mRequestDate = mLineDateFormat.format(mCurrentChooseDate);
        mTvMonth.setText(mRequestDate);
        mUserId = getUserId();
        // No request is made here, so the list stays empty until the user types or picks a date.
        mDataList = new ArrayList<>();
        mAdapter = new GoalAreaAdapter(R.layout.adapter_area_goal_item, mDataList);
        mRvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvInfo.setAdapter(mAdapter);
    }

    private void initAdapterAfterNet() {
        // The text is read at send time, so each request carries the box content at that moment.
        mFuzzyQueryStr = mSvSearch.getText().toString();
        final int requestSeq = ++mRequestSeq;
        addSubscription(NetWorkManager.getInstance().fuzzyQueryGoal
                (new NewSubscriber<>(new CustomerCallback<List<GoalAreaBean.AreaListBean>>() {
                    @Override
                    public void onSuccess(List<GoalAreaBean.AreaListBean> data) {
                        // Drops out-of-order replies. If requests 1 and 2 are in flight and
                        // request 1 answers last, its requestSeq is 1 while mRequestSeq is 2, so
                        // its rows are ignored.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // An empty list and a null body both leave the list empty and show the
                        // same toast.
                        mDataList.clear();
                        if (data != null) {
                            if (data.size() == 0) {
                                Utils.showToast("没有查到数据");
                            }
                            mDataList.addAll(data);
                        } else {
                            Utils.showToast("没有查到数据");
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Any failure, whatever its sequence number, shows a toast and leaves the
                        // current rows unchanged.
                        Utils.showToast("没有数据");
                    }
                }), mUserId, mFuzzyQueryStr, mRequestDate));
    }
}
