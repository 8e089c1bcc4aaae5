/*
 * Shows one month's meeting list and lets the user preview a meeting's PDF. initView sets the
 * month to the current one, wires the adapter to the shared datas list and opens a year-month
 * picker when the date is tapped; initData then loads the list. Each load, whether first or after
 * picking a month, asks the server for the user's meetings in mDate and replaces the contents of
 * datas in place. A tap on an item's preview child opens PdfPreviewActivity with that item's PDF
 * path.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MeetingAdapter;
import dallavel.lizhen.com.dallavel.bean.MeetingListBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.PdfPreviewActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.datepicker.CustomerDatePicker;
import dallavel.lizhen.com.dallavel.ui.views.datepicker.DatePicker;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import rx.functions.Action1;

public class MeetingFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    Toolbar mToolbar;
    TextView mTvDate;
    RecyclerView mRecycler;

    private MeetingAdapter mAdapter;
    /**
     * Same list instance the adapter is given, so getList must clear and refill it rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    private List<MeetingListBean.BodyBean> datas = new ArrayList<>();
    /**
     * Month sent to the server, kept in the same "year-month" form shown in mTvDate; chooseDate
     * reads the text view, not this field.
     */
    private String mDate;

    @Override
    protected void initView() {

        mDate = DateUtil.getCurrentMonth();
        mTvDate.setText(mDate);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MeetingAdapter(R.layout.item_meeting, datas);

        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        // throttleFirst passes the first tap and drops further taps for two seconds: taps at 0s,
        // 1s and 2.5s open the picker twice.
        RxView.clicks(mTvDate)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseDate();
                    }
                });
    }

    @Override
    protected void initData() {
        getList();
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meeting;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes datas directly, which matches the adapter's rows because both share one
        // list.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_preview:
                previewMeetingPdf(position);
                break;
        }
    }

    private void previewMeetingPdf(int position) {

        String meetingPdf = datas.get(position).getMeetingPdf();
        if (TextUtils.isEmpty(meetingPdf)) {
            Utils.showToast("暂无会议PDF文件");
            return;
        }

        Intent intent = new Intent(getContext(), PdfPreviewActivity.class);
        intent.putExtra("param1", meetingPdf);
        startActivity(intent);
    }

    private void chooseDate() {

        // Expects the "year-month" text, split on '-' into integer year and month; text without a
        // '-' or with a non-numeric part throws here.
        String startDate = mTvDate.getText().toString().trim();
        String[] split = startDate.split("-");
        int year = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);

        // year-month mode
        CustomerDatePicker mDatePicker = new CustomerDatePicker(getActivity(), 1);
        // The picker allows years 1001 to 2999 and opens on the month currently shown.
        mDatePicker.setRangeEnd(2999, 12);
        mDatePicker.setRangeStart(1001, 1);
        mDatePicker.setSelectedItem(year, month);
        mDatePicker.setGravity(Gravity.CENTER);
        mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Text view and mDate get the same value, so the next chooseDate starts from the
                // picked month and getList queries it.
                mTvDate.setText(year + "-" + month);
                mDate = year + "-" + month;
                getList();
            }
        });
        mDatePicker.show();
    }

    private void getList() {

        addSubscription(RetrofitUtil.getInstance().getMeetingList(new ProgressSubscriber<>(new SubscriberOnNextListener<MeetingListBean>() {
            @Override
            public void onNext(MeetingListBean meetingListBean) {
                // Clearing before the null check means a response with no body leaves the list
                // empty instead of showing the previous month's meetings.
                datas.clear();
                if (meetingListBean.getBody() != null) {
                    datas.addAll(meetingListBean.getBody());
                }
                mAdapter.notifyDataSetChanged();
                // The server's message is shown as a toast on every successful load, including
                // empty ones.
                Utils.showToast(meetingListBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), getUserId(), mDate));

    }
}
