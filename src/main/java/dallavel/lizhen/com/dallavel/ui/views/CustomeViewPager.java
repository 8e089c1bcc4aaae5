/*
 * Whenever the parent does not fix the height, works out an exact height itself and passes that to
 * ViewPager in place of the given height spec. The source of the height is chosen for the current
 * position: the view registered for it in mObjects or, when there is none, the pages that are
 * attached. Each page change and each registration calls requestLayout, so the height is worked
 * out again.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager whose height follows the page on show, so it can sit inside a ScrollView (where a plain
 * ViewPager measures to zero height). A page may register a view to be measured for its position
 * with {@link #setObjectForPosition(View, int)} (the dealer-check pages register a copy of their
 * layout); for a position without one, the tallest page currently attached is measured. An exact
 * height from the layout (a fixed size, or match_parent in a sized parent) is kept as it is.
 */
public class CustomeViewPager extends ViewPager {

    /**
     * Keyed by page position; this class only ever measures a registered view and never adds it to
     * the pager.
     */
    private final SparseArray<View> mObjects = new SparseArray<>();

    public CustomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The new page may be taller or shorter: measure again.
                requestLayout();
            }
        });
    }

    /**
     * Registers the view whose height the pager takes while the page at position is shown.
     */
    public void setObjectForPosition(View view, int position) {
        mObjects.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Pages get the pager's inner width exactly, or no limit when the pager's own width is
            // unbounded. For example, a width of 1080 with 20 px of padding on each side gives
            // children 1040 EXACTLY.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int height = 0;
            View registered = mObjects.get(getCurrentItem());
            if (registered != null) {
                registered.measure(childWidthSpec, unspecified);
                height = registered.getMeasuredHeight();
            } else {
                // The first pass lets the pager add its pages (it does so while measuring).
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // Decor views such as a tab strip are not pages, so they are skipped.
                    if (lp.isDecor) {
                        continue;
                    }
                    // Measured with an unbounded height so each page reports the height its
                    // content needs, not the zero or limited height of the first pass.
                    child.measure(childWidthSpec, unspecified);
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            // Padding is added back after the content is measured. Under AT_MOST the result is
            // capped at the parent's limit; under UNSPECIFIED, as inside a ScrollView, it is used
            // as it is.
            height += getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // The spec is exact from here on, so the final super call lays the pages out at this
            // height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
