package dallavel.lizhen.com.dallavel.ui.views.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;

/**
 * Draws the index-letter headers of a list sorted by index tag (see Utils.sortData): a grey band
 * with the letter above the first row of each group of rows that share a tag, and the band of the
 * group at the top of the screen pinned to the top edge (pushed up by the next group's band as it
 * arrives). The rows must be in the order of the list handed to {@link #setDatas(List, String)};
 * adapter position i is entry i of that list.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private final List<SidebarTagBean> mDatas = new ArrayList<>();
    private String mTags = "";

    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mTextPaddingLeft;

    public CustomItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (28 * density);
        mTextPaddingLeft = (int) (16 * density);
        mBackgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The rows' entries, sorted so equal tags sit together, and their distinct tags (Utils.getTags).
     * A group gets a header only if its tag is among the tags; "" means every tag.
     */
    public void setDatas(List<SidebarTagBean> datas, String tags) {
        mDatas.clear();
        mDatas.addAll(datas);
        mTags = tags;
    }

    private String tagAt(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getIndexTag();
    }

    private boolean hasHeader(String tag) {
        return !TextUtils.isEmpty(tag) && (mTags.isEmpty() || mTags.contains(tag));
    }

    /** True when the row at this position starts a group that gets a header. */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        if (!hasHeader(tag)) {
            return false;
        }
        return position == 0 || !tag.equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !startsGroup(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
            drawHeader(c, left, right, bottom - mTitleHeight, bottom, tagAt(position));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (position == RecyclerView.NO_POSITION || !hasHeader(tag)) {
            return;
        }
        int top = parent.getPaddingTop();
        // When the next row starts another group, its header pushes the pinned one up.
        String nextTag = tagAt(position + 1);
        if (nextTag != null && !nextTag.equals(tag) && startsGroup(position + 1)) {
            int firstBottom = first.getBottom();
            if (firstBottom < top + mTitleHeight) {
                top = firstBottom - mTitleHeight;
            }
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        c.save();
        c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        drawHeader(c, left, right, top, top + mTitleHeight, tag);
        c.restore();
    }

    private void drawHeader(Canvas c, int left, int right, int top, int bottom, String tag) {
        c.drawRect(left, top, right, bottom, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2f;
        c.drawText(tag, left + mTextPaddingLeft, baseline, mTextPaint);
    }
}
