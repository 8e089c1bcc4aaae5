/*
 * Takes over RecyclerView's measuring. onMeasure gets a view for every adapter position from the
 * Recycler and measures it unbounded along the scroll axis. It adds up the sizes along that axis,
 * keeps the largest size across it, and then hands each view back to the recycler. resolve fits
 * the totals plus padding to the parent's spec. Each measure binds every item, so the cost grows
 * with the item count.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that measures every item of the adapter, so a wrap_content RecyclerView
 * takes the full size of its content. Meant for lists placed inside a ScrollView (or another
 * scrolling parent), where the list itself should not scroll but show all its rows.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Reused for each item; calculateItemDecorationsForChild writes that item's decoration offsets
     * into it.
     */
    private final Rect mDecorInsets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // The measuring is done here, in onMeasure.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        boolean vertical = getOrientation() == VERTICAL;
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();

        int mainTotal = 0;
        int crossMax = 0;
        // With no items the list measures to its padding alone.
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            // The view comes back bound, from the cache or newly created; recycleView below
            // returns it so the layout pass can use it again.
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            calculateItemDecorationsForChild(child, mDecorInsets);
            int usedH = paddingH + lp.leftMargin + lp.rightMargin + mDecorInsets.left + mDecorInsets.right;
            int usedV = paddingV + lp.topMargin + lp.bottomMargin + mDecorInsets.top + mDecorInsets.bottom;
            int childWidthSpec;
            int childHeightSpec;
            if (vertical) {
                // Across the scroll axis the child gets the parent's size minus the space already
                // used. Along the scroll axis, canScroll true lets the child take whatever size it
                // asks for.
                childWidthSpec = getChildMeasureSpec(widthSize, widthMode, usedH, lp.width, false);
                childHeightSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, usedV, lp.height, true);
            } else {
                childWidthSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, usedH, lp.width, true);
                childHeightSpec = getChildMeasureSpec(heightSize, heightMode, usedV, lp.height, false);
            }
            child.measure(childWidthSpec, childHeightSpec);
            // Margins and decorations are added back, but not the list padding, which is added
            // once for the whole list. For example, a row 100 px high with 8 px top and bottom
            // margins counts as 116 px.
            int childW = child.getMeasuredWidth() + usedH - paddingH;
            int childH = child.getMeasuredHeight() + usedV - paddingV;
            if (vertical) {
                mainTotal += childH;
                crossMax = Math.max(crossMax, childW);
            } else {
                mainTotal += childW;
                crossMax = Math.max(crossMax, childH);
            }
            recycler.recycleView(child);
        }

        int width;
        int height;
        if (vertical) {
            // For example, in a vertical list of three 116 px rows with 10 px of padding, the
            // wanted height is 358; under AT_MOST 300 the list gets 300, and under UNSPECIFIED it
            // gets 358.
            width = resolve(crossMax + paddingH, widthMode, widthSize);
            height = resolve(mainTotal + paddingV, heightMode, heightSize);
        } else {
            width = resolve(mainTotal + paddingH, widthMode, widthSize);
            height = resolve(crossMax + paddingV, heightMode, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    private static int resolve(int wanted, int mode, int size) {
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                // An exact size from the parent wins, whether the content is larger or smaller.
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(wanted, size);
            default:
                // For UNSPECIFIED, the content size is used as it is.
                return wanted;
        }
    }
}
