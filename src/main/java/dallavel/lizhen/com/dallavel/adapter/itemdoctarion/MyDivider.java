/*
 * Works in two passes. getItemOffsets reserves a strip of mHeight pixels below each row except the
 * last, and onDraw paints a rectangle into that strip for each attached child. Both passes compare
 * the adapter position with the item count from State, so they always agree on which row is last.
 */
package dallavel.lizhen.com.dallavel.adapter.itemdoctarion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey line under every row of a vertical list except the last. The line keeps a margin of
 * the given number of dp from the left and right edges (0 for a full-width line).
 */
public class MyDivider extends RecyclerView.ItemDecoration {

    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint();
    private final int mMargin;
    private final int mHeight;

    public MyDivider(Context context, int marginDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: a 16 dp margin at density 3.0 is 48 px.
        mMargin = Math.round(marginDp * density);
        // Half a dp, rounded: at density 2.0 the line is 1 px, and at 3.0 Math.round(1.5) gives 2
        // px.
        mHeight = Math.round(density * 0.5f);
        mPaint.setColor(LINE_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A row being removed reports NO_POSITION; it gets no gap, just like the last row.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mMargin;
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's bottom plus its bottom margin and follows
            // translationY, so it moves with the row during item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
