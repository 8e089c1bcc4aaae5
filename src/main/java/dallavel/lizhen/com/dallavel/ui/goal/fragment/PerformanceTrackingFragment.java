/*
 * Shows a four-page ViewPager under a row of four tab titles and highlights the title of the
 * selected page. Each page is inflated through the VpAdapterCallback interface and holds a refresh
 * layout and a list. All pages share one adapter and one data list, so a refresh or load-more on
 * any page changes what every page shows. The list holds empty PerformanceTrackingBean objects:
 * five at start, eight after a refresh, and five more per load-more.
 */
package dallavel.lizhen.com.dallavel.ui.goal.fragment;

import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.PerformanceTrackingAdapter;
import dallavel.lizhen.com.dallavel.net.responsebean.PerformanceTrackingBean;
import dallavel.lizhen.com.dallavel.ui.goal.callback.VpAdapterCallback;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class PerformanceTrackingFragment extends BaseFragment implements VpAdapterCallback,
    OnRefreshListener, OnLoadMoreListener {

  /**
   * Ordered to match page positions 0 to 3. Page positions index this array directly, so its
   * length must equal MAX_PAGER.
   */
  TextView[] mTabsTitle;
  ImageView mIvBack;
  TextView mTvTitle;
  Toolbar mToolbar;
  TextView mTvAct;
  ViewPager mVpContainer;

  private static final int MAX_PAGER = 4;
  private static final float NORMAL_TEXT_SIZE = 16f;
  private static final float BOLD_TEXT_SIZE = 18f;

  private PerformanceTrackingAdapter mAdapter;
  private List<PerformanceTrackingBean> mDataList;
  /**
   * Index of the highlighted title, kept so the previous tab can be reset when the page changes.
   */
  private int mCurrentPager = 0;

  @Override protected void initView() {
    initAdapter();
    initVpContainer();
  }

  private void initVpContainer() {

    mVpContainer.setAdapter(new VpAdapter(this));
    mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        dealTabTitleChange(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  /**
   * 处理title的变化
   */
  private void dealTabTitleChange(int position) {
    // Moving from page 0 to page 2 makes title 2 bold at 18sp, returns title 0 to normal at 16sp,
    // then records 2 as current.
    mTabsTitle[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    mTabsTitle[position].setTextSize(TypedValue.COMPLEX_UNIT_SP, BOLD_TEXT_SIZE);
    mTabsTitle[mCurrentPager].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    mTabsTitle[mCurrentPager].setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_TEXT_SIZE);
    mCurrentPager = position;

  }

  /**
   * VpAdapter calls this once per page instantiation. Each call inflates a fresh page but wires it
   * to the same mAdapter, and this fragment handles refresh and load-more for every page.
   */
  @Override public View getAdapterView() {
    View view;
    view = LayoutInflater.from(getContext()).inflate(R.layout.app_performance_vp_item, null);
    SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.srl_refresh);
    RecyclerView recyclerView = view.findViewById(R.id.rv_performance_vp);

    smartRefreshLayout.setOnRefreshListener(this);
    smartRefreshLayout.setOnLoadMoreListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(mAdapter);
    smartRefreshLayout.setEnableScrollContentWhenRefreshed(false);
    return view;
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    if (refreshLayout == null) return;
    // finishLoadMore(200) ends the loading indicator after 200 ms, while the new rows are appended
    // at once.
    refreshLayout.finishLoadMore(200);
    for (int i = 0; i < 5; i++) {
      mDataList.add(new PerformanceTrackingBean());
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    if (refreshLayout == null) return;
    refreshLayout.finishRefresh(200);
    // Clearing before refilling makes a refresh reset the shared list to eight rows, however many
    // load-more calls came before.
    mDataList.clear();
    for (int i = 0; i < 8; i++) {
      mDataList.add(new PerformanceTrackingBean());
    }
    mAdapter.notifyDataSetChanged();
  }

  private static class VpAdapter extends PagerAdapter {
    /**
     * Holds the fragment weakly, so a retained adapter does not keep the fragment alive.
     */
    private WeakReference<VpAdapterCallback> mCallBack;

    public VpAdapter(VpAdapterCallback callback) {
      mCallBack = new WeakReference<VpAdapterCallback>(callback);
    }

    /**
     * Each page object is its own view; isViewFromObject compares against it and destroyItem
     * removes it.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
      if (mCallBack.get() == null) return super.instantiateItem(container, position);

      View view = mCallBack.get().getAdapterView();
      container.addView(view);
      return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override public int getCount() {
      return MAX_PAGER;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }

  private void initAdapter() {
    // The list and adapter must exist before any page binds to mAdapter, which is why initView
    // calls this before initVpContainer.
    mDataList = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      mDataList.add(new PerformanceTrackingBean());
    }
    mAdapter = new PerformanceTrackingAdapter(R.layout.app_recycler_item_performance_tracking,
        mDataList);
  }

  @Override public Object getData() {
    return "";
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_performance_tracking;
  }
}
