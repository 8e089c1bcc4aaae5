/*
 * Wires the home screen's views into HomepageFragment. The constructor looks up each view by its
 * layout id inside the given root view and stores it in the matching field of the fragment. unbind
 * clears every one of those fields again. The two calls form a pair on one instance: the
 * constructor must run once the layout is inflated and before the fragment touches any of these
 * fields. unbind may run only once, and afterwards the fragment's view fields are null and must
 * not be used until a new binding is made.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound, kept so unbind can reach it; unbind sets it to null to mark the binding
   * as cleared.
   */
  private HomepageFragment target;

  /**
   * Every lookup here is required. findRequiredViewAsType fails with an exception naming the field
   * (the quoted text) when the id is absent from source or the view is not of the given class. So
   * a layout edit that drops or retypes one of these ids breaks at binding time rather than later
   * through a null field.
   */
  public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvMoreExp = Utils.findRequiredViewAsType(source, R.id.tv_show_more_exp, "field 'mTvMoreExp'", TextView.class);
    target.mExceptionAccount = Utils.findRequiredViewAsType(source, R.id.exception_account, "field 'mExceptionAccount'", TextView.class);
    target.mExceptionNoContainer = Utils.findRequiredViewAsType(source, R.id.exception_no_container, "field 'mExceptionNoContainer'", LinearLayout.class);
    target.mExceptionHaveContainer = Utils.findRequiredViewAsType(source, R.id.exception_have_container, "field 'mExceptionHaveContainer'", LinearLayout.class);
    target.mFirstException = Utils.findRequiredViewAsType(source, R.id.exception_first, "field 'mFirstException'", TextView.class);
    target.mSecondException = Utils.findRequiredViewAsType(source, R.id.exception_second, "field 'mSecondException'", TextView.class);
    target.mThirdException = Utils.findRequiredViewAsType(source, R.id.exception_third, "field 'mThirdException'", TextView.class);
    target.mTvDayOrders = Utils.findRequiredViewAsType(source, R.id.tv_day_orders, "field 'mTvDayOrders'", TextView.class);
    target.mTvDaySales = Utils.findRequiredViewAsType(source, R.id.tv_day_sales, "field 'mTvDaySales'", TextView.class);
    target.mTvWeekOrders = Utils.findRequiredViewAsType(source, R.id.tv_week_orders, "field 'mTvWeekOrders'", TextView.class);
    target.mTvWeekSales = Utils.findRequiredViewAsType(source, R.id.tv_week_sales, "field 'mTvWeekSales'", TextView.class);
    target.mTvMonthOrders = Utils.findRequiredViewAsType(source, R.id.tv_month_orders, "field 'mTvMonthOrders'", TextView.class);
    target.mTvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_month_sales, "field 'mTvMonthSales'", TextView.class);
    target.mTvShowNews = Utils.findRequiredViewAsType(source, R.id.tv_today_news_show, "field 'mTvShowNews'", TextView.class);
    target.mLlNewsContainer = Utils.findRequiredViewAsType(source, R.id.ll_today_news_container, "field 'mLlNewsContainer'", LinearLayout.class);
    target.mLlRankContainer = Utils.findRequiredViewAsType(source, R.id.ll_today_rank_container, "field 'mLlRankContainer'", LinearLayout.class);
    // mTvRankNext is bound as a LinearLayout, not a TextView, so the fragment's field must keep a
    // type this cast can satisfy.
    target.mTvRankNext = Utils.findRequiredViewAsType(source, R.id.ll_today_rank_next, "field 'mTvRankNext'", LinearLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvRankList = Utils.findRequiredViewAsType(source, R.id.rv_today_rank_list, "field 'mRvRankList'", RecyclerView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    target.rvConsignmentTodayRankList = Utils.findRequiredViewAsType(source, R.id.rv_consignment_today_rank_list, "field 'rvConsignmentTodayRankList'", RecyclerView.class);
    target.tvTodayRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_rank_title, "field 'tvTodayRankTitle'", TextView.class);
    // splite1 and splite2 are fetched with findRequiredView, which checks only that the id exists
    // and returns a plain View, so any View subclass is accepted under these ids.
    target.splite1 = Utils.findRequiredView(source, R.id.splite1, "field 'splite1'");
    target.tvConsignmentTodayRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_consignment_today_rank_title, "field 'tvConsignmentTodayRankTitle'", TextView.class);
    target.splite2 = Utils.findRequiredView(source, R.id.splite2, "field 'splite2'");
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. A second unbind then finds null
    // and throws, while this call still has the fragment whose fields it must clear.
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree; after this,
    // reading any of them gives null until a new binding is constructed.
    target.mToolbar = null;
    target.mRecycler = null;
    target.mBanner = null;
    target.mTvMoreExp = null;
    target.mExceptionAccount = null;
    target.mExceptionNoContainer = null;
    target.mExceptionHaveContainer = null;
    target.mFirstException = null;
    target.mSecondException = null;
    target.mThirdException = null;
    target.mTvDayOrders = null;
    target.mTvDaySales = null;
    target.mTvWeekOrders = null;
    target.mTvWeekSales = null;
    target.mTvMonthOrders = null;
    target.mTvMonthSales = null;
    target.mTvShowNews = null;
    target.mLlNewsContainer = null;
    target.mLlRankContainer = null;
    target.mTvRankNext = null;
    target.mSrlRefresh = null;
    target.mRvRankList = null;
    target.tvIpAddress = null;
    target.rvConsignmentTodayRankList = null;
    target.tvTodayRankTitle = null;
    target.splite1 = null;
    target.tvConsignmentTodayRankTitle = null;
    target.splite2 = null;
  }
}
