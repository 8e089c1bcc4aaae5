/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry here): the interface an
 * item of a BaseMultiItemQuickAdapter implements to tell which item type (and so which layout) it
 * is shown with.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
