/*
 * Hosts a two-page review screen whose tab strip and pager stay in step, plus a toolbar search box
 * that slides open and shut. Clicks routed from the view binding reach onClickView, which finishes
 * the activity, opens the filter activity, submits a query, or runs one of two width animations.
 * Both animations share one busy flag and two cached widths, so only one runs at a time and back
 * presses are consumed while it does. Query text and filter ids go to whichever page the pager
 * shows, through fields the adapter refreshes each time it attaches a page.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.oa.activity.FilterMyReviewActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class MyReviewFragment extends BaseFragment {
    /**
     * Values stored under SPONSOR_TYPE_KEY in the page arguments: the first page gets 1 and the
     * second gets 2.
     */
    public static final int SPONSORING_FLAG = 1;
    public static final int SPONSORED_FLAG = 2;
    public static final String SPONSOR_TYPE_KEY = "type_key";

    ImageView mIvBack;
    TextView mTvTitle;
    android.support.v7.widget.Toolbar mToolbar;
    TextView mTvSearch;
    TextView mTvFilter;
    TabLayout mTlSponsorTab;
    ViewPager mVpSponsorContainer;

    LinearLayout mLlSearchContainer;
    LinearLayout mLlEtContainer;
    LinearLayout mLlFilterContainer;
    ImageView mIvShrinkEtSearch;
    TextView mTvReviewQuery;
    EditText mEtReviewSearch;
    private ReviewingFragment mFgSponsoring;
    private ReviewingFragment mFgSponsored;
    private ViewPagerAdapter mVpAdapter;

    /**
     * Set by whichever animation starts and cleared on its last frame. While it is set, further
     * search or shrink clicks only show a toast, and back presses are consumed.
     */
    private AtomicBoolean mAnimIsRunning = new AtomicBoolean(false);
    /**
     * Collapsed width (search container) and expanded width (edit container). They are read while
     * mInitWidth is still 0 and then reused, so both directions animate between the same two
     * values.
     */
    private int mInitWidth = 0;
    private int mResultWidth = 0;

    /**
     * Single click entry for the five views bound in the binding class. The back arrow hides the
     * keyboard before finishing the host activity.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_shrink_et_search:
                shrinkSearch();
                break;
            case R.id.oa_toolbar_back:
                Utils.hideInputMethod(view);
                getActivity().finish();
                break;
            case R.id.tv_review_query:
                onTvQueryClick();
                break;
            case R.id.tv_review_search:
                onTvSearchClick();
                break;
            case R.id.tv_review_filter:
                FilterMyReviewActivity.startSelf(this);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the search box text, defaulting to an empty string, to the page the pager shows. Index
     * 0 goes to the first page and any other index goes to the second.
     */
    private void onTvQueryClick() {
        String text = ViewUtil.getText(mEtReviewSearch, "");
        if (mVpSponsorContainer.getCurrentItem() == 0) {
            mFgSponsoring.setTitle(text);
        } else {
            mFgSponsored.setTitle(text);
        }
    }

    private void onTvSearchClick() {
        // compareAndSet checks and claims the flag in one step, so a tap during the 200 ms run
        // falls to the toast branch instead of starting a competing animator.
        if (mAnimIsRunning.compareAndSet(false, true)) {
            if (mInitWidth == 0) {
                mInitWidth = mLlSearchContainer.getWidth();
                mResultWidth = mLlEtContainer.getWidth();
            }
            mLlSearchContainer.setVisibility(View.GONE);
            mLlFilterContainer.setVisibility(View.GONE);
            mLlEtContainer.setVisibility(View.VISIBLE);
            Utils.showInputMethod(mEtReviewSearch);
            ValueAnimator animator = ValueAnimator.ofInt(mInitWidth, mResultWidth);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated int into the layout params width and requests
                    // layout. The final frame delivers the end value exactly: animating 80 to 600
                    // ends on 600, and that frame clears the flag and reveals the query button.
                    int currentWidth = (int) animation.getAnimatedValue();
                    mLlEtContainer.getLayoutParams().width = currentWidth;
                    mLlEtContainer.requestLayout();
                    if (currentWidth == mResultWidth) {
                        //动画执行完成
                        mAnimIsRunning.set(false);
                        mTvReviewQuery.setVisibility(View.VISIBLE);
                    }
                }
            });
            animator.start();
        } else {
            Utils.showToast("动画正在进行中");
        }
    }

    private void shrinkSearch() {
        if (mAnimIsRunning.compareAndSet(false, true)) {
            if (mInitWidth == 0) {
                mInitWidth = mLlSearchContainer.getWidth();
                mResultWidth = mLlEtContainer.getWidth();
            }
            ValueAnimator animator = ValueAnimator.ofInt(mResultWidth, mInitWidth);
            animator.setDuration(200);
            Utils.hideInputMethod(mEtReviewSearch);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentWidth = (int) animation.getAnimatedValue();
                    mLlEtContainer.getLayoutParams().width = currentWidth;
                    mLlEtContainer.requestLayout();
                    if (currentWidth == mInitWidth) {
                        //动画执行完成
                        mAnimIsRunning.set(false);
                        // The edit container ends INVISIBLE rather than GONE, so it keeps its
                        // layout slot while the search and filter buttons return and the query
                        // button leaves.
                        mLlEtContainer.setVisibility(View.INVISIBLE);
                        mLlSearchContainer.setVisibility(View.VISIBLE);
                        mLlFilterContainer.setVisibility(View.VISIBLE);
                        mTvReviewQuery.setVisibility(View.GONE);
                    }
                }
            });
            animator.start();
        } else {
            Utils.showToast("动画正在进行中");
        }
    }

    @Override
    protected void initView() {
        initStatusBarColor();
        initTab();
    }

    @Override
    public boolean onBackPressed() {
        // While the busy flag is set this reports the press as handled, so the base class handling
        // only runs between animations.
        if (mAnimIsRunning.get()) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Builds both pages with their type flag in the arguments, then links tabs and pager both
     * ways. A tab selection smooth-scrolls the pager, and page changes update the selected tab
     * through TabLayoutOnPageChangeListener.
     */
    private void initTab() {
        mFgSponsoring = new ReviewingFragment();
        Bundle saBundle = new Bundle();
        saBundle.putInt(SPONSOR_TYPE_KEY, SPONSORING_FLAG);
        mFgSponsoring.setArguments(saBundle);
        mFgSponsored = new ReviewingFragment();
        Bundle sedBundle = new Bundle();
        sedBundle.putInt(SPONSOR_TYPE_KEY, SPONSORED_FLAG);
        mFgSponsored.setArguments(sedBundle);

        String[] tabTitles = new String[]{"进行中", "已完成"};
        mTlSponsorTab.setTabMode(TabLayout.MODE_FIXED);
        mTlSponsorTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpSponsorContainer.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < tabTitles.length; i++) {
            mTlSponsorTab.addTab(mTlSponsorTab.newTab().setText(tabTitles[i]));
        }
        mVpAdapter = new ViewPagerAdapter(getFragmentManager());
        mVpSponsorContainer.setAdapter(mVpAdapter);
        mVpSponsorContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTlSponsorTab));
    }

    /**
     * Sets only the toolbar title text.
     */
    private void initStatusBarColor() {
        mTvTitle.setText("我审批的");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 102 with a non-empty resultData extra is used.
        // The id string goes to the page shown when the result arrives, not the one shown when the
        // filter was opened.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (mVpSponsorContainer.getCurrentItem() == 0) {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("resultData"))) {
                    mFgSponsoring.setIds(data.getStringExtra("resultData"));
                }
            } else {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("resultData"))) {
                    mFgSponsored.setIds(data.getStringExtra("resultData"));
                }
            }
        }
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_review;
    }


    /**
     * Fixed two-page adapter backed by the two fields. getItem yields null past position 1, but a
     * count of 2 keeps the pager from asking for those positions.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mFgSponsoring;
                case 1:
                    return mFgSponsored;
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the fragment manager already holds a page, for example after the host is
            // recreated, the superclass returns that instance without calling getItem. Storing it
            // keeps the fields pointing at the attached pages, so setTitle and setIds reach the
            // fragments on screen.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mFgSponsoring = (ReviewingFragment) item;
            } else if (position == 1) {
                mFgSponsored = (ReviewingFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
