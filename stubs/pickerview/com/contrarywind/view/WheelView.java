/*
 * Stand-in for the Android-PickerView library (not served by any registry here): a wheel that
 * shows five rows of its adapter's items with the chosen one in the middle between two divider
 * lines. Dragging up or down, the mouse wheel or a tap on another row moves the choice; the
 * move is reported to the OnItemSelectedListener. Built in code, usable from a layout too.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Unlike the library's WheelView, which extends View, paints its items itself along a curved wheel
 * and keeps turning with inertia after a fling before it snaps to an item, this stub is a vertical
 * LinearLayout of five TextViews. Its choice jumps a whole row at a time, with no animation, no
 * fling and no partial offset in between.
 */
public class WheelView extends LinearLayout {

    private static final int VISIBLE_ROWS = 5;
    private static final int CENTER_ROW = VISIBLE_ROWS / 2;

    private final TextView[] mRows = new TextView[VISIBLE_ROWS];
    private final Paint mDividerPaint = new Paint();
    private final int mTouchSlop;

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mTextSizeSp = 18f;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;

    private float mDownY;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(Math.max(1f, dp(1) / 2f));
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            final int offset = i - CENTER_ROW;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offset != 0 && indexAt(offset) >= 0) {
                        moveBy(offset);
                    }
                }
            });
            mRows[i] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight()));
        }
        refresh();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        refresh();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = clamp(currentItem);
        refresh();
    }

    public int getCurrentItem() {
        return clamp(mCurrentItem);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        refresh();
    }

    /** Used by the pickers: reports each move the user makes. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Used by the pickers: unit text such as "年" after the item. */
    public void setLabel(String label) {
        mLabel = label;
        refresh();
    }

    /** Used by the pickers: true puts the label on the middle row only. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        refresh();
    }

    /** Used by the pickers: text size in sp. */
    public void setTextSize(float sizeSp) {
        // Unlike the library's WheelView, which multiplies this value by the display density and
        // so treats it like dp, this stub applies it in sp, so it also follows the user's font
        // scale. It also recomputes every row's height.
        if (sizeSp > 0) {
            mTextSizeSp = sizeSp;
            applyRowHeights();
        }
    }

    /** Used by the pickers: row height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            mLineSpacingMultiplier = multiplier;
            applyRowHeights();
        }
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        refresh();
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : Math.max(0, mAdapter.getItemsCount());
    }

    private int clamp(int index) {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Adapter position shown at the given row offset from the middle, or -1 for an empty row. */
    private int indexAt(int offset) {
        int count = itemsCount();
        if (count == 0) {
            return -1;
        }
        int index = clamp(mCurrentItem) + offset;
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return -1;
        }
        return index;
    }

    private void moveBy(int delta) {
        int count = itemsCount();
        if (count == 0 || delta == 0) {
            return;
        }
        int target = clamp(mCurrentItem) + delta;
        if (mCyclic) {
            target = ((target % count) + count) % count;
        } else {
            target = Math.max(0, Math.min(count - 1, target));
        }
        if (target == mCurrentItem) {
            return;
        }
        mCurrentItem = target;
        refresh();
        // The listener is called at once, on the same call stack, once for every row passed, so a
        // drag across three rows reports three times; the library's WheelView instead posts one
        // report with a short delay after the wheel has come to rest.
        if (mListener != null) {
            mListener.onItemSelected(mCurrentItem);
        }
    }

    private String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item.toString();
    }

    private void refresh() {
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int offset = i - CENTER_ROW;
            int index = indexAt(offset);
            String text = index < 0 ? "" : textOf(mAdapter.getItem(index));
            if (index >= 0 && mLabel != null && (offset == 0 || !mCenterLabel)) {
                text = text + mLabel;
            }
            TextView row = mRows[i];
            row.setText(text);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            row.setTextColor(offset == 0 ? mTextColorCenter : mTextColorOut);
            row.setTypeface(offset == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void applyRowHeights() {
        for (TextView row : mRows) {
            LayoutParams params = (LayoutParams) row.getLayoutParams();
            params.height = rowHeight();
            row.setLayoutParams(params);
        }
        refresh();
    }

    private int rowHeight() {
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp,
                getResources().getDisplayMetrics());
        return Math.max(1, Math.round(textPx * mLineSpacingMultiplier));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TextView center = mRows[CENTER_ROW];
        float top = center.getTop();
        float bottom = center.getBottom();
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mDividerPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mLastY = ev.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float step = rowHeight();
                float dy = ev.getY() - mLastY;
                // Finger moving down brings earlier items to the middle.
                while (dy >= step) {
                    moveBy(-1);
                    mLastY += step;
                    dy -= step;
                }
                while (dy <= -step) {
                    moveBy(1);
                    mLastY -= step;
                    dy += step;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0
                && event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            float v = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            if (v != 0) {
                moveBy(v > 0 ? -1 : 1);
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }
}
