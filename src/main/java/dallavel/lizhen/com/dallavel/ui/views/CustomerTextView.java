/*
 * Builds a title label and a weighted value label in init, and copies android:text from the layout
 * through setTitle, so the XML and code paths behave the same. The title starts GONE and shows
 * only once a non-empty title is set. The value always fills the rest of the row.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Read-only "title : value" row of the order detail page. The children are built in code; the
 * title comes from the framework attribute android:text in the layout or from setTitle, the value
 * from setContent. Without a title the row shows the value alone.
 */
public class CustomerTextView extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvContent;

    public CustomerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(40));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            // The default is used only when the layout gave no side padding; in that case the top
            // and bottom are also set to 6 dp.
            setPadding(dp(15), dp(6), dp(15), dp(6));
        }

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.parseColor("#666666"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setVisibility(GONE);
        addView(mTvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvContent = new TextView(context);
        mTvContent.setTextColor(Color.parseColor("#333333"));
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 makes the value take the rest of the row, and a long value wraps
        // onto more lines.
        addView(mTvContent, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        // Recycled at once, since only the one value is needed.
        a.recycle();
        if (!TextUtils.isEmpty(title)) {
            setTitle(title.toString());
        }
    }

    /** Sets the label shown before the value; empty hides it. */
    public void setTitle(String title) {
        mTvTitle.setText(title == null ? "" : title);
        // Tested on the argument itself, so both null and "" hide the label.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /** Sets the value; null shows nothing. */
    public void setContent(String content) {
        mTvContent.setText(content == null ? "" : content);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
