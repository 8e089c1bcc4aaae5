package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * SlidingDrawer that wraps its content: a plain SlidingDrawer fills its parent, this one is only as
 * tall as its handle plus its content, so it can sit at the bottom of a map screen and slide its
 * list up over part of the map.
 *
 * As for any SlidingDrawer, the layout must give android:handle and android:content, the ids of
 * its two children; the drawer is vertical (the SlidingDrawer default) and android:topOffset is
 * honoured.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    private final int mTopOffset;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.topOffset});
        mTopOffset = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        int available = heightSize - handle.getMeasuredHeight() - mTopOffset;
        int contentHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        content.measure(widthMeasureSpec, contentHeightSpec);
        int height = handle.getMeasuredHeight() + mTopOffset + content.getMeasuredHeight();
        int width = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        setMeasuredDimension(width, height);
    }
}
