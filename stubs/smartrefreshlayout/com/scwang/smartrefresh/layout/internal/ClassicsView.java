/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): the shared body of
 * ClassicsHeader and ClassicsFooter, a centred row of a small spinner and a status text that
 * follows the pull / running / finished states.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class ClassicsView extends LinearLayout {

    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;

    public ClassicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);

        // A platform ProgressBar; the library draws its own progress and arrow drawables instead.
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(View.GONE);
        int size = dp(20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = dp(8);
        addView(mProgressView, progressParams);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleText.setText(idleText());
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract String idleText();

    protected abstract String releaseText();

    protected abstract String runningText();

    protected abstract String finishText();

    protected abstract String failedText();

    protected final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Sets the spinner's width and height, in dp.
     */
    protected void applyDrawableSize(float sizeDp) {
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = dp(sizeDp);
        params.height = dp(sizeDp);
        mProgressView.setLayoutParams(params);
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    public void onPulling(boolean released) {
        mProgressView.setVisibility(View.GONE);
        mTitleText.setText(released ? releaseText() : idleText());
    }

    public void onStarted(RefreshLayout layout) {
        mProgressView.setVisibility(View.VISIBLE);
        mTitleText.setText(runningText());
    }

    public void onFinished(RefreshLayout layout, boolean success) {
        mProgressView.setVisibility(View.GONE);
        mTitleText.setText(success ? finishText() : failedText());
    }
}
