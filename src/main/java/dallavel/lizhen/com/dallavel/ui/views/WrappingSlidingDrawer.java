package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * SlidingDrawer that wraps its content: a plain SlidingDrawer fills its parent, this one is only as
 * tall (vertical) or wide (horizontal) as its handle plus its content, so it can sit at the bottom
 * of a map screen and slide its list up over part of the map.
 *
 * As for any SlidingDrawer, the layout must give android:handle and android:content, the ids of
 * its two children; android:orientation, android:topOffset and android:bottomOffset are honoured.
 * There is no (Context) constructor because a SlidingDrawer cannot exist without those attributes.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    private boolean mVertical = true;
    private int mTopOffset;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        mVertical = a.getInt(0, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
        a.recycle();
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.topOffset});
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

        int width;
        int height;
        if (mVertical) {
            int available = Math.max(0, heightSize - handle.getMeasuredHeight() - mTopOffset);
            int contentHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            content.measure(widthMeasureSpec, contentHeightSpec);
            height = handle.getMeasuredHeight() + mTopOffset + content.getMeasuredHeight();
            width = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
            if (widthMode == MeasureSpec.EXACTLY) {
                width = widthSize;
            }
        } else {
            int available = Math.max(0, widthSize - handle.getMeasuredWidth() - mTopOffset);
            int contentWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            content.measure(contentWidthSpec, heightMeasureSpec);
            width = handle.getMeasuredWidth() + mTopOffset + content.getMeasuredWidth();
            height = Math.max(handle.getMeasuredHeight(), content.getMeasuredHeight());
            if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
            }
        }
        setMeasuredDimension(width, height);
    }
}
