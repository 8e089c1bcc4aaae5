/*
 * Hosts two SponsoringFragment pages, flagged 1 and 2, behind a two-tab strip kept in step with a
 * pager, plus a toolbar search box that animates open and shut and a filter button. Clicks reach
 * onClickView, which finishes the activity, opens the filter activity, submits a query, or runs
 * one of two width animations guarded by a shared busy flag. Query text and filter ids go to
 * whichever page the pager shows, through fields the adapter replaces with the fragments it
 * actually attaches.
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
import android.support.v7.widget.Toolbar;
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

public class MySponsorFragment extends BaseFragment {
    /**
     * Flag values written under SPONSOR_TYPE_KEY into the arguments of the first and second page.
     */
    public static final int SPONSORING_FLAG = 1;
    public static final int SPONSORED_FLAG = 2;
    ImageView mIvShrinkEtSearch;
    EditText mEtReviewSearch;
    TextView mTvReviewQuery;
    LinearLayout mLlEtContainer;
    LinearLayout mLlSearchContainer;
    Toolbar mToolbar;
    TextView mTvTitle;
    TabLayout mTlSponsorTab;
    ViewPager mVpSponsorContainer;
    ImageView mIvBack;
    TextView mTvFilter;
    TextView mTvSearch;
    LinearLayout mLlFilterContainer;
    public static final String SPONSOR_TYPE_KEY = "type_key";
    private SponsoringFragment mFgSponsoring;
    private SponsoringFragment mFgSponsored;
    private ViewPagerAdapter mVpAdapter;

    /**
     * Shared by both animations and cleared only on their final frame. The width pair below is
     * read while mInitWidth is still 0 and then reused in both directions.
     */
    private AtomicBoolean mAnimIsRunning = new AtomicBoolean(false);
    private int mInitWidth = 0;
    private int mResultWidth = 0;

    /**
     * Dispatches by view id for the five clickable views; any other id is ignored.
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


    @Override
    protected void initView() {
        initStatusBarColor();
        initTab();
    }

    private void onTvQueryClick() {
        // The text is trimmed and a blank query returns early, so whitespace alone never reaches a
        // page. Otherwise index 0 gets it, and any other index sends it to the second page.
        String query = mEtReviewSearch.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }

        if (mVpSponsorContainer.getCurrentItem() == 0) {
            mFgSponsoring.setTitle(query);
        } else {
            mFgSponsored.setTitle(query);
        }
    }

    private void onTvSearchClick() {
        // The compare-and-set claims the flag in one step, so a tap during the 200 ms run only
        // shows the in-progress toast.
        if (mAnimIsRunning.compareAndSet(false, true)) {
            if (mInitWidth == 0) {
                mInitWidth = mLlSearchContainer.getWidth();
                mResultWidth = mLlEtContainer.getWidth();
            }
            // The search and filter buttons leave the layout and the edit container is shown
            // before animating, so it is resized into the space they free. The keyboard opens for
            // the edit text at the same time.
            mLlSearchContainer.setVisibility(View.GONE);
            mLlFilterContainer.setVisibility(View.GONE);

            mLlEtContainer.setVisibility(View.VISIBLE);
            Utils.showInputMethod(mEtReviewSearch);
            ValueAnimator animator = ValueAnimator.ofInt(mInitWidth, mResultWidth);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame assigns the animated value to the layout params width and asks
                    // for layout. The last frame yields the end value exactly: with widths 80 and
                    // 600, the frame carrying 600 clears the flag and shows the query button.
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

    /**
     * Runs the same width change backwards, from mResultWidth down to mInitWidth, hiding the
     * keyboard before the first frame.
     */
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
                        // The edit container ends INVISIBLE, keeping its slot, while the search
                        // and filter containers come back and the query button is removed.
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

    /**
     * Creates both pages with their flag and adds the tab listener before the tabs. It then
     * connects pager page changes back to the tabs, so either control keeps the other in step.
     */
    private void initTab() {
        mFgSponsoring = new SponsoringFragment();
        Bundle saBundle = new Bundle();
        saBundle.putInt(SPONSOR_TYPE_KEY, SPONSORING_FLAG);
        mFgSponsoring.setArguments(saBundle);
        mFgSponsored = new SponsoringFragment();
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
        // The pages are managed by this fragment's child fragment manager, which ties them to this
        // fragment's own lifecycle.
        mVpAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mVpSponsorContainer.setAdapter(mVpAdapter);
        mVpSponsorContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTlSponsorTab));
    }

    /**
     * Only sets the toolbar title text.
     */
    private void initStatusBarColor() {
        mTvTitle.setText("我发起的");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each guard returns early: a wrong request code or result, no intent, or an empty
        // resultData extra. An id string that passes goes to the page currently showing.
        if (requestCode != 102 || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        String ids = data.getStringExtra("resultData");
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        if (mVpSponsorContainer.getCurrentItem() == 0) {
            mFgSponsoring.setIds(ids);
        } else {
            mFgSponsored.setIds(ids);
        }
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_sponsor;
    }


    /**
     * Two fixed pages. getItem returns null past position 1, which a count of 2 keeps the pager
     * from requesting.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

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
            // The superclass may return a fragment the manager already holds, for instance after
            // recreation, without calling getItem. Copying it into the fields keeps setTitle and
            // setIds aimed at the attached pages.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                mFgSponsoring = (SponsoringFragment) fragment;
            } else if (position == 1) {
                mFgSponsored = (SponsoringFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
