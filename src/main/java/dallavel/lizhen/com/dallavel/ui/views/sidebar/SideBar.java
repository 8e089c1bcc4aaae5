package dallavel.lizhen.com.dallavel.ui.views.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * A vertical bar of index letters (A to Z, then #) drawn top to bottom, each letter getting an
 * equal share of the height. Touching or dragging over it reports the letter under the finger to
 * the {@link indexChangeListener} (once per letter change) so the list beside it can scroll to the
 * first entry with that tag. While touched, the bar gets a grey background, the letter is
 * highlighted, and the letter is shown big in the nearest {@link IndexBar} of the same screen, if
 * the layout has one.
 */
public class SideBar extends View {

    public static final String DEFAULT_INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    /** Told which index letter is touched. */
    public interface indexChangeListener {
        void indexChanged(String tag);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mLetters;
    private int mTouchedIndex = -1;
    private indexChangeListener mListener;
    private IndexBar mIndexBar;

    private int mTextColor = Color.parseColor("#666666");
    private int mTouchedTextColor = Color.parseColor("#3F51B5");
    private int mTouchedBackgroundColor = Color.parseColor("#33000000");

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mLetters = new String[DEFAULT_INDEX.length()];
        for (int i = 0; i < DEFAULT_INDEX.length(); i++) {
            mLetters[i] = String.valueOf(DEFAULT_INDEX.charAt(i));
        }
    }

    public void setIndexChangeListener(indexChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: a column just wide enough for one letter plus some padding.
        float density = getResources().getDisplayMetrics().density;
        int wantedWidth = (int) (mPaint.measureText("W") + 16 * density)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (mLetters.length * (mPaint.getTextSize() + 4 * density))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTouchedIndex >= 0) {
            canvas.drawColor(mTouchedBackgroundColor);
        }
        float cellHeight = cellHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baselineOffset = (cellHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < mLetters.length; i++) {
            boolean touched = i == mTouchedIndex;
            mPaint.setColor(touched ? mTouchedTextColor : mTextColor);
            mPaint.setTypeface(touched ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float top = getPaddingTop() + i * cellHeight;
            canvas.drawText(mLetters[i], centerX, top + baselineOffset, mPaint);
        }
    }

    private float cellHeight() {
        int usable = getHeight() - getPaddingTop() - getPaddingBottom();
        return (float) usable / mLetters.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchedIndex = -1;
                IndexBar indexBar = findIndexBar();
                if (indexBar != null) {
                    indexBar.hide();
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void touchAt(float y) {
        float cellHeight = cellHeight();
        int index = (int) ((y - getPaddingTop()) / cellHeight);
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        if (index == mTouchedIndex) {
            return;
        }
        mTouchedIndex = index;
        String letter = mLetters[index];
        IndexBar indexBar = findIndexBar();
        if (indexBar != null) {
            indexBar.show(letter);
        }
        invalidate();
        if (mListener != null) {
            mListener.indexChanged(letter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The layout may change while detached; look the IndexBar up again next time.
        mIndexBar = null;
        mTouchedIndex = -1;
    }

    /** The IndexBar closest to this bar: searched in the parent, then the grandparent, and so on. */
    private IndexBar findIndexBar() {
        if (mIndexBar != null) {
            return mIndexBar;
        }
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            IndexBar found = findIn((ViewGroup) parent);
            if (found != null) {
                mIndexBar = found;
                return found;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private static IndexBar findIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof IndexBar) {
                return (IndexBar) child;
            }
            if (child instanceof ViewGroup) {
                IndexBar found = findIn((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
