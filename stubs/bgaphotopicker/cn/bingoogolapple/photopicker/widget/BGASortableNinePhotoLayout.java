/*
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple, not served by any registry here): the sortable
 * nine-photo grid. It lays its photos out in rows of four square thumbnails (loaded through
 * BGAImage), each with a delete mark, plus a "+" cell while fewer than the maximum are shown.
 * Taps on a photo, a delete mark or "+" go to the delegate; a long press picks a photo up so it
 * can be dragged to another place. The grid never changes its own list on a tap: the delegate
 * calls removeItem / addMoreData / setData. A disabled grid shows no marks and no "+".
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

public class BGASortableNinePhotoLayout extends ViewGroup {
    private static final int COLUMNS = 4;

    private final ArrayList<String> mData = new ArrayList<>();
    private final ArrayList<FrameLayout> mPhotoCells = new ArrayList<>();
    private FrameLayout mPlusCell;
    private Delegate mDelegate;
    private int mMaxItemCount = 9;
    private final int mSpacing;
    private int mItemSize;
    private int mDragPosition = -1;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub reads nothing from attrs, so grid settings given as XML attributes in a layout
        // have no effect. The library reads its own styled attributes for those settings.
        super(context, attrs, defStyleAttr);
        mSpacing = dp(4);
        mItemSize = (getResources().getDisplayMetrics().widthPixels - mSpacing * (COLUMNS - 1)) / COLUMNS;
        mPlusCell = createPlusCell();
        addView(mPlusCell);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Shows a copy of data (null for none).
     */
    public void setData(ArrayList<String> data) {
        ArrayList<String> copy = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        mData.clear();
        mData.addAll(copy);
        refresh();
    }

    /**
     * Appends data (null adds nothing).
     */
    public void addMoreData(ArrayList<String> data) {
        if (data != null) {
            mData.addAll(new ArrayList<>(data));
            refresh();
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            refresh();
        }
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        refresh();
    }

    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refresh();
    }

    private boolean isPlusShown() {
        return isEnabled() && mData.size() < mMaxItemCount;
    }

    /**
     * Brings the photo cells in line with the list and binds each one.
     */
    private void refresh() {
        if (mPlusCell == null) {
            return;
        }
        while (mPhotoCells.size() < mData.size()) {
            FrameLayout cell = createPhotoCell();
            mPhotoCells.add(cell);
            addView(cell, mPhotoCells.size() - 1);
        }
        while (mPhotoCells.size() > mData.size()) {
            FrameLayout cell = mPhotoCells.remove(mPhotoCells.size() - 1);
            removeView(cell);
        }
        for (int i = 0; i < mData.size(); i++) {
            bindPhotoCell(i);
        }
        if (mDragPosition >= mData.size()) {
            mDragPosition = -1;
        }
        mPlusCell.setVisibility(isPlusShown() ? VISIBLE : GONE);
        requestLayout();
    }

    private void bindPhotoCell(int position) {
        FrameLayout cell = mPhotoCells.get(position);
        cell.setTag(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        View deleteMark = cell.getChildAt(1);
        deleteMark.setTag(position);
        deleteMark.setVisibility(isEnabled() ? VISIBLE : GONE);
        BGAImage.display(image, 0, mData.get(position), mItemSize);
    }

    private FrameLayout createPhotoCell() {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView deleteMark = new TextView(getContext());
        deleteMark.setText("×");
        deleteMark.setTextColor(Color.WHITE);
        deleteMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        deleteMark.setGravity(Gravity.CENTER);
        GradientDrawable markBackground = new GradientDrawable();
        markBackground.setShape(GradientDrawable.OVAL);
        markBackground.setColor(Color.argb(0xCC, 0xE0, 0x3C, 0x3C));
        deleteMark.setBackground(markBackground);
        deleteMark.setContentDescription("删除");
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END);
        markParams.topMargin = dp(2);
        markParams.rightMargin = dp(2);
        cell.addView(deleteMark, markParams);

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                if (mDelegate != null && position < mData.size()) {
                    mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position,
                            mData.get(position), mData);
                }
            }
        });
        deleteMark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                if (mDelegate != null && isEnabled() && position < mData.size()) {
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position,
                            mData.get(position), mData);
                }
            }
        });
        cell.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isEnabled() || mData.size() < 2) {
                    return false;
                }
                startDrag((Integer) v.getTag());
                return true;
            }
        });
        return cell;
    }

    private FrameLayout createPlusCell() {
        FrameLayout cell = new FrameLayout(getContext());
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.rgb(0xF7, 0xF7, 0xF7));
        border.setStroke(dp(1), Color.rgb(0xCC, 0xCC, 0xCC), dp(4), dp(3));
        cell.setBackground(border);
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        plus.setGravity(Gravity.CENTER);
        cell.addView(plus, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cell.setContentDescription("添加图片");
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null && isPlusShown()) {
                    mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, mData.size(), mData);
                }
            }
        });
        return cell;
    }

    private int cellCount() {
        return mData.size() + (isPlusShown() ? 1 : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int content = width - getPaddingLeft() - getPaddingRight();
        mItemSize = Math.max(0, (content - mSpacing * (COLUMNS - 1)) / COLUMNS);
        int cells = cellCount();
        int rows = (cells + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(mItemSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childSpec, childSpec);
            }
        }
        int height = getPaddingTop() + getPaddingBottom();
        if (rows > 0) {
            height += rows * mItemSize + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + (index % COLUMNS) * (mItemSize + mSpacing);
            int top = getPaddingTop() + (index / COLUMNS) * (mItemSize + mSpacing);
            child.layout(left, top, left + mItemSize, top + mItemSize);
            index++;
        }
    }

    private void startDrag(int position) {
        mDragPosition = position;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        View cell = mPhotoCells.get(position);
        cell.setScaleX(1.1f);
        cell.setScaleY(1.1f);
        cell.setAlpha(0.8f);
    }

    private void endDrag() {
        if (mDragPosition >= 0 && mDragPosition < mPhotoCells.size()) {
            View cell = mPhotoCells.get(mDragPosition);
            cell.setScaleX(1f);
            cell.setScaleY(1f);
            cell.setAlpha(1f);
        }
        mDragPosition = -1;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mDragPosition >= 0) {
            endDrag();
        }
        if (mDragPosition >= 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            endDrag();
            return true;
        }
        if (mDragPosition >= 0) {
            // The event that takes the touch over from the cell is not passed to onTouchEvent.
            dragTo(ev.getX(), ev.getY());
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void dragTo(float x, float y) {
        int target = photoPositionAt(x, y);
        if (target >= 0 && target != mDragPosition) {
            moveItem(mDragPosition, target);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragPosition < 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    /**
     * The photo cell under (x, y), or -1 over the "+" cell, a gap or outside the grid.
     */
    private int photoPositionAt(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / (mItemSize + mSpacing));
        int row = (int) ((y - getPaddingTop()) / (mItemSize + mSpacing));
        if (x < getPaddingLeft() || y < getPaddingTop() || column >= COLUMNS) {
            return -1;
        }
        int position = row * COLUMNS + column;
        return position < mData.size() ? position : -1;
    }

    private void moveItem(int from, int to) {
        View lifted = mPhotoCells.get(from);
        lifted.setScaleX(1f);
        lifted.setScaleY(1f);
        lifted.setAlpha(1f);
        mData.add(to, mData.remove(from));
        int low = Math.min(from, to);
        int high = Math.max(from, to);
        for (int i = low; i <= high; i++) {
            bindPhotoCell(i);
        }
        mDragPosition = to;
        View cell = mPhotoCells.get(to);
        cell.setScaleX(1.1f);
        cell.setScaleY(1.1f);
        cell.setAlpha(0.8f);
        if (mDelegate != null) {
            mDelegate.onNinePhotoItemExchanged(this, from, to, mData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDragPosition = -1;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                      int toPosition, ArrayList<String> models);
    }
}
