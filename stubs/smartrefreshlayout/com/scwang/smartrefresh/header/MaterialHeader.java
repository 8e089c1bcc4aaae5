/*
 * Stand-in for SmartRefreshLayout's header package (not served by any registry here): the
 * Material-style refresh header, a round spinner centred above the content while refreshing.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgressView;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        int padding = size / 4;
        setPadding(0, padding, 0, padding);
        // A plain indeterminate ProgressBar stands in for the spinner here, while
        // SmartRefreshLayout's MaterialHeader draws its own circle and arc that follow the pull.
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        addView(mProgressView, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onPulling(boolean released) {
        // The spinner turns while the user pulls; it starts for real in onStarted.
        mProgressView.setIndeterminate(released);
    }

    @Override
    public void onStarted(RefreshLayout layout) {
        mProgressView.setIndeterminate(true);
    }

    @Override
    public void onFinished(RefreshLayout layout, boolean success) {
        mProgressView.setIndeterminate(false);
    }
}
