/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): the classic load-more
 * footer, a spinner and a status text ("上拉加载更多", "正在加载...", "加载完成").
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Size of the spinner, in dp.
     */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        // Sizes only the spinner; the library's ClassicsFooter also has an arrow and sizes both.
        applyDrawableSize(sizeDp);
        return this;
    }

    @Override
    protected String idleText() {
        return "上拉加载更多";
    }

    @Override
    protected String releaseText() {
        return "释放立即加载";
    }

    @Override
    protected String runningText() {
        return "正在加载...";
    }

    @Override
    protected String finishText() {
        return "加载完成";
    }

    @Override
    protected String failedText() {
        return "加载失败";
    }
}
