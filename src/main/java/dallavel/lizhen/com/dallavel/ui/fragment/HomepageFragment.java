/*
 * Builds the home screen: a four-column grid of feature tiles, an auto-flipping image banner, a
 * summary of abnormal clock-in records, and today's order, sales and ranking figures. initView
 * fills the tile list from resource arrays, then starts separate network requests for the banner,
 * the clock exceptions and the news and rankings; each response callback writes straight into its
 * own views. onStart asks for the pending-approval count and writes it into tile 6 of the same
 * list the grid adapter shows. Pull-to-refresh repeats only the news and ranking request. When the
 * banner request fails, the banner is rebuilt from JSON that an earlier successful response saved
 * through SpUtils.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.HomeAdapter;
import dallavel.lizhen.com.dallavel.adapter.TodayRankAdapter;
import dallavel.lizhen.com.dallavel.bean.BannerBean;
import dallavel.lizhen.com.dallavel.bean.ClockExceptionBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.HomeBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.NewsAndRankBean;
import dallavel.lizhen.com.dallavel.net.responsebean.OrderAndCountBean;
import dallavel.lizhen.com.dallavel.net.responsebean.TodayRankBean;
import dallavel.lizhen.com.dallavel.ui.activity.AchievementActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.clock.LocationActivity;
import dallavel.lizhen.com.dallavel.ui.clock.PersonAuthActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.ContractFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.location.AttendanceListFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.location.ClockExceptionFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.location.MoreInfoFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.location.TrajectoryFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.notice.AchievementRankFragment;
import dallavel.lizhen.com.dallavel.ui.oa.OAApprovalFragment;
import dallavel.lizhen.com.dallavel.ui.order.OrderManagerHomeFragment;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.GlideRoundTransform;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.LocationUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Acts as the listener for three sources: grid tile clicks (BaseQuickAdapter), banner page clicks
 * (the banner library's OnItemClickListener) and plain view clicks for the news toggle and the
 * ranking "next" link.
 */
public class HomepageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnItemClickListener, View.OnClickListener {

    TextView tvIpAddress;
    RecyclerView mRecycler;
    ConvenientBanner mBanner;
    Toolbar mToolbar;

    //异常提醒
    TextView mTvMoreExp;//异常提醒更多
    TextView mExceptionAccount;//异常提醒次数
    RecyclerView mRvRankList;
    /**
     * Only one of these two containers is shown at a time; every outcome of the clock-exception
     * request (success, non-zero code or error) sets both.
     */
    LinearLayout mExceptionNoContainer, mExceptionHaveContainer;//无异常、有异常布局容器
    TextView mFirstException, mSecondException, mThirdException;

    SmartRefreshLayout mSrlRefresh;
    //业绩排行
    LinearLayout mTvRankNext;//排行下一页
    //当日新闻
    TextView mTvShowNews;//展开、收起当日新闻
    LinearLayout mLlNewsContainer;//当日新闻容器
    TextView mTvWeekOrders;//本周订单
    TextView mTvWeekSales;//本周销售额
    TextView mTvMonthOrders;//本月订单
    TextView mTvMonthSales;//本月销售额
    TextView mTvDayOrders;//当日订单
    TextView mTvDaySales;//当日销售额
    //销售排行
    LinearLayout mLlRankContainer;
    /**
     * Two adapters of the same type share one item layout but keep separate backing lists, so the
     * regular and consignment rankings refresh independently.
     */
    private TodayRankAdapter mRankAdapter;
    private List<TodayRankBean.RankListBean> mRankDataList;

    private TodayRankAdapter mConsignmentRankAdapter;
    private List<TodayRankBean.RankListBean> mConsignmentRankDataList;


    private HomeAdapter mAdapter;
    /**
     * Backing list of the tile grid; its order must match the positions handled in the grid
     * onItemClick and the index 6 used for the approval count.
     */
    private ArrayList<HomeBean> datas = new ArrayList<>();
    /**
     * The same list instance is handed to the banner and read by the banner click handler, so a
     * click position always indexes the pages the banner currently shows.
     */
    private List<BannerBean.BodyBean> localImages = new ArrayList<>();
    private ArrayList<ClockExceptionBean.InfoListBean> mExceptionList;
    /**
     * Kept so that a second click while the expand or collapse animation is running can be
     * ignored.
     */
    private ValueAnimator mNewsAnim;
    /**
     * Full height of the news container, remembered at the first toggle because after collapsing
     * getHeight reports 0.
     */
    private int mNewsContainerHeight;
    TextView tvTodayRankTitle;
    View splite1;
    View splite2;
    TextView tvConsignmentTodayRankTitle;
    RecyclerView rvConsignmentTodayRankList;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_homepage;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Enabled flag for each tile, read by index in setItem, so the title resource array may not
     * have more than these 9 entries.
     */
    private boolean[] mTabUseArr = {true, true, true, true, true, true, true, true, true};

    /**
     * The grid adapter must exist before initWaitCount runs, because that callback writes into
     * datas and notifies mAdapter.
     */
    @Override
    protected void initView() {
        tvIpAddress.setText("");
        setItem();
        mAdapter = new HomeAdapter(R.layout.item_home, datas);
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        initBanner();
        mAdapter.setOnItemClickListener(this);
        // The "more" link under the exception summary opens the full clock-exception list.
        mTvMoreExp.setOnClickListener(view -> show(ClockExceptionFragment.class));

        getClockException();
        initNewsAndRankView();
    }

    /**
     * Runs every time the fragment becomes visible again, so the pending-approval badge is
     * refreshed, not just loaded once.
     */
    @Override
    public void onStart() {
        super.onStart();
        initWaitCount();
    }

    /**
     * Pairs each title with the icon at the same index in the icon TypedArray; a missing icon
     * resolves to 0 through the default argument of getResourceId.
     */
    private void setItem() {
        TypedArray array = getResources().obtainTypedArray(R.array.home_page_icon_arr);
        String[] stringArray = getResources().getStringArray(R.array.home_page_title_arr);
        for (int i = 0; i < stringArray.length; i++) {
            datas.add(new HomeBean(stringArray[i], array.getResourceId(i, 0), mTabUseArr[i]));
        }
        // TypedArray instances are pooled by the framework and must be recycled once read.
        array.recycle();
    }

    /**
     * Both rank lists are created empty and given to their adapters before the first request, so
     * the response can clear and refill them in place and just call notifyDataSetChanged.
     */
    private void initNewsAndRankView() {
        mTvShowNews.setOnClickListener(this);
        mTvRankNext.setOnClickListener(this);

        mRankDataList = new ArrayList<>();
        mConsignmentRankDataList = new ArrayList<>();
        mRankAdapter = new TodayRankAdapter(R.layout.adapter_today_rank, mRankDataList);
        mConsignmentRankAdapter = new TodayRankAdapter(R.layout.adapter_today_rank, mConsignmentRankDataList);
        rvConsignmentTodayRankList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRvRankList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRvRankList.setAdapter(mRankAdapter);
        rvConsignmentTodayRankList.setAdapter(mConsignmentRankAdapter);

        queryNewsAndRank();

        mSrlRefresh.setEnableLoadMore(false);
        // Load-more is turned off, so the refresh layout only offers pull-down refresh, which
        // repeats the same news and ranking query.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> queryNewsAndRank());
    }

    /**
     * Toggles the news container by animating its layout height over 300 ms; for example, with a
     * remembered height of 240 px, collapsing runs 240 to 0 and relabels the button to expand, and
     * the next click runs 0 to 240 and relabels it to collapse.
     */
    private void showTodayNews() {
        // Captured only while still 0, so the first real measured height is kept and never
        // replaced by the 0 reported after a collapse.
        if (mNewsContainerHeight == 0)
            mNewsContainerHeight = mLlNewsContainer.getHeight();

        //防止动画执行中一直点击
        if (mNewsAnim != null && mNewsAnim.isRunning())
            return;

        // The current height decides the direction: any positive height means the container is
        // open and will collapse.
        if (mLlNewsContainer.getHeight() > 0) {
            mNewsAnim = ObjectAnimator.ofInt(mNewsContainerHeight, 0);
            mTvShowNews.setText("展开");
        } else {
            mNewsAnim = ObjectAnimator.ofInt(0, mNewsContainerHeight);
            mTvShowNews.setText("收起");
        }
        mNewsAnim.setDuration(300);
        mNewsAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                // Setting the height on the existing LayoutParams and calling requestLayout on
                // each frame is what makes the container visibly grow or shrink.
                mLlNewsContainer.getLayoutParams().height = value;
                mLlNewsContainer.requestLayout();
            }
        });
        mNewsAnim.start();
    }

    //查询待审批数量
    private void initWaitCount() {
        // Queries the number of items awaiting this user's approval; errors are ignored and leave
        // the previous badge value.
        addSubscription(RetrofitUtil.getInstance().queryWaitCount(new OnnextSubscriber<>(new SubscriberOnNextListener<CommonResp>(){
            @Override
            public void onNext(CommonResp commonResp) {
                if (commonResp.isSuccess()) {
                    // Position 6 is the approval tile, matching case 6 in the grid click handler,
                    // so its count badge shows the returned body.
                    datas.get(6).setCount(commonResp.body);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }),getUserId()));
    }

    //请求新闻与排行数据
    private void queryNewsAndRank() {
        // Today's date string is passed twice, as both date arguments of the request, together
        // with the user id.
        String currentDateStr = Utils.getCurrentDateStr();
        addSubscription(NetWorkManager.getInstance().getOrdersAndCount(new NewSubscriber<>(new CustomerCallback<NewsAndRankBean>() {
            @Override
            public void onSuccess(NewsAndRankBean data) {
                if (data.getNews() != null) {
                    OrderAndCountBean news = data.getNews();
                    mTvDayOrders.setText(news.getTodayOrders());
                    mTvDaySales.setText(news.getSalesVolume());
                    mTvMonthOrders.setText(news.getMonthOrders());
                    mTvMonthSales.setText(news.getMonthsSalesVloume());
                    mTvWeekOrders.setText(news.getWeekOrders());
                    mTvWeekSales.setText(news.getWeekSalesVloume());
                }

                //处理排行数据
                mRankDataList.clear();
                // Both lists are emptied before the null checks, so a response without ranking
                // data clears the old rows instead of leaving them on screen.
                mConsignmentRankDataList.clear();
                // A ranking section's title and divider are shown only when its inner list has at
                // least one entry; a null rank, null list wrapper or empty list all hide them.
                if (data.getRank() != null && data.getRank().getList() != null) {
                    if ((data.getRank().getList().getList()).size() > 0) {
                        mRankDataList.addAll(data.getRank().getList().getList());
                        tvTodayRankTitle.setVisibility(View.VISIBLE);
                        splite1.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvTodayRankTitle.setVisibility(View.GONE);
                        splite1.setVisibility(View.GONE);
                    }
                }
                else {
                    tvTodayRankTitle.setVisibility(View.GONE);
                    splite1.setVisibility(View.GONE);
                }
                if (data.getConsignmentRank() != null && data.getConsignmentRank().getList() != null) {
                    if (data.getConsignmentRank().getList().getList().size() > 0) {
                        mConsignmentRankDataList.addAll(data.getConsignmentRank().getList().getList());
                        tvConsignmentTodayRankTitle.setVisibility(View.VISIBLE);
                        splite2.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvConsignmentTodayRankTitle.setVisibility(View.GONE);
                        splite2.setVisibility(View.GONE);
                    }
                }
                else {
                    tvConsignmentTodayRankTitle.setVisibility(View.GONE);
                    splite2.setVisibility(View.GONE);
                }
                mRankAdapter.notifyDataSetChanged();
                mConsignmentRankAdapter.notifyDataSetChanged();
                // The refresh indicator is stopped in both the success and the failure callback,
                // so a pull-to-refresh never stays spinning.
                mSrlRefresh.finishRefresh();
            }

            @Override
            public void onFail(Throwable e) {
                mSrlRefresh.finishRefresh();
            }
        }), getUserId(), currentDateStr, currentDateStr, 1, 3));
    }

    // 查询异常打卡信息
    private void getClockException() {
        // A user id of 0 skips the request entirely, leaving the exception containers in whatever
        // state the layout declares.
        if (getUserId() == 0) return;
        addSubscription(RetrofitUtil.getInstance().getAttendanceInfo(new OnnextSubscriber<>(new SubscriberOnNextListener<ClockExceptionBean>() {
            @Override
            public void onNext(ClockExceptionBean bean) {
                if (bean.getCode() == 0) {
                    if (bean.getBody() == null || bean.getBody().isEmpty()) {
                        mExceptionNoContainer.setVisibility(View.VISIBLE);
                        mExceptionHaveContainer.setVisibility(View.GONE);
                    } else {
                        mExceptionNoContainer.setVisibility(View.GONE);
                        mExceptionHaveContainer.setVisibility(View.VISIBLE);
                        mExceptionAccount.setText((bean.getBody().getAttendanceNumber() + "次"));
                        mExceptionList = bean.getBody().getAttendanceInfoList();

                        // Each attendance record is split into separate display entries: one for a
                        // start clock-in whose status is not "1" and one for an end clock-in whose
                        // status is not "1".
                        List<ClockExceptionBean.InfoListBean> newList = new ArrayList<>();
                        //格式化一下展示数据
                        for (int i = 0; i < mExceptionList.size(); i++) {
                            ClockExceptionBean.InfoListBean infoListBean = mExceptionList.get(i);
                            // The start entry carries the end status "1" and end time 0, so later
                            // code reads it as a start exception.
                            if (!"1".equals(infoListBean.getBeginStatus())) {
                                newList.add(new ClockExceptionBean.InfoListBean(infoListBean.getBeginStatus(),
                                        infoListBean.getBeginTime(), infoListBean.getUserName(), 0L, "1",infoListBean.getObjCreateDate()));
                            }
                            // The end entry carries the start status "1" and start time 0, which
                            // is what sends it to the end-time branch at display time; e.g.
                            // records A (start "2", end "1") and B (start "2", end "3") give three
                            // entries: A start, B start, B end.
                            if (!"1".equals(infoListBean.getEndStatus())) {
                                newList.add(new ClockExceptionBean.InfoListBean("1", 0L,
                                        infoListBean.getUserName(), infoListBean.getEndTime(), infoListBean.getEndStatus(),infoListBean.getObjCreateDate()));
                            }
                        }
                        // Surplus rows are hidden when fewer than three entries exist; with zero
                        // entries nothing here or in the fill loop changes any row.
                        if (newList.size() < 3) {
                            if (newList.size() == 2) {
                                mThirdException.setVisibility(View.GONE);
                            } else if (newList.size() == 1) {
                                mSecondException.setVisibility(View.GONE);
                                mThirdException.setVisibility(View.GONE);
                            }
                        }
                        // At most three entries are shown; count is the smaller of 3 and the list
                        // size.
                        int count = 3;
                        if (newList.size() < 3)
                            count = newList.size();
                        for (int i = 0; i < count; i++) {
                            ClockExceptionBean.InfoListBean infoListBean = newList.get(i);
                            String exceptionTxt;
                            // An entry whose start status is not "1" is a start exception, so its
                            // start-time text is used; otherwise it is an end entry and the
                            // end-time text is used.
                            if (!"1".equals(infoListBean.getBeginStatus())) {
                                exceptionTxt = infoListBean.getBeginTimeInfo();
                            } else {
                                exceptionTxt = infoListBean.getEndTimeInfo();
                            }
                            if (i == 0) {
                                mFirstException.setText(exceptionTxt);
                            } else if (i == 1) {
                                mSecondException.setText(exceptionTxt);
                            } else if (i == 2) {
                                mThirdException.setText(exceptionTxt);
                            }
                        }
                    }
                } else {
                    // A non-zero response code is treated the same as no exceptions.
                    mExceptionNoContainer.setVisibility(View.VISIBLE);
                    mExceptionHaveContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error the summary falls back to the no-exception layout.
                mExceptionNoContainer.setVisibility(View.VISIBLE);
                mExceptionHaveContainer.setVisibility(View.GONE);
            }


        }), getUserId()+"", "1"));
    }


    /**
     * The banner is filled only asynchronously from the response or from the local cache, never
     * during initView itself.
     */
    private void initBanner() {
        requestImgFromNet();
    }

    //从网络获取轮播图片
    private void requestImgFromNet() {
        addSubscription(RetrofitUtil.getInstance().queryBanner(new OnnextSubscriber<>(new SubscriberOnNextListener<BannerBean>() {
            @Override
            public void onNext(BannerBean response) {
                // A failed or empty response returns without touching the banner or the cache, so
                // the banner keeps whatever it showed before.
                if (!response.isOk() || response.isEmpty()) return;
                //保存轮播数据
                SpUtils.setBannerStr(JsonUtils.toJson(response.getBody()));
                //从网络获取图片设置轮播
                bannerSetPage(response.getBody());
            }

            @Override
            public void onError(Throwable e) {
                //设置本地轮播
                setBannerWithLocal();
            }
        }), Utils.getLoginUserId()));
    }

    //设置本地的轮播视图
    private void setBannerWithLocal() {
        // Reads the banner JSON saved by the last successful request; with nothing saved the
        // banner is left empty.
        String imagePaths = SpUtils.getBannerStr();
        if (TextUtils.isEmpty(imagePaths)) return;
        List<BannerBean.BodyBean> list = JsonUtils.fromJson(imagePaths, new TypeToken<List<BannerBean.BodyBean>>() {
        }.getType());
        bannerSetPage(list);
    }

    //设置轮播图片分页
    private void bannerSetPage(List<BannerBean.BodyBean> images) {
        // The list is refilled in place rather than replaced, because the banner and the click
        // handler both hold this same instance.
        localImages.clear();
        localImages.addAll(images);
        //设置轮播
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_local_image;
            }
        }, localImages)
                .setOnItemClickListener(this)
                //设置指示器样式与位置
                .setPageIndicator(new int[]{R.drawable.shape_pager_dot_normal, R.drawable.shape_pager_dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Banner page click: opens ShowActivity hosting ReportFormFragment with the page's URL in a
     * bundle; an empty page list or an empty URL does nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (localImages == null || localImages.isEmpty()) return;
        String url = localImages.get(position).getUrl();
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        intent.putExtra("fragment", ReportFormFragment.class);
        Bundle bundle = new Bundle();
        if (!url.startsWith("http")){
            url="http://"+url;
        }
        bundle.putString("url", url);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the news toggle and the ranking "next" link register this listener, so other ids
        // fall through with no effect.
        switch (view.getId()) {
            //展开、收起新闻容器
            case R.id.tv_today_news_show:
                showTodayNews();
                break;
            //查看更多销售排行
            case R.id.ll_today_rank_next:
                show(AchievementRankFragment.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tile positions 0 to 7 map to screens in the same order as the title array; any other
        // position, such as the ninth flag's tile, does nothing.
        switch (position) {
            case 0://我的定位
                myLocation();
                break;
            case 1://考勤列表
                attendance();
                break;
            case 2://我的轨迹
                trajectory();
                break;
            case 3://个人查询
                perQuery();
                break;
            case 4://订单管理
                orderManager();
                break;
            case 5://合同数据查询
                conTract();
                break;
            case 6://我的审批
                myCheckManager();
                break;
            case 7://更多功能
                moreInfo();
                break;
        }
    }

    private void test() {
        start(PersonAuthActivity.class);
    }

    private void myLocation() {
        // The location screen opens only when GPS is on; otherwise a toast asks the user to turn
        // it on.
        if (LocationUtils.isGpsEnabled()) {
            start(LocationActivity.class);
        } else {
            ToastUtil.show("请先开启GPS定位!");
        }
    }

    private void attendance() {
        show(AttendanceListFragment.class);
    }

    private void trajectory() {
        show(TrajectoryFragment.class);
    }

    private void perQuery() {
        Intent intent = new Intent(getContext(), AchievementActivity.class);
        intent.putExtra("param1", "1");
        startActivity(intent);
    }

    private void orderManager() {
        show(OrderManagerHomeFragment.class);
    }

    private void conTract() {
        show(ContractFragment.class);
    }

    private void myCheckManager() {
        show(OAApprovalFragment.class);
    }

    private void moreInfo() {
        show(MoreInfoFragment.class);
    }

    /**
     * Auto-flipping starts here with a 3000 ms interval and stops in onPause, so the banner only
     * turns while the fragment is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        mBanner.stopTurning();
    }

    //简单的图片展示控件
    private class LocalImageHolderView extends Holder<BannerBean.BodyBean> {
        private ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        /**
         * Called by the banner library when it creates the holder, so imageView is set before
         * updateUI is called.
         */
        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(BannerBean.BodyBean item) {

            // The default image is set first, so a reused page does not briefly show the previous
            // page's picture while Glide loads the new one.
            imageView.setImageResource(R.drawable.banner_default);

            // Glide bound to the fragment ties the load to the fragment's lifecycle;
            // DiskCacheStrategy.ALL caches both the source and the rounded result, and the
            // placeholder covers the load time.
            Glide.with(HomepageFragment.this)
                    .load(item.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(getContext(), 10))
                    .placeholder(R.drawable.banner_default)
                    .into(imageView);

        }
    }
}
