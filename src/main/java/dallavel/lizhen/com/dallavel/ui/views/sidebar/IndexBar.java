package dallavel.lizhen.com.dallavel.ui.views.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The big letter shown in the middle of a list while its {@link SideBar} is touched: a dark
 * rounded square with the touched index letter in white. Hidden (INVISIBLE) until the SideBar of
 * the same screen calls {@link #show(String)}, hidden again by {@link #hide()} when the finger
 * leaves the bar. The layout places it (usually centred over the list).
 */
public class IndexBar extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mLetter = "";

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(Color.parseColor("#99000000"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36,
                getResources().getDisplayMetrics()));
        setVisibility(INVISIBLE);
    }

    /** Shows the given letter. */
    public void show(String letter) {
        mLetter = letter;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: a 72dp square.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 8 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        if (mLetter.length() > 0) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = (getHeight() - fm.bottom - fm.top) / 2f;
            canvas.drawText(mLetter, getWidth() / 2f, baseline, mTextPaint);
        }
    }
}
