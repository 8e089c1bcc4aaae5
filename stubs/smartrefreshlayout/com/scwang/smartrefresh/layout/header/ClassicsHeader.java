/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): the classic refresh header,
 * a spinner and a status text ("下拉可以刷新", "正在刷新...", "刷新完成").
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

/**
 * Shows neither an arrow nor the last-update time line that the library's ClassicsHeader shows.
 */
public class ClassicsHeader extends ClassicsView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String idleText() {
        return "下拉可以刷新";
    }

    @Override
    protected String releaseText() {
        return "释放立即刷新";
    }

    @Override
    protected String runningText() {
        return "正在刷新...";
    }

    @Override
    protected String finishText() {
        return "刷新完成";
    }

    @Override
    protected String failedText() {
        return "刷新失败";
    }
}
