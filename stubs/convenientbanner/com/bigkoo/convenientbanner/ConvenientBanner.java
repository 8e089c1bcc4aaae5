/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): a banner that
 * shows one page per item in a support ViewPager, each page inflated from the creator's layout
 * and filled by its Holder. It turns to the next page on a timer (pausing while touched), shows
 * a row of indicator dots and reports taps on a page by position.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mDots = new ArrayList<>();
    private final BannerAdapter mAdapter = new BannerAdapter();

    private List<T> mData = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private OnItemClickListener mOnItemClickListener;
    private int[] mIndicatorRes;
    private boolean mTurning;
    private long mTurningTime;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            int count = mAdapter.getCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // After the last page this stub jumps back to page 0 without animation, whereas
                // the library's looping pager, on by default, scrolls on to the first page as if
                // it came next.
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = dp(8);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
        mViewPager.setAdapter(mAdapter);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> data) {
        mCreator = holderCreator;
        mData = data != null ? data : new ArrayList<T>();
        mAdapter.notifyDataSetChanged();
        if (mViewPager.getCurrentItem() >= mData.size()) {
            mViewPager.setCurrentItem(0, false);
        }
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /** Two drawables: the dot of the other pages, then the dot of the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        mIndicatorRes = pageIndicatorId;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // The align argument is ignored and the dots always sit centred at the bottom; the
        // library's PageIndicatorAlign also has left and right values, which it applies.
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mIndicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        mHandler.removeCallbacks(mTurnTask);
        mTurning = true;
        mTurningTime = autoTurningTime;
        mHandler.postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Hold the page still while the user touches it.
            mHandler.removeCallbacks(mTurnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mTurning) {
                mHandler.removeCallbacks(mTurnTask);
                mHandler.postDelayed(mTurnTask, mTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            mHandler.removeCallbacks(mTurnTask);
            mHandler.postDelayed(mTurnTask, mTurningTime);
        }
    }

    private void buildDots() {
        mIndicator.removeAllViews();
        mDots.clear();
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        int margin = dp(4);
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            mIndicator.addView(dot, params);
            mDots.add(dot);
        }
        updateDots(mViewPager.getCurrentItem());
    }

    private void updateDots(int selected) {
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < mDots.size(); i++) {
            mDots.get(i).setImageResource(i == selected ? mIndicatorRes[1] : mIndicatorRes[0]);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCreator == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are made again after setPages, since the items may have changed.
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = LayoutInflater.from(container.getContext())
                    .inflate(mCreator.getLayoutId(), container, false);
            Holder holder = mCreator.createHolder(page);
            holder.updateUI(mData.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
