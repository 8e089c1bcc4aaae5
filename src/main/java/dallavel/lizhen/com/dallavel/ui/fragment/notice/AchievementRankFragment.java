/*
 * Shows a ranking list for a chosen date range and one of two categories, and reloads it through a
 * pull-to-refresh layout. Setup wires the click handlers, sets both dates to today's date and
 * starts the first refresh. Each refresh calls getRankList with the current type and the stored
 * start and end strings. The response refills a shared list that the adapter displays, with the
 * user's own entry placed first when present. Date pickers and the category toggles change that
 * shared state and then reload, while a pre-draw hook sets the toolbar's bottom margin from the
 * measured banner height.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.notice;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.TodayDetailRankAdapter;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.TodayRankBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class AchievementRankFragment extends BaseFragment implements View.OnClickListener {


    Toolbar mToolbar;
    ImageView mIvBack;
    RelativeLayout mFlParentContainer;
    LinearLayout mLlTranslate;
    LinearLayout mLlCal;
    TextView mTvStartTime;
    TextView mTvEndTime;
    RecyclerView mRvRankList;
    ImageView mIvBanner;
    SmartRefreshLayout mSrlRefresh;
    ImageView mIvStriving;
    TextView achToolbarYanbaoTitle;
    TextView achToolbarConsignmentTitle;
    private String mStartTime;
    private String mEndTime;
    private TimePickerView mTimePickerView;
    /**
     * Owned by this fragment and handed to the adapter, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<TodayRankBean.RankListBean> mDataList;
    private TodayDetailRankAdapter mAdapter;
    private int mBannerHeight;
    /**
     * Category sent with each request, 1 or 2 as set by the toolbar toggles; the tab handlers
     * compare against it, so tapping the active tab again does not reload.
     */
    private int type = 1;//1-研报

    @Override
    protected void initView() {

        mIvBack.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        achToolbarYanbaoTitle.setOnClickListener(this);
        achToolbarConsignmentTitle.setOnClickListener(this);
        // Both ends start on the same day, in the yyyy-MM-dd form that chooseTime parses back.
        mStartTime = Utils.getCurrentDateStr();
        mEndTime = mStartTime;
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);

        mDataList = new ArrayList<>();
        mAdapter = new TodayDetailRankAdapter(R.layout.adapter_today_rank_ach, mDataList);
        mRvRankList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvRankList.setAdapter(mAdapter);

        // Measured heights are only known after layout, so the banner height is read just before
        // drawing. The listener is never removed, so it reruns on every pre-draw, and returning
        // true lets the frame draw.
        mIvBanner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mBannerHeight = mIvBanner.getMeasuredHeight();
                translateLayout();
                return true;
            }
        });

        //刷新排行榜
        mSrlRefresh.setEnableLoadMore(false);
        // Registered before autoRefresh below, so the automatic refresh already runs getRankList.
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRankList(type);

            }
        });
        mSrlRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        mSrlRefresh.autoRefresh();
        // Blocks touches on the refreshing content while a refresh is running.
        mSrlRefresh.setDisableContentWhenRefresh(true);


    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    //上移布局
    private void translateLayout() {
        int measuredHeight1 = mLlCal.getMeasuredHeight();
        int measuredHeight2 = mToolbar.getMeasuredHeight();
        // Example: a banner of 600 px, a date row of 200 px and a toolbar of 150 px give 600 - 100
        // - 150 = 350 px of bottom margin; the halving uses integer division. A result of zero or
        // less leaves the margin as it was.
        int bottomMargin = mBannerHeight - measuredHeight1 / 2 - measuredHeight2;
        if (bottomMargin>0) {
            // Only margin-capable layout params can hold a bottom margin; requestLayout applies
            // the change.
            if (mToolbar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams)mToolbar.getLayoutParams()).bottomMargin = bottomMargin;
                mToolbar.requestLayout();
            }

        }
    }

    /**
     * 获取排行榜
     *
     * @param type 1.研报 2.委托
     */
    private void getRankList(int type) {
        // Both callbacks clear the list and end the refresh indicator, so the spinner stops
        // whether or not the call succeeds.
        CustomerCallback rankCallback = new CustomerCallback<TodayRankBean>() {
            @Override
            public void onSuccess(TodayRankBean t) {
                //清空数据
                mDataList.clear();
                mSrlRefresh.finishRefresh();
                TodayRankBean.RankListBean rankBean = new TodayRankBean.RankListBean();
                // Only a non-empty ranked list counts as data; a null response, a null nested list
                // or an empty list all show the striving image instead.
                if (t != null && t.getList() != null && t.getList().getList()!=null && t.getList().getList().size() > 0) {
                    // The user's own row is built from the empl part and put at index 0, ahead of
                    // the ranking, only when it has a non-empty ename.
                    if (t.getEmpl() != null && !TextUtils.isEmpty(t.getEmpl().getEname())) {
                        rankBean.setEname(t.getEmpl().getEname());
                        rankBean.setHeaderStr(t.getEmpl().getHeaderStr());
                        rankBean.setTop(t.getEmpl().getTop());
                        rankBean.setOname(t.getEmpl().getOname());
                        rankBean.setTodayOrders(t.getEmpl().getTodayOrders());
                        //添加你自己
                        mDataList.add(rankBean);
                    }
                    //排行榜
                    mDataList.addAll(t.getList().getList());
                    mIvStriving.setVisibility(View.GONE);
                } else {

                    //加油 图片显示
                    mIvStriving.setVisibility(View.VISIBLE);

                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                //请求失败
                mDataList.clear();
                mSrlRefresh.finishRefresh();
                //加油 图片显示
                mIvStriving.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        };
        // Registered through addSubscription with the current user id, the stored date strings and
        // the category passed in.
        addSubscription(NetWorkManager.getInstance().queryRankList(
                new NewSubscriber(rankCallback), getUserId(), mStartTime, mEndTime, 1, 30, type
        ));
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar dimension by name; an id of 0 means it was not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        if (result == 0) {
            // The cast applies to density before the multiplication, so a density of 2.75 becomes
            // 2 and gives 40.
            return (int) getResources().getDisplayMetrics().density * 20;
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ach_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tv_ach_rank_endTime:
                chooseTime(false);
                break;
            case R.id.tv_ach_rank_startTime:
                chooseTime(true);
                break;
            case R.id.ach_toolbar_yanbao_title:
                // Switching category restyles both tabs as a pair, so one appears selected, then
                // reloads with the new type.
                if (type != 1) {
                    type = 1;
                    achToolbarYanbaoTitle.setBackgroundResource(R.drawable.shape_bt_white_left);
                    achToolbarYanbaoTitle.setTextColor(getResources().getColor(R.color.black));
                    achToolbarConsignmentTitle.setBackgroundResource(R.drawable.shape_bt_gray_right);
                    achToolbarConsignmentTitle.setTextColor(getResources().getColor(R.color.textColorWhite));
                    getRankList(type);
                }
                break;
            case R.id.ach_toolbar_consignment_title:
                if (type != 2) {
                    type = 2;
                    achToolbarYanbaoTitle.setBackgroundResource(R.drawable.shape_bt_gray_left);
                    achToolbarYanbaoTitle.setTextColor(getResources().getColor(R.color.textColorWhite));
                    achToolbarConsignmentTitle.setBackgroundResource(R.drawable.shape_bt_white_right);
                    achToolbarConsignmentTitle.setTextColor(getResources().getColor(R.color.black));
                    getRankList(type);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Epoch milliseconds of the end and start dates, shared between chooseTime and its listener so
     * the range check sees both bounds.
     */
    private long endL = 0;
    private long preL = 0;

    private void chooseTime(final boolean isStart) {
        Calendar calendar = Calendar.getInstance();

        // The picker opens on the date being edited, while the other bound is reread from its
        // stored string so the comparison in the listener does not use a stale value.
        if (isStart) {
            calendar.setTime(Utils.getDateByFormatStr(mStartTime, "yyyy-MM-dd"));
            endL = Utils.getDateByFormatStr(mEndTime, "yyyy-MM-dd").getTime();
        } else {
            calendar.setTime(Utils.getDateByFormatStr(mEndTime, "yyyy-MM-dd"));
            preL = Utils.getDateByFormatStr(mStartTime, "yyyy-MM-dd").getTime();
        }

        // 时间选择器
        mTimePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    preL = date.getTime();
                    mStartTime = Utils.getFormatTime("yyyy-MM-dd", preL);
                    mTvStartTime.setText(mStartTime);
                } else {
                    endL = date.getTime();
                    mEndTime = Utils.getFormatTime("yyyy-MM-dd", endL);
                    mTvEndTime.setText(mEndTime);
                }

                //结束时间不早于开始时间
                if (endL >= preL) {
                    mSrlRefresh.autoRefresh();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(calendar).build();
        mTimePickerView.show();
    }


    @Override
    public Object getData() {
        // Returns an empty string; nothing from this fragment is passed through it.
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_achievement_rank;
    }
}
