/*
 * Shows the logged-in user's sales bonus figures for one month and lets them pick another month.
 * initView sets mDate to the current month, mirrors it in mTvDate, shows the user label and wires
 * a throttled click on the date to chooseDate. initData calls getSalaryInfo, which sends the user
 * id and mDate. The response body is then either written to the views or, when absent, cleared
 * from them. chooseDate rewrites mTvDate and mDate and calls getSalaryInfo again, so mDate is the
 * one value the picker and the request share.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.SalesSalaryBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.datepicker.CustomerDatePicker;
import dallavel.lizhen.com.dallavel.ui.views.datepicker.DatePicker;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class SalaryFragment extends BaseFragment {
    /**
     * Package-private so SalaryFragment_ViewBinding can assign these views from the inflated
     * layout.
     */
    Toolbar mToolbar;
    TextView mTvUser;
    TextView mTvCount;
    TextView mTvValue;
    TextView mTvDate;
    TextView mTvSalaryNow;
    TextView mTvSalaryNext;
    TextView mTvNextCount;
    TextView mTvNextText;
    /**
     * Body of the latest response, or null when it had none; setSalesBonusInfo and setNextCount
     * read it and assume it is non-null.
     */
    private SalesSalaryBean.BodyBean mSalaryBean;
    /**
     * Month in the same year-month text that mTvDate shows; it is sent with every request and
     * replaced on each pick.
     */
    private String mDate;

    @Override
    protected void initData() {
        getSalaryInfo();
    }

    private void getSalaryInfo() {
        // The request carries getUserId() and the current mDate, so it reflects whichever month
        // was last picked.
        addSubscription(RetrofitUtil.getInstance().getSalesBonus(new OnnextSubscriber<>(new SubscriberOnNextListener<SalesSalaryBean>() {
            @Override
            public void onNext(SalesSalaryBean s) {
                // A null body clears the views, so a month with no data shows no figures.
                mSalaryBean = s.getBody();
                if (mSalaryBean != null) {
                    setSalesBonusInfo();
                } else {
                    mTvCount.setText("");
                    mTvNextText.setText("");
                    mTvNextCount.setText("");
                    mTvSalaryNow.setText("");
                    mTvSalaryNext.setText("");
                    mTvValue.setText("");
                }
            }

            // Failures are not reported, and the views keep whatever they last showed.
            @Override
            public void onError(Throwable e) {

            }
        }), getUserId(), mDate));
    }

    private void setSalesBonusInfo() {
        // The order count is turned into text by concatenation; the two-decimal figures below are
        // formatted with "%.2f", so 1234.5 shows as 1234.50.
        mTvCount.setText(mSalaryBean.getTotalNum() + "");
        setNextCount();
        mTvSalaryNow.setText(String.format("%.2f", mSalaryBean.getPerformance()));
        mTvSalaryNext.setText(String.format("%.2f", mSalaryBean.getNextPerformance()));
        mTvValue.setText(String.format("%.2f", mSalaryBean.getProductPrice()));
    }

    /**
     * Picks the next-phase label from totalNum using the bounds 7, 15, 21 and 30. At 30 or more it
     * shows the top-tier text and returns before the remaining-count line is built. For example,
     * 10 orders falls in [7, 15) and gets the second-phase label followed by
     * getDistanceNextPhase().
     */
    private void setNextCount() {
        int totalNum = mSalaryBean.getTotalNum();
        if (totalNum < 7) {
            mTvNextText.setText("距离第一阶段");
        } else if (totalNum >= 7 && totalNum < 15) {
            mTvNextText.setText("距离第二阶段");
        } else if (totalNum >= 15 && totalNum < 21) {
            mTvNextText.setText("距离第三阶段");
        } else if (totalNum >= 21 && totalNum < 30) {
            mTvNextText.setText("距离第四阶段");
        } else if (totalNum >= 30) {
            mTvNextText.setText("已到最高提成额度");
            mTvNextCount.setText("再接再厉！");
            return;
        }
        // The text is a two-character prefix, the number and a one-character suffix, so the range
        // 2 to length-1 covers only the number. A distance of 3 gives length 4 and a span of [2,
        // 3); a distance of 12 gives [2, 4).
        String text = "仅剩" + mSalaryBean.getDistanceNextPhase() + "单";
        SpannableString sp = new SpannableString(text);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Orange colour, 1.4x size and bold are all applied to that same number range.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA420")), 2, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(sizeSpan, 2, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(boldSpan, 2, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvNextCount.setText(sp);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initView() {
        // Both mDate and the visible text are set here because chooseDate later parses mTvDate,
        // not mDate.
        mDate = DateUtil.getCurrentMonth();
        mTvDate.setText(mDate);
        LoginBean loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            mTvUser.setText(loginUser.getBody().getPositionName() + "/" + loginUser.getBody().getName());
        }
        // throttleFirst lets only the first click in each two-second window open the picker, so a
        // double tap cannot open two dialogs.
        RxView.clicks(mTvDate).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    chooseDate();
                });
    }

    public void chooseDate() {
        // Expects mTvDate to hold exactly year-month, two numeric parts split on '-'; other text
        // makes the parse throw.
        String[] dates = mTvDate.getText().toString().trim().split("-");
        int year = Integer.valueOf(dates[0]);
        int month = Integer.valueOf(dates[1]);

        CustomerDatePicker dp = new CustomerDatePicker(getActivity(), 1);
        // Selectable range runs from 1001-01 to 2999-12, and the picker opens on the month
        // currently shown.
        dp.setRangeEnd(2999, 12);
        dp.setRangeStart(1001, 1);
        dp.setSelectedItem(year, month);
        dp.setGravity(Gravity.CENTER);
        dp.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // mDate is read back from the view so that the request uses exactly the text on
                // screen, and the data is then reloaded for that month.
                mTvDate.setText(year + "-" + month);
                mDate = ViewUtil.getText(mTvDate, "");
                getSalaryInfo();
            }
        });
        dp.show();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_salary;
    }
}
