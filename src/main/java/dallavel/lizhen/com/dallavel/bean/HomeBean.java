/*
 * Home screen tile holding a title, drawable resource id, enabled flag and count text; a positive
 * count becomes a capped badge label.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

/**
 * 首页数据bean
 */
public class HomeBean {

    private int DrawableId; //图片资源ID ,允许为空
    private boolean isUsing; //是否启用功能
    private String title; //标题，不允许为空
    private String count; //数量，允许为空

    public HomeBean () {

    }

    public HomeBean (String title,int drawableId, boolean isUsing) {
        this.title = title;
        this.DrawableId = drawableId;
        this.isUsing = isUsing;
    }

    public String getCount() {
        if (showRedMsg()) {
            // Counts over 99 show as "99+", so "150" gives "99+" and "7" stays "7"; zero, negative
            // or empty counts are returned unchanged.
            return Integer.valueOf(count) > 99 ? "99+" :count;
        }
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawableId() {
        return DrawableId;
    }

    public void setDrawableId(int drawableId) {
        DrawableId = drawableId;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }

    public boolean showRedMsg() {
        // A non-empty count must be integer text, since Integer.valueOf throws
        // NumberFormatException otherwise; empty or null means no badge.
        return !TextUtils.isEmpty(count) && Integer.valueOf(count) > 0;
    }
}
