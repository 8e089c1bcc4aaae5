/*
 * Shows a two-page list screen titled "@我的", with a TabLayout and a ViewPager kept in sync. Each
 * page is an AtingFragment created with a different SPONSOR_TYPE_KEY flag. Clicks arrive through
 * onClickView and go to query, filter, search-expand, search-shrink or back handling. The search
 * box expands and collapses with a width animation, and both directions share mAnimIsRunning,
 * mInitWidth and mResultWidth, so only one animation runs at a time. A typed query, or filter ids
 * returned through onActivityResult, goes to whichever page is current.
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

/**
 * @我的
 *
 */
public class AtMeFragment extends BaseFragment {
    public static final String SPONSOR_TYPE_KEY = "type_key";
    private AtingFragment mFgSponsoring;
    private AtingFragment mFgSponsored;
    TabLayout mTlSponsorTab;
    ViewPager mVpSponsorContainer;
    private ViewPagerAdapter mVpAdapter;
    ImageView mIvBack;
    TextView mTvTitle;
    LinearLayout mLlSearchContainer;
    LinearLayout mLlFilterContainer;
    EditText mEtReviewSearch;
    TextView mTvReviewQuery;
    Toolbar mToolbar;
    LinearLayout mLlEtContainer;
    /**
     * Set by whichever of onTvSearchClick or shrinkSearch wins compareAndSet, and cleared on that
     * animation's last frame. While it is set, new toggles are refused and back presses are
     * consumed.
     */
    private AtomicBoolean mAnimIsRunning = new AtomicBoolean(false);
    /**
     * Both widths are measured once, on the first toggle, after layout has run; 0 means not yet
     * measured. mInitWidth is the collapsed search row width and mResultWidth the full edit box
     * width.
     */
    private int mInitWidth = 0;//当前的宽度
    private int mResultWidth = 0;//最终的宽度

    /**
     * Dispatches by view id; ids without a case are ignored.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_review_query:
                onTvQueryClick();
                break;
            case R.id.tv_review_filter:
                FilterMyReviewActivity.startSelf(this);
                break;
            case R.id.tv_review_search:
                onTvSearchClick();
                break;
            case R.id.oa_toolbar_back:
                // The keyboard is hidden before the activity finishes.
                Utils.hideInputMethod(view);
                getActivity().finish();
                break;
            case R.id.iv_shrink_et_search:
                shrinkSearch();
                break;
        }
    }

    // 查询
    private void onTvQueryClick() {
        // Page 0 holds mFgSponsoring and page 1 holds mFgSponsored, matching
        // ViewPagerAdapter.getItem.
        if (mVpSponsorContainer.getCurrentItem() == 0) {
            mFgSponsoring.setTitle(mEtReviewSearch.getText().toString());
        } else {
            mFgSponsored.setTitle(mEtReviewSearch.getText().toString());
        }
    }

    // 伸展搜索
    private void onTvSearchClick() {
        // compareAndSet lets only one toggle start; a tap during a running animation shows a toast
        // instead.
        if (mAnimIsRunning.compareAndSet(false, true)) {
            // Widths are read on the first toggle of either kind, before any visibility change, so
            // they reflect the layout as inflated.
            if (mInitWidth == 0) {
                mInitWidth = mLlSearchContainer.getWidth();
                mResultWidth = mLlEtContainer.getWidth();
            }
            // The edit container becomes visible before the animator starts. The first frame sets
            // its width to mInitWidth, and later frames widen it.
            mLlSearchContainer.setVisibility(View.GONE);
            mLlFilterContainer.setVisibility(View.GONE);
            mLlEtContainer.setVisibility(View.VISIBLE);
            Utils.showInputMethod(mEtReviewSearch);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(mInitWidth, mResultWidth);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Writes the animated value into the layout params and requests layout on each
                    // frame. ValueAnimator's final frame delivers exactly the end value, so
                    // equality with mResultWidth marks the end of the animation.
                    int tmpWidth = mLlEtContainer.getLayoutParams().width = (int) animation.getAnimatedValue();
                    mLlEtContainer.requestLayout();
                    if (tmpWidth == mResultWidth) {
                        mAnimIsRunning.set(false);
                        // The query button appears only once the box has fully expanded.
                        mTvReviewQuery.setVisibility(View.VISIBLE);
                    }
                }
            });
            valueAnimator.start();
        } else {
            Utils.showToast("动画正在进行中");
        }
    }

    // 收缩搜索
    private void shrinkSearch() {
        if (mAnimIsRunning.compareAndSet(false, true)) {
            if (mInitWidth == 0) {
                mInitWidth = mLlSearchContainer.getWidth();
                mResultWidth = mLlEtContainer.getWidth();
            }
            // Runs the expand animation in reverse, from mResultWidth down to mInitWidth.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(mResultWidth, mInitWidth);
            valueAnimator.setDuration(200);
            Utils.hideInputMethod(mEtReviewSearch);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int tmpWidth = mLlEtContainer.getLayoutParams().width = (int) animation.getAnimatedValue();
                    mLlEtContainer.requestLayout();
                    if (tmpWidth == mInitWidth) {
                        mAnimIsRunning.set(false);
                        // INVISIBLE rather than GONE keeps the edit container's space in the
                        // layout.
                        mLlEtContainer.setVisibility(View.INVISIBLE);
                        mLlSearchContainer.setVisibility(View.VISIBLE);
                        mLlFilterContainer.setVisibility(View.VISIBLE);
                        mTvReviewQuery.setVisibility(View.GONE);
                    }
                }
            });
            valueAnimator.start();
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
        // While a toggle animation runs, this returns true instead of deferring to BaseFragment.
        if (mAnimIsRunning.get()) {
            return true;
        }
        return super.onBackPressed();
    }

    private void initTab() {
        // Each page gets its own Bundle with the type flag under SPONSOR_TYPE_KEY: 1 for the first
        // page and 2 for the second.
        mFgSponsoring = new AtingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SPONSOR_TYPE_KEY, SPONSORING_FLAG);
        mFgSponsoring.setArguments(bundle);
        mFgSponsored = new AtingFragment();
        bundle = new Bundle();
        bundle.putInt(SPONSOR_TYPE_KEY, SPONSORED_FLAG);
        mFgSponsored.setArguments(bundle);

        String[] titles = new String[]{"进行中", "已完成"};
        mTlSponsorTab.setTabMode(TabLayout.MODE_FIXED);
        // Selecting a tab moves the pager, and the TabLayoutOnPageChangeListener added below moves
        // the tab on swipes, so the two stay in step.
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

        for (int i = 0; i < titles.length; i++) {
            mTlSponsorTab.addTab(mTlSponsorTab.newTab().setText(titles[i]));
        }
        // The child fragment manager scopes the pages to this fragment.
        mVpAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mVpSponsorContainer.setAdapter(mVpAdapter);
        mVpSponsorContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTlSponsorTab));
    }

    private void initStatusBarColor() {
        mTvTitle.setText("@我的");
    }

    public static final int SPONSORING_FLAG = 1;// 待办
    public static final int SPONSORED_FLAG = 2;// 已办

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 102 with RESULT_OK is handled. A non-empty "resultData" string goes to
        // the current page's setIds; anything else is dropped.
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
     * A FragmentPagerAdapter with exactly two pages, whose getItem supplies the fragments created
     * in initTab.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return mFgSponsoring;
                case 1:
                    return mFgSponsored;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager may return existing page fragments without calling
            // getItem. The fields are therefore reassigned to the instances actually attached, so
            // query and filter calls reach the visible pages.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                mFgSponsoring = (AtingFragment) fragment;
            } else {
                mFgSponsored = (AtingFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
